/*
 * Runs one of two deferred jobs on the string result inherited from TaskBase, chosen by kind. Kind
 * 0 applies a new FontStyle to a PageTouchController. It cancels the engine's loader, zeroes every
 * stored page count and clears the page caches, then sets the style, reloads chapter pageIndex and
 * asks for a relayout. Any other kind parses result as a page total and passes it, together with a
 * ChapterView, to a PageCache.
 */
package app.epub.render;

import java.util.LinkedHashMap;

import kr.co.belrolor.epubreader.definition.FontStyle;

import app.epub.pagemap.ChapterInfo;
import app.epub.pagemap.PageMap;
import app.epub.pagemap.ReaderEngine;
import app.reader.render.ChapterView;
import app.reader.render.ContentSource;
import app.reader.render.PageCache;
import config.AppConfig;
import app.core.TaskBase;

public final class RenderTask3 extends TaskBase {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int pageIndex;

    public RenderTask3(Object owner, Object payload, int pageIndex, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                FontStyle fontStyle = (FontStyle) payload;
                PageTouchController controller = (PageTouchController) owner;
                // For kind 0, result is reused as the source the chapter is reloaded from.
                ContentSource src = new ContentSource(this.result, 1);
                // Reset all computed layout state before re-rendering with the new font style
                ReaderEngine pageMap = (ReaderEngine) controller.pageModel.engine;
                pageMap.loader.cancel();
                PageMap progress = pageMap.pageMap;
                progress.totalPageCount = 0;
                progress.pending = false;
                ChapterInfo[] chapters = progress.pages;
                if (chapters != null) {
                    for (ChapterInfo chapter : chapters) {
                        if (chapter != null) {
                            chapter.pageCount = 0;
                        }
                    }
                }
                // When the loader holds a PageCache, that cache is reset. The engine's own entry
                // map is cleared only when the loader holds none.
                PageCache pageCache = (PageCache) pageMap.loader.pageMap;
                if (pageCache != null) {
                    pageCache.reset();
                } else {
                    LinkedHashMap entries = pageMap.cache.entries;
                    if (entries != null) {
                        entries.clear();
                    }
                }
                controller.cache.cache.clear();
                // The style is set only after every count and cache has been cleared, so the load
                // that follows starts from empty counts.
                controller.pageModel.setFontStyle(fontStyle);
                ((ReaderEngine) controller.pageModel.engine).load(this.pageIndex, -1, src, null, null, controller.renderer, controller.flag, false);
                controller.pageModel.relayout(fontStyle, -1, -1);
                break;
            default:
                int totalCount = 1;
                try {
                    // A result that is null or not a whole number falls back to a total of 1.
                    // Integer.parseInt throws NumberFormatException in both cases, and the catch
                    // swallows it.
                    totalCount = Integer.parseInt(this.result);
                } catch (Exception ex) {
                }
                int debugLevel = AppConfig.debugLevel;
                ((PageCache) owner).load((ChapterView) payload, this.pageIndex, totalCount, true);
        }
    }
}
