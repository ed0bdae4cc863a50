package errors;

import android.net.Uri;

/**
 * Holds the deep link the app was started with (set by KephActivity when it carries a site_code
 * and user_id). The shelf's first load logs on with it once and drops it (loadShelfBooks); a failed
 * login of the login dialog clears it too, so it is not tried again.
 */
public final class ErrorHolder {
    public static Uri error;

    private ErrorHolder() {
    }

    public static Uri getError() {
        return error;
    }
}
