/*
 * Turns taps on a reader view into page moves and keeps the position in a PageHistory, using
 * capacity as the chapter index passed to getPageCount and cursor as the page within it. attach
 * must run first: it stores the activity, presenter, view and listener, picks a scroll or paged
 * renderer from the environment setting, and wraps a kind 0 GestureHandler in a GestureDetector,
 * which forwards single taps to onTapZone. nextPage and previousPage update the history and then
 * ask the PagePresenter to move there. loadPage and scrollToXPath jump directly, through the
 * engine or through the activity's book controller.
 */
package app.epub.render;

import app.viewer.callbacks.PlaybackHost;
import app.epub.pagemap.ReaderEngine;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import app.reader.render.ContentSource;
import app.readerview.DelayedNotifyTask;
import config.AppConfig;
import paged.PagedModeRenderer;
import app.render.page.PageRenderListener;
import app.audio2.ViewerSettings;
import settings.EnvSetting;
import scroll.ScrollModeRenderer;
import app.presenter.PagePresenter;

public final class PageTouchController {
    public PlaybackHost pageListener;
    public PageRenderListener renderer;
    public PageHistory pageState;
    public PagePresenter pageModel;
    public View view;
    public GestureDetector gestureDetector;
    public Context context;
    /**
     * Down position of the latest gesture, written by the kind 0 GestureHandler's onDown.
     */
    public float downX;
    public float downY;
    public DelayedNotifyTask settings;
    /**
     * Passed unchanged to every engine load and presenter move made through this controller.
     */
    public boolean flag = false;
    public Runnable pendingTask = null;
    /**
     * Per-controller PageInfoCache backed by a HashMap. RenderTask3 clears it when the font style
     * changes.
     */
    public final PageInfoCache cache;
    /**
     * A kind 0 listener bound to this controller, so single taps it receives reach onTapZone.
     */
    public final GestureHandler gestureListener;

    public PageTouchController() {
        PageInfoCache pageInfoCache = new PageInfoCache();
        pageInfoCache.cache = new HashMap<>();
        this.cache = pageInfoCache;
        this.gestureListener = new GestureHandler(0, this);
    }

    /**
     * Must be called before any tap or page move, because those read context, view, pageState,
     * pageModel and renderer, which stay null until then. The activity stored as context is cast
     * back by scrollToXPath. The renderer is chosen once here, so a later change of the
     * scroll-mode setting has no effect unless attach runs again.
     */
    public final void attach(ReadONBookRenderActivity activity, View view, PagePresenter pageModel, PlaybackHost listener) {
        this.context = activity;
        this.pageModel = pageModel;
        this.pageState = new PageHistory(pageModel);
        this.pageListener = listener;
        this.view = view;
        EnvSetting.getInstance();
        EnvSetting envSetting = EnvSetting.getInstance();
        if (envSetting.isScrollMode(this.context)) {
            this.renderer = new ScrollModeRenderer(this);
        } else {
            this.renderer = new PagedModeRenderer(this);
        }
        this.gestureDetector = new GestureDetector(activity, this.gestureListener);
    }

