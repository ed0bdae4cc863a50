package app.readerview;

/**
 * Renders the chapter pages of the book a BookController drives: the chapter web views report
 * to it.
 */
public final class PageRenderer {
    public final BookController controller;

    public PageRenderer(BookController controller) {
        this.controller = controller;
    }

    // Used by the EPUB engine (page counting and chapter layout reports).
    /** html and body classes of fixed-layout chapters, by chapter index. */
    public final android.util.SparseArray<String[]> chapterClasses = new android.util.SparseArray<>();
    public kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter pageCounter;

    public final kr.co.belrolor.epubreader.definition.BookDefinition getBookDefinition() {
        return this.controller.bookDefinition;
    }

    public final String[] getChapterClasses(int chapter) {
        return this.chapterClasses.get(chapter);
    }

    public final kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter getPageCounter() {
        return this.pageCounter;
    }

    /** A chapter was laid out with pageCount pages. */
    public final void onChapterLayout(int chapter, int pageCount, String fixedLayout, String imgTags, String docWidth, String docHeight) {
        this.controller.engine.reader.pageMap.setPageSize(chapter, pageCount);
        this.controller.pagesChanged = true;
    }

    public final void onPageSizeChanged(int chapter, int pageCount) {
        this.controller.pagesChanged = true;
    }

    /** The page count of every chapter is known: chapterCount chapters, total pages. */
    public final void onPagesCounted(int chapterCount, int total) {
        this.controller.pagesChanged = true;
        this.controller.measurePages();
        ((app.fontsetting.ReaderController) this.controller.readerController).refreshNavigation();
    }

    /** Counts the pages again and redraws the page bars. */
    public final void refreshPages() {
        this.controller.pagesChanged = true;
        this.controller.measurePages();
        ((app.fontsetting.ReaderController) this.controller.readerController).refreshNavigation();
    }

    /** Redraws the chapter on screen; false when none is shown. */
    public final boolean redraw() {
        android.view.View chapter = this.controller.engine.reader.currentChapterView();
        if (chapter == null) {
            return false;
        }
        chapter.invalidate();
        return true;
    }

    /** Sums the chapter page counts again after a size change. */
    public final void finishUpdate() {
        this.controller.measurePages();
    }
}
