package app.viewer.callbacks;

import android.view.View;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/**
 * Passes the two captured strings to {@code CremaPDFMainFragment.shareText} and closes the dialog.
 */
public final class DialogChoiceClickListener implements View.OnClickListener {
    // 0 passes false to shareText, any other value passes true
    public final int kind;
    public final CremaPDFMainFragment fragment;
    public final String firstArg;
    public final String secondArg;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogChoiceClickListener(CremaPDFMainFragment fragment, String firstArg, String secondArg,
                                     com.google.android.material.bottomsheet.BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // dismiss comes after shareText, so if shareText throws, the dialog stays open.
        switch (kind) {
            case 0:
                fragment.shareText(firstArg, secondArg, false);
                dialog.dismiss();
                return;
            default:
                fragment.shareText(firstArg, secondArg, true);
                dialog.dismiss();
                return;
        }
    }
}
