package app.epub.pagemap;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.CountingView;

import app.reader.render.ChapterView;

import webview.ChapterWebView;

/**
 * Mode 0 redraws the chapter's web view. Any other mode resets text zoom to 100 percent before
 * reloading, so the reloaded chapter uses that zoom.
 */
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
                CountingView countingView = this.owner;
                ((ChapterWebView) countingView.pageWebView).getSettings().setTextZoom(100);
                ((ChapterWebView) countingView.pageWebView).reloadChapter();
                return;
        }
    }
}
