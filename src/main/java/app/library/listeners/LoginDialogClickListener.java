/*
 * Handles the login dialog's buttons: mode 0 dismisses the dialog, and any other mode starts a
 * login attempt.
 */
package app.library.listeners;

import android.view.View;

import kr.co.belrolor.elibrary.ui.LoginDialogFragment;

public final class LoginDialogClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor; only 0 has its own branch.
     */
    public final int mode;
    public final LoginDialogFragment fragment;

    public LoginDialogClickListener(LoginDialogFragment loginDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = loginDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.dismissDialog();
                return;
            default:
                this.fragment.attemptLogin();
                return;
        }
    }
}
