package kr.co.belrolor.ebook.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.book.BookInfoDeleteCallable;
import app.entity.BookInfo;
import app.entity.BookInfoContentOrBundle;
import app.entity.BookInfoFilteredCallable;
import app.entity.BookInfoKeyCallable;
import app.entity.BookInfoListCallable;
import app.entity.BookInfoPurchaseItem;
import app.entity.BookInfoQueryCallable;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BookWithPurchase;
import app.entity.BundleCodeCallable;
import app.entity.BundleLockRecord;
import app.entity.BundleRecord;
import app.entity.CategoryRecord;
import app.entity.CategoryRecordSecondCallable;
import app.entity.DeduplicatedBookLinkedCallable;
import app.entity.DownCompleteRecord;
import app.entity.InsertAdapter;
import app.entity.PurchaseItemsBySaleTypeCallable;
import app.entity.PurchaseRecord;
import app.entity.PurchaseSortItem;
import app.entity.QueryCountCallable;
import app.entity.ReadingRecordTimeTracker;
import app.entity.RecordDao;
import app.entity.RecordDaoArrayFunction;
import app.entity.RecordDaoFunction;
import app.entity.UpdateAdapter;
import app.entity.ValueMapper;
import app.epubreader.actions.ArgCallable;
import app.epubreader.actions.LambdaDispatcher;
import app.viewer.callbacks.EraserModeCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import lambdas.KeyedCallable;

/**
 * Room DAO implementation over __db. Every public method here hands its work to
 * DBUtil.performBlocking, so the calling thread waits until the database work finishes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {

    /**
     * Every query and write in this class runs against this database. No method reassigns it.
     */
    private final RoomDatabase __db;
    /**
     * There is one insert adapter per record type. Each is final, so it is assigned once, and only
     * the matching insert helper below uses it.
     */
    private final EntityInsertAdapter __insertAdapterOfPurchaseRecord;
    private final EntityInsertAdapter __insertAdapterOfBundleRecord;
    private final EntityInsertAdapter __insertAdapterOfCategoryRecord;
    private final EntityInsertAdapter __insertAdapterOfBundleLockRecord;
    private final EntityInsertAdapter __insertAdapterOfBookInfoRecord;
    private final EntityInsertAdapter __insertAdapterOfBookSyncRecord;
    /**
     * The name says ReadingRecord, but this adapter receives ReadingRecordTimeTracker arrays. Both
     * time-tracker reads below load those rows from the ReadingRecord table.
     */
    private final EntityInsertAdapter __insertAdapterOfReadingRecord;
    private final EntityInsertAdapter __insertAdapterOfDownCompleteRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfPurchaseRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBundleRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBundleLockRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBookInfoRecord;
    /**
     * Only BookSyncRecord goes through an upsert adapter. The other entities use update adapters,
     * so writing one of them whose row does not exist yet changes nothing and inserts no row.
     */
    private final EntityUpsertAdapter __upsertAdapterOfBookSyncRecord;

    public List<BookInfoRecord> getBookInfoRecord() {
        // The flags are read-only with no transaction: a single SELECT needs no transaction of its
        // own.
        return (List) DBUtil.performBlocking(__db, true, false, new ArgCallable(21));
    }

    public List<BookWithPurchase> getBookWithPurchase() {
        // Read-only but inside a transaction, because loading each book's related rows takes a
        // second query, and both queries must see the same data.
        return (List) DBUtil.performBlocking(__db, true, true, new BookInfoListCallable(this, 4));
    }

    public List<CategoryRecord> getCategoryRecordMain() {
        return (List) DBUtil.performBlocking(__db, true, false, new ArgCallable(29));
    }

    @Override
    public void insertBookinfo(BookInfoRecord... records) {
        // A write, so it is not read-only, and it runs in a transaction so that all records in the
        // varargs are inserted together or not at all.
        DBUtil.performBlocking(__db, false, true, new LambdaDispatcher(5, this, records));
    }

    @Override
    public BookInfoRecord getBookInfoRecord(String id) {
        // Single-row lookup by id. The converting block decides what comes back when no row
        // matches.
        return (BookInfoRecord) DBUtil.performBlocking(__db, true, false, new BundleCodeCallable(id, 3));
    }

    public BookWithPurchase getBookWithPurchase(String id) {
        // Runs in a transaction like the list version, so the book and its related rows come from
        // one consistent snapshot.
        return (BookWithPurchase) DBUtil.performBlocking(__db, true, true, new BookInfoKeyCallable(this, id, 6));
    }

    public List<CategoryRecord> getCategoryRecordMain(int[] categories) {
        // The SQL is built at call time because the number of IN values depends on the array
        // length.
        StringBuilder builder = new StringBuilder("SELECT * FROM CategoryRecord WHERE cat1 IN (");
        // The count given here must equal categories.length, because every array element is bound
        // as one argument. A null array throws here before any query runs.
        StringUtil.appendPlaceholders(builder, categories.length);
        // Only rows with cat2 = 0 are returned, sorted by sortType and then by catName.
        String sql = builder.append(") AND cat2 = 0 order by sortType, catName").toString();
        // The block receives both the SQL and the array, so the values are bound in the same order
        // as the placeholders.
        return (List) DBUtil.performBlocking(__db, true, false, new LambdaDispatcher(10, sql, categories));
    }

    @Override
    public void insertBookinfo(BookInfo bookInfo) {
        // Same write-in-transaction flags as the varargs overload, but it takes a BookInfo rather
        // than records.
        DBUtil.performBlocking(__db, false, true, new LambdaDispatcher(9, this, bookInfo));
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
        return getPurchaseItemIdOneLambda(key, _connection);
    }

    public static int[] runGetPurchaseDistinctCat1(SQLiteConnection _connection) throws Exception {
        return _lambda$getPurchaseDistinctCat1$46(_connection);
    }

    public static List runGetDeduplicatedBookLinkedList(String key, boolean flag, SQLiteConnection _connection) {
        return readDeduplicatedBookLinkedList(key, flag, _connection);
    }

    public static String runGetBookInfoBundleBookshelfId(String key, SQLiteConnection _connection) {
        return queryBundleBookshelfId(key, _connection);
    }

    public static Object runDeletePurchaseAllAladin(SQLiteConnection _connection) throws Exception {
        return _lambda$deletePurchaseAllAladin$92(_connection);
    }

    public static Object runInsertPurchaseAll(RecordDao_Impl dao, PurchaseRecord[] records, SQLiteConnection _connection) {
        return dao._lambda$insertPurchaseAll$0(records, _connection);
    }

    public static List runGetBookInfoRecordBookshelfId(String key, SQLiteConnection _connection) {
        return getBookInfoRecordByBookshelfId(key, _connection);
    }

    public static Boolean runIsUserBookImportedBySavePath(String key, SQLiteConnection _connection) {
        return _lambda$isUserBookImportedBySavePath$55(key, _connection);
    }

    public static Integer runCountPurchaseAll(SQLiteConnection _connection) {
        return _lambda$countPurchaseAll$27(_connection);
    }

    public static Boolean runIsBookInfoRecordEbookId(String key, SQLiteConnection _connection) {
        return _lambda$isBookInfoRecordEbookId$54(key, _connection);
    }

    public static Unit runInsertBookinfo(RecordDao_Impl dao, BookInfo bookInfo, SQLiteConnection _connection) {
        return dao._lambda$insertBookinfo$12(bookInfo, _connection);
    }

    public static List runGetPurchaseBundleChildListMax(String key, SQLiteConnection _connection) {
        return _lambda$getPurchaseBundleChildListMax$25(key, _connection);
    }

    public static Object runUpdateBookInfoUserDefaultBookshelf(SQLiteConnection _connection) {
        return _lambda$updateBookInfoUserDefaultBookshelf$102(_connection);
    }

    public static BookSyncRecord runGetBookSyncRecord(String key, SQLiteConnection _connection) {
        return queryBookSyncRecord(key, _connection);
    }

    public static Object runDeleteELibServerIdPurchaseRecord(String key, SQLiteConnection _connection) {
        return _lambda$deleteELibServerIdPurchaseRecord$99(key, _connection);
    }

    public static BookInfoRecord runGetBookInfoRecordItemid(String key, SQLiteConnection _connection) {
        return getBookInfoRecordByItemId(key, _connection);
    }

    public static Object runInsertBundle(RecordDao_Impl dao, BundleRecord[] records, SQLiteConnection _connection) {
        return dao._lambda$insertBundle$1(records, _connection);
    }

    public static Integer runGetBookInfoRecordBookshelfIdCount(String key, SQLiteConnection _connection) {
        return getBookInfoRecordBookshelfIdCount(key, _connection);
    }

    public static Object runInsertBookinfo(RecordDao_Impl dao, BookInfoRecord[] records, SQLiteConnection _connection) {
        return dao._lambda$insertBookinfo$4(records, _connection);
    }

    public static List runGetBookInfoAllELibTitle(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao._lambda$getBookInfoAllELibTitle$67(key, _connection);
    }

    public static Object runUpdateBookInfoRecord(RecordDao_Impl dao, BookInfoRecord record, SQLiteConnection _connection) {
        return dao._lambda$updateBookInfoRecord$11(record, _connection);
    }

    public static BundleRecord runGetBundleRecord(String key, SQLiteConnection _connection) {
        return readBundleRecord(key, _connection);
    }

    public static Unit runDeleteELibServerId(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao._lambda$deleteELibServerId$14(key, _connection);
    }

    public static Boolean runIsCategoryTableEmpty(SQLiteConnection _connection) {
        return _lambda$isCategoryTableEmpty$47(_connection);
    }

    public static Integer runGetBookInfoRecordCount(String key, SQLiteConnection _connection) {
        return getBookInfoRecordCount(key, _connection);
    }

    public static Object runDeleteBookSyncRecord(String key, SQLiteConnection _connection) {
        return _lambda$deleteBookSyncRecord$104(key, _connection);
    }

    public static List runSelectBookInfoReadingSort(RecordDao_Impl dao, SQLiteConnection _connection) {
        return dao._lambda$selectBookInfoReadingSort$83(_connection);
    }

    public static List runGetCategoryRecordMain(SQLiteConnection _connection) {
        return readCategoryRecordMain(_connection);
    }

    public static Object runDeleteBundleAll(SQLiteConnection _connection) throws Exception {
        return _lambda$deleteBundleAll$93(_connection);
    }

    public static Object runDeleteELibServerIdBookSyncRecord(String key, SQLiteConnection _connection) {
        return _lambda$deleteELibServerIdBookSyncRecord$97(key, _connection);
    }

    public static List runGetBookInfoDeprecationCheckList(RecordDao_Impl dao, SQLiteConnection _connection) {
        return dao.queryBookInfoDeprecationCheckList(_connection);
    }

    public static Integer runCountPurchaseBundleCodeNonMaxRemoveDuplicate(String key, SQLiteConnection _connection) {
        return _lambda$countPurchaseBundleCodeNonMaxRemoveDuplicate$32(key, _connection);
    }

    /**
     * Unlike its neighbours, this helper also takes the SQL text and a query object, and passes
     * both through unchanged.
     */
    public static Integer runGetPurchaseQueryCount(String sql, RoomRawQuery query, SQLiteConnection _connection) {
        return getPurchaseQueryCountLambda(sql, query, _connection);
    }

    public static List runGetCategoryRecordAll(SQLiteConnection _connection) {
        return readCategoryRecordAll(_connection);
    }

    public static List runGetBookInfoRecord(SQLiteConnection _connection) {
        return getBookInfoRecord(_connection);
    }

    public static Boolean runIsPurchaseRentEndCheck(String key, SQLiteConnection _connection) {
        return _lambda$isPurchaseRentEndCheck$35(key, _connection);
    }

    public static List runGetDownCompleteList(SQLiteConnection _connection) throws Exception {
        return readDownCompleteList(_connection);
    }

    public static BookInfoRecord runGetBookInfoRecord(String key, SQLiteConnection _connection) {
        return getBookInfoRecordByUid(key, _connection);
    }

    public static List runGetBookInfoDifferentContentOrBundle(SQLiteConnection _connection) throws Exception {
        return queryBookInfoDifferentContentOrBundle(_connection);
    }

    public static BookInfoRecord runGetBookInfoRecordEbookId(String key, SQLiteConnection _connection) {
        return getBookInfoRecordByEbookId(key, _connection);
    }

    public static List runGetBookWithPurchase(RecordDao_Impl dao, SQLiteConnection _connection) {
        return dao.queryBookWithPurchaseAll(_connection);
    }

    public static Object runDeletePurchase(String key, SQLiteConnection _connection) {
        return _lambda$deletePurchase$91(key, _connection);
    }

    public static BookInfo runGetBookInfoReadingOne(RecordDao_Impl dao, SQLiteConnection _connection) {
        return dao.getBookInfoReadingOne(_connection);
    }

    public static Object runDeleteBundleLockRecord(String key, SQLiteConnection _connection) {
        return _lambda$deleteBundleLockRecord$95(key, _connection);
    }

    public static Object runUpdatePurchase(RecordDao_Impl dao, PurchaseRecord record, SQLiteConnection _connection) {
        return dao._lambda$updatePurchase$8(record, _connection);
    }

    public static Integer runCountPurchaseBundleCodeRemoveDuplicate(String key, SQLiteConnection _connection) {
        return _lambda$countPurchaseBundleCodeRemoveDuplicate$31(key, _connection);
    }

    public static List runGetPurchaseBundleChild(String key, SQLiteConnection _connection) {
        return readBundleChildUids(key, _connection);
    }

    public static Integer runGetBookInfoBundleCount(String key, SQLiteConnection _connection) {
        return queryBookInfoBundleCount(key, _connection);
    }

    public static Object runUpdateBundleRecord(RecordDao_Impl dao, BundleRecord record, SQLiteConnection _connection) {
        return dao._lambda$updateBundleRecord$9(record, _connection);
    }

    public static List runGetBookInfoAllBookshelfId(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.queryBookInfoAllBookshelfId(key, _connection);
    }

    public static BookInfo runGetBookInfoItemId(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.queryBookInfoByItemId(key, _connection);
    }

    public static BookInfo runGetBookInfoDeprecationCheckListOne(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.queryBookInfoDeprecationCheckListOne(key, _connection);
    }

    /**
     * Maps the current row of a statement to a PurchaseRecord by looking up each column by name.
     * Any missing column takes a default: null for text, 0 for numbers.
     */
    private PurchaseRecord __entityStatementConverter_krCoAladinEbookDataLocalDaoPurchaseRecord(SQLiteStatement _stmt) {
        // The uid index is found with a different helper member than the other 35 columns.
        int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndex(_stmt, "uid");
        int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "itemId");
        int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "originItemId");
        int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndex(_stmt, "ebookId");
        int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndex(_stmt, "author");
        int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndex(_stmt, "publisher");
        int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndex(_stmt, "readDirection");
        int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndex(_stmt, "rating");
        int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndex(_stmt, "fileSize");
        int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndex(_stmt, "cat1");
        int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndex(_stmt, "cat2");
        int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndex(_stmt, "contentsType");
        int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndex(_stmt, "cover");
        int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndex(_stmt, "publishTime");
        int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "setItemId");
        int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndex(_stmt, "orderNo");
        int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndex(_stmt, "saleType");
        int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndex(_stmt, "payDate");
        int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndex(_stmt, "bundleCode");
        int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "bundleNumber");
        int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndex(_stmt, "bundleName");
        int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndex(_stmt, "rentPeriod");
        int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndex(_stmt, "rentStartDate");
        int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndex(_stmt, "rentEndDate");
        int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndex(_stmt, "rentEndDateS");
        int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndex(_stmt, "rentDownloadDate");
        int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndex(_stmt, "rentIsDownload");
        int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "maxStatus");
        int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndex(_stmt, "maxLibraryExpireDate");
        int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndex(_stmt, "maxAddDate");
        int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndex(_stmt, "maxDeleteDate");
        int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndex(_stmt, "maxHasSummary");
        int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndex(_stmt, "isBuyBack");
        int _columnIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndex(_stmt, "buyPayBackDay");
        int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndex(_stmt, "isUserBook");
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
            RelationUtil.recursiveFetchArrayMap(_map, false, new RecordDaoFunction(this, _connection, 0));
            return;
        }
        // The values below are read by position 0 to 26, so this column list and those indices
        // must change together. Inserting a column here without renumbering shifts every later
        // field.
        StringBuilder builder = new StringBuilder("SELECT `ebookId`,`ebookSeq`,`lastReadDate`,`editAnnotationDate`,`lastReadPercent`,`favor`,`ebookSyncStatusCd`,`ebookSyncLastUpdateDate`,`ebookSyncRegDt`,`lastPageSyncSeq`,`chapterNo`,`startPath`,`startOffset`,`syncType`,`lastPageSyncStatusCd`,`lastPageSyncLastUpdateDate`,`lastPageSyncRegDt`,`firstReadDate`,`firstReadDateDevice`,`isCompleteReading`,`completeReadingDate`,`bookmarkLastSyncDate`,`highlightLastSyncDate`,`memoLastSyncDate`,`pdfLastSyncDate`,`nextItemId`,`prevItemId` FROM `BookSyncRecord` WHERE `ebookId` IN (");
        // The count passed here must equal the number of keys bound in the loop below, one
        // argument per key.
        StringUtil.appendPlaceholders(builder, __mapKeySet.size());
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
            int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "ebookId");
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

  /**
   * Fills _map with the purchaseRecord row whose uid equals each key. Keys with no matching row
   * are left as they were. This method must run on the connection that owns the caller's query.
   */
  private void __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(
      final SQLiteConnection _connection, final ArrayMap _map) {
    try {
      final Set _keySet = _map.keySet();
      final ArrayMap _keyOwner = _map;
      // With no keys there is nothing to query, and no statement is prepared.
      if (_keyOwner.isEmpty()) {
        return;
      }
      // More than 999 keys are fetched in chunks.
      if (_map.size() > 999) {
        // Each chunk re-enters this method through the $113 wrapper. So a chunk of 999 keys or
        // fewer takes the single-statement path below, and larger maps never build one oversized
        // IN list.
        RelationUtil.recursiveFetchArrayMap(_map, false,
            (_tmpMap) -> _lambda$__fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord$113(_connection, _tmpMap));
        return;
      }
      // The order of this SELECT list fixes the column ordinals read further down (uid is 0 and
      // isUserBook is 35). Adding, removing or reordering a column here means renumbering every
      // getter that follows.
      final StringBuilder _stringBuilder = new StringBuilder("SELECT `uid`,`itemId`,`originItemId`,`ebookId`,`title`,`author`,`publisher`,`readDirection`,`rating`,`fileSize`,`cat1`,`cat2`,`contentsType`,`cover`,`publishTime`,`setItemId`,`orderNo`,`saleType`,`payDate`,`bundleCode`,`bundleNumber`,`bundleName`,`rentPeriod`,`rentStartDate`,`rentEndDate`,`rentEndDateS`,`rentDownloadDate`,`rentIsDownload`,`maxStatus`,`maxLibraryExpireDate`,`maxAddDate`,`maxDeleteDate`,`maxHasSummary`,`isBuyBack`,`buyPayBackDay`,`isUserBook` FROM `purchaseRecord` WHERE `uid` IN (");
      // The placeholder count must equal the number of keys the loop below binds. With 3 keys the
      // statement needs 3 placeholders, bound at indices 1, 2 and 3. A mismatch leaves parameters
      // unbound or fails on binding.
      StringUtil.appendPlaceholders(_stringBuilder, _keyOwner.size());
      final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.append(")").toString());
      final Iterator<?> _iterator = _keySet.iterator();
      // SQLite bind indices start at 1, not 0.
      int _argIndex = 1;
      while (_iterator.hasNext()) {
        final String _item = (String) _iterator.next();
        if (_item == null) {
          // A null key binds NULL, and `uid IN (NULL)` never matches. That key is therefore never
          // filled.
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      try {
        final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "uid");
        // If the uid column index is -1, the statement is still closed by the finally block, and
        // no entry is written.
        if (_itemKeyIndex == -1) {
          return;
        }
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_itemKeyIndex)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_itemKeyIndex);
          }
          // Rows with a null uid, or with a uid not in the map, are skipped. If two rows share a
          // key, the later row replaces the earlier one.
          if (_tmpKey != null && _map.containsKey(_tmpKey)) {
            final String _tmpUid = _stmt.isNull(0) ? null : _stmt.getText(0);
            final String _tmpItemId = _stmt.isNull(1) ? null : _stmt.getText(1);
            final String _tmpOriginItemId = _stmt.isNull(2) ? null : _stmt.getText(2);
            final String _tmpEbookId = _stmt.isNull(3) ? null : _stmt.getText(3);
            final String _tmpTitle = _stmt.isNull(4) ? null : _stmt.getText(4);
            final String _tmpAuthor = _stmt.isNull(5) ? null : _stmt.getText(5);
            final String _tmpPublisher = _stmt.isNull(6) ? null : _stmt.getText(6);
            // Integer columns are read without a null check. SQLite returns 0 for a NULL read as a
            // long. The (int) cast keeps only the low 32 bits of larger values.
            final int _tmpReadDirection = (int) _stmt.getLong(7);
            final int _tmpRating = (int) _stmt.getLong(8);
            final String _tmpFileSize = _stmt.isNull(9) ? null : _stmt.getText(9);
            final String _tmpCat1 = _stmt.isNull(10) ? null : _stmt.getText(10);
            final String _tmpCat2 = _stmt.isNull(11) ? null : _stmt.getText(11);
            final String _tmpContentsType = _stmt.isNull(12) ? null : _stmt.getText(12);
            final String _tmpCover = _stmt.isNull(13) ? null : _stmt.getText(13);
            final String _tmpPublishTime = _stmt.isNull(14) ? null : _stmt.getText(14);
            final String _tmpSetItemId = _stmt.isNull(15) ? null : _stmt.getText(15);
            final String _tmpOrderNo = _stmt.isNull(16) ? null : _stmt.getText(16);
            final int _tmpSaleType = (int) _stmt.getLong(17);
            final String _tmpPayDate = _stmt.isNull(18) ? null : _stmt.getText(18);
            final String _tmpBundleCode = _stmt.isNull(19) ? null : _stmt.getText(19);
            final int _tmpBundleNumber = (int) _stmt.getLong(20);
            final String _tmpBundleName = _stmt.isNull(21) ? null : _stmt.getText(21);
            final int _tmpRentPeriod = (int) _stmt.getLong(22);
            final String _tmpRentStartDate = _stmt.isNull(23) ? null : _stmt.getText(23);
            final String _tmpRentEndDate = _stmt.isNull(24) ? null : _stmt.getText(24);
            final String _tmpRentEndDateS = _stmt.isNull(25) ? null : _stmt.getText(25);
            final String _tmpRentDownloadDate = _stmt.isNull(26) ? null : _stmt.getText(26);
            final int _tmpRentIsDownload = (int) _stmt.getLong(27);
            final int _tmpMaxStatus = (int) _stmt.getLong(28);
            final String _tmpMaxLibraryExpireDate = _stmt.isNull(29) ? null : _stmt.getText(29);
            final String _tmpMaxAddDate = _stmt.isNull(30) ? null : _stmt.getText(30);
            final String _tmpMaxDeleteDate = _stmt.isNull(31) ? null : _stmt.getText(31);
            final int _tmpMaxHasSummary = (int) _stmt.getLong(32);
            final int _tmpIsBuyBack = (int) _stmt.getLong(33);
            final int _tmpBuyPayBackDay = (int) _stmt.getLong(34);
            final int _tmpIsUserBook = (int) _stmt.getLong(35);
            _map.put(_tmpKey,
                new PurchaseRecord(_tmpUid, _tmpItemId, _tmpOriginItemId, _tmpEbookId, _tmpTitle, _tmpAuthor,
                    _tmpPublisher, _tmpReadDirection, _tmpRating, _tmpFileSize, _tmpCat1, _tmpCat2,
                    _tmpContentsType, _tmpCover, _tmpPublishTime, _tmpSetItemId, _tmpOrderNo, _tmpSaleType,
                    _tmpPayDate, _tmpBundleCode, _tmpBundleNumber, _tmpBundleName, _tmpRentPeriod,
                    _tmpRentStartDate, _tmpRentEndDate, _tmpRentEndDateS, _tmpRentDownloadDate,
                    _tmpRentIsDownload, _tmpMaxStatus, _tmpMaxLibraryExpireDate, _tmpMaxAddDate,
                    _tmpMaxDeleteDate, _tmpMaxHasSummary, _tmpIsBuyBack, _tmpBuyPayBackDay, _tmpIsUserBook));
          }
        }
      } finally {
        // Closing here releases the statement on every exit, including the early return when the
        // key column is missing.
        _stmt.close();
      }
    } catch (Throwable undeclared$) {
      // Every Throwable, checked or not, is handed to rethrow$, and whatever that returns is
      // thrown from here.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * These static run* bridges pass their arguments unchanged to the matching lambda body. The DAO
   * instance is passed first when that body calls instance methods.
   */
  public static List runGetBookInfoNotPurchase(RecordDao_Impl impl, SQLiteConnection _connection) {
    return impl.readBookInfoNotPurchase(_connection);
  }

  public static Boolean runHasPurchaseRecords(SQLiteConnection _connection) {
    return _lambda$hasPurchaseRecords$16(_connection);
  }

  public static Unit runDeleteBookInfo(RecordDao_Impl impl, BookInfo bookInfo, BookInfoPurchaseItem item,
      SQLiteConnection _connection) {
    return impl._lambda$deleteBookInfo$13(bookInfo, item, _connection);
  }

  public static Integer runCountPurchaseNonMaxRemoveDuplicate(SQLiteConnection _connection) throws Exception {
    return _lambda$countPurchaseNonMaxRemoveDuplicate$28(_connection);
  }

  public static Object runUpsertBookSyncRecord(RecordDao_Impl impl, BookSyncRecord bookSyncRecord,
      SQLiteConnection _connection) {
    return impl._lambda$upsertBookSyncRecord$15(bookSyncRecord, _connection);
  }

  public static Object runUpdateBookInfoBookshelf(String first, String second, SQLiteConnection _connection) {
    return _lambda$updateBookInfoBookshelf$101(first, second, _connection);
  }

  public static Object runDeleteBundleLockRecordAll(SQLiteConnection _connection) {
    return _lambda$deleteBundleLockRecordAll$96(_connection);
  }

  public static Object runDeleteReadingRecordAll(SQLiteConnection _connection) {
    return _lambda$deleteReadingRecordAll$106(_connection);
  }

  public static List runGetBookInfoAllELibAuthor(RecordDao_Impl impl, String value, SQLiteConnection _connection) {
    return impl.queryBookInfoAllELibAuthor(value, _connection);
  }

  public static List runGetReadingRecordTimeTrackerList(SQLiteConnection _connection) {
    return _lambda$getReadingRecordTimeTrackerList$89(_connection);
  }

  public static Integer runGetBookInfoQueryCount(String sql, RoomRawQuery query, SQLiteConnection _connection) {
    return readBookInfoQueryCount(sql, query, _connection);
  }

  public static List runGetBookInfoELibServerId(RecordDao_Impl impl, String first, String second,
      SQLiteConnection _connection) {
    return impl.queryBookInfoByELibServerId(first, second, _connection);
  }

  public static Object runUpdateAllCommonBookshelf(String value, SQLiteConnection _connection) {
    return _lambda$updateAllCommonBookshelf$100(value, _connection);
  }

  public static Integer runCountPurchaseBundleCode(String bundleCode, SQLiteConnection _connection) {
    return _lambda$countPurchaseBundleCode$30(bundleCode, _connection);
  }

  public static Boolean runIsPurchaseTableEmpty(SQLiteConnection _connection) {
    return _lambda$isPurchaseTableEmpty$34(_connection);
  }

  public static List runGetCategoryRecordSecond(int value, SQLiteConnection _connection) {
    return readCategoryRecordSecond(value, _connection);
  }

  public static List runGetPurchaseBundleChildListNotMax(String value, SQLiteConnection _connection) {
    return _lambda$getPurchaseBundleChildListNotMax$26(value, _connection);
  }

  public static List runIsPurchaseRentEndList(String value, SQLiteConnection _connection) {
    return _lambda$isPurchaseRentEndList$36(value, _connection);
  }

  public static List runGetBookInfoBundleAllNotBookshelfCheck(RecordDao_Impl impl, String first, String second,
      SQLiteConnection _connection) {
    return impl.queryBookInfoBundleAllNotBookshelf(first, second, _connection);
  }

  public static List runGetBookSyncRecordNotCompleteRead(SQLiteConnection _connection) {
    return queryBookSyncRecordNotCompleteRead(_connection);
  }

  public static BundleLockRecord runGetBundleLockRecord(String code, SQLiteConnection _connection) {
    return readBundleLockRecord(code, _connection);
  }

  /**
   * Returns an empty list: no type converter classes are required for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public static Object runInsertCategoryRecord(RecordDao_Impl impl, CategoryRecord[] categoryRecords,
      SQLiteConnection _connection) {
    return impl._lambda$insertCategoryRecord$2(categoryRecords, _connection);
  }

  public static Boolean runIsUserBookImportedByTitle(String title, SQLiteConnection _connection) {
    return _lambda$isUserBookImportedByTitle$56(title, _connection);
  }

  public static Unit runFetchRelationshipBookSyncRecord(RecordDao_Impl impl, SQLiteConnection _connection,
      ArrayMap _map) {
    return impl._lambda$__fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord$114(_connection, _map);
  }

  public static List runGetDownloadTargetBundleChild(String value, boolean flag, SQLiteConnection _connection) {
    return queryDownloadTargetBundleChild(value, flag, _connection);
  }

  public static List runGetBookInfoUserBookshelfId(RecordDao_Impl impl, String value, SQLiteConnection _connection) {
    return impl.queryBookInfoUserBookshelfId(value, _connection);
  }

  public static List runGetBookInfoAll(RecordDao_Impl impl, SQLiteConnection _connection) {
    return impl.queryBookInfoAll(_connection);
  }

  public static Integer runCountPurchaseMaxRemoveDuplicate(SQLiteConnection _connection) throws Exception {
    return _lambda$countPurchaseMaxRemoveDuplicate$29(_connection);
  }

  public static List runGetPurchaseItemList(String value, SQLiteConnection _connection) {
    return getPurchaseItemListLambda(value, _connection);
  }

  public static Integer runCountPurchaseBundleCodeMaxRemoveDuplicate(String bundleCode,
      SQLiteConnection _connection) {
    return _lambda$countPurchaseBundleCodeMaxRemoveDuplicate$33(bundleCode, _connection);
  }

  public static BookInfo runGetBookInfo(RecordDao_Impl impl, String value, SQLiteConnection _connection) {
    return impl.queryBookInfo(value, _connection);
  }

  public static Object runDeleteBookInfoRecord(String uid, SQLiteConnection _connection) {
    return _lambda$deleteBookInfoRecord$103(uid, _connection);
  }

  public static List runGetBookInfoQuery(RecordDao_Impl impl, String sql, RoomRawQuery query,
      SQLiteConnection _connection) {
    return impl.readBookInfoQuery(sql, query, _connection);
  }

  public static Object runInsertBookSyncRecord(RecordDao_Impl impl, BookSyncRecord[] bookSyncRecords,
      SQLiteConnection _connection) {
    return impl._lambda$insertBookSyncRecord$5(bookSyncRecords, _connection);
  }

  public static List runGetPurchaseItemsBySaleType(String value, int saleType, SQLiteConnection _connection) {
    return getPurchaseItemsBySaleTypeLambda(value, saleType, _connection);
  }

  private Unit _lambda$__fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord$114(
      SQLiteConnection _connection, ArrayMap _map) {
    __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _map);
    return Unit.INSTANCE;
  }

  private Unit _lambda$__fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord$113(
      SQLiteConnection _connection, ArrayMap _map) {
    __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _map);
    return Unit.INSTANCE;
  }

  private static Integer _lambda$countPurchaseAll$27(SQLiteConnection _connection) {
    try {
      // Rows with a nonzero isUserBook are left out of this count.
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM purchaseRecord WHERE isUserBook = 0");
      try {
        // COUNT(*) always yields one row; the 0 fallback covers only a step that returns no row.
        // The long count is narrowed to int.
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Integer _lambda$countPurchaseBundleCode$30(String bundleCode, SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM purchaseRecord WHERE bundleCode = ?");
      try {
        // A null bundleCode binds NULL, and `bundleCode = NULL` is never true, so the count comes
        // back 0.
        if (bundleCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, bundleCode);
        }
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Integer _lambda$countPurchaseBundleCodeMaxRemoveDuplicate$33(String bundleCode,
      SQLiteConnection _connection) {
    try {
      // In SQLite, == is the same test as =. Because of DISTINCT, an itemId stored on several rows
      // counts once.
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(DISTINCT itemId) FROM purchaseRecord WHERE bundleCode = ? AND saleType == 4");
      try {
        if (bundleCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, bundleCode);
        }
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Integer _lambda$countPurchaseBundleCodeNonMaxRemoveDuplicate$32(String bundleCode,
      SQLiteConnection _connection) {
    try {
      // An itemId stored with saleType 4 on one row and another saleType on a second row is
      // counted here and also by the saleType == 4 variant. The two counts can therefore add up to
      // more than the plain distinct count.
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(DISTINCT itemId) FROM purchaseRecord WHERE bundleCode = ? AND saleType != 4");
      try {
        if (bundleCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, bundleCode);
        }
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Integer _lambda$countPurchaseBundleCodeRemoveDuplicate$31(String bundleCode,
      SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(DISTINCT itemId) FROM purchaseRecord WHERE bundleCode = ?");
      try {
        if (bundleCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, bundleCode);
        }
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Unlike the wrapped variants, this body declares throws Exception, and its bridge passes that
   * on to the caller.
   */
  private static Integer _lambda$countPurchaseMaxRemoveDuplicate$29(SQLiteConnection _connection) throws Exception {
    final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(DISTINCT itemId) FROM purchaseRecord WHERE isUserBook = 0 AND saleType == 4");
    try {
      return _stmt.step() ? (int) _stmt.getLong(0) : 0;
    } finally {
      _stmt.close();
    }
  }

  private static Integer _lambda$countPurchaseNonMaxRemoveDuplicate$28(SQLiteConnection _connection) throws Exception {
    final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(DISTINCT itemId) FROM purchaseRecord WHERE isUserBook = 0 AND saleType != 4");
    try {
      return _stmt.step() ? (int) _stmt.getLong(0) : 0;
    } finally {
      _stmt.close();
    }
  }

  private static Integer _lambda$deduplicatedBookLinkedCount$38(String bundleCode, boolean max,
      SQLiteConnection _connection) {
    try {
      // When max is true, only saleType 4 rows match; when it is false, only the others do. A NULL
      // saleType matches neither branch. Only purchases whose uid also exists in BookInfoRecord
      // are counted.
      final SQLiteStatement _stmt = _connection.prepare("\n    SELECT COUNT(*) \n    FROM purchaseRecord p\n    WHERE p.bundleCode = ?\n      AND ( (? = 1 AND p.saleType = 4)\n          OR (? = 0 AND p.saleType != 4))\n      AND p.uid IN (SELECT uid FROM BookInfoRecord)\n    ");
      try {
        if (bundleCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, bundleCode);
        }
        // The same flag is bound to both placeholders of the max / non-max test.
        final long _tmpMax = (long) (max ? 1 : 0);
        // Parameters are numbered left to right, so 2 and 3 are the two flag tests, and both must
        // carry the same value.
        _stmt.bindLong(2, _tmpMax);
        _stmt.bindLong(3, _tmpMax);
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Removes one book and then any sync or bundle-lock record left with no remaining book. The
   * BookInfoRecord delete runs first so that the counts taken below no longer include the row just
   * removed. Run it later and the last book's count would never reach 0.
   */
  private Unit _lambda$deleteBookInfo$13(BookInfo bookInfo, BookInfoPurchaseItem item,
      SQLiteConnection _connection) {
    String uid;
    String ebookId;
    String bundleCode;
    boolean purchased;
    if (bookInfo != null) {
      final BookInfoRecord record = bookInfo.bookInfoRecord;
      uid = record.uid;
      ebookId = record.ebookId;
      bundleCode = record.bundleCode;
      // purchased comes only from bookInfo. When bookInfo is null, no purchase row is deleted,
      // even if an item is given.
      purchased = bookInfo.hasPurchase();
    } else {
      uid = null;
      purchased = false;
      bundleCode = null;
      ebookId = null;
    }
    // When a purchase item is given, its record's ids are used instead.
    if (item != null) {
      // When both arguments are given, the item's uid, ebookId and bundleCode replace those taken
      // from bookInfo, while purchased keeps bookInfo's value.
      final BookInfoRecord record = item.bookInfoRecord;
      uid = record.uid;
      ebookId = record.ebookId;
      bundleCode = record.bundleCode;
    }
    if (uid != null) {
      deleteBookInfoRecord(uid);
    }
    // The sync record is shared by ebookId, so it is dropped only once no BookInfoRecord for that
    // ebookId remains.
    if (ebookId != null && getBookInfoRecordEbookIdCount(ebookId) == 0) {
      deleteBookSyncRecord(ebookId);
    }
    if (purchased && uid != null) {
      deletePurchase(uid);
    }
    // The lock record is dropped only after the bundle count reaches 0.
    if (bundleCode != null && getBookInfoBundleCount(bundleCode) == 0) {
      deleteBundleLockRecord(bundleCode);
    }
    return Unit.INSTANCE;
  }

  /**
   * A null uid binds NULL and deletes nothing.
   */
  private static Object _lambda$deleteBookInfoRecord$103(String uid, SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM BookInfoRecord WHERE uid = ?");
      try {
        if (uid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, uid);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // Returns null to stand for a statement with no result.
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Object _lambda$deleteBookSyncRecord$104(String ebookId, SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM BookSyncRecord WHERE ebookId = ?");
      try {
        if (ebookId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, ebookId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Object _lambda$deleteBundleAll$93(SQLiteConnection _connection) throws Exception {
    final SQLiteStatement _stmt = _connection.prepare("DELETE FROM BundleRecord");
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  private static Object _lambda$deleteBundleLockRecord$95(String code, SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM BundleLockRecord WHERE code = ?");
      try {
        if (code == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, code);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Object _lambda$deleteBundleLockRecordAll$96(SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM BundleLockRecord");
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Object _lambda$deleteCategoryAll$94(SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM CategoryRecord");
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Object _lambda$deleteDownComplete$107(SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM DownCompleteRecord");
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * serverId is matched against PurchaseRecord.bundleCode. The order matters: the first two
   * deletes find their rows through a subquery on PurchaseRecord. If PurchaseRecord were cleared
   * first, those subqueries would match nothing, and the sync and book-info rows would stay.
   */
  private Unit _lambda$deleteELibServerId$14(String serverId, SQLiteConnection _connection) {
    deleteELibServerIdBookSyncRecord(serverId);
    deleteELibServerIdBookInfoRecord(serverId);
    deleteELibServerIdPurchaseRecord(serverId);
    return Unit.INSTANCE;
  }

  private static Object _lambda$deleteELibServerIdBookInfoRecord$98(String bundleCode, SQLiteConnection _connection) {
    try {
      // PurchaseRecord and purchaseRecord name the same table, because SQLite table names are
      // case-insensitive.
      final SQLiteStatement _stmt = _connection.prepare("\n        DELETE FROM BookInfoRecord WHERE uid IN (\n            SELECT uid FROM PurchaseRecord WHERE bundleCode = ?\n        )\n    ");
      try {
        if (bundleCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, bundleCode);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Object _lambda$deleteELibServerIdBookSyncRecord$97(String bundleCode, SQLiteConnection _connection) {
    try {
      // A sync record is removed even if another BookInfoRecord outside this bundle still uses the
      // same ebookId.
      final SQLiteStatement _stmt = _connection.prepare("\n        DELETE FROM BookSyncRecord WHERE ebookId IN (\n            SELECT ebookId FROM PurchaseRecord WHERE bundleCode = ?\n        )\n    ");
      try {
        if (bundleCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, bundleCode);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Object _lambda$deleteELibServerIdPurchaseRecord$99(String bundleCode, SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM PurchaseRecord WHERE bundleCode = ?");
      try {
        if (bundleCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, bundleCode);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Object _lambda$deletePurchase$91(String uid, SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM purchaseRecord WHERE uid = ?");
      try {
        if (uid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, uid);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Rows with a nonzero isUserBook survive this delete.
   */
  private static Object _lambda$deletePurchaseAllAladin$92(SQLiteConnection _connection) throws Exception {
    final SQLiteStatement _stmt = _connection.prepare("DELETE FROM purchaseRecord WHERE isUserBook = 0");
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  private static Object _lambda$deleteReadingRecordAll$106(SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM ReadingRecord");
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

/*
 * Data access for book, purchase and sync records. Every query here uses one statement in two
 * passes. The first pass collects the keys of related records into maps. Those records are then
 * fetched, the statement is rewound, and the second pass turns each row into a BookInfo.
 */
  // Loads the single BookInfo for the given uid, built from BookInfoRecord, PurchaseRecord and
  // BookSyncRecord, or returns null when none matches. It uses the caller's connection and closes
  // its own statement before returning.
  private BookInfo queryBookInfo(final String uid, final SQLiteConnection _connection) {
    try {
      // The INNER JOIN drops any book with no PurchaseRecord of the same uid. The LEFT JOIN keeps
      // books that have no BookSyncRecord. bundleNumber is also selected under the alias
      // bundleGroupCount, which is the name read for the count below.
      final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.uid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A bound NULL makes the WHERE comparison unknown for every row, so a null uid finds
        // nothing.
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uid);
        }
        final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _cursorIndexOfBundleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        // Keys go in with null values. Each distinct uid or ebookId appears once however many
        // joined rows share it. If a key's value is still null after the fetches, the BookInfo for
        // that row gets a null related record.
        final ArrayMap<String, PurchaseRecord> _collectionpurchaseRecord = new ArrayMap<String, PurchaseRecord>(0);
        final ArrayMap<String, BookSyncRecord> _collectionbookSyncRecord = new ArrayMap<String, BookSyncRecord>(0);
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfUid);
          }
          // A NULL uid adds no key. In the second pass that row is paired with a null
          // PurchaseRecord.
          if (_tmpKey != null) {
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // Rewinds to the first row so the same query can be walked again. SQLite keeps bindings
        // across a reset, so the uid bound above still applies. The first pass only gathers keys,
        // so the fetches below have every key before any BookInfo is built.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final BookInfo _result;
        // Only the first matching row becomes the result. With no row the method returns null, and
        // that includes a null uid, because "= NULL" never matches.
        if (_stmt.step()) {
          // This is the same map under its SimpleArrayMap type. Lookups see whatever the fetch
          // above left in it.
          final SimpleArrayMap<String, PurchaseRecord> _tmpPurchaseRecordCollection = _collectionpurchaseRecord;
          final int _tmpBundleCount;
          // There is no null check here, so a NULL bundleGroupCount reads as 0. Values beyond int
          // range wrap on the cast.
          _tmpBundleCount = (int) (_stmt.getLong(_cursorIndexOfBundleCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_cursorIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_cursorIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_cursorIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          // There is no null check here, so a NULL isUserBook reads as 0.
          _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_cursorIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_cursorIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_cursorIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_cursorIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_cursorIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          // There is no null check here, so a NULL deprecationState reads as 0.
          _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_cursorIndexOfUid);
          }
          // Rows sharing a uid get the same PurchaseRecord instance from the map.
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = _tmpPurchaseRecordCollection.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_cursorIndexOfEbookId);
          }
          // A NULL ebookId gives a null BookSyncRecord without consulting the map.
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = _collectionbookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _result = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed on every path, including a throw from a fetch or from reading a
        // row.
        _stmt.close();
      }
    } catch (Throwable thrown) {
      // Written with throw so no return is needed after it. Every Throwable from the query leaves
      // the method here.
      throw rethrow$(thrown);
    }
  }

  // Loads every book that has a PurchaseRecord. The SQL has no ORDER BY, so list order is whatever
  // SQLite yields. With no rows the result is an empty list, never null.
  private List<BookInfo> queryBookInfoAll(final SQLiteConnection _connection) {
    try {
      final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _cursorIndexOfBundleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        // Keys are stored once each, so duplicates across joined rows cost a single fetch.
        final ArrayMap<String, PurchaseRecord> _collectionpurchaseRecord = new ArrayMap<String, PurchaseRecord>(0);
        final ArrayMap<String, BookSyncRecord> _collectionbookSyncRecord = new ArrayMap<String, BookSyncRecord>(0);
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // Rewinds for the second pass. The fetches below must finish before any row is built,
        // because the second loop only reads from the maps.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        // Builds one BookInfo per joined row. A book matched by several PurchaseRecord rows of the
        // same uid therefore appears more than once.
        while (_stmt.step()) {
          final BookInfo _item;
          final int _tmpBundleCount;
          _tmpBundleCount = (int) (_stmt.getLong(_cursorIndexOfBundleCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_cursorIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_cursorIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_cursorIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_cursorIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_cursorIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_cursorIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_cursorIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_cursorIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_cursorIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = _collectionpurchaseRecord.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_cursorIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = _collectionbookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Loads the books on one bookshelf, with the same joins as the other queries. A null bookshelfId
  // matches nothing and yields an empty list. Order is unspecified.
  private List<BookInfo> queryBookInfoAllBookshelfId(final String bookshelfId, final SQLiteConnection _connection) {
    try {
      final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.bookshelfId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A bound NULL makes "bookshelfId = ?" unknown for every row, so nothing matches.
        if (bookshelfId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bookshelfId);
        }
        final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _cursorIndexOfBundleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        final ArrayMap<String, PurchaseRecord> _collectionpurchaseRecord = new ArrayMap<String, PurchaseRecord>(0);
        final ArrayMap<String, BookSyncRecord> _collectionbookSyncRecord = new ArrayMap<String, BookSyncRecord>(0);
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // Rewinds with the bookshelfId binding kept, so the second pass sees the same rows as the
        // first.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        // Builds one BookInfo per joined row, in the order SQLite returns them.
        while (_stmt.step()) {
          final BookInfo _item;
          final int _tmpBundleCount;
          _tmpBundleCount = (int) (_stmt.getLong(_cursorIndexOfBundleCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_cursorIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_cursorIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_cursorIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_cursorIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_cursorIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_cursorIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_cursorIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_cursorIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_cursorIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = _collectionpurchaseRecord.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_cursorIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = _collectionbookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Searches books by a filter and returns them sorted by author, then title. A null or empty
  // filter returns every book that has a PurchaseRecord. Any other filter keeps rows where title,
  // author or publisher contains it as a substring.
  private List<BookInfo> queryBookInfoAllELibAuthor(final String curFilter, final SQLiteConnection _connection) {
    try {
      // Inside curFilter, % and _ act as LIKE wildcards rather than literal characters. SQLite
      // LIKE by default ignores case only for ASCII letters.
      final String _sql = "\n"
              + "        SELECT *, bundleNumber as bundleGroupCount FROM "
              + "BookInfoRecord LEFT JOIN BookSyncRecord ON "
              + "BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON "
              + "BookInfoRecord.uid = PurchaseRecord.uid\n"
              + "        WHERE (? IS NULL OR ? = '' \n"
              + "           OR title LIKE '%' || ? || '%' \n"
              + "           OR author LIKE '%' || ? || '%' \n"
              + "           OR publisher LIKE '%' || ? || '%')        \n"
              + "        ORDER BY PurchaseRecord.author , PurchaseRecord.title\n"
              + "        ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same filter is bound to all five placeholders, because each ? is numbered
        // separately. Adding or removing a ? in the SQL needs a matching bind here.
        int _argIndex = 1;
        if (curFilter == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, curFilter);
        }
        // Placeholder 2 feeds the empty-string test. It is separate from the IS NULL test on
        // placeholder 1.
        _argIndex = 2;
        if (curFilter == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, curFilter);
        }
        _argIndex = 3;
        if (curFilter == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, curFilter);
        }
        _argIndex = 4;
        if (curFilter == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, curFilter);
        }
        _argIndex = 5;
        if (curFilter == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, curFilter);
        }
        final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _cursorIndexOfBundleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        final ArrayMap<String, PurchaseRecord> _collectionpurchaseRecord = new ArrayMap<String, PurchaseRecord>(0);
        final ArrayMap<String, BookSyncRecord> _collectionbookSyncRecord = new ArrayMap<String, BookSyncRecord>(0);
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // Rewinds with all five bindings kept, so the second pass repeats the same filtered,
        // sorted rows.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        // Rows arrive in the ORDER BY order, and the list keeps that order.
        while (_stmt.step()) {
          final BookInfo _item;
          final int _tmpBundleCount;
          _tmpBundleCount = (int) (_stmt.getLong(_cursorIndexOfBundleCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_cursorIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_cursorIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_cursorIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_cursorIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_cursorIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_cursorIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_cursorIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_cursorIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_cursorIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = _collectionpurchaseRecord.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_cursorIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_cursorIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = _collectionbookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Removes every ReadingRecord whose isTimeTracker is 1. Having no matching rows is not an error.
  // Returns null because there is no value to hand back.
  private static Object deleteReadingRecordTimeTrackerQuery(final SQLiteConnection _connection) {
    try {
      final String _sql = "DELETE FROM ReadingRecord WHERE isTimeTracker = 1 ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE completely. No rows are produced to iterate.
        _stmt.step();
      } finally {
        // Closed even when the DELETE throws.
        _stmt.close();
      }
      return null;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

/*
 * Each query below joins BookInfoRecord to its sync and purchase rows, filters by one keyword, and
 * returns one BookInfo per joined row. The four queries differ only in their ORDER BY clause.
 */
  // Books whose title, author or publisher match the keyword, most recently read first.
  private List _lambda$getBookInfoAllELibLastRead$64(final String keyword,
      final SQLiteConnection _connection) {
    // LEFT JOIN keeps books that have no BookSyncRecord, with that table's columns null. INNER
    // JOIN drops every book whose uid has no matching PurchaseRecord. A null or empty keyword
    // passes the first two tests, so it returns every joined row. The keyword is placed between %
    // signs with no escaping, so a % or _ inside it acts as a wildcard: "a_c" also matches "abc".
    // In the ORDER BY, SQLite sorts NULL below every other value, so with DESC the books with no
    // sync row (null lastReadDate) come last. Title then breaks ties, which also orders those
    // unread books among themselves.
    final String _sql = "\n"
            + "        SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid\n"
            + "        WHERE (? IS NULL OR ? = '' \n"
            + "           OR title LIKE '%' || ? || '%' \n"
            + "           OR author LIKE '%' || ? || '%' \n"
            + "           OR publisher LIKE '%' || ? || '%')\n"
            + "        ORDER BY BookSyncRecord.lastReadDate DESC , PurchaseRecord.title\n"
            + "        ";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // All five placeholders get the same keyword, in the order they appear in _sql: the two
        // empty-input tests, then title, author and publisher. If a ? is added to the SQL or
        // moved, these indexes must change to match. A null keyword takes its own call in every
        // branch and is never passed as a string.
        int _argIndex = 1;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 4;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 5;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        // uid and ebookId each exist in more than one joined table, so SELECT * returns them more
        // than once. The BookSyncRecord copy of ebookId is null for books without a sync row.
        // Which copy is found by name therefore decides whether the sync lookup further down runs.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        // Keys are gathered in a first pass and the related records are fetched once for the whole
        // result, not once per row. Rows that share a uid or ebookId share one key.
        final ArrayMap _collectionpurchaseRecord = new ArrayMap(0);
        final ArrayMap _collectionbookSyncRecord = new ArrayMap(0);
        // First pass: collect the keys of the related purchase and sync records.
        while (_stmt.step()) {
          // The INNER JOIN on uid excludes any row whose uid is null, so this check never skips a
          // row here. The ebookId check below can skip rows.
          if (!_stmt.isNull(_columnIndexOfUid)) {
            final String _tmpKey;
            _tmpKey = _stmt.getText(_columnIndexOfUid);
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          if (!_stmt.isNull(_columnIndexOfEbookId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // reset() separates the key-gathering pass from the building pass. Both fetch calls must
        // run after the first loop ends and before the second starts, because the second pass
        // reads their results back out of the same collections.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        // Rows are added in the order the ORDER BY gives. When nothing matches, the result is an
        // empty list, not null.
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.step()) {
          final int _tmpBundleGroupCount;
          // bundleGroupCount is bundleNumber under another name. The long is narrowed to int, so
          // an out-of-range value wraps: 4294967297 becomes 1.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _item_1;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          // isUserBook and deprecationState are read without a null check, unlike the string
          // columns, and are narrowed to int the same way.
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _item_1 = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecordCollection;
          final String _tmpKey_2;
          // uid is read again here instead of reusing _tmpUid. Both reads come from the same
          // column of the same row, so the two values are equal.
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            // The collection holds untyped values, so this cast depends on the fetch call storing
            // only PurchaseRecord values under uid keys.
            _tmpPurchaseRecordCollection = (PurchaseRecord) _collectionpurchaseRecord.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecordCollection = null;
          }
          final BookSyncRecord _tmpBookSyncRecordCollection;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            // This cast likewise depends on the sync fetch storing only BookSyncRecord values
            // under ebookId keys.
            _tmpBookSyncRecordCollection = (BookSyncRecord) _collectionbookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecordCollection = null;
          }
          // The sync record passed here is null whenever ebookId was null for this row.
          _result.add(new BookInfo(_item_1,_tmpPurchaseRecordCollection,_tmpBookSyncRecordCollection,_tmpBundleGroupCount));
        }
        return _result;
      } finally {
        // The statement is closed on both return and failure, before the outer catch runs.
        _stmt.close();
      }
    } catch (Throwable throwable) {
      // Any Throwable, checked or not, leaves through rethrow$. By the time this runs, the inner
      // finally has already closed the statement.
      throw rethrow$(throwable);
    }
  }

  // Books whose title, author or publisher match the keyword, newest purchase first.
  private List _lambda$getBookInfoAllELibOrder$65(final String keyword,
      final SQLiteConnection _connection) {
    // The filter and joins match the last-read query; only the order differs. payDate DESC puts
    // the newest purchase first, and title breaks ties. Rows with a null payDate come last, since
    // SQLite sorts NULL below every other value.
    final String _sql = "\n"
            + "        SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid\n"
            + "        WHERE (? IS NULL OR ? = '' \n"
            + "           OR title LIKE '%' || ? || '%' \n"
            + "           OR author LIKE '%' || ? || '%' \n"
            + "           OR publisher LIKE '%' || ? || '%')      \n"
            + "        ORDER BY PurchaseRecord.payDate DESC , PurchaseRecord.title\n"
            + "        ";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same five bindings are used here. Keep these indexes in step with the order of the ?
        // marks in _sql.
        int _argIndex = 1;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 4;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 5;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        // Keys are collected first so that each related table is queried once per call, not once
        // per row.
        final ArrayMap _collectionpurchaseRecord = new ArrayMap(0);
        final ArrayMap _collectionbookSyncRecord = new ArrayMap(0);
        // First pass: collect the keys of the related purchase and sync records.
        while (_stmt.step()) {
          // uid cannot be null after the INNER JOIN, so only the ebookId check can actually skip a
          // row.
          if (!_stmt.isNull(_columnIndexOfUid)) {
            final String _tmpKey;
            _tmpKey = _stmt.getText(_columnIndexOfUid);
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          if (!_stmt.isNull(_columnIndexOfEbookId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // Both fetch calls depend on the first pass having finished, and the second pass depends
        // on both fetches. Keep these three steps in this order.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.step()) {
          final int _tmpBundleGroupCount;
          // The long is narrowed to int, so values outside int range wrap.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _item_1;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _item_1 = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecordCollection;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecordCollection = (PurchaseRecord) _collectionpurchaseRecord.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecordCollection = null;
          }
          final BookSyncRecord _tmpBookSyncRecordCollection;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecordCollection = (BookSyncRecord) _collectionbookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecordCollection = null;
          }
          // The sync record is null when ebookId was null for this row.
          _result.add(new BookInfo(_item_1,_tmpPurchaseRecordCollection,_tmpBookSyncRecordCollection,_tmpBundleGroupCount));
        }
        return _result;
      } finally {
        // Closing here happens before the outer catch runs, on success and on failure alike.
        _stmt.close();
      }
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  // Books whose title, author or publisher match the keyword, earliest rental end first.
  private List _lambda$getBookInfoAllELibRentEnd$66(final String keyword,
      final SQLiteConnection _connection) {
    // This query sorts by rentEndDate ascending, earliest end first, with title breaking ties.
    // Rows with a null rentEndDate sort before every dated row, because SQLite sorts NULL lowest.
    // Apart from the order, the joins and filter match the other queries, including the unescaped
    // % and _ wildcards in the keyword.
    final String _sql = "\n"
            + "        SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid\n"
            + "        WHERE (? IS NULL OR ? = '' \n"
            + "           OR title LIKE '%' || ? || '%' \n"
            + "           OR author LIKE '%' || ? || '%' \n"
            + "           OR publisher LIKE '%' || ? || '%')       \n"
            + "        ORDER BY PurchaseRecord.rentEndDate , PurchaseRecord.title\n"
            + "        ";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The keyword fills all five placeholders in their order in _sql. A null keyword makes the
        // first test true, so every joined row is returned.
        int _argIndex = 1;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 4;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 5;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        // Several rows with the same uid or ebookId need only one fetched record, so the keys are
        // gathered before any fetch.
        final ArrayMap _collectionpurchaseRecord = new ArrayMap(0);
        final ArrayMap _collectionbookSyncRecord = new ArrayMap(0);
        // First pass: collect the keys of the related purchase and sync records.
        while (_stmt.step()) {
          if (!_stmt.isNull(_columnIndexOfUid)) {
            final String _tmpKey;
            _tmpKey = _stmt.getText(_columnIndexOfUid);
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          if (!_stmt.isNull(_columnIndexOfEbookId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // reset() sits between the two passes. The fetch calls must stay after the key pass and
        // before the building pass.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.step()) {
          final int _tmpBundleGroupCount;
          // Narrowing to int makes a bundleNumber outside int range wrap around.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _item_1;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _item_1 = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecordCollection;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecordCollection = (PurchaseRecord) _collectionpurchaseRecord.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecordCollection = null;
          }
          final BookSyncRecord _tmpBookSyncRecordCollection;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecordCollection = (BookSyncRecord) _collectionbookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecordCollection = null;
          }
          // One BookInfo is added per joined row, so the same book appears once for every row the
          // joins produce for it.
          _result.add(new BookInfo(_item_1,_tmpPurchaseRecordCollection,_tmpBookSyncRecordCollection,_tmpBundleGroupCount));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  // Books whose title, author or publisher match the keyword, ordered by title.
  private List _lambda$getBookInfoAllELibTitle$67(final String keyword,
      final SQLiteConnection _connection) {
    // This query orders by title only, ascending, with no tie-breaker, so the query does not fix
    // the order among books with equal titles. Its filter and joins match the other three queries.
    final String _sql = "\n"
            + "        SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid\n"
            + "        WHERE (? IS NULL OR ? = '' \n"
            + "           OR title LIKE '%' || ? || '%' \n"
            + "           OR author LIKE '%' || ? || '%' \n"
            + "           OR publisher LIKE '%' || ? || '%')   \n"
            + "        ORDER BY PurchaseRecord.title \n"
            + "        ";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same keyword goes into all five placeholders. An empty string passes the second test
        // and returns every joined row, just as null does.
        int _argIndex = 1;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 4;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        _argIndex = 5;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        // Keys from the first pass are used to fetch related records in one step, instead of
        // querying once per row.
        final ArrayMap _collectionpurchaseRecord = new ArrayMap(0);
        final ArrayMap _collectionbookSyncRecord = new ArrayMap(0);
        // First pass: collect the keys of the related purchase and sync records.
        while (_stmt.step()) {
          if (!_stmt.isNull(_columnIndexOfUid)) {
            final String _tmpKey;
            _tmpKey = _stmt.getText(_columnIndexOfUid);
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          if (!_stmt.isNull(_columnIndexOfEbookId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // The second pass reads the related records stored by the two fetch calls, so they must
        // run between the passes.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.step()) {
          final int _tmpBundleGroupCount;
          // The long is narrowed to int, so a value of 4294967297 becomes 1.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _item_1;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _item_1 = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecordCollection;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecordCollection = (PurchaseRecord) _collectionpurchaseRecord.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecordCollection = null;
          }
          final BookSyncRecord _tmpBookSyncRecordCollection;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecordCollection = (BookSyncRecord) _collectionbookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecordCollection = null;
          }
          _result.add(new BookInfo(_item_1,_tmpPurchaseRecordCollection,_tmpBookSyncRecordCollection,_tmpBundleGroupCount));
        }
        // The result is empty, never null, when no book matches.
        return _result;
      } finally {
        // The statement is closed whether the list is returned or an exception propagates.
        _stmt.close();
      }
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

/*
 * Every query here joins BookInfoRecord to PurchaseRecord with an INNER JOIN on uid, so a book
 * with no purchase row never appears. BookSyncRecord is LEFT JOINed on ebookId, so a book without
 * a sync row is still returned.
 */

  /**
   * Returns every book whose purchase row carries the given bundleCode, or an empty list when none
   * match. If one ebookId has several BookSyncRecord rows, the LEFT JOIN yields one result row for
   * each of them.
   */
  private List<BookInfo> queryBookInfoBundleAll(final String bundleCode, final SQLiteConnection _connection) {
    // SELECT * returns a uid column from both BookInfoRecord and PurchaseRecord. The INNER JOIN
    // makes the two equal, so either one gives the same key. The alias renames bundleNumber to the
    // name looked up below.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE PurchaseRecord.bundleCode = ?";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bundleCode);
        }
        // Column positions are fixed once the statement is prepared, so they are looked up once
        // here rather than on every row.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        final ArrayMap _collectionPurchase = new ArrayMap(0);
        final ArrayMap _collectionBookSync = new ArrayMap(0);
        // First pass collects the keys of the related records, second pass builds the rows.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchase.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _collectionBookSync.put(_tmpKey_1, null);
          }
        }
        // The statement is read twice, so it is rewound here and the second loop starts again at
        // the first row.
        _stmt.reset();
        // These fetches must run between the two passes. The second pass reads related records by
        // the keys the first pass gathered.
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchase);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.step()) {
          final BookInfo _item;
          final int _tmpBundleGroupCount;
          // The 64-bit value is narrowed to int, and anything outside int range wraps. For
          // example, 4294967301 (2^32 + 5) becomes 5.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          // Arguments are positional, so this order must match the BookInfoRecord constructor's
          // parameter order.
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          // A row with a NULL uid was never added as a key in the first pass, so it gets no
          // purchase record here.
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchase.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          // A NULL ebookId yields no sync record, just as the first pass skipped it as a key.
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSync.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleGroupCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed both on return and on a thrown failure. A failure from close
        // itself also reaches the catch below.
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      // Every Throwable, checked or not, leaves through rethrow$, so callers see one path for
      // query failures.
      throw rethrow$(_thrown);
    }
  }

  /**
   * Same as the bundle query, but it also drops books on the shelf given by exceptBookshelfId. In
   * SQL, NULL != x is never true, so books with a NULL bookshelfId are excluded whatever is
   * passed.
   */
  private List<BookInfo> queryBookInfoBundleAllNotBookshelf(final String bundleCode,
      final String exceptBookshelfId, final SQLiteConnection _connection) {
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE PurchaseRecord.bundleCode = ? AND BookInfoRecord.bookshelfId != ?";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bundleCode);
        }
        // Placeholders are numbered from 1 in the order they appear in the SQL: bundleCode first,
        // then exceptBookshelfId. Swapping the indexes would compare each value against the wrong
        // column.
        _argIndex = 2;
        if (exceptBookshelfId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, exceptBookshelfId);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        final ArrayMap _collectionPurchase = new ArrayMap(0);
        final ArrayMap _collectionBookSync = new ArrayMap(0);
        // First pass collects the keys of the related records, second pass builds the rows.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchase.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _collectionBookSync.put(_tmpKey_1, null);
          }
        }
        // The statement is rewound so the second pass sees the same rows the key pass saw.
        _stmt.reset();
        // The related records are fetched before any BookInfo is built, since each row looks them
        // up by key.
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchase);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.step()) {
          final BookInfo _item;
          final int _tmpBundleGroupCount;
          // The narrowing cast wraps values beyond int range, exactly as in the unfiltered bundle
          // query.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchase.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSync.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleGroupCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

  /**
   * Returns the bookshelfId of one book in the bundle. With LIMIT 1 and no ORDER BY, which
   * matching row supplies it is not fixed.
   */
  private static String queryBundleBookshelfId(final String bundleCode, final SQLiteConnection _connection) {
    // Despite the bundleGroupCount alias, this single column holds bookshelfId. That is why it is
    // read by position 0 and not by name.
    final String _sql = "SELECT bookshelfId as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE PurchaseRecord.bundleCode = ? LIMIT 1";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bundleCode);
        }
        final String _result;
        // Null comes back both when nothing matches and when the matched row's bookshelfId is
        // NULL, so callers cannot tell these two cases apart.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

  /**
   * Counts the books carrying a bundleCode. There is no BookSyncRecord join here, so the count can
   * be lower than the size of queryBookInfoBundleAll when one ebookId has several sync rows.
   */
  private static Integer queryBookInfoBundleCount(final String bundleCode, final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) FROM BookInfoRecord b INNER JOIN PurchaseRecord p ON b.uid = p.uid WHERE p.bundleCode = ?";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bundleCode);
        }
        final Integer _result;
        // COUNT(*) always produces exactly one row, even for no matches, so this branch normally
        // reads that row. The 0 below is only a fallback.
        if (_stmt.step()) {
          final int _tmp;
          // A count above Integer.MAX_VALUE would wrap when cast to int.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

  /**
   * Lists the books whose deprecationState is -1, with their purchase and, where present, sync
   * records. The query takes no parameters.
   */
  private List<BookInfo> queryBookInfoDeprecationCheckList(final SQLiteConnection _connection) {
    // The filter compares BookInfoRecord.deprecationState with the literal -1. Rows in any other
    // state, including 1, are left out.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.deprecationState = -1";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        final ArrayMap _collectionPurchase = new ArrayMap(0);
        final ArrayMap _collectionBookSync = new ArrayMap(0);
        // First pass collects the keys of the related records, second pass builds the rows.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchase.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _collectionBookSync.put(_tmpKey_1, null);
          }
        }
        // The statement is rewound so the building pass starts from the first row again.
        _stmt.reset();
        // Each lookup below depends on these fetches, so they stay between the two passes.
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchase);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.step()) {
          final BookInfo _item;
          final int _tmpBundleGroupCount;
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchase.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSync.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleGroupCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

  /**
   * Returns the single book whose deprecationState is 1, excluding the given itemId, with the
   * latest lastReadDate first. Returns null when no row qualifies.
   */
  private BookInfo queryBookInfoDeprecationCheckListOne(final String itemId, final SQLiteConnection _connection) {
    // This query filters on deprecationState = 1, not -1 as the list query does. The itemId
    // exclusion tests PurchaseRecord.itemId, so a row with a NULL itemId there never matches.
    // lastReadDate comes from the LEFT JOINed BookSyncRecord and is NULL for books without a sync
    // row.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.deprecationState = 1 and PurchaseRecord.itemId != ? ORDER BY BookSyncRecord.lastReadDate DESC LIMIT 1";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemId);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        final ArrayMap _collectionPurchase = new ArrayMap(0);
        final ArrayMap _collectionBookSync = new ArrayMap(0);
        // First pass collects the keys of the related records, then the first row is built.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchase.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _collectionBookSync.put(_tmpKey_1, null);
          }
        }
        // The statement is rewound so the single result row can be read a second time.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchase);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
        final BookInfo _result;
        // Only the first row is built. LIMIT 1 already guarantees there is at most one.
        if (_stmt.step()) {
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchase.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSync.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          final int _tmpBundleGroupCount;
          // Read last here, unlike the list queries. The order does not matter, because every
          // column is read by its fixed position.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          _result = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleGroupCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

/*
 * Reads BookInfoRecord rows together with their PurchaseRecord and BookSyncRecord data. Each query
 * prepares its own statement on the caller's connection and closes it in finally, so no statement
 * outlives a call.
 */
    /**
     * Lists book records whose contentsType or bundleCode differs from the PurchaseRecord with the
     * same uid, each paired with the purchase-side values.
     */
    private static List queryBookInfoDifferentContentOrBundle(SQLiteConnection connection) throws Exception {
        String str;
        String str2;
        String str4;

        // Comparing with <> gives NULL, not true, when either side is NULL. So a NULL on only one
        // side never selects a row through that column; the row appears only if the other column
        // pair holds two differing non-null values. The aliases keep the PurchaseRecord values
        // apart from the BookInfoRecord columns of the same names in BookInfoRecord.*.
        String queryStr = "SELECT BookInfoRecord.*, PurchaseRecord.contentsType as contentsTypeChange, PurchaseRecord.bundleCode as bundleCodeChange FROM BookInfoRecord JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.contentsType <> PurchaseRecord.contentsType OR BookInfoRecord.bundleCode <> PurchaseRecord.bundleCode";
        SQLiteStatement sqlStatementPrepare = connection.prepare(queryStr);
        try {
            int columnIndexOfCursor = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "uid");
            int columnIndexOfCursor2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "itemId");
            int columnIndexOfCursor3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "ebookId");
            int columnIndexOfCursor4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "contentsType");
            int columnIndexOfCursor5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bundleCode");
            int columnIndexOfCursor6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "isUserBook");
            int columnIndexOfCursor7 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "lockPW");
            int columnIndexOfCursor9 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "savePath");
            int columnIndexOfCursor10 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bookshelfId");
            int columnIndexOfCursor11 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "downloadDate");
            int columnIndexOfCursor17 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "opfPath");
            int columnIndexOfCursor18 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "ncxPath");
            int columnIndexOfCursor19 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "epubPath");
            int columnIndexOfCursor25 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "deprecationState");
            int columnIndexOfCursor26 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "contentsTypeChange");
            int columnIndexOfCursor27 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bundleCodeChange");
            // The result is an empty list, not null, when no pair differs.
            ArrayList arrayList = new ArrayList();
            while (sqlStatementPrepare.step()) {
                String string = sqlStatementPrepare.isNull(columnIndexOfCursor26) ? null : sqlStatementPrepare.getText(columnIndexOfCursor26);
                String string2 = sqlStatementPrepare.isNull(columnIndexOfCursor27) ? null : sqlStatementPrepare.getText(columnIndexOfCursor27);
                String string3 = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                String string4 = sqlStatementPrepare.isNull(columnIndexOfCursor2) ? null : sqlStatementPrepare.getText(columnIndexOfCursor2);
                String string5 = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                String string6 = sqlStatementPrepare.isNull(columnIndexOfCursor4) ? null : sqlStatementPrepare.getText(columnIndexOfCursor4);
                String string7 = sqlStatementPrepare.isNull(columnIndexOfCursor5) ? null : sqlStatementPrepare.getText(columnIndexOfCursor5);

                // isUserBook and deprecationState are read without a null check. SQLite returns 0
                // for a NULL integer, and the cast to int keeps only the low 32 bits of a larger
                // value.
                int i15 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor6);
                str2 = sqlStatementPrepare.isNull(columnIndexOfCursor7) ? null : sqlStatementPrepare.getText(columnIndexOfCursor7);
                str4 = sqlStatementPrepare.isNull(columnIndexOfCursor9) ? null : sqlStatementPrepare.getText(columnIndexOfCursor9);
                str = sqlStatementPrepare.isNull(columnIndexOfCursor10) ? null : sqlStatementPrepare.getText(columnIndexOfCursor10);
                String string8 = sqlStatementPrepare.isNull(columnIndexOfCursor11) ? null : sqlStatementPrepare.getText(columnIndexOfCursor11);
                String string14 = sqlStatementPrepare.isNull(columnIndexOfCursor17) ? null : sqlStatementPrepare.getText(columnIndexOfCursor17);
                String string15 = sqlStatementPrepare.isNull(columnIndexOfCursor18) ? null : sqlStatementPrepare.getText(columnIndexOfCursor18);
                String string16 = sqlStatementPrepare.isNull(columnIndexOfCursor19) ? null : sqlStatementPrepare.getText(columnIndexOfCursor19);
                int i17 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor25);
                // A row still matches when PurchaseRecord.contentsType is NULL but the bundle
                // codes differ. The check below then throws NullPointerException, the list built
                // so far is dropped, and the finally block still closes the statement.
                BookInfoRecord bookInfoRecord = new BookInfoRecord(string3, string4, string5, string6, string7, i15, str2, str4, str, string8, string14, string15, string16, i17);
                // contentsTypeChange is non-null in the result type
                Objects.requireNonNull(string, "contentsTypeChange");
                BookInfoContentOrBundle bookInfoContentOrBundle = new BookInfoContentOrBundle();
                bookInfoContentOrBundle.bookInfo = bookInfoRecord;
                bookInfoContentOrBundle.contentsTypeChange = string;
                bookInfoContentOrBundle.bundleCodeChange = string2;
                arrayList.add(bookInfoContentOrBundle);
            }
            return arrayList;
        } finally {
            // Runs on normal return and on any exception, including the NullPointerException from
            // the contentsTypeChange check.
            sqlStatementPrepare.close();
        }
    }

    /**
     * Returns one BookInfo per joined row whose PurchaseRecord matches both bundleCode and
     * setItemId. The list is empty, never null, when nothing matches.
     */
    private List queryBookInfoByELibServerId(String str, String str2, SQLiteConnection connection) {
        StringBuilder sb = new StringBuilder();
        // The INNER JOIN drops BookInfoRecord rows with no PurchaseRecord of the same uid. The
        // LEFT JOIN keeps rows that have no BookSyncRecord. Both filters test PurchaseRecord
        // columns, not BookInfoRecord ones.
        sb.append("SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.");
        sb.append("ebookId");
        sb.append(" = BookSyncRecord.");
        sb.append("ebookId");
        sb.append(" INNER JOIN PurchaseRecord ON BookInfoRecord.");
        sb.append("uid");
        sb.append(" = PurchaseRecord.");
        sb.append("uid");
        sb.append(" WHERE PurchaseRecord.");
        sb.append("bundleCode");
        sb.append(" = ?");
        sb.append(" and PurchaseRecord.");
        sb.append("setItemId");
        sb.append(" = ?");
        SQLiteStatement sqlStatementPrepare = connection.prepare(sb.toString());
        try {
            // Binding NULL makes "= ?" evaluate to NULL, so a null argument matches no rows and
            // yields an empty list.
            if (str == null) {
                sqlStatementPrepare.bindNull(1);
            } else {
                sqlStatementPrepare.bindText(1, str);
            }
            if (str2 == null) {
                sqlStatementPrepare.bindNull(2);
            } else {
                sqlStatementPrepare.bindText(2, str2);
            }
            int columnIndexOfCursor = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "uid");
            int columnIndexOfCursor2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "itemId");
            int columnIndexOfCursor3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "ebookId");
            int columnIndexOfCursor4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "contentsType");
            int columnIndexOfCursor5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bundleCode");
            int columnIndexOfCursor6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "isUserBook");
            int columnIndexOfCursor7 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "lockPW");
            int columnIndexOfCursor9 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "savePath");
            int columnIndexOfCursor10 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bookshelfId");
            int columnIndexOfCursor11 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "downloadDate");
            int columnIndexOfCursor17 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "opfPath");
            int columnIndexOfCursor18 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "ncxPath");
            int columnIndexOfCursor19 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "epubPath");
            int columnIndexOfCursor25 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "deprecationState");
            int columnIndexOfCursor26 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bundleGroupCount");
            // Keys are collected first with null values. The maps collapse duplicate uids and
            // ebookIds, so each related record is looked up once however many rows share it. Rows
            // with a NULL uid or ebookId add no key.
            ArrayMap arrayMap = new ArrayMap();
            ArrayMap arrayMap2 = new ArrayMap();
            while (sqlStatementPrepare.step()) {
                String string = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                if (string != null) {
                    arrayMap.put(string, null);
                }
                String string2 = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                if (string2 != null) {
                    arrayMap2.put(string2, null);
                }
            }
            // reset rewinds the statement so the second loop walks the same rows again, and SQLite
            // keeps the bound parameters across a reset. Without it, step() returns false at once
            // and the result comes back empty.
            sqlStatementPrepare.reset();
            // Both maps must be filled before the second pass, which reads each row's related
            // records from them by the same keys. A key left mapped to null gives a null
            // PurchaseRecord or BookSyncRecord in that BookInfo.
            __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(connection, arrayMap);
            __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(connection, arrayMap2);
            ArrayList arrayList = new ArrayList();
            while (sqlStatementPrepare.step()) {
                // bundleGroupCount is read without a null check, so a NULL bundleNumber becomes 0.
                int i17 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor26);
                String string3 = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                String string4 = sqlStatementPrepare.isNull(columnIndexOfCursor2) ? null : sqlStatementPrepare.getText(columnIndexOfCursor2);
                String string5 = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                String string6 = sqlStatementPrepare.isNull(columnIndexOfCursor4) ? null : sqlStatementPrepare.getText(columnIndexOfCursor4);
                String string7 = sqlStatementPrepare.isNull(columnIndexOfCursor5) ? null : sqlStatementPrepare.getText(columnIndexOfCursor5);
                int i18 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor6);
                String string8 = sqlStatementPrepare.isNull(columnIndexOfCursor7) ? null : sqlStatementPrepare.getText(columnIndexOfCursor7);
                String string10 = sqlStatementPrepare.isNull(columnIndexOfCursor9) ? null : sqlStatementPrepare.getText(columnIndexOfCursor9);
                String string11 = sqlStatementPrepare.isNull(columnIndexOfCursor10) ? null : sqlStatementPrepare.getText(columnIndexOfCursor10);
                String string12 = sqlStatementPrepare.isNull(columnIndexOfCursor11) ? null : sqlStatementPrepare.getText(columnIndexOfCursor11);
                String string18 = sqlStatementPrepare.isNull(columnIndexOfCursor17) ? null : sqlStatementPrepare.getText(columnIndexOfCursor17);
                String string19 = sqlStatementPrepare.isNull(columnIndexOfCursor18) ? null : sqlStatementPrepare.getText(columnIndexOfCursor18);
                String string20 = sqlStatementPrepare.isNull(columnIndexOfCursor19) ? null : sqlStatementPrepare.getText(columnIndexOfCursor19);
                int i20 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor25);
                BookInfoRecord bookInfoRecord = new BookInfoRecord(string3, string4, string5, string6, string7, i18, string8, string10, string11, string12, string18, string19, string20, i20);
                String string25 = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                PurchaseRecord orDefault2 = string25 != null ? (PurchaseRecord) arrayMap.get(string25) : null;
                String string26 = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                BookSyncRecord bookSyncRecord = string26 != null ? (BookSyncRecord) arrayMap2.get(string26) : null;
                BookInfo bookInfo = new BookInfo(bookInfoRecord, orDefault2, bookSyncRecord, i17);
                arrayList.add(bookInfo);
            }
            return arrayList;
        } finally {
            sqlStatementPrepare.close();
        }
    }

    /**
     * Returns null when no row matches. The query has no ORDER BY, so if several joined rows share
     * the ebookId, the query does not fix which one becomes the result. Keys from all of them are
     * still gathered in the first pass.
     */
    private BookInfo queryBookInfoByEbookId(String str, SQLiteConnection connection) {
        String str2 = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord." +
                "ebookId" +
                " = BookSyncRecord." +
                "ebookId" +
                " INNER JOIN PurchaseRecord ON BookInfoRecord." +
                "uid" +
                " = PurchaseRecord." +
                "uid" +
                " WHERE BookInfoRecord." +
                "ebookId" +
                " = ?";
        SQLiteStatement sqlStatementPrepare = connection.prepare(str2);
        try {
            // A null ebookId binds NULL, which "= ?" never matches, so the method returns null.
            if (str == null) {
                sqlStatementPrepare.bindNull(1);
            } else {
                sqlStatementPrepare.bindText(1, str);
            }
            final int columnIndexOfCursor = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "uid");
            final int columnIndexOfCursor2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "itemId");
            final int columnIndexOfCursor3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "ebookId");
            final int columnIndexOfCursor4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "contentsType");
            final int columnIndexOfCursor5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bundleCode");
            final int columnIndexOfCursor6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "isUserBook");
            final int columnIndexOfCursor7 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "lockPW");
            final int columnIndexOfCursor9 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "savePath");
            final int columnIndexOfCursor10 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bookshelfId");
            final int columnIndexOfCursor11 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "downloadDate");
            final int columnIndexOfCursor17 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "opfPath");
            final int columnIndexOfCursor18 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "ncxPath");
            final int columnIndexOfCursor19 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "epubPath");
            final int columnIndexOfCursor25 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "deprecationState");
            final int columnIndexOfCursor26 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bundleGroupCount");

            ArrayMap arrayMap = new ArrayMap();
            ArrayMap arrayMap2 = new ArrayMap();
            while (sqlStatementPrepare.step()) {
                String string = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                if (string != null) {
                    arrayMap.put(string, null);
                }

                String ebookId = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                if (ebookId != null) {
                    arrayMap2.put(ebookId, null);
                }
            }
            sqlStatementPrepare.reset();

            __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(connection, arrayMap);

            __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(connection, arrayMap2);
            BookInfo bookInfo = null;
            // Only the first row after the reset is turned into a BookInfo. Any later rows are
            // left unread.
            if (sqlStatementPrepare.step()) {
                int i17 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor26);
                String im_uid = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                String im_item_id = sqlStatementPrepare.isNull(columnIndexOfCursor2) ? null : sqlStatementPrepare.getText(columnIndexOfCursor2);
                String im_ebook_id = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                String im_contents_type = sqlStatementPrepare.isNull(columnIndexOfCursor4) ? null : sqlStatementPrepare.getText(columnIndexOfCursor4);
                String im_bundle_code = sqlStatementPrepare.isNull(columnIndexOfCursor5) ? null : sqlStatementPrepare.getText(columnIndexOfCursor5);

                int i18 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor6);
                String im_lockPsw = sqlStatementPrepare.isNull(columnIndexOfCursor7) ? null : sqlStatementPrepare.getText(columnIndexOfCursor7);
                String im_savePath = sqlStatementPrepare.isNull(columnIndexOfCursor9) ? null : sqlStatementPrepare.getText(columnIndexOfCursor9);
                String im_bookshelfId = sqlStatementPrepare.isNull(columnIndexOfCursor10) ? null : sqlStatementPrepare.getText(columnIndexOfCursor10);

                String im_downloadDate = sqlStatementPrepare.isNull(columnIndexOfCursor11) ? null : sqlStatementPrepare.getText(columnIndexOfCursor11);
                String im_OpfPath = sqlStatementPrepare.isNull(columnIndexOfCursor17) ? null : sqlStatementPrepare.getText(columnIndexOfCursor17);
                String im_NcxPath = sqlStatementPrepare.isNull(columnIndexOfCursor18) ? null : sqlStatementPrepare.getText(columnIndexOfCursor18);
                String im_EpubPath = sqlStatementPrepare.isNull(columnIndexOfCursor19) ? null : sqlStatementPrepare.getText(columnIndexOfCursor19);
                int im_deprecationState = (int) sqlStatementPrepare.getLong(columnIndexOfCursor25);
                BookInfoRecord bookInfoRecord = new BookInfoRecord(im_uid, im_item_id, im_ebook_id, im_contents_type, im_bundle_code, i18, im_lockPsw, im_savePath, im_bookshelfId, im_downloadDate,
                        im_OpfPath, im_NcxPath, im_EpubPath,
                        im_deprecationState);

                String uid = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                PurchaseRecord pr_original = uid != null ? (PurchaseRecord) arrayMap.get(uid) : null;

                String bookSyncRecordKey = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                BookSyncRecord bookSyncRecord = bookSyncRecordKey != null ? (BookSyncRecord) arrayMap2.get(bookSyncRecordKey) : null;

                BookInfo bookInfo2 = new BookInfo(bookInfoRecord, pr_original, bookSyncRecord, i17);
                bookInfo = bookInfo2;
            }
            return bookInfo;
        } finally {
            sqlStatementPrepare.close();
        }
    }

    // INFO: ebook 과 다르게 책을 읽은 순서로 정렬하게 체크한다.
    private BookInfo queryBookInfoByItemId(String str, SQLiteConnection connection) {
        // SQLite sorts NULL lowest, so with DESC a row that has a lastReadDate wins over one whose
        // BookSyncRecord is missing or holds NULL there. LIMIT 1 leaves at most one row.
        String str2 = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord." +
                "ebookId" +
                " = BookSyncRecord." +
                "ebookId" +
                " INNER JOIN PurchaseRecord ON BookInfoRecord." +
                "uid" +
                " = PurchaseRecord." +
                "uid" +
                " WHERE BookInfoRecord." +
                "itemId" +
                " = ? ORDER BY BookSyncRecord." +
                "lastReadDate" +
                " DESC LIMIT 1";

        SQLiteStatement sqlStatementPrepare = connection.prepare(str2);
        try {
            // A null itemId binds NULL, which "= ?" never matches, so the method returns null.
            if (str == null) {
                sqlStatementPrepare.bindNull(1);
            } else {
                sqlStatementPrepare.bindText(1, str);
            }
            final int columnIndexOfCursor = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "uid");
            final int columnIndexOfCursor2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "itemId");
            final int columnIndexOfCursor3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "ebookId");
            final int columnIndexOfCursor4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "contentsType");
            final int columnIndexOfCursor5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bundleCode");
            final int columnIndexOfCursor6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "isUserBook");
            final int columnIndexOfCursor7 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "lockPW");
            final int columnIndexOfCursor9 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "savePath");
            final int columnIndexOfCursor10 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bookshelfId");
            final int columnIndexOfCursor11 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "downloadDate");
            final int columnIndexOfCursor17 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "opfPath");
            final int columnIndexOfCursor18 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "ncxPath");
            final int columnIndexOfCursor19 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "epubPath");
            final int columnIndexOfCursor25 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "deprecationState");
            final int columnIndexOfCursor26 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "bundleGroupCount");

            ArrayMap arrayMap = new ArrayMap();
            ArrayMap arrayMap2 = new ArrayMap();
            while (sqlStatementPrepare.step()) {
                String string = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                if (string != null) {
                    arrayMap.put(string, null);
                }

                String ebookId = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                if (ebookId != null) {
                    arrayMap2.put(ebookId, null);
                }
            }
            sqlStatementPrepare.reset();
            // With LIMIT 1 at most one uid and one ebookId are gathered, so each lookup gets at
            // most one key.
            __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(connection, arrayMap);
            __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(connection, arrayMap2);

            BookInfo bookInfo = null;
            if (sqlStatementPrepare.step()) {
                int i17 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor26);
                String im_uid = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);
                String im_item_id = sqlStatementPrepare.isNull(columnIndexOfCursor2) ? null : sqlStatementPrepare.getText(columnIndexOfCursor2);
                String im_ebook_id = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                String im_contents_type = sqlStatementPrepare.isNull(columnIndexOfCursor4) ? null : sqlStatementPrepare.getText(columnIndexOfCursor4);
                String im_bundle_code = sqlStatementPrepare.isNull(columnIndexOfCursor5) ? null : sqlStatementPrepare.getText(columnIndexOfCursor5);

                int i18 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor6);
                String im_lockPsw = sqlStatementPrepare.isNull(columnIndexOfCursor7) ? null : sqlStatementPrepare.getText(columnIndexOfCursor7);
                String im_savePath = sqlStatementPrepare.isNull(columnIndexOfCursor9) ? null : sqlStatementPrepare.getText(columnIndexOfCursor9);
                String im_bookshelfId = sqlStatementPrepare.isNull(columnIndexOfCursor10) ? null : sqlStatementPrepare.getText(columnIndexOfCursor10);

                String im_downloadDate = sqlStatementPrepare.isNull(columnIndexOfCursor11) ? null : sqlStatementPrepare.getText(columnIndexOfCursor11);
                String im_OpfPath = sqlStatementPrepare.isNull(columnIndexOfCursor17) ? null : sqlStatementPrepare.getText(columnIndexOfCursor17);
                String im_NcxPath = sqlStatementPrepare.isNull(columnIndexOfCursor18) ? null : sqlStatementPrepare.getText(columnIndexOfCursor18);
                String im_EpubPath = sqlStatementPrepare.isNull(columnIndexOfCursor19) ? null : sqlStatementPrepare.getText(columnIndexOfCursor19);
                int i20 = (int) sqlStatementPrepare.getLong(columnIndexOfCursor25);
                BookInfoRecord bookInfoRecord = new BookInfoRecord(im_uid, im_item_id, im_ebook_id, im_contents_type, im_bundle_code, i18, im_lockPsw, im_savePath, im_bookshelfId, im_downloadDate,
                        im_OpfPath, im_NcxPath, im_EpubPath, i20);

                String uid = sqlStatementPrepare.isNull(columnIndexOfCursor) ? null : sqlStatementPrepare.getText(columnIndexOfCursor);

                PurchaseRecord pr_original = uid != null ? (PurchaseRecord) arrayMap.get(uid) : null;

                String bookSyncRecordKey = sqlStatementPrepare.isNull(columnIndexOfCursor3) ? null : sqlStatementPrepare.getText(columnIndexOfCursor3);
                BookSyncRecord bookSyncRecord = bookSyncRecordKey != null ? (BookSyncRecord) arrayMap2.get(bookSyncRecordKey) : null;
                bookInfo = new BookInfo(bookInfoRecord, pr_original, bookSyncRecord, i17);
            }
            return bookInfo;
        } finally {
            sqlStatementPrepare.close();
        }
    }

/*
 * Reads BookInfo views that join BookInfoRecord with its PurchaseRecord by uid and with its
 * BookSyncRecord by ebookId. Every method works on the connection it is given and closes the
 * statement it prepares before returning.
 */
  /**
   * Returns the most recently downloaded purchased copy of itemId, optionally limited to one sale
   * type, or null when no row matches.
   */
  private BookInfo readBookInfoItemIdLastDown(final String itemId, final int saleType, final SQLiteConnection _connection) {
    try {
      // Passing saleType -1 matches every sale type, because the same value fills both
      // placeholders around the OR. The INNER JOIN drops book records that have no purchase row,
      // while the LEFT JOIN keeps them when no sync row exists. LIMIT 1 keeps only the row with
      // the highest downloadDate.
      final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.itemId = ? AND (? = -1 OR PurchaseRecord.saleType = ?)  ORDER BY BookInfoRecord.downloadDate DESC LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null itemId binds SQL NULL, and "itemId = NULL" is never true, so a null argument
        // always ends in a null result.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemId);
        }
        // Placeholders count from 1 in text order. Slots 2 and 3 are both saleType, so they must
        // get the same value, or the wildcard test and the filter disagree.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, saleType);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, saleType);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        // Keys gathered here let each related table be fetched by a single call covering every
        // row, rather than one lookup per row.
        final ArrayMap _collectionPurchase = new ArrayMap(0);
        final ArrayMap _collectionBookSync = new ArrayMap(0);
        // First pass collects relation keys; the statement is then rewound for the result pass.
        while (_stmt.step()) {
          final String _key;
          // A row with a null uid adds no key, and in the row pass it gets a null PurchaseRecord.
          if (_stmt.isNull(_columnIndexOfUid)) {
            _key = null;
          } else {
            _key = _stmt.getText(_columnIndexOfUid);
          }
          if (_key != null) {
            _collectionPurchase.put(_key, null);
          }
          final String _key_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _key_1 = null;
          } else {
            _key_1 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_key_1 != null) {
            _collectionBookSync.put(_key_1, null);
          }
        }
        _stmt.reset();
        // Both fetches must run after the key pass and before the row pass, because the lookups
        // below read the collections they fill.
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchase);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
        final BookInfo _result;
        // At most one row is read even though the query already limits to one; no row gives a null
        // BookInfo.
        if (_stmt.step()) {
          final int _count;
          // bundleGroupCount is the bundleNumber column renamed by the query. The long is narrowed
          // to int, which keeps only the low 32 bits: 4294967298 becomes 2.
          _count = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          // The key is read again from the current row rather than carried over from the first
          // pass, so it always belongs to the row being mapped.
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            // The cast throws ClassCastException if the collection holds anything other than a
            // PurchaseRecord under this key.
            _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchase.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSync.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _result = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_count);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on every return and on any exception from
        // binding or reading.
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

  /**
   * Lists book records that have no matching PurchaseRecord row, each with its sync record if one
   * exists. Returns an empty list when every book has a purchase.
   */
  private List<BookInfoPurchaseItem> readBookInfoNotPurchase(final SQLiteConnection _connection) {
    try {
      // The LEFT JOIN with "PurchaseRecord.uid IS NULL" keeps only book records that have no
      // purchase row. Only BookInfoRecord and BookSyncRecord columns are selected, so the all-NULL
      // purchase columns never reach the column lookups below.
      final String _sql = "SELECT BookInfoRecord.*, BookSyncRecord.* FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId LEFT JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE PurchaseRecord.uid IS NULL";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        // Only sync keys are gathered; these records have no purchase rows to fetch.
        final ArrayMap _collectionBookSync = new ArrayMap(0);
        // First pass collects relation keys; the statement is then rewound for the result pass.
        while (_stmt.step()) {
          final String _key;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _key = null;
          } else {
            _key = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_key != null) {
            _collectionBookSync.put(_key, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
        final List<BookInfoPurchaseItem> _result = new ArrayList<BookInfoPurchaseItem>();
        while (_stmt.step()) {
          final BookInfoPurchaseItem _item;
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_1 != null) {
            _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSync.get(_tmpKey_1);
          } else {
            _tmpBookSyncRecord = null;
          }
          // No purchase record and no bundle count here: BookInfoPurchaseItem takes only the book
          // record and its sync record.
          _item = new BookInfoPurchaseItem(_tmpBookInfoRecord,_tmpBookSyncRecord);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

  /**
   * Lists purchased books on one bookshelf whose PurchaseRecord.isUserBook is 0. A null
   * BookshelfId matches nothing and gives an empty list, since NULL never compares equal.
   */
  private List<BookInfo> readBookInfoPurchaseBookshelfId(final String BookshelfId, final SQLiteConnection _connection) {
    try {
      final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.bookshelfId = ? and PurchaseRecord.isUserBook = 0";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (BookshelfId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, BookshelfId);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        final ArrayMap _collectionPurchase = new ArrayMap(0);
        final ArrayMap _collectionBookSync = new ArrayMap(0);
        // First pass collects relation keys; the statement is then rewound for the result pass.
        while (_stmt.step()) {
          final String _key;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _key = null;
          } else {
            _key = _stmt.getText(_columnIndexOfUid);
          }
          if (_key != null) {
            _collectionPurchase.put(_key, null);
          }
          final String _key_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _key_1 = null;
          } else {
            _key_1 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_key_1 != null) {
            _collectionBookSync.put(_key_1, null);
          }
        }
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchase);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        // The query has no ORDER BY, so the list follows whatever order the database returns.
        while (_stmt.step()) {
          final BookInfo _item;
          final int _count;
          _count = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchase.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSync.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_count);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

  /**
   * Maps rows of a query built by the caller. Its arguments are bound from _rawQuery before any
   * column is looked up. A column the query does not return has index -1 and yields null for text
   * and 0 for numbers, so a query may select only some columns.
   */
  private List<BookInfo> readBookInfoQuery(final String _sql, final RoomRawQuery _rawQuery, final SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
          _rawQuery.getBindingFunction().invoke(_stmt);
          // A missing bundleGroupCount column gives a count of 0 below, so queries that do not
          // select it still map.
          final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndex(_stmt, "bundleGroupCount");
          final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndex(_stmt, "uid");
          final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "itemId");
          final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndex(_stmt, "ebookId");
          final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndex(_stmt, "contentsType");
          final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndex(_stmt, "bundleCode");
          final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndex(_stmt, "isUserBook");
          final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndex(_stmt, "lockPW");
          final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndex(_stmt, "savePath");
          final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndex(_stmt, "bookshelfId");
          final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndex(_stmt, "downloadDate");
          final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "opfPath");
          final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndex(_stmt, "ncxPath");
          final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndex(_stmt, "epubPath");
          final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndex(_stmt, "deprecationState");
          final ArrayMap _collectionPurchase = new ArrayMap(0);
          final ArrayMap _collectionBookSync = new ArrayMap(0);
          // First pass collects relation keys; the statement is then rewound for the result pass.
          while (_stmt.step()) {
            final String _key;
            if (_stmt.isNull(_columnIndexOfUid)) {
              _key = null;
            } else {
              _key = _stmt.getText(_columnIndexOfUid);
            }
            if (_key != null) {
              _collectionPurchase.put(_key, null);
            }
            final String _key_1;
            if (_stmt.isNull(_columnIndexOfEbookId)) {
              _key_1 = null;
            } else {
              _key_1 = _stmt.getText(_columnIndexOfEbookId);
            }
            if (_key_1 != null) {
              _collectionBookSync.put(_key_1, null);
            }
          }
          _stmt.reset();
          __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchase);
          __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
          final List<BookInfo> _result = new ArrayList<BookInfo>();
          while (_stmt.step()) {
            final BookInfo _item;
            final int _count;
            if (_columnIndexOfBundleGroupCount == -1) {
              _count = 0;
            } else {
              _count = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
            }
            final BookInfoRecord _tmpBookInfoRecord;
            final String _tmpUid;
            // The -1 test must come first. The OR short-circuits, so no read is attempted at a
            // column the query did not return.
            if (_columnIndexOfUid == -1 || _stmt.isNull(_columnIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _stmt.getText(_columnIndexOfUid);
            }
            final String _tmpItemId;
            if (_columnIndexOfItemId == -1 || _stmt.isNull(_columnIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _stmt.getText(_columnIndexOfItemId);
            }
            final String _tmpEbookId;
            if (_columnIndexOfEbookId == -1 || _stmt.isNull(_columnIndexOfEbookId)) {
              _tmpEbookId = null;
            } else {
              _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
            }
            final String _tmpContentsType;
            if (_columnIndexOfContentsType == -1 || _stmt.isNull(_columnIndexOfContentsType)) {
              _tmpContentsType = null;
            } else {
              _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
            }
            final String _tmpBundleCode;
            if (_columnIndexOfBundleCode == -1 || _stmt.isNull(_columnIndexOfBundleCode)) {
              _tmpBundleCode = null;
            } else {
              _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
            }
            final int _tmpIsUserBook;
            // Integer columns get no null test; only an absent column falls back to 0.
            if (_columnIndexOfIsUserBook == -1) {
              _tmpIsUserBook = 0;
            } else {
              _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
            }
            final String _tmpLockPW;
            if (_columnIndexOfLockPW == -1 || _stmt.isNull(_columnIndexOfLockPW)) {
              _tmpLockPW = null;
            } else {
              _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
            }
            final String _tmpSavePath;
            if (_columnIndexOfSavePath == -1 || _stmt.isNull(_columnIndexOfSavePath)) {
              _tmpSavePath = null;
            } else {
              _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
            }
            final String _tmpBookshelfId;
            if (_columnIndexOfBookshelfId == -1 || _stmt.isNull(_columnIndexOfBookshelfId)) {
              _tmpBookshelfId = null;
            } else {
              _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
            }
            final String _tmpDownloadDate;
            if (_columnIndexOfDownloadDate == -1 || _stmt.isNull(_columnIndexOfDownloadDate)) {
              _tmpDownloadDate = null;
            } else {
              _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
            }
            final String _tmpOpfPath;
            if (_columnIndexOfOpfPath == -1 || _stmt.isNull(_columnIndexOfOpfPath)) {
              _tmpOpfPath = null;
            } else {
              _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
            }
            final String _tmpNcxPath;
            if (_columnIndexOfNcxPath == -1 || _stmt.isNull(_columnIndexOfNcxPath)) {
              _tmpNcxPath = null;
            } else {
              _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
            }
            final String _tmpEpubPath;
            if (_columnIndexOfEpubPath == -1 || _stmt.isNull(_columnIndexOfEpubPath)) {
              _tmpEpubPath = null;
            } else {
              _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
            }
            final int _tmpDeprecationState;
            if (_columnIndexOfDeprecationState == -1) {
              _tmpDeprecationState = 0;
            } else {
              _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
            }
            _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
            final PurchaseRecord _tmpPurchaseRecord;
            final String _tmpKey_2;
            if (_stmt.isNull(_columnIndexOfUid)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
            }
            if (_tmpKey_2 != null) {
              _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchase.get(_tmpKey_2);
            } else {
              _tmpPurchaseRecord = null;
            }
            final BookSyncRecord _tmpBookSyncRecord;
            final String _tmpKey_3;
            if (_stmt.isNull(_columnIndexOfEbookId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
            }
            if (_tmpKey_3 != null) {
              _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSync.get(_tmpKey_3);
            } else {
              _tmpBookSyncRecord = null;
            }
            _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_count);
            _result.add(_item);
          }
          return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

  /**
   * Reads a single count from a caller-built query whose arguments come from _rawQuery.
   */
  private static Integer readBookInfoQueryCount(final String _sql, final RoomRawQuery _rawQuery, final SQLiteConnection _connection) {
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
          _rawQuery.getBindingFunction().invoke(_stmt);
          final Integer _result;
          if (_stmt.step()) {
            final int _tmp;
            // Column 0 is the first result column whatever its name, so the caller's query must
            // put the count first. The long is narrowed to int as in the other readers.
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp;
          } else {
            // No row gives a boxed 0, never null, so callers can always unbox the result.
            _result = 0;
          }
          return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _thrown) {
      throw rethrow$(_thrown);
    }
  }

/*
 * Each query prepares its own statement on the given connection and closes it in a finally block,
 * so a statement is closed even when reading a row throws. Rows are passed in order to the
 * fourteen-argument BookInfoRecord constructor, so adding or reordering a field means changing
 * every copy of that constructor call below.
 */
  /**
   * Returns the most recently read book that has been started but not finished, with its purchase
   * and sync records attached. Returns null when no row qualifies.
   */
  private BookInfo getBookInfoReadingOne(final SQLiteConnection _connection) {
    // The WHERE clause tests BookSyncRecord columns, so a book with no sync row is dropped despite
    // the LEFT JOIN, because comparing NULL with '' is never true. completeReadingDate must be the
    // empty string, not NULL, for a book to count as unfinished. SELECT * returns uid twice and
    // ebookId twice. The INNER JOIN and the filter make each pair equal, so either copy gives the
    // same key. The alias lets bundleNumber be read under the name bundleGroupCount.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookSyncRecord.startPath != '' AND BookSyncRecord.completeReadingDate = '' ORDER BY BookSyncRecord.lastReadDate DESC limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
      final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
      final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
      final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
      final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
      final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
      final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
      final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
      final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
      final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
      final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
      final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
      final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
      final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
      final int _cursorIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
      // Keys are put with null values as placeholders. Whatever the fetch calls leave under a key
      // is what the row picks up. LIMIT 1 means each map holds at most one key.
      final ArrayMap<String, PurchaseRecord> _collectionpurchaseRecord = new ArrayMap<String, PurchaseRecord>(0);
      final ArrayMap<String, BookSyncRecord> _collectionBookSyncRecord = new ArrayMap<String, BookSyncRecord>(0);
      // First pass collects the relation keys; the statement is reset before the row is read.
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_cursorIndexOfUid)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_cursorIndexOfUid);
        }
        // Null keys are skipped. ArrayMap would accept a null key, but the lookup below never asks
        // for one.
        if (_tmpKey != null) {
          _collectionpurchaseRecord.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        if (_stmt.isNull(_cursorIndexOfEbookId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _stmt.getText(_cursorIndexOfEbookId);
        }
        if (_tmpKey_1 != null) {
          _collectionBookSyncRecord.put(_tmpKey_1, null);
        }
      }
      // reset rewinds the statement, so the next step reads the same first row again.
      _stmt.reset();
      // Both relation loads run after the key pass and before the row is built, so the maps are
      // filled by the time the lookups below read them. If the first pass saw no row or only null
      // keys, both maps are still empty here.
      __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
      __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSyncRecord);
      final BookInfo _result;
      // False only when no row matched, which the first pass already showed. The method then
      // returns null without reading the maps.
      if (_stmt.step()) {
        final int _tmpBundleGroupCount;
        // There is no null check here. getLong on a NULL column yields 0 in SQLite, so a missing
        // bundleNumber reads as a count of 0. The int cast keeps the low 32 bits, so 4294967297
        // would become 1.
        _tmpBundleGroupCount = (int) (_stmt.getLong(_cursorIndexOfBundleGroupCount));
        final BookInfoRecord _tmpBookInfoRecord;
        final String _tmpUid;
        if (_stmt.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _stmt.getText(_cursorIndexOfUid);
        }
        final String _tmpItemId;
        if (_stmt.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
        }
        final String _tmpEbookId;
        if (_stmt.isNull(_cursorIndexOfEbookId)) {
          _tmpEbookId = null;
        } else {
          _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
        }
        final String _tmpContentsType;
        if (_stmt.isNull(_cursorIndexOfContentsType)) {
          _tmpContentsType = null;
        } else {
          _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
        }
        final String _tmpBundleCode;
        if (_stmt.isNull(_cursorIndexOfBundleCode)) {
          _tmpBundleCode = null;
        } else {
          _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
        }
        final int _tmpIsUserBook;
        // The same NULL-as-0 rule applies here as for the bundle count. isUserBook and
        // deprecationState are therefore never null in the record.
        _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
        final String _tmpLockPW;
        if (_stmt.isNull(_cursorIndexOfLockPW)) {
          _tmpLockPW = null;
        } else {
          _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
        }
        final String _tmpSavePath;
        if (_stmt.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
        }
        final String _tmpBookshelfId;
        if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
          _tmpBookshelfId = null;
        } else {
          _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
        }
        final String _tmpDownloadDate;
        if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
        }
        final String _tmpOpfPath;
        if (_stmt.isNull(_cursorIndexOfOpfPath)) {
          _tmpOpfPath = null;
        } else {
          _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
        }
        final String _tmpNcxPath;
        if (_stmt.isNull(_cursorIndexOfNcxPath)) {
          _tmpNcxPath = null;
        } else {
          _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
        }
        final String _tmpEpubPath;
        if (_stmt.isNull(_cursorIndexOfEpubPath)) {
          _tmpEpubPath = null;
        } else {
          _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
        }
        final int _tmpDeprecationState;
        _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
        // Argument order must follow the BookInfoRecord constructor's parameters, whatever order
        // the SELECT returns its columns in.
        _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
        final PurchaseRecord _tmpPurchaseRecord;
        final String _tmpKey_2;
        // The key is read the same way as in the first pass, so it matches the key stored there. A
        // null uid means no purchase record is attached.
        if (_stmt.isNull(_cursorIndexOfUid)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _stmt.getText(_cursorIndexOfUid);
        }
        if (_tmpKey_2 != null) {
          // ArrayMap.get returns null both for a missing key and for a key whose placeholder was
          // never replaced, so the two cases look the same to the caller.
          _tmpPurchaseRecord = _collectionpurchaseRecord.get(_tmpKey_2);
        } else {
          _tmpPurchaseRecord = null;
        }
        final BookSyncRecord _tmpBookSyncRecord;
        final String _tmpKey_3;
        if (_stmt.isNull(_cursorIndexOfEbookId)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _stmt.getText(_cursorIndexOfEbookId);
        }
        if (_tmpKey_3 != null) {
          // The same rule holds as for the purchase lookup: an ebookId with no fetched sync record
          // gives a null BookSyncRecord.
          _tmpBookSyncRecord = _collectionBookSyncRecord.get(_tmpKey_3);
        } else {
          _tmpBookSyncRecord = null;
        }
        _result = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleGroupCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads the whole table. With no ORDER BY, the row order is not guaranteed. An empty table gives
   * an empty list, never null.
   */
  private static List<BookInfoRecord> getBookInfoRecord(final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM BookInfoRecord";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
      final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
      final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
      final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
      final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
      final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
      final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
      final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
      final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
      final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
      final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
      final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
      final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
      final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
      final List<BookInfoRecord> _result = new ArrayList<BookInfoRecord>();
      while (_stmt.step()) {
        final BookInfoRecord _item;
        final String _tmpUid;
        if (_stmt.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _stmt.getText(_cursorIndexOfUid);
        }
        final String _tmpItemId;
        if (_stmt.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
        }
        final String _tmpEbookId;
        if (_stmt.isNull(_cursorIndexOfEbookId)) {
          _tmpEbookId = null;
        } else {
          _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
        }
        final String _tmpContentsType;
        if (_stmt.isNull(_cursorIndexOfContentsType)) {
          _tmpContentsType = null;
        } else {
          _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
        }
        final String _tmpBundleCode;
        if (_stmt.isNull(_cursorIndexOfBundleCode)) {
          _tmpBundleCode = null;
        } else {
          _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
        }
        final int _tmpIsUserBook;
        _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
        final String _tmpLockPW;
        if (_stmt.isNull(_cursorIndexOfLockPW)) {
          _tmpLockPW = null;
        } else {
          _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
        }
        final String _tmpSavePath;
        if (_stmt.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
        }
        final String _tmpBookshelfId;
        if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
          _tmpBookshelfId = null;
        } else {
          _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
        }
        final String _tmpDownloadDate;
        if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
        }
        final String _tmpOpfPath;
        if (_stmt.isNull(_cursorIndexOfOpfPath)) {
          _tmpOpfPath = null;
        } else {
          _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
        }
        final String _tmpNcxPath;
        if (_stmt.isNull(_cursorIndexOfNcxPath)) {
          _tmpNcxPath = null;
        } else {
          _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
        }
        final String _tmpEpubPath;
        if (_stmt.isNull(_cursorIndexOfEpubPath)) {
          _tmpEpubPath = null;
        } else {
          _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
        }
        final int _tmpDeprecationState;
        _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
        _item = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns the first row with this uid, or null. With no ORDER BY, which row comes back among
   * duplicates is unspecified.
   */
  private static BookInfoRecord getBookInfoRecordByUid(final String uid,
                                 final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM BookInfoRecord WHERE uid = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Binding NULL makes the test "uid = NULL", which SQL never treats as true, so a null uid
      // always finds nothing. Parameter indices start at 1.
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, uid);
      }
      final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
      final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
      final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
      final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
      final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
      final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
      final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
      final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
      final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
      final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
      final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
      final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
      final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
      final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
      final BookInfoRecord _result;
      if (_stmt.step()) {
        final String _tmpUid;
        if (_stmt.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _stmt.getText(_cursorIndexOfUid);
        }
        final String _tmpItemId;
        if (_stmt.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
        }
        final String _tmpEbookId;
        if (_stmt.isNull(_cursorIndexOfEbookId)) {
          _tmpEbookId = null;
        } else {
          _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
        }
        final String _tmpContentsType;
        if (_stmt.isNull(_cursorIndexOfContentsType)) {
          _tmpContentsType = null;
        } else {
          _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
        }
        final String _tmpBundleCode;
        if (_stmt.isNull(_cursorIndexOfBundleCode)) {
          _tmpBundleCode = null;
        } else {
          _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
        }
        final int _tmpIsUserBook;
        _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
        final String _tmpLockPW;
        if (_stmt.isNull(_cursorIndexOfLockPW)) {
          _tmpLockPW = null;
        } else {
          _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
        }
        final String _tmpSavePath;
        if (_stmt.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
        }
        final String _tmpBookshelfId;
        if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
          _tmpBookshelfId = null;
        } else {
          _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
        }
        final String _tmpDownloadDate;
        if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
        }
        final String _tmpOpfPath;
        if (_stmt.isNull(_cursorIndexOfOpfPath)) {
          _tmpOpfPath = null;
        } else {
          _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
        }
        final String _tmpNcxPath;
        if (_stmt.isNull(_cursorIndexOfNcxPath)) {
          _tmpNcxPath = null;
        } else {
          _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
        }
        final String _tmpEpubPath;
        if (_stmt.isNull(_cursorIndexOfEpubPath)) {
          _tmpEpubPath = null;
        } else {
          _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
        }
        final int _tmpDeprecationState;
        _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
        _result = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Lists every record on one bookshelf. A null bookshelfId gives an empty list, because "= NULL"
   * matches no row, not even records whose bookshelfId is NULL.
   */
  private static List<BookInfoRecord> getBookInfoRecordByBookshelfId(final String bookshelfId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM BookInfoRecord WHERE bookshelfId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (bookshelfId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, bookshelfId);
      }
      final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
      final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
      final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
      final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
      final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
      final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
      final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
      final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
      final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
      final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
      final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
      final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
      final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
      final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
      final List<BookInfoRecord> _result = new ArrayList<BookInfoRecord>();
      while (_stmt.step()) {
        final BookInfoRecord _item;
        final String _tmpUid;
        if (_stmt.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _stmt.getText(_cursorIndexOfUid);
        }
        final String _tmpItemId;
        if (_stmt.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
        }
        final String _tmpEbookId;
        if (_stmt.isNull(_cursorIndexOfEbookId)) {
          _tmpEbookId = null;
        } else {
          _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
        }
        final String _tmpContentsType;
        if (_stmt.isNull(_cursorIndexOfContentsType)) {
          _tmpContentsType = null;
        } else {
          _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
        }
        final String _tmpBundleCode;
        if (_stmt.isNull(_cursorIndexOfBundleCode)) {
          _tmpBundleCode = null;
        } else {
          _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
        }
        final int _tmpIsUserBook;
        _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
        final String _tmpLockPW;
        if (_stmt.isNull(_cursorIndexOfLockPW)) {
          _tmpLockPW = null;
        } else {
          _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
        }
        final String _tmpSavePath;
        if (_stmt.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
        }
        final String _tmpBookshelfId;
        if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
          _tmpBookshelfId = null;
        } else {
          _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
        }
        final String _tmpDownloadDate;
        if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
        }
        final String _tmpOpfPath;
        if (_stmt.isNull(_cursorIndexOfOpfPath)) {
          _tmpOpfPath = null;
        } else {
          _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
        }
        final String _tmpNcxPath;
        if (_stmt.isNull(_cursorIndexOfNcxPath)) {
          _tmpNcxPath = null;
        } else {
          _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
        }
        final String _tmpEpubPath;
        if (_stmt.isNull(_cursorIndexOfEpubPath)) {
          _tmpEpubPath = null;
        } else {
          _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
        }
        final int _tmpDeprecationState;
        _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
        _item = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * COUNT(uid) skips rows whose uid is NULL, so this can be lower than the number of records on
   * the shelf. A null bookshelfId always counts 0.
   */
  private static Integer getBookInfoRecordBookshelfIdCount(final String bookshelfId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(uid) FROM BookInfoRecord WHERE bookshelfId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (bookshelfId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, bookshelfId);
      }
      final Integer _result;
      // An aggregate without GROUP BY always returns exactly one row. This step therefore succeeds
      // even when nothing matches, and the count read is then 0.
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * A null uid counts 0, since "uid = NULL" never matches. Rows with a NULL uid are never counted
   * by COUNT(uid).
   */
  private static Integer getBookInfoRecordCount(final String uid, final SQLiteConnection _connection
      ) {
    final String _sql = "SELECT COUNT(uid) FROM BookInfoRecord WHERE uid = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, uid);
      }
      final Integer _result;
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns the first record with this ebookId. Returns null when none matches or when ebookId is
   * null. If several records share an ebookId, which one comes back is unspecified without ORDER
   * BY.
   */
  private static BookInfoRecord getBookInfoRecordByEbookId(final String ebookId,
                                 final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM BookInfoRecord WHERE ebookId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (ebookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, ebookId);
      }
      final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
      final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
      final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
      final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
      final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
      final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
      final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
      final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
      final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
      final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
      final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
      final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
      final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
      final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
      final BookInfoRecord _result;
      if (_stmt.step()) {
        final String _tmpUid;
        if (_stmt.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _stmt.getText(_cursorIndexOfUid);
        }
        final String _tmpItemId;
        if (_stmt.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
        }
        final String _tmpEbookId;
        if (_stmt.isNull(_cursorIndexOfEbookId)) {
          _tmpEbookId = null;
        } else {
          _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
        }
        final String _tmpContentsType;
        if (_stmt.isNull(_cursorIndexOfContentsType)) {
          _tmpContentsType = null;
        } else {
          _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
        }
        final String _tmpBundleCode;
        if (_stmt.isNull(_cursorIndexOfBundleCode)) {
          _tmpBundleCode = null;
        } else {
          _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
        }
        final int _tmpIsUserBook;
        _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
        final String _tmpLockPW;
        if (_stmt.isNull(_cursorIndexOfLockPW)) {
          _tmpLockPW = null;
        } else {
          _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
        }
        final String _tmpSavePath;
        if (_stmt.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
        }
        final String _tmpBookshelfId;
        if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
          _tmpBookshelfId = null;
        } else {
          _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
        }
        final String _tmpDownloadDate;
        if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
        }
        final String _tmpOpfPath;
        if (_stmt.isNull(_cursorIndexOfOpfPath)) {
          _tmpOpfPath = null;
        } else {
          _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
        }
        final String _tmpNcxPath;
        if (_stmt.isNull(_cursorIndexOfNcxPath)) {
          _tmpNcxPath = null;
        } else {
          _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
        }
        final String _tmpEpubPath;
        if (_stmt.isNull(_cursorIndexOfEpubPath)) {
          _tmpEpubPath = null;
        } else {
          _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
        }
        final int _tmpDeprecationState;
        _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
        _result = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * The same counting rules apply as for the uid and bookshelf counts: NULL uids are skipped, and
   * a null ebookId gives 0.
   */
  private static Integer getBookInfoRecordEbookIdCount(final String ebookId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(uid) FROM BookInfoRecord WHERE ebookId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (ebookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, ebookId);
      }
      final Integer _result;
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same contract as the ebookId lookup, keyed on itemId: first match or null, and null for a null
   * itemId.
   */
  private static BookInfoRecord getBookInfoRecordByItemId(final String itemId,
                                 final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM BookInfoRecord WHERE itemId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (itemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, itemId);
      }
      final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
      final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
      final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
      final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
      final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
      final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
      final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
      final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
      final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
      final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
      final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
      final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
      final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
      final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
      final BookInfoRecord _result;
      if (_stmt.step()) {
        final String _tmpUid;
        if (_stmt.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _stmt.getText(_cursorIndexOfUid);
        }
        final String _tmpItemId;
        if (_stmt.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
        }
        final String _tmpEbookId;
        if (_stmt.isNull(_cursorIndexOfEbookId)) {
          _tmpEbookId = null;
        } else {
          _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
        }
        final String _tmpContentsType;
        if (_stmt.isNull(_cursorIndexOfContentsType)) {
          _tmpContentsType = null;
        } else {
          _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
        }
        final String _tmpBundleCode;
        if (_stmt.isNull(_cursorIndexOfBundleCode)) {
          _tmpBundleCode = null;
        } else {
          _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
        }
        final int _tmpIsUserBook;
        _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
        final String _tmpLockPW;
        if (_stmt.isNull(_cursorIndexOfLockPW)) {
          _tmpLockPW = null;
        } else {
          _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
        }
        final String _tmpSavePath;
        if (_stmt.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
        }
        final String _tmpBookshelfId;
        if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
          _tmpBookshelfId = null;
        } else {
          _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
        }
        final String _tmpDownloadDate;
        if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
        }
        final String _tmpOpfPath;
        if (_stmt.isNull(_cursorIndexOfOpfPath)) {
          _tmpOpfPath = null;
        } else {
          _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
        }
        final String _tmpNcxPath;
        if (_stmt.isNull(_cursorIndexOfNcxPath)) {
          _tmpNcxPath = null;
        } else {
          _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
        }
        final String _tmpEpubPath;
        if (_stmt.isNull(_cursorIndexOfEpubPath)) {
          _tmpEpubPath = null;
        } else {
          _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
        }
        final int _tmpDeprecationState;
        _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
        _result = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

// Data access implementation that reads book info, book sync and purchase records from the database.
  /**
   * Returns the user's books on one shelf, each joined with its purchase record, its optional sync
   * record and the bundle group count. Rows are read in two passes over the same statement: the
   * first collects relation keys and the second builds the results.
   */
  @NonNull
  private List<BookInfo> queryBookInfoUserBookshelfId(@Nullable final String bookshelfId,
      @NonNull final SQLiteConnection _connection) {
    // The INNER JOIN together with isUserBook = 1 drops any book without a matching user purchase
    // row. The LEFT JOIN keeps books that have no sync row. Rows whose bookshelfId column is NULL
    // are never returned, because `= ?` is never true against NULL.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.bookshelfId = ? and PurchaseRecord.isUserBook = 1";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bookshelfId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bookshelfId);
        }
        // Column positions are looked up by name once, before either loop, so reordering the
        // SELECT list does not break the reads below. Every name used here must exist in the
        // result set.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        // This name exists only because of the `bundleNumber as bundleGroupCount` alias in the SQL
        // above. Renaming either side breaks this lookup.
        final int _columnIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
        // These hold one entry per distinct relation key, each starting with a null placeholder
        // value. The fetch calls below fill them, and the second pass reads them back by key.
        final ArrayMap _collectionPurchaseRecord = new ArrayMap(0);
        final ArrayMap _collectionBookSyncRecord = new ArrayMap(0);
        // First pass: only the uid and ebookId of each row are read here, to gather keys. No
        // result objects are built yet.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUid);
          }
          // A null uid adds no key, so that row ends up with a null PurchaseRecord in the second
          // pass.
          if (_tmpKey != null) {
            _collectionPurchaseRecord.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfEbookId);
          }
          // Likewise, a null ebookId adds no key, and that row's BookSyncRecord stays null.
          if (_tmpKey_1 != null) {
            _collectionBookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // The statement is reset so the second loop walks the same rows again from the start.
        // Without it, the second loop would read nothing and the method would return an empty
        // list.
        _stmt.reset();
        // Both relation fetches must run after key collection and before the second pass.
        // Otherwise the lookups below would find only the null placeholders.
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        // Second pass: each row becomes one BookInfo, in query order. An empty result set gives an
        // empty list, never null.
        while (_stmt.step()) {
          final BookInfo _item;
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          // This column is read with no null check, unlike the string columns. The (int) cast
          // keeps only the low 32 bits of the long, so 4294967297 becomes 1.
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          // The argument order must match the BookInfoRecord constructor exactly. Most arguments
          // are Strings, so swapping two of them still compiles but stores values in the wrong
          // fields.
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          // The uid is read again here rather than reused from _tmpUid. It yields the same key
          // that was collected in the first pass.
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey_2 != null) {
            // The value comes from the collection filled by the purchase fetch. Whatever that
            // fetch left for this key is used as is.
            _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchaseRecord.get(_tmpKey_2);
          } else {
            _tmpPurchaseRecord = null;
          }
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfEbookId);
          }
          if (_tmpKey_3 != null) {
            // This lookup is keyed by ebookId, so every book sharing an ebookId receives the value
            // stored under that key.
            _tmpBookSyncRecord = (BookSyncRecord) _collectionBookSyncRecord.get(_tmpKey_3);
          } else {
            _tmpBookSyncRecord = null;
          }
          final int _tmpBundleGroupCount;
          // The aliased count is read with no null check and cast to int with the same 32-bit
          // truncation as the other int columns.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          _item = new BookInfo(_tmpBookInfoRecord,_tmpPurchaseRecord,_tmpBookSyncRecord,_tmpBundleGroupCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _error) {
      // Any failure, checked or unchecked, leaves the method through rethrow. No partial list is
      // returned.
      throw rethrow$(_error);
    }
  }

  /**
   * Looks up the sync record for one ebookId. Returns null when no row matches.
   */
  @Nullable
  private static BookSyncRecord queryBookSyncRecord(@Nullable final String ebookId,
      @NonNull final SQLiteConnection _connection) {
    // Rows whose ebookId column is NULL never match `= ?`.
    final String _sql = "SELECT * FROM BookSyncRecord WHERE ebookId = ?";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (ebookId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ebookId);
        }
        // Column positions are resolved by name, so this code keeps working if the table's column
        // order changes. It does not keep working if a column is renamed.
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfEbookSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookSeq");
        final int _columnIndexOfLastReadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadDate");
        final int _columnIndexOfEditAnnotationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editAnnotationDate");
        final int _columnIndexOfLastReadPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadPercent");
        final int _columnIndexOfFavor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favor");
        final int _columnIndexOfEbookSyncStatusCd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookSyncStatusCd");
        final int _columnIndexOfEbookSyncLastUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookSyncLastUpdateDate");
        final int _columnIndexOfEbookSyncRegDt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookSyncRegDt");
        final int _columnIndexOfLastPageSyncSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPageSyncSeq");
        final int _columnIndexOfChapterNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterNo");
        final int _columnIndexOfStartPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startPath");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfSyncType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncType");
        final int _columnIndexOfLastPageSyncStatusCd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPageSyncStatusCd");
        final int _columnIndexOfLastPageSyncLastUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPageSyncLastUpdateDate");
        final int _columnIndexOfLastPageSyncRegDt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPageSyncRegDt");
        final int _columnIndexOfFirstReadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstReadDate");
        final int _columnIndexOfFirstReadDateDevice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstReadDateDevice");
        final int _columnIndexOfIsCompleteReading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCompleteReading");
        final int _columnIndexOfCompleteReadingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completeReadingDate");
        final int _columnIndexOfBookmarkLastSyncDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookmarkLastSyncDate");
        final int _columnIndexOfHighlightLastSyncDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightLastSyncDate");
        final int _columnIndexOfMemoLastSyncDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memoLastSyncDate");
        final int _columnIndexOfPdfLastSyncDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pdfLastSyncDate");
        final int _columnIndexOfNextItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextItemId");
        final int _columnIndexOfPrevItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prevItemId");
        final BookSyncRecord _result;
        // Only the first row is read; any further rows with the same ebookId are ignored. With no
        // row at all, the result is null rather than an exception.
        if (_stmt.step()) {
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpEbookSeq;
          if (_stmt.isNull(_columnIndexOfEbookSeq)) {
            _tmpEbookSeq = null;
          } else {
            _tmpEbookSeq = _stmt.getText(_columnIndexOfEbookSeq);
          }
          final String _tmpLastReadDate;
          if (_stmt.isNull(_columnIndexOfLastReadDate)) {
            _tmpLastReadDate = null;
          } else {
            _tmpLastReadDate = _stmt.getText(_columnIndexOfLastReadDate);
          }
          final String _tmpEditAnnotationDate;
          if (_stmt.isNull(_columnIndexOfEditAnnotationDate)) {
            _tmpEditAnnotationDate = null;
          } else {
            _tmpEditAnnotationDate = _stmt.getText(_columnIndexOfEditAnnotationDate);
          }
          final String _tmpLastReadPercent;
          if (_stmt.isNull(_columnIndexOfLastReadPercent)) {
            _tmpLastReadPercent = null;
          } else {
            _tmpLastReadPercent = _stmt.getText(_columnIndexOfLastReadPercent);
          }
          final String _tmpFavor;
          if (_stmt.isNull(_columnIndexOfFavor)) {
            _tmpFavor = null;
          } else {
            _tmpFavor = _stmt.getText(_columnIndexOfFavor);
          }
          final String _tmpEbookSyncStatusCd;
          if (_stmt.isNull(_columnIndexOfEbookSyncStatusCd)) {
            _tmpEbookSyncStatusCd = null;
          } else {
            _tmpEbookSyncStatusCd = _stmt.getText(_columnIndexOfEbookSyncStatusCd);
          }
          final String _tmpEbookSyncLastUpdateDate;
          if (_stmt.isNull(_columnIndexOfEbookSyncLastUpdateDate)) {
            _tmpEbookSyncLastUpdateDate = null;
          } else {
            _tmpEbookSyncLastUpdateDate = _stmt.getText(_columnIndexOfEbookSyncLastUpdateDate);
          }
          final String _tmpEbookSyncRegDt;
          if (_stmt.isNull(_columnIndexOfEbookSyncRegDt)) {
            _tmpEbookSyncRegDt = null;
          } else {
            _tmpEbookSyncRegDt = _stmt.getText(_columnIndexOfEbookSyncRegDt);
          }
          final String _tmpLastPageSyncSeq;
          if (_stmt.isNull(_columnIndexOfLastPageSyncSeq)) {
            _tmpLastPageSyncSeq = null;
          } else {
            _tmpLastPageSyncSeq = _stmt.getText(_columnIndexOfLastPageSyncSeq);
          }
          final int _tmpChapterNo;
          // chapterNo is the one int column of this record. It is read with no null check and
          // truncated to 32 bits by the cast.
          _tmpChapterNo = (int) (_stmt.getLong(_columnIndexOfChapterNo));
          final String _tmpStartPath;
          if (_stmt.isNull(_columnIndexOfStartPath)) {
            _tmpStartPath = null;
          } else {
            _tmpStartPath = _stmt.getText(_columnIndexOfStartPath);
          }
          final String _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            _tmpStartOffset = _stmt.getText(_columnIndexOfStartOffset);
          }
          final String _tmpSyncType;
          if (_stmt.isNull(_columnIndexOfSyncType)) {
            _tmpSyncType = null;
          } else {
            _tmpSyncType = _stmt.getText(_columnIndexOfSyncType);
          }
          final String _tmpLastPageSyncStatusCd;
          if (_stmt.isNull(_columnIndexOfLastPageSyncStatusCd)) {
            _tmpLastPageSyncStatusCd = null;
          } else {
            _tmpLastPageSyncStatusCd = _stmt.getText(_columnIndexOfLastPageSyncStatusCd);
          }
          final String _tmpLastPageSyncLastUpdateDate;
          if (_stmt.isNull(_columnIndexOfLastPageSyncLastUpdateDate)) {
            _tmpLastPageSyncLastUpdateDate = null;
          } else {
            _tmpLastPageSyncLastUpdateDate = _stmt.getText(_columnIndexOfLastPageSyncLastUpdateDate);
          }
          final String _tmpLastPageSyncRegDt;
          if (_stmt.isNull(_columnIndexOfLastPageSyncRegDt)) {
            _tmpLastPageSyncRegDt = null;
          } else {
            _tmpLastPageSyncRegDt = _stmt.getText(_columnIndexOfLastPageSyncRegDt);
          }
          final String _tmpFirstReadDate;
          if (_stmt.isNull(_columnIndexOfFirstReadDate)) {
            _tmpFirstReadDate = null;
          } else {
            _tmpFirstReadDate = _stmt.getText(_columnIndexOfFirstReadDate);
          }
          final String _tmpFirstReadDateDevice;
          if (_stmt.isNull(_columnIndexOfFirstReadDateDevice)) {
            _tmpFirstReadDateDevice = null;
          } else {
            _tmpFirstReadDateDevice = _stmt.getText(_columnIndexOfFirstReadDateDevice);
          }
          final String _tmpIsCompleteReading;
          if (_stmt.isNull(_columnIndexOfIsCompleteReading)) {
            _tmpIsCompleteReading = null;
          } else {
            _tmpIsCompleteReading = _stmt.getText(_columnIndexOfIsCompleteReading);
          }
          final String _tmpCompleteReadingDate;
          if (_stmt.isNull(_columnIndexOfCompleteReadingDate)) {
            _tmpCompleteReadingDate = null;
          } else {
            _tmpCompleteReadingDate = _stmt.getText(_columnIndexOfCompleteReadingDate);
          }
          final String _tmpBookmarkLastSyncDate;
          if (_stmt.isNull(_columnIndexOfBookmarkLastSyncDate)) {
            _tmpBookmarkLastSyncDate = null;
          } else {
            _tmpBookmarkLastSyncDate = _stmt.getText(_columnIndexOfBookmarkLastSyncDate);
          }
          final String _tmpHighlightLastSyncDate;
          if (_stmt.isNull(_columnIndexOfHighlightLastSyncDate)) {
            _tmpHighlightLastSyncDate = null;
          } else {
            _tmpHighlightLastSyncDate = _stmt.getText(_columnIndexOfHighlightLastSyncDate);
          }
          final String _tmpMemoLastSyncDate;
          if (_stmt.isNull(_columnIndexOfMemoLastSyncDate)) {
            _tmpMemoLastSyncDate = null;
          } else {
            _tmpMemoLastSyncDate = _stmt.getText(_columnIndexOfMemoLastSyncDate);
          }
          final String _tmpPdfLastSyncDate;
          if (_stmt.isNull(_columnIndexOfPdfLastSyncDate)) {
            _tmpPdfLastSyncDate = null;
          } else {
            _tmpPdfLastSyncDate = _stmt.getText(_columnIndexOfPdfLastSyncDate);
          }
          final String _tmpNextItemId;
          if (_stmt.isNull(_columnIndexOfNextItemId)) {
            _tmpNextItemId = null;
          } else {
            _tmpNextItemId = _stmt.getText(_columnIndexOfNextItemId);
          }
          final String _tmpPrevItemId;
          if (_stmt.isNull(_columnIndexOfPrevItemId)) {
            _tmpPrevItemId = null;
          } else {
            _tmpPrevItemId = _stmt.getText(_columnIndexOfPrevItemId);
          }
          // The argument order must match the BookSyncRecord constructor exactly. Nearly every
          // argument is a String, so a swap here compiles silently.
          _result = new BookSyncRecord(_tmpEbookId,_tmpEbookSeq,_tmpLastReadDate,_tmpEditAnnotationDate,_tmpLastReadPercent,_tmpFavor,_tmpEbookSyncStatusCd,_tmpEbookSyncLastUpdateDate,_tmpEbookSyncRegDt,_tmpLastPageSyncSeq,_tmpChapterNo,_tmpStartPath,_tmpStartOffset,_tmpSyncType,_tmpLastPageSyncStatusCd,_tmpLastPageSyncLastUpdateDate,_tmpLastPageSyncRegDt,_tmpFirstReadDate,_tmpFirstReadDateDevice,_tmpIsCompleteReading,_tmpCompleteReadingDate,_tmpBookmarkLastSyncDate,_tmpHighlightLastSyncDate,_tmpMemoLastSyncDate,_tmpPdfLastSyncDate,_tmpNextItemId,_tmpPrevItemId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed even when no row was found or a read threw.
        _stmt.close();
      }
    } catch (Throwable _error) {
      throw rethrow$(_error);
    }
  }

  /**
   * Returns every sync record that has no completion date. If none exist, the list is empty, never
   * null.
   */
  @NonNull
  private static List<BookSyncRecord> queryBookSyncRecordNotCompleteRead(
      @NonNull final SQLiteConnection _connection) {
    // Both conditions are needed. `= ''` never matches NULL, so an empty string and NULL each
    // count as "not complete". Dropping either condition hides one kind of row.
    final String _sql = "SELECT * FROM BookSyncRecord WHERE completeReadingDate ='' or completeReadingDate is null";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // These lookups and the per-row reads below mirror queryBookSyncRecord. A column added to
        // BookSyncRecord has to be handled in both places.
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfEbookSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookSeq");
        final int _columnIndexOfLastReadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadDate");
        final int _columnIndexOfEditAnnotationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editAnnotationDate");
        final int _columnIndexOfLastReadPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadPercent");
        final int _columnIndexOfFavor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favor");
        final int _columnIndexOfEbookSyncStatusCd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookSyncStatusCd");
        final int _columnIndexOfEbookSyncLastUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookSyncLastUpdateDate");
        final int _columnIndexOfEbookSyncRegDt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookSyncRegDt");
        final int _columnIndexOfLastPageSyncSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPageSyncSeq");
        final int _columnIndexOfChapterNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterNo");
        final int _columnIndexOfStartPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startPath");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfSyncType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncType");
        final int _columnIndexOfLastPageSyncStatusCd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPageSyncStatusCd");
        final int _columnIndexOfLastPageSyncLastUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPageSyncLastUpdateDate");
        final int _columnIndexOfLastPageSyncRegDt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPageSyncRegDt");
        final int _columnIndexOfFirstReadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstReadDate");
        final int _columnIndexOfFirstReadDateDevice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstReadDateDevice");
        final int _columnIndexOfIsCompleteReading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCompleteReading");
        final int _columnIndexOfCompleteReadingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completeReadingDate");
        final int _columnIndexOfBookmarkLastSyncDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookmarkLastSyncDate");
        final int _columnIndexOfHighlightLastSyncDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightLastSyncDate");
        final int _columnIndexOfMemoLastSyncDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memoLastSyncDate");
        final int _columnIndexOfPdfLastSyncDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pdfLastSyncDate");
        final int _columnIndexOfNextItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextItemId");
        final int _columnIndexOfPrevItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prevItemId");
        final List<BookSyncRecord> _result = new ArrayList<BookSyncRecord>();
        // Every matching row becomes one record, in the order the database returns them. No ORDER
        // BY is given.
        while (_stmt.step()) {
          final BookSyncRecord _item;
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpEbookSeq;
          if (_stmt.isNull(_columnIndexOfEbookSeq)) {
            _tmpEbookSeq = null;
          } else {
            _tmpEbookSeq = _stmt.getText(_columnIndexOfEbookSeq);
          }
          final String _tmpLastReadDate;
          if (_stmt.isNull(_columnIndexOfLastReadDate)) {
            _tmpLastReadDate = null;
          } else {
            _tmpLastReadDate = _stmt.getText(_columnIndexOfLastReadDate);
          }
          final String _tmpEditAnnotationDate;
          if (_stmt.isNull(_columnIndexOfEditAnnotationDate)) {
            _tmpEditAnnotationDate = null;
          } else {
            _tmpEditAnnotationDate = _stmt.getText(_columnIndexOfEditAnnotationDate);
          }
          final String _tmpLastReadPercent;
          if (_stmt.isNull(_columnIndexOfLastReadPercent)) {
            _tmpLastReadPercent = null;
          } else {
            _tmpLastReadPercent = _stmt.getText(_columnIndexOfLastReadPercent);
          }
          final String _tmpFavor;
          if (_stmt.isNull(_columnIndexOfFavor)) {
            _tmpFavor = null;
          } else {
            _tmpFavor = _stmt.getText(_columnIndexOfFavor);
          }
          final String _tmpEbookSyncStatusCd;
          if (_stmt.isNull(_columnIndexOfEbookSyncStatusCd)) {
            _tmpEbookSyncStatusCd = null;
          } else {
            _tmpEbookSyncStatusCd = _stmt.getText(_columnIndexOfEbookSyncStatusCd);
          }
          final String _tmpEbookSyncLastUpdateDate;
          if (_stmt.isNull(_columnIndexOfEbookSyncLastUpdateDate)) {
            _tmpEbookSyncLastUpdateDate = null;
          } else {
            _tmpEbookSyncLastUpdateDate = _stmt.getText(_columnIndexOfEbookSyncLastUpdateDate);
          }
          final String _tmpEbookSyncRegDt;
          if (_stmt.isNull(_columnIndexOfEbookSyncRegDt)) {
            _tmpEbookSyncRegDt = null;
          } else {
            _tmpEbookSyncRegDt = _stmt.getText(_columnIndexOfEbookSyncRegDt);
          }
          final String _tmpLastPageSyncSeq;
          if (_stmt.isNull(_columnIndexOfLastPageSyncSeq)) {
            _tmpLastPageSyncSeq = null;
          } else {
            _tmpLastPageSyncSeq = _stmt.getText(_columnIndexOfLastPageSyncSeq);
          }
          final int _tmpChapterNo;
          // This is the same cast as in queryBookSyncRecord: there is no null check, and values
          // beyond int range wrap.
          _tmpChapterNo = (int) (_stmt.getLong(_columnIndexOfChapterNo));
          final String _tmpStartPath;
          if (_stmt.isNull(_columnIndexOfStartPath)) {
            _tmpStartPath = null;
          } else {
            _tmpStartPath = _stmt.getText(_columnIndexOfStartPath);
          }
          final String _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            _tmpStartOffset = _stmt.getText(_columnIndexOfStartOffset);
          }
          final String _tmpSyncType;
          if (_stmt.isNull(_columnIndexOfSyncType)) {
            _tmpSyncType = null;
          } else {
            _tmpSyncType = _stmt.getText(_columnIndexOfSyncType);
          }
          final String _tmpLastPageSyncStatusCd;
          if (_stmt.isNull(_columnIndexOfLastPageSyncStatusCd)) {
            _tmpLastPageSyncStatusCd = null;
          } else {
            _tmpLastPageSyncStatusCd = _stmt.getText(_columnIndexOfLastPageSyncStatusCd);
          }
          final String _tmpLastPageSyncLastUpdateDate;
          if (_stmt.isNull(_columnIndexOfLastPageSyncLastUpdateDate)) {
            _tmpLastPageSyncLastUpdateDate = null;
          } else {
            _tmpLastPageSyncLastUpdateDate = _stmt.getText(_columnIndexOfLastPageSyncLastUpdateDate);
          }
          final String _tmpLastPageSyncRegDt;
          if (_stmt.isNull(_columnIndexOfLastPageSyncRegDt)) {
            _tmpLastPageSyncRegDt = null;
          } else {
            _tmpLastPageSyncRegDt = _stmt.getText(_columnIndexOfLastPageSyncRegDt);
          }
          final String _tmpFirstReadDate;
          if (_stmt.isNull(_columnIndexOfFirstReadDate)) {
            _tmpFirstReadDate = null;
          } else {
            _tmpFirstReadDate = _stmt.getText(_columnIndexOfFirstReadDate);
          }
          final String _tmpFirstReadDateDevice;
          if (_stmt.isNull(_columnIndexOfFirstReadDateDevice)) {
            _tmpFirstReadDateDevice = null;
          } else {
            _tmpFirstReadDateDevice = _stmt.getText(_columnIndexOfFirstReadDateDevice);
          }
          final String _tmpIsCompleteReading;
          if (_stmt.isNull(_columnIndexOfIsCompleteReading)) {
            _tmpIsCompleteReading = null;
          } else {
            _tmpIsCompleteReading = _stmt.getText(_columnIndexOfIsCompleteReading);
          }
          final String _tmpCompleteReadingDate;
          if (_stmt.isNull(_columnIndexOfCompleteReadingDate)) {
            _tmpCompleteReadingDate = null;
          } else {
            _tmpCompleteReadingDate = _stmt.getText(_columnIndexOfCompleteReadingDate);
          }
          final String _tmpBookmarkLastSyncDate;
          if (_stmt.isNull(_columnIndexOfBookmarkLastSyncDate)) {
            _tmpBookmarkLastSyncDate = null;
          } else {
            _tmpBookmarkLastSyncDate = _stmt.getText(_columnIndexOfBookmarkLastSyncDate);
          }
          final String _tmpHighlightLastSyncDate;
          if (_stmt.isNull(_columnIndexOfHighlightLastSyncDate)) {
            _tmpHighlightLastSyncDate = null;
          } else {
            _tmpHighlightLastSyncDate = _stmt.getText(_columnIndexOfHighlightLastSyncDate);
          }
          final String _tmpMemoLastSyncDate;
          if (_stmt.isNull(_columnIndexOfMemoLastSyncDate)) {
            _tmpMemoLastSyncDate = null;
          } else {
            _tmpMemoLastSyncDate = _stmt.getText(_columnIndexOfMemoLastSyncDate);
          }
          final String _tmpPdfLastSyncDate;
          if (_stmt.isNull(_columnIndexOfPdfLastSyncDate)) {
            _tmpPdfLastSyncDate = null;
          } else {
            _tmpPdfLastSyncDate = _stmt.getText(_columnIndexOfPdfLastSyncDate);
          }
          final String _tmpNextItemId;
          if (_stmt.isNull(_columnIndexOfNextItemId)) {
            _tmpNextItemId = null;
          } else {
            _tmpNextItemId = _stmt.getText(_columnIndexOfNextItemId);
          }
          final String _tmpPrevItemId;
          if (_stmt.isNull(_columnIndexOfPrevItemId)) {
            _tmpPrevItemId = null;
          } else {
            _tmpPrevItemId = _stmt.getText(_columnIndexOfPrevItemId);
          }
          // The constructor argument order is the same as in queryBookSyncRecord and must stay in
          // step with it.
          _item = new BookSyncRecord(_tmpEbookId,_tmpEbookSeq,_tmpLastReadDate,_tmpEditAnnotationDate,_tmpLastReadPercent,_tmpFavor,_tmpEbookSyncStatusCd,_tmpEbookSyncLastUpdateDate,_tmpEbookSyncRegDt,_tmpLastPageSyncSeq,_tmpChapterNo,_tmpStartPath,_tmpStartOffset,_tmpSyncType,_tmpLastPageSyncStatusCd,_tmpLastPageSyncLastUpdateDate,_tmpLastPageSyncRegDt,_tmpFirstReadDate,_tmpFirstReadDateDevice,_tmpIsCompleteReading,_tmpCompleteReadingDate,_tmpBookmarkLastSyncDate,_tmpHighlightLastSyncDate,_tmpMemoLastSyncDate,_tmpPdfLastSyncDate,_tmpNextItemId,_tmpPrevItemId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable _error) {
      throw rethrow$(_error);
    }
  }

  /**
   * Returns every BookInfoRecord, each paired with its purchase record. There is no shelf or
   * user-book filter, unlike queryBookInfoUserBookshelfId.
   */
  @NonNull
  private List<BookWithPurchase> queryBookWithPurchaseAll(
      @NonNull final SQLiteConnection _connection) {
    // With no join, a book whose purchase row is missing is still returned. Only its
    // PurchaseRecord part is affected.
    final String _sql = "SELECT * FROM BookInfoRecord";
    try {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
        final int _columnIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
        // This query uses only the purchase relation, so only one key collection is needed. The
        // sync relation is not loaded here.
        final ArrayMap _collectionPurchaseRecord = new ArrayMap(0);
        // First pass: this loop only gathers uids for the batched purchase fetch.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchaseRecord.put(_tmpKey, null);
          }
        }
        // The reset must come before the fetch call and the second loop. Without it, the second
        // loop would start at the end of the rows and return an empty list.
        _stmt.reset();
        // The fetch fills the collection before any BookWithPurchase is built, so the lookups
        // below see the fetched values.
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchaseRecord);
        final List<BookWithPurchase> _result = new ArrayList<BookWithPurchase>();
        // Second pass: each row yields one BookWithPurchase. An empty table gives an empty list.
        while (_stmt.step()) {
          final BookWithPurchase _item;
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          // The int columns here have no null check, and the cast truncates to 32 bits, e.g.
          // 4294967297 becomes 1.
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.getText(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.getText(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.getText(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.getText(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.getText(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.getText(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          // The argument order must match the BookInfoRecord constructor, the same as in
          // queryBookInfoUserBookshelfId.
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfUid);
          }
          // A row with a null uid was never added as a key, so it is paired with a null
          // PurchaseRecord.
          if (_tmpKey_1 != null) {
            _tmpPurchaseRecord = (PurchaseRecord) _collectionPurchaseRecord.get(_tmpKey_1);
          } else {
            _tmpPurchaseRecord = null;
          }
          _item = new BookWithPurchase(_tmpBookInfoRecord,_tmpPurchaseRecord);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed on both the normal and the failing path.
        _stmt.close();
      }
    } catch (Throwable _error) {
      throw rethrow$(_error);
    }
  }

/*
 * Reads rows from the local record tables through prepared statements. Each reader prepares its
 * own statement, binds parameters from index 1, builds one record per row and closes the statement
 * before returning. Single-row readers return null when nothing matches, and list readers return
 * an empty list.
 */

    /**
     * Reads the BookInfoRecord row with the given uid together with its PurchaseRecord. It returns
     * null when no row matches. If several rows share the uid, only the first is returned.
     */
    private BookWithPurchase readBookWithPurchase(final String _tmpUid,
            final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM BookInfoRecord WHERE uid = ?";
        try {
            // The statement is prepared outside the inner try, so a failure in prepare reaches the
            // catch without any close being attempted.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (_tmpUid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmpUid);
                }
                final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
                final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
                final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
                final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
                final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
                final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
                final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
                final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
                final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
                final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
                final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
                final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
                final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
                // Starts empty. Keys go in with null values as placeholders, and repeated uids
                // collapse into one entry.
                final androidx.collection.ArrayMap<String, PurchaseRecord> _collectionItem = new androidx.collection.ArrayMap<String, PurchaseRecord>(0);
                // First pass: collect the keys so the related purchase records are loaded in one query
                while (_stmt.step()) {
                    // Only the uid column is read in this pass. The full row is built in the
                    // second pass after the reset.
                    final String _tmpKey;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getText(_cursorIndexOfUid);
                    }
                    // A NULL uid adds no key. Such a row is never looked up in the map and gets a
                    // null purchase record.
                    if (_tmpKey != null) {
                        _collectionItem.put(_tmpKey, null);
                    }
                }
                // Rewinds the statement after the first pass, which stepped it past the last row.
                // Without this, the step below would find no row and the method would always
                // return null. The uid bound above stays bound, so the second pass reads the same
                // rows again.
                _stmt.reset();
                // This has to run after the keys are gathered and before the row is built, because
                // the purchase record is read out of _collectionItem below. A key whose value
                // stays null ends up as a BookWithPurchase with a null purchase record.
                __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionItem);
                final BookWithPurchase _result;
                // Only the first matching row becomes the result, even though the first pass
                // collected keys from every row. When no row matches, the result is null.
                if (_stmt.step()) {
                    final BookInfoRecord _tmpBookInfoRecord;
                    final String _tmpUid_1;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid_1 = null;
                    } else {
                        _tmpUid_1 = _stmt.getText(_cursorIndexOfUid);
                    }
                    final String _tmpItemId;
                    if (_stmt.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
                    }
                    final String _tmpEbookId;
                    if (_stmt.isNull(_cursorIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
                    }
                    final String _tmpContentsType;
                    if (_stmt.isNull(_cursorIndexOfContentsType)) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
                    }
                    final String _tmpBundleCode;
                    if (_stmt.isNull(_cursorIndexOfBundleCode)) {
                        _tmpBundleCode = null;
                    } else {
                        _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
                    }
                    final int _tmpIsUserBook;
                    // isUserBook and deprecationState are read without an isNull check. The int
                    // cast keeps only the low 32 bits of a stored value outside the int range.
                    _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
                    final String _tmpLockPW;
                    if (_stmt.isNull(_cursorIndexOfLockPW)) {
                        _tmpLockPW = null;
                    } else {
                        _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
                    }
                    final String _tmpSavePath;
                    if (_stmt.isNull(_cursorIndexOfSavePath)) {
                        _tmpSavePath = null;
                    } else {
                        _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
                    }
                    final String _tmpBookshelfId;
                    if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
                        _tmpBookshelfId = null;
                    } else {
                        _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
                    }
                    final String _tmpDownloadDate;
                    if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
                        _tmpDownloadDate = null;
                    } else {
                        _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
                    }
                    final String _tmpOpfPath;
                    if (_stmt.isNull(_cursorIndexOfOpfPath)) {
                        _tmpOpfPath = null;
                    } else {
                        _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
                    }
                    final String _tmpNcxPath;
                    if (_stmt.isNull(_cursorIndexOfNcxPath)) {
                        _tmpNcxPath = null;
                    } else {
                        _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
                    }
                    final String _tmpEpubPath;
                    if (_stmt.isNull(_cursorIndexOfEpubPath)) {
                        _tmpEpubPath = null;
                    } else {
                        _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
                    }
                    final int _tmpDeprecationState;
                    _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
                    // Each field is passed in the column order read above. A column that was NULL
                    // arrives as null; only the two integer fields are never null.
                    _tmpBookInfoRecord = new BookInfoRecord(_tmpUid_1,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
                    final PurchaseRecord _tmpPurchaseRecord;
                    final String _tmpKey_1;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _stmt.getText(_cursorIndexOfUid);
                    }
                    // The lookup uses the row's own uid, so a purchase record is paired with a
                    // book only through equal uid values. A key that is not in the map gives null
                    // from get.
                    if (_tmpKey_1 != null) {
                        _tmpPurchaseRecord = _collectionItem.get(_tmpKey_1);
                    } else {
                        _tmpPurchaseRecord = null;
                    }
                    // The pair always holds a book. Only the purchase side can be null.
                    _result = new BookWithPurchase(_tmpBookInfoRecord,_tmpPurchaseRecord);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Runs on every exit, including after the return value is computed and when a read
                // throws, so this method never leaves the statement open.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Written as throw rethrow(...) so the compiler treats this path as ending here,
            // whatever rethrow returns. By this point the finally block has already closed the
            // statement.
            throw rethrow$(thrown);
        }
    }

    /**
     * Looks up the BundleLockRecord with the given code. Only the first row is read, and null
     * means no match.
     */
    private static BundleLockRecord readBundleLockRecord(final String _tmpCode,
            final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM BundleLockRecord WHERE code = ?";
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binding NULL makes code = ? unknown for every row, so a null code always returns
                // null rather than a record.
                if (_tmpCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmpCode);
                }
                final int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
                final int _cursorIndexOfPw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pw");
                final BundleLockRecord _result;
                if (_stmt.step()) {
                    final String _tmpCode_1;
                    if (_stmt.isNull(_cursorIndexOfCode)) {
                        _tmpCode_1 = null;
                    } else {
                        _tmpCode_1 = _stmt.getText(_cursorIndexOfCode);
                    }
                    final String _tmpPw;
                    if (_stmt.isNull(_cursorIndexOfPw)) {
                        _tmpPw = null;
                    } else {
                        _tmpPw = _stmt.getText(_cursorIndexOfPw);
                    }
                    _result = new BundleLockRecord(_tmpCode_1,_tmpPw);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Looks up the BundleRecord with the given code. Only the first row is read, and null means no
     * match.
     */
    private static BundleRecord readBundleRecord(final String _tmpCode,
            final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM BundleRecord WHERE code = ?";
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // As with the lock record, a null code matches no row and the result is null.
                if (_tmpCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmpCode);
                }
                final int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
                final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
                final int _cursorIndexOfAllCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allCount");
                final int _cursorIndexOfIsFinish = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFinish");
                final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
                final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
                final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
                final int _cursorIndexOfLastOrderDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastOrderDate");
                final BundleRecord _result;
                if (_stmt.step()) {
                    final String _tmpCode_1;
                    if (_stmt.isNull(_cursorIndexOfCode)) {
                        _tmpCode_1 = null;
                    } else {
                        _tmpCode_1 = _stmt.getText(_cursorIndexOfCode);
                    }
                    final String _tmpName;
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName);
                    }
                    final int _tmpOrder;
                    // order and allCount are narrowed to int in the same way, with no isNull
                    // check.
                    _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                    final int _tmpAllCount;
                    _tmpAllCount = (int) (_stmt.getLong(_cursorIndexOfAllCount));
                    final boolean _tmpIsFinish;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_cursorIndexOfIsFinish));
                    // Any nonzero stored value counts as finished, not only 1.
                    _tmpIsFinish = _tmp != 0;
                    final String _tmpItemId;
                    if (_stmt.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
                    }
                    final String _tmpCoverUrl;
                    if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
                        _tmpCoverUrl = null;
                    } else {
                        _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
                    }
                    final String _tmpAuthor;
                    if (_stmt.isNull(_cursorIndexOfAuthor)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
                    }
                    final String _tmpLastOrderDate;
                    if (_stmt.isNull(_cursorIndexOfLastOrderDate)) {
                        _tmpLastOrderDate = null;
                    } else {
                        _tmpLastOrderDate = _stmt.getText(_cursorIndexOfLastOrderDate);
                    }
                    _result = new BundleRecord(_tmpCode_1,_tmpName,_tmpOrder,_tmpAllCount,_tmpIsFinish,_tmpItemId,_tmpCoverUrl,_tmpAuthor,_tmpLastOrderDate);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static CategoryRecord readCategoryRecord(final int _tmpCat1, final int _tmpCat2,
            final SQLiteConnection _connection) {
        // Both cat1 and cat2 must match. At most the first matching row is returned, and no match
        // gives null.
        final String _sql = "SELECT * FROM CategoryRecord WHERE cat1 = ? AND cat2 = ?";
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, _tmpCat1);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, _tmpCat2);
                final int _cursorIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
                final int _cursorIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
                final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
                final int _cursorIndexOfSortType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortType");
                final CategoryRecord _result;
                if (_stmt.step()) {
                    final int _tmpCat1_1;
                    _tmpCat1_1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2_1;
                    _tmpCat2_1 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    // The constructor takes sortType before catName, which is not the column
                    // order. The same argument order is used in every category reader below and
                    // must match the constructor.
                    _result = new CategoryRecord(_tmpCat1_1,_tmpCat2_1,_tmpSortType,_tmpCatName);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static List<CategoryRecord> readCategoryRecordAll(
            final SQLiteConnection _connection) {
        // There is no ORDER BY here, so the list order is whatever SQLite returns.
        final String _sql = "SELECT * FROM CategoryRecord";
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
                final int _cursorIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
                final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
                final int _cursorIndexOfSortType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortType");
                final List<CategoryRecord> _result = new ArrayList<CategoryRecord>();
                while (_stmt.step()) {
                    final CategoryRecord _item;
                    final int _tmpCat1;
                    _tmpCat1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2;
                    _tmpCat2 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    _item = new CategoryRecord(_tmpCat1,_tmpCat2,_tmpSortType,_tmpCatName);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static List<CategoryRecord> readCategoryRecordMain(
            final SQLiteConnection _connection) {
        // Returns only rows with cat2 = 0, ordered by sortType and then catName.
        // readCategoryRecordSecond returns the rows with a nonzero cat2 under one cat1, so the two
        // never overlap. A row with a NULL cat2 appears in neither.
        final String _sql = "SELECT * FROM CategoryRecord WHERE cat2 = 0 order by sortType, catName";
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
                final int _cursorIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
                final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
                final int _cursorIndexOfSortType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortType");
                final List<CategoryRecord> _result = new ArrayList<CategoryRecord>();
                while (_stmt.step()) {
                    final CategoryRecord _item;
                    final int _tmpCat1;
                    _tmpCat1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2;
                    _tmpCat2 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    _item = new CategoryRecord(_tmpCat1,_tmpCat2,_tmpSortType,_tmpCatName);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs a query supplied by the caller. It must return columns named cat1, cat2, catName and
     * sortType, because each row is mapped exactly as in the fixed category queries.
     */
    private static List<CategoryRecord> readCategoryRecordMainByQuery(final String _query,
            final int[] _argCallable, final SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare(_query);
            try {
                int _argIndex = 1;
                // Binds every value in order starting at index 1, so the array length must equal
                // the number of placeholders in _query. An empty array binds nothing. A null array
                // throws NullPointerException in this loop.
                for (int _item : _argCallable) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                final int _cursorIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
                final int _cursorIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
                final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
                final int _cursorIndexOfSortType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortType");
                final List<CategoryRecord> _result = new ArrayList<CategoryRecord>();
                while (_stmt.step()) {
                    final CategoryRecord _item_1;
                    final int _tmpCat1;
                    _tmpCat1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2;
                    _tmpCat2 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    _item_1 = new CategoryRecord(_tmpCat1,_tmpCat2,_tmpSortType,_tmpCatName);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static List<CategoryRecord> readCategoryRecordSecond(final int _tmpCat1,
            final SQLiteConnection _connection) {
        // Returns the rows under one cat1 whose cat2 is not 0, in the same sortType then catName
        // order as the main list. An unknown cat1 gives an empty list.
        final String _sql = "SELECT * FROM CategoryRecord WHERE cat1 = ? AND cat2 <> 0 order by sortType, catName";
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, _tmpCat1);
                final int _cursorIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
                final int _cursorIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
                final int _cursorIndexOfCatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catName");
                final int _cursorIndexOfSortType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortType");
                final List<CategoryRecord> _result = new ArrayList<CategoryRecord>();
                while (_stmt.step()) {
                    final CategoryRecord _item;
                    final int _tmpCat1_1;
                    _tmpCat1_1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2;
                    _tmpCat2 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    _item = new CategoryRecord(_tmpCat1_1,_tmpCat2,_tmpSortType,_tmpCatName);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns every purchaseRecord row in one bundle, split by the buyback flag into the saleType
     * 4 rows or all other rows. The list is empty when nothing matches.
     */
    private static List<PurchaseRecord> readDeduplicatedBookLinkedList(
            final String _tmpBundleCode, final boolean _tmpIsBuyback,
            final SQLiteConnection _connection) {
        // bundleCode is compared with =, so a null code binds NULL, matches no row and gives an
        // empty list. A row whose saleType is NULL fails both branches and is left out whichever
        // flag is passed.
        final String _sql =
                "\n    SELECT * \n    FROM purchaseRecord p\n    WHERE p.bundleCode = ?\n"
                + "      AND ( (? = 1 AND p.saleType = 4)\n          OR (? = 0 AND p.saleType != 4))\n    ";
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (_tmpBundleCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmpBundleCode);
                }
                // The buyback flag is bound to both the second and third placeholders because the
                // WHERE clause tests it twice. With true, both are 1 and only rows with saleType 4
                // pass. With false, both are 0 and only rows with any other saleType pass.
                _argIndex = 2;
                final int _tmp = _tmpIsBuyback ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 3;
                final int _tmp_1 = _tmpIsBuyback ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp_1);
                final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
                final int _cursorIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
                final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
                final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
                final int _cursorIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
                final int _cursorIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
                final int _cursorIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _cursorIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
                final int _cursorIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
                final int _cursorIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
                final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
                final int _cursorIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
                final int _cursorIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
                final int _cursorIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
                final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
                final int _cursorIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
                final int _cursorIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
                final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
                final int _cursorIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleNumber");
                final int _cursorIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
                final int _cursorIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentPeriod");
                final int _cursorIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentStartDate");
                final int _cursorIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDate");
                final int _cursorIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDateS");
                final int _cursorIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentDownloadDate");
                final int _cursorIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentIsDownload");
                final int _cursorIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxStatus");
                final int _cursorIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxLibraryExpireDate");
                final int _cursorIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAddDate");
                final int _cursorIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDeleteDate");
                final int _cursorIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHasSummary");
                final int _cursorIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBuyBack");
                final int _cursorIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buyPayBackDay");
                final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
                // Rows are added in the order SQLite returns them, because the query has no ORDER
                // BY.
                final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>();
                while (_stmt.step()) {
                    final PurchaseRecord _item;
                    final String _tmpUid;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _stmt.getText(_cursorIndexOfUid);
                    }
                    final String _tmpItemId;
                    if (_stmt.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
                    }
                    final String _tmpOriginItemId;
                    if (_stmt.isNull(_cursorIndexOfOriginItemId)) {
                        _tmpOriginItemId = null;
                    } else {
                        _tmpOriginItemId = _stmt.getText(_cursorIndexOfOriginItemId);
                    }
                    final String _tmpEbookId;
                    if (_stmt.isNull(_cursorIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
                    }
                    final String _tmpTitle;
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                    }
                    final String _tmpAuthor;
                    if (_stmt.isNull(_cursorIndexOfAuthor)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
                    }
                    final String _tmpPublisher;
                    if (_stmt.isNull(_cursorIndexOfPublisher)) {
                        _tmpPublisher = null;
                    } else {
                        _tmpPublisher = _stmt.getText(_cursorIndexOfPublisher);
                    }
                    final int _tmpReadDirection;
                    _tmpReadDirection = (int) (_stmt.getLong(_cursorIndexOfReadDirection));
                    final int _tmpRating;
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfRating));
                    final String _tmpFileSize;
                    if (_stmt.isNull(_cursorIndexOfFileSize)) {
                        _tmpFileSize = null;
                    } else {
                        _tmpFileSize = _stmt.getText(_cursorIndexOfFileSize);
                    }
                    // In this table cat1 and cat2 are read as text, while CategoryRecord reads
                    // them as integers.
                    final String _tmpCat1;
                    if (_stmt.isNull(_cursorIndexOfCat1)) {
                        _tmpCat1 = null;
                    } else {
                        _tmpCat1 = _stmt.getText(_cursorIndexOfCat1);
                    }
                    final String _tmpCat2;
                    if (_stmt.isNull(_cursorIndexOfCat2)) {
                        _tmpCat2 = null;
                    } else {
                        _tmpCat2 = _stmt.getText(_cursorIndexOfCat2);
                    }
                    final String _tmpContentsType;
                    if (_stmt.isNull(_cursorIndexOfContentsType)) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
                    }
                    final String _tmpCover;
                    if (_stmt.isNull(_cursorIndexOfCover)) {
                        _tmpCover = null;
                    } else {
                        _tmpCover = _stmt.getText(_cursorIndexOfCover);
                    }
                    final String _tmpPublishTime;
                    if (_stmt.isNull(_cursorIndexOfPublishTime)) {
                        _tmpPublishTime = null;
                    } else {
                        _tmpPublishTime = _stmt.getText(_cursorIndexOfPublishTime);
                    }
                    final String _tmpSetItemId;
                    if (_stmt.isNull(_cursorIndexOfSetItemId)) {
                        _tmpSetItemId = null;
                    } else {
                        _tmpSetItemId = _stmt.getText(_cursorIndexOfSetItemId);
                    }
                    final String _tmpOrderNo;
                    if (_stmt.isNull(_cursorIndexOfOrderNo)) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
                    }
                    final int _tmpSaleType;
                    _tmpSaleType = (int) (_stmt.getLong(_cursorIndexOfSaleType));
                    final String _tmpPayDt;
                    if (_stmt.isNull(_cursorIndexOfPayDate)) {
                        _tmpPayDt = null;
                    } else {
                        _tmpPayDt = _stmt.getText(_cursorIndexOfPayDate);
                    }
                    final String _tmpBundleCode_1;
                    if (_stmt.isNull(_cursorIndexOfBundleCode)) {
                        _tmpBundleCode_1 = null;
                    } else {
                        _tmpBundleCode_1 = _stmt.getText(_cursorIndexOfBundleCode);
                    }
                    final int _tmpBundleNumber;
                    _tmpBundleNumber = (int) (_stmt.getLong(_cursorIndexOfBundleNumber));
                    final String _tmpBundleName;
                    if (_stmt.isNull(_cursorIndexOfBundleName)) {
                        _tmpBundleName = null;
                    } else {
                        _tmpBundleName = _stmt.getText(_cursorIndexOfBundleName);
                    }
                    final int _tmpRetPeriod;
                    _tmpRetPeriod = (int) (_stmt.getLong(_cursorIndexOfRentPeriod));
                    final String _tmpRentStartDt;
                    if (_stmt.isNull(_cursorIndexOfRentStartDate)) {
                        _tmpRentStartDt = null;
                    } else {
                        _tmpRentStartDt = _stmt.getText(_cursorIndexOfRentStartDate);
                    }
                    final String _tmpRentEndDt;
                    if (_stmt.isNull(_cursorIndexOfRentEndDate)) {
                        _tmpRentEndDt = null;
                    } else {
                        _tmpRentEndDt = _stmt.getText(_cursorIndexOfRentEndDate);
                    }
                    final String _tmpRentEndDt2;
                    if (_stmt.isNull(_cursorIndexOfRentEndDateS)) {
                        _tmpRentEndDt2 = null;
                    } else {
                        _tmpRentEndDt2 = _stmt.getText(_cursorIndexOfRentEndDateS);
                    }
                    final String _tmpRentDownDt;
                    if (_stmt.isNull(_cursorIndexOfRentDownloadDate)) {
                        _tmpRentDownDt = null;
                    } else {
                        _tmpRentDownDt = _stmt.getText(_cursorIndexOfRentDownloadDate);
                    }
                    final int _tmpRentIsDown;
                    _tmpRentIsDown = (int) (_stmt.getLong(_cursorIndexOfRentIsDownload));
                    final int _tmpAVMax;
                    _tmpAVMax = (int) (_stmt.getLong(_cursorIndexOfMaxStatus));
                    final String _tmpMaxLibExpdt;
                    if (_stmt.isNull(_cursorIndexOfMaxLibraryExpireDate)) {
                        _tmpMaxLibExpdt = null;
                    } else {
                        _tmpMaxLibExpdt = _stmt.getText(_cursorIndexOfMaxLibraryExpireDate);
                    }
                    final String _tmpMaxLibAdddt;
                    if (_stmt.isNull(_cursorIndexOfMaxAddDate)) {
                        _tmpMaxLibAdddt = null;
                    } else {
                        _tmpMaxLibAdddt = _stmt.getText(_cursorIndexOfMaxAddDate);
                    }
                    final String _tmpMaxLibDeldt;
                    if (_stmt.isNull(_cursorIndexOfMaxDeleteDate)) {
                        _tmpMaxLibDeldt = null;
                    } else {
                        _tmpMaxLibDeldt = _stmt.getText(_cursorIndexOfMaxDeleteDate);
                    }
                    final int _tmpMaxHasSummary;
                    _tmpMaxHasSummary = (int) (_stmt.getLong(_cursorIndexOfMaxHasSummary));
                    // This is the row's own isBuyBack column. It is separate from the
                    // _tmpIsBuyback argument, which only chooses the saleType filter.
                    final int _tmpIsBuyback_1;
                    _tmpIsBuyback_1 = (int) (_stmt.getLong(_cursorIndexOfIsBuyBack));
                    final int _tmpBuyPayBackDay;
                    _tmpBuyPayBackDay = (int) (_stmt.getLong(_cursorIndexOfBuyPayBackDay));
                    final int _tmpIsUserBook;
                    _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
                    _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDt,_tmpBundleCode_1,_tmpBundleNumber,_tmpBundleName,_tmpRetPeriod,_tmpRentStartDt,_tmpRentEndDt,_tmpRentEndDt2,_tmpRentDownDt,_tmpRentIsDown,_tmpAVMax,_tmpMaxLibExpdt,_tmpMaxLibAdddt,_tmpMaxLibDeldt,_tmpMaxHasSummary,_tmpIsBuyback_1,_tmpBuyPayBackDay,_tmpIsUserBook);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Unlike the other readers, this one declares throws Exception and does not pass failures
     * through rethrow, so the caller receives the original exception. The statement is still
     * closed in the finally block.
     */
    private static List<DownCompleteRecord> readDownCompleteList(final SQLiteConnection _connection) throws Exception {
        final String _sql = "SELECT * FROM DownCompleteRecord";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
            final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
            final int _cursorIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
            final int _cursorIndexOfDownloadType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadType");
            final int _cursorIndexOfReadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDate");
            // Every row of DownCompleteRecord is returned with no filter or order, and an empty
            // table gives an empty list.
            final List<DownCompleteRecord> _result = new ArrayList<DownCompleteRecord>();
            while (_stmt.step()) {
                final DownCompleteRecord _item;
                final long _tmpId;
                // The id keeps the full 64-bit value.
                _tmpId = (long) (_stmt.getLong(_cursorIndexOfId));
                final String _tmpOrderNo;
                if (_stmt.isNull(_cursorIndexOfOrderNo)) {
                    _tmpOrderNo = null;
                } else {
                    _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
                }
                final int _tmpItemId;
                // itemId is narrowed to int here, while the other tables in this file read itemId
                // as text.
                _tmpItemId = (int) (_stmt.getLong(_cursorIndexOfItemId));
                final int _tmpSaleType;
                _tmpSaleType = (int) (_stmt.getLong(_cursorIndexOfSaleType));
                final int _tmpDownloadType;
                _tmpDownloadType = (int) (_stmt.getLong(_cursorIndexOfDownloadType));
                final String _tmpReadDt;
                if (_stmt.isNull(_cursorIndexOfReadDate)) {
                    _tmpReadDt = null;
                } else {
                    _tmpReadDt = _stmt.getText(_cursorIndexOfReadDate);
                }
                _item = new DownCompleteRecord(_tmpId,_tmpOrderNo,_tmpItemId,_tmpSaleType,_tmpDownloadType,_tmpReadDt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

// Static helpers that run purchase record queries against a connection and map each row to a
// PurchaseRecord. Any failure is rethrown unchecked through rethrow$.

  private static List readAllPurchaseRecords(SQLiteConnection _connection) {
    try {
      final String _sql = "SELECT * FROM purchaseRecord ORDER BY payDate DESC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
        final int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
        final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
        final int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
        final int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
        final int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleNumber");
        final int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
        final int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentPeriod");
        final int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentStartDate");
        final int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDate");
        final int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDateS");
        final int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentDownloadDate");
        final int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentIsDownload");
        final int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxStatus");
        final int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxLibraryExpireDate");
        final int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAddDate");
        final int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDeleteDate");
        final int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHasSummary");
        final int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBuyBack");
        final int _columnIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buyPayBackDay");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>();
        while (_stmt.step()) {
          final PurchaseRecord _item;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpOriginItemId;
          if (_stmt.isNull(_columnIndexOfOriginItemId)) {
            _tmpOriginItemId = null;
          } else {
            _tmpOriginItemId = _stmt.getText(_columnIndexOfOriginItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpPublisher;
          if (_stmt.isNull(_columnIndexOfPublisher)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher);
          }
          final int _tmpReadDirection;
          _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
          final int _tmpRating;
          _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
          final String _tmpFileSize;
          if (_stmt.isNull(_columnIndexOfFileSize)) {
            _tmpFileSize = null;
          } else {
            _tmpFileSize = _stmt.getText(_columnIndexOfFileSize);
          }
          final String _tmpCat1;
          if (_stmt.isNull(_columnIndexOfCat1)) {
            _tmpCat1 = null;
          } else {
            _tmpCat1 = _stmt.getText(_columnIndexOfCat1);
          }
          final String _tmpCat2;
          if (_stmt.isNull(_columnIndexOfCat2)) {
            _tmpCat2 = null;
          } else {
            _tmpCat2 = _stmt.getText(_columnIndexOfCat2);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final String _tmpSetItemId;
          if (_stmt.isNull(_columnIndexOfSetItemId)) {
            _tmpSetItemId = null;
          } else {
            _tmpSetItemId = _stmt.getText(_columnIndexOfSetItemId);
          }
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          final int _tmpSaleType;
          _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
          final String _tmpPayDate;
          if (_stmt.isNull(_columnIndexOfPayDate)) {
            _tmpPayDate = null;
          } else {
            _tmpPayDate = _stmt.getText(_columnIndexOfPayDate);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpBundleNumber;
          _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
          final String _tmpBundleName;
          if (_stmt.isNull(_columnIndexOfBundleName)) {
            _tmpBundleName = null;
          } else {
            _tmpBundleName = _stmt.getText(_columnIndexOfBundleName);
          }
          final int _tmpRentPeriod;
          _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
          final String _tmpRentStartDate;
          if (_stmt.isNull(_columnIndexOfRentStartDate)) {
            _tmpRentStartDate = null;
          } else {
            _tmpRentStartDate = _stmt.getText(_columnIndexOfRentStartDate);
          }
          final String _tmpRentEndDate;
          if (_stmt.isNull(_columnIndexOfRentEndDate)) {
            _tmpRentEndDate = null;
          } else {
            _tmpRentEndDate = _stmt.getText(_columnIndexOfRentEndDate);
          }
          final String _tmpRentEndDateS;
          if (_stmt.isNull(_columnIndexOfRentEndDateS)) {
            _tmpRentEndDateS = null;
          } else {
            _tmpRentEndDateS = _stmt.getText(_columnIndexOfRentEndDateS);
          }
          final String _tmpRentDownloadDate;
          if (_stmt.isNull(_columnIndexOfRentDownloadDate)) {
            _tmpRentDownloadDate = null;
          } else {
            _tmpRentDownloadDate = _stmt.getText(_columnIndexOfRentDownloadDate);
          }
          final int _tmpRentIsDownload;
          _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
          final int _tmpMaxStatus;
          _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
          final String _tmpMaxLibraryExpireDate;
          if (_stmt.isNull(_columnIndexOfMaxLibraryExpireDate)) {
            _tmpMaxLibraryExpireDate = null;
          } else {
            _tmpMaxLibraryExpireDate = _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
          }
          final String _tmpMaxAddDate;
          if (_stmt.isNull(_columnIndexOfMaxAddDate)) {
            _tmpMaxAddDate = null;
          } else {
            _tmpMaxAddDate = _stmt.getText(_columnIndexOfMaxAddDate);
          }
          final String _tmpMaxDeleteDate;
          if (_stmt.isNull(_columnIndexOfMaxDeleteDate)) {
            _tmpMaxDeleteDate = null;
          } else {
            _tmpMaxDeleteDate = _stmt.getText(_columnIndexOfMaxDeleteDate);
          }
          final int _tmpMaxHasSummary;
          _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
          final int _tmpIsBuyBack;
          _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
          final int _tmpBuyPayBackDay;
          _tmpBuyPayBackDay = (int) (_stmt.getLong(_columnIndexOfBuyPayBackDay));
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDate,_tmpBundleCode,_tmpBundleNumber,_tmpBundleName,_tmpRentPeriod,_tmpRentStartDate,_tmpRentEndDate,_tmpRentEndDateS,_tmpRentDownloadDate,_tmpRentIsDownload,_tmpMaxStatus,_tmpMaxLibraryExpireDate,_tmpMaxAddDate,_tmpMaxDeleteDate,_tmpMaxHasSummary,_tmpIsBuyBack,_tmpBuyPayBackDay,_tmpIsUserBook);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static List readBundleChildPurchaseRecords(final String bundleCode,
      SQLiteConnection _connection) {
    try {
      final String _sql = "SELECT * FROM purchaseRecord WHERE bundleCode = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bundleCode);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
        final int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
        final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
        final int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
        final int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
        final int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleNumber");
        final int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
        final int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentPeriod");
        final int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentStartDate");
        final int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDate");
        final int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDateS");
        final int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentDownloadDate");
        final int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentIsDownload");
        final int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxStatus");
        final int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxLibraryExpireDate");
        final int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAddDate");
        final int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDeleteDate");
        final int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHasSummary");
        final int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBuyBack");
        final int _columnIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buyPayBackDay");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>();
        while (_stmt.step()) {
          final PurchaseRecord _item;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpOriginItemId;
          if (_stmt.isNull(_columnIndexOfOriginItemId)) {
            _tmpOriginItemId = null;
          } else {
            _tmpOriginItemId = _stmt.getText(_columnIndexOfOriginItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpPublisher;
          if (_stmt.isNull(_columnIndexOfPublisher)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher);
          }
          final int _tmpReadDirection;
          _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
          final int _tmpRating;
          _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
          final String _tmpFileSize;
          if (_stmt.isNull(_columnIndexOfFileSize)) {
            _tmpFileSize = null;
          } else {
            _tmpFileSize = _stmt.getText(_columnIndexOfFileSize);
          }
          final String _tmpCat1;
          if (_stmt.isNull(_columnIndexOfCat1)) {
            _tmpCat1 = null;
          } else {
            _tmpCat1 = _stmt.getText(_columnIndexOfCat1);
          }
          final String _tmpCat2;
          if (_stmt.isNull(_columnIndexOfCat2)) {
            _tmpCat2 = null;
          } else {
            _tmpCat2 = _stmt.getText(_columnIndexOfCat2);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final String _tmpSetItemId;
          if (_stmt.isNull(_columnIndexOfSetItemId)) {
            _tmpSetItemId = null;
          } else {
            _tmpSetItemId = _stmt.getText(_columnIndexOfSetItemId);
          }
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          final int _tmpSaleType;
          _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
          final String _tmpPayDate;
          if (_stmt.isNull(_columnIndexOfPayDate)) {
            _tmpPayDate = null;
          } else {
            _tmpPayDate = _stmt.getText(_columnIndexOfPayDate);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpBundleNumber;
          _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
          final String _tmpBundleName;
          if (_stmt.isNull(_columnIndexOfBundleName)) {
            _tmpBundleName = null;
          } else {
            _tmpBundleName = _stmt.getText(_columnIndexOfBundleName);
          }
          final int _tmpRentPeriod;
          _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
          final String _tmpRentStartDate;
          if (_stmt.isNull(_columnIndexOfRentStartDate)) {
            _tmpRentStartDate = null;
          } else {
            _tmpRentStartDate = _stmt.getText(_columnIndexOfRentStartDate);
          }
          final String _tmpRentEndDate;
          if (_stmt.isNull(_columnIndexOfRentEndDate)) {
            _tmpRentEndDate = null;
          } else {
            _tmpRentEndDate = _stmt.getText(_columnIndexOfRentEndDate);
          }
          final String _tmpRentEndDateS;
          if (_stmt.isNull(_columnIndexOfRentEndDateS)) {
            _tmpRentEndDateS = null;
          } else {
            _tmpRentEndDateS = _stmt.getText(_columnIndexOfRentEndDateS);
          }
          final String _tmpRentDownloadDate;
          if (_stmt.isNull(_columnIndexOfRentDownloadDate)) {
            _tmpRentDownloadDate = null;
          } else {
            _tmpRentDownloadDate = _stmt.getText(_columnIndexOfRentDownloadDate);
          }
          final int _tmpRentIsDownload;
          _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
          final int _tmpMaxStatus;
          _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
          final String _tmpMaxLibraryExpireDate;
          if (_stmt.isNull(_columnIndexOfMaxLibraryExpireDate)) {
            _tmpMaxLibraryExpireDate = null;
          } else {
            _tmpMaxLibraryExpireDate = _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
          }
          final String _tmpMaxAddDate;
          if (_stmt.isNull(_columnIndexOfMaxAddDate)) {
            _tmpMaxAddDate = null;
          } else {
            _tmpMaxAddDate = _stmt.getText(_columnIndexOfMaxAddDate);
          }
          final String _tmpMaxDeleteDate;
          if (_stmt.isNull(_columnIndexOfMaxDeleteDate)) {
            _tmpMaxDeleteDate = null;
          } else {
            _tmpMaxDeleteDate = _stmt.getText(_columnIndexOfMaxDeleteDate);
          }
          final int _tmpMaxHasSummary;
          _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
          final int _tmpIsBuyBack;
          _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
          final int _tmpBuyPayBackDay;
          _tmpBuyPayBackDay = (int) (_stmt.getLong(_columnIndexOfBuyPayBackDay));
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDate,_tmpBundleCode,_tmpBundleNumber,_tmpBundleName,_tmpRentPeriod,_tmpRentStartDate,_tmpRentEndDate,_tmpRentEndDateS,_tmpRentDownloadDate,_tmpRentIsDownload,_tmpMaxStatus,_tmpMaxLibraryExpireDate,_tmpMaxAddDate,_tmpMaxDeleteDate,_tmpMaxHasSummary,_tmpIsBuyBack,_tmpBuyPayBackDay,_tmpIsUserBook);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static List readBundleChildUids(final String bundleCode, SQLiteConnection _connection) {
    try {
      final String _sql = "SELECT uid FROM purchaseRecord WHERE bundleCode = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bundleCode);
        }
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static List queryDownloadTargetBundleChild(final String bundleCode, final boolean flag,
      SQLiteConnection _connection) {
    try {
      final String _sql = "\n"
          + "    SELECT p1.*\n"
          + "    FROM purchaseRecord p1\n"
          + "    LEFT OUTER JOIN (SELECT uid FROM BookInfoRecord) b ON p1.uid = b.uid\n"
          + "    WHERE b.uid IS NULL\n"
          + "      AND p1.bundleCode = ?\n"
          + "      AND (\n"
          + "          (? = 1 AND p1.saleType = 4)\n"
          + "          OR (? = 0 AND p1.saleType != 4)\n"
          + "      )\n"
          + "      AND NOT EXISTS (\n"
          + "        SELECT 1\n"
          + "        FROM purchaseRecord p2\n"
          + "        WHERE p2.itemId = p1.itemId\n"
          + "          AND p2.bundleCode = p1.bundleCode\n"
          + "          AND (\n"
          + "              (? = 1 AND p2.saleType = 4) OR\n"
          + "              (? = 0 AND p2.saleType != 4)\n"
          + "          )\n"
          + "          AND (\n"
          + "              p2.saleType < p1.saleType OR\n"
          + "              (p2.saleType = p1.saleType AND \n"
          + "               CASE WHEN p2.rentPeriod = 0 THEN 0 ELSE 1 END <\n"
          + "               CASE WHEN p1.rentPeriod = 0 THEN 0 ELSE 1 END) OR\n"
          + "              (p2.saleType = p1.saleType AND\n"
          + "               p2.rentPeriod = p1.rentPeriod AND\n"
          + "               p2.rentEndDate > p1.rentEndDate) OR\n"
          + "              (p2.saleType = p1.saleType AND\n"
          + "               p2.rentPeriod = p1.rentPeriod AND\n"
          + "               p2.rentEndDate = p1.rentEndDate AND\n"
          + "               p2.orderNo > p1.orderNo) OR\n"
          + "              (p2.saleType = p1.saleType AND\n"
          + "               p2.rentPeriod = p1.rentPeriod AND\n"
          + "               p2.rentEndDate = p1.rentEndDate AND\n"
          + "               p2.orderNo = p1.orderNo AND\n"
          + "               p2.uid < p1.uid)\n"
          + "          )\n"
          + "      )\n"
          + "      AND p1.isUserBook = 0\n"
          + "";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bundleCode);
        }
        _argIndex = 2;
        final long _tmp = flag ? 1L : 0L;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        final long _tmp_1 = flag ? 1L : 0L;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 4;
        final long _tmp_2 = flag ? 1L : 0L;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 5;
        final long _tmp_3 = flag ? 1L : 0L;
        _stmt.bindLong(_argIndex, _tmp_3);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
        final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
        final int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
        final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
        final int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
        final int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
        final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
        final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        final int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
        final int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
        final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        final int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleNumber");
        final int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
        final int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentPeriod");
        final int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentStartDate");
        final int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDate");
        final int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDateS");
        final int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentDownloadDate");
        final int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentIsDownload");
        final int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxStatus");
        final int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxLibraryExpireDate");
        final int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAddDate");
        final int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDeleteDate");
        final int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHasSummary");
        final int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBuyBack");
        final int _columnIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buyPayBackDay");
        final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>();
        while (_stmt.step()) {
          final PurchaseRecord _item;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpOriginItemId;
          if (_stmt.isNull(_columnIndexOfOriginItemId)) {
            _tmpOriginItemId = null;
          } else {
            _tmpOriginItemId = _stmt.getText(_columnIndexOfOriginItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpPublisher;
          if (_stmt.isNull(_columnIndexOfPublisher)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher);
          }
          final int _tmpReadDirection;
          _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
          final int _tmpRating;
          _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
          final String _tmpFileSize;
          if (_stmt.isNull(_columnIndexOfFileSize)) {
            _tmpFileSize = null;
          } else {
            _tmpFileSize = _stmt.getText(_columnIndexOfFileSize);
          }
          final String _tmpCat1;
          if (_stmt.isNull(_columnIndexOfCat1)) {
            _tmpCat1 = null;
          } else {
            _tmpCat1 = _stmt.getText(_columnIndexOfCat1);
          }
          final String _tmpCat2;
          if (_stmt.isNull(_columnIndexOfCat2)) {
            _tmpCat2 = null;
          } else {
            _tmpCat2 = _stmt.getText(_columnIndexOfCat2);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final String _tmpSetItemId;
          if (_stmt.isNull(_columnIndexOfSetItemId)) {
            _tmpSetItemId = null;
          } else {
            _tmpSetItemId = _stmt.getText(_columnIndexOfSetItemId);
          }
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          final int _tmpSaleType;
          _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
          final String _tmpPayDate;
          if (_stmt.isNull(_columnIndexOfPayDate)) {
            _tmpPayDate = null;
          } else {
            _tmpPayDate = _stmt.getText(_columnIndexOfPayDate);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpBundleNumber;
          _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
          final String _tmpBundleName;
          if (_stmt.isNull(_columnIndexOfBundleName)) {
            _tmpBundleName = null;
          } else {
            _tmpBundleName = _stmt.getText(_columnIndexOfBundleName);
          }
          final int _tmpRentPeriod;
          _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
          final String _tmpRentStartDate;
          if (_stmt.isNull(_columnIndexOfRentStartDate)) {
            _tmpRentStartDate = null;
          } else {
            _tmpRentStartDate = _stmt.getText(_columnIndexOfRentStartDate);
          }
          final String _tmpRentEndDate;
          if (_stmt.isNull(_columnIndexOfRentEndDate)) {
            _tmpRentEndDate = null;
          } else {
            _tmpRentEndDate = _stmt.getText(_columnIndexOfRentEndDate);
          }
          final String _tmpRentEndDateS;
          if (_stmt.isNull(_columnIndexOfRentEndDateS)) {
            _tmpRentEndDateS = null;
          } else {
            _tmpRentEndDateS = _stmt.getText(_columnIndexOfRentEndDateS);
          }
          final String _tmpRentDownloadDate;
          if (_stmt.isNull(_columnIndexOfRentDownloadDate)) {
            _tmpRentDownloadDate = null;
          } else {
            _tmpRentDownloadDate = _stmt.getText(_columnIndexOfRentDownloadDate);
          }
          final int _tmpRentIsDownload;
          _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
          final int _tmpMaxStatus;
          _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
          final String _tmpMaxLibraryExpireDate;
          if (_stmt.isNull(_columnIndexOfMaxLibraryExpireDate)) {
            _tmpMaxLibraryExpireDate = null;
          } else {
            _tmpMaxLibraryExpireDate = _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
          }
          final String _tmpMaxAddDate;
          if (_stmt.isNull(_columnIndexOfMaxAddDate)) {
            _tmpMaxAddDate = null;
          } else {
            _tmpMaxAddDate = _stmt.getText(_columnIndexOfMaxAddDate);
          }
          final String _tmpMaxDeleteDate;
          if (_stmt.isNull(_columnIndexOfMaxDeleteDate)) {
            _tmpMaxDeleteDate = null;
          } else {
            _tmpMaxDeleteDate = _stmt.getText(_columnIndexOfMaxDeleteDate);
          }
          final int _tmpMaxHasSummary;
          _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
          final int _tmpIsBuyBack;
          _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
          final int _tmpBuyPayBackDay;
          _tmpBuyPayBackDay = (int) (_stmt.getLong(_columnIndexOfBuyPayBackDay));
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDate,_tmpBundleCode,_tmpBundleNumber,_tmpBundleName,_tmpRentPeriod,_tmpRentStartDate,_tmpRentEndDate,_tmpRentEndDateS,_tmpRentDownloadDate,_tmpRentIsDownload,_tmpMaxStatus,_tmpMaxLibraryExpireDate,_tmpMaxAddDate,_tmpMaxDeleteDate,_tmpMaxHasSummary,_tmpIsBuyBack,_tmpBuyPayBackDay,_tmpIsUserBook);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

// RecordDao implementation. These private helpers run purchase record queries on a
// connection and map each row to a PurchaseRecord.

    /**
     * Returns every purchase record in the bundle whose saleType is 4, mapped column by column.
     */
    private static List _lambda$getPurchaseBundleChildListMax$25(final String string, final SQLiteConnection sqLiteConnection) {
        try {
            // Rows with saleType = 4 only. The sibling query takes every other saleType for the
            // same bundleCode.
            final SQLiteStatement prepare = sqLiteConnection.prepare("SELECT * FROM purchaseRecord WHERE bundleCode = ? AND saleType = 4");
            try {
                // A null code is bound as SQL NULL. "bundleCode = NULL" is never true, so a null
                // argument always gives an empty list, never an error.
                if (string == null) {
                    prepare.bindNull(1);
                }
                else {
                    prepare.bindText(1, string);
                }
                // Every column index is looked up once, before the loop, and reused for each row.
                // The 36 names must match the column names produced by "SELECT *" on
                // purchaseRecord.
                final int p = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "uid");
                final int p2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "itemId");
                final int p3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "originItemId");
                final int p4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ebookId");
                final int p5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
                final int p6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "author");
                final int p7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "publisher");
                final int p8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "readDirection");
                final int p9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rating");
                final int p10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fileSize");
                final int p11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cat1");
                final int p12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cat2");
                final int p13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "contentsType");
                final int p14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cover");
                final int p15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "publishTime");
                final int p16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "setItemId");
                final int p17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "orderNo");
                final int p18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "saleType");
                final int p19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "payDate");
                final int p20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleCode");
                final int p21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleNumber");
                final int p22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleName");
                final int p23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentPeriod");
                final int p24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentStartDate");
                final int p25 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentEndDate");
                final int p26 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentEndDateS");
                final int p27 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentDownloadDate");
                final int p28 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentIsDownload");
                final int p29 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxStatus");
                final int p30 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxLibraryExpireDate");
                final int p31 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxAddDate");
                final int p32 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxDeleteDate");
                final int p33 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxHasSummary");
                final int p34 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isBuyBack");
                final int p35 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "buyPayBackDay");
                final int p36 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isUserBook");
                final ArrayList<PurchaseRecord> list = new ArrayList<PurchaseRecord>();
                // Each stepped row becomes one PurchaseRecord. No rows gives an empty list, never
                // null.
                while (prepare.step()) {
                    String text;
                    // Text columns check isNull first, so SQL NULL maps to Java null. Integer
                    // columns further down are read with getLong and no isNull check.
                    if (prepare.isNull(p)) {
                        text = null;
                    }
                    else {
                        text = prepare.getText(p);
                    }
                    String text2;
                    if (prepare.isNull(p2)) {
                        text2 = null;
                    }
                    else {
                        text2 = prepare.getText(p2);
                    }
                    String text3;
                    if (prepare.isNull(p3)) {
                        text3 = null;
                    }
                    else {
                        text3 = prepare.getText(p3);
                    }
                    String text4;
                    if (prepare.isNull(p4)) {
                        text4 = null;
                    }
                    else {
                        text4 = prepare.getText(p4);
                    }
                    String text5;
                    if (prepare.isNull(p5)) {
                        text5 = null;
                    }
                    else {
                        text5 = prepare.getText(p5);
                    }
                    String text6;
                    if (prepare.isNull(p6)) {
                        text6 = null;
                    }
                    else {
                        text6 = prepare.getText(p6);
                    }
                    String text7;
                    if (prepare.isNull(p7)) {
                        text7 = null;
                    }
                    else {
                        text7 = prepare.getText(p7);
                    }
                    // The long is narrowed to int, which keeps only the low 32 bits. 4294967297
                    // becomes 1. Every int field in the record is read this way.
                    final int n = (int)prepare.getLong(p8);
                    final int n2 = (int)prepare.getLong(p9);
                    String text8;
                    if (prepare.isNull(p10)) {
                        text8 = null;
                    }
                    else {
                        text8 = prepare.getText(p10);
                    }
                    String text9;
                    if (prepare.isNull(p11)) {
                        text9 = null;
                    }
                    else {
                        text9 = prepare.getText(p11);
                    }
                    String text10;
                    if (prepare.isNull(p12)) {
                        text10 = null;
                    }
                    else {
                        text10 = prepare.getText(p12);
                    }
                    String text11;
                    if (prepare.isNull(p13)) {
                        text11 = null;
                    }
                    else {
                        text11 = prepare.getText(p13);
                    }
                    String text12;
                    if (prepare.isNull(p14)) {
                        text12 = null;
                    }
                    else {
                        text12 = prepare.getText(p14);
                    }
                    String text13;
                    if (prepare.isNull(p15)) {
                        text13 = null;
                    }
                    else {
                        text13 = prepare.getText(p15);
                    }
                    String text14;
                    if (prepare.isNull(p16)) {
                        text14 = null;
                    }
                    else {
                        text14 = prepare.getText(p16);
                    }
                    String text15;
                    if (prepare.isNull(p17)) {
                        text15 = null;
                    }
                    else {
                        text15 = prepare.getText(p17);
                    }
                    final int n3 = (int)prepare.getLong(p18);
                    String text16;
                    if (prepare.isNull(p19)) {
                        text16 = null;
                    }
                    else {
                        text16 = prepare.getText(p19);
                    }
                    String text17;
                    if (prepare.isNull(p20)) {
                        text17 = null;
                    }
                    else {
                        text17 = prepare.getText(p20);
                    }
                    final int n4 = (int)prepare.getLong(p21);
                    String text18;
                    if (prepare.isNull(p22)) {
                        text18 = null;
                    }
                    else {
                        text18 = prepare.getText(p22);
                    }
                    final int n5 = (int)prepare.getLong(p23);
                    String text19;
                    if (prepare.isNull(p24)) {
                        text19 = null;
                    }
                    else {
                        text19 = prepare.getText(p24);
                    }
                    String text20;
                    if (prepare.isNull(p25)) {
                        text20 = null;
                    }
                    else {
                        text20 = prepare.getText(p25);
                    }
                    String text21;
                    if (prepare.isNull(p26)) {
                        text21 = null;
                    }
                    else {
                        text21 = prepare.getText(p26);
                    }
                    String text22;
                    if (prepare.isNull(p27)) {
                        text22 = null;
                    }
                    else {
                        text22 = prepare.getText(p27);
                    }
                    final int n6 = (int)prepare.getLong(p28);
                    final int n7 = (int)prepare.getLong(p29);
                    String text23;
                    if (prepare.isNull(p30)) {
                        text23 = null;
                    }
                    else {
                        text23 = prepare.getText(p30);
                    }
                    String text24;
                    if (prepare.isNull(p31)) {
                        text24 = null;
                    }
                    else {
                        text24 = prepare.getText(p31);
                    }
                    String text25;
                    if (prepare.isNull(p32)) {
                        text25 = null;
                    }
                    else {
                        text25 = prepare.getText(p32);
                    }
                    final int n8 = (int)prepare.getLong(p33);
                    final int n9 = (int)prepare.getLong(p34);
                    final int n10 = (int)prepare.getLong(p35);
                    // The PurchaseRecord arguments are positional and many have the same type.
                    // Swapping two String or int arguments still compiles but puts values in the
                    // wrong fields. The order must follow the constructor, not the select list.
                    list.add(new PurchaseRecord(text, text2, text3, text4, text5, text6, text7, n, n2, text8, text9, text10, text11, text12, text13, text14, text15, n3, text16, text17, n4, text18, n5, text19, text20, text21, text22, n6, n7, text23, text24, text25, n8, n9, n10, (int)prepare.getLong(p36)));
                }
                // The list is fully built before the statement is closed in the finally block. The
                // returned records therefore hold plain values and do not read from the statement
                // afterwards.
                return list;
            }
            finally {
                // Closes the statement on every path: a normal return, a failed bind, or a failed
                // step.
                prepare.close();
            }
        }
        catch (Throwable thrown) {
            // This method has no throws clause, so anything thrown inside is passed to rethrow$,
            // and whatever rethrow$ returns is thrown from here.
            throw rethrow$(thrown);
        }
    }

    /**
     * Unlike the other helpers, this one declares throws Exception and has no catch, so failures
     * reach the caller unchanged. prepare runs before the try, so if prepare itself throws, there
     * is no statement to close.
     */
    private static int[] _lambda$getPurchaseDistinctCat1$46(final SQLiteConnection sqLiteConnection) throws Exception {
        // cat1 is read as text by the other queries, and this CAST turns it into integers before
        // DISTINCT is applied. Text that means the same number collapses: '012' and '12' both
        // become 12. Text with no leading digits casts to 0, for example 'abc' gives 0, and
        // '12abc' gives 12, so 0 can appear in the result.
        final SQLiteStatement prepare = sqLiteConnection.prepare("SELECT DISTINCT CAST(cat1 AS INTEGER) FROM PurchaseRecord WHERE cat1 IS NOT NULL");
        try {
            final ArrayList<Integer> list = new ArrayList<Integer>();
            while (prepare.step()) {
                Integer value;
                // The IS NOT NULL filter and the CAST mean no NULL reaches this point. That
                // matters because unboxing a null Integer into the int[] below would throw
                // NullPointerException.
                if (prepare.isNull(0)) {
                    value = null;
                }
                else {
                    value = (int)prepare.getLong(0);
                }
                list.add(value);
            }
            // Converts to a primitive array of the same length. An empty table gives a zero-length
            // array, not null. There is no ORDER BY, so the order of the values is whatever SQLite
            // returns.
            final int[] array = new int[list.size()];
            final Iterator<Integer> iterator = list.iterator();
            int n = 0;
            while (iterator.hasNext()) {
                array[n] = iterator.next();
                ++n;
            }
            return array;
        }
        finally {
            prepare.close();
        }
    }

    /**
     * Returns every purchase record in the bundle whose saleType is not 4. The column mapping is
     * the same as in the saleType = 4 query.
     */
    private static List _lambda$getPurchaseBundleChildListNotMax$26(final String s, final SQLiteConnection sqLiteConnection) {
        try {
            // This filter is the complement of the saleType = 4 query. Between them they cover
            // every row with the bundle code, except rows whose saleType is NULL. NULL != 4 is not
            // true in SQL, so those rows appear in neither list.
            final SQLiteStatement prepare = sqLiteConnection.prepare("SELECT * FROM purchaseRecord WHERE bundleCode = ? AND saleType != 4");
            try {
                // A null code is bound as SQL NULL and matches no row, so the result is an empty
                // list.
                if (s == null) {
                    prepare.bindNull(1);
                }
                else {
                    prepare.bindText(1, s);
                }
                // Column indexes are looked up once per query and reused for every row. The names
                // must match the purchaseRecord columns.
                final int p = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "uid");
                final int p2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "itemId");
                final int p3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "originItemId");
                final int p4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ebookId");
                final int p5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
                final int p6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "author");
                final int p7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "publisher");
                final int p8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "readDirection");
                final int p9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rating");
                final int p10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fileSize");
                final int p11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cat1");
                final int p12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cat2");
                final int p13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "contentsType");
                final int p14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cover");
                final int p15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "publishTime");
                final int p16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "setItemId");
                final int p17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "orderNo");
                final int p18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "saleType");
                final int p19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "payDate");
                final int p20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleCode");
                final int p21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleNumber");
                final int p22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleName");
                final int p23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentPeriod");
                final int p24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentStartDate");
                final int p25 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentEndDate");
                final int p26 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentEndDateS");
                final int p27 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentDownloadDate");
                final int p28 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentIsDownload");
                final int p29 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxStatus");
                final int p30 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxLibraryExpireDate");
                final int p31 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxAddDate");
                final int p32 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxDeleteDate");
                final int p33 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxHasSummary");
                final int p34 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isBuyBack");
                final int p35 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "buyPayBackDay");
                final int p36 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isUserBook");
                // The list is raw-typed, but only PurchaseRecord objects are added to it.
                final ArrayList list = new ArrayList();
                while (prepare.step()) {
                    String text;
                    if (prepare.isNull(p)) {
                        text = null;
                    }
                    else {
                        text = prepare.getText(p);
                    }
                    String text2;
                    if (prepare.isNull(p2)) {
                        text2 = null;
                    }
                    else {
                        text2 = prepare.getText(p2);
                    }
                    String text3;
                    if (prepare.isNull(p3)) {
                        text3 = null;
                    }
                    else {
                        text3 = prepare.getText(p3);
                    }
                    String text4;
                    if (prepare.isNull(p4)) {
                        text4 = null;
                    }
                    else {
                        text4 = prepare.getText(p4);
                    }
                    String text5;
                    if (prepare.isNull(p5)) {
                        text5 = null;
                    }
                    else {
                        text5 = prepare.getText(p5);
                    }
                    String text6;
                    if (prepare.isNull(p6)) {
                        text6 = null;
                    }
                    else {
                        text6 = prepare.getText(p6);
                    }
                    String text7;
                    if (prepare.isNull(p7)) {
                        text7 = null;
                    }
                    else {
                        text7 = prepare.getText(p7);
                    }
                    // Narrowed to int in the same way as the other integer columns: only the low
                    // 32 bits are kept.
                    final int n = (int)prepare.getLong(p8);
                    final int n2 = (int)prepare.getLong(p9);
                    String text8;
                    if (prepare.isNull(p10)) {
                        text8 = null;
                    }
                    else {
                        text8 = prepare.getText(p10);
                    }
                    String text9;
                    if (prepare.isNull(p11)) {
                        text9 = null;
                    }
                    else {
                        text9 = prepare.getText(p11);
                    }
                    String text10;
                    if (prepare.isNull(p12)) {
                        text10 = null;
                    }
                    else {
                        text10 = prepare.getText(p12);
                    }
                    String text11;
                    if (prepare.isNull(p13)) {
                        text11 = null;
                    }
                    else {
                        text11 = prepare.getText(p13);
                    }
                    String text12;
                    if (prepare.isNull(p14)) {
                        text12 = null;
                    }
                    else {
                        text12 = prepare.getText(p14);
                    }
                    String text13;
                    if (prepare.isNull(p15)) {
                        text13 = null;
                    }
                    else {
                        text13 = prepare.getText(p15);
                    }
                    String text14;
                    if (prepare.isNull(p16)) {
                        text14 = null;
                    }
                    else {
                        text14 = prepare.getText(p16);
                    }
                    String text15;
                    if (prepare.isNull(p17)) {
                        text15 = null;
                    }
                    else {
                        text15 = prepare.getText(p17);
                    }
                    final int n3 = (int)prepare.getLong(p18);
                    String text16;
                    if (prepare.isNull(p19)) {
                        text16 = null;
                    }
                    else {
                        text16 = prepare.getText(p19);
                    }
                    String text17;
                    if (prepare.isNull(p20)) {
                        text17 = null;
                    }
                    else {
                        text17 = prepare.getText(p20);
                    }
                    final int n4 = (int)prepare.getLong(p21);
                    String text18;
                    if (prepare.isNull(p22)) {
                        text18 = null;
                    }
                    else {
                        text18 = prepare.getText(p22);
                    }
                    final int n5 = (int)prepare.getLong(p23);
                    String text19;
                    if (prepare.isNull(p24)) {
                        text19 = null;
                    }
                    else {
                        text19 = prepare.getText(p24);
                    }
                    String text20;
                    if (prepare.isNull(p25)) {
                        text20 = null;
                    }
                    else {
                        text20 = prepare.getText(p25);
                    }
                    String text21;
                    if (prepare.isNull(p26)) {
                        text21 = null;
                    }
                    else {
                        text21 = prepare.getText(p26);
                    }
                    String text22;
                    if (prepare.isNull(p27)) {
                        text22 = null;
                    }
                    else {
                        text22 = prepare.getText(p27);
                    }
                    final int n6 = (int)prepare.getLong(p28);
                    final int n7 = (int)prepare.getLong(p29);
                    String text23;
                    if (prepare.isNull(p30)) {
                        text23 = null;
                    }
                    else {
                        text23 = prepare.getText(p30);
                    }
                    String text24;
                    if (prepare.isNull(p31)) {
                        text24 = null;
                    }
                    else {
                        text24 = prepare.getText(p31);
                    }
                    String text25;
                    if (prepare.isNull(p32)) {
                        text25 = null;
                    }
                    else {
                        text25 = prepare.getText(p32);
                    }
                    final int n8 = (int)prepare.getLong(p33);
                    final int n9 = (int)prepare.getLong(p34);
                    final int n10 = (int)prepare.getLong(p35);
                    // Positional constructor call. It must keep the same argument order as in the
                    // saleType = 4 query.
                    list.add(new PurchaseRecord(text, text2, text3, text4, text5, text6, text7, n, n2, text8, text9, text10, text11, text12, text13, text14, text15, n3, text16, text17, n4, text18, n5, text19, text20, text21, text22, n6, n7, text23, text24, text25, n8, n9, n10, (int)prepare.getLong(p36)));
                }
                return list;
            }
            finally {
                // The statement is closed whether the loop finishes or throws.
                prepare.close();
            }
        }
        catch (Throwable thrown) {
            // Every failure is passed to rethrow$, and its result is thrown.
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the single preferred purchase record for an itemId, or null when nothing matches.
     */
    private static PurchaseRecord _lambda$getPurchaseItemIdByOrderRule$19(final String s, final SQLiteConnection sqLiteConnection) {
        try {
            // Picks exactly one record for the item and skips rows whose isUserBook is not 0. The
            // ORDER BY decides which row wins when there are several: the lowest saleType first,
            // then the shortest rentPeriod, then the latest rentEndDate, and the largest orderNo
            // last. LIMIT 1 keeps only that winner. Changing the order of the sort keys changes
            // which purchase is returned.
            final SQLiteStatement prepare = sqLiteConnection.prepare("\n   SELECT *\n    FROM purchaseRecord\n    WHERE itemId = ?\n    AND isUserBook = 0\n    ORDER BY\n      saleType    ASC,     -- 1) \ube44\ub300\uc5ec \uc6b0\uc120\n      rentPeriod  ASC,     -- 2) \uc2e4\uc0ac\uc6a9 \uae30\uac04 \uc21c\n      rentEndDate DESC,    -- 3) \ub9cc\ub8cc\uc77c \ub2a6\uc740 \uc21c\n      orderNo     DESC     -- 4) orderNo \ud070 \uc21c\n    LIMIT 1;\n    ");
            try {
                // A null itemId is bound as SQL NULL. No row can match "itemId = NULL", so the
                // method returns null.
                if (s == null) {
                    prepare.bindNull(1);
                }
                else {
                    prepare.bindText(1, s);
                }
                // The indexes are looked up before step(), so they are available for the one row
                // that is read.
                final int p = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "uid");
                final int p2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "itemId");
                final int p3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "originItemId");
                final int p4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ebookId");
                final int p5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
                final int p6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "author");
                final int p7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "publisher");
                final int p8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "readDirection");
                final int p9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rating");
                final int p10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fileSize");
                final int p11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cat1");
                final int p12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cat2");
                final int p13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "contentsType");
                final int p14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cover");
                final int p15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "publishTime");
                final int p16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "setItemId");
                final int p17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "orderNo");
                final int p18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "saleType");
                final int p19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "payDate");
                final int p20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleCode");
                final int p21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleNumber");
                final int p22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bundleName");
                final int p23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentPeriod");
                final int p24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentStartDate");
                final int p25 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentEndDate");
                final int p26 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentEndDateS");
                final int p27 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentDownloadDate");
                final int p28 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rentIsDownload");
                final int p29 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxStatus");
                final int p30 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxLibraryExpireDate");
                final int p31 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxAddDate");
                final int p32 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxDeleteDate");
                final int p33 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxHasSummary");
                final int p34 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isBuyBack");
                final int p35 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "buyPayBackDay");
                final int p36 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isUserBook");
                PurchaseRecord purchaseRecord;
                // Uses if, not while: at most one row is read, matching LIMIT 1. When there is no
                // row, the method returns null instead of throwing.
                if (prepare.step()) {
                    String text;
                    if (prepare.isNull(p)) {
                        text = null;
                    }
                    else {
                        text = prepare.getText(p);
                    }
                    String text2;
                    if (prepare.isNull(p2)) {
                        text2 = null;
                    }
                    else {
                        text2 = prepare.getText(p2);
                    }
                    String text3;
                    if (prepare.isNull(p3)) {
                        text3 = null;
                    }
                    else {
                        text3 = prepare.getText(p3);
                    }
                    String text4;
                    if (prepare.isNull(p4)) {
                        text4 = null;
                    }
                    else {
                        text4 = prepare.getText(p4);
                    }
                    String text5;
                    if (prepare.isNull(p5)) {
                        text5 = null;
                    }
                    else {
                        text5 = prepare.getText(p5);
                    }
                    String text6;
                    if (prepare.isNull(p6)) {
                        text6 = null;
                    }
                    else {
                        text6 = prepare.getText(p6);
                    }
                    String text7;
                    if (prepare.isNull(p7)) {
                        text7 = null;
                    }
                    else {
                        text7 = prepare.getText(p7);
                    }
                    final int n = (int)prepare.getLong(p8);
                    final int n2 = (int)prepare.getLong(p9);
                    String text8;
                    if (prepare.isNull(p10)) {
                        text8 = null;
                    }
                    else {
                        text8 = prepare.getText(p10);
                    }
                    String text9;
                    if (prepare.isNull(p11)) {
                        text9 = null;
                    }
                    else {
                        text9 = prepare.getText(p11);
                    }
                    String text10;
                    if (prepare.isNull(p12)) {
                        text10 = null;
                    }
                    else {
                        text10 = prepare.getText(p12);
                    }
                    String text11;
                    if (prepare.isNull(p13)) {
                        text11 = null;
                    }
                    else {
                        text11 = prepare.getText(p13);
                    }
                    String text12;
                    if (prepare.isNull(p14)) {
                        text12 = null;
                    }
                    else {
                        text12 = prepare.getText(p14);
                    }
                    String text13;
                    if (prepare.isNull(p15)) {
                        text13 = null;
                    }
                    else {
                        text13 = prepare.getText(p15);
                    }
                    String text14;
                    if (prepare.isNull(p16)) {
                        text14 = null;
                    }
                    else {
                        text14 = prepare.getText(p16);
                    }
                    // The name differs from the text variables in the list queries, but the value
                    // goes into the same constructor position.
                    String orderNo;
                    if (prepare.isNull(p17)) {
                        orderNo = null;
                    }
                    else {
                        orderNo = prepare.getText(p17);
                    }
                    final int n3 = (int)prepare.getLong(p18);
                    String text15;
                    if (prepare.isNull(p19)) {
                        text15 = null;
                    }
                    else {
                        text15 = prepare.getText(p19);
                    }
                    String text16;
                    if (prepare.isNull(p20)) {
                        text16 = null;
                    }
                    else {
                        text16 = prepare.getText(p20);
                    }
                    final int n4 = (int)prepare.getLong(p21);
                    String text17;
                    if (prepare.isNull(p22)) {
                        text17 = null;
                    }
                    else {
                        text17 = prepare.getText(p22);
                    }
                    final int n5 = (int)prepare.getLong(p23);
                    String text18;
                    if (prepare.isNull(p24)) {
                        text18 = null;
                    }
                    else {
                        text18 = prepare.getText(p24);
                    }
                    String text19;
                    if (prepare.isNull(p25)) {
                        text19 = null;
                    }
                    else {
                        text19 = prepare.getText(p25);
                    }
                    String text20;
                    if (prepare.isNull(p26)) {
                        text20 = null;
                    }
                    else {
                        text20 = prepare.getText(p26);
                    }
                    String text21;
                    if (prepare.isNull(p27)) {
                        text21 = null;
                    }
                    else {
                        text21 = prepare.getText(p27);
                    }
                    final int n6 = (int)prepare.getLong(p28);
                    final int n7 = (int)prepare.getLong(p29);
                    String text22;
                    if (prepare.isNull(p30)) {
                        text22 = null;
                    }
                    else {
                        text22 = prepare.getText(p30);
                    }
                    String text23;
                    if (prepare.isNull(p31)) {
                        text23 = null;
                    }
                    else {
                        text23 = prepare.getText(p31);
                    }
                    String text24;
                    if (prepare.isNull(p32)) {
                        text24 = null;
                    }
                    else {
                        text24 = prepare.getText(p32);
                    }
                    // The last four int columns are read inline and narrowed to int in the same
                    // way.
                    purchaseRecord = new PurchaseRecord(text, text2, text3, text4, text5, text6, text7, n, n2, text8, text9, text10, text11, text12, text13, text14, orderNo, n3, text15, text16, n4, text17, n5, text18, text19, text20, text21, n6, n7, text22, text23, text24, (int)prepare.getLong(p33), (int)prepare.getLong(p34), (int)prepare.getLong(p35), (int)prepare.getLong(p36));
                }
                else {
                    purchaseRecord = null;
                }
                return purchaseRecord;
            }
            finally {
                // Closes the statement whether a record was found or not.
                prepare.close();
            }
        }
        catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

/*
 * Reads purchaseRecord rows into PurchaseRecord objects. Each method prepares one statement on the
 * connection it is given, reads all rows it needs, and closes the statement before returning or
 * throwing.
 */

  /**
   * Returns the first purchaseRecord row whose itemId equals the argument, or null when there is
   * none.
   */
  private static PurchaseRecord getPurchaseItemIdOneLambda(String itemId,
      SQLiteConnection _connection) {
    try {
      // LIMIT 1 with no ORDER BY means that if several rows share an itemId, SQLite decides which
      // one comes back, and the choice is not fixed.
      final String _sql = "SELECT * FROM purchaseRecord WHERE itemId = ? LIMIT 1";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null itemId is bound as SQL NULL. In SQL, "itemId = NULL" is never true, so a null
        // argument matches no row and this method returns null.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemId);
        }
        // Column indices are taken once, before the first step, and reused for every row. Each
        // name string must match a column of purchaseRecord exactly, because SELECT * returns the
        // table's own columns.
        int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
        int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
        int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
        int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
        int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
        int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
        int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
        int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
        int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
        int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
        int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleNumber");
        int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
        int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentPeriod");
        int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentStartDate");
        int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDate");
        int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDateS");
        int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentDownloadDate");
        int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentIsDownload");
        int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxStatus");
        int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxLibraryExpireDate");
        int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAddDate");
        int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDeleteDate");
        int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHasSummary");
        int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBuyBack");
        int _columnIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buyPayBackDay");
        int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final PurchaseRecord _result;
        // step() returns false when no row matched. That is the only way to reach the null result
        // below.
        if (_stmt.step()) {
          final String _tmpUid;
          // Text columns are checked for NULL first, so a SQL NULL reaches PurchaseRecord as Java
          // null rather than as text.
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpOriginItemId;
          if (_stmt.isNull(_columnIndexOfOriginItemId)) {
            _tmpOriginItemId = null;
          } else {
            _tmpOriginItemId = _stmt.getText(_columnIndexOfOriginItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpPublisher;
          if (_stmt.isNull(_columnIndexOfPublisher)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher);
          }
          final int _tmpReadDirection;
          // Integer columns are read without an isNull check, unlike the text columns, so these
          // fields always get a number and never null. The (int) cast keeps only the low 32 bits,
          // so a stored 4294967297 becomes 1 and 2147483648 becomes -2147483648.
          _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
          final int _tmpRating;
          _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
          final String _tmpFileSize;
          if (_stmt.isNull(_columnIndexOfFileSize)) {
            _tmpFileSize = null;
          } else {
            _tmpFileSize = _stmt.getText(_columnIndexOfFileSize);
          }
          final String _tmpCat1;
          if (_stmt.isNull(_columnIndexOfCat1)) {
            _tmpCat1 = null;
          } else {
            _tmpCat1 = _stmt.getText(_columnIndexOfCat1);
          }
          final String _tmpCat2;
          if (_stmt.isNull(_columnIndexOfCat2)) {
            _tmpCat2 = null;
          } else {
            _tmpCat2 = _stmt.getText(_columnIndexOfCat2);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final String _tmpSetItemId;
          if (_stmt.isNull(_columnIndexOfSetItemId)) {
            _tmpSetItemId = null;
          } else {
            _tmpSetItemId = _stmt.getText(_columnIndexOfSetItemId);
          }
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          final int _tmpSaleType;
          _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
          final String _tmpPayDate;
          if (_stmt.isNull(_columnIndexOfPayDate)) {
            _tmpPayDate = null;
          } else {
            _tmpPayDate = _stmt.getText(_columnIndexOfPayDate);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpBundleNumber;
          _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
          final String _tmpBundleName;
          if (_stmt.isNull(_columnIndexOfBundleName)) {
            _tmpBundleName = null;
          } else {
            _tmpBundleName = _stmt.getText(_columnIndexOfBundleName);
          }
          final int _tmpRentPeriod;
          _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
          final String _tmpRentStartDate;
          if (_stmt.isNull(_columnIndexOfRentStartDate)) {
            _tmpRentStartDate = null;
          } else {
            _tmpRentStartDate = _stmt.getText(_columnIndexOfRentStartDate);
          }
          final String _tmpRentEndDate;
          if (_stmt.isNull(_columnIndexOfRentEndDate)) {
            _tmpRentEndDate = null;
          } else {
            _tmpRentEndDate = _stmt.getText(_columnIndexOfRentEndDate);
          }
          final String _tmpRentEndDateS;
          if (_stmt.isNull(_columnIndexOfRentEndDateS)) {
            _tmpRentEndDateS = null;
          } else {
            _tmpRentEndDateS = _stmt.getText(_columnIndexOfRentEndDateS);
          }
          final String _tmpRentDownloadDate;
          if (_stmt.isNull(_columnIndexOfRentDownloadDate)) {
            _tmpRentDownloadDate = null;
          } else {
            _tmpRentDownloadDate = _stmt.getText(_columnIndexOfRentDownloadDate);
          }
          final int _tmpRentIsDownload;
          _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
          final int _tmpMaxStatus;
          _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
          final String _tmpMaxLibraryExpireDate;
          if (_stmt.isNull(_columnIndexOfMaxLibraryExpireDate)) {
            _tmpMaxLibraryExpireDate = null;
          } else {
            _tmpMaxLibraryExpireDate = _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
          }
          final String _tmpMaxAddDate;
          if (_stmt.isNull(_columnIndexOfMaxAddDate)) {
            _tmpMaxAddDate = null;
          } else {
            _tmpMaxAddDate = _stmt.getText(_columnIndexOfMaxAddDate);
          }
          final String _tmpMaxDeleteDate;
          if (_stmt.isNull(_columnIndexOfMaxDeleteDate)) {
            _tmpMaxDeleteDate = null;
          } else {
            _tmpMaxDeleteDate = _stmt.getText(_columnIndexOfMaxDeleteDate);
          }
          final int _tmpMaxHasSummary;
          _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
          final int _tmpIsBuyBack;
          _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
          final int _tmpBuyPayBackDay;
          _tmpBuyPayBackDay = (int) (_stmt.getLong(_columnIndexOfBuyPayBackDay));
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          // Arguments are positional and must follow the PurchaseRecord constructor's parameter
          // order exactly: 36 values, uid first and isUserBook last. Many neighbours are both
          // String or both int, so swapping two of them still compiles and silently stores data in
          // the wrong field.
          _result = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDate,_tmpBundleCode,_tmpBundleNumber,_tmpBundleName,_tmpRentPeriod,_tmpRentStartDate,_tmpRentEndDate,_tmpRentEndDateS,_tmpRentDownloadDate,_tmpRentIsDownload,_tmpMaxStatus,_tmpMaxLibraryExpireDate,_tmpMaxAddDate,_tmpMaxDeleteDate,_tmpMaxHasSummary,_tmpIsBuyBack,_tmpBuyPayBackDay,_tmpIsUserBook);
        } else {
          // A missing item is reported as null rather than an exception, so callers must check the
          // result.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable throwable) {
      // Every Throwable, checked or not, goes through rethrow$. The throw keyword tells the
      // compiler this branch never falls through without a return value.
      throw rethrow$(throwable);
    }
  }

  /**
   * Returns every purchaseRecord row with the given itemId. The result is an empty list, never
   * null, when nothing matches, including when itemId is null.
   */
  private static List getPurchaseItemListLambda(String itemId, SQLiteConnection _connection) {
    try {
      final String _sql = "SELECT * FROM purchaseRecord WHERE itemId = ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null itemId binds NULL, which matches no row, so the list comes back empty.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemId);
        }
        int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
        int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
        int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
        int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
        int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
        int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
        int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
        int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
        int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
        int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
        int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleNumber");
        int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
        int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentPeriod");
        int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentStartDate");
        int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDate");
        int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDateS");
        int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentDownloadDate");
        int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentIsDownload");
        int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxStatus");
        int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxLibraryExpireDate");
        int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAddDate");
        int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDeleteDate");
        int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHasSummary");
        int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBuyBack");
        int _columnIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buyPayBackDay");
        int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        // Rows are added in the order SQLite steps through them. The query has no ORDER BY, so
        // that order is not guaranteed.
        final List _result = new ArrayList();
        // Each pass builds a new PurchaseRecord from the current row, so one record always comes
        // from a single row.
        while (_stmt.step()) {
          final PurchaseRecord _item;
          final String _tmpUid;
          // The same null handling applies here. Each text field is null exactly when its column
          // holds NULL in this row.
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpOriginItemId;
          if (_stmt.isNull(_columnIndexOfOriginItemId)) {
            _tmpOriginItemId = null;
          } else {
            _tmpOriginItemId = _stmt.getText(_columnIndexOfOriginItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpPublisher;
          if (_stmt.isNull(_columnIndexOfPublisher)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher);
          }
          final int _tmpReadDirection;
          // As in the single-row lookup, integer fields skip the null check and are cut to 32 bits
          // by the cast.
          _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
          final int _tmpRating;
          _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
          final String _tmpFileSize;
          if (_stmt.isNull(_columnIndexOfFileSize)) {
            _tmpFileSize = null;
          } else {
            _tmpFileSize = _stmt.getText(_columnIndexOfFileSize);
          }
          final String _tmpCat1;
          if (_stmt.isNull(_columnIndexOfCat1)) {
            _tmpCat1 = null;
          } else {
            _tmpCat1 = _stmt.getText(_columnIndexOfCat1);
          }
          final String _tmpCat2;
          if (_stmt.isNull(_columnIndexOfCat2)) {
            _tmpCat2 = null;
          } else {
            _tmpCat2 = _stmt.getText(_columnIndexOfCat2);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final String _tmpSetItemId;
          if (_stmt.isNull(_columnIndexOfSetItemId)) {
            _tmpSetItemId = null;
          } else {
            _tmpSetItemId = _stmt.getText(_columnIndexOfSetItemId);
          }
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          final int _tmpSaleType;
          _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
          final String _tmpPayDate;
          if (_stmt.isNull(_columnIndexOfPayDate)) {
            _tmpPayDate = null;
          } else {
            _tmpPayDate = _stmt.getText(_columnIndexOfPayDate);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpBundleNumber;
          _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
          final String _tmpBundleName;
          if (_stmt.isNull(_columnIndexOfBundleName)) {
            _tmpBundleName = null;
          } else {
            _tmpBundleName = _stmt.getText(_columnIndexOfBundleName);
          }
          final int _tmpRentPeriod;
          _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
          final String _tmpRentStartDate;
          if (_stmt.isNull(_columnIndexOfRentStartDate)) {
            _tmpRentStartDate = null;
          } else {
            _tmpRentStartDate = _stmt.getText(_columnIndexOfRentStartDate);
          }
          final String _tmpRentEndDate;
          if (_stmt.isNull(_columnIndexOfRentEndDate)) {
            _tmpRentEndDate = null;
          } else {
            _tmpRentEndDate = _stmt.getText(_columnIndexOfRentEndDate);
          }
          final String _tmpRentEndDateS;
          if (_stmt.isNull(_columnIndexOfRentEndDateS)) {
            _tmpRentEndDateS = null;
          } else {
            _tmpRentEndDateS = _stmt.getText(_columnIndexOfRentEndDateS);
          }
          final String _tmpRentDownloadDate;
          if (_stmt.isNull(_columnIndexOfRentDownloadDate)) {
            _tmpRentDownloadDate = null;
          } else {
            _tmpRentDownloadDate = _stmt.getText(_columnIndexOfRentDownloadDate);
          }
          final int _tmpRentIsDownload;
          _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
          final int _tmpMaxStatus;
          _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
          final String _tmpMaxLibraryExpireDate;
          if (_stmt.isNull(_columnIndexOfMaxLibraryExpireDate)) {
            _tmpMaxLibraryExpireDate = null;
          } else {
            _tmpMaxLibraryExpireDate = _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
          }
          final String _tmpMaxAddDate;
          if (_stmt.isNull(_columnIndexOfMaxAddDate)) {
            _tmpMaxAddDate = null;
          } else {
            _tmpMaxAddDate = _stmt.getText(_columnIndexOfMaxAddDate);
          }
          final String _tmpMaxDeleteDate;
          if (_stmt.isNull(_columnIndexOfMaxDeleteDate)) {
            _tmpMaxDeleteDate = null;
          } else {
            _tmpMaxDeleteDate = _stmt.getText(_columnIndexOfMaxDeleteDate);
          }
          final int _tmpMaxHasSummary;
          _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
          final int _tmpIsBuyBack;
          _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
          final int _tmpBuyPayBackDay;
          _tmpBuyPayBackDay = (int) (_stmt.getLong(_columnIndexOfBuyPayBackDay));
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDate,_tmpBundleCode,_tmpBundleNumber,_tmpBundleName,_tmpRentPeriod,_tmpRentStartDate,_tmpRentEndDate,_tmpRentEndDateS,_tmpRentDownloadDate,_tmpRentIsDownload,_tmpMaxStatus,_tmpMaxLibraryExpireDate,_tmpMaxAddDate,_tmpMaxDeleteDate,_tmpMaxHasSummary,_tmpIsBuyBack,_tmpBuyPayBackDay,_tmpIsUserBook);
          // Every matching row is appended, so duplicate itemIds produce duplicate entries rather
          // than being merged.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even when the loop stops early because a row fails to convert.
        _stmt.close();
      }
    } catch (Throwable throwable) {
      // Any failure during prepare, bind, step or mapping leaves through rethrow$ after the
      // finally block has closed the statement.
      throw rethrow$(throwable);
    }
  }

  /**
   * Returns the rows that match both itemId and saleType. If either does not match, the list is
   * empty, not null.
   */
  private static List getPurchaseItemsBySaleTypeLambda(String itemId, int saleType,
      SQLiteConnection _connection) {
    try {
      // SQL keywords are case-insensitive, so "And" works the same as AND.
      final String _sql = "SELECT * FROM purchaseRecord WHERE itemId = ? And saleType = ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemId);
        }
        // Parameter indices are 1-based and follow the order of the ? placeholders: itemId is 1
        // and saleType is 2. Reordering the WHERE clause means renumbering these.
        _argIndex = 2;
        // The int saleType is widened to long for binding, so any int value compares exactly
        // against the stored integer.
        _stmt.bindLong(_argIndex, saleType);
        int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
        int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
        int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
        int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
        int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
        int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
        int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
        int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
        int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
        int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
        int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
        int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
        int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
        int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
        int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleNumber");
        int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
        int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentPeriod");
        int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentStartDate");
        int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDate");
        int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDateS");
        int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentDownloadDate");
        int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentIsDownload");
        int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxStatus");
        int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxLibraryExpireDate");
        int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAddDate");
        int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDeleteDate");
        int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHasSummary");
        int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBuyBack");
        int _columnIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buyPayBackDay");
        int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
        final List _result = new ArrayList();
        while (_stmt.step()) {
          final PurchaseRecord _item;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpOriginItemId;
          if (_stmt.isNull(_columnIndexOfOriginItemId)) {
            _tmpOriginItemId = null;
          } else {
            _tmpOriginItemId = _stmt.getText(_columnIndexOfOriginItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpPublisher;
          if (_stmt.isNull(_columnIndexOfPublisher)) {
            _tmpPublisher = null;
          } else {
            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher);
          }
          final int _tmpReadDirection;
          // Same integer read and 32-bit cast as in the other two mappers. All three copies must
          // change together if a column's type changes.
          _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
          final int _tmpRating;
          _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
          final String _tmpFileSize;
          if (_stmt.isNull(_columnIndexOfFileSize)) {
            _tmpFileSize = null;
          } else {
            _tmpFileSize = _stmt.getText(_columnIndexOfFileSize);
          }
          final String _tmpCat1;
          if (_stmt.isNull(_columnIndexOfCat1)) {
            _tmpCat1 = null;
          } else {
            _tmpCat1 = _stmt.getText(_columnIndexOfCat1);
          }
          final String _tmpCat2;
          if (_stmt.isNull(_columnIndexOfCat2)) {
            _tmpCat2 = null;
          } else {
            _tmpCat2 = _stmt.getText(_columnIndexOfCat2);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
          }
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final String _tmpSetItemId;
          if (_stmt.isNull(_columnIndexOfSetItemId)) {
            _tmpSetItemId = null;
          } else {
            _tmpSetItemId = _stmt.getText(_columnIndexOfSetItemId);
          }
          final String _tmpOrderNo;
          if (_stmt.isNull(_columnIndexOfOrderNo)) {
            _tmpOrderNo = null;
          } else {
            _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
          }
          final int _tmpSaleType;
          // Read back from the row even though it was filtered on, so the record reflects what is
          // actually stored.
          _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
          final String _tmpPayDate;
          if (_stmt.isNull(_columnIndexOfPayDate)) {
            _tmpPayDate = null;
          } else {
            _tmpPayDate = _stmt.getText(_columnIndexOfPayDate);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
          }
          final int _tmpBundleNumber;
          _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
          final String _tmpBundleName;
          if (_stmt.isNull(_columnIndexOfBundleName)) {
            _tmpBundleName = null;
          } else {
            _tmpBundleName = _stmt.getText(_columnIndexOfBundleName);
          }
          final int _tmpRentPeriod;
          _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
          final String _tmpRentStartDate;
          if (_stmt.isNull(_columnIndexOfRentStartDate)) {
            _tmpRentStartDate = null;
          } else {
            _tmpRentStartDate = _stmt.getText(_columnIndexOfRentStartDate);
          }
          final String _tmpRentEndDate;
          if (_stmt.isNull(_columnIndexOfRentEndDate)) {
            _tmpRentEndDate = null;
          } else {
            _tmpRentEndDate = _stmt.getText(_columnIndexOfRentEndDate);
          }
          final String _tmpRentEndDateS;
          if (_stmt.isNull(_columnIndexOfRentEndDateS)) {
            _tmpRentEndDateS = null;
          } else {
            _tmpRentEndDateS = _stmt.getText(_columnIndexOfRentEndDateS);
          }
          final String _tmpRentDownloadDate;
          if (_stmt.isNull(_columnIndexOfRentDownloadDate)) {
            _tmpRentDownloadDate = null;
          } else {
            _tmpRentDownloadDate = _stmt.getText(_columnIndexOfRentDownloadDate);
          }
          final int _tmpRentIsDownload;
          _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
          final int _tmpMaxStatus;
          _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
          final String _tmpMaxLibraryExpireDate;
          if (_stmt.isNull(_columnIndexOfMaxLibraryExpireDate)) {
            _tmpMaxLibraryExpireDate = null;
          } else {
            _tmpMaxLibraryExpireDate = _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
          }
          final String _tmpMaxAddDate;
          if (_stmt.isNull(_columnIndexOfMaxAddDate)) {
            _tmpMaxAddDate = null;
          } else {
            _tmpMaxAddDate = _stmt.getText(_columnIndexOfMaxAddDate);
          }
          final String _tmpMaxDeleteDate;
          if (_stmt.isNull(_columnIndexOfMaxDeleteDate)) {
            _tmpMaxDeleteDate = null;
          } else {
            _tmpMaxDeleteDate = _stmt.getText(_columnIndexOfMaxDeleteDate);
          }
          final int _tmpMaxHasSummary;
          _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
          final int _tmpIsBuyBack;
          _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
          final int _tmpBuyPayBackDay;
          _tmpBuyPayBackDay = (int) (_stmt.getLong(_columnIndexOfBuyPayBackDay));
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDate,_tmpBundleCode,_tmpBundleNumber,_tmpBundleName,_tmpRentPeriod,_tmpRentStartDate,_tmpRentEndDate,_tmpRentEndDateS,_tmpRentDownloadDate,_tmpRentIsDownload,_tmpMaxStatus,_tmpMaxLibraryExpireDate,_tmpMaxAddDate,_tmpMaxDeleteDate,_tmpMaxHasSummary,_tmpIsBuyBack,_tmpBuyPayBackDay,_tmpIsUserBook);
          // Duplicates are kept here too. Rows that share both itemId and saleType each appear
          // once per stored row.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable throwable) {
      // Same exit path as the other queries. The finally block runs before the throwable reaches
      // rethrow$, unless prepare itself failed, in which case no statement exists.
      throw rethrow$(throwable);
    }
  }

  /**
   * Runs caller-supplied SQL text exactly as given. All binding has to be done on the statement
   * after prepare and before the first step, which is the order kept here.
   */
  private List getPurchaseQueryLambda(String query, RoomRawQuery rawQuery,
      SQLiteConnection _connection) {
    try {
      final String _sql = query;
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // This must stay before the step loop, because stepping a statement starts execution with
        // whatever values are bound at that moment.
        rawQuery.getBindingFunction().invoke(_stmt);
        final ArrayList<PurchaseRecord> _result_1 = new ArrayList<PurchaseRecord>();
          while (_stmt.step()) {
            final PurchaseRecord _item_1;
            // Row mapping is delegated to the shared converter instead of the field-by-field reads
            // used above. An empty result gives an empty list.
            _item_1= __entityStatementConverter_krCoAladinEbookDataLocalDaoPurchaseRecord(_stmt);
            _result_1.add(_item_1);
          }
          return _result_1;
      } finally {
        // Closed on every path, whether the caller's SQL fails to bind, fails to step, or
        // succeeds.
        _stmt.close();
      }
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  /**
   * Runs caller-supplied SQL and treats column 0 of the first row as an int count. Any further
   * rows or columns are ignored.
   */
  private static Integer getPurchaseQueryCountLambda(String query, RoomRawQuery rawQuery,
      SQLiteConnection _connection) {
    try {
      final String _sql = query;
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding happens before the single step, for the same reason as in the list query.
        rawQuery.getBindingFunction().invoke(_stmt);
        final Integer _result;
        if (_stmt.step()) {
          final int _item;
          // The (int) cast wraps a count above Integer.MAX_VALUE: 2147483648 becomes -2147483648.
          _item = (int) (_stmt.getLong(0));
          _result = _item;
        } else {
          // No row at all is reported as a count of 0, so callers cannot tell it apart from a
          // query that returned 0.
          _result = 0;
        }
        return _result;
      } finally {
        // Closed whether or not a row was read.
        _stmt.close();
      }
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

/*
 * Implements RecordDao over an androidx.room database. Every read finds its columns by name, not
 * by position, and passes the values to an entity constructor in a fixed argument order. Every
 * insert hands its whole array to the adapter for that record type.
 */

    // Columns that the raw query does not return are read as null or 0.
    private static List<PurchaseSortItem> lambda$getPurchaseSortQuery$109(String _sql,
                                                                          RoomRawQuery _rawQuery,
                                                                          SQLiteConnection _connection) {
        // These locals hold the column names used in the lookups below, in the same order as the
        // PurchaseRecord constructor arguments. The field _tmpByPayBackDay reads the column
        // spelled buyPayBackDay.
        final String _tmp = "uid";
        final String _tmp_1 = "itemId";
        final String _tmp_2 = "originItemId";
        final String _tmp_3 = "ebookId";
        final String _tmp_4 = "title";
        final String _tmp_5 = "author";
        final String _tmp_6 = "publisher";
        final String _tmp_7 = "readDirection";
        final String _tmp_8 = "rating";
        final String _tmp_9 = "fileSize";
        final String _tmp_10 = "cat1";
        final String _tmp_11 = "cat2";
        final String _tmp_12 = "contentsType";
        final String _tmp_13 = "cover";
        final String _tmp_14 = "publishTime";
        final String _tmp_15 = "setItemId";
        final String _tmp_16 = "orderNo";
        final String _tmp_17 = "saleType";
        final String _tmp_18 = "payDate";
        final String _tmp_19 = "bundleCode";
        final String _tmp_20 = "bundleNumber";
        final String _tmp_21 = "bundleName";
        final String _tmp_22 = "rentPeriod";
        final String _tmp_23 = "rentStartDate";
        final String _tmp_24 = "rentEndDate";
        final String _tmp_25 = "rentEndDateS";
        final String _tmp_26 = "rentDownloadDate";
        final String _tmp_27 = "rentIsDownload";
        final String _tmp_28 = "maxStatus";
        final String _tmp_29 = "maxLibraryExpireDate";
        final String _tmp_30 = "maxAddDate";
        final String _tmp_31 = "maxDeleteDate";
        final String _tmp_32 = "maxHasSummary";
        final String _tmp_33 = "isBuyBack";
        final String _tmp_34 = "buyPayBackDay";
        final String _tmp_35 = "isUserBook";
        try {
            // The statement is prepared from _sql, not from _rawQuery. The caller passes both, and
            // this method never compares them.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // This runs once, before any column lookup or row read. Keep it ahead of the loop
                // so _rawQuery has already acted on the statement when rows are read.
                _rawQuery.getBindingFunction().invoke(_stmt);
                // The three sort keys are not PurchaseRecord columns, so a raw query that leaves
                // one out yields null for that key. sortTitle is looked up with o and the others
                // with h, but all three results are tested against -1 in the same way.
                final int _columnIndexOfSortTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "sortTitle");
                final int _columnIndexOfSortAuthor = SQLiteStatementUtil.getColumnIndex(_stmt, "sortAuthor");
                final int _columnIndexOfSortPayDate = SQLiteStatementUtil.getColumnIndex(_stmt, "sortPayDate");
                // A raw query may return any subset of the purchaseRecord columns. Any of these
                // indexes can be -1, and each one is tested before it is read.
                final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp);
                final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_1);
                final int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_2);
                final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_3);
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_4);
                final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_5);
                final int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_6);
                final int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_7);
                final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_8);
                final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_9);
                final int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_10);
                final int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_11);
                final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_12);
                final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_13);
                final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_14);
                final int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_15);
                final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_16);
                final int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_17);
                final int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_18);
                final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_19);
                final int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_20);
                final int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_21);
                final int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_22);
                final int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_23);
                final int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_24);
                final int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_25);
                final int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_26);
                final int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_27);
                final int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_28);
                final int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_29);
                final int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_30);
                final int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_31);
                final int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_32);
                final int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_33);
                final int _columnIndexOfByPayBackDay = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_34);
                final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndex(_stmt, _tmp_35);
                // The list is empty when the query returns no rows, and it is never null.
                final List<PurchaseSortItem> _result = new ArrayList<>();
                while (_stmt.step()) {
                    // A String field becomes null in two cases: the column is absent from the
                    // result, or the row holds NULL there.
                    final String _tmpSortTitle;
                    if (((_columnIndexOfSortTitle == -1) || _stmt.isNull(_columnIndexOfSortTitle))) {
                        _tmpSortTitle = null;
                    } else {
                        _tmpSortTitle = _stmt.getText(_columnIndexOfSortTitle);
                    }
                    final String _tmpSortAuthor;
                    if (((_columnIndexOfSortAuthor == -1) || _stmt.isNull(_columnIndexOfSortAuthor))) {
                        _tmpSortAuthor = null;
                    } else {
                        _tmpSortAuthor = _stmt.getText(_columnIndexOfSortAuthor);
                    }
                    final String _tmpSortPayDate;
                    if (((_columnIndexOfSortPayDate == -1) || _stmt.isNull(_columnIndexOfSortPayDate))) {
                        _tmpSortPayDate = null;
                    } else {
                        _tmpSortPayDate = _stmt.getText(_columnIndexOfSortPayDate);
                    }
                    final String _tmpUid;
                    if (((_columnIndexOfUid == -1) || _stmt.isNull(_columnIndexOfUid))) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _stmt.getText(_columnIndexOfUid);
                    }
                    final String _tmpItemId;
                    if (((_columnIndexOfItemId == -1) || _stmt.isNull(_columnIndexOfItemId))) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_columnIndexOfItemId);
                    }
                    final String _tmpOriginItemId;
                    if (((_columnIndexOfOriginItemId == -1) || _stmt.isNull(_columnIndexOfOriginItemId))) {
                        _tmpOriginItemId = null;
                    } else {
                        _tmpOriginItemId = _stmt.getText(_columnIndexOfOriginItemId);
                    }
                    final String _tmpEbookId;
                    if (((_columnIndexOfEbookId == -1) || _stmt.isNull(_columnIndexOfEbookId))) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
                    }
                    final String _tmpTitle;
                    if (((_columnIndexOfTitle == -1) || _stmt.isNull(_columnIndexOfTitle))) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    }
                    final String _tmpAuthor;
                    if (((_columnIndexOfAuthor == -1) || _stmt.isNull(_columnIndexOfAuthor))) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
                    }
                    final String _tmpPublisher;
                    if (((_columnIndexOfPublisher == -1) || _stmt.isNull(_columnIndexOfPublisher))) {
                        _tmpPublisher = null;
                    } else {
                        _tmpPublisher = _stmt.getText(_columnIndexOfPublisher);
                    }
                    // Int fields are checked only for an absent column. A present column is read
                    // with getLong even when the row holds NULL. The (int) cast keeps the low 32
                    // bits, so a stored 4294967297 comes back as 1.
                    final int _tmpReadDirection;
                    if (_columnIndexOfReadDirection == -1) {
                        _tmpReadDirection = 0;
                    } else {
                        _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
                    }
                    final int _tmpRating;
                    if (_columnIndexOfRating == -1) {
                        _tmpRating = 0;
                    } else {
                        _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
                    }
                    final String _tmpFileSize;
                    if (((_columnIndexOfFileSize == -1) || _stmt.isNull(_columnIndexOfFileSize))) {
                        _tmpFileSize = null;
                    } else {
                        _tmpFileSize = _stmt.getText(_columnIndexOfFileSize);
                    }
                    final String _tmpCat1;
                    if (((_columnIndexOfCat1 == -1) || _stmt.isNull(_columnIndexOfCat1))) {
                        _tmpCat1 = null;
                    } else {
                        _tmpCat1 = _stmt.getText(_columnIndexOfCat1);
                    }
                    final String _tmpCat2;
                    if (((_columnIndexOfCat2 == -1) || _stmt.isNull(_columnIndexOfCat2))) {
                        _tmpCat2 = null;
                    } else {
                        _tmpCat2 = _stmt.getText(_columnIndexOfCat2);
                    }
                    final String _tmpContentsType;
                    if (((_columnIndexOfContentsType == -1) || _stmt.isNull(_columnIndexOfContentsType))) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
                    }
                    final String _tmpCover;
                    if (((_columnIndexOfCover == -1) || _stmt.isNull(_columnIndexOfCover))) {
                        _tmpCover = null;
                    } else {
                        _tmpCover = _stmt.getText(_columnIndexOfCover);
                    }
                    final String _tmpPublishTime;
                    if (((_columnIndexOfPublishTime == -1) || _stmt.isNull(_columnIndexOfPublishTime))) {
                        _tmpPublishTime = null;
                    } else {
                        _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
                    }
                    final String _tmpSetItemId;
                    if (((_columnIndexOfSetItemId == -1) || _stmt.isNull(_columnIndexOfSetItemId))) {
                        _tmpSetItemId = null;
                    } else {
                        _tmpSetItemId = _stmt.getText(_columnIndexOfSetItemId);
                    }
                    final String _tmpOrderNo;
                    if (((_columnIndexOfOrderNo == -1) || _stmt.isNull(_columnIndexOfOrderNo))) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
                    }
                    // saleType, bundleNumber, rentPeriod and the later int fields follow the same
                    // rule as readDirection: they are 0 only when the column is absent.
                    final int _tmpSaleType;
                    if (_columnIndexOfSaleType == -1) {
                        _tmpSaleType = 0;
                    } else {
                        _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
                    }
                    final String _tmpPayDate;
                    if (((_columnIndexOfPayDate == -1) || _stmt.isNull(_columnIndexOfPayDate))) {
                        _tmpPayDate = null;
                    } else {
                        _tmpPayDate = _stmt.getText(_columnIndexOfPayDate);
                    }
                    final String _tmpBundleCode;
                    if (((_columnIndexOfBundleCode == -1) || _stmt.isNull(_columnIndexOfBundleCode))) {
                        _tmpBundleCode = null;
                    } else {
                        _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
                    }
                    final int _tmpBundleNumber;
                    if (_columnIndexOfBundleNumber == -1) {
                        _tmpBundleNumber = 0;
                    } else {
                        _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
                    }
                    final String _tmpBundleName;
                    if (((_columnIndexOfBundleName == -1) || _stmt.isNull(_columnIndexOfBundleName))) {
                        _tmpBundleName = null;
                    } else {
                        _tmpBundleName = _stmt.getText(_columnIndexOfBundleName);
                    }
                    final int _tmpRentPeriod;
                    if (_columnIndexOfRentPeriod == -1) {
                        _tmpRentPeriod = 0;
                    } else {
                        _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
                    }
                    final String _tmpRentStartDate;
                    if (((_columnIndexOfRentStartDate == -1) || _stmt.isNull(_columnIndexOfRentStartDate))) {
                        _tmpRentStartDate = null;
                    } else {
                        _tmpRentStartDate = _stmt.getText(_columnIndexOfRentStartDate);
                    }
                    final String _tmpRentEndDate;
                    if (((_columnIndexOfRentEndDate == -1) || _stmt.isNull(_columnIndexOfRentEndDate))) {
                        _tmpRentEndDate = null;
                    } else {
                        _tmpRentEndDate = _stmt.getText(_columnIndexOfRentEndDate);
                    }
                    final String _tmpRentEndDateS;
                    if (((_columnIndexOfRentEndDateS == -1) || _stmt.isNull(_columnIndexOfRentEndDateS))) {
                        _tmpRentEndDateS = null;
                    } else {
                        _tmpRentEndDateS = _stmt.getText(_columnIndexOfRentEndDateS);
                    }
                    final String _tmpRentDownloadDate;
                    if (((_columnIndexOfRentDownloadDate == -1) || _stmt.isNull(_columnIndexOfRentDownloadDate))) {
                        _tmpRentDownloadDate = null;
                    } else {
                        _tmpRentDownloadDate = _stmt.getText(_columnIndexOfRentDownloadDate);
                    }
                    final int _tmpRentIsDownload;
                    if (_columnIndexOfRentIsDownload == -1) {
                        _tmpRentIsDownload = 0;
                    } else {
                        _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
                    }
                    final int _tmpMaxStatus;
                    if (_columnIndexOfMaxStatus == -1) {
                        _tmpMaxStatus = 0;
                    } else {
                        _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
                    }
                    final String _tmpMaxLibraryExpireDate;
                    if (((_columnIndexOfMaxLibraryExpireDate == -1) || _stmt.isNull(_columnIndexOfMaxLibraryExpireDate))) {
                        _tmpMaxLibraryExpireDate = null;
                    } else {
                        _tmpMaxLibraryExpireDate = _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
                    }
                    final String _tmpMaxAddDate;
                    if (((_columnIndexOfMaxAddDate == -1) || _stmt.isNull(_columnIndexOfMaxAddDate))) {
                        _tmpMaxAddDate = null;
                    } else {
                        _tmpMaxAddDate = _stmt.getText(_columnIndexOfMaxAddDate);
                    }
                    final String _tmpMaxDeleteDate;
                    if (((_columnIndexOfMaxDeleteDate == -1) || _stmt.isNull(_columnIndexOfMaxDeleteDate))) {
                        _tmpMaxDeleteDate = null;
                    } else {
                        _tmpMaxDeleteDate = _stmt.getText(_columnIndexOfMaxDeleteDate);
                    }
                    final int _tmpMaxHasSummary;
                    if (_columnIndexOfMaxHasSummary == -1) {
                        _tmpMaxHasSummary = 0;
                    } else {
                        _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
                    }
                    final int _tmpIsBuyBack;
                    if (_columnIndexOfIsBuyBack == -1) {
                        _tmpIsBuyBack = 0;
                    } else {
                        _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
                    }
                    final int _tmpByPayBackDay;
                    if (_columnIndexOfByPayBackDay == -1) {
                        _tmpByPayBackDay = 0;
                    } else {
                        _tmpByPayBackDay = (int) (_stmt.getLong(_columnIndexOfByPayBackDay));
                    }
                    final int _tmpIsUserBook;
                    if (_columnIndexOfIsUserBook == -1) {
                        _tmpIsUserBook = 0;
                    } else {
                        _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
                    }
                    // This positional call takes 36 arguments, and their order must match the
                    // PurchaseRecord constructor. Many neighbouring arguments share a type, so a
                    // swapped pair would still compile. The call in the uid lookup uses the same
                    // order, so change both together.
                    final PurchaseRecord _tmpRecord = new PurchaseRecord(_tmpUid, _tmpItemId, _tmpOriginItemId, _tmpEbookId, _tmpTitle, _tmpAuthor, _tmpPublisher, _tmpReadDirection, _tmpRating, _tmpFileSize, _tmpCat1, _tmpCat2, _tmpContentsType, _tmpCover, _tmpPublishTime, _tmpSetItemId, _tmpOrderNo, _tmpSaleType, _tmpPayDate, _tmpBundleCode, _tmpBundleNumber, _tmpBundleName, _tmpRentPeriod, _tmpRentStartDate, _tmpRentEndDate, _tmpRentEndDateS, _tmpRentDownloadDate, _tmpRentIsDownload, _tmpMaxStatus, _tmpMaxLibraryExpireDate, _tmpMaxAddDate, _tmpMaxDeleteDate, _tmpMaxHasSummary, _tmpIsBuyBack, _tmpByPayBackDay, _tmpIsUserBook);
                    // The sort keys are stored next to the record, not inside it, so they never
                    // reach PurchaseRecord.
                    _result.add(new PurchaseSortItem(_tmpRecord, _tmpSortTitle, _tmpSortAuthor, _tmpSortPayDate));
                }
                return _result;
            } finally {
                // The statement is closed on every path, including when a read throws. This
                // happens before the outer catch sees the failure.
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or unchecked, goes through rethrow$, and whatever it returns
            // is thrown. By this point the statement is already closed.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Looks up one purchase by uid and returns null when no row matches. If several rows share the
     * uid, only the first one read is returned. The query has no ORDER BY, so which row that is is
     * not fixed.
     */
    private static PurchaseRecord _lambda$getPurchaseUid$17(String uid, SQLiteConnection _connection) {
        // Only the later column names are kept in locals; the earlier ones are written inline.
        // Both forms refer to the same purchaseRecord columns.
        final String _tmp = "bundleNumber";
        final String _tmp_1 = "rentPeriod";
        final String _tmp_2 = "rentStartDate";
        final String _tmp_3 = "rentEndDate";
        final String _tmp_4 = "rentEndDateS";
        final String _tmp_5 = "rentDownloadDate";
        final String _tmp_6 = "rentIsDownload";
        final String _tmp_7 = "maxStatus";
        final String _tmp_8 = "maxLibraryExpireDate";
        final String _tmp_9 = "maxAddDate";
        final String _tmp_10 = "maxDeleteDate";
        final String _tmp_11 = "maxHasSummary";
        final String _tmp_12 = "isBuyBack";
        final String _tmp_13 = "buyPayBackDay";
        final String _tmp_14 = "isUserBook";
        try {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM purchaseRecord WHERE uid = ?");
            try {
                // Bind positions start at 1, which is the single '?' in the query.
                int _argIndex = 1;
                if (uid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, uid);
                }
                // SELECT * returns every column, so unlike the sort query these indexes are used
                // without a -1 check. That means purchaseRecord must keep all 36 columns listed
                // here.
                final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
                final int _columnIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
                final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
                final int _columnIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
                final int _columnIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
                final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
                final int _columnIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
                final int _columnIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
                final int _columnIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
                final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
                final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
                final int _columnIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
                final int _columnIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
                final int _columnIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
                final int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
                final int _columnIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
                final int _columnIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp);
                final int _columnIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
                final int _columnIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_1);
                final int _columnIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_2);
                final int _columnIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_3);
                final int _columnIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_4);
                final int _columnIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_5);
                final int _columnIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_6);
                final int _columnIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_7);
                final int _columnIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_8);
                final int _columnIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_9);
                final int _columnIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_10);
                final int _columnIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_11);
                final int _columnIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_12);
                final int _columnIndexOfByPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_13);
                final int _columnIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, _tmp_14);
                final PurchaseRecord _result;
                // Only the first row is read. An empty result leads to the null return below.
                if (_stmt.step()) {
                    final String _tmpUid;
                    if (_stmt.isNull(_columnIndexOfUid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _stmt.getText(_columnIndexOfUid);
                    }
                    final String _tmpItemId;
                    if (_stmt.isNull(_columnIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_columnIndexOfItemId);
                    }
                    final String _tmpOriginItemId;
                    if (_stmt.isNull(_columnIndexOfOriginItemId)) {
                        _tmpOriginItemId = null;
                    } else {
                        _tmpOriginItemId = _stmt.getText(_columnIndexOfOriginItemId);
                    }
                    final String _tmpEbookId;
                    if (_stmt.isNull(_columnIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
                    }
                    final String _tmpTitle;
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    }
                    final String _tmpAuthor;
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
                    }
                    final String _tmpPublisher;
                    if (_stmt.isNull(_columnIndexOfPublisher)) {
                        _tmpPublisher = null;
                    } else {
                        _tmpPublisher = _stmt.getText(_columnIndexOfPublisher);
                    }
                    // Int columns get no NULL check here. The value is read with getLong and
                    // narrowed with (int), which keeps only the low 32 bits.
                    final int _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
                    final int _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
                    final String _tmpFileSize;
                    if (_stmt.isNull(_columnIndexOfFileSize)) {
                        _tmpFileSize = null;
                    } else {
                        _tmpFileSize = _stmt.getText(_columnIndexOfFileSize);
                    }
                    final String _tmpCat1;
                    if (_stmt.isNull(_columnIndexOfCat1)) {
                        _tmpCat1 = null;
                    } else {
                        _tmpCat1 = _stmt.getText(_columnIndexOfCat1);
                    }
                    final String _tmpCat2;
                    if (_stmt.isNull(_columnIndexOfCat2)) {
                        _tmpCat2 = null;
                    } else {
                        _tmpCat2 = _stmt.getText(_columnIndexOfCat2);
                    }
                    final String _tmpContentsType;
                    if (_stmt.isNull(_columnIndexOfContentsType)) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.getText(_columnIndexOfContentsType);
                    }
                    final String _tmpCover;
                    if (_stmt.isNull(_columnIndexOfCover)) {
                        _tmpCover = null;
                    } else {
                        _tmpCover = _stmt.getText(_columnIndexOfCover);
                    }
                    final String _tmpPublishTime;
                    if (_stmt.isNull(_columnIndexOfPublishTime)) {
                        _tmpPublishTime = null;
                    } else {
                        _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
                    }
                    final String _tmpSetItemId;
                    if (_stmt.isNull(_columnIndexOfSetItemId)) {
                        _tmpSetItemId = null;
                    } else {
                        _tmpSetItemId = _stmt.getText(_columnIndexOfSetItemId);
                    }
                    final String _tmpOrderNo;
                    if (_stmt.isNull(_columnIndexOfOrderNo)) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _stmt.getText(_columnIndexOfOrderNo);
                    }
                    final int _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
                    final String _tmpPayDate;
                    if (_stmt.isNull(_columnIndexOfPayDate)) {
                        _tmpPayDate = null;
                    } else {
                        _tmpPayDate = _stmt.getText(_columnIndexOfPayDate);
                    }
                    final String _tmpBundleCode;
                    if (_stmt.isNull(_columnIndexOfBundleCode)) {
                        _tmpBundleCode = null;
                    } else {
                        _tmpBundleCode = _stmt.getText(_columnIndexOfBundleCode);
                    }
                    // bundleNumber, rentPeriod and the later int fields use the same unchecked
                    // getLong read as readDirection.
                    final int _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
                    final String _tmpBundleName;
                    if (_stmt.isNull(_columnIndexOfBundleName)) {
                        _tmpBundleName = null;
                    } else {
                        _tmpBundleName = _stmt.getText(_columnIndexOfBundleName);
                    }
                    final int _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
                    final String _tmpRentStartDate;
                    if (_stmt.isNull(_columnIndexOfRentStartDate)) {
                        _tmpRentStartDate = null;
                    } else {
                        _tmpRentStartDate = _stmt.getText(_columnIndexOfRentStartDate);
                    }
                    final String _tmpRentEndDate;
                    if (_stmt.isNull(_columnIndexOfRentEndDate)) {
                        _tmpRentEndDate = null;
                    } else {
                        _tmpRentEndDate = _stmt.getText(_columnIndexOfRentEndDate);
                    }
                    final String _tmpRentEndDateS;
                    if (_stmt.isNull(_columnIndexOfRentEndDateS)) {
                        _tmpRentEndDateS = null;
                    } else {
                        _tmpRentEndDateS = _stmt.getText(_columnIndexOfRentEndDateS);
                    }
                    final String _tmpRentDownloadDate;
                    if (_stmt.isNull(_columnIndexOfRentDownloadDate)) {
                        _tmpRentDownloadDate = null;
                    } else {
                        _tmpRentDownloadDate = _stmt.getText(_columnIndexOfRentDownloadDate);
                    }
                    final int _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
                    final int _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
                    final String _tmpMaxLibraryExpireDate;
                    if (_stmt.isNull(_columnIndexOfMaxLibraryExpireDate)) {
                        _tmpMaxLibraryExpireDate = null;
                    } else {
                        _tmpMaxLibraryExpireDate = _stmt.getText(_columnIndexOfMaxLibraryExpireDate);
                    }
                    final String _tmpMaxAddDate;
                    if (_stmt.isNull(_columnIndexOfMaxAddDate)) {
                        _tmpMaxAddDate = null;
                    } else {
                        _tmpMaxAddDate = _stmt.getText(_columnIndexOfMaxAddDate);
                    }
                    final String _tmpMaxDeleteDate;
                    if (_stmt.isNull(_columnIndexOfMaxDeleteDate)) {
                        _tmpMaxDeleteDate = null;
                    } else {
                        _tmpMaxDeleteDate = _stmt.getText(_columnIndexOfMaxDeleteDate);
                    }
                    final int _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
                    final int _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
                    final int _tmpByPayBackDay = (int) (_stmt.getLong(_columnIndexOfByPayBackDay));
                    final int _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
                    // The argument order here is the same as in the sort query's constructor call.
                    _result = new PurchaseRecord(_tmpUid, _tmpItemId, _tmpOriginItemId, _tmpEbookId, _tmpTitle, _tmpAuthor, _tmpPublisher, _tmpReadDirection, _tmpRating, _tmpFileSize, _tmpCat1, _tmpCat2, _tmpContentsType, _tmpCover, _tmpPublishTime, _tmpSetItemId, _tmpOrderNo, _tmpSaleType, _tmpPayDate, _tmpBundleCode, _tmpBundleNumber, _tmpBundleName, _tmpRentPeriod, _tmpRentStartDate, _tmpRentEndDate, _tmpRentEndDateS, _tmpRentDownloadDate, _tmpRentIsDownload, _tmpMaxStatus, _tmpMaxLibraryExpireDate, _tmpMaxAddDate, _tmpMaxDeleteDate, _tmpMaxHasSummary, _tmpIsBuyBack, _tmpByPayBackDay, _tmpIsUserBook);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the time-tracker row for one ebookId, or null when none exists. Only the first
     * matching row is used, and with no ORDER BY it is not fixed which row that is when several
     * match.
     */
    private static ReadingRecordTimeTracker _lambda$getReadingRecordTimeTracker$88(String ebookId,
                                                                                   SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM ReadingRecord WHERE ebookId = ? and isTimeTracker = 1");
            try {
                // The only bind position is 1, which is the ebookId '?'. isTimeTracker is fixed in
                // the SQL text rather than bound.
                int _argIndex = 1;
                if (ebookId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, ebookId);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfIsTimeTracker = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTimeTracker");
                final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
                final int _columnIndexOfIsMaxItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMaxItem");
                final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
                final int _columnIndexOfReadingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readingType");
                final int _columnIndexOfReadingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readingDate");
                final ReadingRecordTimeTracker _result;
                if (_stmt.step()) {
                    final long _tmpId = _stmt.getLong(_columnIndexOfId);
                    // The WHERE clause keeps only rows where isTimeTracker = 1, so this value is
                    // always 1 here.
                    final int _tmpIsTimeTracker = (int) (_stmt.getLong(_columnIndexOfIsTimeTracker));
                    final String _tmpItemId;
                    if (_stmt.isNull(_columnIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_columnIndexOfItemId);
                    }
                    final int _tmpIsMaxItem = (int) (_stmt.getLong(_columnIndexOfIsMaxItem));
                    final String _tmpEbookId;
                    if (_stmt.isNull(_columnIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
                    }
                    final int _tmpReadingType = (int) (_stmt.getLong(_columnIndexOfReadingType));
                    final String _tmpReadingDate;
                    if (_stmt.isNull(_columnIndexOfReadingDate)) {
                        _tmpReadingDate = null;
                    } else {
                        _tmpReadingDate = _stmt.getText(_columnIndexOfReadingDate);
                    }
                    // The constructor order is id, isTimeTracker, itemId, isMaxItem, ebookId,
                    // readingType, readingDate. The list variant below uses the same order.
                    _result = new ReadingRecordTimeTracker(_tmpId, _tmpIsTimeTracker, _tmpItemId, _tmpIsMaxItem, _tmpEbookId, _tmpReadingType, _tmpReadingDate);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns every time-tracker row across all ebookIds. When no row matches, the result is an
     * empty list, never null.
     */
    private static List<ReadingRecordTimeTracker> _lambda$getReadingRecordTimeTrackerList$89(SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM ReadingRecord WHERE isTimeTracker = 1");
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfIsTimeTracker = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTimeTracker");
                final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
                final int _columnIndexOfIsMaxItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMaxItem");
                final int _columnIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
                final int _columnIndexOfReadingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readingType");
                final int _columnIndexOfReadingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readingDate");
                final List<ReadingRecordTimeTracker> _result = new ArrayList<>();
                while (_stmt.step()) {
                    final long _tmpId = _stmt.getLong(_columnIndexOfId);
                    // This is always 1, because the WHERE clause filters on isTimeTracker = 1.
                    final int _tmpIsTimeTracker = (int) (_stmt.getLong(_columnIndexOfIsTimeTracker));
                    final String _tmpItemId;
                    if (_stmt.isNull(_columnIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_columnIndexOfItemId);
                    }
                    final int _tmpIsMaxItem = (int) (_stmt.getLong(_columnIndexOfIsMaxItem));
                    final String _tmpEbookId;
                    if (_stmt.isNull(_columnIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_columnIndexOfEbookId);
                    }
                    final int _tmpReadingType = (int) (_stmt.getLong(_columnIndexOfReadingType));
                    final String _tmpReadingDate;
                    if (_stmt.isNull(_columnIndexOfReadingDate)) {
                        _tmpReadingDate = null;
                    } else {
                        _tmpReadingDate = _stmt.getText(_columnIndexOfReadingDate);
                    }
                    _result.add(new ReadingRecordTimeTracker(_tmpId, _tmpIsTimeTracker, _tmpItemId, _tmpIsMaxItem, _tmpEbookId, _tmpReadingType, _tmpReadingDate));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reports whether purchaseRecord holds at least one row. EXISTS stops at the first row it
     * finds, so the cost does not grow with the table size.
     */
    private static Boolean _lambda$hasPurchaseRecords$16(SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare("SELECT EXISTS(SELECT 1 FROM purchaseRecord LIMIT 1)");
            try {
                final boolean _result;
                // EXISTS always yields exactly one row holding 0 or 1, so the false branch is only
                // a fallback.
                if (_stmt.step()) {
                    final int _tmp;
                    // The value is read by position 0 because the EXISTS expression has no column
                    // name to look up. Any nonzero value counts as true.
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The whole array goes to the adapter in one d call on the given connection. The null return
     * carries no result.
     */
    private Object _lambda$insertBookSyncRecord$5(BookSyncRecord[] bookSyncRecords,
                                                  SQLiteConnection __connection) {
        this.__insertAdapterOfBookSyncRecord.insert(__connection, bookSyncRecords);
        return null;
    }

    /**
     * Writes a BookInfo as three inserts in this order: book info, then purchases, then the sync
     * record. Each goes through its public insert method rather than through the connection
     * parameter. A null bookInfo throws NullPointerException before anything is written.
     */
    private Unit _lambda$insertBookinfo$12(BookInfo bookInfo, SQLiteConnection it) {
        insertBookinfo(bookInfo.bookInfoRecord);
        insertPurchaseAll(bookInfo.purchaseRecord);
        insertBookSyncRecord(bookInfo.bookSyncRecord);
        return Unit.INSTANCE;
    }

    private Object _lambda$insertBookinfo$4(BookInfoRecord[] bookInfoRecords,
                                            SQLiteConnection __connection) {
        this.__insertAdapterOfBookInfoRecord.insert(__connection, bookInfoRecords);
        return null;
    }

    private Object _lambda$insertBundle$1(BundleRecord[] bundleRecords,
                                          SQLiteConnection __connection) {
        this.__insertAdapterOfBundleRecord.insert(__connection, bundleRecords);
        return null;
    }

    private Object _lambda$insertBundleLock$3(BundleLockRecord[] bundleLockRecords,
                                              SQLiteConnection __connection) {
        this.__insertAdapterOfBundleLockRecord.insert(__connection, bundleLockRecords);
        return null;
    }

    private Object _lambda$insertCategoryRecord$2(CategoryRecord[] categoryRecords,
                                                  SQLiteConnection __connection) {
        this.__insertAdapterOfCategoryRecord.insert(__connection, categoryRecords);
        return null;
    }

    private Object _lambda$insertDownComplete$7(DownCompleteRecord[] downCompleteRecords,
                                                SQLiteConnection connection) {
        this.__insertAdapterOfDownCompleteRecord.insert(connection, downCompleteRecords);
        return null;
    }

    /**
     * The array may hold several purchases, and all of them go to the adapter in a single d call.
     */
    private Object _lambda$insertPurchaseAll$0(PurchaseRecord[] purchaseRecords,
                                               SQLiteConnection __connection) {
        this.__insertAdapterOfPurchaseRecord.insert(__connection, purchaseRecords);
        return null;
    }

    /**
     * ReadingRecordTimeTracker arrays go to the ReadingRecord adapter. Both time-tracker reads
     * load these rows back from the ReadingRecord table.
     */
    private Object _lambda$insertReadingRecord$6(ReadingRecordTimeTracker[] readingRecords,
                                                 SQLiteConnection connection) {
        this.__insertAdapterOfReadingRecord.insert(connection, readingRecords);
        return null;
    }

/*
 * Room-style DAO implementation. Each private method runs a single statement on the connection it
 * is handed and closes that statement in a finally block, so the statement is released even when
 * binding or stepping throws. Any throwable is passed to rethrow$ and whatever that returns is
 * thrown, so no method here swallows an error.
 */

    /**
     * EXISTS always yields exactly one row holding 0 or 1, so the result is true only if at least
     * one BookInfoRecord has this ebookId. A null ebookId is bound as SQL NULL, and "ebookId =
     * NULL" is never true, so null always gives false.
     */
    private static Boolean _lambda$isBookInfoRecordEbookId$54(String ebookId, SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT EXISTS (SELECT ebookId FROM BookInfoRecord WHERE ebookId = ?)";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Bind indexes start at 1, not 0.
                int _argIndex = 1;
                if (ebookId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, ebookId);
                }
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    // The aggregate query always returns a row, so this false branch only covers a
                    // statement that yields nothing.
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * "COUNT(*) == 0" reads 1 for an empty CategoryRecord table. This method therefore returns
     * true when the table is empty and false when it has any row.
     */
    private static Boolean _lambda$isCategoryTableEmpty$47(SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT COUNT(*) == 0 FROM CategoryRecord";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * True when at least one purchased book, excluding user books (isUserBook = 0), has a rent end
     * earlier than the argument. Because the argument is bound as text, the comparison is textual:
     * "10" sorts before "9". It only orders dates correctly when every stored rentEndDate and the
     * argument share one fixed-width, year-first format. A null argument makes "rentEndDate <
     * NULL" unknown for every row, so the count is 0 and the result is false.
     */
    private static Boolean _lambda$isPurchaseRentEndCheck$35(String rentEndDate, SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT COUNT(*) > 0 FROM purchaseRecord WHERE isUserBook = 0 AND rentEndDate is not null AND rentEndDate < ? limit 1";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (rentEndDate == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, rentEndDate);
                }
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Returns the full rows that the rent-end check above counts, under the same filter and the
     * same textual comparison. When nothing matches, or the argument is null, the list is empty
     * rather than null.
     */
    private static List _lambda$isPurchaseRentEndList$36(String rentEnd, SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT * FROM purchaseRecord WHERE isUserBook = 0 AND rentEndDate is not null AND rentEndDate < ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (rentEnd == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, rentEnd);
                }
                // Every column index is resolved once by name before the loop, not once per row.
                final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
                final int _cursorIndexOfOriginItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originItemId");
                final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
                final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _cursorIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
                final int _cursorIndexOfPublisher = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisher");
                final int _cursorIndexOfReadDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readDirection");
                final int _cursorIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _cursorIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
                final int _cursorIndexOfCat1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat1");
                final int _cursorIndexOfCat2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cat2");
                final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
                final int _cursorIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
                final int _cursorIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
                final int _cursorIndexOfSetItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setItemId");
                final int _cursorIndexOfOrderNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNo");
                final int _cursorIndexOfSaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleType");
                final int _cursorIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
                final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
                final int _cursorIndexOfBundleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleNumber");
                final int _cursorIndexOfBundleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleName");
                final int _cursorIndexOfRentPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentPeriod");
                final int _cursorIndexOfRentStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentStartDate");
                final int _cursorIndexOfRentEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDate");
                final int _cursorIndexOfRentEndDateS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentEndDateS");
                final int _cursorIndexOfRentDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentDownloadDate");
                final int _cursorIndexOfRentIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rentIsDownload");
                final int _cursorIndexOfMaxStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxStatus");
                final int _cursorIndexOfMaxLibraryExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxLibraryExpireDate");
                final int _cursorIndexOfMaxAddDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxAddDate");
                final int _cursorIndexOfMaxDeleteDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDeleteDate");
                final int _cursorIndexOfMaxHasSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHasSummary");
                final int _cursorIndexOfIsBuyBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBuyBack");
                final int _cursorIndexOfBuyPayBackDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buyPayBackDay");
                final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
                // Rows are added in the order the statement returns them. The query has no ORDER
                // BY, so callers must not rely on any particular order.
                final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>();
                while (_stmt.step()) {
                    final PurchaseRecord _item;
                    final String _tmpUid;
                    // Text columns are checked for NULL and kept as Java null.
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _stmt.getText(_cursorIndexOfUid);
                    }
                    final String _tmpItemId;
                    if (_stmt.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
                    }
                    final String _tmpOriginItemId;
                    if (_stmt.isNull(_cursorIndexOfOriginItemId)) {
                        _tmpOriginItemId = null;
                    } else {
                        _tmpOriginItemId = _stmt.getText(_cursorIndexOfOriginItemId);
                    }
                    final String _tmpEbookId;
                    if (_stmt.isNull(_cursorIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
                    }
                    final String _tmpTitle;
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                    }
                    final String _tmpAuthor;
                    if (_stmt.isNull(_cursorIndexOfAuthor)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
                    }
                    final String _tmpPublisher;
                    if (_stmt.isNull(_cursorIndexOfPublisher)) {
                        _tmpPublisher = null;
                    } else {
                        _tmpPublisher = _stmt.getText(_cursorIndexOfPublisher);
                    }
                    final int _tmpReadDirection;
                    // Integer columns are read without a NULL check, so a NULL stored there comes
                    // back as 0 rather than null. The (int) cast keeps only the low 32 bits: a
                    // stored 4294967297 becomes 1.
                    _tmpReadDirection = (int) (_stmt.getLong(_cursorIndexOfReadDirection));
                    final int _tmpRating;
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfRating));
                    final String _tmpFileSize;
                    if (_stmt.isNull(_cursorIndexOfFileSize)) {
                        _tmpFileSize = null;
                    } else {
                        _tmpFileSize = _stmt.getText(_cursorIndexOfFileSize);
                    }
                    final String _tmpCat1;
                    if (_stmt.isNull(_cursorIndexOfCat1)) {
                        _tmpCat1 = null;
                    } else {
                        _tmpCat1 = _stmt.getText(_cursorIndexOfCat1);
                    }
                    final String _tmpCat2;
                    if (_stmt.isNull(_cursorIndexOfCat2)) {
                        _tmpCat2 = null;
                    } else {
                        _tmpCat2 = _stmt.getText(_cursorIndexOfCat2);
                    }
                    final String _tmpContentsType;
                    if (_stmt.isNull(_cursorIndexOfContentsType)) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
                    }
                    final String _tmpCover;
                    if (_stmt.isNull(_cursorIndexOfCover)) {
                        _tmpCover = null;
                    } else {
                        _tmpCover = _stmt.getText(_cursorIndexOfCover);
                    }
                    final String _tmpPublishTime;
                    if (_stmt.isNull(_cursorIndexOfPublishTime)) {
                        _tmpPublishTime = null;
                    } else {
                        _tmpPublishTime = _stmt.getText(_cursorIndexOfPublishTime);
                    }
                    final String _tmpSetItemId;
                    if (_stmt.isNull(_cursorIndexOfSetItemId)) {
                        _tmpSetItemId = null;
                    } else {
                        _tmpSetItemId = _stmt.getText(_cursorIndexOfSetItemId);
                    }
                    final String _tmpOrderNo;
                    if (_stmt.isNull(_cursorIndexOfOrderNo)) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
                    }
                    final int _tmpSaleType;
                    _tmpSaleType = (int) (_stmt.getLong(_cursorIndexOfSaleType));
                    final String _tmpPayDate;
                    if (_stmt.isNull(_cursorIndexOfPayDate)) {
                        _tmpPayDate = null;
                    } else {
                        _tmpPayDate = _stmt.getText(_cursorIndexOfPayDate);
                    }
                    final String _tmpBundleCode;
                    if (_stmt.isNull(_cursorIndexOfBundleCode)) {
                        _tmpBundleCode = null;
                    } else {
                        _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
                    }
                    final int _tmpBundleNumber;
                    _tmpBundleNumber = (int) (_stmt.getLong(_cursorIndexOfBundleNumber));
                    final String _tmpBundleName;
                    if (_stmt.isNull(_cursorIndexOfBundleName)) {
                        _tmpBundleName = null;
                    } else {
                        _tmpBundleName = _stmt.getText(_cursorIndexOfBundleName);
                    }
                    final int _tmpRentPeriod;
                    _tmpRentPeriod = (int) (_stmt.getLong(_cursorIndexOfRentPeriod));
                    final String _tmpRentStartDate;
                    if (_stmt.isNull(_cursorIndexOfRentStartDate)) {
                        _tmpRentStartDate = null;
                    } else {
                        _tmpRentStartDate = _stmt.getText(_cursorIndexOfRentStartDate);
                    }
                    final String _tmpRentEndDate;
                    if (_stmt.isNull(_cursorIndexOfRentEndDate)) {
                        _tmpRentEndDate = null;
                    } else {
                        _tmpRentEndDate = _stmt.getText(_cursorIndexOfRentEndDate);
                    }
                    final String _tmpRentEndDateS;
                    if (_stmt.isNull(_cursorIndexOfRentEndDateS)) {
                        _tmpRentEndDateS = null;
                    } else {
                        _tmpRentEndDateS = _stmt.getText(_cursorIndexOfRentEndDateS);
                    }
                    final String _tmpRentDownloadDate;
                    if (_stmt.isNull(_cursorIndexOfRentDownloadDate)) {
                        _tmpRentDownloadDate = null;
                    } else {
                        _tmpRentDownloadDate = _stmt.getText(_cursorIndexOfRentDownloadDate);
                    }
                    final int _tmpRentIsDownload;
                    _tmpRentIsDownload = (int) (_stmt.getLong(_cursorIndexOfRentIsDownload));
                    final int _tmpMaxStatus;
                    _tmpMaxStatus = (int) (_stmt.getLong(_cursorIndexOfMaxStatus));
                    final String _tmpMaxLibraryExpireDate;
                    if (_stmt.isNull(_cursorIndexOfMaxLibraryExpireDate)) {
                        _tmpMaxLibraryExpireDate = null;
                    } else {
                        _tmpMaxLibraryExpireDate = _stmt.getText(_cursorIndexOfMaxLibraryExpireDate);
                    }
                    final String _tmpMaxAddDate;
                    if (_stmt.isNull(_cursorIndexOfMaxAddDate)) {
                        _tmpMaxAddDate = null;
                    } else {
                        _tmpMaxAddDate = _stmt.getText(_cursorIndexOfMaxAddDate);
                    }
                    final String _tmpMaxDeleteDate;
                    if (_stmt.isNull(_cursorIndexOfMaxDeleteDate)) {
                        _tmpMaxDeleteDate = null;
                    } else {
                        _tmpMaxDeleteDate = _stmt.getText(_cursorIndexOfMaxDeleteDate);
                    }
                    final int _tmpMaxHasSummary;
                    _tmpMaxHasSummary = (int) (_stmt.getLong(_cursorIndexOfMaxHasSummary));
                    final int _tmpIsBuyBack;
                    _tmpIsBuyBack = (int) (_stmt.getLong(_cursorIndexOfIsBuyBack));
                    final int _tmpBuyPayBackDay;
                    _tmpBuyPayBackDay = (int) (_stmt.getLong(_cursorIndexOfBuyPayBackDay));
                    final int _tmpIsUserBook;
                    _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
                    // The arguments must follow the PurchaseRecord constructor's parameter order
                    // exactly. Adding a column therefore needs a new index lookup above, a new
                    // read in the loop, and an argument placed here.
                    _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDate,_tmpBundleCode,_tmpBundleNumber,_tmpBundleName,_tmpRentPeriod,_tmpRentStartDate,_tmpRentEndDate,_tmpRentEndDateS,_tmpRentDownloadDate,_tmpRentIsDownload,_tmpMaxStatus,_tmpMaxLibraryExpireDate,_tmpMaxAddDate,_tmpMaxDeleteDate,_tmpMaxHasSummary,_tmpIsBuyBack,_tmpBuyPayBackDay,_tmpIsUserBook);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Only rows with isUserBook = 0 are counted. The result is true when there are no purchased
     * books, even if user books exist, and also when the table is empty.
     */
    private static Boolean _lambda$isPurchaseTableEmpty$34(SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT COUNT(*) == 0 FROM purchaseRecord WHERE isUserBook = 0";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Requires a BookInfoRecord and a PurchaseRecord sharing a uid, with the purchase flagged
     * isUserBook = 1. The match is a substring LIKE, so "%" or "_" inside the path act as
     * wildcards. SQLite's default LIKE also ignores ASCII case. An empty path becomes '%%' and
     * matches any user book whose savePath is not NULL. A null path turns the whole pattern into
     * NULL, which matches nothing, so the result is false.
     */
    private static Boolean _lambda$isUserBookImportedBySavePath$55(String path,
                                                 SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT EXISTS (SELECT 1 FROM BookInfoRecord b INNER JOIN PurchaseRecord p ON b.uid = p.uid WHERE p.isUserBook = 1 AND b.savePath LIKE '%' || ? || '%')";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (path == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, path);
                }
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Same join as the save-path check, but the title must be equal rather than contained. The
     * title is taken from PurchaseRecord, not BookInfoRecord. A null title never matches, so the
     * result is false.
     */
    private static Boolean _lambda$isUserBookImportedByTitle$56(String title,
                                                 SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT EXISTS (SELECT 1 FROM BookInfoRecord b INNER JOIN PurchaseRecord p ON b.uid = p.uid WHERE p.isUserBook = 1 AND p.title = ?)";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (title == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, title);
                }
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Not static because it calls the instance relationship fetchers. The WHERE clause tests
     * BookSyncRecord.startPath. Books with no sync row get NULL there, which fails "!= ''", so
     * despite the LEFT JOIN those books are excluded, as are books with an empty or NULL
     * startPath. Books whose completeReadingDate is set to a non-empty value are also left out.
     * Results are ordered by lastReadDate, most recent first, comparing it as stored.
     */
    private List _lambda$selectBookInfoReadingSort$83(
            final SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookSyncRecord.startPath != '' AND (BookSyncRecord.completeReadingDate = '' or BookSyncRecord.completeReadingDate IS NULL)ORDER BY BookSyncRecord.lastReadDate DESC";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
                final int _cursorIndexOfEbookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ebookId");
                final int _cursorIndexOfContentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentsType");
                final int _cursorIndexOfBundleCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleCode");
                final int _cursorIndexOfIsUserBook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserBook");
                final int _cursorIndexOfLockPW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lockPW");
                final int _cursorIndexOfSavePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savePath");
                final int _cursorIndexOfBookshelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookshelfId");
                final int _cursorIndexOfDownloadDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadDate");
                final int _cursorIndexOfOpfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opfPath");
                final int _cursorIndexOfNcxPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ncxPath");
                final int _cursorIndexOfEpubPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epubPath");
                final int _cursorIndexOfDeprecationState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deprecationState");
                // bundleGroupCount is the alias given to bundleNumber in the query. The name
                // looked up here must match that alias exactly.
                final int _cursorIndexOfBundleGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bundleGroupCount");
                // Keys are collected first with null values, and the fetchers then fill in the
                // values. Because the maps deduplicate keys, many rows sharing a uid or ebookId
                // cost only one lookup per key.
                final ArrayMap<String, PurchaseRecord> _collectionpurchaseRecord = new ArrayMap<>();
                final ArrayMap<String, BookSyncRecord> _collectionbookSyncRecord = new ArrayMap<>();
                // First pass collects the relation keys; the statement is then reset and read again.
                while (_stmt.step()) {
                    final String _tmpKey;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getText(_cursorIndexOfUid);
                    }
                    // Rows with a null uid or ebookId add no key, and on the second pass they get
                    // a null purchase or sync record.
                    if (_tmpKey != null) {
                        _collectionpurchaseRecord.put(_tmpKey, null);
                    }
                    final String _tmpKey_1;
                    if (_stmt.isNull(_cursorIndexOfEbookId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _stmt.getText(_cursorIndexOfEbookId);
                    }
                    if (_tmpKey_1 != null) {
                        _collectionbookSyncRecord.put(_tmpKey_1, null);
                    }
                }
                // After the first pass, step() has already returned false, so without this reset
                // the second loop would read no rows at all.
                _stmt.reset();
                __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
                __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
                final List<BookInfo> _result = new ArrayList<BookInfo>();
                while (_stmt.step()) {
                    final BookInfo _item;
                    final BookInfoRecord _tmpBookInfo;
                    final String _tmpUid;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _stmt.getText(_cursorIndexOfUid);
                    }
                    final String _tmpItemId;
                    if (_stmt.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
                    }
                    final String _tmpEbookId;
                    if (_stmt.isNull(_cursorIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
                    }
                    final String _tmpContentsType;
                    if (_stmt.isNull(_cursorIndexOfContentsType)) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
                    }
                    final String _tmpBundleCode;
                    if (_stmt.isNull(_cursorIndexOfBundleCode)) {
                        _tmpBundleCode = null;
                    } else {
                        _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
                    }
                    final int _tmpIsUserBook;
                    _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
                    final String _tmpLockPW;
                    if (_stmt.isNull(_cursorIndexOfLockPW)) {
                        _tmpLockPW = null;
                    } else {
                        _tmpLockPW = _stmt.getText(_cursorIndexOfLockPW);
                    }
                    final String _tmpSavePath;
                    if (_stmt.isNull(_cursorIndexOfSavePath)) {
                        _tmpSavePath = null;
                    } else {
                        _tmpSavePath = _stmt.getText(_cursorIndexOfSavePath);
                    }
                    final String _tmpBookshelfId;
                    if (_stmt.isNull(_cursorIndexOfBookshelfId)) {
                        _tmpBookshelfId = null;
                    } else {
                        _tmpBookshelfId = _stmt.getText(_cursorIndexOfBookshelfId);
                    }
                    final String _tmpDownloadDate;
                    if (_stmt.isNull(_cursorIndexOfDownloadDate)) {
                        _tmpDownloadDate = null;
                    } else {
                        _tmpDownloadDate = _stmt.getText(_cursorIndexOfDownloadDate);
                    }
                    final String _tmpOpfPath;
                    if (_stmt.isNull(_cursorIndexOfOpfPath)) {
                        _tmpOpfPath = null;
                    } else {
                        _tmpOpfPath = _stmt.getText(_cursorIndexOfOpfPath);
                    }
                    final String _tmpNcxPath;
                    if (_stmt.isNull(_cursorIndexOfNcxPath)) {
                        _tmpNcxPath = null;
                    } else {
                        _tmpNcxPath = _stmt.getText(_cursorIndexOfNcxPath);
                    }
                    final String _tmpEpubPath;
                    if (_stmt.isNull(_cursorIndexOfEpubPath)) {
                        _tmpEpubPath = null;
                    } else {
                        _tmpEpubPath = _stmt.getText(_cursorIndexOfEpubPath);
                    }
                    final int _tmpDeprecationState;
                    _tmpDeprecationState = (int) (_stmt.getLong(_cursorIndexOfDeprecationState));
                    // The arguments must follow the BookInfoRecord constructor's parameter order.
                    _tmpBookInfo = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
                    final PurchaseRecord _tmpPurchase;
                    final String _tmpKey;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getText(_cursorIndexOfUid);
                    }
                    // A key the fetcher could not resolve stays mapped to null, so the purchase
                    // can be null even when the uid is present.
                    _tmpPurchase = _tmpKey != null ? _collectionpurchaseRecord.get(_tmpKey) : null;
                    final BookSyncRecord _tmpSync;
                    final String _tmpKey_1;
                    if (_stmt.isNull(_cursorIndexOfEbookId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _stmt.getText(_cursorIndexOfEbookId);
                    }
                    _tmpSync = _tmpKey_1 != null ? _collectionbookSyncRecord.get(_tmpKey_1) : null;
                    // The bundle count is read as an int with no NULL check, so NULL becomes 0.
                    _item = new BookInfo(_tmpBookInfo,_tmpPurchase,_tmpSync,(int) (_stmt.getLong(_cursorIndexOfBundleGroupCount)));
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Moves every BookInfoRecord onto the given shelf except those already on it. A record whose
     * bookshelfId is NULL is not moved, because "NULL != ?" is never true. A null argument matches
     * no row, so nothing is updated.
     */
    private static Object _lambda$updateAllCommonBookshelf$100(String bookshelfId,
                                                 SQLiteConnection _connection) {
        try {
            final String _sql = "UPDATE BookInfoRecord SET bookshelfId = ? WHERE bookshelfId != ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (bookshelfId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bookshelfId);
                }
                // The same value fills both placeholders: it is the new shelf and also the shelf
                // to skip.
                _argIndex = 2;
                if (bookshelfId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bookshelfId);
                }
                // One step runs the UPDATE. There are no rows to read, so the method returns null.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Every row carrying this itemId is updated, not just one. A null itemId matches no row.
     */
    private static Object _lambda$updateBookInfoBookshelf$101(String bookshelfId,
                                                String itemId, SQLiteConnection _connection) {
        try {
            final String _sql = "UPDATE BookInfoRecord SET bookshelfId = ? WHERE itemId = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (bookshelfId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bookshelfId);
                }
                _argIndex = 2;
                if (itemId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, itemId);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private Object _lambda$updateBookInfoRecord$11(
            final BookInfoRecord bookInfoRecords, final SQLiteConnection _connection) {
        // The update adapter matches the record by its primary key and writes its fields. If no
        // row has that key, nothing is written and nothing is inserted.
        __updateAdapterOfBookInfoRecord.handle(_connection, bookInfoRecords);
        return null;
    }

    private static Object _lambda$updateBookInfoUserDefaultBookshelf$102(
            final SQLiteConnection _connection) {
        try {
            // Every user book is moved onto this fixed shelf id, overwriting whatever shelf it was
            // on before. Purchased books are left untouched.
            final String _sql = "UPDATE BookInfoRecord SET bookshelfId = 'genie_shelf' WHERE isUserBook = 1";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private Object _lambda$updateBundleLock$10(
            final BundleLockRecord[] bundleLocks, final SQLiteConnection _connection) {
        // Each lock in the array is updated by its key in turn. An empty array writes nothing.
        __updateAdapterOfBundleLockRecord.handleMultiple(_connection, bundleLocks);
        return null;
    }

    private Object _lambda$updateBundleRecord$9(
            final BundleRecord bundleRecords, final SQLiteConnection _connection) {
        __updateAdapterOfBundleRecord.handle(_connection, bundleRecords);
        return null;
    }

    private Object _lambda$updatePurchase$8(
            final PurchaseRecord purchaseRecords, final SQLiteConnection _connection) {
        __updateAdapterOfPurchaseRecord.handle(_connection, purchaseRecords);
        return null;
    }

    private Object _lambda$upsertBookSyncRecord$15(
            final BookSyncRecord bookSyncRecords, final SQLiteConnection _connection) {
        // The upsert inserts the sync record when its key is absent and updates the existing row
        // otherwise.
        __upsertAdapterOfBookSyncRecord.upsert(_connection, bookSyncRecords);
        return null;
    }

/*
 * Room DAO implementation. Almost every method hands one prepared callable to
 * DbRunner.performBlocking and casts the Object it returns to the declared type. The three Cursor
 * methods are the exception: they query __db directly. Callable classes are shared across methods,
 * and the trailing int picks which statement runs, so the same class with another number runs a
 * different statement.
 */

  /**
   * The first flag passed to the runner is true in every read method and false in every write
   * method here. Keep that pairing when adding a method.
   */
  public int countPurchaseAll() {
    final int _result;
    // The result is unboxed from Integer to int. If the callable ever returned null, this line
    // would throw NullPointerException rather than return 0.
    _result = (Integer) DBUtil.performBlocking(
        __db, true, false, new ArgCallable(20));
    return _result;
  }

  public int countPurchaseBundleCode(final String code) {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(__db, true, false, new KeyedCallable(code, 27));
    return _result;
  }

  public int countPurchaseBundleCodeMaxRemoveDuplicate(final String code) {
    final int _result;
    // Same callable class as countPurchaseBundleCodeNonMaxRemoveDuplicate, with a different
    // selector (0 here, 7 there). Only the selector tells the two counts apart.
    _result = (Integer) DBUtil.performBlocking(__db, true, false, new BundleCodeCallable(code, 0));
    return _result;
  }

  public int countPurchaseBundleCodeNonMaxRemoveDuplicate(final String code) {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(__db, true, false, new BundleCodeCallable(code, 7));
    return _result;
  }

  @Override
  public int countPurchaseBundleCodeRemoveDuplicate(final String code) {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(__db, true, false, new KeyedCallable(code, 2));
    return _result;
  }

  public int countPurchaseMaxRemoveDuplicate() {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(
        __db, true, false, new ValueMapper(2));
    return _result;
  }

  public int countPurchaseNonMaxRemoveDuplicate() {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(
        __db, true, false, new ValueMapper(1));
    return _result;
  }

  public int deduplicatedBookLinkedCount(final String bookshelfId,
      final boolean mainPartWoChildYn) {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(__db, true, false, 
        new DeduplicatedBookLinkedCallable(bookshelfId, 0, mainPartWoChildYn));
    return _result;
  }

  /**
   * Deletes using both the BookInfo and its purchase item in one runner call.
   */
  public void deleteBookInfo(final BookInfo bookInfo,
      final BookInfoPurchaseItem purchaseItem) {
    // `this` is passed so the callable can reach this DAO's own members while it runs.
    DBUtil.performBlocking(__db, false, true, 
        new BookInfoDeleteCallable(this, bookInfo, purchaseItem, 1));
  }

  @Override
  public void deleteBookInfoRecord(final String ebookId) {
    DBUtil.performBlocking(__db, false, true, new KeyedCallable(ebookId, 14));
  }

  @Override
  public void deleteBookSyncRecord(final String code) {
    DBUtil.performBlocking(__db, false, true, new BundleCodeCallable(code, 2));
  }

  public void deleteBundleAll() {
    DBUtil.performBlocking(__db, false, true, 
        new ValueMapper(4));
  }

  @Override
  public void deleteBundleLockRecord(final String code) {
    DBUtil.performBlocking(__db, false, true, new KeyedCallable(code, 22));
  }

  public void deleteBundleLockRecordAll() {
    DBUtil.performBlocking(__db, false, true, 
        new ArgCallable(14));
  }

  public void deleteCategoryAll() {
    DBUtil.performBlocking(__db, false, true, 
        new ArgCallable(19));
  }

  @Override
  public void deleteDownComplete() {
    DBUtil.performBlocking(__db, false, true, 
        new ArgCallable(27));
  }

  @Override
  public void deleteELibServerId(final String elibServerId) {
    DBUtil.performBlocking(__db, false, true, 
        new BookInfoKeyCallable(this, elibServerId, 10));
  }

  @Override
  public void deleteELibServerIdBookInfoRecord(final String elibServerId) {
    DBUtil.performBlocking(__db, false, true, new KeyedCallable(elibServerId, 21));
  }

  @Override
  public void deleteELibServerIdBookSyncRecord(final String elibServerId) {
    DBUtil.performBlocking(__db, false, true, new KeyedCallable(elibServerId, 15));
  }

  @Override
  public void deleteELibServerIdPurchaseRecord(final String elibServerId) {
    DBUtil.performBlocking(__db, false, true, new BundleCodeCallable(elibServerId, 8));
  }

  @Override
  public void deletePurchase(final String itemId) {
    DBUtil.performBlocking(__db, false, true, new KeyedCallable(itemId, 23));
  }

  public void deletePurchaseAllAladin() {
    DBUtil.performBlocking(__db, false, true, 
        new ValueMapper(5));
  }

  public void deleteReadingRecordAll() {
    DBUtil.performBlocking(__db, false, true, 
        new ArgCallable(25));
  }

  @Override
  public void deleteReadingRecordTimeTracker() {
    DBUtil.performBlocking(__db, false, true, 
        new ArgCallable(28));
  }

  @Override
  public BookInfo getBookInfo(final String ebookId) {
    final BookInfo _result;
    // BookInfo reads pass true as the second flag, while most reads of other records pass false.
    // Keep that when adding another BookInfo query.
    _result = (BookInfo) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, ebookId, 0));
    return _result;
  }

  public List<BookInfo> getBookInfoAll() {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoListCallable(this, 0));
    return _result;
  }

  public List<BookInfo> getBookInfoAllBookshelfId(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 2));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibAuthor(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 14));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibLastRead(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 4));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibOrder(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 11));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibRentEnd(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 5));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibTitle(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 7));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoBundleAll(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 9));
    return _result;
  }

  /**
   * Both strings go to one callable. Selector 0 is this method and selector 1 is
   * getBookInfoELibServerId, so the pair order is fixed per selector.
   */
  public List<BookInfo> getBookInfoBundleAllNotBookshelfCheck(final String bookshelfId,
      final String categoryEbookId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoFilteredCallable(this, bookshelfId, categoryEbookId, 0));
    return _result;
  }

  @Override
  public String getBookInfoBundleBookshelfId(final String ebookId) {
    final String _result;
    _result = (String) DBUtil.performBlocking(__db, true, true, new KeyedCallable(ebookId, 6));
    return _result;
  }

  @Override
  public int getBookInfoBundleCount(final String ebookId) {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(__db, true, false, new KeyedCallable(ebookId, 10));
    return _result;
  }

  public List<BookInfo> getBookInfoDeprecationCheckList() {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoListCallable(this, 3));
    return _result;
  }

  @Override
  public BookInfo getBookInfoDeprecationCheckListOne(final String userId) {
    final BookInfo _result;
    _result = (BookInfo) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, userId, 8));
    return _result;
  }

  public List<BookInfoContentOrBundle> getBookInfoDifferentContentOrBundle() {
    final List<BookInfoContentOrBundle> _result;
    _result = (List<BookInfoContentOrBundle>) DBUtil.performBlocking(__db, true, false, 
        new ValueMapper(6));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoELibServerId(final String elibServerId,
      final String ebookIdParent) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoFilteredCallable(this, elibServerId, ebookIdParent, 1));
    return _result;
  }

  public BookInfo getBookInfoEbookId(final String ebookId) {
    final BookInfo _result;
    _result = (BookInfo) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, ebookId, 1));
    return _result;
  }

  @Override
  public BookInfo getBookInfoItemId(final String itemId) {
    final BookInfo _result;
    _result = (BookInfo) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, itemId, 13));
    return _result;
  }

  /**
   * lastDownYn is an int, not a boolean, and is passed through unchanged.
   */
  @Override
  public BookInfo getBookInfoItemIdLastDown(final String ebookId, final int lastDownYn) {
    final BookInfo _result;
    _result = (BookInfo) DBUtil.performBlocking(__db, true, true, 
        new EraserModeCallback(this, ebookId, lastDownYn, 1));
    return _result;
  }

  public List<BookInfoPurchaseItem> getBookInfoNotPurchase() {
    final List<BookInfoPurchaseItem> _result;
    _result = (List<BookInfoPurchaseItem>) DBUtil.performBlocking(__db, true, false, 
        new BookInfoListCallable(this, 1));
    return _result;
  }

  public List<BookInfo> getBookInfoPurchaseBookshelfId(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 3));
    return _result;
  }

  /**
   * The filter is turned into a raw Room query first. Its SQL text and the query object are then
   * both given to the callable, which needs the pair.
   */
  public List<BookInfo> getBookInfoQuery(final SupportSQLiteQuery queryFilter) {
    final List<BookInfo> _result;
    final RoomRawQuery _internalQueryResult = RoomSQLiteQuery.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoQueryCallable(this, _sql, _internalQueryResult, 1));
    return _result;
  }

  /**
   * Same preparation as getBookInfoQuery but with QueryCountCallable. Selector 1 belongs to
   * BookInfo here and selector 0 to purchases in getPurchaseQueryCount, so keep the numbers
   * matched to their list queries.
   */
  public int getBookInfoQueryCount(final SupportSQLiteQuery queryFilter) {
    final int _result;
    final RoomRawQuery _internalQueryResult = RoomSQLiteQuery.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    _result = (Integer) DBUtil.performBlocking(__db, true, false, 
        new QueryCountCallable(_sql, _internalQueryResult, 1));
    return _result;
  }

  public BookInfo getBookInfoReadingOne() {
    final BookInfo _result;
    _result = (BookInfo) DBUtil.performBlocking(__db, true, true, 
        new BookInfoListCallable(this, 2));
    return _result;
  }

  public List<BookInfoRecord> getBookInfoRecordBookshelfId(final String bookshelfId) {
    final List<BookInfoRecord> _result;
    _result = (List<BookInfoRecord>) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(bookshelfId, 11));
    return _result;
  }

  public int getBookInfoRecordBookshelfIdCount(final String bookshelfId) {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(__db, true, false, new KeyedCallable(bookshelfId, 3));
    return _result;
  }

  public int getBookInfoRecordCount(final String ebookId) {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(__db, true, false, new KeyedCallable(ebookId, 29));
    return _result;
  }

  public BookInfoRecord getBookInfoRecordEbookId(final String ebookId) {
    final BookInfoRecord _result;
    _result = (BookInfoRecord) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(ebookId, 12));
    return _result;
  }

  @Override
  public int getBookInfoRecordEbookIdCount(final String ebookId) {
    final int _result;
    _result = (Integer) DBUtil.performBlocking(__db, true, false, new KeyedCallable(ebookId, 1));
    return _result;
  }

  public BookInfoRecord getBookInfoRecordItemid(final String itemid) {
    final BookInfoRecord _result;
    _result = (BookInfoRecord) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(itemid, 18));
    return _result;
  }

  public List<BookInfo> getBookInfoUserBookshelfId(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 12));
    return _result;
  }

  @Override
  public BookSyncRecord getBookSyncRecord(final String code) {
    final BookSyncRecord _result;
    _result = (BookSyncRecord) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(code, 19));
    return _result;
  }

  public List<BookSyncRecord> getBookSyncRecordNotCompleteRead() {
    final List<BookSyncRecord> _result;
    _result = (List<BookSyncRecord>) DBUtil.performBlocking(__db, true, false, 
        new ArgCallable(24));
    return _result;
  }

  /**
   * Returns a live Cursor straight from __db.query without going through DbRunner. The caller owns
   * it and must close it.
   */
  public Cursor getBundleAll() {
    // Rows come newest lastOrderDate first.
    final String _sql = "SELECT * FROM BundleRecord ORDER BY lastOrderDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  public Cursor getBundleAndLock(final String code) {
    // A LEFT JOIN keeps bundles that have no lock row. For those rows the pw column is NULL, so
    // readers of pw must allow null.
    final String _sql = "SELECT BundleRecord.*, BundleLockRecord.pw FROM BundleRecord LEFT JOIN BundleLockRecord ON BundleRecord.code = BundleLockRecord.code WHERE BundleRecord.code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null code is bound as SQL NULL. Since "= NULL" never matches in SQLite, a null code yields
    // an empty cursor and no error.
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  /**
   * Same join as getBundleAndLock without the code filter, so every bundle appears once per
   * matching lock row. The caller closes the cursor.
   */
  public Cursor getBundleAndLockAll() {
    final String _sql = "SELECT BundleRecord.*, BundleLockRecord.pw FROM BundleRecord LEFT JOIN BundleLockRecord ON BundleRecord.code = BundleLockRecord.code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public BundleLockRecord getBundleLockRecord(final String code) {
    final BundleLockRecord _result;
    _result = (BundleLockRecord) DBUtil.performBlocking(__db, true, false, new KeyedCallable(code, 7));
    return _result;
  }

  @Override
  public BundleRecord getBundleRecord(final String code) {
    final BundleRecord _result;
    _result = (BundleRecord) DBUtil.performBlocking(__db, true, false, new KeyedCallable(code, 28));
    return _result;
  }

  /**
   * The lambda casts the runner's argument to Connection before building the query. The runner
   * must therefore hand a Connection to this block.
   */
  public CategoryRecord getCategoryRecord(final int categoryCodeCat1,
      final int categoryCodeCat2) {
    final CategoryRecord _result;
    _result = (CategoryRecord) DBUtil.performBlocking(__db, true, false, 
      given0 -> readCategoryRecord(categoryCodeCat1, categoryCodeCat2, (SQLiteConnection) given0));
    return _result;
  }

  public List<CategoryRecord> getCategoryRecordAll() {
    final List<CategoryRecord> _result;
    _result = (List<CategoryRecord>) DBUtil.performBlocking(__db, true, false, 
        new ArgCallable(17));
    return _result;
  }

  public List<CategoryRecord> getCategoryRecordSecond(final int categoryCodeCat1) {
    final List<CategoryRecord> _result;
    _result = (List<CategoryRecord>) DBUtil.performBlocking(__db, true, false, 
        new CategoryRecordSecondCallable(categoryCodeCat1, 0));
    return _result;
  }

  /**
   * Both this method and getDownloadTargetBundleChild use DeduplicatedBookLinkedCallable, with
   * selectors 2 and 1, and deduplicatedBookLinkedCount uses selector 0. The boolean rides along
   * unchanged in all three.
   */
  public List<PurchaseRecord> getDeduplicatedBookLinkedList(final String bookshelfId,
      final boolean mainPartWoChildYn) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new DeduplicatedBookLinkedCallable(bookshelfId, 2, mainPartWoChildYn));
    return _result;
  }

  @Override
  public List<DownCompleteRecord> getDownCompleteList() {
    final List<DownCompleteRecord> _result;
    _result = (List<DownCompleteRecord>) DBUtil.performBlocking(__db, true, false, 
        new ValueMapper(3));
    return _result;
  }

  public List<PurchaseRecord> getDownloadTargetBundleChild(final String bookshelfId, final boolean mainPartWoChildYn) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
         new DeduplicatedBookLinkedCallable(bookshelfId, 1, mainPartWoChildYn));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseAll() {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new ArgCallable(22));
    return _result;
  }

  public List<String> getPurchaseBundleChild(final String purchaseBundleItemId) {
    final List<String> _result;
    _result = (List<String>) DBUtil.performBlocking(__db, true, false, 
        new BundleCodeCallable(purchaseBundleItemId, 5));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseBundleChildList(final String purchaseBundleUid) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(purchaseBundleUid, 13));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseBundleChildListMax(
      final String purchaseBundleItemId) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new BundleCodeCallable(purchaseBundleItemId, 6));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseBundleChildListNotMax(
      final String purchaseBundleItemId) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(purchaseBundleItemId, 8));
    return _result;
  }

  /**
   * The runner's result is cast straight to int[], so the callable must return a primitive array,
   * not a List.
   */
  public int[] getPurchaseDistinctCat1() {
    final int[] _result;
    _result = (int[]) DBUtil.performBlocking(__db, true, false, new ValueMapper(0));
    return _result;
  }

  @Override
  public PurchaseRecord getPurchaseItemIdByOrderRule(final String ebookId) {
    final PurchaseRecord _result;
    _result = (PurchaseRecord) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(ebookId, 25));
    return _result;
  }

  @Override
  public PurchaseRecord getPurchaseItemIdOne(final String ebookId) {
    final PurchaseRecord _result;
    _result = (PurchaseRecord) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(ebookId, 24));
    return _result;
  }

  @Override
  public List<PurchaseRecord> getPurchaseItemList(final String purchaseItemId) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(purchaseItemId, 17));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseItemsBySaleType(final String ebookId,
      final int saleType) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new PurchaseItemsBySaleTypeCallable(ebookId, saleType, 0));
    return _result;
  }

  /**
   * Purchase rows are read through BookInfoQueryCallable with selector 0. getBookInfoQuery uses
   * the same class with selector 1.
   */
  public List<PurchaseRecord> getPurchaseQuery(final SupportSQLiteQuery queryFilter) {
    final List<PurchaseRecord> _result;
    final RoomRawQuery _internalQueryResult = RoomSQLiteQuery.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    // Unlike getBookInfoQuery, the second flag here is false.
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new BookInfoQueryCallable(this, _sql, _internalQueryResult, 0));
    return _result;
  }

  public int getPurchaseQueryCount(final SupportSQLiteQuery queryFilter) {
    final int _result;
    final RoomRawQuery _internalQueryResult = RoomSQLiteQuery.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    _result = (Integer) DBUtil.performBlocking(__db, true, false, 
        new QueryCountCallable(_sql, _internalQueryResult, 0));
    return _result;
  }

  /**
   * QueryCountCallable with selector 2 returns a list of PurchaseSortItem, not a count. The
   * class's name does not limit what it returns.
   */
  public List<PurchaseSortItem> getPurchaseSortQuery(final SupportSQLiteQuery queryFilter) {
    final List<PurchaseSortItem> _result;
    final RoomRawQuery _internalQueryResult = RoomSQLiteQuery.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    _result = (List<PurchaseSortItem>) DBUtil.performBlocking(__db, true, false, 
        new QueryCountCallable(_sql, _internalQueryResult, 2));
    return _result;
  }

  public PurchaseRecord getPurchaseUid(final String purchaseUid) {
    final PurchaseRecord _result;
    _result = (PurchaseRecord) DBUtil.performBlocking(__db, true, false, 
        new BundleCodeCallable(purchaseUid, 4));
    return _result;
  }

  public ReadingRecordTimeTracker getReadingRecordTimeTracker(final String ebookId) {
    final ReadingRecordTimeTracker _result;
    _result = (ReadingRecordTimeTracker) DBUtil.performBlocking(__db, true, false, 
        new KeyedCallable(ebookId, 26));
    return _result;
  }

  @Override
  public List<ReadingRecordTimeTracker> getReadingRecordTimeTrackerList() {
    final List<ReadingRecordTimeTracker> _result;
    _result = (List<ReadingRecordTimeTracker>) DBUtil.performBlocking(__db, true, false, 
        new ArgCallable(23));
    return _result;
  }

  /**
   * The result is unboxed from Boolean. A null result would throw NullPointerException here.
   */
  public boolean hasPurchaseRecords() {
    final boolean _result;
    _result = (Boolean) DBUtil.performBlocking(__db, true, false, 
        new ArgCallable(26));
    return _result;
  }

  @Override
  public void insertBookSyncRecord(final BookSyncRecord... books) {
    // The getClass() call makes a null varargs array fail here with NullPointerException, before
    // any database work starts. Passing zero records still reaches the runner with an empty array.
    books.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(7, this, books));
  }

  public void insertBundle(final BundleRecord... bundle) {
    bundle.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(2, this, bundle));
  }

  public void insertBundleLock(final BundleLockRecord... records) {
    records.getClass();
    // Inserting and updating bundle locks share RecordDaoArrayFunction. Selector 0 inserts and
    // selector 1 (in updateBundleLock) updates.
    DBUtil.performBlocking(__db, false, true, new RecordDaoArrayFunction(this, records, 0));
  }

  public void insertCategoryRecord(final CategoryRecord... records) {
    records.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(14, this, records));
  }

  @Override
  public void insertDownComplete(final DownCompleteRecord... data) {
    data.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(11, this, data));
  }

  @Override
  public void insertPurchaseAll(final PurchaseRecord... purchases) {
    purchases.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(3, this, purchases));
  }

  @Override
  public void insertReadingRecord(final ReadingRecordTimeTracker... records) {
    records.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(12, this, records));
  }

  /**
   * Unboxed from Boolean. The same null rule as the count methods applies.
   */
  public boolean isBookInfoRecordEbookId(final String ebookId) {
    final boolean _result;
    _result = (Boolean) DBUtil.performBlocking(__db, true, false, new KeyedCallable(ebookId, 20));
    return _result;
  }

  public boolean isCategoryTableEmpty() {
    final boolean _result;
    _result = (Boolean) DBUtil.performBlocking(__db, true, false, 
        new ArgCallable(18));
    return _result;
  }

  public boolean isPurchaseRentEndCheck(final String bookshelfId) {
    final boolean _result;
    _result = (Boolean) DBUtil.performBlocking(__db, true, false, new KeyedCallable(bookshelfId, 5));
    return _result;
  }

  public List<PurchaseRecord> isPurchaseRentEndList(final String customerCode) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DBUtil.performBlocking(__db, true, false, 
        new BundleCodeCallable(customerCode, 1));
    return _result;
  }

  public boolean isPurchaseTableEmpty() {
    final boolean _result;
    _result = (Boolean) DBUtil.performBlocking(__db, true, false, 
        new ArgCallable(16));
    return _result;
  }

  public boolean isUserBookImportedBySavePath(final String savePath) {
    final boolean _result;
    _result = (Boolean) DBUtil.performBlocking(__db, true, false, new KeyedCallable(savePath, 4));
    return _result;
  }

  public boolean isUserBookImportedByTitle(final String title) {
    final boolean _result;
    _result = (Boolean) DBUtil.performBlocking(__db, true, false, new KeyedCallable(title, 9));
    return _result;
  }

  public List<BookInfo> selectBookInfoReadingSort() {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DBUtil.performBlocking(__db, true, true, 
        new BookInfoListCallable(this, 5));
    return _result;
  }

  /**
   * Only the id and a selector go to the callable, with no `this`. The write does not call back
   * into this DAO.
   */
  public void updateAllCommonBookshelf(final String bookshelfId) {
    DBUtil.performBlocking(__db, false, true, 
        new KeyedCallable(bookshelfId, 16));
  }

  /**
   * The dispatcher receives categoryEbookId before bookshelfId, the reverse of this method's
   * parameter order, and no `this`. Keep that order when editing.
   */
  public void updateBookInfoBookshelf(final String bookshelfId, final String categoryEbookId) {
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(15, categoryEbookId, bookshelfId));
  }

  /**
   * A single record, not varargs. getClass() still rejects null before the write.
   */
  @Override
  public void updateBookInfoRecord(final BookInfoRecord books) {
    books.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(13, this, books));
  }

  /**
   * Takes no arguments, so the statement chosen by selector 15 applies to whatever rows it selects
   * without any caller-supplied filter.
   */
  public void updateBookInfoUserDefaultBookshelf() {
    DBUtil.performBlocking(__db, false, true, 
        new ArgCallable(15));
  }

  public void updateBundleLock(final BundleLockRecord... records) {
    records.getClass();
    DBUtil.performBlocking(__db, false, true, new RecordDaoArrayFunction(this, records, 1));
  }

  @Override
  public void updateBundleRecord(final BundleRecord bundle) {
    bundle.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(6, this, bundle));
  }

  @Override
  public void updatePurchase(final PurchaseRecord purchases) {
    purchases.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(4, this, purchases));
  }

  /**
   * Upsert of one record. Selector 8 differs from the 7 used by insertBookSyncRecord, so the two
   * paths run different statements.
   */
  @Override
  public void upsertBookSyncRecord(final BookSyncRecord books) {
    books.getClass();
    DBUtil.performBlocking(__db, false, true, 
        new LambdaDispatcher(8, this, books));
  }

    /**
     * Bridges for the callables' remaining kinds, in the same form as the run* bridges above: each
     * passes its arguments unchanged to the statement body.
     */
    public static Object runDeleteCategoryAll(SQLiteConnection _connection) {
        return _lambda$deleteCategoryAll$94(_connection);
    }

    public static List runGetPurchaseAll(SQLiteConnection _connection) {
        return readAllPurchaseRecords(_connection);
    }

    public static Object runDeleteDownComplete(SQLiteConnection _connection) {
        return _lambda$deleteDownComplete$107(_connection);
    }

    public static Object runDeleteReadingRecordTimeTracker(SQLiteConnection _connection) {
        return deleteReadingRecordTimeTrackerQuery(_connection);
    }

    public static Integer runGetBookInfoRecordEbookIdCount(String key, SQLiteConnection _connection) {
        return getBookInfoRecordEbookIdCount(key, _connection);
    }

    public static List runGetPurchaseBundleChildList(String key, SQLiteConnection _connection) {
        return readBundleChildPurchaseRecords(key, _connection);
    }

    public static Object runDeleteELibServerIdBookInfoRecord(String key, SQLiteConnection _connection) {
        return _lambda$deleteELibServerIdBookInfoRecord$98(key, _connection);
    }

    public static PurchaseRecord runGetPurchaseItemIdByOrderRule(String key, SQLiteConnection _connection) {
        return _lambda$getPurchaseItemIdByOrderRule$19(key, _connection);
    }

    public static ReadingRecordTimeTracker runGetReadingRecordTimeTracker(String key, SQLiteConnection _connection) {
        return _lambda$getReadingRecordTimeTracker$88(key, _connection);
    }

    public static PurchaseRecord runGetPurchaseUid(String key, SQLiteConnection _connection) {
        return _lambda$getPurchaseUid$17(key, _connection);
    }

    public static Integer runDeduplicatedBookLinkedCount(String key, boolean flag, SQLiteConnection _connection) {
        return _lambda$deduplicatedBookLinkedCount$38(key, flag, _connection);
    }

    public static BookInfo runGetBookInfoEbookId(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.queryBookInfoByEbookId(key, _connection);
    }

    public static List runGetBookInfoPurchaseBookshelfId(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.readBookInfoPurchaseBookshelfId(key, _connection);
    }

    public static List runGetBookInfoAllELibLastRead(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao._lambda$getBookInfoAllELibLastRead$64(key, _connection);
    }

    public static List runGetBookInfoAllELibOrder(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao._lambda$getBookInfoAllELibOrder$65(key, _connection);
    }

    public static List runGetBookInfoAllELibRentEnd(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao._lambda$getBookInfoAllELibRentEnd$66(key, _connection);
    }

    public static BookWithPurchase runGetBookWithPurchase(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.readBookWithPurchase(key, _connection);
    }

    public static List runGetBookInfoBundleAll(RecordDao_Impl dao, String key, SQLiteConnection _connection) {
        return dao.queryBookInfoBundleAll(key, _connection);
    }

    public static BookInfo runGetBookInfoItemIdLastDown(RecordDao_Impl dao, String key, int saleType, SQLiteConnection _connection) {
        return dao.readBookInfoItemIdLastDown(key, saleType, _connection);
    }

    public static List runGetPurchaseQuery(RecordDao_Impl dao, String sql, RoomRawQuery query, SQLiteConnection _connection) {
        return dao.getPurchaseQueryLambda(sql, query, _connection);
    }

    public static List runGetPurchaseSortQuery(String sql, RoomRawQuery query, SQLiteConnection _connection) {
        return lambda$getPurchaseSortQuery$109(sql, query, _connection);
    }

    public static Object runInsertBundleLock(RecordDao_Impl dao, BundleLockRecord[] records, SQLiteConnection _connection) {
        return dao._lambda$insertBundleLock$3(records, _connection);
    }

    public static Object runUpdateBundleLock(RecordDao_Impl dao, BundleLockRecord[] records, SQLiteConnection _connection) {
        return dao._lambda$updateBundleLock$10(records, _connection);
    }

    public static Unit runFetchRelationshipPurchaseRecord(RecordDao_Impl dao, SQLiteConnection _connection, ArrayMap _map) {
        return dao._lambda$__fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord$113(_connection, _map);
    }

    public static List runGetCategoryRecordMain(String sql, int[] categories, SQLiteConnection _connection) {
        return readCategoryRecordMainByQuery(sql, categories, _connection);
    }

    public static Object runInsertDownComplete(RecordDao_Impl dao, DownCompleteRecord[] records, SQLiteConnection _connection) {
        return dao._lambda$insertDownComplete$7(records, _connection);
    }

    public static Object runInsertReadingRecord(RecordDao_Impl dao, ReadingRecordTimeTracker[] records, SQLiteConnection _connection) {
        return dao._lambda$insertReadingRecord$6(records, _connection);
    }

    /**
     * Throws any Throwable without declaring it (the bodies above catch Throwable and leave through
     * throw rethrow$(...)). The return type only lets callers write it after throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
