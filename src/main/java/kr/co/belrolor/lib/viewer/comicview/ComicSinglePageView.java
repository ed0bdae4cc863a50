package kr.co.belrolor.lib.viewer.comicview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.pageturn.PageTurnListener;
import app.viewer.callbacks.ReaderGestureListener;

/**
 * Shows one comic page (or spread) at a time. Taps on the outer thirds and horizontal flings turn
 * pages through pageTurnListener (ReaderGestureListener kind 2); reversed swaps the sides.
 */
public class ComicSinglePageView extends AppCompatImageView {
    /** Log level read by the tap handlers. */
    public static final int CONFIG_FLAG = Log.ASSERT;

    public final GestureDetector gestureDetector;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public PageTurnListener pageTurnListener;
    public boolean reversed;

    public ComicSinglePageView(Context context) {
        this(context, null);
    }

    public ComicSinglePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ReaderGestureListener(2, this));
    }

    public final void setPageEventListener(PageTurnListener listener) {
        pageTurnListener = listener;
    }

    public final void setReverse(boolean reverse) {
        reversed = reverse;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
