/*
 * Room's generated form of BookInfoDatabase. The open delegate creates or drops the eight record
 * tables and stores the identity hash in room_master_table. onOpen attaches the invalidation
 * tracker, which watches the same eight table names that clearAllTables empties. recordDao hands
 * out one lazily built RecordDao_Impl.
 */
package kr.co.belrolor.ebook.data.local.dao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.entity.RecordDao;

/**
 * BookInfoDatabase as Room builds it (Room.databaseBuilder finds this class by name): the schema
 * of the eight record tables and the one RecordDao.
 */
public final class BookInfoDatabase_Impl extends BookInfoDatabase {
    /**
     * Passed to the open delegate as both of its hash arguments and written into room_master_table
     * by createAllTables.
     */
    private static final String IDENTITY_HASH = "47177b5f37b3b6758c196dd977376537";

    private volatile RecordDao _recordDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The 1 matches the version declared on BookInfoDatabase.
        return new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // IF NOT EXISTS keeps a rerun from failing on tables that are already present.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PurchaseRecord` (`uid` TEXT NOT NULL, `itemId` TEXT, `originItemId` TEXT, `ebookId` TEXT, `title` TEXT, `author` TEXT, `publisher` TEXT, `readDirection` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `fileSize` TEXT, `cat1` TEXT, `cat2` TEXT, `contentsType` TEXT, `cover` TEXT, `publishTime` TEXT, `setItemId` TEXT, `orderNo` TEXT, `saleType` INTEGER NOT NULL, `payDate` TEXT, `bundleCode` TEXT, `bundleNumber` INTEGER NOT NULL, `bundleName` TEXT, `rentPeriod` INTEGER NOT NULL, `rentStartDate` TEXT, `rentEndDate` TEXT, `rentEndDateS` TEXT, `rentDownloadDate` TEXT, `rentIsDownload` INTEGER NOT NULL, `maxStatus` INTEGER NOT NULL, `maxLibraryExpireDate` TEXT, `maxAddDate` TEXT, `maxDeleteDate` TEXT, `maxHasSummary` INTEGER NOT NULL, `isBuyBack` INTEGER NOT NULL, `buyPayBackDay` INTEGER NOT NULL, `isUserBook` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BundleRecord` (`code` TEXT NOT NULL, `name` TEXT, `order` INTEGER NOT NULL, `allCount` INTEGER NOT NULL, `isFinish` INTEGER NOT NULL, `itemId` TEXT, `coverUrl` TEXT, `author` TEXT, `lastOrderDate` TEXT, PRIMARY KEY(`code`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CategoryRecord` (`cat1` INTEGER NOT NULL, `cat2` INTEGER NOT NULL, `sortType` INTEGER NOT NULL, `catName` TEXT, PRIMARY KEY(`cat1`, `cat2`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BundleLockRecord` (`code` TEXT NOT NULL, `pw` TEXT, PRIMARY KEY(`code`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BookInfoRecord` (`uid` TEXT NOT NULL, `itemId` TEXT, `ebookId` TEXT, `contentsType` TEXT, `bundleCode` TEXT, `isUserBook` INTEGER NOT NULL, `lockPW` TEXT, `savePath` TEXT, `bookshelfId` TEXT, `downloadDate` TEXT, `opfPath` TEXT, `ncxPath` TEXT, `epubPath` TEXT, `deprecationState` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BookSyncRecord` (`ebookId` TEXT NOT NULL, `ebookSeq` TEXT, `lastReadDate` TEXT, `editAnnotationDate` TEXT, `lastReadPercent` TEXT, `favor` TEXT, `ebookSyncStatusCd` TEXT, `ebookSyncLastUpdateDate` TEXT, `ebookSyncRegDt` TEXT, `lastPageSyncSeq` TEXT, `chapterNo` INTEGER NOT NULL, `startPath` TEXT, `startOffset` TEXT, `syncType` TEXT, `lastPageSyncStatusCd` TEXT, `lastPageSyncLastUpdateDate` TEXT, `lastPageSyncRegDt` TEXT, `firstReadDate` TEXT, `firstReadDateDevice` TEXT, `isCompleteReading` TEXT, `completeReadingDate` TEXT, `bookmarkLastSyncDate` TEXT, `highlightLastSyncDate` TEXT, `memoLastSyncDate` TEXT, `pdfLastSyncDate` TEXT, `nextItemId` TEXT, `prevItemId` TEXT, PRIMARY KEY(`ebookId`))");
                // Ids come from SQLite AUTOINCREMENT, which never reuses the id of a deleted row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ReadingRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isTimeTracker` INTEGER NOT NULL, `itemId` TEXT, `isMaxItem` INTEGER NOT NULL, `ebookId` TEXT, `readingType` INTEGER NOT NULL, `readingDate` TEXT)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DownCompleteRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT, `itemId` TEXT, `saleType` INTEGER NOT NULL, `downloadType` INTEGER NOT NULL, `readDate` TEXT)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row holding the hash,
                // overwritten on each create.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // room_master_table is not dropped; createAllTables rewrites its row afterwards.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PurchaseRecord`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BundleRecord`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CategoryRecord`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BundleLockRecord`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BookInfoRecord`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BookSyncRecord`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ReadingRecord`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DownCompleteRecord`");
            }

            // This hook and the two migration hooks below do no extra work.
            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Connects the tracker so that writes to the tracked tables notify observers.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Reports the opened schema as valid without inspecting its tables.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the CREATE TABLE names exactly, including ReadingRecord; a table
        // left out here would not notify observers.
        return new InvalidationTracker(this, "PurchaseRecord", "BundleRecord", "CategoryRecord", "BundleLockRecord", "BookInfoRecord", "BookSyncRecord", "ReadingRecord", "DownCompleteRecord");
    }

    @Override
    public void clearAllTables() {
        // false, because none of the tables declares a foreign key, so no constraint deferral is
        // needed while rows are deleted.
        performClear(false, "PurchaseRecord", "BundleRecord", "CategoryRecord", "BundleLockRecord", "BookInfoRecord", "BookSyncRecord", "ReadingRecord", "DownCompleteRecord");
    }

    @Override
    public RecordDao recordDao() {
        // Double-checked lazy creation. The volatile field lets the unlocked read see a fully
        // built RecordDao, and the second check under the lock keeps two threads from each
        // creating one.
        if (_recordDao != null) {
            return _recordDao;
        }
        synchronized (this) {
            if (_recordDao == null) {
                _recordDao = new RecordDao_Impl(this);
            }
            return _recordDao;
        }
    }
}
