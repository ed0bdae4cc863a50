package tasks;

/**
 * Runnable for a reader setup step, kind selects which:
 * 15 (activity, context, WindowFocusHelper): the step WindowFocusHelper runs before loading the book.
 */
public final class DeferredRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DeferredRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // TODO kind 15: open the book's EPUB in a ReaderEngine and hand it to
            // ReadONBookRenderActivity.attachEngine, so bookController is set before the load task
            // runs (EPUB engine job).
            default:
                return;
        }
    }
}
