package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/**
 * Runs on the PDF viewer's main thread. Kind 11: the reading timer ran out, so it stops and its
 * text is cleared.
 */
public final class Supplier implements Runnable {
    public final CremaPDFMainFragment fragment;
    public final int kind;

    public Supplier(CremaPDFMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        CremaPDFMainFragment fragment = this.fragment;
        fragment.timerRunning = false;
        fragment.timerPaused = false;
        if (fragment.binding != null) {
            fragment.binding.menuOverlay.timerText.setText("");
        }
    }
}
