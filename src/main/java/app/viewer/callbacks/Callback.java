package app.viewer.callbacks;

import android.graphics.Rect;
import android.view.MotionEvent;

import app.fontsetting.ReaderController;
import app.readerview.BookController;
import app.readerview.SelectionActionTask;
import app.readerview.SelectionController;
import touch.TouchSession;

/**
 * Runs once the selection rects of the page are known. Kind 6 (selection extended by a
 * SelectionActionTask): the selection menu is shown at the new rects; direction is 1 forward,
 * 2 backward.
 */
public final class Callback implements Runnable {
    public final Object task;
    public final MotionEvent event;
    public final int direction;
    public final int kind;

    public Callback(Object task, MotionEvent event, int direction, int kind) {
        this.task = task;
        this.event = event;
        this.direction = direction;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                SelectionActionTask task = (SelectionActionTask) this.task;
                BookController controller = ((TouchSession) task.listener.owner).bookController;
                SelectionController selection = controller.selection;
                Rect start = selection.startRect;
                Rect end = selection.endRect;
                ((ReaderController) controller.readerController).postRenderEvent(this.direction, start.right, start.top,
                        start.bottom, end.left, end.top, end.bottom, (int) task.position, null);
                return;
            }
        }
    }
}
