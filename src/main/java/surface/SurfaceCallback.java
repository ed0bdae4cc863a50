/*
 * Connects a new page-curl controller to a renderer once its GL surface exists, and does nothing
 * unless kind is 4. It builds the controller from the renderer's surface view, session, bitmap
 * buffer, draw listener and two-page flag, and it adds a gesture handler over a swipe tracker. It
 * then marks the controller and the holder as ready and stores the controller on the renderer.
 * Finally it asks the session for a redraw and posts a render task to the main thread.
 */
package surface;

import android.os.Handler;
import android.os.Looper;

import app.epub.event.RendererEvent;
import app.epub.render.BookRenderer;
import app.epub.render.GestureHandler;
import app.epub.render.RenderTask;
import app.epub.view.GlSurfaceHolder;
import app.render.curl.PageCurlController;

import pageflip.SwipeTracker;

/**
 * Runs when the GL surface of a renderer is created (GL thread). Kind 4: target is a
 * BookRenderer; make its page-turn controller and hand the gesture setup to the main thread.
 */
public final class SurfaceCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SurfaceCallback(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind != 4) {
            return;
        }
        BookRenderer renderer = (BookRenderer) target;
        GlSurfaceHolder holder = (GlSurfaceHolder) renderer.glHolder.value;
        PageCurlController controller = new PageCurlController();
        controller.glView = holder.surfaceView;
        controller.bitmapLoader = renderer.session;
        controller.pageBitmap = renderer.bitmapBuffer;
        controller.scrollListener = renderer.drawListener;
        controller.doublePage = renderer.useTwoPage;
        controller.touchInput.gestureListener = new GestureHandler(1, new SwipeTracker(controller));
        controller.ready = true;
        holder.position.items = controller;
        holder.ready = true;
        renderer.glController = controller;
        // The session can be null here; the redraw is only flagged when one exists.
        if (renderer.session != null) {
            renderer.session.redrawPending = true;
        }
        // The task is posted rather than run here because run executes on the GL thread.
        new Handler(Looper.getMainLooper()).post(new RenderTask(3, new RendererEvent(renderer)));
    }
}
