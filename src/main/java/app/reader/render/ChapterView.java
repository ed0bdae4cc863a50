package app.reader.render;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import app.webview.ChapterWebView;

/**
 * One chapter on screen: its web page, the script session of that page and the selection overlay
 * drawn above it.
 */
public final class ChapterView extends FrameLayout {
    public final ChapterWebView webView;
    public final PlayerSession player;
    public final SelectionOverlay selectionOverlay;
    /** The chapter shown, -1 while the view is free. */
    public int pageIndex = -1;

    public ChapterView(ReadONBookRenderActivity activity, ChapterWebView webView) {
        super(activity);
        this.webView = webView;
        this.player = new PlayerSession(activity, webView);
        this.selectionOverlay = new SelectionOverlay(activity);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(this.selectionOverlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
