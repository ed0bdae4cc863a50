/*
 * Replays a stored motion event as a touch-up. It rewrites the event in place to action 1
 * (ACTION_UP) at the saved coordinates, dispatches it to the session's pager, and then clears the
 * controller's pendingTouchUp so the callers that check that slot do not run it again.
 */
package app.readerview;

import android.view.MotionEvent;

import app.viewer.callbacks.ReaderTouchListener;
import touch.TouchSession;

public final class TouchUpTask implements Runnable {
    public final ReaderTouchListener listener;
    public final MotionEvent event;
    public final float x;
    public final float y;

    public TouchUpTask(ReaderTouchListener listener, MotionEvent event, float x, float y) {
        this.listener = listener;
        this.event = event;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        MotionEvent event = this.event;
        event.setAction(1);
        event.setLocation(this.x, this.y);
        TouchSession session = (TouchSession) this.listener.target;
        BookController controller = (BookController) session.bookController;
        controller.pager.dispatchTouch(event, true);
        controller.pendingTouchUp = null;
    }
}
