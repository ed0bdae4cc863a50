/*
 * Wraps a raw query as a function of a database connection. invoke casts its argument to
 * SQLiteConnection and hands the SQL text, the query and the connection to one of three
 * RecordDao_Impl runners, chosen by kind.
 */
package app.entity;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/** Runs a caller-built query: 0 counts purchases, 1 counts books, 2 reads sorted purchase rows. */
public final class QueryCountCallable implements Function1 {
    public final String sql;
    public final RoomRawQuery query;
    public final int kind;

    public QueryCountCallable(String sql, RoomRawQuery query, int kind) {
        this.sql = sql;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Any kind other than 0 or 1, not just 2, runs the sorted purchase query.
        switch (kind) {
            case 0:
                return RecordDao_Impl.runGetPurchaseQueryCount(sql, query, connection);
            case 1:
                return RecordDao_Impl.runGetBookInfoQueryCount(sql, query, connection);
            default:
                return RecordDao_Impl.runGetPurchaseSortQuery(sql, query, connection);
        }
    }
}
