package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** The app's notice bar: a long Snackbar over view. */
public final class SnackbarHelper {
    private SnackbarHelper() {
    }

    public static Snackbar make(View view, CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
