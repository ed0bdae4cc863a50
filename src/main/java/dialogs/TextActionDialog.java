package dialogs;

import android.app.AlertDialog;
import android.content.Context;

/** Shows an error message that must be acknowledged; its OK button hands the message to the listener. */
public final class TextActionDialog {
    public final Context context;
    public final String message;
    public final ErrorListener listener;

    public TextActionDialog(Context context, String message, ErrorListener listener) {
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    public final void show() {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onError(message))
                .show();
    }
}
