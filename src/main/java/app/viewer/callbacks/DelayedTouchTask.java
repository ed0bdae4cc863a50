package app.viewer.callbacks;

import app.readerview.BookController;
import touch.TouchSession;

/** A press handled after a delay; kind 4: a long press on the EPUB page selects the text at (x, y). */
public final class DelayedTouchTask implements Runnable {
    public final ReaderGestureListener listener;
    public final int x;
    public final int y;
    public final int kind;

    public DelayedTouchTask(ReaderGestureListener listener, int x, int y, int kind) {
        this.listener = listener;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            BookController controller = ((TouchSession) listener.owner).bookController;
            controller.selection.selectAt(x, y, true);
        }
    }
}
