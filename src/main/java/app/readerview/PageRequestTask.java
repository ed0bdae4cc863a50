package app.readerview;

/**
 * Shows the page at a position (chapter-relative) of the current chapter again.
 */
public final class PageRequestTask implements Runnable {
    public final int position;
    public final int offset;
    public final BookController controller;

    public PageRequestTask(int position, int offset, BookController controller) {
        this.position = position;
        this.offset = offset;
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.reloadPage(this.position, this.offset);
    }
}
