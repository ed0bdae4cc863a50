/*
 * Binds a RecordDao_Impl and an SQLiteConnection into a Kotlin Function1 that, given an ArrayMap,
 * fetches related rows for the map's keys through the bound connection.
 */
package app.entity;

import androidx.sqlite.SQLiteConnection;
import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;

public final class RecordDaoFunction implements Function1 {
    public final int which;
    public final RecordDao_Impl dao;
    public final SQLiteConnection connection;

    public RecordDaoFunction(RecordDao_Impl recordDao_Impl, SQLiteConnection connection, int i) {
        this.which = i;
        this.dao = recordDao_Impl;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A which of 0 fetches book sync records; every other value, negative ones included,
        // fetches purchase records.
        switch (this.which) {
            case 0:
                return RecordDao_Impl.runFetchRelationshipBookSyncRecord(this.dao, this.connection, (ArrayMap) obj);
            default:
                return RecordDao_Impl.runFetchRelationshipPurchaseRecord(this.dao, this.connection, (ArrayMap) obj);
        }
    }
}
