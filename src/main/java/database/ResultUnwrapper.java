package database;

import android.content.Context;

import com.keph.crema.module.db.DBHelper;

/** Readies the databases a screen works with before it shows books. */
public final class ResultUnwrapper {
    private ResultUnwrapper() {
    }

    /**
     * Opens the annotation database once, so its tables are created or upgraded before the screen
     * reads them. The book database is opened by the application (BookDatabaseHolder.init).
     */
    public static void setup(Context context, DBHelper dbHelper) {
        dbHelper.getWritableDatabase();
    }
}
