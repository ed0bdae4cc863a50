/*
 * Gives Room the insert SQL and the column binding for each table, both chosen by one kind number.
 * createQuery returns a statement with one placeholder per column. bind then fills those
 * placeholders from an entity, in the same column order, through the static helpers. The two
 * switches must agree kind by kind, because bind casts the entity to the class whose columns that
 * kind's SQL lists. Text fields go through bindText, so null fields become SQL NULL.
 */
package app.entity;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert adapter of each table; kind picks the table as RecordDao_Impl numbers them. Kind 0
 * (BookSyncRecord, plain INSERT) is the insert half of the BookSyncRecord upsert, so a row that is
 * already there fails and the upsert updates it; the others replace an existing row.
 */
public final class InsertAdapter extends EntityInsertAdapter<Object> {
    /**
     * Fixed for the life of the adapter. Values 0 to 7 select a table, and any other value selects
     * DownCompleteRecord in both switches.
     */
    public final int kind;

    public InsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Each placeholder is filled by bind, counted from 1 in the order of the column list.
        switch (kind) {
            case 0:
                // Plain INSERT: if the ebookId is already stored, the primary key conflict makes
                // this insert fail instead of overwriting the row. That failure is what sends the
                // upsert on to its update step.
                return "INSERT INTO `BookSyncRecord` (`ebookId`,`ebookSeq`,`lastReadDate`,`editAnnotationDate`,`lastReadPercent`,`favor`,`ebookSyncStatusCd`,`ebookSyncLastUpdateDate`,`ebookSyncRegDt`,`lastPageSyncSeq`,`chapterNo`,`startPath`,`startOffset`,`syncType`,`lastPageSyncStatusCd`,`lastPageSyncLastUpdateDate`,`lastPageSyncRegDt`,`firstReadDate`,`firstReadDateDevice`,`isCompleteReading`,`completeReadingDate`,`bookmarkLastSyncDate`,`highlightLastSyncDate`,`memoLastSyncDate`,`pdfLastSyncDate`,`nextItemId`,`prevItemId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // 36 columns and 36 placeholders, matching positions 1 to 36 in
                // bindPurchaseRecord.
                return "INSERT OR REPLACE INTO `PurchaseRecord` (`uid`,`itemId`,`originItemId`,`ebookId`,`title`,`author`,`publisher`,`readDirection`,`rating`,`fileSize`,`cat1`,`cat2`,`contentsType`,`cover`,`publishTime`,`setItemId`,`orderNo`,`saleType`,`payDate`,`bundleCode`,`bundleNumber`,`bundleName`,`rentPeriod`,`rentStartDate`,`rentEndDate`,`rentEndDateS`,`rentDownloadDate`,`rentIsDownload`,`maxStatus`,`maxLibraryExpireDate`,`maxAddDate`,`maxDeleteDate`,`maxHasSummary`,`isBuyBack`,`buyPayBackDay`,`isUserBook`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Backticks let the keyword order stand as a column name.
                return "INSERT OR REPLACE INTO `BundleRecord` (`code`,`name`,`order`,`allCount`,`isFinish`,`itemId`,`coverUrl`,`author`,`lastOrderDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `CategoryRecord` (`cat1`,`cat2`,`sortType`,`catName`) VALUES (?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `BundleLockRecord` (`code`,`pw`) VALUES (?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `BookInfoRecord` (`uid`,`itemId`,`ebookId`,`contentsType`,`bundleCode`,`isUserBook`,`lockPW`,`savePath`,`bookshelfId`,`downloadDate`,`opfPath`,`ncxPath`,`epubPath`,`deprecationState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // Same 27 columns as kind 0, but OR REPLACE deletes an existing row with the same
                // ebookId and writes the whole new one in its place.
                return "INSERT OR REPLACE INTO `BookSyncRecord` (`ebookId`,`ebookSeq`,`lastReadDate`,`editAnnotationDate`,`lastReadPercent`,`favor`,`ebookSyncStatusCd`,`ebookSyncLastUpdateDate`,`ebookSyncRegDt`,`lastPageSyncSeq`,`chapterNo`,`startPath`,`startOffset`,`syncType`,`lastPageSyncStatusCd`,`lastPageSyncLastUpdateDate`,`lastPageSyncRegDt`,`firstReadDate`,`firstReadDateDevice`,`isCompleteReading`,`completeReadingDate`,`bookmarkLastSyncDate`,`highlightLastSyncDate`,`memoLastSyncDate`,`pdfLastSyncDate`,`nextItemId`,`prevItemId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `ReadingRecord` (`id`,`isTimeTracker`,`itemId`,`isMaxItem`,`ebookId`,`readingType`,`readingDate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                // Reached for any kind other than 0 to 7. Its id goes through the same nullif rule
                // as kind 7.
                return "INSERT OR REPLACE INTO `DownCompleteRecord` (`id`,`orderNo`,`itemId`,`saleType`,`downloadType`,`readDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // Room calls this once per entity after preparing the createQuery statement. An entity of
        // the wrong class for this kind fails at its cast with a ClassCastException.
        switch (kind) {
            case 0:
                // Kinds 0 and 6 share one binder because their statements list the same 27 columns
                // in the same order.
                bindBookSyncRecord(statement, (BookSyncRecord) entity);
                break;
            case 1:
                bindPurchaseRecord(statement, (PurchaseRecord) entity);
                break;
            case 2:
                bindBundleRecord(statement, (BundleRecord) entity);
                break;
            case 3:
                bindCategoryRecord(statement, (CategoryRecord) entity);
                break;
            case 4:
                bindBundleLockRecord(statement, (BundleLockRecord) entity);
                break;
            case 5:
                bindBookInfoRecord(statement, (BookInfoRecord) entity);
                break;
            case 6:
                bindBookSyncRecord(statement, (BookSyncRecord) entity);
                break;
            case 7:
                bindReadingRecordTimeTracker(statement, (ReadingRecordTimeTracker) entity);
                break;
            default:
                bindDownCompleteRecord(statement, (DownCompleteRecord) entity);
                break;
        }
    }

