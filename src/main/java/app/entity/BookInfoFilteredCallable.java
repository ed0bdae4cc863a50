package app.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/**
 * Book queries with two keys: 0 the books of a bundle outside a shelf, 1 the books of a library
 * server's bundle and parent item.
 */
public final class BookInfoFilteredCallable implements Function1 {
    public final RecordDao_Impl dao;
    public final String first;
    public final String second;
    public final int kind;

    public BookInfoFilteredCallable(RecordDao_Impl dao, String first, String second, int kind) {
        this.dao = dao;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        if (kind == 0) {
            return RecordDao_Impl.runGetBookInfoBundleAllNotBookshelfCheck(dao, first, second, connection);
        }
        return RecordDao_Impl.runGetBookInfoELibServerId(dao, first, second, connection);
    }
}
