package app.viewer.callbacks;

import android.content.DialogInterface;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.lib.ui.Alert;

/**
 * Answer of a confirm dialog of the PDF screen; kind 5 is "delete all tapes?".
 */
public final class ZoomRunnable implements Alert.ResultListener {
    public final CremaPDFMainFragment fragment;
    public final int kind;

    public ZoomRunnable(CremaPDFMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(int which) {
        // Only the confirm button acts.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        fragment.deleteAllTapes();
    }
}
