package app.epub.pagemap;

import android.view.View;
import android.widget.ListView;

import app.reader.ChapterLoader;
import app.reader.render.ChapterView;
import app.reader.render.ChapterViewPool;
import app.reader.render.ContentSource;
import app.readerview.PageRenderer;
import app.viewer.events.ViewerListener;
import app.webview.ChapterWebView;

import render.PageState;

import request.PageRequest;

/**
 * Scroll-mode book engine: the chapters one below the other in a list (bookView), each shown by
 * a chapter view of chapterPool. Page sizes come from the chapter scripts into pageMap.
 */
public final class ReaderEngine {
    public View contentView;
    public ListView bookView;
    public final PageScroller scroller = new PageScroller(this);
    public final PageState pageState = new PageState();
    public final PageMap pageMap = new PageMap();
    public final MeasureCache cache = new MeasureCache();
    public ChapterViewPool chapterPool;
    public ChapterLoader loader;
    public PageRenderer pageRenderer;
    public MetadataSink metadataSink;
    public float dpi = 1.0f;
    /** 3 once a requested position was reached. */
    public int state;
    public int currentIndex;
    public int visibleCount;
    public int lastScrollIndex;
    /** The chapter the last asked-for scroll position (an XPath) was asked of. */
    public int scrollRequestChapter;
    public boolean pendingEndCheck;
    /** Text style the chapters are laid out with. */
    public kr.co.belrolor.epubreader.definition.FontStyle fontStyle;
    /** Main-thread handler for work that script answers start. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Takes a new text style: page sizes are measured anew, then chapter and page are shown. */
    public void applyFontStyle(kr.co.belrolor.epubreader.definition.FontStyle style, int chapter, int page) {
        fontStyle = style;
        cache.entries.clear();
        if (pageMap.pages != null) {
            java.util.Arrays.fill(pageMap.pages, null);
        }
        pageMap.totalPageCount = 0;
        load(Math.max(chapter, 0), page, null, null, null, scroller.listener, false, false);
    }

    /** Book page number of page (1-based) of chapter; chapters not laid out yet count 0 pages. */
    public int pageNumber(int chapter, int page) {
        int number = 0;
        for (int i = 0; i < chapter; i++) {
            number += Math.max(0, pageMap.getPageSize(i));
        }
        return number + page;
    }

    public ChapterView currentChapterView() {
        return chapterPool != null ? chapterPool.findView(currentIndex) : null;
    }

    /** Scrolls the list so that chapter index is offset px above the top of the view. */
    public void showPage(int index, int offset, String fragment, boolean scroll, boolean notify) {
        currentIndex = index;
        if (bookView != null) {
            bookView.setSelectionFromTop(index, -offset);
        }
    }

    /**
     * Opens chapter chapter at page (-1: where source points, else the first page). The chapter
     * file is loaded into its view when the view exists; listener hears about the content and
     * the page.
     */
    public void load(int chapter, int page, ContentSource source, String cfi, String addr, ViewerListener listener,
            boolean twoPage, boolean scroll) {
        scroller.listener = listener;
        currentIndex = chapter;
        if (bookView != null && !scroll) {
            bookView.setSelection(chapter);
        }
        ContentSource content = source != null ? source : new ContentSource(null);
        int shownPage = page < 1 ? 1 : page;
        if (listener != null && content.path != null) {
            listener.onScrollTargetSet(chapter, content.path, cfi);
        }
        ChapterView view = currentChapterView();
        String path = pageState.chapters != null ? pageState.chapters.getChapterPath(chapter) : null;
        if (view == null || path == null || loader == null) {
            state = 3;
            if (listener != null) {
                listener.onContentLoaded(chapter, shownPage, content);
                listener.onPageReady(chapter, shownPage);
            }
            return;
        }
        ChapterWebView webView = (ChapterWebView) view.webView;
        PageRequest request = new PageRequest();
        request.position.set(chapter, shownPage);
        loader.load(chapter, path, request, text -> {
            if (text != null) {
                webView.baseUrl = "file://" + path;
                webView.setCurrentChapterIndex(chapter);
                webView.loadContent(text);
            }
            state = 3;
            if (listener != null) {
                listener.onContentLoaded(chapter, shownPage, content);
                listener.onPageReady(chapter, shownPage);
            }
        }, null, true, null, false);
    }
}
