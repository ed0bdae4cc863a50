package dialogs;

import android.app.AlertDialog;

import audio.AudioFooterHolder;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.library.common.R;

/**
 * Delayed work posted on MainActivity's handler, by kind. 0 (start) and 2 (opening a book): the
 * app failed its integrity check; a dialog says so and closes the app, it cannot be dismissed
 * any other way. 1 (resume): the audio player is still active, so its footer is shown again once
 * the window is back.
 */
public final class ErrorDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ErrorDialogRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 2:
                if (activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.message_app_integrity_error)
                        .setCancelable(false)
                        .setPositiveButton("확인", (dialog, which) -> activity.finishAffinity())
                        .show();
                break;
            case 1: {
                AudioFooterHolder footer = activity.dialogFragment;
                if (footer != null) {
                    footer.show();
                }
                break;
            }
        }
    }
}
