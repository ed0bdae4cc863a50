package app.viewer.callbacks;

import android.app.Dialog;

import kr.co.belrolor.ebook.cpviewer.ViewerActivity;

/**
 * Coroutine body that dismisses the viewer activity's alert dialog if it is showing.
 */
public final class DismissDialogSuspend extends F6.i_2 implements N6.p_2 {
    public final ViewerActivity activity;

    public DismissDialogSuspend(ViewerActivity activity, D6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new DismissDialogSuspend(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh instance made by create.
        return ((DismissDialogSuspend) create((Z6.v_2) obj, (D6.d_2) obj2)).invokeSuspend(z6.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l2.F_2.r(result);
        ViewerActivity viewerActivity = activity;
        Dialog readyBtn = viewerActivity.alertDialog;
        if (readyBtn != null && readyBtn.isShowing()) {
            Dialog dialog = viewerActivity.alertDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The field is cleared only after a showing dialog is dismissed. A dialog that is not
            // showing keeps its reference.
            viewerActivity.alertDialog = null;
        }
        return z6.q_2.a;
    }
}
