/*
 * Binds one String key to a RecordDao_Impl statement picked by kind, so the pair can be handed
 * around as a Kotlin Function1 and run later on whatever SQLiteConnection the caller supplies.
 * invoke casts its argument to SQLiteConnection, passes the key unchanged to the chosen statement
 * and returns that statement's result as Object.
 */
package lambdas;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/** Runs the RecordDao_Impl statement chosen by kind with the captured key, on the connection given to invoke. */
public final class KeyedCallable implements Function1 {
    /**
     * The same key goes to whichever statement kind picks, each time invoke runs.
     */
    public final String key;
    /**
     * Values 1 to 28 each pick their own statement. Any other value, 0 and negatives included,
     * falls through to the default count query.
     */
    public final int kind;

    public KeyedCallable(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoke receives anything other than a
        // SQLiteConnection. Function1 is used raw here, so the compiler cannot check the argument
        // type.
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Example: new KeyedCallable(k, 14).invoke(conn) runs runDeleteBookInfoRecord(k, conn) and
        // returns its result, while kind 99 would run runGetBookInfoRecordCount(k, conn).
        switch (kind) {
            case 1:
                return RecordDao_Impl.runGetBookInfoRecordEbookIdCount(key, connection);
            case 2:
                return RecordDao_Impl.runCountPurchaseBundleCodeRemoveDuplicate(key, connection);
            case 3:
                return RecordDao_Impl.runGetBookInfoRecordBookshelfIdCount(key, connection);
            case 4:
                return RecordDao_Impl.runIsUserBookImportedBySavePath(key, connection);
            case 5:
                return RecordDao_Impl.runIsPurchaseRentEndCheck(key, connection);
            case 6:
                return RecordDao_Impl.runGetBookInfoBundleBookshelfId(key, connection);
            case 7:
                return RecordDao_Impl.runGetBundleLockRecord(key, connection);
            case 8:
                return RecordDao_Impl.runGetPurchaseBundleChildListNotMax(key, connection);
            case 9:
                return RecordDao_Impl.runIsUserBookImportedByTitle(key, connection);
            case 10:
                return RecordDao_Impl.runGetBookInfoBundleCount(key, connection);
            case 11:
                return RecordDao_Impl.runGetBookInfoRecordBookshelfId(key, connection);
            case 12:
                return RecordDao_Impl.runGetBookInfoRecordEbookId(key, connection);
            case 13:
                return RecordDao_Impl.runGetPurchaseBundleChildList(key, connection);
            case 14:
                return RecordDao_Impl.runDeleteBookInfoRecord(key, connection);
            case 15:
                return RecordDao_Impl.runDeleteELibServerIdBookSyncRecord(key, connection);
            case 16:
                return RecordDao_Impl.runUpdateAllCommonBookshelf(key, connection);
            case 17:
                return RecordDao_Impl.runGetPurchaseItemList(key, connection);
            case 18:
                return RecordDao_Impl.runGetBookInfoRecordItemid(key, connection);
            case 19:
                return RecordDao_Impl.runGetBookSyncRecord(key, connection);
            case 20:
                return RecordDao_Impl.runIsBookInfoRecordEbookId(key, connection);
            case 21:
                return RecordDao_Impl.runDeleteELibServerIdBookInfoRecord(key, connection);
            case 22:
                return RecordDao_Impl.runDeleteBundleLockRecord(key, connection);
            case 23:
                return RecordDao_Impl.runDeletePurchase(key, connection);
            case 24:
                return RecordDao_Impl.runGetPurchaseItemIdOne(key, connection);
            case 25:
                return RecordDao_Impl.runGetPurchaseItemIdByOrderRule(key, connection);
            case 26:
                return RecordDao_Impl.runGetReadingRecordTimeTracker(key, connection);
            case 27:
                return RecordDao_Impl.runCountPurchaseBundleCode(key, connection);
            case 28:
                return RecordDao_Impl.runGetBundleRecord(key, connection);
            // default also catches every kind without a case of its own, so an unexpected kind
            // runs this query instead of failing.
            default:
                return RecordDao_Impl.runGetBookInfoRecordCount(key, connection);
        }
    }
}
