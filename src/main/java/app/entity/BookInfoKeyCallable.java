/*
 * Wraps one single-key book statement of RecordDao_Impl as a function of a database connection, so
 * code that supplies the connection later can run it. The dao, key and kind are fixed at
 * construction. invoke only picks the statement by kind, passes the three values through and
 * returns the statement's result unchanged.
 */
package app.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/** Runs the book query chosen by kind with the captured key, on the connection given to invoke. */
public final class BookInfoKeyCallable implements Function1 {
    public final RecordDao_Impl dao;
    public final String key;
    public final int kind;

    public BookInfoKeyCallable(RecordDao_Impl dao, String key, int kind) {
        this.dao = dao;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Function1 is raw here, so the argument arrives as Object. Anything other than a
        // SQLiteConnection fails at this cast with a ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) obj;
        // kind chooses among fifteen statements. Any value outside 0 to 13, negative ones
        // included, falls to the author query instead of failing.
        switch (kind) {
            case 0:
                return RecordDao_Impl.runGetBookInfo(dao, key, connection);
            case 1:
                return RecordDao_Impl.runGetBookInfoEbookId(dao, key, connection);
            case 2:
                return RecordDao_Impl.runGetBookInfoAllBookshelfId(dao, key, connection);
            case 3:
                return RecordDao_Impl.runGetBookInfoPurchaseBookshelfId(dao, key, connection);
            case 4:
                return RecordDao_Impl.runGetBookInfoAllELibLastRead(dao, key, connection);
            case 5:
                return RecordDao_Impl.runGetBookInfoAllELibRentEnd(dao, key, connection);
            case 6:
                return RecordDao_Impl.runGetBookWithPurchase(dao, key, connection);
            case 7:
                return RecordDao_Impl.runGetBookInfoAllELibTitle(dao, key, connection);
            case 8:
                return RecordDao_Impl.runGetBookInfoDeprecationCheckListOne(dao, key, connection);
            case 9:
                return RecordDao_Impl.runGetBookInfoBundleAll(dao, key, connection);
            case 10:
                // Case 10 calls runDeleteELibServerId rather than a getter. Its result is returned
                // like the others.
                return RecordDao_Impl.runDeleteELibServerId(dao, key, connection);
            case 11:
                return RecordDao_Impl.runGetBookInfoAllELibOrder(dao, key, connection);
            case 12:
                return RecordDao_Impl.runGetBookInfoUserBookshelfId(dao, key, connection);
            case 13:
                return RecordDao_Impl.runGetBookInfoItemId(dao, key, connection);
            default:
                return RecordDao_Impl.runGetBookInfoAllELibAuthor(dao, key, connection);
        }
    }
}
