/*
 * Runs the two-slot count. start resets readyMap and finished, reads the environment flag, marks
 * each pageList index not ready and launches a PageCountWorker thread. countPage loads one chapter
 * into the entry chosen by index parity, or entry 0 on the first call, filling its PageRequest and
 * page script. For a chapter outside pageList it instead posts a RenderTask for the index two
 * ahead, which keeps the same parity. checkDone posts the finishing worker once no empty pages
 * remain, and clearWebViews tears down each entry's view. The worker and countPage share entries,
 * pageMap, readyMap and finished.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.viewer.callbacks.RenderTask;

import settings.EnvSetting;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import app.epub.pagemap.BookChapters;
import app.epub.pagemap.PageMap;
import app.epub.pagemap.ReaderCallbacks;
import app.reader.ChapterLoader;
import app.readerview.PageRenderer;
import request.PageRequest;
import config.AppConfig;
import util.CharSplitter;
import app.webview.ChapterWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/** Loads chapters into the counting views (slot chosen by chapter parity) via countPage(),
 *  finishing the count and notifying the renderer. */
public final class PagecountQueue {
    public String pathCache;
    public BookChapters bookChapters;
    public ArrayList entries; // counting views and their listeners
    public Handler renderHandler;
    public Handler handler;
    public ReaderCallbacks callbacks;
    public boolean cancelled;
    /**
     * Reset by start. While set, the worker skips its initial loads.
     */
    public boolean finished;
    public int lastPage; // chapter counted first when > -1
    public PageMap pageMap;
    public Vector pageList; // expected chapter indices for the current count run
    public PageRenderer pageRenderer;
    public ChapterLoader chapterLoader;
    public PageRenderer chapterRenderer;
    /**
     * Read from EnvSetting in start and copied into every PageRequest by countPage.
     */
    public boolean envFlag;
    public ReadONBookRenderActivity activity;
    public ViewGroup container;
    public BookDefinition bookDefinition; // lazy book definition of chapterRenderer
    public HashMap readyMap; // chapter index -> ready in current count run

    /**
     * Entries must hold ChapterWebView views or the casts throw. Unlike ClearWebViewTask, this
     * leaves the views visible.
     */
    public static void clearWebViews(PagecountQueue queue) {
        ArrayList entries = queue.entries;
        int size = entries.size();
        int i = 0;
        while (i < size) {
            PageCountEntry entry = (PageCountEntry) entries.get(i);
            i++;
            ((ChapterWebView) entry.view.view).stopLoading();
            ((ChapterWebView) entry.view.view).clearCache(true);
            ((ChapterWebView) entry.view.view).clearHistory();
            ((ChapterWebView) entry.view.view).clearAnimation();
            ((ChapterWebView) entry.view.view).clearFormData();
            ((ChapterWebView) entry.view.view).freeMemory();
        }
    }

    public final void checkDone() {
        this.pageMap.calcTotalPages2();
        this.pageMap.findEmptyPages().size();
        int logLevel = AppConfig.logLevel;
        // (A && B) || B reduces to no empty pages; calcTotalPages2 still runs first. The finishing
        // worker is posted only when a renderer is set.
        if ((this.pageMap.calcTotalPages2() && this.pageMap.findEmptyPages().size() <= 0)
                || this.pageMap.findEmptyPages().size() <= 0) {
            if (this.pageRenderer != null) {
                this.handler.post(new PageCountWorker(this, 1));
            }
        }
    }

    /**
     * False with no pageList. An index in pageList with no readyMap entry counts as not ready,
     * and start() adds entries only when attachBookHash is false.
     */
    public final boolean allReady() {
        Vector pageList = this.pageList;
        if (pageList == null) {
            return false;
        }
        // Example: pageList {3,5} with readyMap {3:true, 5:false} returns false; with both true it
        // returns true.
        for (Integer page : (Vector<Integer>) pageList) {
            if (!Boolean.TRUE.equals(this.readyMap.get(page))) {
                return false;
            }
        }
        return true;
    }

