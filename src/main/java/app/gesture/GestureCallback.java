package app.gesture;

/**
 * Marks the fling handler set on a comic page's ComicTouchView. The page turn itself is decided by
 * the touch view's gesture listener (ReaderGestureListener kind 1) from the handler's view and
 * adapter.
 */
public interface GestureCallback {
}
