package app.viewer.callbacks;

import android.os.Handler;
import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;
import com.radaee.reader.PDFLayoutView;
import com.radaee.view.VPage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.epub.pagecount.PageCountCallback;
import app.epub.pagecount.PageCountFinishTask;
import app.epub.pagecount.PageCountWorker;
import app.epub.pagecount.PageCounter;
import app.epub.pagemap.EngineCallback;
import app.epub.pagemap.ReaderEngine;
import app.epub.render.BookRenderer;
import app.epub.render.PageCountRequest;
import app.epub.render.PageEventListener;
import app.init.LoadCallback;
import app.log.LogConfig;
import app.page.cache.CachedPage;
import app.page.cache.PageChangeHandler;
import app.page.cache.PageSource;
import app.page.content.PageContent;
import app.page.slot.PageSlot;
import app.reader.ChapterOpenCallback;
import app.reader.ReadManager;
import app.reader.preload.ChapterPreloader;
import app.reader.render.ChapterLoader;
import app.reader.render.ChapterView;
import app.reader.render.ContentSource;
import app.reader.setting.ChapterSettings;
import app.readerview.BookController;
import app.readerview.PageRenderer;
import app.reader.PageListener;
import app.fontsetting.ReaderController;
import app.text.CharSplitter;
import app.util.BuildConstants;
import app.widget.CallbackRef;
import app.widget.PositionListener;
import app.widget.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.ChapterPageCounter;