    /**
     * int fields go through bindLong, which widens them without loss, and String fields go through
     * bindText. Position 8, for example, gets readDirection as a long.
     */
    static void bindPurchaseRecord(SQLiteStatement statement, PurchaseRecord r) {
        bindText(statement, 1, r.uid);
        bindText(statement, 2, r.itemId);
        bindText(statement, 3, r.originItemId);
        bindText(statement, 4, r.ebookId);
        bindText(statement, 5, r.title);
        bindText(statement, 6, r.author);
        bindText(statement, 7, r.publisher);
        statement.bindLong(8, r.readDirection);
        statement.bindLong(9, r.rating);
        bindText(statement, 10, r.fileSize);
        // cat1 and cat2 are text here, while bindCategoryRecord binds the CategoryRecord columns
        // of the same names as integers.
        bindText(statement, 11, r.cat1);
        bindText(statement, 12, r.cat2);
        bindText(statement, 13, r.contentsType);
        bindText(statement, 14, r.cover);
        bindText(statement, 15, r.publishTime);
        bindText(statement, 16, r.setItemId);
        bindText(statement, 17, r.orderNo);
        statement.bindLong(18, r.saleType);
        bindText(statement, 19, r.payDate);
        bindText(statement, 20, r.bundleCode);
        statement.bindLong(21, r.bundleNumber);
        bindText(statement, 22, r.bundleName);
        statement.bindLong(23, r.rentPeriod);
        bindText(statement, 24, r.rentStartDate);
        bindText(statement, 25, r.rentEndDate);
        bindText(statement, 26, r.rentEndDateS);
        bindText(statement, 27, r.rentDownloadDate);
        statement.bindLong(28, r.rentIsDownload);
        statement.bindLong(29, r.maxStatus);
        bindText(statement, 30, r.maxLibraryExpireDate);
        bindText(statement, 31, r.maxAddDate);
        bindText(statement, 32, r.maxDeleteDate);
        statement.bindLong(33, r.maxHasSummary);
        statement.bindLong(34, r.isBuyBack);
        statement.bindLong(35, r.buyPayBackDay);
        statement.bindLong(36, r.isUserBook);
    }

    static void bindBundleRecord(SQLiteStatement statement, BundleRecord r) {
        bindText(statement, 1, r.code);
        bindText(statement, 2, r.name);
        statement.bindLong(3, r.order);
        statement.bindLong(4, r.allCount);
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(5, r.isFinish ? 1L : 0L);
        bindText(statement, 6, r.itemId);
        bindText(statement, 7, r.coverUrl);
        bindText(statement, 8, r.author);
        bindText(statement, 9, r.lastOrderDate);
    }

