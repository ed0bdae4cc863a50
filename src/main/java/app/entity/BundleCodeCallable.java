/*
 * Wraps one single-code statement of RecordDao_Impl as a function of a database connection. Unlike
 * the book callables it holds no dao: each statement is called statically with only the code and
 * the connection, and invoke returns its result unchanged.
 */
package app.entity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/** Runs the RecordDao_Impl statement chosen by kind with the captured code, on the connection given to invoke. */
public final class BundleCodeCallable implements Function1 {
    public final String code;
    public final int kind;

    public BundleCodeCallable(String code, int kind) {
        this.code = code;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Kinds 0 to 7 name their statements. Any other value runs
        // runDeleteELibServerIdPurchaseRecord.
        switch (kind) {
            case 0:
                // Kinds 0 and 7 are the Max and NonMax forms of the same duplicate-removing count
                // over one bundle code.
                return RecordDao_Impl.runCountPurchaseBundleCodeMaxRemoveDuplicate(code, connection);
            case 1:
                return RecordDao_Impl.runIsPurchaseRentEndList(code, connection);
            case 2:
                return RecordDao_Impl.runDeleteBookSyncRecord(code, connection);
            case 3:
                return RecordDao_Impl.runGetBookInfoRecord(code, connection);
            case 4:
                return RecordDao_Impl.runGetPurchaseUid(code, connection);
            case 5:
                return RecordDao_Impl.runGetPurchaseBundleChild(code, connection);
            case 6:
                return RecordDao_Impl.runGetPurchaseBundleChildListMax(code, connection);
            case 7:
                return RecordDao_Impl.runCountPurchaseBundleCodeNonMaxRemoveDuplicate(code, connection);
            default:
                return RecordDao_Impl.runDeleteELibServerIdPurchaseRecord(code, connection);
        }
    }
}
