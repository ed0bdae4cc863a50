/*
 * WebViewClient shared by three owners, chosen by kind: 0 PagecountWebView, 1 SearchResultDialog,
 * 2 PageWebView, which onPageFinished also assumes for any other kind. Each method casts owner for
 * its kind, so kind and owner type must match. After a load, kind 0 tells script the chapter
 * rendered, kind 1 shows the dialog's book view, and kind 2 either reloads once or sends two
 * script notifications. Kinds 0 and 2 let the owner supply resource responses. For link clicks,
 * kind 1 loads the link in the same view and kind 2 blocks navigation.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import config.AppConfig;

import app.reader.render.PageWebView;

import app.search.SearchResultDialog;

public final class PagecountWebViewClient extends WebViewClient {
    /**
     * Selects the branch in every callback; it is fixed at construction.
     */
    public final int kind;
    public final KeyEvent.Callback owner;

    public PagecountWebViewClient(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        owner = view;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: {
                super.onPageFinished(view, url);
                PagecountWebView wv = (PagecountWebView) owner;
                // The script result is ignored because no callback is given.
                wv.evaluateJavascript("Eywa.onChapterRendered()", null);
                return;
            }
            case 1: {
                SearchResultDialog dialog = (SearchResultDialog) owner;
                View bookWebView = dialog.bookWebView;
                // The book view is shown only after its page has loaded.
                if (bookWebView != null) bookWebView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
                return;
            }
            default: {
                super.onPageFinished(view, url);
                PageWebView wv = (PageWebView) owner;
                // A page flagged hasTable is reloaded, and the flag is cleared, so the finish of
                // the following load takes the notifying branch.
                if (wv.hasTable) {
                    int buildVal = AppConfig.logLevel;
                    view.reload();
                    wv.hasTable = false;
                } else {
                    wv.evaluateJavascript("Eywa.onChapterRendered()", null);
                    wv.evaluateJavascript("Eywa.onStyleSheetCheck()", null);
                }
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse resp = null;
        switch (kind) {
            case 0:
                // Kinds other than 0, 1 and 2 leave resp null and fall through to the default.
                resp = ((PagecountWebView) owner).interceptRequest(request);
                break;
            case 1:
                return super.shouldInterceptRequest(view, request);
            case 2:
                resp = ((PageWebView) owner).interceptRequest(request);
                break;
        }
        // A null owner response means the WebView loads the resource normally.
        return resp == null ? super.shouldInterceptRequest(view, request) : resp;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 0:
                // The base request overload delegates to the String overload, so for kinds 0 and 2
                // the result comes from there.
                return super.shouldOverrideUrlLoading(view, request);
            case 1:
                // Loads the link in the same view and returns true so the WebView does not handle
                // it too.
                view.loadUrl(request.getUrl().toString());
                return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 0:
                return super.shouldOverrideUrlLoading(view, url);
            case 1:
                view.loadUrl(url);
                return true;
            case 2:
                // Returning true blocks every navigation for kind 2.
                int buildVal = AppConfig.logLevel;
                return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
