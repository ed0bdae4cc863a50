/*
 * Drives chapter-by-chapter counting. Each time a counting load reports its layout, onLayoutUpdate
 * records the chapter's page size in the PageMap and hands the details to the renderer on a new
 * thread. It then posts a UiTask for each matching labelled chapter, and either finishes or
 * schedules the next chapter from the PageCounter's PageOrder as a RenderTask delayed 30 ms.
 * finishPageCount checks the PageMap for a complete total and for empty pages, then posts a
 * follow-up task on the UI handler. The update runs under this listener's monitor, which
 * PageCounter.abortCounting also takes when it sets stopRequested.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import app.viewer.callbacks.RenderTask;
import dispatch.TaskRunnable;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import jsbridge.ChapterListener;
import app.readerview.PageRenderer;
import config.AppConfig;
import app.epub.render.UiTask;

import java.util.ArrayList;

/** Load listener that drives the page counting chain:
 *  after each chapter is measured, it posts the next chapter of the page order. */
public final class PageCountListener implements ChapterListener {
    public final PageCounter owner;
    public final boolean threaded;
    /**
     * Set by PageCounter.abortCounting. It is checked only after the last-chapter test, so the
     * final chapter still finishes normally.
     */
    public boolean stopRequested;
    /**
     * Read by PageCounter.startCounting. 5 makes a new start return at once; 2, the initial value,
     * makes it abort this run before starting another.
     */
    public int state; // counting state, starts at 2
    public final PageRenderer renderer;

    public PageCountListener(PageCounter owner,
            PageRenderer renderer, boolean threaded) {
        this.owner = owner;
        stopRequested = false;
        state = 2;
        this.renderer = renderer;
        this.threaded = threaded;
    }

    public final void finishPageCount(PageRenderer renderer) {
        int logLevel = AppConfig.logLevel;

        final PageCounter localPageCounter = owner;
        // Takes the empty-page branch when totals can't be computed or any chapter is still empty.
        // busy stops a second call from posting the empty-page task while one is pending. If
        // totals fail but no pages are empty, control falls through to the finishing path.
        if (!localPageCounter.pageMap.calcTotalPages2() || localPageCounter.pageMap.findEmptyPages().size() > 0) {

            ArrayList emptyPages = localPageCounter.pageMap.findEmptyPages();
            if (emptyPages.size() > 0 && !localPageCounter.busy) {

                localPageCounter.busy = true;

                localPageCounter.uiHandler.post(new TaskRunnable(16, this, emptyPages));

                return;
            }
        }

        final PageCounter localPageCounter2 = owner;
        // Reached when nothing is empty or a pass is already busy. Clearing busy lets a later
        // count post again.
        localPageCounter2.busy = false;

        if (renderer != null) {

            localPageCounter2.uiHandler.post(new TaskRunnable(17, this, renderer));
        }

    }

    @Override
    public final void onLayoutUpdate(String url,
            int chapterIndex, int paraCharIdxInfo,
            String fixedLayout, String imgTags, String docWidth,
            String docHeight, String imgSizes) {
        int logLevel = AppConfig.logLevel;

        synchronized (this) {

            PageCounter localPageCounter = owner;

            // The measurement is recorded first, so finishPageCount below already includes this
            // chapter when it is the last one.
            localPageCounter.pageMap.setPageSize(chapterIndex, paraCharIdxInfo);

            if (renderer != null) {
                PageCountTask runnable = new PageCountTask(
                        this, chapterIndex, paraCharIdxInfo, fixedLayout, imgTags, docWidth, docHeight,
                        imgSizes);
                // The renderer callback runs on its own thread, outside the lock held here.
                Thread thread = new Thread(runnable);
                thread.start();
            }

            localPageCounter = owner;

            if (localPageCounter.bookDefinition == null) {
                localPageCounter.bookDefinition = localPageCounter.chapterRenderer.getBookDefinition();
            }

            BookDefinition book = localPageCounter.bookDefinition;

            ArrayList chapters = book.chapters;
            if ((chapters != null) && (chapters.size() > 0)) {
                // Posts a UiTask for every chapter whose index matches and whose label is
                // non-empty, pausing 60 ms after each post. An interrupt during the pause is
                // ignored.
                for (int i = 0; i < chapters.size(); i++) {
                    ChapterDefinition chapter = (ChapterDefinition) chapters.get(i);
                    if (chapter != null && (chapter.chapterIndex == chapterIndex)
                            && (chapter.label.length() > 0)) {

                        localPageCounter.handler.post(new UiTask(this, chapter, paraCharIdxInfo));

                        try {
                            Thread.sleep(60);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }

            // check last chapter
            localPageCounter = owner;

            // Example: with 10 chapters, chapterIndex 9 gives 10 >= 10, so counting finishes here
            // even if the PageOrder still has positions left.
            if ((chapterIndex + 1) >= localPageCounter.bookChapters.getChapterCount()) {
                finishPageCount(renderer);
                return;
            }

            // check stop pagecount
            if (stopRequested) {
                // A stop request ends the chain without scheduling another chapter.
                localPageCounter.uiHandler.post(new com.bumptech.glide.l_2(5, this));
                return;
            }

            // next chapter index
            int nextIndex;

            final int pos = localPageCounter.pageOrder.position;
            final int[] pagesToCount = (int[]) localPageCounter.pageOrder.data;

            // Reads the next index and advances position. Example: data {0,1,2} at position 3
            // gives -1, so the chain finishes.
            if (pos >= pagesToCount.length) {
                nextIndex = -1;
            } else {
                nextIndex = pagesToCount[pos];
                localPageCounter.pageOrder.position = pos + 1;
            }

            if (nextIndex == -1) {
                finishPageCount(renderer);

            } else {
                // Schedules the next chapter's RenderTask on the handler after 30 ms instead of
                // running it under this lock.
                final RenderTask runnable = new RenderTask(nextIndex, 12, this);
                int delay = 30;
                localPageCounter.handler.postDelayed(runnable, delay);
            }
        }
    }
}
