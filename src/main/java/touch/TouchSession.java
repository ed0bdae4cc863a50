package touch;

import app.readerview.BookController;

/**
 * The touch handling of the EPUB page view: which book it drives and the last touch action the
 * gesture listener recognised (7 is the release of a selection drag).
 */
public final class TouchSession {
    public final BookController bookController;
    public int action;
    /** Scroll callbacks since the touch went down (ReaderGestureListener kind 5): 1 first, 2 second, 3 later. */
    public int scrollPhase;
    /** The touch went down on the page content. */
    public boolean touchInContent;
    public int touchSlop;
    /** Gesture state of the page touch handler (ReaderTouchListener mode 1). */
    public boolean touchDisabled;
    public android.view.GestureDetector gestureDetector;
    public android.view.ScaleGestureDetector scaleGestureDetector;
    public Boolean multiTouch = Boolean.FALSE;
    public boolean tapConfirmed;
    public boolean touching;
    public boolean longPressed;
    /** A touch this far below a selection handle still grabs it. */
    public int handleOffset;
    public int handleSize;
    public boolean handleGrabbed;
    public boolean dragging;
    public boolean autoScrollToggle;
    /** Pinch scale of the gesture; above 2 it counts as a scale gesture. */
    public float scale = 1.0f;
    public Boolean scaled = Boolean.FALSE;
    /** Swallow the next release (and drop its queued tap). */
    public boolean consumeNextUp;
    /** The selection menu keeps a 10 px margin. */
    public boolean useMenuMargin;

    public TouchSession(BookController bookController) {
        this.bookController = bookController;
    }

    /**
     * Carries out a tap in a page-turn zone: zone 1 turns back, zone 2 forward. Returns false for
     * other zones (the middle of the page), which the caller answers with the menu.
     */
    public static boolean tryRun(TouchSession session, int touchType) {
        switch (touchType) {
            case 1:
                session.bookController.activity.turnPage(false);
                return true;
            case 2:
                session.bookController.activity.turnPage(true);
                return true;
            default:
                return false;
        }
    }

    /** Whether the event lies on the page content (the pager's viewport). */
    public static boolean isInContentArea(TouchSession session, android.view.MotionEvent event) {
        return session.bookController.pager.viewport().contains((int) event.getX(), (int) event.getY());
    }

    /** Whether a fling at x may refresh the e-paper screen: anywhere across the page. */
    public static boolean isRefreshArea(TouchSession session, int x) {
        android.graphics.Rect viewport = session.bookController.pager.viewport();
        return x >= viewport.left && x < viewport.right;
    }
}
