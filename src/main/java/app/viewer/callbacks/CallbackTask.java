package app.viewer.callbacks;

import app.epub.render.PageEventListener;

/** A delayed call back into a listener. Kind 2: show page 1 of chapter index again on target (a PageEventListener). */
public final class CallbackTask implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;

    public CallbackTask(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((PageEventListener) target).onPageShown(index, 1, false);
        }
    }
}
