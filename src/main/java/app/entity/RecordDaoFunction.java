package app.entity;

import sqlite.Connection;
import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import functions.UnaryFunction;
import collection.KeyedArrayMap;

/**
 * Dispatches on which: 0 loads the record relationship and any other value loads the bloom filter
 * relationship, both through the connection fixed at construction.
 */
public final class RecordDaoFunction implements UnaryFunction {
    public final int which;
    public final RecordDao_Impl dao;
    public final Connection connection;

    public RecordDaoFunction(RecordDao_Impl recordDao_Impl, Connection connection, int i) {
        this.which = i;
        this.dao = recordDao_Impl;
        this.connection = connection;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                return RecordDao_Impl.loadRecordRelationship(this.dao, this.connection, (KeyedArrayMap) obj);
            default:
                return RecordDao_Impl.loadBloomFilterRelationship(this.dao, this.connection, (KeyedArrayMap) obj);
        }
    }
}
