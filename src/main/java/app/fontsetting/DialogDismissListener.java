/*
 * Passes an EnvSettingDialog's settings, and whether they changed, to its stateHolder when the
 * dialog closes.
 */
package app.fontsetting;

import android.content.DialogInterface;

/**
 * Dismiss handling of the reader dialogs. Kind 0 (EnvSettingDialog) hands the edited settings
 * to the reader.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object dialog;

    public DialogDismissListener(int kind, Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The switch has only a default branch, so for any kind the dialog must be an
        // EnvSettingDialog or the cast throws ClassCastException.
        switch (this.kind) {
            default: {
                EnvSettingDialog envSettingDialog = (EnvSettingDialog) this.dialog;
                envSettingDialog.stateHolder.applySettings(envSettingDialog.settings, envSettingDialog.settingsChanged);
                return;
            }
        }
    }
}
