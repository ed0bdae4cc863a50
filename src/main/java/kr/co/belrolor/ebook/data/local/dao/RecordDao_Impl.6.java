package kr.co.belrolor.ebook.data.local.dao;

import androidx.collection.ArrayMap;
import androidx.media3.session.legacy.b_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.entity.BookInfo;
import app.entity.BookInfoContentOrBundle;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Reads BookInfoRecord rows together with their PurchaseRecord and BookSyncRecord data. Each query
 * prepares its own statement on the caller's connection and closes it in finally, so no statement
 * outlives a call.
 */
public final class RecordDao_Impl implements RecordDao {
    /**
     * Lists book records whose contentsType or bundleCode differs from the PurchaseRecord with the
     * same uid, each paired with the purchase-side values.
     */
    private static List queryBookInfoDifferentContentOrBundle(SQLiteConnection connection) throws Exception {
        String str;
        String str2;
        String str4;

        // Comparing with <> gives NULL, not true, when either side is NULL. So a NULL on only one
        // side never selects a row through that column; the row appears only if the other column
        // pair holds two differing non-null values. The aliases keep the PurchaseRecord values
        // apart from the BookInfoRecord columns of the same names in BookInfoRecord.*.
        String queryStr = "SELECT BookInfoRecord.*, PurchaseRecord.contentsType as contentsTypeChange, PurchaseRecord.bundleCode as bundleCodeChange FROM BookInfoRecord JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.contentsType <> PurchaseRecord.contentsType OR BookInfoRecord.bundleCode <> PurchaseRecord.bundleCode";
        SQLiteStatement sqlStatementPrepare = connection.prepare(queryStr);
        try {
            int columnIndexOfCursor = b_2.p(sqlStatementPrepare, "uid");
            int columnIndexOfCursor2 = b_2.p(sqlStatementPrepare, "itemId");
            int columnIndexOfCursor3 = b_2.p(sqlStatementPrepare, "ebookId");
            int columnIndexOfCursor4 = b_2.p(sqlStatementPrepare, "contentsType");
            int columnIndexOfCursor5 = b_2.p(sqlStatementPrepare, "bundleCode");
            int columnIndexOfCursor6 = b_2.p(sqlStatementPrepare, "isUserBook");
            int columnIndexOfCursor7 = b_2.p(sqlStatementPrepare, "lockPW");
            int columnIndexOfCursor9 = b_2.p(sqlStatementPrepare, "savePath");
            int columnIndexOfCursor10 = b_2.p(sqlStatementPrepare, "bookshelfId");
            int columnIndexOfCursor11 = b_2.p(sqlStatementPrepare, "downloadDate");
            int columnIndexOfCursor17 = b_2.p(sqlStatementPrepare, "opfPath");
            int columnIndexOfCursor18 = b_2.p(sqlStatementPrepare, "ncxPath");
            int columnIndexOfCursor19 = b_2.p(sqlStatementPrepare, "epubPath");
            int columnIndexOfCursor25 = b_2.p(sqlStatementPrepare, "deprecationState");
            int columnIndexOfCursor26 = b_2.p(sqlStatementPrepare, "contentsTypeChange");
            int columnIndexOfCursor27 = b_2.p(sqlStatementPrepare, "bundleCodeChange");
            // The result is an empty list, not null, when no pair differs.
            ArrayList arrayList = new ArrayList();
            while (sqlStatementPrepare.step()) {
                String string = sqlStatementPrepare.isNull(columnIndexOfCursor26) ? null : sqlStatementPrepare.getText(columnIndexOfCursor26);
                String string2 = sqlStatementPrepare.isNull(columnIndexOfCursor27) ? null : sqlStatementPrepare.getText(columnIndexOfCursor27);
                String string3 = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                String string4 = sqlStatementPrepare.isNull(columnIndexOfCursor2) ? null : sqlStatementPrepare.getText(columnIndexOfCursor2);
                String string5 = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                String string6 = sqlStatementPrepare.isNull(columnIndexOfCursor4) ? null : sqlStatementPrepare.getText(columnIndexOfCursor4);
                String string7 = sqlStatementPrepare.isNull(columnIndexOfCursor5) ? null : sqlStatementPrepare.getText(columnIndexOfCursor5);

                // isUserBook and deprecationState are read without a null check. SQLite returns 0
                // for a NULL integer, and the cast to int keeps only the low 32 bits of a larger
                // value.
                int i15 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor6);
                str2 = sqlStatementPrepare.isNull(columnIndexOfCursor7) ? null : sqlStatementPrepare.getText(columnIndexOfCursor7);
                str4 = sqlStatementPrepare.isNull(columnIndexOfCursor9) ? null : sqlStatementPrepare.getText(columnIndexOfCursor9);
                str = sqlStatementPrepare.isNull(columnIndexOfCursor10) ? null : sqlStatementPrepare.getText(columnIndexOfCursor10);
                String string8 = sqlStatementPrepare.isNull(columnIndexOfCursor11) ? null : sqlStatementPrepare.getText(columnIndexOfCursor11);
                String string14 = sqlStatementPrepare.isNull(columnIndexOfCursor17) ? null : sqlStatementPrepare.getText(columnIndexOfCursor17);
                String string15 = sqlStatementPrepare.isNull(columnIndexOfCursor18) ? null : sqlStatementPrepare.getText(columnIndexOfCursor18);
                String string16 = sqlStatementPrepare.isNull(columnIndexOfCursor19) ? null : sqlStatementPrepare.getText(columnIndexOfCursor19);
                int i17 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor25);
                // A row still matches when PurchaseRecord.contentsType is NULL but the bundle
                // codes differ. The check below then throws NullPointerException, the list built
                // so far is dropped, and the finally block still closes the statement.
                BookInfoRecord bookInfoRecord = new BookInfoRecord(string3, string4, string5, string6, string7, i15, str2, str4, str, string8, string14, string15, string16, i17);
                // contentsTypeChange is non-null in the result type
                Objects.requireNonNull(string, "contentsTypeChange");
                BookInfoContentOrBundle bookInfoContentOrBundle = new BookInfoContentOrBundle();
                bookInfoContentOrBundle.bookInfo = bookInfoRecord;
                bookInfoContentOrBundle.contentsTypeChange = string;
                bookInfoContentOrBundle.bundleCodeChange = string2;
                arrayList.add(bookInfoContentOrBundle);
            }
            return arrayList;
        } finally {
            // Runs on normal return and on any exception, including the NullPointerException from
            // the contentsTypeChange check.
            sqlStatementPrepare.close();
        }
    }

    /**
     * Returns one BookInfo per joined row whose PurchaseRecord matches both bundleCode and
     * setItemId. The list is empty, never null, when nothing matches.
     */
    private List queryBookInfoByELibServerId(String str, String str2, SQLiteConnection connection) {
        StringBuilder sb = new StringBuilder();
        // The INNER JOIN drops BookInfoRecord rows with no PurchaseRecord of the same uid. The
        // LEFT JOIN keeps rows that have no BookSyncRecord. Both filters test PurchaseRecord
        // columns, not BookInfoRecord ones.
        sb.append("SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.");
        sb.append("ebookId");
        sb.append(" = BookSyncRecord.");
        sb.append("ebookId");
        sb.append(" INNER JOIN PurchaseRecord ON BookInfoRecord.");
        sb.append("uid");
        sb.append(" = PurchaseRecord.");
        sb.append("uid");
        sb.append(" WHERE PurchaseRecord.");
        sb.append("bundleCode");
        sb.append(" = ?");
        sb.append(" and PurchaseRecord.");
        sb.append("setItemId");
        sb.append(" = ?");
        SQLiteStatement sqlStatementPrepare = connection.prepare(sb.toString());
        try {
            // Binding NULL makes "= ?" evaluate to NULL, so a null argument matches no rows and
            // yields an empty list.
            if (str == null) {
                sqlStatementPrepare.bindNull(1);
            } else {
                sqlStatementPrepare.bindText(1, str);
            }
            if (str2 == null) {
                sqlStatementPrepare.bindNull(2);
            } else {
                sqlStatementPrepare.bindText(2, str2);
            }
            int columnIndexOfCursor = b_2.p(sqlStatementPrepare, "uid");
            int columnIndexOfCursor2 = b_2.p(sqlStatementPrepare, "itemId");
            int columnIndexOfCursor3 = b_2.p(sqlStatementPrepare, "ebookId");
            int columnIndexOfCursor4 = b_2.p(sqlStatementPrepare, "contentsType");
            int columnIndexOfCursor5 = b_2.p(sqlStatementPrepare, "bundleCode");
            int columnIndexOfCursor6 = b_2.p(sqlStatementPrepare, "isUserBook");
            int columnIndexOfCursor7 = b_2.p(sqlStatementPrepare, "lockPW");
            int columnIndexOfCursor9 = b_2.p(sqlStatementPrepare, "savePath");
            int columnIndexOfCursor10 = b_2.p(sqlStatementPrepare, "bookshelfId");
            int columnIndexOfCursor11 = b_2.p(sqlStatementPrepare, "downloadDate");
            int columnIndexOfCursor17 = b_2.p(sqlStatementPrepare, "opfPath");
            int columnIndexOfCursor18 = b_2.p(sqlStatementPrepare, "ncxPath");
            int columnIndexOfCursor19 = b_2.p(sqlStatementPrepare, "epubPath");
            int columnIndexOfCursor25 = b_2.p(sqlStatementPrepare, "deprecationState");
            int columnIndexOfCursor26 = b_2.p(sqlStatementPrepare, "bundleGroupCount");
            // Keys are collected first with null values. The maps collapse duplicate uids and
            // ebookIds, so each related record is looked up once however many rows share it. Rows
            // with a NULL uid or ebookId add no key.
            ArrayMap arrayMap = new ArrayMap();
            ArrayMap arrayMap2 = new ArrayMap();
            while (sqlStatementPrepare.step()) {
                String string = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                if (string != null) {
                    arrayMap.put(string, null);
                }
                String string2 = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                if (string2 != null) {
                    arrayMap2.put(string2, null);
                }
            }
            // reset rewinds the statement so the second loop walks the same rows again, and SQLite
            // keeps the bound parameters across a reset. Without it, step() returns false at once
            // and the result comes back empty.
            sqlStatementPrepare.reset();
            // Both maps must be filled before the second pass, which reads each row's related
            // records from them by the same keys. A key left mapped to null gives a null
            // PurchaseRecord or BookSyncRecord in that BookInfo.
            __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(connection, arrayMap);
            __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(connection, arrayMap2);
            ArrayList arrayList = new ArrayList();
            while (sqlStatementPrepare.step()) {
                // bundleGroupCount is read without a null check, so a NULL bundleNumber becomes 0.
                int i17 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor26);
                String string3 = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                String string4 = sqlStatementPrepare.isNull(columnIndexOfCursor2) ? null : sqlStatementPrepare.getText(columnIndexOfCursor2);
                String string5 = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                String string6 = sqlStatementPrepare.isNull(columnIndexOfCursor4) ? null : sqlStatementPrepare.getText(columnIndexOfCursor4);
                String string7 = sqlStatementPrepare.isNull(columnIndexOfCursor5) ? null : sqlStatementPrepare.getText(columnIndexOfCursor5);
                int i18 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor6);
                String string8 = sqlStatementPrepare.isNull(columnIndexOfCursor7) ? null : sqlStatementPrepare.getText(columnIndexOfCursor7);
                String string10 = sqlStatementPrepare.isNull(columnIndexOfCursor9) ? null : sqlStatementPrepare.getText(columnIndexOfCursor9);
                String string11 = sqlStatementPrepare.isNull(columnIndexOfCursor10) ? null : sqlStatementPrepare.getText(columnIndexOfCursor10);
                String string12 = sqlStatementPrepare.isNull(columnIndexOfCursor11) ? null : sqlStatementPrepare.getText(columnIndexOfCursor11);
                String string18 = sqlStatementPrepare.isNull(columnIndexOfCursor17) ? null : sqlStatementPrepare.getText(columnIndexOfCursor17);
                String string19 = sqlStatementPrepare.isNull(columnIndexOfCursor18) ? null : sqlStatementPrepare.getText(columnIndexOfCursor18);
                String string20 = sqlStatementPrepare.isNull(columnIndexOfCursor19) ? null : sqlStatementPrepare.getText(columnIndexOfCursor19);
                int i20 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor25);
                BookInfoRecord bookInfoRecord = new BookInfoRecord(string3, string4, string5, string6, string7, i18, string8, string10, string11, string12, string18, string19, string20, i20);
                String string25 = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                PurchaseRecord orDefault2 = string25 != null ? (PurchaseRecord) arrayMap.get(string25) : null;
                String string26 = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                BookSyncRecord bookSyncRecord = string26 != null ? (BookSyncRecord) arrayMap2.get(string26) : null;
                BookInfo bookInfo = new BookInfo(bookInfoRecord, orDefault2, bookSyncRecord, i17);
                arrayList.add(bookInfo);
            }
            return arrayList;
        } finally {
            sqlStatementPrepare.close();
        }
    }

    /**
     * Returns null when no row matches. The query has no ORDER BY, so if several joined rows share
     * the ebookId, the query does not fix which one becomes the result. Keys from all of them are
     * still gathered in the first pass.
     */
    private BookInfo queryBookInfoByEbookId(String str, SQLiteConnection connection) {
        String str2 = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord." +
                "ebookId" +
                " = BookSyncRecord." +
                "ebookId" +
                " INNER JOIN PurchaseRecord ON BookInfoRecord." +
                "uid" +
                " = PurchaseRecord." +
                "uid" +
                " WHERE BookInfoRecord." +
                "ebookId" +
                " = ?";
        SQLiteStatement sqlStatementPrepare = connection.prepare(str2);
        try {
            // A null ebookId binds NULL, which "= ?" never matches, so the method returns null.
            if (str == null) {
                sqlStatementPrepare.bindNull(1);
            } else {
                sqlStatementPrepare.bindText(1, str);
            }
            final int columnIndexOfCursor = b_2.p(sqlStatementPrepare, "uid");
            final int columnIndexOfCursor2 = b_2.p(sqlStatementPrepare, "itemId");
            final int columnIndexOfCursor3 = b_2.p(sqlStatementPrepare, "ebookId");
            final int columnIndexOfCursor4 = b_2.p(sqlStatementPrepare, "contentsType");
            final int columnIndexOfCursor5 = b_2.p(sqlStatementPrepare, "bundleCode");
            final int columnIndexOfCursor6 = b_2.p(sqlStatementPrepare, "isUserBook");
            final int columnIndexOfCursor7 = b_2.p(sqlStatementPrepare, "lockPW");
            final int columnIndexOfCursor9 = b_2.p(sqlStatementPrepare, "savePath");
            final int columnIndexOfCursor10 = b_2.p(sqlStatementPrepare, "bookshelfId");
            final int columnIndexOfCursor11 = b_2.p(sqlStatementPrepare, "downloadDate");
            final int columnIndexOfCursor17 = b_2.p(sqlStatementPrepare, "opfPath");
            final int columnIndexOfCursor18 = b_2.p(sqlStatementPrepare, "ncxPath");
            final int columnIndexOfCursor19 = b_2.p(sqlStatementPrepare, "epubPath");
            final int columnIndexOfCursor25 = b_2.p(sqlStatementPrepare, "deprecationState");
            final int columnIndexOfCursor26 = b_2.p(sqlStatementPrepare, "bundleGroupCount");

            ArrayMap arrayMap = new ArrayMap();
            ArrayMap arrayMap2 = new ArrayMap();
            while (sqlStatementPrepare.step()) {
                String string = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                if (string != null) {
                    arrayMap.put(string, null);
                }

                String ebookId = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                if (ebookId != null) {
                    arrayMap2.put(ebookId, null);
                }
            }
            sqlStatementPrepare.reset();

            __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(connection, arrayMap);

            __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(connection, arrayMap2);
            BookInfo bookInfo = null;
            // Only the first row after the reset is turned into a BookInfo. Any later rows are
            // left unread.
            if (sqlStatementPrepare.step()) {
                int i17 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor26);
                String im_uid = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                String im_item_id = sqlStatementPrepare.isNull(columnIndexOfCursor2) ? null : sqlStatementPrepare.getText(columnIndexOfCursor2);
                String im_ebook_id = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                String im_contents_type = sqlStatementPrepare.isNull(columnIndexOfCursor4) ? null : sqlStatementPrepare.getText(columnIndexOfCursor4);
                String im_bundle_code = sqlStatementPrepare.isNull(columnIndexOfCursor5) ? null : sqlStatementPrepare.getText(columnIndexOfCursor5);

                int i18 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor6);
                String im_lockPsw = sqlStatementPrepare.isNull(columnIndexOfCursor7) ? null : sqlStatementPrepare.getText(columnIndexOfCursor7);
                String im_savePath = sqlStatementPrepare.isNull(columnIndexOfCursor9) ? null : sqlStatementPrepare.getText(columnIndexOfCursor9);
                String im_bookshelfId = sqlStatementPrepare.isNull(columnIndexOfCursor10) ? null : sqlStatementPrepare.getText(columnIndexOfCursor10);

                String im_downloadDate = sqlStatementPrepare.isNull(columnIndexOfCursor11) ? null : sqlStatementPrepare.getText(columnIndexOfCursor11);
                String im_OpfPath = sqlStatementPrepare.isNull(columnIndexOfCursor17) ? null : sqlStatementPrepare.getText(columnIndexOfCursor17);
                String im_NcxPath = sqlStatementPrepare.isNull(columnIndexOfCursor18) ? null : sqlStatementPrepare.getText(columnIndexOfCursor18);
                String im_EpubPath = sqlStatementPrepare.isNull(columnIndexOfCursor19) ? null : sqlStatementPrepare.getText(columnIndexOfCursor19);
                int im_deprecationState = (int) sqlStatementPrepare.getLong(columnIndexOfCursor25);
                BookInfoRecord bookInfoRecord = new BookInfoRecord(im_uid, im_item_id, im_ebook_id, im_contents_type, im_bundle_code, i18, im_lockPsw, im_savePath, im_bookshelfId, im_downloadDate,
                        im_OpfPath, im_NcxPath, im_EpubPath,
                        im_deprecationState);

                String uid = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                PurchaseRecord pr_original = uid != null ? (PurchaseRecord) arrayMap.get(uid) : null;

                String bookSyncRecordKey = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                BookSyncRecord bookSyncRecord = bookSyncRecordKey != null ? (BookSyncRecord) arrayMap2.get(bookSyncRecordKey) : null;

                BookInfo bookInfo2 = new BookInfo(bookInfoRecord, pr_original, bookSyncRecord, i17);
                bookInfo = bookInfo2;
            }
            return bookInfo;
        } finally {
            sqlStatementPrepare.close();
        }
    }

    // INFO: ebook 과 다르게 책을 읽은 순서로 정렬하게 체크한다.
    private BookInfo queryBookInfoByItemId(String str, SQLiteConnection connection) {
        // SQLite sorts NULL lowest, so with DESC a row that has a lastReadDate wins over one whose
        // BookSyncRecord is missing or holds NULL there. LIMIT 1 leaves at most one row.
        String str2 = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord." +
                "ebookId" +
                " = BookSyncRecord." +
                "ebookId" +
                " INNER JOIN PurchaseRecord ON BookInfoRecord." +
                "uid" +
                " = PurchaseRecord." +
                "uid" +
                " WHERE BookInfoRecord." +
                "itemId" +
                " = ? ORDER BY BookSyncRecord." +
                "lastReadDate" +
                " DESC LIMIT 1";

        SQLiteStatement sqlStatementPrepare = connection.prepare(str2);
        try {
            // A null itemId binds NULL, which "= ?" never matches, so the method returns null.
            if (str == null) {
                sqlStatementPrepare.bindNull(1);
            } else {
                sqlStatementPrepare.bindText(1, str);
            }
            final int columnIndexOfCursor = b_2.p(sqlStatementPrepare, "uid");
            final int columnIndexOfCursor2 = b_2.p(sqlStatementPrepare, "itemId");
            final int columnIndexOfCursor3 = b_2.p(sqlStatementPrepare, "ebookId");
            final int columnIndexOfCursor4 = b_2.p(sqlStatementPrepare, "contentsType");
            final int columnIndexOfCursor5 = b_2.p(sqlStatementPrepare, "bundleCode");
            final int columnIndexOfCursor6 = b_2.p(sqlStatementPrepare, "isUserBook");
            final int columnIndexOfCursor7 = b_2.p(sqlStatementPrepare, "lockPW");
            final int columnIndexOfCursor9 = b_2.p(sqlStatementPrepare, "savePath");
            final int columnIndexOfCursor10 = b_2.p(sqlStatementPrepare, "bookshelfId");
            final int columnIndexOfCursor11 = b_2.p(sqlStatementPrepare, "downloadDate");
            final int columnIndexOfCursor17 = b_2.p(sqlStatementPrepare, "opfPath");
            final int columnIndexOfCursor18 = b_2.p(sqlStatementPrepare, "ncxPath");
            final int columnIndexOfCursor19 = b_2.p(sqlStatementPrepare, "epubPath");
            final int columnIndexOfCursor25 = b_2.p(sqlStatementPrepare, "deprecationState");
            final int columnIndexOfCursor26 = b_2.p(sqlStatementPrepare, "bundleGroupCount");

            ArrayMap arrayMap = new ArrayMap();
            ArrayMap arrayMap2 = new ArrayMap();
            while (sqlStatementPrepare.step()) {
                String string = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                if (string != null) {
                    arrayMap.put(string, null);
                }

                String ebookId = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                if (ebookId != null) {
                    arrayMap2.put(ebookId, null);
                }
            }
            sqlStatementPrepare.reset();
            // With LIMIT 1 at most one uid and one ebookId are gathered, so each lookup gets at
            // most one key.
            __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(connection, arrayMap);
            __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(connection, arrayMap2);

            BookInfo bookInfo = null;
            if (sqlStatementPrepare.step()) {
                int i17 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor26);
                String im_uid = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                String im_item_id = sqlStatementPrepare.isNull(columnIndexOfCursor2) ? null : sqlStatementPrepare.getText(columnIndexOfCursor2);
                String im_ebook_id = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                String im_contents_type = sqlStatementPrepare.isNull(columnIndexOfCursor4) ? null : sqlStatementPrepare.getText(columnIndexOfCursor4);
                String im_bundle_code = sqlStatementPrepare.isNull(columnIndexOfCursor5) ? null : sqlStatementPrepare.getText(columnIndexOfCursor5);

                int i18 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor6);
                String im_lockPsw = sqlStatementPrepare.isNull(columnIndexOfCursor7) ? null : sqlStatementPrepare.getText(columnIndexOfCursor7);
                String im_savePath = sqlStatementPrepare.isNull(columnIndexOfCursor9) ? null : sqlStatementPrepare.getText(columnIndexOfCursor9);
                String im_bookshelfId = sqlStatementPrepare.isNull(columnIndexOfCursor10) ? null : sqlStatementPrepare.getText(columnIndexOfCursor10);

                String im_downloadDate = sqlStatementPrepare.isNull(columnIndexOfCursor11) ? null : sqlStatementPrepare.getText(columnIndexOfCursor11);
                String im_OpfPath = sqlStatementPrepare.isNull(columnIndexOfCursor17) ? null : sqlStatementPrepare.getText(columnIndexOfCursor17);
                String im_NcxPath = sqlStatementPrepare.isNull(columnIndexOfCursor18) ? null : sqlStatementPrepare.getText(columnIndexOfCursor18);
                String im_EpubPath = sqlStatementPrepare.isNull(columnIndexOfCursor19) ? null : sqlStatementPrepare.getText(columnIndexOfCursor19);
                int i20 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor25);
                BookInfoRecord bookInfoRecord = new BookInfoRecord(im_uid, im_item_id, im_ebook_id, im_contents_type, im_bundle_code, i18, im_lockPsw, im_savePath, im_bookshelfId, im_downloadDate,
                        im_OpfPath, im_NcxPath, im_EpubPath, i20);

                String uid = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);

                PurchaseRecord pr_original = uid != null ? (PurchaseRecord) arrayMap.get(uid) : null;

                String bookSyncRecordKey = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                BookSyncRecord bookSyncRecord = bookSyncRecordKey != null ? (BookSyncRecord) arrayMap2.get(bookSyncRecordKey) : null;
                bookInfo = new BookInfo(bookInfoRecord, pr_original, bookSyncRecord, i17);
            }
            return bookInfo;
        } finally {
            sqlStatementPrepare.close();
        }
    }
}
