/*
 * Receives layout and jump requests for a ReaderEngine. onLayoutUpdate refreshes the engine's dpi
 * from a JSON string, stores a changed page count in both the engine's PageMap and the renderer's
 * counter map, and passes metadata to a background MetadataUpdateTask. jumpToPage moves the engine
 * and its scroller to a chapter and pixel offset.
 */
package app.epub.pagemap;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import jsbridge.ChapterListener;

import config.AppConfig;

import render.PageState;

import webview.WebViewCallbacks;

public final class ReaderCallbacks implements WebViewCallbacks, ChapterListener {
    public final ReaderEngine owner;

    public ReaderCallbacks(ReaderEngine readerEngine) {
        this.owner = readerEngine;
    }

    public void jumpToPage(int pageIndex, int offset, String fragment, boolean scroll) {
        ReaderEngine engine = this.owner;
        View contentView = engine.contentView;
        if (contentView != null && contentView.getHeight() > 0 && engine.scroller != null) {
            // Converts the pixel offset into a 1-based page by view height. Example: offset 1500
            // with height 600 gives 1500/600 + 1 = 3.
            int pageNo = (offset / engine.contentView.getHeight()) + 1;
            PageState pageState = engine.pageState;
            if (pageState != null) {
                BookChapters chapters = pageState.chapters;
                if (chapters != null) {
                    chapters.startPage = pageIndex;
                    chapters.pageOffset = pageNo;
                }
            }
            engine.showPage(pageIndex, offset, fragment, scroll, true);
            int marker = AppConfig.marker;
            engine.scroller.scrollToPage(pageIndex, pageNo, true);
        }
        // State 3 is set even when the view has no height or no scroller and nothing was moved.
        engine.state = 3;
    }

    @Override
    public void onLayoutUpdate(String dpiJson, int pageIndex, int pageCount, String title, String fontSize, String color, String fontName, String fontSizeName) {
        int marker = AppConfig.marker;
        ReaderEngine owner = this.owner;
        if (!TextUtils.isEmpty(dpiJson)) {
            try {
                // Reads the dpi key as a string and parses it. Bad JSON, a missing key or a
                // non-number leaves dpi as it was.
                float dpi = Float.parseFloat(new JSONObject(dpiJson).getString("dpi"));
                if (owner.dpi != dpi) {
                    owner.dpi = dpi;
                }
            } catch (Exception e) {
            }
        }
        marker = AppConfig.marker;
        PageMap pageMap = owner.pageMap;
        // Only a positive count that differs from getPageSize triggers the update. With
        // doubledHeight off, a repeat of the same count does nothing.
        if (pageMap.getPageSize(pageIndex) != pageCount && pageCount > 0) {
            pageMap.setPageSize(pageIndex, pageCount);
            pageMap.calcTotalPages2();
            // The renderer's page counter holds its own PageMap, so it gets the same size before
            // onPageSizeChanged and finishUpdate run.
            owner.pageRenderer.getPageCounter().pageMap.setPageSize(pageIndex, pageCount);
            owner.pageRenderer.onPageSizeChanged(pageIndex, pageCount);
            owner.pageRenderer.finishUpdate();
        }
        if (owner.metadataSink != null) {
            new Thread(new MetadataUpdateTask(this, pageIndex, pageCount, title, fontSize, color, fontName, fontSizeName)).start();
        }
    }
}
