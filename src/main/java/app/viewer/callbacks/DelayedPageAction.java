package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/**
 * Runs on the PDF viewer a while after a page move. Kind 0: reading aloud that was going on goes
 * on with the new page, if the view still shows it.
 */
public final class DelayedPageAction implements Runnable {
    public final CremaPDFMainFragment fragment;
    public final int page;
    public final int side;
    public final int kind;

    public DelayedPageAction(CremaPDFMainFragment fragment, int page, int side, int kind) {
        this.fragment = fragment;
        this.page = page;
        this.side = side;
        this.kind = kind;
    }

    @Override
    public void run() {
        CremaPDFMainFragment fragment = this.fragment;
        if (fragment.currentPage == page && fragment.textToSpeech != null && !fragment.ttsStopped) {
            fragment.speakCurrent(true);
        }
    }
}
