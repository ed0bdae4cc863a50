/*
 * The engine drives this listener through its callbacks. onChapterChanged and onScrollTargetSet
 * set a scroll target, which clears once page 1 of that chapter is shown. onPageShown, and
 * onContentLoaded when the content source keeps its position, store the position in the
 * controller's pageState and report it to pageListener. onPageReady hands the controller's
 * pendingTask to its view once.
 */
package paged;

import app.epub.render.PageHistory;
import app.epub.render.PageTouchController;
import app.reader.render.ContentSource;
import app.render.page.PageRenderListener;
import app.viewer.callbacks.PlaybackHost;

/**
 * Engine listener of a PageTouchController: records the page shown in its pageState and reports
 * it to the reader, and runs the controller's pending task once a page is ready.
 */
public class PagedModeRenderer implements PageRenderListener {
    public final PageTouchController controller;
    /** Where to scroll once page 1 of chapter scrollChapter shows (-1: nowhere). */
    public int scrollChapter = -1;
    public String scrollPath;

    public PagedModeRenderer(PageTouchController controller) {
        this.controller = controller;
    }

    /**
     * Chapter goes into pageState.capacity and page into cursor; the host gets the page number
     * that pageModel derives from the pair.
     */
    private void record(int chapter, int page) {
        PageHistory state = controller.pageState;
        state.capacity = chapter;
        state.cursor = page;
        PlaybackHost host = controller.pageListener;
        if (host != null) {
            host.onPageChanged(controller.pageModel.pageNumber(chapter, page), chapter, page);
        }
    }

    @Override
    public void onChapterChanged(int chapter, String path, String fragment) {
        // With a null path the target becomes -1, which no shown chapter can match.
        scrollChapter = path != null ? chapter : -1;
        scrollPath = path;
    }

    @Override
    public void onPageShown(int chapter, int page, boolean forced) {
        // With scrollChapter 3, showing chapter 3 page 1 clears the target, but chapter 3 page 2
        // leaves it set.
        if (page == 1 && chapter == scrollChapter) {
            scrollChapter = -1;
            scrollPath = null;
        }
        record(chapter, page);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onContentLoaded(int chapter, int page, ContentSource contentSource) {
        if (contentSource.keepsPosition()) {
            record(chapter, page);
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPageReady(int chapter, int page) {
        Runnable task = controller.pendingTask;
        if (task != null && controller.view != null) {
            // The task is cleared before posting so a later onPageReady can't post it twice; with
            // no view it stays pending.
            controller.pendingTask = null;
            controller.view.post(task);
        }
        PlaybackHost host = controller.pageListener;
        if (host != null) {
            host.onPageReady(chapter, page);
        }
    }

    @Override
    public void onScrollTargetSet(int chapter, String path, String cfi) {
        // The cfi is ignored, and the target is set as a chapter change with no fragment.
        onChapterChanged(chapter, path, null);
    }
}
