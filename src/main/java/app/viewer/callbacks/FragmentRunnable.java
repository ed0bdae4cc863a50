package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/**
 * Work posted to the PDF viewer's main thread; the kind selects it: 3 redraws the document view,
 * 9 reads the next sentence aloud after one was finished, 10 stops reading after an interruption.
 */
public final class FragmentRunnable implements Runnable {
    public final CremaPDFMainFragment fragment;
    public final int kind;

    public FragmentRunnable(CremaPDFMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                fragment.refreshView();
                return;
            case 9:
                fragment.speakNext();
                return;
            case 10:
                fragment.stopSpeech();
                return;
            default:
                return;
        }
    }
}
