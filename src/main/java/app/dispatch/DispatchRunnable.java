package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Reader UI work posted to the main thread. Kind 19 shows an annotation: its text as the title and
 * its memo, if one is given, as the message.
 */
public final class DispatchRunnable implements Runnable {
    public final Activity activity;
    public final String text;
    public final String memo;
    public final int kind;

    public DispatchRunnable(Activity activity, String text, String memo, int kind) {
        this.activity = activity;
        this.text = text;
        this.memo = memo;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle(this.text);
                if (this.memo != null) {
                    builder.setMessage(this.memo);
                }
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                return;
            }
        }
    }
}
