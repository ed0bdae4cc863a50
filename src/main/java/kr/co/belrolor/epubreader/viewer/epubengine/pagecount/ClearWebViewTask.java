/*
 * Stops the PageCounter's counting WebView on the thread that runs it; PageCounter.abortCounting
 * posts it to the UI handler with kind 0. Kind 0 only stops loading and clears the drawn content.
 * Any other kind stops loading, drops cache, history, animation and form data, frees memory and
 * hides the view.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.view.View;
import android.webkit.WebView;

/** Stops and clears the page counting WebView: kind 0 stops loading and clears the view,
 *  any other kind also drops cache, history and form data and hides the view. */
public final class ClearWebViewTask implements Runnable {
    public final PageCounter target;
    public final int kind;           // 0 = stopLoading+clearView, otherwise full teardown

    public ClearWebViewTask(PageCounter target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each branch reads target.webView fresh and does nothing when it is null. Case 1 and
        // default run identical steps, so every nonzero kind behaves the same.
        switch (kind) {
            case 0:
                if (target.webView != null) {
                    target.webView.stopLoading();
                    target.webView.clearView();
                }
                return;
            case 1:
                if (target.webView != null) {
                    target.webView.stopLoading();
                    target.webView.clearCache(true);
                    target.webView.clearHistory();
                    target.webView.clearAnimation();
                    target.webView.clearFormData();
                    target.webView.freeMemory();
                    target.webView.setVisibility(View.INVISIBLE);
                }
                return;
            default:
                if (target.webView != null) {
                    target.webView.stopLoading();
                    target.webView.clearCache(true);
                    target.webView.clearHistory();
                    target.webView.clearAnimation();
                    target.webView.clearFormData();
                    target.webView.freeMemory();
                    target.webView.setVisibility(View.INVISIBLE);
                }
                return;
        }
    }
}
