package dialogs;

import android.app.Activity;

/** Closes the screen once its error message is acknowledged. */
public final class CloseOnErrorListener implements ErrorListener {
    public final Activity activity;

    public CloseOnErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.finish();
    }
}
