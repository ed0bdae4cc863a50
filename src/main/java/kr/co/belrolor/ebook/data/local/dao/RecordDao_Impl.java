package kr.co.belrolor.ebook.data.local.dao;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.W_2;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BookWithPurchase;
import app.entity.BundleRecord;
import app.entity.CategoryRecord;
import app.entity.DaoBlock;
import app.entity.DaoConnectionBlock;
import app.entity.DaoStringArgBlock;
import app.entity.InsertAdapter;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;
import app.entity.StringArgBlock;
import app.entity.UpdateAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import lambdas.IndexedArgsBlock;
import lambdas.IndexedBlock;

/**
 * Room DAO implementation over __db. Every public method here hands its work to
 * DBUtil.performBlocking, so the calling thread waits until the database work finishes.
 */
public final class RecordDao_Impl implements RecordDao {

    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfPurchaseRecord;
    private final EntityInsertAdapter __insertAdapterOfBundleRecord;
    private final EntityInsertAdapter __insertAdapterOfCategoryRecord;
    private final EntityInsertAdapter __insertAdapterOfBundleLockRecord;
    private final EntityInsertAdapter __insertAdapterOfBookInfoRecord;
    private final EntityInsertAdapter __insertAdapterOfBookSyncRecord;
    private final EntityInsertAdapter __insertAdapterOfReadingRecord;
    private final EntityInsertAdapter __insertAdapterOfDownCompleteRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfPurchaseRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBundleRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBundleLockRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBookInfoRecord;
    private final EntityUpsertAdapter __upsertAdapterOfBookSyncRecord;

    public List<BookInfoRecord> getBookInfoRecord() {
        // The flags are read-only with no transaction: a single SELECT needs no transaction of its
        // own.
        return (List) DBUtil.performBlocking(__db, true, false, new IndexedBlock(21));
    }

    public List<BookWithPurchase> getBookWithPurchase() {
        // Read-only but inside a transaction, because loading each book's related rows takes a
        // second query, and both queries must see the same data.
        return (List) DBUtil.performBlocking(__db, true, true, new DaoBlock(this, 4));
    }

    public List<CategoryRecord> getCategoryRecordMain() {
        return (List) DBUtil.performBlocking(__db, true, false, new IndexedBlock(29));
    }

    @Override
    public void insertBookinfo(BookInfoRecord... records) {
        // A write, so it is not read-only, and it runs in a transaction so that all records in the
        // varargs are inserted together or not at all.
        DBUtil.performBlocking(__db, false, true, new IndexedArgsBlock(5, this, records));
    }

    @Override
    public BookInfoRecord getBookInfoRecord(String id) {
        // Single-row lookup by id. The converting block decides what comes back when no row
        // matches.
        return (BookInfoRecord) DBUtil.performBlocking(__db, true, false, new StringArgBlock(id, 3));
    }

    public BookWithPurchase getBookWithPurchase(String id) {
        // Runs in a transaction like the list version, so the book and its related rows come from
        // one consistent snapshot.
        return (BookWithPurchase) DBUtil.performBlocking(__db, true, true, new DaoStringArgBlock(this, id, 6));
    }

    public List<CategoryRecord> getCategoryRecordMain(int[] categories) {
        // The SQL is built at call time because the number of IN values depends on the array
        // length.
        StringBuilder builder = new StringBuilder("SELECT * FROM CategoryRecord WHERE cat1 IN (");
        // The count given here must equal categories.length, because every array element is bound
        // as one argument. A null array throws here before any query runs.
        b2.a_2.a(categories.length, builder);
        // Only rows with cat2 = 0 are returned, sorted by sortType and then by catName.
        String sql = builder.append(") AND cat2 = 0 order by sortType, catName").toString();
        // The block receives both the SQL and the array, so the values are bound in the same order
        // as the placeholders.
        return (List) DBUtil.performBlocking(__db, true, false, new IndexedArgsBlock(10, sql, categories));
    }

    @Override
    public void insertBookinfo(BookInfo bookInfo) {
        // Same write-in-transaction flags as the varargs overload, but it takes a BookInfo rather
        // than records.
        DBUtil.performBlocking(__db, false, true, new IndexedArgsBlock(9, this, bookInfo));
    }

