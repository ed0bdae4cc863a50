/*
 * Keeps one reading position shared between the two renderers and sends reader calls to whichever
 * one the mode selects; any mode other than 0 or 1 makes most calls return without effect, or -1
 * for position getters. switchMode creates the target renderer when it is first needed, reads the
 * chapter and page from the renderer being left, displays them in the new one, and records them in
 * its PageHistory, where capacity holds the chapter and cursor the page. Position getters, jumps
 * and content loads read mode on every call, so their target changes as soon as switchMode
 * returns. Mode-1 touch, animation and bitmap calls reach the curl controller through its
 * lock-guarded task and touch queues.
 */
package app.epub.render;

import app.viewer.callbacks.PlaybackHost;

import cursor.PageCursor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;

import config.AppConfig;
import app.core.TaskBase;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageBitmapBuffer;

import app.util.ViewerUtils;

import settings.EnvSetting;

import app.reader.render.ContentSource;

import app.presenter.PagePresenter;

import app.render.anim.AnimationTimer;
import app.render.bitmap.PageBitmapLoader;
import app.render.curl.FlipTask;
import app.render.curl.PageCurlController;
import app.render.curl.TouchInputHandler;
import app.render.queue.EventQueue;

import app.concurrent.SyncBox;

/**
 * Holds the two content renderers of the reading screen and forwards reader
 * operations to the active one: mode 0 uses {@link #scrollRenderer}, mode 1
 * uses {@link #pagedRenderer}.
 */
public final class BookRenderController {

    /**
     * Used for the page-animation setting and, through its book controller, for the page map
     * behind isPaginated and getChapterPageCount.
     */
    public ReadONBookRenderActivity activity;
    public ViewGroup container;
    /**
     * Created by switchMode on the first switch to mode 1; several mode-1 methods dereference it
     * directly, so it must exist whenever mode is 1.
     */
    public BookRenderer pagedRenderer;
    /**
     * Created by switchMode on a switch to mode 0 unless already assigned; switching to mode 1
     * reads its pageState, so it must exist before that switch.
     */
    public PageTouchController scrollRenderer;
    public PagePresenter renderController;
    public PlaybackHost gestureHelper;
    /**
     * Starts at 0; inside this class only switchMode changes it.
     */
    public int mode = 0;
    /**
     * Copied into a renderer's two-page setting; in mode 1 it also selects the curl padding.
     */
    public boolean vertical;
    /**
     * Created on the first switch to mode 1; new Handler() binds to the calling thread's Looper,
     * so that first switch must run on a thread that has one.
     */
    public Handler handler = null;

    /**
     * Asking for mode 1 while page animation is off in settings yields mode 0. When the resulting
     * mode equals the current one nothing happens, so positions are not copied again. Example:
     * going from 1 to 0 with the paged renderer at chapter 3, page 5 displays chapter 3, page 5 in
     * the scroll renderer and records capacity 3, cursor 5.
     */
    public final void switchMode(int newMode) {
        if (newMode == 1) {
            EnvSetting.getInstance();
            if (EnvSetting.isPageAnimationOff(this.activity)) {
                newMode = 0;
            }
        }
        if (this.mode != newMode) {
            this.mode = newMode;
            if (newMode == 0) {
                int logLevel = AppConfig.logLevel;
                if (this.scrollRenderer == null) {
                    (this.scrollRenderer = new PageTouchController()).attach(this.activity, this.container, this.renderController, this.gestureHelper);
                }
                // This branch reads pagedRenderer without a null check, so it relies on leaving
                // mode 1.
                int chapter = this.pagedRenderer.currentChapter();
                int page = this.pagedRenderer.currentPage();
                PageTouchController pageTouchController = this.scrollRenderer;
                // display runs with the controller's old flag; vertical is copied into flag only
                // afterwards, so it applies to later displays.
                pageTouchController.pageModel.display(chapter, page, pageTouchController.renderer, pageTouchController.flag);
                PageHistory pageHistory = pageTouchController.pageState;
                pageHistory.capacity = chapter;
                pageHistory.cursor = page;
                this.scrollRenderer.flag = this.vertical;
                // Clears pending state on the paged renderer now that the scroll renderer is
                // active.
                this.pagedRenderer.clearPending();
                return;
            }
            if (newMode == 1) {
                if (this.handler == null) {
                    this.handler = new Handler();
                }
                // Only a newly created renderer gets the two-page setting pushed into itself, its
                // bitmap loader and its curl controller; an existing one keeps what it had.
                if (this.pagedRenderer == null) {
                    (this.pagedRenderer = new BookRenderer()).attach(this.activity, this.container, this.renderController, this.gestureHelper, true);
                    BookRenderer bookRenderer = this.pagedRenderer;
                    boolean vertical = this.vertical;
                    bookRenderer.useTwoPage = vertical;
                    PageBitmapLoader bitmapLoader = bookRenderer.session;
                    if (bitmapLoader != null) {
                        bitmapLoader.twoPage = vertical;
                    }
                    PageCurlController curlController = bookRenderer.glController;
                    if (curlController != null) {
                        Rect padding = curlController.padding;
                        curlController.vertical = vertical;
                        // Rect.set takes left, top, right, bottom: vertical gives 10, 2, 10, 2;
                        // otherwise the left inset is 0.
                        if (vertical) {
                            padding.set(10, 2, 10, 2);
                        } else {
                            padding.set(0, 2, 10, 2);
                        }
                    }
                }
                // RenderTask kind 0 runs on the handler's thread no earlier than 100 ms later,
                // which is after this method returns when called from that thread.
                this.handler.postDelayed(new RenderTask(0, this), 100L);
                // Scroll state holds the chapter in capacity and the page in cursor.
                PageHistory scrollState = this.scrollRenderer.pageState;
                int chapter = scrollState.capacity;
                int page = scrollState.cursor;
                BookRenderer bookRenderer = this.pagedRenderer;
                // The renderer's cursor and the loader's cursor move to the same chapter and page,
                // the loader's screen offset restarts at 0, and the redraw and listener pending
                // flags are raised before display is called.
                bookRenderer.cursor.set(chapter, page);
                PageBitmapLoader bitmapLoader = bookRenderer.session;
                bitmapLoader.cursor.set(chapter, page);
                bitmapLoader.cursor.screenOffset = 0;
                bitmapLoader.redrawPending = true;
                bookRenderer.pageListener.pending = true;
                BookRenderer renderer = this.pagedRenderer;
                renderer.bookView.display(chapter, page, renderer.pageListener, renderer.useTwoPage);
                PageHistory pageHistory = renderer.pageState;
                pageHistory.capacity = chapter;
                pageHistory.cursor = page;
            }
        }
    }

