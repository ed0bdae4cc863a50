package app.epub.pagemap;

import app.viewer.events.ViewerListener;

/**
 * Keeps the chapter and screen page the scroll engine is at and tells listener when it changes
 * (or always, when the move was asked for).
 */
public final class PageScroller {
    public final ReaderEngine engine;
    public ViewerListener listener;
    public int chapter = -1;
    public int page = -1;

    public PageScroller(ReaderEngine engine) {
        this.engine = engine;
    }

    public void scrollToPage(int chapter, int page, boolean forced) {
        if (!forced && chapter == this.chapter && page == this.page) {
            return;
        }
        this.chapter = chapter;
        this.page = page;
        if (listener != null) {
            listener.onPageShown(chapter, page, forced);
        }
    }

    /** Stops a fling of the chapter list. */
    public void stopScroll() {
        if (engine.bookView != null) {
            engine.bookView.smoothScrollBy(0, 0);
        }
    }
}
