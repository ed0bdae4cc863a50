/*
 * Wraps one argument-free book query of RecordDao_Impl as a function of a database connection. The
 * kind fixed at construction picks the query, and invoke returns its result unchanged.
 */
package app.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/** Runs the argument-free book query chosen by kind, on the connection given to invoke. */
public final class BookInfoListCallable implements Function1 {
    public final RecordDao_Impl dao;
    public final int kind;

    public BookInfoListCallable(RecordDao_Impl dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Kinds 0 to 4 each name a query. Every other value, negative ones included, runs the
        // reading-sort query.
        switch (kind) {
            case 0:
                return RecordDao_Impl.runGetBookInfoAll(dao, connection);
            case 1:
                return RecordDao_Impl.runGetBookInfoNotPurchase(dao, connection);
            case 2:
                return RecordDao_Impl.runGetBookInfoReadingOne(dao, connection);
            case 3:
                return RecordDao_Impl.runGetBookInfoDeprecationCheckList(dao, connection);
            case 4:
                // This is the keyless overload of the runGetBookWithPurchase that
                // BookInfoKeyCallable calls with a key under its kind 6.
                return RecordDao_Impl.runGetBookWithPurchase(dao, connection);
            default:
                return RecordDao_Impl.runSelectBookInfoReadingSort(dao, connection);
        }
    }
}
