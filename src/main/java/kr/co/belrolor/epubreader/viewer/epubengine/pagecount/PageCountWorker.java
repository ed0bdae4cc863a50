/*
 * Background and handler work for PagecountQueue. Kind 0 is started on a new thread by
 * PagecountQueue.start. It hands a fresh CountingView to each entry's JS interface, then begins
 * loading either queue.lastPage alone, or chapter 0 plus chapter 1 when the book has more than one
 * chapter, so both parity slots start working. Any other kind is posted by checkDone or on a
 * failed start. It totals the PageMap, reports counts to the renderer, sets the callbacks' owner
 * state to 3 and clears every counting WebView.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import app.epub.pagemap.ReaderCallbacks;
import config.AppConfig;

import java.util.ArrayList;

public final class PageCountWorker implements Runnable {
    public final int kind;           // 0 = start counting views, otherwise finish the count
    public final PagecountQueue queue;

    public PageCountWorker(PagecountQueue queue, int kind) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                int logLevel = AppConfig.logLevel;
                ArrayList entries = queue.entries;
                int size = entries.size();
                int i = 0;
                while (i < size) {
                    PageCountEntry entry = (PageCountEntry) entries.get(i);
                    i++;
                    entry.jsInterface.call(new CountingView(0, queue, queue.pageRenderer));
                }

                if (queue.pageRenderer != null && queue.lastPage <= -1) {
                    queue.handler.post(new com.bumptech.glide.l_2(7, this));
                }
                int startPage = queue.lastPage;
                try {
                    // A starting chapter above -1 is loaded with firstCall true, which uses entry
                    // 0 and marks a preload. Otherwise each initial load is skipped once finished
                    // is set.
                    if (startPage > -1) {
                        queue.countPage(startPage, true);
                    } else {
                        if (!queue.finished) {
                            queue.countPage(0, false);
                        }

                        if (queue.bookChapters.getChapterCount() > 1) {
                            if (!queue.finished) {
                                queue.countPage(1, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions such as a null chapter path end the count and report what is known.
                    e.getMessage();
                    // Posting kind 1 takes the same path as checkDone, so a failed start is
                    // reported the same way as a finished count.
                    queue.handler.post(new PageCountWorker(queue, 1));
                }
                return;
            }
            default: {
                try {
                    // An exception anywhere in this block silently stops the remaining steps.
                    // clearWebViews runs last, only after the renderer has been told.
                    queue.pageMap.calcTotalPages2();
                    int total = queue.pageMap.totalPageCount;

                    queue.pageRenderer.onPagesCounted(queue.pageMap.getPageCount(), total);

                    // set the request callbacks' state to 3
                    ReaderCallbacks callbacks = queue.callbacks;
                    if (callbacks != null) {
                        callbacks.owner.state = 3;
                    }

                    PagecountQueue.clearWebViews(queue);
                } catch (Exception e) {
                }

            }
        }
    }
}
