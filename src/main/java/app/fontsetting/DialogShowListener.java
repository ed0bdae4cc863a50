package app.fontsetting;

import android.content.DialogInterface;

/**
 * Show handling of the reader dialogs. Kind 0 (EnvSettingDialog) opens on the top of the root
 * page and marks the dialog set up.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object dialog;
    public final int kind;

    public DialogShowListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            default: {
                EnvSettingDialog envSettingDialog = (EnvSettingDialog) this.dialog;
                envSettingDialog.scrollToTop();
                envSettingDialog.initialized = true;
                return;
            }
        }
    }
}
