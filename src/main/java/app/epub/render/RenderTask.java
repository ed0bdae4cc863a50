/*
 * Runs one of several small jobs selected by the `kind` fixed at construction, casting `payload`
 * in each branch to the object that job needs. Some kinds chain: kind 2 wraps itself in a kind 1
 * task and either queues it on the GL controller or retries after a second, and kind 1 reaches the
 * RenderTask2 through that wrapper to reset the curl layout. Kind 10 posts a kind 4 task that
 * invalidates the content view, and kind 8 moves a search on to the next chapter or finishes it.
 * Kinds 0 to 4 and 8 swallow exceptions; kinds 5, 6, 7, 9 and 10 let them propagate.
 */
package app.epub.render;

import android.content.Context;
import android.opengl.GLES20;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.epub.anim.TurnAnimation;
import app.epub.curl.PageProvider;
import app.epub.event.RendererEvent;
import app.epub.layout.PageLayout;
import app.epub.loader.ReaderTask;
import app.epub.pagemap.ReaderEngine;
import app.epub.view.GlSurfaceHolder;
import app.render.curl.PageCurlController;
import app.viewer.callbacks.BackgroundTask;

import config.AppConfig;

import java.util.Objects;

import kr.co.belrolor.epubreader.definition.FontStyle;

import search.PageOrder;
import search.SearchCallback;
import search.SearchView;

import tasks.ArgumentTask;

public final class RenderTask implements Runnable {
    public final int kind;
    /**
     * Null when built with the one-argument constructor; each kind casts it to a different type.
     */
    public Object payload;

    public RenderTask(int kind) {
        this.kind = kind;
    }

