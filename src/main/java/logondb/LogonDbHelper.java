/*
 * An SQLiteOpenHelper for the logon database; the caller supplies the database name, cursor
 * factory and version.
 */
package logondb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the logon database and creates its logon_helper table, one row per library keyed by
 * lib_id.
 */
public final class LogonDbHelper extends SQLiteOpenHelper {
    public static final String CREATE_TABLE = "create table if not exists logon_helper ("
            + "lib_id text primary key, user_id text, user_pw text, favorite integer default 0, "
            + "auto_login integer default 0, logon_seq integer default 0, encrypted integer default 0, "
            + "memo text)";

    public LogonDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade runs the same create-if-not-exists statement. An existing logon_helper table
        // keeps its rows and columns, and only a missing table is created.
        db.execSQL(CREATE_TABLE);
    }
}
