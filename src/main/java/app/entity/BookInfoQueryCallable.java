/*
 * Lets a caller run its own SQL string and RoomRawQuery through RecordDao_Impl, on the connection
 * handed to invoke.
 */
package app.entity;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/** Runs a caller-built query: 0 reads purchase rows, 1 reads books. */
public final class BookInfoQueryCallable implements Function1 {
    public final RecordDao_Impl dao;
    public final String sql;
    public final RoomRawQuery query;
    public final int kind;

    public BookInfoQueryCallable(RecordDao_Impl dao, String sql, RoomRawQuery query, int kind) {
        this.dao = dao;
        this.sql = sql;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Only kind 0 reads purchase rows. Every other value, not just 1, reads books.
        if (kind == 0) {
            return RecordDao_Impl.runGetPurchaseQuery(dao, sql, query, connection);
        }
        return RecordDao_Impl.runGetBookInfoQuery(dao, sql, query, connection);
    }
}