    /**
     * All adapters are created once here and reused for the lifetime of this DAO.
     */
    public RecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPurchaseRecord = new InsertAdapter(1);
        this.__insertAdapterOfBundleRecord = new InsertAdapter(2);
        this.__insertAdapterOfCategoryRecord = new InsertAdapter(3);
        this.__insertAdapterOfBundleLockRecord = new InsertAdapter(4);
        this.__insertAdapterOfBookInfoRecord = new InsertAdapter(5);
        this.__insertAdapterOfBookSyncRecord = new InsertAdapter(6);
        this.__insertAdapterOfReadingRecord = new InsertAdapter(7);
        this.__insertAdapterOfDownCompleteRecord = new InsertAdapter(8);
        // The update adapters' numeric arguments do not follow field order (PurchaseRecord gets 4,
        // BundleRecord 0). Pair each field with its own number, not with its position in this
        // list.
        this.__updateAdapterOfPurchaseRecord = new UpdateAdapter(4);
        this.__updateAdapterOfBundleRecord = new UpdateAdapter(0);
        this.__updateAdapterOfBundleLockRecord = new UpdateAdapter(1);
        this.__updateAdapterOfBookInfoRecord = new UpdateAdapter(2);
        // Room's upsert adapter tries the insert adapter first and falls back to the update
        // adapter when the row's key already exists.
        this.__upsertAdapterOfBookSyncRecord = new EntityUpsertAdapter(new InsertAdapter(0), new UpdateAdapter(3));
    }

    /**
     * These static helpers only forward to the matching block method with the connection they are
     * given. They open no connection and start no transaction themselves.
     */
    public static PurchaseRecord runGetPurchaseItemIdOne(String key, SQLiteConnection _connection) {
        return getPurchaseItemIdOneBlock(key, _connection);
    }

    public static int[] runGetPurchaseDistinctCat1(SQLiteConnection _connection) throws Exception {
        return getPurchaseDistinctCat1Block(_connection);
    }

    public static List runGetDeduplicatedBookLinkedList(String key, boolean flag, SQLiteConnection _connection) {
        return getDeduplicatedBookLinkedListBlock(key, flag, _connection);
    }

    public static String runGetBookInfoBundleBookshelfId(String key, SQLiteConnection _connection) {
        return getBookInfoBundleBookshelfIdBlock(key, _connection);
    }

    public static Object runDeletePurchaseAllAladin(SQLiteConnection _connection) throws Exception {
        return deletePurchaseAllAladinBlock(_connection);
    }

    public static Object runInsertPurchaseAll(RecordDao_Impl dao, PurchaseRecord[] records, SQLiteConnection _connection) {
        return dao.insertPurchaseAllBlock(records, _connection);
    }

    public static List runGetBookInfoRecordBookshelfId(String key, SQLiteConnection _connection) {
        return getBookInfoRecordBookshelfIdBlock(key, _connection);
    }

    public static Boolean runIsUserBookImportedBySavePath(String key, SQLiteConnection _connection) {
        return isUserBookImportedBySavePathBlock(key, _connection);
    }

    public static Integer runCountPurchaseAll(SQLiteConnection _connection) {
        return countPurchaseAllBlock(_connection);
    }

    public static Boolean runIsBookInfoRecordEbookId(String key, SQLiteConnection _connection) {
        return isBookInfoRecordEbookIdBlock(key, _connection);
    }

    public static Unit runInsertBookinfo(RecordDao_Impl dao, BookInfo bookInfo, SQLiteConnection _connection) {
        return dao.insertBookinfoBlock(bookInfo, _connection);
    }

    public static List runGetPurchaseBundleChildListMax(String key, SQLiteConnection _connection) {
        return getPurchaseBundleChildListMaxBlock(key, _connection);
    }

    public static Object runUpdateBookInfoUserDefaultBookshelf(SQLiteConnection _connection) {
        return updateBookInfoUserDefaultBookshelfBlock(_connection);
    }

    public static BookSyncRecord runGetBookSyncRecord(String key, SQLiteConnection _connection) {
        return getBookSyncRecordBlock(key, _connection);
    }

    public static Object runDeleteELibServerIdPurchaseRecord(String key, SQLiteConnection _connection) {
        return deleteELibServerIdPurchaseRecordBlock(key, _connection);
    }

    public static BookInfoRecord runGetBookInfoRecordItemid(String key, SQLiteConnection _connection) {
        return getBookInfoRecordItemidBlock(key, _connection);
    }

    public static Object runInsertBundle(RecordDao_Impl dao, BundleRecord[] records, SQLiteConnection _connection) {
        return dao.insertBundleBlock(records, _connection);
    }

    public static Integer runGetBookInfoRecordBookshelfIdCount(String key, SQLiteConnection _connection) {
        return getBookInfoRecordBookshelfIdCountBlock(key, _connection);
    }

    public static Object runInsertBookinfo(RecordDao_Impl dao, BookInfoRecord[] records, SQLiteConnection _connection) {
        return dao.insertBookinfoBlock(records, _connection);
    }

    public static List runGetBookInfoAllELibTitle(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.getBookInfoAllELibTitleBlock(key, _connection);
    }

    public static Object runUpdateBookInfoRecord(RecordDao_Impl dao, BookInfoRecord record, SQLiteConnection _connection) {
        return dao.updateBookInfoRecordBlock(record, _connection);
    }

    public static BundleRecord runGetBundleRecord(String key, SQLiteConnection _connection) {
        return getBundleRecordBlock(key, _connection);
    }

    public static Unit runDeleteELibServerId(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.deleteELibServerIdBlock(key, _connection);
    }

    public static Boolean runIsCategoryTableEmpty(SQLiteConnection _connection) {
        return isCategoryTableEmptyBlock(_connection);
    }

    public static Integer runGetBookInfoRecordCount(String key, SQLiteConnection _connection) {
        return getBookInfoRecordCountBlock(key, _connection);
    }

    public static Object runDeleteBookSyncRecord(String key, SQLiteConnection _connection) {
        return deleteBookSyncRecordBlock(key, _connection);
    }

    public static List runSelectBookInfoReadingSort(RecordDao_Impl dao, SQLiteConnection _connection) {
        return dao.selectBookInfoReadingSortBlock(_connection);
    }

    public static List runGetCategoryRecordMain(SQLiteConnection _connection) {
        return getCategoryRecordMainBlock(_connection);
    }

    public static Object runDeleteBundleAll(SQLiteConnection _connection) throws Exception {
        return deleteBundleAllBlock(_connection);
    }

    public static Object runDeleteELibServerIdBookSyncRecord(String key, SQLiteConnection _connection) {
        return deleteELibServerIdBookSyncRecordBlock(key, _connection);
    }

    public static List runGetBookInfoDeprecationCheckList(RecordDao_Impl dao, SQLiteConnection _connection) {
        return dao.getBookInfoDeprecationCheckListBlock(_connection);
    }

    public static Integer runCountPurchaseBundleCodeNonMaxRemoveDuplicate(String key, SQLiteConnection _connection) {
        return countPurchaseBundleCodeNonMaxRemoveDuplicateBlock(key, _connection);
    }

    /**
     * Unlike its neighbours, this helper also takes the SQL text and a query object, and passes
     * both through unchanged.
     */
    public static Integer runGetPurchaseQueryCount(String sql, W_2 query, SQLiteConnection _connection) {
        return getPurchaseQueryCountBlock(sql, query, _connection);
    }

    public static List runGetCategoryRecordAll(SQLiteConnection _connection) {
        return getCategoryRecordAllBlock(_connection);
    }

    public static List runGetBookInfoRecord(SQLiteConnection _connection) {
        return getBookInfoRecordBlock(_connection);
    }

    public static Boolean runIsPurchaseRentEndCheck(String key, SQLiteConnection _connection) {
        return isPurchaseRentEndCheckBlock(key, _connection);
    }

    public static List runGetDownCompleteList(SQLiteConnection _connection) throws Exception {
        return getDownCompleteListBlock(_connection);
    }

    public static BookInfoRecord runGetBookInfoRecord(String key, SQLiteConnection _connection) {
        return getBookInfoRecordBlock(key, _connection);
    }

    public static List runGetBookInfoDifferentContentOrBundle(SQLiteConnection _connection) throws Exception {
        return getBookInfoDifferentContentOrBundleBlock(_connection);
    }

    public static BookInfoRecord runGetBookInfoRecordEbookId(String key, SQLiteConnection _connection) {
        return getBookInfoRecordEbookIdBlock(key, _connection);
    }

    public static List runGetBookWithPurchase(RecordDao_Impl dao, SQLiteConnection _connection) {
        return dao.getBookWithPurchaseBlock(_connection);
    }

    public static Object runDeletePurchase(String key, SQLiteConnection _connection) {
        return deletePurchaseBlock(key, _connection);
    }

    public static BookInfo runGetBookInfoReadingOne(RecordDao_Impl dao, SQLiteConnection _connection) {
        return dao.getBookInfoReadingOneBlock(_connection);
    }

    public static Object runDeleteBundleLockRecord(String key, SQLiteConnection _connection) {
        return deleteBundleLockRecordBlock(key, _connection);
    }

    public static Object runUpdatePurchase(RecordDao_Impl dao, PurchaseRecord record, SQLiteConnection _connection) {
        return dao.updatePurchaseBlock(record, _connection);
    }

    public static Integer runCountPurchaseBundleCodeRemoveDuplicate(String key, SQLiteConnection _connection) {
        return countPurchaseBundleCodeRemoveDuplicateBlock(key, _connection);
    }

    public static List runGetPurchaseBundleChild(String key, SQLiteConnection _connection) {
        return getPurchaseBundleChildBlock(key, _connection);
    }

    public static Integer runGetBookInfoBundleCount(String key, SQLiteConnection _connection) {
        return getBookInfoBundleCountBlock(key, _connection);
    }

    public static Object runUpdateBundleRecord(RecordDao_Impl dao, BundleRecord record, SQLiteConnection _connection) {
        return dao.updateBundleRecordBlock(record, _connection);
    }

    public static List runGetBookInfoAllBookshelfId(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.getBookInfoAllBookshelfIdBlock(key, _connection);
    }

    public static BookInfo runGetBookInfoItemId(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.getBookInfoItemIdBlock(key, _connection);
    }

    public static BookInfo runGetBookInfoDeprecationCheckListOne(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.getBookInfoDeprecationCheckListOneBlock(key, _connection);
    }

    /**
     * Maps the current row of a statement to a PurchaseRecord by looking up each column by name.
     * Any missing column takes a default: null for text, 0 for numbers.
     */
    private PurchaseRecord __entityStatementConverter_krCoAladinEbookDataLocalDaoPurchaseRecord(SQLiteStatement _stmt) {
        // The uid index is found with a different helper member than the other 35 columns.
        int _columnIndexOfUid = androidx.media3.session.legacy.b_2.o(_stmt, "uid");
        int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.h(_stmt, "itemId");
        int _columnIndexOfOriginItemId = androidx.media3.session.legacy.b_2.h(_stmt, "originItemId");
        int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.h(_stmt, "ebookId");
        int _columnIndexOfTitle = androidx.media3.session.legacy.b_2.h(_stmt, "title");
        int _columnIndexOfAuthor = androidx.media3.session.legacy.b_2.h(_stmt, "author");
        int _columnIndexOfPublisher = androidx.media3.session.legacy.b_2.h(_stmt, "publisher");
        int _columnIndexOfReadDirection = androidx.media3.session.legacy.b_2.h(_stmt, "readDirection");
        int _columnIndexOfRating = androidx.media3.session.legacy.b_2.h(_stmt, "rating");
        int _columnIndexOfFileSize = androidx.media3.session.legacy.b_2.h(_stmt, "fileSize");
        int _columnIndexOfCat1 = androidx.media3.session.legacy.b_2.h(_stmt, "cat1");
        int _columnIndexOfCat2 = androidx.media3.session.legacy.b_2.h(_stmt, "cat2");
        int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.h(_stmt, "contentsType");
        int _columnIndexOfCover = androidx.media3.session.legacy.b_2.h(_stmt, "cover");
        int _columnIndexOfPublishTime = androidx.media3.session.legacy.b_2.h(_stmt, "publishTime");
        int _columnIndexOfSetItemId = androidx.media3.session.legacy.b_2.h(_stmt, "setItemId");
        int _columnIndexOfOrderNo = androidx.media3.session.legacy.b_2.h(_stmt, "orderNo");
        int _columnIndexOfSaleType = androidx.media3.session.legacy.b_2.h(_stmt, "saleType");
        int _columnIndexOfPayDate = androidx.media3.session.legacy.b_2.h(_stmt, "payDate");
        int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.h(_stmt, "bundleCode");
        int _columnIndexOfBundleNumber = androidx.media3.session.legacy.b_2.h(_stmt, "bundleNumber");
        int _columnIndexOfBundleName = androidx.media3.session.legacy.b_2.h(_stmt, "bundleName");
        int _columnIndexOfRentPeriod = androidx.media3.session.legacy.b_2.h(_stmt, "rentPeriod");
        int _columnIndexOfRentStartDate = androidx.media3.session.legacy.b_2.h(_stmt, "rentStartDate");
        int _columnIndexOfRentEndDate = androidx.media3.session.legacy.b_2.h(_stmt, "rentEndDate");
        int _columnIndexOfRentEndDateS = androidx.media3.session.legacy.b_2.h(_stmt, "rentEndDateS");
        int _columnIndexOfRentDownloadDate = androidx.media3.session.legacy.b_2.h(_stmt, "rentDownloadDate");
        int _columnIndexOfRentIsDownload = androidx.media3.session.legacy.b_2.h(_stmt, "rentIsDownload");
        int _columnIndexOfMaxStatus = androidx.media3.session.legacy.b_2.h(_stmt, "maxStatus");
        int _columnIndexOfMaxLibraryExpireDate = androidx.media3.session.legacy.b_2.h(_stmt, "maxLibraryExpireDate");
        int _columnIndexOfMaxAddDate = androidx.media3.session.legacy.b_2.h(_stmt, "maxAddDate");
        int _columnIndexOfMaxDeleteDate = androidx.media3.session.legacy.b_2.h(_stmt, "maxDeleteDate");
        int _columnIndexOfMaxHasSummary = androidx.media3.session.legacy.b_2.h(_stmt, "maxHasSummary");
        int _columnIndexOfIsBuyBack = androidx.media3.session.legacy.b_2.h(_stmt, "isBuyBack");
        int _columnIndexOfBuyPayBackDay = androidx.media3.session.legacy.b_2.h(_stmt, "buyPayBackDay");
        int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.h(_stmt, "isUserBook");
        String _tmpUid = _columnIndexOfUid == -1 || _stmt.isNull(_columnIndexOfUid) ? null : _stmt.getText(_columnIndexOfUid);
        String _tmpItemId = _columnIndexOfItemId == -1 || _stmt.isNull(_columnIndexOfItemId) ? null : _stmt.getText(_columnIndexOfItemId);
        String _tmpOriginItemId = _columnIndexOfOriginItemId == -1 || _stmt.isNull(_columnIndexOfOriginItemId) ? null : _stmt.getText(_columnIndexOfOriginItemId);
        String _tmpEbookId = _columnIndexOfEbookId == -1 || _stmt.isNull(_columnIndexOfEbookId) ? null : _stmt.getText(_columnIndexOfEbookId);
        String _tmpTitle = _columnIndexOfTitle == -1 || _stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle);
        String _tmpAuthor = _columnIndexOfAuthor == -1 || _stmt.isNull(_columnIndexOfAuthor) ? null : _stmt.getText(_columnIndexOfAuthor);
        String _tmpPublisher = _columnIndexOfPublisher == -1 || _stmt.isNull(_columnIndexOfPublisher) ? null : _stmt.getText(_columnIndexOfPublisher);
        // Integer columns are read without an isNull check, so a NULL value comes back as 0, the
        // same as a missing column. The cast to int keeps only the low 32 bits; for example, a
        // stored 4294967297 becomes 1.
        int _tmpReadDirection = _columnIndexOfReadDirection == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfReadDirection);
        int _tmpRating = _columnIndexOfRating == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfRating);
        String _tmpFileSize = _columnIndexOfFileSize == -1 || _stmt.isNull(_columnIndexOfFileSize) ? null : _stmt.getText(_columnIndexOfFileSize);
        String _tmpCat1 = _columnIndexOfCat1 == -1 || _stmt.isNull(_columnIndexOfCat1) ? null : _stmt.getText(_columnIndexOfCat1);
        String _tmpCat2 = _columnIndexOfCat2 == -1 || _stmt.isNull(_columnIndexOfCat2) ? null : _stmt.getText(_columnIndexOfCat2);
        String _tmpContentsType = _columnIndexOfContentsType == -1 || _stmt.isNull(_columnIndexOfContentsType) ? null : _stmt.getText(_columnIndexOfContentsType);
        String _tmpCover = _columnIndexOfCover == -1 || _stmt.isNull(_columnIndexOfCover) ? null : _stmt.getText(_columnIndexOfCover);
        String _tmpPublishTime = _columnIndexOfPublishTime == -1 || _stmt.isNull(_columnIndexOfPublishTime) ? null : _stmt.getText(_columnIndexOfPublishTime);
        String _tmpSetItemId = _columnIndexOfSetItemId == -1 || _stmt.isNull(_columnIndexOfSetItemId) ? null : _stmt.getText(_columnIndexOfSetItemId);
        String _tmpOrderNo = _columnIndexOfOrderNo == -1 || _stmt.isNull(_columnIndexOfOrderNo) ? null : _stmt.getText(_columnIndexOfOrderNo);
        int _tmpSaleType = _columnIndexOfSaleType == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfSaleType);
        String _tmpPayDate = _columnIndexOfPayDate == -1 || _stmt.isNull(_columnIndexOfPayDate) ? null : _stmt.getText(_columnIndexOfPayDate);
        String _tmpBundleCode = _columnIndexOfBundleCode == -1 || _stmt.isNull(_columnIndexOfBundleCode) ? null : _stmt.getText(_columnIndexOfBundleCode);
        int _tmpBundleNumber = _columnIndexOfBundleNumber == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfBundleNumber);
        String _tmpBundleName = _columnIndexOfBundleName == -1 || _stmt.isNull(_columnIndexOfBundleName) ? null : _stmt.getText(_columnIndexOfBundleName);
        int _tmpRentPeriod = _columnIndexOfRentPeriod == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfRentPeriod);
        String _tmpRentStartDate = _columnIndexOfRentStartDate == -1 || _stmt.isNull(_columnIndexOfRentStartDate) ? null : _stmt.getText(_columnIndexOfRentStartDate);
        String _tmpRentEndDate = _columnIndexOfRentEndDate == -1 || _stmt.isNull(_columnIndexOfRentEndDate) ? null : _stmt.getText(_columnIndexOfRentEndDate);
        String _tmpRentEndDateS = _columnIndexOfRentEndDateS == -1 || _stmt.isNull(_columnIndexOfRentEndDateS) ? null : _stmt.getText(_columnIndexOfRentEndDateS);
        String _tmpRentDownloadDate = _columnIndexOfRentDownloadDate == -1 || _stmt.isNull(_columnIndexOfRentDownloadDate) ? null : _stmt.getText(_columnIndexOfRentDownloadDate);
        int _tmpRentIsDownload = _columnIndexOfRentIsDownload == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfRentIsDownload);
        int _tmpMaxStatus = _columnIndexOfMaxStatus == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfMaxStatus);
        String _tmpMaxLibraryExpireDate = _columnIndexOfMaxLibraryExpireDate == -1 || _stmt.isNull(_columnIndexOfMaxLibraryExpireDate) ? null : _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
        String _tmpMaxAddDate = _columnIndexOfMaxAddDate == -1 || _stmt.isNull(_columnIndexOfMaxAddDate) ? null : _stmt.getText(_columnIndexOfMaxAddDate);
        String _tmpMaxDeleteDate = _columnIndexOfMaxDeleteDate == -1 || _stmt.isNull(_columnIndexOfMaxDeleteDate) ? null : _stmt.getText(_columnIndexOfMaxDeleteDate);
        int _tmpMaxHasSummary = _columnIndexOfMaxHasSummary == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfMaxHasSummary);
        int _tmpIsBuyBack = _columnIndexOfIsBuyBack == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfIsBuyBack);
        int _tmpBuyPayBackDay = _columnIndexOfBuyPayBackDay == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfBuyPayBackDay);
        int _tmpIsUserBook = _columnIndexOfIsUserBook == -1 ? 0 : (int) _stmt.getLong(_columnIndexOfIsUserBook);
        // The 36 values must stay in the exact order of the PurchaseRecord constructor parameters.
        // Swapping two String arguments still compiles but fills the wrong fields.
        return new PurchaseRecord(_tmpUid, _tmpItemId, _tmpOriginItemId, _tmpEbookId, _tmpTitle, _tmpAuthor, _tmpPublisher,
                _tmpReadDirection, _tmpRating, _tmpFileSize, _tmpCat1, _tmpCat2, _tmpContentsType, _tmpCover, _tmpPublishTime,
                _tmpSetItemId, _tmpOrderNo, _tmpSaleType, _tmpPayDate, _tmpBundleCode, _tmpBundleNumber, _tmpBundleName,
                _tmpRentPeriod, _tmpRentStartDate, _tmpRentEndDate, _tmpRentEndDateS, _tmpRentDownloadDate, _tmpRentIsDownload,
                _tmpMaxStatus, _tmpMaxLibraryExpireDate, _tmpMaxAddDate, _tmpMaxDeleteDate, _tmpMaxHasSummary, _tmpIsBuyBack,
                _tmpBuyPayBackDay, _tmpIsUserBook);
    }

    /**
     * Fills the values of _map with BookSyncRecord rows whose ebookId matches a key. A key with no
     * matching row keeps whatever value it already had.
     */
    private void __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(SQLiteConnection _connection, ArrayMap<String, BookSyncRecord> _map) {
        Set<String> __mapKeySet = _map.keySet();
        // An empty map returns before any SQL is built, so no statement with an empty IN list is
        // ever prepared.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite limits bound variables per statement, so large maps are fetched in chunks.
        if (_map.size() > 999) {
            // The chunked fetch calls back into this method with the same connection for each
            // slice of the map. That is why this branch returns without running a query of its
            // own.
            RelationUtil.recursiveFetchArrayMap(_map, false, new DaoConnectionBlock(this, _connection, 0));
            return;
        }
        // The values below are read by position 0 to 26, so this column list and those indices
        // must change together. Inserting a column here without renumbering shifts every later
        // field.
        StringBuilder builder = new StringBuilder("SELECT `ebookId`,`ebookSeq`,`lastReadDate`,`editAnnotationDate`,`lastReadPercent`,`favor`,`ebookSyncStatusCd`,`ebookSyncLastUpdateDate`,`ebookSyncRegDt`,`lastPageSyncSeq`,`chapterNo`,`startPath`,`startOffset`,`syncType`,`lastPageSyncStatusCd`,`lastPageSyncLastUpdateDate`,`lastPageSyncRegDt`,`firstReadDate`,`firstReadDateDevice`,`isCompleteReading`,`completeReadingDate`,`bookmarkLastSyncDate`,`highlightLastSyncDate`,`memoLastSyncDate`,`pdfLastSyncDate`,`nextItemId`,`prevItemId` FROM `BookSyncRecord` WHERE `ebookId` IN (");
        // The count passed here must equal the number of keys bound in the loop below, one
        // argument per key.
        b2.a_2.a(__mapKeySet.size(), builder);
        // The statement is prepared before the try block. If preparing fails, there is no
        // statement to close.
        SQLiteStatement _stmt = _connection.prepare(builder.append(")").toString());
        Iterator<String> iterator = __mapKeySet.iterator();
        // SQLite argument indices start at 1, not 0.
        int _argIndex = 1;
        while (iterator.hasNext()) {
            String _item = iterator.next();
            // A null key is bound as SQL NULL. Since `IN` never matches NULL, such a key gets no
            // row and its map value is left unchanged.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
        }
        try {
            // If the ebookId column cannot be found, the method returns with the map unchanged.
            // The finally block still closes the statement.
            int _itemKeyIndex = androidx.media3.session.legacy.b_2.o(_stmt, "ebookId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_stmt.step()) {
                // The key comes from the ebookId column, located by name. The values below are
                // read by fixed position.
                String _tmpKey = _stmt.isNull(_itemKeyIndex) ? null : _stmt.getText(_itemKeyIndex);
                // Only rows whose key is already in the map are used. This skips NULL keys and any
                // row that does not belong to the requested set.
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    String _tmpEbookId = _stmt.isNull(0) ? null : _stmt.getText(0);
                    String _tmpEbookSeq = _stmt.isNull(1) ? null : _stmt.getText(1);
                    String _tmpLastReadDate = _stmt.isNull(2) ? null : _stmt.getText(2);
                    String _tmpEditAnnotationDate = _stmt.isNull(3) ? null : _stmt.getText(3);
                    String _tmpLastReadPercent = _stmt.isNull(4) ? null : _stmt.getText(4);
                    String _tmpFavor = _stmt.isNull(5) ? null : _stmt.getText(5);
                    String _tmpEbookSyncStatusCd = _stmt.isNull(6) ? null : _stmt.getText(6);
                    String _tmpEbookSyncLastUpdateDate = _stmt.isNull(7) ? null : _stmt.getText(7);
                    String _tmpEbookSyncRegDt = _stmt.isNull(8) ? null : _stmt.getText(8);
                    String _tmpLastPageSyncSeq = _stmt.isNull(9) ? null : _stmt.getText(9);
                    // chapterNo is the only column read without a null check. A NULL value comes
                    // back as 0.
                    int _tmpChapterNo = (int) _stmt.getLong(10);
                    String _tmpStartPath = _stmt.isNull(11) ? null : _stmt.getText(11);
                    String _tmpStartOffset = _stmt.isNull(12) ? null : _stmt.getText(12);
                    String _tmpSyncType = _stmt.isNull(13) ? null : _stmt.getText(13);
                    String _tmpLastPageSyncStatusCd = _stmt.isNull(14) ? null : _stmt.getText(14);
                    String _tmpLastPageSyncLastUpdateDate = _stmt.isNull(15) ? null : _stmt.getText(15);
                    String _tmpLastPageSyncRegDt = _stmt.isNull(16) ? null : _stmt.getText(16);
                    String _tmpFirstReadDate = _stmt.isNull(17) ? null : _stmt.getText(17);
                    String _tmpFirstReadDateDevice = _stmt.isNull(18) ? null : _stmt.getText(18);
                    String _tmpIsCompleteReading = _stmt.isNull(19) ? null : _stmt.getText(19);
                    String _tmpCompleteReadingDate = _stmt.isNull(20) ? null : _stmt.getText(20);
                    String _tmpBookmarkLastSyncDate = _stmt.isNull(21) ? null : _stmt.getText(21);
                    String _tmpHighlightLastSyncDate = _stmt.isNull(22) ? null : _stmt.getText(22);
                    String _tmpMemoLastSyncDate = _stmt.isNull(23) ? null : _stmt.getText(23);
                    String _tmpPdfLastSyncDate = _stmt.isNull(24) ? null : _stmt.getText(24);
                    String _tmpNextItemId = _stmt.isNull(25) ? null : _stmt.getText(25);
                    String _tmpPrevItemId = _stmt.isNull(26) ? null : _stmt.getText(26);
                    // put replaces the existing value. If several rows share one ebookId, the last
                    // row read is the one kept.
                    _map.put(_tmpKey,
                            new BookSyncRecord(_tmpEbookId, _tmpEbookSeq, _tmpLastReadDate, _tmpEditAnnotationDate,
                            _tmpLastReadPercent, _tmpFavor, _tmpEbookSyncStatusCd, _tmpEbookSyncLastUpdateDate,
                            _tmpEbookSyncRegDt, _tmpLastPageSyncSeq, _tmpChapterNo, _tmpStartPath, _tmpStartOffset,
                            _tmpSyncType, _tmpLastPageSyncStatusCd, _tmpLastPageSyncLastUpdateDate, _tmpLastPageSyncRegDt,
                            _tmpFirstReadDate, _tmpFirstReadDateDevice, _tmpIsCompleteReading, _tmpCompleteReadingDate,
                            _tmpBookmarkLastSyncDate, _tmpHighlightLastSyncDate, _tmpMemoLastSyncDate, _tmpPdfLastSyncDate,
                            _tmpNextItemId, _tmpPrevItemId));
                }
            }
        } finally {
            // Closing in finally releases the statement on normal exit, on the early return above,
            // and when a read throws.
            _stmt.close();
        }
    }
}
