package dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.LinkedHashMap;

import libraryinfo.Library;
import logondb.LogonDbHelper;
import logonmodel.LogonColumns;

/**
 * Reads and writes the logon_helper rows of the logon database. open() must run before any other
 * call, and close() ends the session.
 */
public final class LibraryDatabase {
    public final LogonDbHelper helper;
    public SQLiteDatabase database;

    /**
     * kind is the tag every caller passes (24); this store has no other kind.
     */
    public LibraryDatabase(int kind, Context context) {
        this.helper = new LogonDbHelper(context, "KephLogon.db", null, 4);
    }

    public final void open() {
        database = helper.getWritableDatabase();
    }

    public final void close() {
        helper.close();
        database = null;
    }

    /**
     * Writes the whole row. A row with the same lib_id is replaced.
     */
    public final long insert(Library library) {
        return database.insertWithOnConflict("logon_helper", null, toValues(library), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final int update(Library library) {
        return database.update("logon_helper", toValues(library), "lib_id=?", new String[]{library.libId});
    }

    /**
     * The row of the given lib_id, or null when there is none.
     */
    public final Library findByKey(String libId) {
        Cursor c = database.query("logon_helper", LogonColumns.columns, "lib_id=?", new String[]{libId}, null, null, null);
        try {
            return c.moveToFirst() ? read(c) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Every row, logged in or not, keyed by lib_id.
     */
    public final HashMap loadLibraryInfoMap() {
        HashMap map = new LinkedHashMap();
        Cursor c = database.query("logon_helper", LogonColumns.columns, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                Library library = read(c);
                map.put(library.libId, library);
            }
        } finally {
            c.close();
        }
        return map;
    }

    // The cursor columns follow LogonColumns.columns.
    public static Library read(Cursor c) {
        Library library = new Library();
        library.libId = c.getString(0);
        library.userId = c.getString(1);
        library.password = c.getString(2);
        library.favorite = c.getInt(3) == 1;
        library.autoLogin = c.getInt(4) == 1;
        library.seq = c.getInt(5);
        library.isEncrypted = c.getInt(6) == 1;
        library.memo = c.getString(7);
        return library;
    }

    public static ContentValues toValues(Library library) {
        ContentValues values = new ContentValues();
        values.put("lib_id", library.libId);
        values.put("user_id", library.userId);
        values.put("user_pw", library.password);
        values.put("favorite", library.favorite);
        values.put("auto_login", library.autoLogin);
        values.put("logon_seq", library.seq);
        values.put("encrypted", library.isEncrypted);
        values.put("memo", library.memo);
        return values;
    }
}
