package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/**
 * Runs on the PDF viewer's main thread. Kind 11: the reading timer ran out, so it stops and its
 * text is cleared. Kinds 12 and 13: nothing to read in the read-aloud text, the next sentence is read.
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
        switch (kind) {
            case 12:
            case 13:
                // The text handed to the read-aloud task had nothing to read: go on with the next
                // sentence.
                fragment.speakNext();
                return;
            case 14:
            case 15:
            case 16:
                // TODO kinds 14-16: page-jump read-aloud steps of SpeechOrPageJumpTask (they work
                // on the PDF module's text selection, which the stand-in view does not have).
                return;
            default:
                break;
        }
        fragment.timerRunning = false;
        fragment.timerPaused = false;
        if (fragment.binding != null) {
            fragment.binding.menuOverlay.timerText.setText("");
        }
    }
}
