/*
 * Loads one page's text on whichever thread calls load and hands the result back through the
 * owning ChapterLoader's handler. It first skips pages outside the window around the current page.
 * It then tries the owner's page cache and, on a miss, renders the page. Either result is posted
 * at the front of the handler queue as a ListenerNotifier, while any exception is posted at the
 * back as a TaskRunnable. request must be set before load, because it is dereferenced without a
 * check.
 */
package app.reader;

import android.os.Handler;

import app.reader.render.PageCache;
import app.reader.render.PageContents;

import config.AppConfig;

import java.util.HashMap;
import java.util.Objects;

import request.PageRequest;

import dispatch.TaskRunnable;

public final class PageLoader {
    /**
     * Page number used for the window check, the cache lookup and rendering.
     */
    public int index;
    public PageListener listener;
    public final ChapterLoader owner;
    /**
     * When null, no rendering happens and a cache miss delivers null.
     */
    public String query;
    public PageRequest request;
    public String key;
    public final boolean cacheable;

    public PageLoader(ChapterLoader chapterLoader, boolean cacheable) {
        this.owner = chapterLoader;
        this.cacheable = cacheable;
        this.key = null;
    }

    public final void load() {
        ChapterLoader chapterLoader = this.owner;
        try {
            // With no listener, nothing is loaded or posted.
            if (this.listener != null) {
                PageContents pages = (PageContents) chapterLoader.pages;
                if (pages != null) {
                    Objects.toString(pages.pageAt(this.index));
                    ((PageContents) chapterLoader.pages).ensurePage(this.index, false);
                    int level = AppConfig.logLevel;
                    PageContents pageContents = (PageContents) chapterLoader.pages;
                    int current = pageContents.currentIndex;
                    // Example: with current page 5, indexes 4 to 6 pass and index 7 returns here.
                    // Inside the window, a page that already exists returns only when ensurePage
                    // reports true.
                    int index = this.index;
                    // only the current page and its neighbours go on
                    if (current - 1 > index || index > current + 1 || pageContents.pageAt(index) != null && ((PageContents) chapterLoader.pages).ensurePage(this.index, false)) {
                        return;
                    }
                }
                int pageIndex = this.index;
                PageRequest pageRequest = this.request;
                String str;
                // This request combination skips the cache lookup, so such pages always go through
                // rendering.
                if (pageRequest.settings.cacheDisabled && pageRequest.source.kind == 1) {
                    str = null;
                } else {
                    PageCache pageCache = (PageCache) chapterLoader.pageMap;
                    HashMap entries = (HashMap) pageCache.entries;
                    // A hit also records this index as the cache's lastIndex.
                    if (entries.get(pageIndex) != null) {
                        pageCache.lastIndex = pageIndex;
                    }
                    str = (String) entries.get(pageIndex);
                }
                // Posting at the front of the queue delivers the text before other pending
                // messages on that handler.
                if (str != null) {
                    ((Handler) chapterLoader.handler).postAtFrontOfQueue(new ListenerNotifier(this, str, 0));
                } else {
                    int requestIndex = this.index;
                    String query = this.query;
                    int level = AppConfig.logLevel;
                    String rendered = str;
                    // Without a query, rendered stays null and the listener receives null.
                    if (query != null) {
                        rendered = chapterLoader.render(requestIndex, query, chapterLoader.enabled, this.request, this.key, this.cacheable);
                    }
                    ((Handler) chapterLoader.handler).postAtFrontOfQueue(new ListenerNotifier(this, rendered, 1));
                }
            }
        } catch (Exception e) {
            // Failures are reported through the handler instead of being thrown to the caller.
            e.getMessage();
            int level = AppConfig.logLevel;
            ((Handler) chapterLoader.handler).post(new TaskRunnable(26, this, e, false));
        }
    }
}