/** Runnable for deferred reader work; the kind selects the action. */
public final class RenderTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final int index;

    public RenderTask(int index, int kind, Object payload) { this.kind = kind; this.payload = payload; this.index = index; }
    /**
     * Kind 14; both middle int arguments are ignored.
     */
    public RenderTask(PlaybackHost host, int unusedFirst, int unusedSecond, int index) { this.kind = 14; this.payload = host; this.index = index; }
    public RenderTask(PageRenderer host, int index, int unusedArg) { this.kind = 15; this.payload = host; this.index = index; }
    /**
     * Kind 11. The list is copied, so later changes to the caller's list do not affect dispatch.
     * index holds filterType.
     */
    public RenderTask(List initCallbacks, int filterType, Throwable caughtError) {
        this.kind = 11;
        androidx.media3.session.legacy.b_2.f(initCallbacks, "initCallbacks cannot be null");
        this.payload = new ArrayList(initCallbacks);
        this.index = filterType;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
            int logLevel = BuildConstants.level;
            PDFLayoutView view = (PDFLayoutView) payload;
            VPage page = view.m_layout.vGetPage(index);
            // Aligns the page bottom with the viewport bottom, plus half the page gap. Y 1000,
            // height 800, view 600 gives 1200; gap 20 gives 1210.
            int i = page.GetY() + page.GetHeight() - view.m_layout.vGetHeight();
            int gap = view.m_layout.m_page_gap;
            view.m_layout.vSetY(i + (gap / 2));
            return;
            }
            case 1: {
            try {
                BookRenderer activity = (BookRenderer) payload;
                // position is set before the visible range is read. Any failure is swallowed, and
                // the pages stay unchanged.
                activity.secondaryLayout.position = index;
                int first = activity.secondaryLayout.startIndex();
                int last = activity.secondaryLayout.endIndex();
                activity.pageState.capacity = first;
                activity.pageState.cursor = last;
                activity.bookView.showPages(first, last, activity.eventListener, activity.smoothScroll);
            } catch (Exception e) {

            }

            return;
            }
            case 2: {
            PageEventListener listener = (PageEventListener) payload;
            BookRenderer activity = (BookRenderer) listener.owner;
            try {
                ((ReaderEngine) activity.bookView.engine).openChapter(
                        this.index,
                        -1,
                        new ContentSource((String) listener.payload),
                        null,
                        null,
                        activity.eventListener,
                        activity.smoothScroll,
                        false
                );
            } catch (NullPointerException e) {
            }

            // The pending request is cleared even when opening threw, so it is never retried.
            listener.index = -1;
            listener.payload = null;
            return;
            }
            case 3: {
            try {
                // The payload is the kind-4 task that started this thread; its payload is the
                // counter.
                PageCounter counter = (PageCounter) ((RenderTask) payload).payload;
                counter.countPages(index, counter.pageOptions);
            } catch (Exception e) {
                String message = e.getMessage();
                int logLevel = LogConfig.level;
            }

            return;
            }
            case 4: {
            PageCounter counter = (PageCounter) payload;
            // Moves to the next chapter. Past the last one, the finish task is posted only when a
            // completion listener is set.
            int i = index + 1;
            try {
                if (i >= counter.chapters.getCount()) {
                    if (counter.completionListener != null) {
                        counter.handler.post(new PageCountFinishTask(counter, 1));
                    }
                } else {
                    // Each chapter is counted on its own new thread.
                    new Thread(new RenderTask(i, 3, this)).start();
                }
            } catch (Exception e) {

            }

            return;
            }
            case 5: {
            try {
                int logLevel = LogConfig.level;
                PageCounter counter = ((PageCountCallback) ((PageCountWorker) ((PageCountRequest) payload).worker).callback).counter;
                counter.countPages(index, counter.pageOptions);
            } catch (Exception e) {
                String message = e.getMessage();
                int logLevel = LogConfig.level;
            }

            return;
            }
            case 6: {
            ChapterPreloader preloader = ((PageChangeHandler) payload).host.preloader;
            // Posts a default-kind preload for the start chapter; the preload is dropped when
            // there is no handler.
            preloader.layoutState.position = index;
            int chapter = preloader.layoutState.startIndex();
            Handler handler = preloader.handler;
            if (handler != null) {
                handler.post(new RenderTask(chapter, 16, preloader));
            } else {
                int logLevel = LogConfig.level;
            }
            return;
            }
            case 7: {
            TtsConnectionHolder holder = (TtsConnectionHolder) payload;
            // Refreshed before reading keptPages; pages listed there are never evicted.
            holder.refresh();
            int[] keptPages = (int[]) holder.keptPages;
            boolean contains = false;
            for (int kept : keptPages) {
                if (index == kept) {
                    contains = true;
                }
            }
            if (!contains) {
                CachedPage page = (CachedPage) ((LinkedHashMap) holder.pages).get(index);
                CachedPage previousPage = (CachedPage) ((LinkedHashMap) holder.pages).get(index - 1);
                if (page != null) {
                    PageSlot slot = page.slot;
                    PageContent content = slot.content;
                    if (content != null) {
                        try {
                            ((PageSource) holder.pageSource).bitmapPool.release(content);
                            slot.content = null;
                        } catch (Exception e) {

                        }

                    }

                    page.state = 0;
                    ((LinkedHashMap) holder.pages).remove(Integer.valueOf(page.pageIndex));
                }

            }

            return;
            }
            case 8: ((PositionListener) payload).onPosition(index); return;
            case 9: {
            // A null callback drops the result.
            ResultCallback callback = (ResultCallback) ((CallbackRef) payload).callback;
            if (callback != null) {
                callback.onResult(index);
            }

            return;
            }
            case 10: ((MaterialCalendar) payload).A0.j0(index); return;
            case 11: {
            List list = (ArrayList) payload;
            int size = list.size();
            // index 1 means every callback gets onLoaded; any other value gives onFailed.
            if (index != 1) {
                for (int i = 0; i < size; i++) {
                    ((LoadCallback) list.get(i)).onFailed();
                }
            } else {
                for (int i = 0; i < size; i++) {
                    ((LoadCallback) list.get(i)).onLoaded();
                }
            }

            return;
            }
            case 12: {
            ChapterPageCounter counter = (ChapterPageCounter) payload;
            // Finishes once index reaches the chapter count.
            if (index >= counter.owner.chapterList.getCount()) {
                int logLevel = LogConfig.level;
                counter.finish(counter.result);
            } else {
                new Thread(new com.bumptech.glide.l_2(6, this)).start();
            }
            return;
            }
            case 13: new Thread(new com.bumptech.glide.l_2(8, this)).start(); return;
            case 14: {
            int logLevel = LogConfig.level;
            BookController bookController = (BookController) ((PlaybackHost) payload).controller;
            EngineCallback callback = new EngineCallback(4, this);
            bookController.pageLoader.load(false, callback);
            return;
            }
            case 15: {
            PageListener listener = ((PageRenderer) payload).host.pageListener;
            if (listener != null) {
                ReadONBookRenderActivity activity = ((ReaderController) listener).activity;
                BookController bookController = activity.bookCtrl;
                if (bookController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                }
                // The finish view is hidden unless index is the last page.
                if (bookController.pageList.getPageCount() - 1 != index) {
                    View finishView = activity.pageNavigation.finishView;
                    if (finishView != null) {
                        finishView.setVisibility(View.GONE);
                    }
                }
            }

            return;
            }
            default: {
            ChapterPreloader preloader = (ChapterPreloader) payload;
            int i = index;
            // Only chapters the read manager does not already hold are preloaded.
            if (!preloader.readManager.hasChapter(i)) {
                int logLevel = LogConfig.level;
                ReadManager readManager = preloader.readManager;
                boolean isTwoPage = preloader.twoPage;
                ReaderEngine engine = (ReaderEngine) readManager.engine;
                ChapterLoader loader = engine.chapterLoader;
                if (loader != null) {
                    int idx = this.index;
                    if (idx >= 0) {
                        int current = loader.currentIndex;
                        // Only the chapter just before the current one is preloaded.
                        if (current - 1 == idx && current + 1 != idx) {
                            String path = loader.paths.pathAt(idx);
                            if (path == null) {
                            } else {
                                if (loader.findView(idx) == null) {
                                    String fname = CharSplitter.extractName(path);
                                    ChapterView chapterView = loader.takeSpareView();
                                    // Reuses a spare view when one exists, or creates one.
                                    if (chapterView == null) {
                                        chapterView = loader.createView(idx);
                                    }

                                    // Only a view in load state 0 is prepared; a view in any other
                                    // state is left as is.
                                    if (chapterView.webView.loadState == 0) {
                                        String[] anchors = loader.chapterInfo.getAnchors(idx);
                                        // Anchors are applied only when there are at least two.
                                        if (anchors != null && anchors.length > 1) {
                                            ((ChapterSettings) chapterView.settings).firstAnchor = anchors[0];
                                            ((ChapterSettings) chapterView.settings).secondAnchor = anchors[1];
                                        }

                                        chapterView.prepare(idx, 0, 3, isTwoPage, loader.chapterInfo.getLayout(idx));
                                        chapterView.webView.setOnChapterRenderCompletedListener(loader.renderCompletedListener);
                                        // State is 0 while preparing and becomes 1 after render is
                                        // requested.
                                        chapterView.webView.setState(0);
                                        chapterView.bindChapter(idx);
                                        chapterView.webView.setPreference(((ChapterSettings) chapterView.settings).preference);
                                        chapterView.webView.setOpenedByMetaPath(null);
                                        chapterView.webView.resetView();
                                        chapterView.webView.setTwopageView(isTwoPage);
                                        chapterView.webView.setCurrentChapterIndex(idx);
                                        loader.renderer.render(
                                                idx,
                                                path,
                                                (ChapterSettings) chapterView.settings,
                                                new ChapterOpenCallback(loader, chapterView),
                                                fname,
                                                false,
                                                null,
                                                true
                                        );
                                        chapterView.webView.setState(1);
                                        chapterView.container.setRunnableAfterChapeterOpened(null);
                                    }

                                }

                            }
                        }
                    }
                }
            }

            return;
            }
        }
    }
}
