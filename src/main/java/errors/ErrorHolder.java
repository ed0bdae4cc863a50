package errors;

import android.net.Uri;

/**
 * Holds the deep link the app was started with (set by KephActivity when it carries a site_code
 * and user_id). The shelf logs on with it when it is set, and a failed login clears it so it is
 * not tried again.
 */
public final class ErrorHolder {
    public static Uri error;

    private ErrorHolder() {
    }

    public static Uri getError() {
        return error;
    }
}
