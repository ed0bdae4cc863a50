package app.entity;

import sqlite.Connection;
import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import functions.UnaryFunction;

/**
 * A which of 0 inserts the records and any other value updates them, using the connection given to
 * invoke.
 */
public final class RecordDaoArrayFunction implements UnaryFunction {
    public final int which;
    public final RecordDao_Impl dao;
    public final BundleLockRecord[] records;

    public RecordDaoArrayFunction(RecordDao_Impl recordDao_Impl, BundleLockRecord[] bundleLockRecordArr, int i) {
        this.which = i;
        this.dao = recordDao_Impl;
        this.records = bundleLockRecordArr;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                return RecordDao_Impl.insertRecords(this.dao, this.records, (Connection) obj);
            default:
                return RecordDao_Impl.updateRecords(this.dao, this.records, (Connection) obj);
        }
    }
}
