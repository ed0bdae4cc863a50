/*
 * ChapterWebView whose init adds console logging and a kind 0 PagecountWebViewClient, which
 * notifies script after each load and routes requests through interceptRequest.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.content.Context;

import app.readerview.PageRenderer;

import app.webview.ChapterWebView;

public final class PagecountWebView extends ChapterWebView {
    public PagecountWebView(Context context, PageRenderer controller) {
        super(context, controller);
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        setWebChromeClient(new ConsoleLogChromeClient());
        setWebViewClient(new PagecountWebViewClient(this, 0));
    }
}
