/*
 * Gives Room the UPDATE statement and the parameter binding for one of five tables, chosen once by
 * kind: 0 BundleRecord, 1 BundleLockRecord, 2 BookInfoRecord, 3 BookSyncRecord, and any other
 * value PurchaseRecord. createQuery and bind must agree case by case. bind fills the SET columns
 * through InsertAdapter's shared binders, then puts the key into the single WHERE placeholder that
 * follows them.
 */
package app.entity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/** The update adapter of each table, by RecordDao_Impl's numbering: every column is rewritten, the row found by its key. */
public final class UpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Both switches read this value. An unknown value falls to the PurchaseRecord case in each, so
     * the statement and the cast stay paired.
     */
    public final int kind;

    public UpdateAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and roll back its changes. Each
        // statement lists the key column in SET as well as in WHERE.
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `BundleRecord` SET `code` = ?,`name` = ?,`order` = ?,`allCount` = ?,`isFinish` = ?,`itemId` = ?,`coverUrl` = ?,`author` = ?,`lastOrderDate` = ? WHERE `code` = ?";
            case 1:
                return "UPDATE OR ABORT `BundleLockRecord` SET `code` = ?,`pw` = ? WHERE `code` = ?";
            case 2:
                return "UPDATE OR ABORT `BookInfoRecord` SET `uid` = ?,`itemId` = ?,`ebookId` = ?,`contentsType` = ?,`bundleCode` = ?,`isUserBook` = ?,`lockPW` = ?,`savePath` = ?,`bookshelfId` = ?,`downloadDate` = ?,`opfPath` = ?,`ncxPath` = ?,`epubPath` = ?,`deprecationState` = ? WHERE `uid` = ?";
            case 3:
                return "UPDATE OR ABORT `BookSyncRecord` SET `ebookId` = ?,`ebookSeq` = ?,`lastReadDate` = ?,`editAnnotationDate` = ?,`lastReadPercent` = ?,`favor` = ?,`ebookSyncStatusCd` = ?,`ebookSyncLastUpdateDate` = ?,`ebookSyncRegDt` = ?,`lastPageSyncSeq` = ?,`chapterNo` = ?,`startPath` = ?,`startOffset` = ?,`syncType` = ?,`lastPageSyncStatusCd` = ?,`lastPageSyncLastUpdateDate` = ?,`lastPageSyncRegDt` = ?,`firstReadDate` = ?,`firstReadDateDevice` = ?,`isCompleteReading` = ?,`completeReadingDate` = ?,`bookmarkLastSyncDate` = ?,`highlightLastSyncDate` = ?,`memoLastSyncDate` = ?,`pdfLastSyncDate` = ?,`nextItemId` = ?,`prevItemId` = ? WHERE `ebookId` = ?";
            default:
                return "UPDATE OR ABORT `PurchaseRecord` SET `uid` = ?,`itemId` = ?,`originItemId` = ?,`ebookId` = ?,`title` = ?,`author` = ?,`publisher` = ?,`readDirection` = ?,`rating` = ?,`fileSize` = ?,`cat1` = ?,`cat2` = ?,`contentsType` = ?,`cover` = ?,`publishTime` = ?,`setItemId` = ?,`orderNo` = ?,`saleType` = ?,`payDate` = ?,`bundleCode` = ?,`bundleNumber` = ?,`bundleName` = ?,`rentPeriod` = ?,`rentStartDate` = ?,`rentEndDate` = ?,`rentEndDateS` = ?,`rentDownloadDate` = ?,`rentIsDownload` = ?,`maxStatus` = ?,`maxLibraryExpireDate` = ?,`maxAddDate` = ?,`maxDeleteDate` = ?,`maxHasSummary` = ?,`isBuyBack` = ?,`buyPayBackDay` = ?,`isUserBook` = ? WHERE `uid` = ?";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // Each cast must match the table of the same case in createQuery; an entity of the wrong
        // type for this kind throws ClassCastException.
        switch (kind) {
            case 0: {
                BundleRecord r = (BundleRecord) entity;
                InsertAdapter.bindBundleRecord(statement, r);
                // BundleRecord's statement sets 9 columns, so the code that selects the row is
                // parameter 10.
                InsertAdapter.bindText(statement, 10, r.code);
                break;
            }
            case 1: {
                BundleLockRecord r = (BundleLockRecord) entity;
                InsertAdapter.bindBundleLockRecord(statement, r);
                InsertAdapter.bindText(statement, 3, r.code);
                break;
            }
            case 2: {
                BookInfoRecord r = (BookInfoRecord) entity;
                InsertAdapter.bindBookInfoRecord(statement, r);
                // BookInfoRecord sets 14 columns, so its uid is parameter 15; adding a column to
                // the statement means moving this index.
                InsertAdapter.bindText(statement, 15, r.uid);
                break;
            }
            case 3: {
                BookSyncRecord r = (BookSyncRecord) entity;
                InsertAdapter.bindBookSyncRecord(statement, r);
                // BookSyncRecord sets 27 columns and matches the row on ebookId, which is
                // parameter 28.
                InsertAdapter.bindText(statement, 28, r.ebookId);
                break;
            }
            default: {
                PurchaseRecord r = (PurchaseRecord) entity;
                InsertAdapter.bindPurchaseRecord(statement, r);
                // The 36 PurchaseRecord columns are parameters 1 to 36, and uid, the key, is
                // parameter 37.
                InsertAdapter.bindText(statement, 37, r.uid);
                break;
            }
        }
    }
}
