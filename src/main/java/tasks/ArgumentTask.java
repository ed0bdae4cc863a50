package tasks;

import android.content.Context;
import android.opengl.GLSurfaceView;

import app.epub.render.BookRenderer;

/**
 * A renderer step with one argument, chosen by kind; target is a BookRenderer.
 * 4: a style reload is done, so stop posting this callback and refresh the page-turn view.
 * 5: set up GL on the surface view (arg: the context).
 * 6: create the hidden surface view, then run arg (a kind 5 task).
 */
public final class ArgumentTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ArgumentTask(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        BookRenderer renderer = (BookRenderer) target;
        switch (kind) {
            case 4:
                renderer.pendingCallback = null;
                BookRenderer.scrollTo(renderer, renderer.currentChapter(), renderer.currentPage());
                return;
            case 5:
                renderer.initGl((Context) arg, false);
                return;
            case 6: {
                GLSurfaceView view = new GLSurfaceView(renderer.context);
                view.setBackgroundColor(0);
                view.setFocusable(false);
                view.setVisibility(8);
                renderer.glView = view;
                renderer.container.addView(view, -1, -1);
                view.bringToFront();
                ((Runnable) arg).run();
                return;
            }
            default:
        }
    }
}