    /**
     * cat1 and cat2 together form the key, so OR REPLACE overwrites a row only when both values
     * match, such as (3, 0) against (3, 0) but not (3, 1).
     */
    static void bindCategoryRecord(SQLiteStatement statement, CategoryRecord r) {
        statement.bindLong(1, r.cat1);
        statement.bindLong(2, r.cat2);
        statement.bindLong(3, r.sortType);
        bindText(statement, 4, r.catName);
    }

    static void bindBundleLockRecord(SQLiteStatement statement, BundleLockRecord r) {
        bindText(statement, 1, r.code);
        bindText(statement, 2, r.pw);
    }

    /**
     * Positions follow the BookInfoRecord column list of kind 5, from uid at 1 to deprecationState
     * at 14.
     */
    static void bindBookInfoRecord(SQLiteStatement statement, BookInfoRecord r) {
        bindText(statement, 1, r.uid);
        bindText(statement, 2, r.itemId);
        bindText(statement, 3, r.ebookId);
        bindText(statement, 4, r.contentsType);
        bindText(statement, 5, r.bundleCode);
        statement.bindLong(6, r.isUserBook);
        bindText(statement, 7, r.lockPW);
        bindText(statement, 8, r.savePath);
        bindText(statement, 9, r.bookshelfId);
        bindText(statement, 10, r.downloadDate);
        bindText(statement, 11, r.opfPath);
        bindText(statement, 12, r.ncxPath);
        bindText(statement, 13, r.epubPath);
        statement.bindLong(14, r.deprecationState);
    }

    static void bindBookSyncRecord(SQLiteStatement statement, BookSyncRecord r) {
        bindText(statement, 1, r.ebookId);
        bindText(statement, 2, r.ebookSeq);
        bindText(statement, 3, r.lastReadDate);
        bindText(statement, 4, r.editAnnotationDate);
        bindText(statement, 5, r.lastReadPercent);
        bindText(statement, 6, r.favor);
        bindText(statement, 7, r.ebookSyncStatusCd);
        bindText(statement, 8, r.ebookSyncLastUpdateDate);
        bindText(statement, 9, r.ebookSyncRegDt);
        bindText(statement, 10, r.lastPageSyncSeq);
        // chapterNo is the only int field of BookSyncRecord, so it is never NULL. A record built
        // from ebookId alone binds 0 here.
        statement.bindLong(11, r.chapterNo);
        bindText(statement, 12, r.startPath);
        bindText(statement, 13, r.startOffset);
        bindText(statement, 14, r.syncType);
        bindText(statement, 15, r.lastPageSyncStatusCd);
        bindText(statement, 16, r.lastPageSyncLastUpdateDate);
        bindText(statement, 17, r.lastPageSyncRegDt);
        bindText(statement, 18, r.firstReadDate);
        bindText(statement, 19, r.firstReadDateDevice);
        bindText(statement, 20, r.isCompleteReading);
        bindText(statement, 21, r.completeReadingDate);
        bindText(statement, 22, r.bookmarkLastSyncDate);
        bindText(statement, 23, r.highlightLastSyncDate);
        bindText(statement, 24, r.memoLastSyncDate);
        bindText(statement, 25, r.pdfLastSyncDate);
        bindText(statement, 26, r.nextItemId);
        bindText(statement, 27, r.prevItemId);
    }

    static void bindReadingRecordTimeTracker(SQLiteStatement statement, ReadingRecordTimeTracker r) {
        // The id goes in as a plain long. The statement's nullif(?, 0) decides whether it becomes
        // a new row.
        statement.bindLong(1, r.id);
        statement.bindLong(2, r.isTimeTracker);
        bindText(statement, 3, r.itemId);
        statement.bindLong(4, r.isMaxItem);
        bindText(statement, 5, r.ebookId);
        statement.bindLong(6, r.readingType);
        bindText(statement, 7, r.readingDate);
    }

    static void bindDownCompleteRecord(SQLiteStatement statement, DownCompleteRecord r) {
        // Same rule as the reading record: 0 becomes NULL in the statement, so a stored id is only
        // reused when it is nonzero.
        statement.bindLong(1, r.id);
        bindText(statement, 2, r.orderNo);
        statement.bindLong(3, r.itemId);
        statement.bindLong(4, r.saleType);
        statement.bindLong(5, r.downloadType);
        bindText(statement, 6, r.readDate);
    }

    /**
     * The androidx statement's bindText takes a non-null String, so a null field is bound as NULL
     * instead. A BookSyncRecord built from ebookId alone binds NULL at positions 2 to 10 and 12 to
     * 27.
     */
    static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
