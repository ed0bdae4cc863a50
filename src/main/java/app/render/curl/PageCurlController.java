package app.render.curl;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.concurrent.SyncBox;
import app.epub.curl.CurlPage;
import app.epub.curl.PageProvider;
import app.epub.layout.PageLayout;
import app.epub.render.GestureHandler;
import app.epub.view.FpsCounter;
import app.render.bitmap.PageBitmapLoader;
import app.render.page.PageScrollListener;
import app.render.queue.EventQueue;

import curl.CurlParams;

import curlstate.CurlState;

import cursor.PageCursor;

import java.util.HashMap;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageBitmapBuffer;

/**
 * Page-turn view of the paged reader on a GLSurfaceView. Pages are page indices counted from the
 * cursor of bitmapLoader; currentIndex is the page shown. Work for the GL thread goes through
 * queueEvent or postTask and runs at the start of the next frame (onFrame).
 */
public final class PageCurlController {
    public final SyncBox taskQueue = new SyncBox(new EventQueue(64));
    public final EventQueue renderQueue = new EventQueue(64);
    public final Rect padding = new Rect();
    public final Rect margins = new Rect();
    public boolean vertical;
    public boolean animating;
    public boolean ready;
    public boolean minimized;
    public boolean doublePage;
    public int currentIndex;
    public int width;
    public int height;
    /** 1 one page, 2 two-page spread. */
    public int viewMode = 1;
    public PageBitmapLoader bitmapLoader;
    public PageBitmapBuffer pageBitmap;
    public PageScrollListener scrollListener;
    public final TouchInputHandler touchInput = new TouchInputHandler(this);
    public GestureDetector gestureDetector;
    public GLSurfaceView glView;
    public final LastPosition lastPosition = new LastPosition();
    public final PageProvider pages = new PageProvider(this);
    public final PageLayout layout = new PageLayout();
    public final HashMap pageCache = new HashMap();
    public final FpsCounter fpsCounter = new FpsCounter();
    public final CurlState state = new CurlState();
    public final CurlParams direction = new CurlParams();
    public final CurlParams position = new CurlParams();
    /** Runs once after the next finished turn. */
    public Runnable pendingAction;

    public void queueEvent(Runnable task) {
        synchronized (taskQueue) {
            ((EventQueue) taskQueue.value).add(task);
        }
        requestRender();
    }

    public void postTask(Runnable task) {
        synchronized (renderQueue) {
            renderQueue.add(task);
        }
        requestRender();
    }

    public void requestRender() {
        if (glView != null) {
            glView.requestRender();
        }
    }

    /** Off also drops a curl in progress. */
    public void setAnimating(boolean on) {
        animating = on;
        if (!on) {
            state.mode = 0;
            state.finished = true;
            state.progress = 0.0f;
        }
        requestRender();
    }

    public void beginCurl() {
        animating = true;
        state.mode = 1;
        state.finished = false;
    }

    /** index when the cursor maps it to a page of the book, else -1. */
    public int pageIndexAt(int index) {
        if (bitmapLoader == null) {
            return -1;
        }
        PageCursor cursor = bitmapLoader.cursor;
        int saved = cursor.chapterIndex;
        cursor.chapterIndex = index;
        boolean exists = cursor.getChapter() != -1 && cursor.getPage() != -1;
        cursor.chapterIndex = saved;
        return exists ? index : -1;
    }

    /** Turns by delta pages; false when there is no such page. */
    public boolean movePage(int delta) {
        int target = pageIndexAt(currentIndex + delta);
        if (target == -1) {
            return false;
        }
        currentIndex = target;
        state.mode = 0;
        state.progress = 0.0f;
        if (bitmapLoader != null) {
            bitmapLoader.ready = true;
            PageScrollListener listener = scrollListener;
            if (listener != null) {
                bitmapLoader.mainHandler.post(() -> listener.onPageScrolled(target));
            }
        }
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
        requestRender();
        return true;
    }

    /** GL thread, before drawing: queued work, touch input, page textures, curl position. */
    public void onFrame() {
        Runnable task;
        while (true) {
            synchronized (taskQueue) {
                task = (Runnable) ((EventQueue) taskQueue.value).poll();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
        while (true) {
            synchronized (renderQueue) {
                task = (Runnable) renderQueue.poll();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
        while (true) {
            MotionEvent event;
            synchronized (touchInput) {
                event = (MotionEvent) touchInput.queue.poll();
            }
            if (event == null) {
                break;
            }
            if (gestureDetector != null && !gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP
                    && touchInput.gestureListener != null) {
                touchInput.gestureListener.onTouchUp(event);
            }
            event.recycle();
        }
        if (bitmapLoader != null && bitmapLoader.ready) {
            bitmapLoader.ready = false;
            loadPages();
        }
        CurlPage current = pages.getPage(currentIndex);
        if (current != null) {
            current.mesh.offset = state.mode == 0 ? 0.0f : -state.progress;
        }
        if (state.mode != 0) {
            requestRender();
        }
    }

    /** Draws the current page and its neighbours into bitmaps on the main thread, then uploads them. */
    private void loadPages() {
        PageBitmapLoader loader = bitmapLoader;
        PageBitmapBuffer buffer = pageBitmap;
        if (loader.bookView == null || buffer == null || buffer.current == null) {
            return;
        }
        int center = currentIndex;
        loader.mainHandler.post(() -> {
            for (int index = center - 1; index <= center + 1; index++) {
                if (pageIndexAt(index) == -1) {
                    continue;
                }
                PageCursor cursor = loader.cursor;
                int saved = cursor.chapterIndex;
                cursor.chapterIndex = index;
                int chapter = cursor.getChapter();
                int page = cursor.getPage();
                cursor.chapterIndex = saved;
                Bitmap bitmap = buffer.current.copy(Bitmap.Config.ARGB_8888, true);
                if (loader.bookView.loadInto(chapter, page, bitmap)) {
                    int slot = index;
                    queueEvent(() -> pages.obtain(slot).mesh.setBitmap(bitmap));
                }
            }
        });
    }
}
