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
import app.epub.view.FpsCounter;
import app.render.anim.AnimationTimer;
import app.render.bitmap.PageBitmapLoader;
import app.render.page.PageScrollListener;
import app.render.queue.EventQueue;

import curl.CurlParams;

import curlstate.CurlState;

import cursor.PageCursor;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageBitmapBuffer;

/**
 * Page-turn view of the paged reader on a GLSurfaceView (its renderer gl.GlSurfaceRenderer draws
 * through PageHistory.drawFrame). Pages are page indices counted from the cursor of bitmapLoader;
 * currentIndex is the page shown. Work for the GL thread goes through queueEvent or postTask and
 * runs at the start of the next frame (onFrame), then the touches BookRenderController.handleTouch
 * queued go through gestureDetector to the swipe listener (GestureHandler kind 1). That moves the
 * curl: state (progress of the turn), direction (the finger, in view coordinates -1..1) and
 * position (the unit vector the page is turned towards). Released, the curl runs on with
 * touchInput's animation until the page is turned away or lies flat again, and the page shown
 * follows. animating: the view shows its pages and takes the touches.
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
    /** The page the curl turns: the one shown when it began. */
    public int curlIndex;
    private float turnFrom;
    private float turnTo;
    /** The run of a released curl. */
    private final AnimationTimer turn = new AnimationTimer();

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

    /** On draws the pages again; off also drops a curl in progress and the pages, so the page under the view shows. */
    public void setAnimating(boolean on) {
        animating = on;
        state.mode = 0;
        state.finished = true;
        state.progress = 0.0f;
        if (on && bitmapLoader != null) {
            bitmapLoader.redrawPending = true;
        } else if (!on) {
            pages.beginUpdate();
            pages.endUpdate();
        }
        requestRender();
    }

    /** A curl follows the finger (GestureHandler kind 1); it turns the page shown now. */
    public void beginCurl() {
        animating = true;
        curlIndex = currentIndex;
        state.mode = 1;
        state.finished = false;
    }

    /** Progress of a whole turn: the finger crosses the view once for a spread, half of it for one page. */
    public float fullTurn() {
        return doublePage ? 1.0f : 0.5f;
    }

    /** The released curl runs on until its page is turned away (away) or lies flat again. */
    public void release(boolean away) {
        turnFrom = state.progress;
        turnTo = away ? fullTurn() : 0.0f;
        state.mode = 2;
        turn.start(Math.max(Math.abs(turnTo - turnFrom) / fullTurn() / touchInput.animation.speed, 0.01f));
        requestRender();
    }

    /** index when the cursor maps it to a page of the book, else -1. */
    public int pageIndexAt(int index) {
        if (bitmapLoader == null) {
            return -1;
        }
        PageCursor cursor = bitmapLoader.cursor;
        synchronized (cursor) {
            int saved = cursor.screenOffset;
            cursor.screenOffset = index;
            boolean exists = cursor.getChapter() != -1 && cursor.getPage() != -1;
            cursor.screenOffset = saved;
            return exists ? index : -1;
        }
    }

    /** Turns by delta pages; false when there is no such page. Pages left behind are evicted (RenderTask kind 7). */
    public boolean movePage(int delta) {
        int target = pageIndexAt(currentIndex + delta);
        if (target == -1) {
            return false;
        }
        currentIndex = target;
        ArrayList<Integer> held;
        synchronized (pages) {
            held = new ArrayList<>(pages.pages.keySet());
        }
        for (int index : held) {
            if (Math.abs(index - target) > 1) {
                queueEvent(new app.viewer.callbacks.RenderTask(index, 7, pages));
            }
        }
        PageScrollListener listener = scrollListener;
        if (listener != null && bitmapLoader != null) {
            bitmapLoader.mainHandler.post(() -> listener.onPageScrolled(target));
        }
        requestRender();
        return true;
    }

    /** GL thread, before drawing: queued work, touches, the released curl, page images, where the pages lie. */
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
        AnimationTimer timer = touchInput.animation.timer;
        while (true) {
            MotionEvent event;
            synchronized (touchInput) {
                event = (MotionEvent) touchInput.queue.poll();
            }
            if (event == null) {
                break;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A new touch tries again the pages that could not be drawn.
                synchronized (pages) {
                    for (CurlPage page : pages.pages.values()) {
                        if (page.state == 3) {
                            page.state = 0;
                        }
                    }
                }
            }
            if (gestureDetector != null && !gestureDetector.onTouchEvent(event) && action == MotionEvent.ACTION_UP
                    && touchInput.gestureListener != null) {
                touchInput.gestureListener.onTouchUp(event);
            }
            // The finger is up: frames go on only while a released curl runs on.
            if (action == MotionEvent.ACTION_UP) {
                timer.stop();
            }
            event.recycle();
        }
        if (bitmapLoader != null && bitmapLoader.redrawPending) {
            bitmapLoader.redrawPending = false;
            animating = true;
            state.mode = 0;
            pages.beginUpdate();
            pages.endUpdate();
        }
        timer.progress();
        if (state.mode == 2) {
            float time = turn.progress();
            state.progress = turnFrom + (turnTo - turnFrom) * time;
            if (time >= 1.0f) {
                finishTurn();
            }
        }
        loadPages();
        layPages();
        if (timer.running || state.mode != 0) {
            requestRender();
        }
    }

    /** The curl has run out: the page shown is the one after the turned page if that was turned away. */
    private void finishTurn() {
        int shown = turnTo > 0.0f ? curlIndex + 1 : curlIndex;
        state.mode = 0;
        state.progress = 0.0f;
        state.finished = true;
        if (shown != currentIndex) {
            movePage(shown - currentIndex);
        }
        if (bitmapLoader != null) {
            bitmapLoader.mainHandler.post(new app.epub.render.RenderTask(7, touchInput.animation));
        }
    }

    /** Asks the main thread to draw the pages around the one shown that the view does not hold yet. */
    private void loadPages() {
        PageBitmapLoader loader = bitmapLoader;
        PageBitmapBuffer pool = pageBitmap;
        if (loader == null || pool == null) {
            return;
        }
        for (int index = currentIndex - 1; index <= currentIndex + 1; index++) {
            if (pageIndexAt(index) == -1) {
                continue;
            }
            CurlPage page = pages.obtain(index);
            if (page.state != 0) {
                continue;
            }
            page.state = 1;
            int slot = index;
            int generation = pages.generation;
            loader.mainHandler.post(() -> {
                Bitmap bitmap = loader.draw(slot, pool);
                queueEvent(() -> pages.put(slot, generation, bitmap));
            });
        }
    }

    /** The page turned curls; the pages before the one shown lie turned away, the others flat. */
    private void layPages() {
        float full = fullTurn();
        synchronized (pages) {
            for (CurlPage page : pages.pages.values()) {
                int index = page.pageIndex;
                if (state.mode != 0 && index == curlIndex) {
                    page.mesh.setCurl(state.progress / full, direction.y, position.x, position.y);
                } else {
                    page.mesh.setCurl(index < currentIndex ? 1.0f : 0.0f, 0.0f, -1.0f, 0.0f);
                }
            }
        }
    }
}
