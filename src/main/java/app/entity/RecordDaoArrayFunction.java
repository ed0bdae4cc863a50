/*
 * Binds a RecordDao_Impl and a BundleLockRecord array into a Kotlin Function1 that, given an
 * SQLiteConnection, runs one bundle-lock write on those records and returns its result.
 */
package app.entity;

import androidx.sqlite.SQLiteConnection;
import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import kotlin.jvm.functions.Function1;

public final class RecordDaoArrayFunction implements Function1 {
    public final int which;
    public final RecordDao_Impl dao;
    public final BundleLockRecord[] records;

    public RecordDaoArrayFunction(RecordDao_Impl recordDao_Impl, BundleLockRecord[] bundleLockRecordArr, int i) {
        this.which = i;
        this.dao = recordDao_Impl;
        this.records = bundleLockRecordArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A which of 0 inserts the records; every other value, negative ones included, updates
        // them.
        switch (this.which) {
            case 0:
                return RecordDao_Impl.runInsertBundleLock(this.dao, this.records, (SQLiteConnection) obj);
            default:
                return RecordDao_Impl.runUpdateBundleLock(this.dao, this.records, (SQLiteConnection) obj);
        }
    }
}
