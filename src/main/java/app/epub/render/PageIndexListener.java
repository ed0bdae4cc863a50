package app.epub.render;

import config.AppConfig;

import app.render.page.PageScrollListener;

/**
 * Passes page changes of a {@link BookRenderer} on to its page renderer as
 * absolute page, chapter and page in chapter.
 */
public final class PageIndexListener implements PageScrollListener {

    public final BookRenderer controller;

    public PageIndexListener(BookRenderer controller) {
        this.controller = controller;
    }

    @Override
    public void onPageScrolled(int page) {
        final BookRenderer controller = this.controller;
        // Scroll events are ignored until a page renderer is set.
        if (controller.pageRenderer != null) {
            // screenOffset is set before resolving, so the chapter and page in chapter come from the
            // new page. The absolute page is then derived from both.
            controller.cursor.screenOffset = page;
            final int pagePosition = controller.cursor.getChapter();
            final int itemOffset = controller.cursor.getPage();
            final int pageIndex = controller.bookView.pageNumber(pagePosition, itemOffset);
            final int logLevel = AppConfig.logLevel;
            controller.pageRenderer.updatePage(pageIndex,
                    pagePosition, itemOffset);
        }
    }

}
