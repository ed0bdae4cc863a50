package gesturelistener;

import android.view.GestureDetector;

/** Gesture listener of the table-of-contents list; it takes no gesture (the list scrolls itself). */
public final class TocGestureListener extends GestureDetector.SimpleOnGestureListener {
}
