package app.readerview;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view the pages are shown in, as the book controller drives it: the page on screen,
 * whether the user may scroll, and page requests run on the main thread.
 */
public final class ReaderPager {
    public final View view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int page;
    public boolean scrollEnabled = true;

    public ReaderPager(View view) {
        this.view = view;
    }

    public final int currentPage() {
        return this.page;
    }

    public final void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    /** Hands a touch to the page view; replayed touches pass even while scrolling is off. */
    public final void dispatchTouch(MotionEvent event, boolean replay) {
        if (replay || this.scrollEnabled) {
            this.view.dispatchTouchEvent(event);
        }
    }

    /** Where the pages are on screen. */
    public final Rect viewport() {
        Rect rect = new Rect();
        this.view.getGlobalVisibleRect(rect);
        return rect;
    }

    /** Runs a page request on the main thread; urgent ones go before the waiting work. */
    public final void enqueue(boolean urgent, Runnable request) {
        if (urgent) {
            this.handler.postAtFrontOfQueue(request);
        } else {
            this.handler.post(request);
        }
    }
}