    public final void countPage(int pageIndex, boolean firstCall) throws Exception {
        // pick the load slot by chapter parity
        int slot = pageIndex % 2;

        Vector pageList2 = this.pageList;
        (pageList2 != null ? Boolean.valueOf(pageList2.contains(Integer.valueOf(pageIndex))) : "").toString();
        int logLevel = AppConfig.logLevel;

        // Skip path, used only when pageList is shorter than the book and lacks this index.
        // Example: 10 chapters, pageList {2,7}, index 4: 6 < 10, so a RenderTask for 6 is posted
        // and nothing loads. Index 8 gives 10 >= 10, so checkDone runs if every listed chapter is
        // ready.
        if (!firstCall) {
            Vector pageList3 = this.pageList;
            if (pageList3 != null && pageList3.size() < bookChapters.getChapterCount()) {
                if (!this.pageList.contains(Integer.valueOf(pageIndex))) {
                    if ((pageIndex + 2) >= bookChapters.getChapterCount()) {
                        if (allReady()) {
                            checkDone();
                        }
                    } else if ((pageIndex + 2) < bookChapters.getChapterCount()) {
                        Runnable task = new RenderTask((pageIndex + 2), 13, this);
                        renderHandler.post(task);
                    }
                    return;
                }
            }
        }

        // ready to read

        CountingView countingView = ((PageCountEntry) entries.get(firstCall ? 0 : slot)).view;
        boolean flag = this.envFlag; // env flag captured before counting this chapter

        PageRequest pageRequest = (PageRequest) countingView.request;
        // The request is pointed at (pageIndex, 0) and the view reset before any load starts.
        pageRequest.position.set(pageIndex, 0);
        countingView.resetView(1, false, false);

        pageRequest.options.envFlag = flag;

        String chapterPath = bookChapters.getChapterPath(pageIndex);

        // A null path throws to the caller, and PageCountWorker turns that into the finishing
        // step.
        if (chapterPath == null) {

            throw new Exception("PageCounting.getChapterPath file path is null");
        }

        // Each load gets a new CountingLoadListener bound to this slot's view. From here on,
        // exceptions are swallowed and the chapter is simply not loaded.
        try {
            CountingLoadListener pageCallback = new CountingLoadListener(countingView);

            String resourcesPath = CharSplitter.toResourcePath(chapterPath);

            String cachedParaCsi = null;
            BookChapters chapters3 = bookChapters;
            // The cached value goes to the loader only when the cache belongs to this chapter;
            // otherwise null is passed.
            if (chapters3.cachedChapter == pageIndex) {

                cachedParaCsi = (String) chapters3.cachedValue;
            }

            String[] fixedlayoutClasses = this.chapterRenderer.getChapterClasses(pageIndex);
            // Both classes are set when at least two are given and both cleared otherwise, so the
            // slot's reused request doesn't keep the previous chapter's classes.
            if (fixedlayoutClasses != null && fixedlayoutClasses.length > 1) {
                pageRequest.htmlClass = fixedlayoutClasses[0];
                pageRequest.bodyClass = fixedlayoutClasses[1];
            } else {
                pageRequest.htmlClass = null;
                pageRequest.bodyClass = null;
            }

            if (!firstCall) {
                // find the chapter page id
                if (bookDefinition == null) {
                    bookDefinition = this.chapterRenderer.getBookDefinition();
                }

                // When the book has an id for this chapter, the script defines chapterPageId; for
                // example, id p12 yields var chapterPageId = "p12";. Otherwise no script is sent.
                String pageMacro = this.bookDefinition.getPageId(pageIndex);

                if (!TextUtils.isEmpty(pageMacro)) {
                    pageMacro = "var chapterPageId = \"" + pageMacro + "\";";
                } else {
                    pageMacro = null;
                }
                pageRequest.pageScript = pageMacro;
            } else {
                // The first call marks the request as a preload and sends no page script.
                pageRequest.preload = true;
                pageRequest.pageScript = null;
            }

            PageRequest hashpageCounter3 = (PageRequest) countingView.request;
            this.chapterLoader.load(pageIndex, chapterPath, hashpageCounter3, pageCallback, resourcesPath,
                    true, cachedParaCsi, false);

        } catch (Exception e) {
            e.getMessage();
        }

    }

    // pagecount start (queue mode)
    public final boolean start(Vector pageList, boolean attachBookHash) {
        // readyMap is replaced on each start, so readiness from an earlier run is dropped.
        this.readyMap = new HashMap();
        EnvSetting.getInstance();
        ReadONBookRenderActivity activity = this.activity;
        this.envFlag = EnvSetting.isEnabled(activity);

        this.pageList = pageList;
        this.finished = false;

        // Each listed index starts as not ready.
        if (!attachBookHash) {
            if (pageList != null) {
                for (Integer page : (Vector<Integer>) pageList) {
                    this.readyMap.put(page, Boolean.FALSE);
                }
            }
        }

        // With no renderer this returns false without starting a worker, but pageList, finished
        // and envFlag have already been updated.
        if (this.pageRenderer == null) {
            return false;
        }

        new Thread(new PageCountWorker(this, 0)).start();
        return true;
    }
}
