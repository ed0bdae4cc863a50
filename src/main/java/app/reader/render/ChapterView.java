package app.reader.render;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.epub.pagemap.ReaderEngine;
import jsbridge.ChapterListener;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import app.webview.ChapterWebView;

/**
 * One chapter on screen: its web page, the script session of that page and the selection overlay
 * drawn above it. The page's layout reports come to it and go on to the engine showing it. The
 * touches are the reader's, not the page's.
 */
public final class ChapterView extends FrameLayout implements ChapterListener {
    public final ChapterWebView webView;
    public final PlayerSession player;
    public final SelectionOverlay selectionOverlay;
    public final ReaderEngine engine;
    /** The chapter shown, -1 while the view is free. */
    public int pageIndex = -1;
    /**
     * What the chapter was loaded to show: the page (0 its last, -1 where source or target
     * points, PRELOAD none), the place in it (a path with a "#id") and an XPath.
     */
    public int requestedPage = PRELOAD;
    public ContentSource source = new ContentSource(null);
    public String target;

    /** A chapter laid out ahead, with no page to show. */
    public static final int PRELOAD = -2;

    public ChapterView(ReadONBookRenderActivity activity, ReaderEngine engine, ChapterWebView webView) {
        super(activity);
        this.engine = engine;
        this.webView = webView;
        this.player = new PlayerSession(activity, webView);
        this.selectionOverlay = new SelectionOverlay(activity);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(this.selectionOverlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.jsInterface.call(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /** The page laid the chapter out in pageCount screens; the engine goes on on the main thread. */
    @Override
    public void onLayoutUpdate(String info, int chapterIndex, int pageCount, String fixedLayout, String imgTags,
            String docWidth, String docHeight, String imgSizes) {
        this.player.handler.post(() -> this.engine.onChapterLaidOut(this, chapterIndex, pageCount));
    }
}
