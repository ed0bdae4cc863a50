package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Step left pending while the reader opens a page (chapter path page) to which the user chose to
 * jump (PageJumpClickListener, kind 2); it runs once that page is shown.
 */
public final class PageJumpTask implements Runnable {
    public final int kind;
    public final String title;
    public final String keyword;
    public final String page;
    public final ReadONBookRenderActivity activity;

    public PageJumpTask(int kind, String title, String keyword, String page, ReadONBookRenderActivity activity) {
        this.kind = kind;
        this.title = title;
        this.keyword = keyword;
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // Kind 2: the page jumped to becomes the newest place of the page history.
                this.activity.pendingTask = null;
                this.activity.pageRangeHelper.pushPage(this.activity.bookController.currentPage());
                return;
        }
    }
}
