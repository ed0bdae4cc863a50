/*
 * Receives load and display callbacks from the reader engine and the chapter loader and turns them
 * into renderer updates. In the BookRenderer role it moves the renderer's cursor through scrollTo,
 * notifies the PlaybackHost and records positions in pageState. pending is a one-shot flag that
 * loadPage and applyFontStyle set and the first scroll clears, while index and extra hold a scroll
 * target. Each method casts target to its own role's class without checking, so calling it on
 * another role throws ClassCastException.
 */
package app.epub.render;

import android.os.Handler;
import android.view.View;

import app.fontsetting.ReaderController;
import app.reader.PageListener;
import app.reader.ChapterLoader;
import app.reader.render.ChapterView;
import app.reader.render.ContentSource;
import app.readerview.BookController;
import app.readerview.DelayedNotifyTask;
import app.readerview.TextSyncController;
import app.viewer.callbacks.CallbackTask;
import app.viewer.callbacks.PlaybackHost;
import app.viewer.events.ViewerListener;

import config.AppConfig;

import kr.co.belrolor.epubreader.definition.ChapterDefinition;

import toc.TocNavigator;

/**
 * Role and target class depend on the constructor: 0 BookRenderer, 3 TocNavigator, 4 ChapterLoader.
 * index, extra and pending mean different things per role. (Roles 1 and 2, the settle runnables
 * of material's SideSheetBehavior and BottomSheetBehavior, were library code R8 merged in.)
 */
public final class PageEventListener implements ViewerListener, PageListener {
    public final int type;
    public final Object target;
    public int index;
    public Object extra;
    public boolean pending;

    /**
     * extra is the ChapterView that scripts run in. index is passed to text sync, which runs only
     * while pending is true.
     */
    public PageEventListener(ChapterLoader loader, int index, ChapterView chapterView, boolean pending) {
        this.type = 4;
        this.target = loader;
        this.index = index;
        this.extra = chapterView;
        this.pending = pending;
    }

    /**
     * Precondition: extra holds a ChapterDefinition array and index is within it.
     */
    public final void applyEntry(ChapterDefinition entry) {
        // current takes the given entry, but the href and label that open come from the array
        // element at index, which may be a different entry.
        TocNavigator navigator = (TocNavigator) this.target;
        navigator.current = entry;
        ChapterDefinition pageMap = ((ChapterDefinition[]) this.extra)[this.index];
        navigator.open(pageMap.href, pageMap.label);
    }

    @Override
    public final void onPageShown(int chapter, int page, boolean forced) {
        BookRenderer bookRenderer = (BookRenderer) this.target;
        int scrollChapter = this.index;
        String path = (String) this.extra;
        int level = AppConfig.logLevel;
        // The scroll target applies only on page 1 of its own chapter. Take a path with three or
        // more segments, a third segment longer than one character and a last longer than six,
        // such as x/y/zz/abcdefg. It schedules a CallbackTask 300 ms later and returns before
        // scrolling or notifying, so the target is kept. Any other path clears the target.
        if (page == 1 && scrollChapter != -1 && scrollChapter == chapter && path != null) {
            String[] split = path.split("/");
            if (split.length > 2 && split.length > 2) {
                String segment = split[2];
                String last = split[split.length - 1];
                if (segment.length() > 1 && split[split.length - 1].length() > 6) {
                    new Handler().postDelayed(new CallbackTask(chapter, 2, this), 300L);
                    return;
                }
            }
            this.index = -1;
            this.extra = null;
        }
        // Scrolls when armed or forced. pending is then cleared, so later pages do not scroll
        // unless forced.
        if (this.pending || forced) {
            BookRenderer.scrollTo(bookRenderer, chapter, page);
            this.pending = false;
        }
        if (bookRenderer.pageRenderer != null) {
            int pageNumber = bookRenderer.bookView.pageNumber(chapter, page);
            // A failure in the host is swallowed, so the position below is still recorded.
            try {
                bookRenderer.pageRenderer.onPageChanged(pageNumber, chapter, page);
            } catch (Exception e2) {
                e2.getMessage();
                int errorLevel = AppConfig.logLevel;
            }
        }
        // Only forced shows are saved in pageState, as chapter and page.
        if (forced) {
            PageHistory pageHistory = bookRenderer.pageState;
            pageHistory.capacity = chapter;
            pageHistory.cursor = page;
        }
    }

