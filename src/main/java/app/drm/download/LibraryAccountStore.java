/*
 * Writes the chosen library's code and name into a private preferences file, under the keys
 * lib_code and lib_name.
 */
package app.drm.download;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the library whose books are downloaded: its code and name. */
public final class LibraryAccountStore {
    private static final String PREFS = "library_account";
    private final SharedPreferences prefs;

    public LibraryAccountStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final void save(String libraryCode, String libraryName) {
        // Both keys go in one edit, so apply stores them together.
        prefs.edit().putString("lib_code", libraryCode).putString("lib_name", libraryName).apply();
    }
}
