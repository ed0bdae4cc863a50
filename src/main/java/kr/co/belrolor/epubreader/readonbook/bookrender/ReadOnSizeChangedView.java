/*
 * Custom view that forwards real size changes into the reading activity and the paged renderer. A
 * change is handled only when a listener is set and the width or height differs from before. Each
 * handled change refreshes the overlay, clears the text selection and, depending on whether the
 * book is ready, may trigger onPageReady. In renderer mode 1, the new width and height are also
 * copied into the renderer's page state and the GL controller's last position. If that controller
 * does not exist yet, a RenderTask2 retry is scheduled instead.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.BuildConstants;

import config.AppConfig;

import app.readerview.BookController;

import app.render.curl.LastPosition;
import app.render.curl.PageCurlController;

import app.fontsetting.BookRenderHolder;
import listener.OnSizedListener;

import app.epub.render.BookRenderController;
import app.epub.render.BookRenderer;
import app.epub.render.RenderTask2;

public class ReadOnSizeChangedView extends View {
    /**
     * Null until setOnSizedListener is called; while it is null, onSizeChanged does nothing beyond
     * the base View handling.
     */
    public OnSizedListener sizedListener;

    public ReadOnSizeChangedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.sizedListener = null;
    }

    public void setOnSizedListener(OnSizedListener l) {
        this.sizedListener = l;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Returns early when the size is unchanged, e.g. 1080x1920 reported again as 1080x1920.
        if (sizedListener == null || (w == oldw && h == oldh)) return;
        // The cast requires the listener to be a BookRenderHolder, since the activity is reached
        // through its holder.
        BookRenderHolder holder = (BookRenderHolder) sizedListener;
        int buildVal = BuildConstants.logLevel;
        ReadONBookRenderActivity reader = holder.activity;
        // Overlay refresh and selection clearing run for every real size change, before any
        // relayout is decided.
        reader.overlayHelper.refresh(true);
        reader.clearSelection();
        boolean changed = reader.configChanged;
        boolean ready = reader.bookReady;
        // When the book is not ready, the only case handled is an exact width/height swap, e.g.
        // 1080x1920 to 1920x1080, which calls onPageReady with -1, -1 instead of the size.
        if (ready) {
            // Both dimensions must change, e.g. 1080x1920 to 1920x1080 qualifies but 1080x1920 to
            // 1080x1200 does not, unless configChanged is set. The flag is cleared afterwards, so
            // one pending config change forces only one relayout.
            if ((oldw != w && oldh != h) || changed) {
                ReadONBookRenderActivity.onPageReady(reader, ready, w, h);
            }
            reader.configChanged = false;
        } else if (w == oldh && h == oldw) {
            // Rotated by exactly 90 degrees
            ReadONBookRenderActivity.onPageReady(reader, ready, -1, -1);
        }
        BookController bc = reader.bookController;
        if (bc == null) {
            // A missing bookController raises Kotlin's uninitialized-property exception naming
            // "bookCtrl"; the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
            throw null;
        }
        BookRenderController brc = bc.renderer;
        // Only mode 1 keeps the view size: pageState gets width as cursor and height as capacity.
        if (brc.mode == 1) {
            BookRenderer pr = brc.pagedRenderer;
            pr.pageState.cursor = w;
            pr.pageState.capacity = h;
            PageCurlController gc = pr.glController;
            if (gc == null) {
                // Not ready yet; retry later
                pr.rendererTask = new RenderTask2(pr, 2);
                pr.container.postDelayed(pr.rendererTask, 500L);
                // Returning here leaves lastPosition untouched until the delayed task runs.
                return;
            }
            int buildVal2 = AppConfig.logLevel;
            LastPosition coord = gc.lastPosition;
            coord.getClass();
            // Width goes into lastPage and height into lastIndex.
            coord.lastPage = w;
            coord.lastIndex = h;
        }
    }
}