    public RenderTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    BookRenderer renderer = ((BookRenderController) this.payload).pagedRenderer;
                    int logLevel = AppConfig.logLevel;
                    // Nothing is posted once the renderer is attached.
                    if (!renderer.attached) {
                        renderer.postHandler.post(new RenderTask2(renderer, 1));
                    }
                } catch (Exception exception) {}
                return;
            }
            case 1: {
                // The payload is the kind 2 task that created this one, whose own payload is the
                // RenderTask2, hence the double unwrap.
                RenderTask2 task = (RenderTask2) ((RenderTask) this.payload).payload;
                try {
                    GLES20.glViewport(0, 0, 1, 1);
                    int pageWidth = task.owner.bookView.getPageWidth();
                    int pageHeight = task.owner.bookView.getPageHeight();
                    int logLevel = AppConfig.logLevel;
                    PageCurlController curlRenderer = task.owner.glController;
                    PageProvider pages = curlRenderer.pages;
                    // The index reset and layout resize sit between beginUpdate and endUpdate; the
                    // page cache is cleared only after endUpdate.
                    pages.beginUpdate();
                    curlRenderer.currentIndex = 0;
                    PageLayout layout = curlRenderer.layout;
                    layout.viewport.resize(pageWidth, pageHeight);
                    layout.viewport.offset = 0;
                    layout.changed = true;
                    pages.endUpdate();
                    curlRenderer.pageCache.clear();
                    task.owner.glController.touchInput.animation.setSpeed(3.0F);
                    BookRenderer owner = task.owner;
                    PageCurlController ownerRenderer = owner.glController;
                    // Clearing `minimized` lets PageHistory.drawFrame switch from the 1x1 viewport
                    // to the margin-sized one.
                    ownerRenderer.doublePage = owner.useTwoPage;
                    ownerRenderer.minimized = false;
                } catch (Exception exception) {}
                return;
            }
            case 2: {
                BookRenderer owner = ((RenderTask2) this.payload).owner;
                try {
                    Objects.toString(owner.glController);
                    int logLevel = AppConfig.logLevel;
                    // The new task keeps a reference to this one so kind 1 can reach the same
                    // RenderTask2.
                    RenderTask task = new RenderTask(1, this);
                    PageCurlController curlRenderer = owner.glController;
                    if (curlRenderer == null) {
                        // the GL renderer is not ready yet, retry later
                        owner.postHandler.postDelayed(new DelayedRenderTask(this, task), 1000L);
                    } else {
                        curlRenderer.queueEvent(task);
                    }
                } catch (Exception exception) {}
                return;
            }
            case 3: {
                try {
                    BookRenderer renderer = (BookRenderer) ((RendererEvent) this.payload).source;
                    PageCurlController curlRenderer = renderer.glController;
                    Context context = renderer.context;
                    GestureHandler gestureListener = curlRenderer.touchInput.gestureListener;
                    // Replaces any earlier detector with one built from the renderer's context
                    // that feeds the controller's gesture listener.
                    curlRenderer.gestureDetector = new GestureDetector(context, gestureListener);
                } catch (Exception exception) {}
                return;
            }
            case 4: {
                try {
                    BookRenderer renderer = (BookRenderer) ((PageEventListener) this.payload).target;
                    View contentView = ((ReaderEngine) renderer.bookView.engine).contentView;
                    // A missing content view is skipped rather than treated as an error.
                    if (contentView != null) {
                        contentView.invalidate();
                    }
                } catch (Exception exception) {}
                return;
            }
            case 5: {
                // payload: an ArgumentTask with the BookRenderer as target and the FontStyle as arg.
                ArgumentTask task = (ArgumentTask) this.payload;
                BookRenderer renderer = (BookRenderer) task.target;
                // If `applyFontStyle` throws, `pendingCallback` stays set.
                renderer.bookView.applyFontStyle((FontStyle) task.arg, renderer.currentChapter(), renderer.currentPage());
                // Reached only when applyFontStyle returns normally; this branch has no try/catch.
                renderer.pendingCallback = null;
                return;
            }
            case 6: {
                // Same payload shape as kinds 4 and 10: a PageEventListener whose target is the
                // BookRenderer; a failed cast or null holder propagates.
                GlSurfaceHolder holder = (GlSurfaceHolder) ((BookRenderer) ((PageEventListener) this.payload).target).glHolder.value;
                holder.surfaceView.setVisibility(0);
                holder.surfaceView.setZOrderOnTop(true);
                return;
            }
            case 7: {
                int logLevel = AppConfig.logLevel;
                PageCurlController controller = (PageCurlController) ((TurnAnimation) this.payload).controller;
                // The action runs at most once: it is cleared afterwards, though an exception from
                // it leaves it set.
                Runnable pendingAction = controller.pendingAction;
                if (pendingAction != null) {
                    pendingAction.run();
                }
                controller.pendingAction = null;
                return;
            }
            case 8: {
                PageOrder task = (PageOrder) this.payload;
                try {
                    int count = ((SearchCallback) task.callback).searchView.chapterList.getChapterCount();
                    int logLevel = AppConfig.logLevel;
                    // Example with 12 chapters: order index 10 gives next 11, so a BackgroundTask
                    // starts; index 11 gives 12, so ReaderTask kind 1 is posted if a load listener
                    // is set.
                    int next = task.orderIndex + 1;
                    if (next >= count) {
                        SearchView activity = ((SearchCallback) task.callback).searchView;
                        if (activity.loadListener != null) {
                            activity.handler.post(new ReaderTask(activity, 1));
                        }
                    } else {
                        // Each step starts a fresh Thread, passing this task along with the next
                        // index.
                        BackgroundTask backgroundTask = new BackgroundTask(next, 5, this);
                        new Thread(backgroundTask).start();
                    }
                } catch (Exception exception) {}
                return;
            }
            case 9: {
                // Clicks the end icon, then jumps its drawables to their current state so no state
                // animation plays; a layout without that icon yields null here and the click
                // throws.
                View view = ((TextInputLayout) this.payload).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 10: {
                PageEventListener listener = ((BookRenderer) this.payload).pageListener;
                // The invalidation is posted to the target renderer's handler as a kind 4 task
                // instead of running inline.
                if (listener != null) {
                    int logLevel = AppConfig.logLevel;
                    ((BookRenderer) listener.target).postHandler.post(new RenderTask(4, listener));
                }
                return;
            }
            // Kinds 11 to 28 and the default kind were library code R8 merged into this
            // class (RecyclerView, StaggeredGridLayoutManager, media3, ViewPager,
            // Glide, Firebase); the libraries run their own.
            default:
                return;
        }
    }
}
