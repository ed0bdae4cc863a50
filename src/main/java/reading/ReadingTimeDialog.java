package reading;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.jvm.functions.Function1;

/** Tells how long the book has been read: this time and in all, both in milliseconds. */
public final class ReadingTimeDialog {
    private ReadingTimeDialog() {
    }

    /** On closing, onClose gets the text shown. */
    public static void show(Context context, long sessionMillis, long totalMillis, Function1<String, ?> onClose) {
        String message = "이번 독서 시간: " + format(sessionMillis) + "\n총 독서 시간: " + format(totalMillis);
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> onClose.invoke(message))
                .show();
    }

    private static String format(long millis) {
        long minutes = millis / 60000;
        return (minutes / 60) + "시간 " + (minutes % 60) + "분";
    }
}
