/*
 * A dialog click handler that either opens the system notification settings page for this app's
 * package or requests the POST_NOTIFICATIONS runtime permission from the fragment's activity. In
 * both cases it then dismisses the dialog.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import kr.co.belrolor.elibrary.ui.ShelfFragment;

/**
 * Confirm button of the shelf's notification-permission dialogs; kind 1 opens the app's
 * notification settings (the permission was refused before), 2 asks for the permission.
 */
public final class NotificationDialogListener implements DialogInterface.OnClickListener {
    public final ShelfFragment fragment;
    public final int kind;

    public NotificationDialogListener(ShelfFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 1) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.fragment.requireContext().getPackageName());
            this.fragment.startActivity(intent);
        } else {
            // Every kind other than 1 takes this branch. Request code 0 identifies the answer when
            // the result comes back to the activity.
            ActivityCompat.requestPermissions(this.fragment.requireActivity(),
                    new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
        }
        dialog.dismiss();
    }
}
