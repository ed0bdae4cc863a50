package app.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.core.TaskBase;
import app.epub.pagemap.ChapterInfo;
import app.epub.pagemap.ReaderEngine;
import app.reader.render.ChapterView;
import app.reader.render.ContentSource;
import app.reader.render.PageWebView;
import app.render.page.PageRenderListener;
import app.viewer.events.ViewerListener;
import app.webview.ChapterWebView;

import kr.co.belrolor.epubreader.definition.FontStyle;

/**
 * The book as the paged renderers see it: chapters of known page counts on top of the engine
 * (a ReaderEngine). Page numbers count from 1 over the whole book; page 0 in a chapter means
 * its last page.
 */
public final class PagePresenter {
    public Object engine;
    public FontStyle fontStyle;

    private ReaderEngine reader() {
        return (ReaderEngine) engine;
    }

    public int getChapterCount() {
        return Math.max(0, reader().pageMap.getPageCount());
    }

    /** Screens of the chapter (two pages each in two-page mode); -1 while it is not laid out. */
    public int getPageCount(int chapter) {
        ChapterInfo info = reader().pageMap.getPage(chapter);
        return info == null || info.pageCount <= 0 ? -1 : info.pageCount;
    }

    public int defaultChapter() {
        return 0;
    }

    public void setFontStyle(FontStyle style) {
        this.fontStyle = style;
    }

    /** Takes a new text style and shows chapter and page laid out with it. */
    public void applyFontStyle(FontStyle style, int chapter, int page) {
        setFontStyle(style);
        display(Math.max(chapter, 0), page, null, false);
    }

    /** Takes style for the chapters laid out from now on; chapter -1 keeps the place shown. */
    public void relayout(FontStyle style, int chapter, int page) {
        setFontStyle(style);
        reader().fontStyle = style;
        if (chapter >= 0) {
            display(chapter, page, null, false);
        }
    }

    public int currentState() {
        return reader().state;
    }

    /** State 3: the engine reached the place it was asked to show. */
    public boolean isReady(int state) {
        return state == 3;
    }

    public int pageNumber(int chapter, int page) {
        return reader().pageNumber(chapter, page == 0 ? Math.max(0, getPageCount(chapter)) : page);
    }

    /** The chapter holding book page pageNumber, or -1 past the known pages. */
    public int chapterOf(int pageNumber) {
        int before = 0;
        for (int i = 0; i < getChapterCount(); i++) {
            int count = Math.max(0, reader().pageMap.getPageSize(i));
            if (pageNumber <= before + count) {
                return i;
            }
            before += count;
        }
        return -1;
    }

    /** Book pages a screen shows: two in two-page mode. */
    public int pagesPerScreen() {
        return reader().pageMap.doubledHeight ? 2 : 1;
    }

    /** The screen of its chapter book page pageNumber is on. */
    public int pageOf(int pageNumber) {
        int chapter = chapterOf(pageNumber);
        if (chapter == -1) {
            return -1;
        }
        int inChapter = pageNumber - pageNumber(chapter, 1) + 1;
        return reader().pageMap.doubledHeight ? (inChapter + 1) / 2 : inChapter;
    }

    public int getPageWidth() {
        return reader().contentView != null ? reader().contentView.getWidth() : 0;
    }

    public int getPageHeight() {
        return reader().contentView != null ? reader().contentView.getHeight() : 0;
    }

    public void display(int chapter, int page, ViewerListener listener, boolean twoPage) {
        reader().load(chapter, page, new ContentSource(null), null, null, listener, twoPage, false);
    }

    public void moveTo(int chapter, int page, PageRenderListener listener, boolean twoPage) {
        display(chapter, page, listener, twoPage);
    }

    /** Shows the page, then hands callback the saved position of that page. */
    public void moveTo(int chapter, int page, boolean twoPage, TaskBase callback) {
        display(chapter, page, null, twoPage);
        query(chapter, page, twoPage, callback);
    }

    /** Asks the chapter's script for the position (an XPath) of page; null when not shown. */
    public void query(int chapter, int page, boolean twoPage, TaskBase callback) {
        ChapterView view = reader().chapterPool != null ? reader().chapterPool.findView(chapter) : null;
        if (view == null) {
            callback.result = null;
            callback.run();
            return;
        }
        ((ChapterWebView) view.webView).evaluateJavascript("Eywa.onGetCurrentScrollXPath(" + page + ")", value -> {
            callback.result = value;
            callback.run();
        });
    }

    /** Draws page of chapter into bitmap; false when the chapter has no laid-out view or nothing was drawn. */
    public boolean loadInto(int chapter, int page, Bitmap bitmap) {
        ChapterView view = reader().chapterPool != null ? reader().chapterPool.findView(chapter) : null;
        return view != null && ((PageWebView) view.webView).state == 2
                && ((PageWebView) view.webView).drawChapterPage(new Canvas(bitmap), page);
    }
}
