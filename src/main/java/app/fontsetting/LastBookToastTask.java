/*
 * Shows a short toast on the menu dialog's activity saying the series has no further book, chosen
 * by kind: 0 gives the last-book message, 1 the latest-book one, and any other value the
 * first-book one.
 */
package app.fontsetting;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;
import kr.co.belrolor.lib.ui.ALToast;

public final class LastBookToastTask implements Runnable {
    public final int kind;
    public final MenuDialogFragment fragment;

    public LastBookToastTask(MenuDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ALToast.shortMSG(fragment.getMActivity(), R.string.viewerend_last_book);
                return;
            case 1:
                // Kind 1 leaves the switch here to reach the latest-book toast after it.
                break;
            default:
                ALToast.shortMSG(fragment.getMActivity(), R.string.viewerend_first_book);
                return;
        }
        ALToast.shortMSG(fragment.getMActivity(), R.string.viewerend_latest_book);
    }
}
