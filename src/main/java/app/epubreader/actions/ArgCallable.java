/*
 * Runs one static RecordDao_Impl routine, chosen by an integer kind, on the SQLiteConnection
 * passed to invoke, and returns that routine's result unchanged. The kind is fixed at
 * construction, so an instance runs the same routine on every call. Queries, counts, emptiness
 * checks, updates and deletes all share this one dispatch.
 */
package app.epubreader.actions;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;

/**
 * One-argument callback that captures nothing but its kind. Kinds 14 to 29 run a RecordDao_Impl
 * statement on the connection passed to invoke.
 */
public final class ArgCallable implements Function1 {
    /**
     * The only state of the callable; it alone picks the routine.
     */
    public final int kind;

    public ArgCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds match exactly. For example, new ArgCallable(20).invoke(conn) returns
        // runCountPurchaseAll(conn), while kind 13 or 30 falls to default and throws
        // IllegalStateException naming the kind.
        switch (kind) {
            case 14:
                // Every case casts obj unchecked, so an argument that is not an SQLiteConnection
                // throws ClassCastException before any statement runs.
                return RecordDao_Impl.runDeleteBundleLockRecordAll((SQLiteConnection) obj);
            case 15:
                return RecordDao_Impl.runUpdateBookInfoUserDefaultBookshelf((SQLiteConnection) obj);
            case 16:
                return RecordDao_Impl.runIsPurchaseTableEmpty((SQLiteConnection) obj);
            case 17:
                return RecordDao_Impl.runGetCategoryRecordAll((SQLiteConnection) obj);
            case 18:
                return RecordDao_Impl.runIsCategoryTableEmpty((SQLiteConnection) obj);
            case 19:
                return RecordDao_Impl.runDeleteCategoryAll((SQLiteConnection) obj);
            case 20:
                return RecordDao_Impl.runCountPurchaseAll((SQLiteConnection) obj);
            case 21:
                return RecordDao_Impl.runGetBookInfoRecord((SQLiteConnection) obj);
            case 22:
                return RecordDao_Impl.runGetPurchaseAll((SQLiteConnection) obj);
            case 23:
                return RecordDao_Impl.runGetReadingRecordTimeTrackerList((SQLiteConnection) obj);
            case 24:
                return RecordDao_Impl.runGetBookSyncRecordNotCompleteRead((SQLiteConnection) obj);
            case 25:
                return RecordDao_Impl.runDeleteReadingRecordAll((SQLiteConnection) obj);
            case 26:
                return RecordDao_Impl.runHasPurchaseRecords((SQLiteConnection) obj);
            case 27:
                return RecordDao_Impl.runDeleteDownComplete((SQLiteConnection) obj);
            case 28:
                return RecordDao_Impl.runDeleteReadingRecordTimeTracker((SQLiteConnection) obj);
            case 29:
                return RecordDao_Impl.runGetCategoryRecordMain((SQLiteConnection) obj);
            default:
                // TODO kind 5: the parent of a navigation destination (the generateSequence step of
                // LambdaDispatcher case 0); needs the navigation destination class, not written yet.
                throw new IllegalStateException("ArgCallable kind " + kind);
        }
    }
}
