package app.scroll;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Scroller;

import app.viewer.callbacks.ReaderGestureListener;

/**
 * Flings a scrolling view: the fling (ReaderGestureListener kind 4) starts the scroller, and
 * message 0 moves the view by each step until the scroller stops; message 1 stops it.
 */
public final class ScrollAnimator {
    public final View view;
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    public int lastY;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 || !scroller.computeScrollOffset()) {
                scroller.forceFinished(true);
                return;
            }
            int y = scroller.getCurrY();
            view.scrollBy(0, y - lastY);
            lastY = y;
            sendEmptyMessage(0);
        }
    };

    public ScrollAnimator(View view) {
        this.view = view;
        this.scroller = new Scroller(view.getContext());
        this.gestureDetector = new GestureDetector(view.getContext(), new ReaderGestureListener(4, this));
    }
}
