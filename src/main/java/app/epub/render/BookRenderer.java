/*
 * Drives an EPUB page view together with an optional OpenGL page-curl layer. attach must run
 * first, since it wires the presenter and page listener and creates the cursors that scrollTo and
 * the position getters read. It then starts the GL surface, either directly through setupGlView
 * and initGl or on a new thread. loadPage and applyFontStyle hand loads to the ReaderEngine with
 * pageListener as the callback. That listener reports shown and ready pages back through scrollTo,
 * pendingCallback and pendingAction.
 */
package app.epub.render;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageBitmapBuffer;

import app.epub.pagemap.ChapterInfo;
import app.epub.pagemap.PageMap;
import app.epub.pagemap.ReaderEngine;
import app.reader.render.ChapterView;
import app.reader.render.ChapterViewPool;
import app.reader.render.ContentSource;
import app.reader.render.PageWebView;
import app.readerview.DelayedNotifyTask;
import app.viewer.callbacks.CallbackTask;
import app.viewer.callbacks.PlaybackHost;
import app.viewer.callbacks.ViewerTask;

import config.AppConfig;

import cursor.PageCursor;

import app.epub.view.GlSurfaceHolder;
import gl.GlState;
import gl.GlSurfaceRenderer;

import glconfig.GlOptions;

import app.render.curl.PageCurlController;

import holders.CacheGroup;

import registry.Registry;

import app.render.queue.EventQueue;

import app.render.bitmap.PageBitmapLoader;

import app.concurrent.SyncBox;

import store.StateStore;

import surface.SurfaceCallback;

import tasks.ArgumentTask;

import tracking.Tracker;

import app.presenter.PagePresenter;

public final class BookRenderer {
    /**
     * Static, so every instance shares it. attach turns it off while Tracker is active, and
     * nothing in this class turns it back on.
     */
    public static boolean glEnabled = true;
    /**
     * Run once by the listener's onPageReady, which then sets it to null.
     */
    public DelayedNotifyTask pendingAction;
    public int offsetX;
    public int offsetY;
    public PlaybackHost pageRenderer;
    public PageCursor baseCursor;
    public PageCursor cursor;
    public GLSurfaceView glView;
    public SyncBox glHolder;
    public Context context;
    public PageBitmapLoader session;
    public PageCurlController glController;
    public ViewGroup container;
    /**
     * The listener writes a chapter into capacity and a page into cursor. loadPage sets the
     * chapter and resets the page to -1.
     */
    public PageHistory pageState;
    public PagePresenter bookView;
    public boolean attached = false;
    public final android.support.v4.media.session.p_2 sessionHolder;
    public boolean useTwoPage;
    public Runnable pendingCallback;
    public boolean directMode;
    /**
     * attach installs this as the extra-draw listener of each web view in the chapter pool at that
     * moment.
     */
    public final PageIndexListener drawListener;
    public final Handler handler;
    public final PageBitmapBuffer bitmapBuffer;
    public final Handler delayHandler;
    public final Handler postHandler;
    public CallbackTask retryTask;
    public final Handler workHandler;
    public final PageIndexListener extraDrawListener;
    public final StateStore stateStore;
    /**
     * The one listener passed to each ReaderEngine.load call here. Its pending flag makes the next
     * shown or ready page move cursor through scrollTo.
     */
    public final PageEventListener pageListener;
    /**
     * Maps a page position to a saved content path, which applyFontStyle prefers over its
     * argument. A restyle empties it.
     */
    public final PageInfoCache pageInfoCache;
    public RenderTask2 rendererTask;