    @Override
    public final void onTextLoaded(String str) {
        ChapterLoader loader = (ChapterLoader) this.target;
        try {
            int level = AppConfig.logLevel;
            ((ChapterView) this.extra).webView.runScript(str);
            TextSyncController textSync = loader.textSync;
            // Sync needs a text-sync controller that is enabled, plus this listener's pending
            // flag. If anything throws, the step is skipped silently.
            if (textSync != null && textSync.isEnabled() && this.pending) {
                loader.textSync.sync(this.index, str);
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onCancel() {
        // After a cancel, a later page no longer triggers a scroll.
        this.pending = false;
    }

    @Override
    public final void onMessage(String str) {
        int level = AppConfig.logLevel;
    }

    @Override
    public final void onContentLoaded(int chapter, int page, ContentSource contentSource) {
        contentSource.toString();
        int level = AppConfig.logLevel;
        BookRenderer bookRenderer = (BookRenderer) this.target;
        if (bookRenderer.pageRenderer != null) {
            int pageNumber = bookRenderer.bookView.pageNumber(chapter, page);
            try {
                bookRenderer.pageRenderer.onPageChanged(pageNumber, chapter, page);
                // pushPage shares the try with onPageChanged, so the page number is not pushed if
                // the host throws.
                PlaybackHost host = bookRenderer.pageRenderer;
                host.getClass();
                ((ReaderController) ((BookController) host.controller).readerController).activity.pageRangeHelper.pushPage(pageNumber);
            } catch (Exception e2) {
                e2.getMessage();
                int errorLevel = AppConfig.logLevel;
            }
        }
        // The position is saved only for sources that keep it.
        if (contentSource.keepsPosition()) {
            PageHistory pageHistory = bookRenderer.pageState;
            pageHistory.capacity = chapter;
            pageHistory.cursor = page;
        }
    }

    @Override
    public final void onReady() {
        if (((BookRenderer) this.target).pageRenderer != null) {
            int level = AppConfig.logLevel;
        }
    }

    @Override
    public final void onPageReady(int chapter, int page) {
        BookRenderer bookRenderer = (BookRenderer) this.target;
        View view = bookRenderer.glView;
        // A GL view that exists but is not shown gets a RenderTask posted one second later.
        if (view != null && !view.isShown()) {
            bookRenderer.delayHandler.postDelayed(new RenderTask(6, this), 1000L);
        }
        // pendingCallback is posted but left set, so each ready page posts it again.
        Runnable runnable = bookRenderer.pendingCallback;
        if (runnable != null) {
            bookRenderer.container.postDelayed(runnable, 100L);
        }
        PlaybackHost host = bookRenderer.pageRenderer;
        if (host != null) {
            host.onPageReady(chapter, page);
        }
        int level = AppConfig.logLevel;
        if (!bookRenderer.attached) {
            bookRenderer.postHandler.post(new RenderTask2(bookRenderer, 1));
        }
        // Page values -200 and -1 never scroll and leave pending set for a later call.
        if (this.pending && page != -200 && page != -1) {
            BookRenderer.scrollTo(bookRenderer, chapter, page);
            this.pending = false;
        }
        // pendingAction runs at most once, because it is cleared after running.
        DelayedNotifyTask delayedPageLoadTask = bookRenderer.pendingAction;
        if (delayedPageLoadTask != null) {
            delayedPageLoadTask.run();
            bookRenderer.pendingAction = null;
        }
    }

    @Override
    public final void onScrollTargetSet(int chapter, String path, String str2) {
        // Records the scroll target that onPageShown checks; str2 is ignored.
        this.index = chapter;
        this.extra = path;
    }

    public PageEventListener(TocNavigator navigator) {
        this.type = 3;
        this.target = navigator;
        this.index = 0;
        this.pending = false;
    }

    /**
     * The BookRenderer role starts with no scroll target: index -1 and extra null.
     */
    public PageEventListener(BookRenderer bookRenderer) {
        this.type = 0;
        this.target = bookRenderer;
        this.pending = false;
        this.index = -1;
        this.extra = null;
    }
}
