/*
 * Hands chapter markup to the web view held by a CountingView, taking the file base and chapter
 * index from that view's current PageRequest, which must be set before text arrives; null text is
 * ignored.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import app.reader.PageListener;
import app.webview.ChapterWebView;

import request.PageRequest;

/** Puts the markup of a chapter load into the web view of a counting view. */
public final class CountingLoadListener implements PageListener {
    public final CountingView countingView;

    public CountingLoadListener(CountingView countingView) {
        this.countingView = countingView;
    }

    @Override
    public void onTextLoaded(String text) {
        if (text == null) {
            return;
        }
        ChapterWebView webView = (ChapterWebView) countingView.view;
        String path = ((PageRequest) countingView.request).path;
        webView.baseUrl = path != null ? "file://" + path : null;
        webView.setCurrentChapterIndex(((PageRequest) countingView.request).position.chapter);
        webView.loadContent(text);
    }
}