    /**
     * Returns the chapter of the current position: from pageState.capacity in mode 0, from
     * pagedRenderer.currentChapter() in mode 1, and -1 in any other mode.
     */
    public final int getCurrentX() {
        int currentMode = this.mode;
        if (currentMode != 0) {
            return currentMode != 1 ? -1 : this.pagedRenderer.currentChapter();
        }
        return this.scrollRenderer.pageState.capacity;
    }

    /**
     * Passes the active renderer's chapter, page, flag and callback to its query; does nothing
     * when that renderer is null or the mode is neither 0 nor 1.
     */
    public final void queryCurrentPage(boolean flag, TaskBase callback) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode == 1) {
                BookRenderer bookRenderer = this.pagedRenderer;
                if (bookRenderer != null) {
                    bookRenderer.bookView.query(bookRenderer.currentChapter(), bookRenderer.currentPage(), flag, callback);
                }
            }
        } else {
            PageTouchController pageTouchController = this.scrollRenderer;
            if (pageTouchController != null) {
                PagePresenter presenter = pageTouchController.pageModel;
                PageHistory pageHistory = pageTouchController.pageState;
                presenter.query(pageHistory.capacity, pageHistory.cursor, flag, callback);
            }
        }
    }

    /**
     * Returns the page within the chapter, chosen by mode the same way getCurrentX chooses the
     * chapter, and -1 outside modes 0 and 1.
     */
    public final int getCurrentY() {
        int currentMode = this.mode;
        if (currentMode != 0) {
            return currentMode != 1 ? -1 : this.pagedRenderer.currentPage();
        }
        return this.scrollRenderer.pageState.cursor;
    }

    /**
     * Acts only in mode 1 while the curl controller is animating; otherwise it leaves the
     * controller alone.
     */
    public final void cancelPending() {
        if (this.mode == 1) {
            BookRenderer bookRenderer = this.pagedRenderer;
            if (bookRenderer != null) {
                PageCurlController curlController = bookRenderer.glController;
                if (curlController != null) {
                    SyncBox taskQueue = curlController.taskQueue;
                    int logLevel = AppConfig.logLevel;
                    if (curlController.animating) {
                        // The queue inside the SyncBox is changed only while holding a lock on the
                        // box; the clear and the add below each take that lock separately.
                        synchronized (taskQueue) {
                            ((EventQueue) taskQueue.value).clear();
                        }
                        // Queued after the clear, so tasks queued before this call are dropped and
                        // this one follows.
                        TaskRunnable task = new TaskRunnable(curlController, false, 1);
                        synchronized (taskQueue) {
                            ((EventQueue) taskQueue.value).add(task);
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the page at the curl controller's current index into the current bitmap buffer and, if
     * that works, queues a FlipTask for the same index. Returns true only in that case; false in
     * other modes, with no curl controller, when chapter or page resolves to -1, or when loadInto
     * returns false.
     */
    public final boolean tryShowBitmap() {
        if (this.mode == 1) {
            PageCurlController curlController = this.pagedRenderer.glController;
            if (curlController != null) {
                int currentPage = curlController.currentIndex;
                int logLevel = AppConfig.logLevel;
                PageBitmapLoader bitmapLoader = curlController.bitmapLoader;
                PageBitmapBuffer pageBitmap = curlController.pageBitmap;
                PageCursor position = bitmapLoader.cursor;
                // The offset is set first so getChapter and getPage resolve for the current index;
                // the loader's cursor keeps this offset afterwards.
                position.screenOffset = currentPage;
                int chapter = position.getChapter();
                int page = bitmapLoader.cursor.getPage();
                // The expression is non-null only when both values differ from -1 and loadInto
                // returns true; short-circuit evaluation keeps loadInto from being called with -1.
                if ((chapter == -1 || page == -1 || !bitmapLoader.bookView.loadInto(chapter, page, pageBitmap.current) ? null : pageBitmap) != null) {
                    curlController.queueEvent(new FlipTask(curlController, currentPage, 1));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * No-op unless in mode 1 with a curl controller whose animating flag differs from the request.
     * Turning animation on calls the controller directly; turning it off goes through the task
     * queue in the same way as cancelPending.
     */
    public final void setAnimating(boolean animating) {
        if (this.mode == 1) {
            PageCurlController curlController = this.pagedRenderer.glController;
            if (curlController != null) {
                SyncBox taskQueue = curlController.taskQueue;
                int logLevel = AppConfig.logLevel;
                if (curlController.animating != animating) {
                    if (!animating) {
                        synchronized (taskQueue) {
                            ((EventQueue) taskQueue.value).clear();
                        }
                        TaskRunnable task = new TaskRunnable(curlController, animating, 1);
                        synchronized (taskQueue) {
                            ((EventQueue) taskQueue.value).add(task);
                        }
                        return;
                    }
                    curlController.setAnimating(animating);
                }
            }
        }
    }

    /**
     * Displays the chapter and page in the active renderer and records them in its pageState;
     * unlike goToPage it touches no cursor offsets or pending flags. In mode 1 the paged renderer
     * must exist.
     */
    public final void setPosition(int chapter, int page) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                return;
            }
            BookRenderer bookRenderer = this.pagedRenderer;
            bookRenderer.bookView.display(chapter, page, bookRenderer.pageListener, bookRenderer.useTwoPage);
            PageHistory pageHistory = bookRenderer.pageState;
            pageHistory.capacity = chapter;
            pageHistory.cursor = page;
            return;
        }
        PageTouchController pageTouchController = this.scrollRenderer;
        pageTouchController.pageModel.display(chapter, page, pageTouchController.renderer, pageTouchController.flag);
        PageHistory pageHistory2 = pageTouchController.pageState;
        pageHistory2.capacity = chapter;
        pageHistory2.cursor = page;
    }

    /** Page numbers are known: every chapter of the book has been counted. */
    public final boolean isPaginated() {
        // Does not depend on mode; reads the engine's page map directly.
        return this.activity.bookController.engine.reader.pageMap.totalPageCount > 0;
    }

    /** Pages of chapter chapterNo; 0 while it is not counted. */
    public final int getChapterPageCount(int chapterNo) {
        app.epub.pagemap.ChapterInfo info = this.activity.bookController.engine.reader.pageMap.getPage(chapterNo);
        return info == null ? 0 : info.pageCount;
    }

    /**
     * pageNumber is an absolute page that the active renderer maps to a chapter and a page within
     * it. In mode 1 the base cursor's screen offset is pageNumber - 1, so page 12 gives offset 11.
     */
    public final void goToPage(int pageNumber) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                return;
            }
            BookRenderer bookRenderer = this.pagedRenderer;
            int chapter = bookRenderer.bookView.chapterOf(pageNumber);
            int page = bookRenderer.bookView.pageOf(pageNumber);
            bookRenderer.baseCursor.set(chapter, page);
            bookRenderer.baseCursor.screenOffset = pageNumber - 1;
            // Pending work is cleared, then the listener is marked pending and the position
            // recorded, and only then is display called.
            bookRenderer.clearPending();
            PageEventListener pageEventListener = bookRenderer.pageListener;
            pageEventListener.pending = true;
            PageHistory pageHistory = bookRenderer.pageState;
            pageHistory.capacity = chapter;
            pageHistory.cursor = page;
            bookRenderer.bookView.display(chapter, page, pageEventListener, bookRenderer.useTwoPage);
            return;
        }
        PageTouchController pageTouchController = this.scrollRenderer;
        int chapter2 = pageTouchController.pageModel.chapterOf(pageNumber);
        int page2 = pageTouchController.pageModel.pageOf(pageNumber);
        // A chapter of -1 leaves the scroll renderer where it is; the mode-1 path has no such
        // check.
        if (chapter2 != -1) {
            PageHistory pageHistory2 = pageTouchController.pageState;
            pageHistory2.capacity = chapter2;
            pageHistory2.cursor = page2;
            pageTouchController.pageModel.display(chapter2, page2, pageTouchController.renderer, pageTouchController.flag);
        }
    }

    /**
     * Wraps content in a ContentSource and boxes index, then hands both with href, anchor and flag
     * to the active renderer's loadPage; other modes ignore the call.
     */
    public final void dispatchMessage(int index, String content, String href, String anchor, boolean flag) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                return;
            }
            this.pagedRenderer.loadPage(new Integer(index), href, anchor, new ContentSource(content), flag);
        } else {
            this.scrollRenderer.loadPage(new Integer(index), href, anchor, new ContentSource(content), flag);
        }
    }

    /**
     * In mode 1 touches go to the curl controller; in mode 0 they are read as swipes and taps once
     * the presenter is ready.
     */
    public final void handleTouch(MotionEvent motionEvent, boolean handleTap) {
        motionEvent.getAction();
        int logLevel = AppConfig.logLevel;
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode == 1) {
                PageCurlController curlController = this.pagedRenderer.glController;
                if (curlController != null) {
                    if (curlController.animating) {
                        // Queue a copy of the event for the page-curl view; drop a long backlog first.
                        TouchInputHandler touchInput = curlController.touchInput;
                        synchronized (touchInput) {
                            // A copy is queued because Android may recycle the passed event once
                            // dispatch ends; the copy outlives this call.
                            MotionEvent eventCopy = MotionEvent.obtain(motionEvent);
                            try {
                                touchInput.queue.add(eventCopy);
                            } catch (IndexOutOfBoundsException e) {
                                e.toString();
                                int errorLogLevel = AppConfig.logLevel;
                                EventQueue queue = touchInput.queue;
                                if (queue.count >= 100) {
                                    queue.clear();
                                    touchInput.queue.add(eventCopy);
                                }
                            }
                            // Action 0 is ACTION_DOWN, which restarts the timer with 999999.0F;
                            // any event also starts it with 1.0F when it is not running.
                            if (motionEvent.getAction() == 0) {
                                touchInput.animation.timer.start(999999.0F);
                            }
                            AnimationTimer timer = touchInput.animation.timer;
                            if (!timer.running) {
                                timer.start(1.0F);
                            }
                        }
                    } else if (motionEvent.getAction() == 1) {
                        curlController.setAnimating(false);
                    }
                }
            }
            return;
        }
        this.renderController.currentState();
        this.renderController.isReady(this.renderController.currentState());
        // Touches are ignored until the presenter reports a ready state.
        if (this.renderController.isReady(this.renderController.currentState())) {
            PageTouchController pageTouchController = this.scrollRenderer;
            // The gesture detector gets each event first; only unconsumed ACTION_UP events that
            // isIgnoredTouch does not filter go on.
            if (!pageTouchController.gestureDetector.onTouchEvent(motionEvent) && motionEvent.getAction() == 1 && !ViewerUtils.isIgnoredTouch(motionEvent)) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                try {
                    EnvSetting.getInstance();
                    Context context = pageTouchController.context;
                    // With page animation on and vertical travel of at most 300 px, horizontal
                    // travel over 50 px picks the page: down at x = 400 and up at x = 320 gives
                    // 80, so nextPage. On the last page onBoundarySwipe(true) is called and
                    // nextPage still runs; on the first page onBoundarySwipe(false) replaces
                    // previousPage. Shorter moves are taps, sent to onTapZone only when handleTap
                    // is true; any exception here is swallowed.
                    if (!EnvSetting.isPageAnimationOff(context) && !(Math.abs(pageTouchController.downY - y) > 300.0f)) {
                        float downX = pageTouchController.downX;
                        if (downX - x > 50.0f) {
                            if (pageTouchController.pageState.isAtLastPage()) {
                                PlaybackHost pageFlipper = pageTouchController.pageListener;
                                if (pageFlipper != null) {
                                    pageFlipper.onBoundarySwipe(true);
                                }
                            }
                            pageTouchController.nextPage();
                        } else if (x - downX > 50.0f) {
                            if (pageTouchController.pageState.isAtFirstPage()) {
                                PlaybackHost pageFlipper2 = pageTouchController.pageListener;
                                if (pageFlipper2 != null) {
                                    pageFlipper2.onBoundarySwipe(false);
                                }
                            } else {
                                pageTouchController.previousPage();
                            }
                        } else if (handleTap) {
                            pageTouchController.onTapZone(motionEvent);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
