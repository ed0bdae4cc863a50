/*
 * Keeps a book's annotations and PDF drawings in two SQLite tables behind one shared helper from
 * getInstance. Each entity is written through a values builder and read through a cursor reader,
 * both covering every column, and the queries on each table go through one private select method
 * that closes its cursor. Deletes first read the row to see whether the server has numbered it
 * (isSynced): such rows only get statusCd "D", others are removed at once. The up-sync selects
 * return every row not yet marked "S", so rows pending deletion are included.
 */
package com.keph.crema.module.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.keph.crema.module.db.object.BookAnnotation;
import com.keph.crema.module.db.object.BookDrawing;

import java.util.ArrayList;

/**
 * The local store of a book's annotations (bookmarks, highlights, memos) and PDF drawings.
 * A row the server knows (seq set) is only marked "D" on delete, so the next sync can tell the
 * server; forceDelete removes the row outright.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "KephAnnotation.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open of an existing file.
     */
    private static final int DB_VERSION = 1;

    /**
     * Every column is text, so numbers such as chapterNo or seq are stored and compared as strings
     * unless a query casts them.
     */
    private static final String CREATE_ANNOTATION = "create table if not exists BookAnnotation ("
            + "annotationId text primary key, ebookId text, ebookSeq text, storeId text, seq text, "
            + "syncTypeCd text, syncType text, statusCd text, chapterNo text, pageNo text, "
            + "startPath text, startOffset text, endPath text, endOffset text, selectedText text, "
            + "memo text, backColor text, pagePercent text, pagePercentApp text, "
            + "pageEndPercentApp text, regDt text, lastUpdateDate text)";
    private static final String CREATE_DRAWING = "create table if not exists BookDrawing ("
            + "annotationId text primary key, ebookId text, seq text, page text, data text, "
            + "strokes text, color text, width text, type text, statusCd text, lastSyncDate text)";

    /**
     * Starts with a space and "and" so it can be appended to a where clause. ifnull makes a NULL
     * status count as not deleted; without it NULL <> 'D' yields NULL and those rows would be
     * dropped.
     */
    private static final String NOT_DELETED = " and ifnull(statusCd, '') <> 'D'";

    /**
     * Shared by every caller; only created and read inside the synchronized getInstance.
     */
    private static DBHelper instance;

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the helper does not hold on to whichever
            // activity or fragment asked first.
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the database file is first created; both statements use if not exists, so
        // running them again is harmless.
        db.execSQL(CREATE_ANNOTATION);
        db.execSQL(CREATE_DRAWING);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-runs the create statements; tables already present keep their columns and rows as
        // they are.
        onCreate(db);
    }

    // ---- annotations

    public void insertBookAnnotation(BookAnnotation annotation) {
        // CONFLICT_REPLACE: a row with the same annotationId is deleted and replaced, so inserting
        // twice leaves one row holding the later values.
        getWritableDatabase().insertWithOnConflict("BookAnnotation", null, annotationValues(annotation),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateBookAnnotation(BookAnnotation annotation) {
        // Matches on annotationId only; when no row has it nothing is written and no row is added.
        // Every column is overwritten, so a field left null in the object clears the stored value.
        getWritableDatabase().update("BookAnnotation", annotationValues(annotation), "annotationId = ?",
                new String[]{annotation.annotationId});
    }

    public BookAnnotation selectBookAnnotation(String annotationId) {
        ArrayList<BookAnnotation> list = selectAnnotations("annotationId = ?", new String[]{annotationId}, null);
        // annotationId is the primary key, so the list holds at most one row.
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes the annotation, or only marks it "D" when the server already has it. */
    public void deleteBookAnnotation(String ebookId, String annotationId) {
        BookAnnotation annotation = selectBookAnnotation(annotationId);
        // Reads by annotationId alone; a missing row or one without a server seq goes to the hard
        // delete.
        if (annotation != null && isSynced(annotation.seq)) {
            ContentValues values = new ContentValues();
            values.put("statusCd", "D");
            // Also requires ebookId to match, so a row found above under another book is left
            // unmarked.
            getWritableDatabase().update("BookAnnotation", values, "ebookId = ? and annotationId = ?",
                    new String[]{ebookId, annotationId});
        } else {
            forceDeleteBookAnnotation(ebookId, annotationId);
        }
    }

    public void forceDeleteBookAnnotation(String ebookId, String annotationId) {
        getWritableDatabase().delete("BookAnnotation", "ebookId = ? and annotationId = ?",
                new String[]{ebookId, annotationId});
    }

    /**
     * The book's annotations of one type (all types when syncTypeCd is null); rows marked deleted
     * only when withDeleted is set.
     */
    public ArrayList<BookAnnotation> selectBookAnnotationList(String ebookId, String syncTypeCd, boolean withDeleted) {
        // withDeleted only drops the NOT_DELETED filter; no other condition changes.
        String deleted = withDeleted ? "" : NOT_DELETED;
        if (syncTypeCd == null) {
            return selectAnnotations("ebookId = ?" + deleted, new String[]{ebookId}, null);
        }
        return selectAnnotations("ebookId = ? and syncTypeCd = ?" + deleted, new String[]{ebookId, syncTypeCd}, null);
    }

    /** The book's annotations of one type that the server has not got yet (status other than "S"). */
    public ArrayList<BookAnnotation> selectUpSyncAnnotations(String ebookId, String syncTypeCd) {
        // Includes rows with NULL status and rows marked "D", so pending deletions are returned
        // along with new and changed rows.
        return selectAnnotations("ebookId = ? and syncTypeCd = ? and ifnull(statusCd, '') <> 'S'",
                new String[]{ebookId, syncTypeCd}, null);
    }

    public BookAnnotation selectBookAnnotationBySeq(String seq, String syncTypeCd, String ebookId) {
        ArrayList<BookAnnotation> list = selectAnnotations("seq = ? and syncTypeCd = ? and ebookId = ?",
                new String[]{seq, syncTypeCd, ebookId}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /** An annotation of the book at the same place with the same text, or null. */
    public BookAnnotation selectBookAnnotationDuplicate(String ebookId, String chapterNo, String startPath,
                                                       String endPath, String selectedText) {
        // Plain equality, so a row with NULL in any of these columns never matches; Android
        // rejects a null bind argument with IllegalArgumentException, so every argument must be
        // non-null.
        ArrayList<BookAnnotation> list = selectAnnotations(
                "ebookId = ? and chapterNo = ? and startPath = ? and endPath = ? and selectedText = ?",
                new String[]{ebookId, chapterNo, startPath, endPath, selectedText}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /** All annotations of the book for the reader's note, deleted ones left out. */
    public ArrayList<BookAnnotation> selectBookAnnotationListByReadersNote(String ebookId) {
        return selectAnnotations("ebookId = ?" + NOT_DELETED, new String[]{ebookId}, null);
    }

    /** The bookmarks of a comic or PDF book in page order, deleted ones left out. */
    public ArrayList<BookAnnotation> al_selectBookAnnotationList_forCP(String ebookId) {
        // The numeric cast orders pages as numbers: "9" before "10", whereas text order would put
        // "10" first. A chapterNo that is not a number casts to 0 and sorts first.
        return selectAnnotations("ebookId = ? and syncTypeCd = '1'" + NOT_DELETED, new String[]{ebookId},
                "cast(chapterNo as integer)");
    }

    private ArrayList<BookAnnotation> selectAnnotations(String where, String[] args, String orderBy) {
        ArrayList<BookAnnotation> list = new ArrayList<>();
        // A null column list fetches every column, which readAnnotation needs.
        Cursor c = getReadableDatabase().query("BookAnnotation", null, where, args, null, null, orderBy);
        // The finally closes the cursor even if reading a row throws; an empty result gives an
        // empty list, never null.
        try {
            while (c.moveToNext()) {
                list.add(readAnnotation(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Writes every column including annotationId, so update also rewrites the key with the same
     * value.
     */
    private static ContentValues annotationValues(BookAnnotation a) {
        ContentValues v = new ContentValues();
        v.put("annotationId", a.annotationId);
        v.put("ebookId", a.ebookId);
        v.put("ebookSeq", a.ebookSeq);
        v.put("storeId", a.storeId);
        v.put("seq", a.seq);
        v.put("syncTypeCd", a.syncTypeCd);
        v.put("syncType", a.syncType);
        v.put("statusCd", a.statusCd);
        v.put("chapterNo", a.chapterNo);
        v.put("pageNo", a.pageNo);
        v.put("startPath", a.startPath);
        v.put("startOffset", a.startOffset);
        v.put("endPath", a.endPath);
        v.put("endOffset", a.endOffset);
        v.put("selectedText", a.selectedText);
        v.put("memo", a.memo);
        v.put("backColor", a.backColor);
        v.put("pagePercent", a.pagePercent);
        v.put("pagePercentApp", a.pagePercentApp);
        v.put("pageEndPercentApp", a.pageEndPercentApp);
        v.put("regDt", a.regDt);
        v.put("lastUpdateDate", a.lastUpdateDate);
        return v;
    }

    /**
     * text throws IllegalArgumentException if the cursor lacks a column, so a query feeding this
     * must keep all columns.
     */
    private static BookAnnotation readAnnotation(Cursor c) {
        BookAnnotation a = new BookAnnotation();
        a.annotationId = text(c, "annotationId");
        a.ebookId = text(c, "ebookId");
        a.ebookSeq = text(c, "ebookSeq");
        a.storeId = text(c, "storeId");
        a.seq = text(c, "seq");
        a.syncTypeCd = text(c, "syncTypeCd");
        a.syncType = text(c, "syncType");
        a.statusCd = text(c, "statusCd");
        a.chapterNo = text(c, "chapterNo");
        a.pageNo = text(c, "pageNo");
        a.startPath = text(c, "startPath");
        a.startOffset = text(c, "startOffset");
        a.endPath = text(c, "endPath");
        a.endOffset = text(c, "endOffset");
        a.selectedText = text(c, "selectedText");
        a.memo = text(c, "memo");
        a.backColor = text(c, "backColor");
        a.pagePercent = text(c, "pagePercent");
        a.pagePercentApp = text(c, "pagePercentApp");
        a.pageEndPercentApp = text(c, "pageEndPercentApp");
        a.regDt = text(c, "regDt");
        a.lastUpdateDate = text(c, "lastUpdateDate");
        return a;
    }

    // ---- PDF drawings

    public void insertBookDrawing(BookDrawing drawing) {
        // Replaces any drawing with the same annotationId, as insertBookAnnotation does.
        getWritableDatabase().insertWithOnConflict("BookDrawing", null, drawingValues(drawing),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateBookDrawing(BookDrawing drawing) {
        // Only touches an existing row with that annotationId, and overwrites every column.
        getWritableDatabase().update("BookDrawing", drawingValues(drawing), "annotationId = ?",
                new String[]{drawing.annotationId});
    }

    public BookDrawing selectBookDrawing(String annotationId) {
        Cursor c = getReadableDatabase().query("BookDrawing", null, "annotationId = ?",
                new String[]{annotationId}, null, null, null);
        try {
            // Only the first row is read; annotationId is the key, so there is at most one.
            return c.moveToNext() ? readDrawing(c) : null;
        } finally {
            c.close();
        }
    }

    /** The drawings of one page of a book, less those marked deleted. */
    public ArrayList<BookDrawing> selectBookDrawingList(String ebookId, String page) {
        // page is compared as text, so "5" and "05" are different pages.
        return selectDrawings("ebookId = ? and page = ?" + NOT_DELETED, new String[]{ebookId, page});
    }

    /** The book's drawings that the server has not got yet (status other than "S"). */
    public ArrayList<BookDrawing> selectUpSyncDrawings(String ebookId) {
        // As with annotations, rows marked "D" and rows with NULL status are included.
        return selectDrawings("ebookId = ? and ifnull(statusCd, '') <> 'S'", new String[]{ebookId});
    }

    private ArrayList<BookDrawing> selectDrawings(String where, String[] args) {
        ArrayList<BookDrawing> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query("BookDrawing", null, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                list.add(readDrawing(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Deletes the drawing, or only marks it "D" when the server already has it. */
    public void deleteBookDrawing(String annotationId) {
        // Unlike deleteBookAnnotation, both the mark and the delete match on annotationId alone.
        BookDrawing drawing = selectBookDrawing(annotationId);
        if (drawing != null && isSynced(drawing.seq)) {
            ContentValues values = new ContentValues();
            values.put("statusCd", "D");
            getWritableDatabase().update("BookDrawing", values, "annotationId = ?", new String[]{annotationId});
        } else {
            forceDeleteBookDrawing(annotationId);
        }
    }

    public void forceDeleteBookDrawing(String annotationId) {
        getWritableDatabase().delete("BookDrawing", "annotationId = ?", new String[]{annotationId});
    }

    private static ContentValues drawingValues(BookDrawing d) {
        ContentValues v = new ContentValues();
        v.put("annotationId", d.annotationId);
        v.put("ebookId", d.ebookId);
        v.put("seq", d.seq);
        v.put("page", d.getPage());
        v.put("data", d.data);
        v.put("strokes", d.strokes);
        v.put("color", d.color);
        v.put("width", d.width);
        v.put("type", d.type);
        v.put("statusCd", d.statusCd);
        v.put("lastSyncDate", d.lastSyncDate);
        return v;
    }

    private static BookDrawing readDrawing(Cursor c) {
        BookDrawing d = new BookDrawing();
        d.annotationId = text(c, "annotationId");
        d.ebookId = text(c, "ebookId");
        d.seq = text(c, "seq");
        d.setPage(text(c, "page"));
        d.data = text(c, "data");
        d.strokes = text(c, "strokes");
        d.color = text(c, "color");
        d.width = text(c, "width");
        d.type = text(c, "type");
        d.statusCd = text(c, "statusCd");
        d.lastSyncDate = text(c, "lastSyncDate");
        return d;
    }

    // a server seq is set once it is neither empty nor "0"
    private static boolean isSynced(String seq) {
        // Example: null, "" and "0" give false; "12" gives true.
        return seq != null && !seq.isEmpty() && !seq.equals("0");
    }

    private static String text(Cursor c, String column) {
        // getString yields null for a NULL column.
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
