package dispatch;

import app.epub.pagemap.DelayedPostTask;
import app.epub.pagemap.ReaderCallbacks;

/**
 * Work posted to a handler with a script answer. kind 14: the scroll engine got the offset (px)
 * of an anchor in a chapter and moves there.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean flag;

    public PostRunnable(int kind, Object target, Object value, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        // kind 14 is the only one posted.
        DelayedPostTask task = (DelayedPostTask) target;
        int offset = 0;
        try {
            offset = (int) Float.parseFloat((String) value);
        } catch (Exception e) {
        }
        new ReaderCallbacks(task.owner).jumpToPage(task.position, offset, task.label, task.animated);
    }
}