    /**
     * The page curl can be drawn here: OpenGL ES 2.0 (131072) or later, as initGl needs to attach
     * its renderer, on a screen that is not e-paper (see Tracker).
     */
    public static boolean canCurl(Context context) {
        return !Tracker.isActive()
                && ((ActivityManager) context.getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
    }

    public BookRenderer() {
        android.support.v4.media.session.p_2 holder = new android.support.v4.media.session.p_2();
        holder.u0 = this;
        new Paint();
        holder.t0 = new Handler();
        sessionHolder = holder;
        useTwoPage = false;
        pendingCallback = null;
        directMode = false;
        drawListener = new PageIndexListener(this);
        handler = new Handler();
        PageBitmapBuffer buffer = new PageBitmapBuffer(3, false);
        buffer.bitmaps = new Bitmap[2];
        buffer.current = null;
        bitmapBuffer = buffer;
        delayHandler = new Handler();
        postHandler = new Handler();
        retryTask = null;
        workHandler = new Handler();
        extraDrawListener = new PageIndexListener(this);
        stateStore = new StateStore(2);
        pageListener = new PageEventListener(this);
        PageInfoCache cache = new PageInfoCache();
        cache.cache = new HashMap<>();
        pageInfoCache = cache;
        rendererTask = null;
    }

    /**
     * Moves cursor to the page. With a curl controller, it then drops the controller's queued
     * events and render work before posting a ViewerTask for the same page, so work queued before
     * the jump cannot run after it. Without a controller only the cursor moves. cursor must
     * already exist, so attach has to have run.
     */
    public static void scrollTo(BookRenderer bookRenderer, int chapter, int page) {
        bookRenderer.cursor.set(chapter, page);
        PageCurlController controller = bookRenderer.glController;
        if (controller != null) {
            SyncBox lock;
            SyncBox holder = lock = controller.taskQueue;
            // The event queue is guarded by the monitor of the box that holds it, not by the
            // controller.
            synchronized (lock) {
                ((EventQueue) holder.value).clear();
            }
            controller.renderQueue.clear();
            bookRenderer.glController.postTask(new ViewerTask(bookRenderer, chapter, page, 1));
            return;
        }
    }

    /**
     * Re-lays out the book in a new font style while trying to stay on the same chapter and page.
     * The chapter comes from currentChapter, else the cursor, else the presenter's default. A path
     * cached for the current page wins over the argument. With no path at all, the presenter only
     * moves to the position and hands the style to a PendingStyleTask. Otherwise the engine is
     * reset, the chapter is reloaded with pageListener, and pendingCallback is armed for
     * onPageReady.
     */
    public final void applyFontStyle(FontStyle style, String path) {
        clearPending();
        PageEventListener listener = this.pageListener;
        // Arms the listener so that the page the reload lands on is synced into cursor by
        // scrollTo.
        listener.pending = true;
        int chapter = currentChapter();
        int page = -1;
        if (chapter == -1) {
            chapter = this.cursor.getChapter();
        }
        if (chapter == -1) {
            chapter = this.bookView.defaultChapter();
        }
        int position = currentPage();
        PageInfoCache cache = pageInfoCache;
        String saved = (String) cache.cache.get(position);
        if (position != -1 && saved != null) {
            path = saved;
        }
        // The page is looked up again whenever position is -1 or no path is known, but it only
        // matters when path stays null. It is read from the chapter's pooled web view, stays -1 if
        // the pool holds no view for that chapter, and is 0 when there is no pool. For example,
        // with no path, position -1 and a pooled view at index 4 send moveTo to page 4.
        if (position == -1 || path == null) {
            ChapterViewPool pool = ((ReaderEngine) this.bookView.engine).chapterPool;
            if (pool != null) {
                ChapterView chapterView = pool.findView(chapter);
                if (chapterView != null) {
                    page = ((PageWebView) chapterView.webView).getVisiblePageIndex();
                }
            } else {
                page = 0;
            }
            position = page;
        }
        if (path == null) {
            this.bookView.moveTo(chapter, position, false, new PendingStyleTask(0, this, style));
            return;
        }
        // If any step below throws, the rest is skipped silently and pendingCallback keeps its
        // previous value.
        try {
            ContentSource source = new ContentSource(path, 1);
            ReaderEngine engine = (ReaderEngine) this.bookView.engine;
            engine.loader.cancel();
            PageMap layoutState = engine.pageMap;
            // Page counts measured under the old style are zeroed, both the total and each
            // chapter's count, before the reload.
            layoutState.totalPageCount = 0;
            layoutState.pending = false;
            ChapterInfo[] columns = layoutState.pages;
            if (columns != null) {
                for (ChapterInfo column : columns) {
                    if (column != null) {
                        column.pageCount = 0;
                    }
                }
            }
            // Rendered chapters are dropped from the view pool or, when there is no pool, from the
            // engine cache.
            ChapterViewPool pool = engine.chapterPool;
            if (pool != null) {
                pool.clear();
            } else {
                LinkedHashMap entries = engine.cache.entries;
                if (entries != null) {
                    entries.clear();
                }
            }
            cache.cache.clear();
            int level = AppConfig.logLevel;
            this.bookView.setFontStyle(style);
            source.toString();
            PagePresenter view = this.bookView;
            boolean twoPage = this.useTwoPage;
            ((ReaderEngine) view.engine).load(chapter, -1, source, null, null, listener, twoPage, false);
            pendingCallback = new ArgumentTask(4, this, style, false);
        } catch (Exception e) {
        }
    }

    /**
     * Queues the task on the curl controller; when there is no controller, nothing happens.
     */
    public final void clearPending() {
        PageCurlController controller = glController;
        if (controller != null) {
            controller.queueEvent(new RenderTask2(this, 0));
        }
    }

    /**
     * With a curl controller, the controller's current index is first copied into
     * cursor.screenOffset. The result then follows the page the curl view shows, and the cursor is
     * changed as a side effect. Without a controller, it returns -1 only until attach creates the
     * cursor.
     */
    public final int currentChapter() {
        PageCurlController controller = glController;
        if (controller != null) {
            int index = controller.currentIndex;
            PageCursor current = this.cursor;
            current.screenOffset = index;
            return current.getChapter();
        }
        PageCursor current = this.cursor;
        if (current != null) {
            return current.getChapter();
        }
        return -1;
    }

    public final int currentPage() {
        PageCurlController controller = glController;
        if (controller != null) {
            int index = controller.currentIndex;
            PageCursor current = this.cursor;
            current.screenOffset = index;
            return current.getPage();
        }
        PageCursor current = this.cursor;
        if (current != null) {
            return current.getPage();
        }
        return -1;
    }

    /**
     * In direct mode the GLSurfaceView is built here, added to the container at full size (-1 is
     * MATCH_PARENT) and hidden (8 is GONE) until initGl sets its visibility. Otherwise the work is
     * posted to the container, which runs it later on the UI thread, and initGl is not called
     * here.
     */
    public final void setupGlView(Context viewContext) {
        ArgumentTask task = new ArgumentTask(5, this, viewContext, false);
        if (directMode) {
            (glView = new GLSurfaceView(context)).setBackgroundColor(0);
            glView.setZOrderOnTop(false);
            glView.setFocusable(false);
            glView.setDrawingCacheEnabled(false);
            glView.setVisibility(8);
            container.addView(glView, -1, -1);
            glView.bringToFront();
        } else {
            container.post(new ArgumentTask(6, this, task, false));
        }
        if (directMode) {
            initGl(viewContext, true);
        }
    }

    /**
     * The order of steps matters. References are stored first and GL is disabled while Tracker is
     * active. Next, drawListener is hooked into the pooled chapter views, and a fresh
     * PageBitmapLoader session and both cursors are created at chapter 0, page 1. Only then does
     * GL setup start. view must be non-null with a ReaderEngine as its engine.
     */
    public final void attach(ReadONBookRenderActivity activity, ViewGroup viewGroup, PagePresenter view, PlaybackHost host, boolean direct) {
        context = activity;
        this.bookView = view;
        pageState = new PageHistory(view);
        pageRenderer = host;
        container = viewGroup;
        directMode = direct;
        if (Tracker.isActive()) {
            glEnabled = false;
        }
        PagePresenter currentView = this.bookView;
        if (currentView == null) {
            int level = AppConfig.logLevel;
        }
        PageIndexListener listener = this.drawListener;
        if (listener == null) {
            int level = AppConfig.logLevel;
        }
        ChapterViewPool pool = ((ReaderEngine) currentView.engine).chapterPool;
        if (pool != null) {
            // Only views already in the pool get the listener, and null slots are skipped.
            ArrayList views = pool.views;
            int size = views.size();
            int i = 0;
            while (i < size) {
                Object item = views.get(i);
                i++;
                ChapterView chapterView = (ChapterView) item;
                if (chapterView != null) {
                    ((PageWebView) chapterView.webView).setOnDrawExtraListener(listener);
                }
            }
        }
        // owner is this same instance, stored in the holder by the constructor.
        BookRenderer owner = (BookRenderer) sessionHolder.u0;
        PageBitmapLoader newSession = new PageBitmapLoader();
        newSession.redrawPending = false;
        newSession.twoPage = false;
        newSession.mainHandler = new Handler(Looper.getMainLooper());
        PageHistory position = new PageHistory();
        position.capacity = 0;
        position.cursor = -1;
        newSession.position = position;
        owner.session = newSession;
        PagePresenter ownerView = owner.bookView;
        newSession.cursor = new PageCursor(ownerView);
        newSession.bookView = ownerView;
        newSession.callbackHandler = new Handler(Looper.getMainLooper());
        PageBitmapLoader current = owner.session;
        current.twoPage = owner.useTwoPage;
        current.cursor.set(0, 1);
        current.cursor.screenOffset = 0;
        current.redrawPending = true;
        owner.baseCursor = new PageCursor(owner.bookView);
        owner.cursor = new PageCursor(owner.bookView);
        owner.baseCursor.set(0, 1);
        owner.cursor.set(0, 1);
        // In non-direct mode, GL setup starts on a new thread instead of going through
        // setupGlView.
        if (glEnabled) {
            if (directMode) {
                setupGlView(context);
                return;
            }
            new Thread(new RenderTask2(this, 3)).start();
        }
    }

    /**
     * Starts loading page pageNo. Pending GL work is cleared, the listener is armed, and pageState
     * is reset to pageNo and -1. When the source has a path, it becomes the listener's scroll
     * target, which onPageShown checks; a null path leaves any earlier target in place.
     */
    public final void loadPage(int pageNo, String addr, String cfi, ContentSource loadInfo, boolean shouldScroll) {
        clearPending();
        PageEventListener listener = this.pageListener;
        listener.pending = true;
        PageHistory history = pageState;
        history.capacity = pageNo;
        history.cursor = -1;
        String path = loadInfo.path;
        if (path != null) {
            listener.index = pageNo;
            listener.extra = path;
        }
        PagePresenter view = this.bookView;
        boolean twoPage = this.useTwoPage;
        ((ReaderEngine) view.engine).load(pageNo, -1, loadInfo, cfi, addr, listener, twoPage, shouldScroll);
    }

    /**
     * Requires glView to exist. Builds a fresh GlSurfaceHolder with two page-info caches inside a
     * new glHolder. It sizes the bitmap buffer to the container, which gives zero sizes if called
     * before layout. Then it picks ES 3 or ES 2 and attaches the renderer.
     */
    public final void initGl(Context appContext, boolean visible) {
        glHolder = new SyncBox();
        int width = container.getWidth();
        int height = container.getHeight();
        bitmapBuffer.resize(width, height);
        GlOptions options = new GlOptions();
        options.translucent = true;
        SyncBox holder = glHolder;
        GLSurfaceView surfaceView = this.glView;
        SurfaceCallback callback = new SurfaceCallback(4, this, appContext, false);
        boolean direct = directMode;
        holder.getClass();
        GlSurfaceHolder renderer = new GlSurfaceHolder();
        int i = 0;
        renderer.direct = false;
        GlState state = new GlState();
        state.active = false;
        renderer.state = state;
        renderer.position = new PageHistory();
        holder.value = renderer;
        CacheGroup caches = new CacheGroup(12, false);
        Registry registry = new Registry(6);
        new ArrayList<>();
        caches.registry = registry;
        PageInfoCache primary = new PageInfoCache();
        primary.cache = new HashMap<>();
        caches.primary = primary;
        PageInfoCache secondary = new PageInfoCache();
        secondary.cache = new HashMap<>();
        caches.secondary = secondary;
        renderer.caches = caches;
        renderer.callback = callback;
        renderer.context = appContext;
        renderer.surfaceView = surfaceView;
        renderer.direct = direct;
        renderer.options = options;
        int reqGlEsVersion = ((ActivityManager) appContext.getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion;
        // 196608 is OpenGL ES 3.0, 131072 is OpenGL ES 2.0
        if (reqGlEsVersion >= 196608) {
            renderer.surfaceView.setEGLContextClientVersion(3);
            // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no
            // stencil.
            renderer.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        } else {
            // Below ES 2 no renderer is set; only visibility and z-order are applied before
            // returning.
            if (reqGlEsVersion < 131072) {
                GlSurfaceHolder target = (GlSurfaceHolder) glHolder.value;
                // i is 0, which is VISIBLE. When visible is true the surface is also put on top;
                // otherwise it is GONE.
                target.surfaceView.setVisibility(!visible ? 8 : i);
                target.surfaceView.setZOrderOnTop(visible);
                return;
            }
            renderer.surfaceView.setEGLContextClientVersion(2);
            renderer.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        }
        surfaceView.setRenderer(new GlSurfaceRenderer(renderer));
        // Mode 0 is RENDERMODE_WHEN_DIRTY, so frames are drawn only when a render is requested.
        surfaceView.setRenderMode(0);
        if (options.translucent) {
            // -3 is PixelFormat.TRANSLUCENT, which lets content under the surface show through
            // transparent pixels.
            surfaceView.getHolder().setFormat(-3);
        }
        surfaceView.setZOrderOnTop(false);
        surfaceView.setVisibility(8);
        renderer.ready = false;
        GlSurfaceHolder target = (GlSurfaceHolder) glHolder.value;
        target.surfaceView.setVisibility(!visible ? 8 : i);
        target.surfaceView.setZOrderOnTop(visible);
    }
}
