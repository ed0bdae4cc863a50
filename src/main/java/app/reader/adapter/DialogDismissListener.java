/*
 * Handles an alert button according to its kind. Kind 3 does nothing, kind 6 passes the dialog and
 * button index to Alert.onButtonClick, and every other kind, unlisted values included, dismisses
 * the dialog.
 */
package app.reader.adapter;

import android.content.DialogInterface;

import kr.co.belrolor.lib.ui.Alert;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int i) {
        this.kind = i;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int i) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // DeleteConfirmClickListener only passes kinds 0 and 1, and both of those just dismiss.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                break;
            case 4:
                dialogInterface.dismiss();
                break;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                Alert.onButtonClick(dialogInterface, i);
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