    /**
     * Handles a tap on the page edges according to the tap-zone setting.
     * Returns true when the tap turned the page or reached a book boundary.
     */
    public final boolean onTapZone(MotionEvent motionEvent) {
        int debugLevel = AppConfig.debugLevel;
        int mode = ViewerSettings.getViewerTouchMode("epub_env_setting");
        EnvSetting envSetting = EnvSetting.getInstance();

        // In scroll mode every tap returns false without moving.
        if (!envSetting.isScrollMode(this.context)) {
            // Mode 0 splits by X alone, measured from the view's left edge. With a 1000 px wide
            // view, x above 700 goes forward, x below 300 goes back, and a tap in the middle
            // returns false.
            if (mode == 0) {
                if (motionEvent.getX() - view.getLeft() > view.getWidth() * 0.7f) {
                    if (!pageState.isAtLastPage()) {
                        nextPage();
                        return true;
                    }
                    PlaybackHost listener = pageListener;
                    if (listener != null) {
                        listener.onPageLimit(true);
                        // At either end of the book the listener is told which end was reached
                        // (true for last, false for first) instead of moving. Without a listener
                        // the tap still returns true, through the final return.
                        return true;
                    }
                } else {
                    if (!(motionEvent.getX() - view.getLeft() < view.getWidth() * 0.3f)) {
                        return false;
                    }
                    if (!pageState.isAtFirstPage()) {
                        previousPage();
                        return true;
                    }
                    PlaybackHost listener = pageListener;
                    if (listener != null) {
                        listener.onPageLimit(false);
                        return true;
                    }
                }
            } else if (mode == 1 && (motionEvent.getX() - view.getLeft() > view.getWidth() * 0.7f || motionEvent.getX() - view.getLeft() < view.getWidth() * 0.3f)) {
                if (motionEvent.getY() > view.getHeight() * 0.5d) {
                    if (!pageState.isAtLastPage()) {
                        nextPage();
                        return true;
                    }
                    PlaybackHost listener = pageListener;
                    if (listener != null) {
                        listener.onPageLimit(true);
                        return true;
                    }
                } else {
                    if (!pageState.isAtFirstPage()) {
                        previousPage();
                        return true;
                    }
                    PlaybackHost listener = pageListener;
                    if (listener != null) {
                        listener.onPageLimit(false);
                        return true;
                    }
                }
            } else if (mode == 2 && (motionEvent.getX() - view.getLeft() > view.getWidth() * 0.7f || motionEvent.getX() - view.getLeft() < view.getWidth() * 0.3f)) {
                if (motionEvent.getY() > view.getHeight() * 0.8d) {
                    if (!pageState.isAtLastPage()) {
                        nextPage();
                        return true;
                    }
                    PlaybackHost listener = pageListener;
                    if (listener != null) {
                        listener.onPageLimit(true);
                        return true;
                    }
                } else {
                    if (!pageState.isAtFirstPage()) {
                        previousPage();
                        return true;
                    }
                    PlaybackHost listener = pageListener;
                    if (listener != null) {
                        listener.onPageLimit(false);
                        return true;
                    }
                }
            } else if (mode == 3 && (motionEvent.getX() - view.getLeft() > view.getWidth() * 0.7f || motionEvent.getX() - view.getLeft() < view.getWidth() * 0.3f)) {
                if (motionEvent.getY() > view.getHeight() * 0.19999999999999996d) {
                    if (!pageState.isAtLastPage()) {
                        nextPage();
                        return true;
                    }
                    PlaybackHost listener = pageListener;
                    if (listener != null) {
                        listener.onPageLimit(true);
                        return true;
                    }
                } else {
                    if (!pageState.isAtFirstPage()) {
                        previousPage();
                        return true;
                    }
                    PlaybackHost listener = pageListener;
                    if (listener != null) {
                        listener.onPageLimit(false);
                        return true;
                    }
                }
            } else {
                // Mode 4 sends a tap in either side zone forward only. Any other mode value, and
                // any middle tap in modes 1 to 4, returns false.
                if (mode != 4 || !(motionEvent.getX() - view.getLeft() > view.getWidth() * 0.7f)
                        && !(motionEvent.getX() - view.getLeft() < view.getWidth() * 0.3f)) {
                    return false;
                }
                if (!pageState.isAtLastPage()) {
                    nextPage();
                    return true;
                }
                PlaybackHost listener = pageListener;
                if (listener != null) {
                    listener.onPageLimit(true);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Scrolls to xpath ("path:offset") in chapter, with annotationId as the chosen annotation;
     * endXpath (may be null) ends the range.
     */
    public final void scrollToXPath(int chapter, String xpath, String endXpath, String annotationId, boolean animate) {
        // Works only when context is the ReadONBookRenderActivity given to attach. The book
        // controller receives the annotation and chapter before goTo, which gets one target
        // string: xpath alone, or xpath + "@" + endXpath for a range.
        app.readerview.BookController controller = ((ReadONBookRenderActivity) this.context).bookController;
        controller.selectedAnnotationId = annotationId;
        controller.chapterIndex = chapter;
        controller.goTo(endXpath == null ? xpath : xpath + "@" + endXpath, animate);
    }

    /**
     * Repositions the history to chapter pageIndex with cursor -1, then asks the engine to load
     * that chapter from contentSource with page -1. The renderer hears of the chapter change first
     * only when the source has a path; a null path skips the notice but still loads.
     */
    public final void loadPage(int pageIndex, String fragmentId, String selectionText, ContentSource contentSource, boolean isFromCache) {
        PageHistory history = this.pageState;
        history.capacity = pageIndex;
        history.cursor = -1;
        String src = contentSource.path;

        if (src != null) {
            this.renderer.onChapterChanged(pageIndex, src, contentSource.fragment);
        }
        PagePresenter model = this.pageModel;
        PageRenderListener pageRenderer = this.renderer;
        boolean currentFlag = this.flag;
        ((ReaderEngine) model.engine).load(pageIndex, -1, contentSource, fragmentId, selectionText, pageRenderer, currentFlag, isFromCache);
    }

    /**
     * Reads the position from pageState and the page count from history.items cast to
     * PagePresenter. Nothing happens while that count is -1.
     */
    public final void nextPage() {
        PageHistory history = this.pageState;
        PagePresenter model = (PagePresenter) history.items;
        int chapter = history.capacity;
        int page = history.cursor;
        int pageCount = model.getPageCount(chapter);

        if (pageCount != -1) {
            // Cursor 0 is read as the chapter's last page. For example, with 10 pages, cursor 4
            // goes to 5, while cursor 10 or cursor 0 gives 11, which rolls over into the next
            // chapter at page 1.
            int next = (page == 0 ? pageCount : page) + 1;
            model.getPageCount(chapter);
            int debugLevel = AppConfig.debugLevel;
            if (next > pageCount) {
                int chapterCount = model.getChapterCount();
                int nextChapter = chapter + 1;
                // At the last chapter the call returns without moving, and the history keeps its
                // old position.
                if (nextChapter >= chapterCount) {
                    return;
                }
                history.capacity = nextChapter;
                history.cursor = 1;
            } else {
                history.capacity = chapter;
                history.cursor = next;
            }
            PagePresenter currentModel = this.pageModel;
            PageHistory current = this.pageState;
            currentModel.moveTo(current.capacity, current.cursor, this.renderer, this.flag);
        }
    }

    /**
     * Works like nextPage and uses the same cursor-0-as-last-page rule. Unlike nextPage, it
     * notifies the renderer of the chapter before every move, even when the chapter stays the
     * same.
     */
    public final void previousPage() {
        PageHistory history = this.pageState;
        PagePresenter model = (PagePresenter) history.items;
        int chapter = history.capacity;
        int page = history.cursor;
        int pageCount = model.getPageCount(chapter);
        // newOffset picks one of three cases. 0 means the current page was the first, so the move
        // goes to the previous chapter's last page. 1 or more stays in this chapter. A negative
        // value comes from cursor -1, or from cursor 0 with a count of 0 or -1; it also goes back
        // a chapter, but only when that chapter's count is known.
        int newOffset = (page == 0 ? pageCount : page) - 1;

        if (newOffset == 0) {
            int previousChapter = chapter - 1;
            // In chapter 0 the call returns with no change. From chapter 3 at cursor 1, chapter 2
            // becomes current at cursor 12 if it has 12 pages.
            if (previousChapter < 0) {
                return;
            }
            history.capacity = previousChapter;

            int previousCount = model.getPageCount(previousChapter);
            if (previousCount != -1) {
                history.cursor = previousCount;
            } else {
                // An unknown count leaves the cursor at 0, which both page-move methods later read
                // as the chapter's last page.
                history.cursor = 0;
            }
        } else if (newOffset >= 1) {
            history.capacity = chapter;
            history.cursor = newOffset;
        } else {
            int previousChapter = chapter - 1;
            if (previousChapter < 0) {
                return;
            }
            int previousCount = model.getPageCount(previousChapter);
            if (previousCount == -1) {
                return;
            }
            history.capacity = previousChapter;
            history.cursor = previousCount;
            model.getPageCount(previousChapter);
            int debugLevel = AppConfig.debugLevel;
        }

        model.getPageCount(history.capacity);
        int debugLevel = AppConfig.debugLevel;
        this.renderer.onChapterChanged(this.pageState.capacity, null, null);

        PagePresenter currentModel = this.pageModel;
        PageHistory current = this.pageState;
        currentModel.moveTo(current.capacity, current.cursor, this.renderer, this.flag);
    }
}
