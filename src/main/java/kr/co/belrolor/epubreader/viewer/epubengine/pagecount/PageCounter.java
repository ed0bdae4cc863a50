/*
 * A CountingView subclass that runs the single-WebView count. startCounting builds a PageOrder of
 * chapter indices, then either just stores it when there is no renderer, or starts a render task
 * on a new thread. If a PageCountListener is still in its initial state, it first aborts that run
 * and hands the task to a JS call, with a task posted 5 s later. abortCounting flags the listener
 * to stop and posts a ClearWebViewTask. loadChapterForCount loads one chapter through the
 * ChapterLoader with pageCallback. PageCountListener reads and updates pageOrder, pageMap, busy
 * and the handlers of this class.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.os.Handler;
import android.view.ViewGroup;

import dispatch.TaskRunnable;


import config.ReaderConfig;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import order.PageOrder;
import app.epub.pagemap.BookChapters;
import app.epub.pagemap.PageMap;
import app.epub.pagemap.ReaderCallbacks;
import app.reader.ChapterLoader;
import app.readerview.PageRenderer;
import request.PageRequest;
import config.AppConfig;
import util.CharSplitter;

public final class PageCounter extends CountingView {
    public Handler uiHandler;
    public BookChapters bookChapters;
    public Handler handler;
    public ReadONBookRenderActivity activity;
    public PagecountWebView webView; // page counting WebView
    public ReaderCallbacks readerCallbacks;
    public ReaderConfig config;
    public PageOrder pageOrder; // chapter indices to count and the current position
    public PageMap pageMap;
    public PageRenderer pageRenderer;
    public PageRenderer chapterRenderer;
    public PageCountListener listener; // active counting load listener
    public PagecountJsInterface jsInterface;
    public BookDefinition bookDefinition; // lazy book definition of chapterRenderer
    public boolean busy; // set while empty pages found by the count are handled
    public app.epub.render.TaskRunnable pendingTask; // start task queued behind abortCounting()
    public ViewGroup container;
    public ChapterLoader chapterLoader;
    public CountingLoadListener pageCallback;

    public PageCounter(PagecountWebView webView) {
        super(webView);
    }

    // loads a chapter for page counting
    public final void loadChapterForCount(int chapterIndex, boolean isFullReload) throws Exception {
        int logLevel = AppConfig.logLevel;

        // beginLoad runs before the path lookup, so it still happens when the method then throws
        // for a missing path.
        this.beginLoad(chapterIndex, 0, 1, isFullReload, false);
        String filePath = bookChapters.getChapterPath(chapterIndex);

        if (filePath == null) {
            throw new Exception("PageCounting.getChapterPath file path is null");

        }

        // Failures after the path check, whether from getChapterClasses or the loader, are
        // swallowed. Only a null path reaches the caller.
        try {

            String resourcesPath = CharSplitter.toResourcePath(filePath);

            String[] classes = chapterRenderer.getChapterClasses(chapterIndex);
            if (classes != null && classes.length > 0) {
                PageRequest request = (PageRequest) this.request;
                request.htmlClass = classes[0];
                request.bodyClass = classes[1];
            }

            chapterLoader.load(chapterIndex, filePath, (PageRequest) this.request,
                    pageCallback, resourcesPath, true, null, false);
        } catch (Exception e) {
        }
    }

    public final void startCounting(boolean isFullReload1, ReaderCallbacks readerCallbacks, int[] pagesToCount) {
        // An existing listener in state 5 makes the call return without changing anything.
        if (this.listener != null) {
            int logLevel = AppConfig.logLevel;
            if (listener.state == 5) {
                return;
            }
        }

        // Null means every chapter in order; for example, 4 chapters give {0,1,2,3}.
        if (pagesToCount == null) {
            // count every chapter in order
            int count = bookChapters.getChapterCount();
            pagesToCount = new int[count];
            for (int i = 0; i < count; i++) {
                pagesToCount[i] = i;
            }
        }

        this.readerCallbacks = readerCallbacks;

        // Position 0 makes PageCountListener read pagesToCount[0] first when it advances.
        PageOrder order = new PageOrder('\0', 10);
        order.data = pagesToCount;
        order.position = 0;

        // Without a renderer only the order is stored and nothing starts.
        if (pageRenderer == null) {
            this.pageOrder = order;
        } else {

            app.epub.render.TaskRunnable task = new app.epub.render.TaskRunnable(this, isFullReload1, 4);
            PageCountListener listener = this.listener;
            // State 2 is the listener's initial state, so such a run is aborted first. The new
            // task is kept in pendingTask, handed to the JS interface, and also referenced by a
            // TaskRunnable posted on the UI handler after 5000 ms.
            if (listener != null && listener.state == 2) {

                pendingTask = task;
                abortCounting();
                this.pageOrder = order;

                jsInterface.call(new CountingView(1, this, task));

                uiHandler.postDelayed(new TaskRunnable(15, this, task), 5000L);

                return;
            }

            // With no listener in state 2, the task runs at once on its own thread.
            this.pageOrder = order;
            new Thread(task).start();
        }
    }

    /**
     * Does nothing without a listener. Holding the listener's lock means the flag is set between
     * onLayoutUpdate calls, never during one. The WebView is then stopped and cleared on the UI
     * thread with kind 0.
     */
    public final void abortCounting() {
        PageCountListener listener = this.listener;
        if (listener == null) {

            return;
        }

        synchronized (listener) {

            this.listener.stopRequested = true;

            if (webView != null) {
                Handler handler = this.uiHandler;
                Runnable task = new ClearWebViewTask(this, 0);
                handler.post(task);
            }

        }

    }

}
