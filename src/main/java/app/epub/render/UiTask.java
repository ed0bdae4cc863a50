/*
 * Runs one small step chosen by kind, with each constructor fixing kind and filling the fields its
 * branch casts back. Kind 0 hands a render task to the page-curl view, retrying while it is
 * missing; kind 1 loads pending content into a touch renderer and empties the pending slot; kind 2
 * loads a chapter by href through the listener owner's chapter loader; kind 4 applies a typeface;
 * any other kind moves a touch renderer to a page.
 */
package app.epub.render;

import app.presenter.PendingLoad;

import app.reader.render.ContentSource;
import app.webview.ChapterWebView;

import app.epub.pagemap.ReaderCommandTask;
import app.epub.pagemap.ReaderEngine;

import app.presenter.PagePresenter;

import app.render.curl.PageCurlController;
import app.render.page.PageRenderListener;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;



import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountListener;

/**
 * {@link Runnable} posted to the UI thread; {@link #kind} selects the work and
 * {@link #target}, {@link #arg} and {@link #index} carry its inputs.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    /**
     * Not final because kind 0 uses it as its retry counter.
     */
    public int index;

    /**
     * Kinds 0, 1, 2 and 4 have their own branches; any other kind, 3 included, reaches the default
     * branch and needs a PageTouchController target and ChapterWebView arg.
     */
    public UiTask(Object target, View arg, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.index = index;
    }

    public UiTask(PendingLoad pageMap, int page, ContentSource contentSource) {
        this.kind = 1;
        this.target = pageMap;
        this.index = page;
        this.arg = contentSource;
    }

    /**
     * The typeface goes in target, the text view in arg and the style in index.
     */
    public UiTask(TextView textView, Typeface typeface, int style) {
        this.kind = 4;
        this.arg = textView;
        this.target = typeface;
        this.index = style;
    }

    public UiTask(PageCountListener pageCounter,
            ChapterDefinition itemChapterDefinition, int index) {
        this.kind = 2;
        this.target = pageCounter;
        this.arg = itemChapterDefinition;
        this.index = index;
    }

    /**
     * index starts at 0 as the retry count.
     */
    public UiTask(RenderTask textRenderParams, RenderTask taskBase) {
        this.kind = 0;
        this.target = textRenderParams;
        this.arg = taskBase;
        this.index = 0;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object target = this.target;
        final Object arg = this.arg;
        switch (kind) {
            case 0: {
                // Retries up to three times while the page-curl view is not created yet.
                final BookRenderer bookRenderer = ((RenderTask2) ((RenderTask) target).payload).owner;
                final PageCurlController curlController = bookRenderer.glController;
                if (curlController != null) {
                    curlController.queueEvent((RenderTask) arg);
                } else if (++this.index < 3) {
                    bookRenderer.postHandler.postDelayed(this, 1000L);
                }
                return;
            }
            case 1: {
                final PendingLoad pageMap = (PendingLoad) target;
                final PageTouchController pageTouchController = (PageTouchController) pageMap.owner;
                final PagePresenter presenter = pageTouchController.pageModel;
                final int page = this.index;
                final ContentSource contentSource = (ContentSource) arg;
                final PageRenderListener renderer = pageTouchController.renderer;
                final boolean flag = pageTouchController.flag;
                ((ReaderEngine) presenter.engine).load(page, -1, contentSource, null, null, renderer, flag, false);
                // The pending fields are cleared only after load returns. -1 and null mean
                // nothing is waiting.
                pageMap.pendingPage = -1;
                pageMap.pendingSource = null;
                pageMap.pendingOptions = null;
                return;
            }
            case 2:
                ((PageCountListener) target).owner.chapterLoader
                        .load(((ChapterDefinition) arg).href, new ReaderCommandTask(2, this));
                return;
            // Kind 3 (material BottomSheetBehavior's settle runnable) was library code R8 merged in.
            case 4:
                ((TextView) arg).setTypeface((Typeface) target, this.index);
                return;
            default: {
                // Moves a touch renderer to page index of the chapter shown in the arg web view.
                final PageTouchController controller = (PageTouchController) target;
                // The chapter comes from the web view and the page index from index.
                controller.pageModel.moveTo(((ChapterWebView) arg).chapterIndex, this.index, controller.renderer, true);
                return;
            }
        }
    }
}
