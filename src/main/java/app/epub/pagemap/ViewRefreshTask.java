/*
 * Refreshes a ReaderEngine's display. Mode 0 invalidates the content view for a redraw, and any
 * other mode asks the page renderer to refresh its pages.
 */
package app.epub.pagemap;

public final class ViewRefreshTask implements Runnable {
    public final int mode;
    public final ReaderEngine owner;

    public ViewRefreshTask(ReaderEngine readerEngine, int i) {
        this.mode = i;
        this.owner = readerEngine;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.contentView.invalidate();
                return;
            default:
                this.owner.pageRenderer.refreshPages();
                return;
        }
    }
}
