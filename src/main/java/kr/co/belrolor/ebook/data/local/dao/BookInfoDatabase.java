/*
 * Declares a Room database of eight record entities at schema version 1, with no schema export.
 * recordDao is its one accessor, and the generated subclass supplies it.
 */
package kr.co.belrolor.ebook.data.local.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BundleLockRecord;
import app.entity.BundleRecord;
import app.entity.CategoryRecord;
import app.entity.DownCompleteRecord;
import app.entity.PurchaseRecord;
import app.entity.ReadingRecordTimeTracker;
import app.entity.RecordDao;

/** The Room database of the shelf's book records (BookInfoDatabase_Impl is its schema). */
@Database(entities = {PurchaseRecord.class, BundleRecord.class, CategoryRecord.class, BundleLockRecord.class,
        BookInfoRecord.class, BookSyncRecord.class, ReadingRecordTimeTracker.class, DownCompleteRecord.class},
        version = 1, exportSchema = false)
public abstract class BookInfoDatabase extends RoomDatabase {
    // The implementation creates one instance per database and reuses it.
    public abstract RecordDao recordDao();
}
