package cursor;

import app.presenter.PagePresenter;

/**
 * A place in the book kept as a base page (set) plus screenOffset, a count of screens from it
 * (negative goes back; a screen shows two book pages in two-page mode). getChapter and getPage
 * resolve the place; -1 when it is outside the pages known so far.
 */
public final class PageCursor {
    public final PagePresenter presenter;
    public int baseChapter;
    public int basePage = 1;
    public int screenOffset;

    public PageCursor(PagePresenter presenter) {
        this.presenter = presenter;
    }

    public void set(int chapter, int page) {
        baseChapter = chapter;
        basePage = page;
    }

    private int bookPage() {
        return presenter.pageNumber(baseChapter, basePage) + screenOffset * presenter.pagesPerScreen();
    }

    public int getChapter() {
        int page = bookPage();
        return page < 1 ? -1 : presenter.chapterOf(page);
    }

    public int getPage() {
        int page = bookPage();
        return page < 1 ? -1 : presenter.pageOf(page);
    }
}
