/*
 * Refreshes a ChapterView's web view. Mode 0 only invalidates it for a redraw. Any other mode
 * resets the text zoom to 100 percent, then reloads the content so it lays out again at that zoom.
 */
package app.epub.pagemap;

import app.reader.render.ChapterView;

import app.webview.ChapterWebView;

public final class ReaderRefreshTask implements Runnable {
    public final int mode;
    public final ChapterView owner;

    public ReaderRefreshTask(ChapterView chapterView, int i) {
        this.mode = i;
        this.owner = chapterView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.webView.invalidate();
                return;
            default:
                ChapterView countingView = this.owner;
                ((ChapterWebView) countingView.webView).getSettings().setTextZoom(100);
                ((ChapterWebView) countingView.webView).reload();
                return;
        }
    }
}
