package kr.co.belrolor.ebook.data.local.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import callables.BookInfoItemLastDownCallable;
import db.Connection;
import dbutil.DbRunner;
import app.epubreader.actions.ArgCallable;
import app.epubreader.actions.LambdaDispatcher;
import java.util.List;
import lambdas.BookInfoDeleteCallable;
import lambdas.KeyedCallable;
import queryspec.QueryFilterSpec;
import app.entity.BookInfo;
import app.entity.BookInfoContentOrBundle;
import app.entity.BookInfoFilteredCallable;
import app.entity.BookInfoKeyCallable;
import app.entity.BookInfoListCallable;
import app.entity.BookInfoPurchaseItem;
import app.entity.BookInfoQueryCallable;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BundleCodeCallable;
import app.entity.BundleLockRecord;
import app.entity.BundleRecord;
import app.entity.CategoryRecord;
import app.entity.CategoryRecordSecondCallable;
import app.entity.DeduplicatedBookLinkedCallable;
import app.entity.DownCompleteRecord;
import app.entity.PurchaseItemsBySaleTypeCallable;
import app.entity.PurchaseRecord;
import app.entity.PurchaseSortItem;
import app.entity.QueryCountCallable;
import app.entity.ReadingRecordTimeTracker;
import app.entity.RecordDao;
import app.entity.RecordDaoArrayFunction;
import app.entity.ValueMapper;
import sqlquery.SqlQueryFactory;

/**
 * Room DAO implementation. Almost every method hands one prepared callable to
 * DbRunner.performBlocking and casts the Object it returns to the declared type. The three Cursor
 * methods are the exception: they query __db directly. Callable classes are shared across methods,
 * and the trailing int picks which statement runs, so the same class with another number runs a
 * different statement.
 */
@SuppressWarnings("unchecked")
public final class RecordDao_Impl implements RecordDao {
  /**
   * Every query and write in this class runs against this database. No method reassigns it.
   */
  private final RoomDatabase __db;

  /**
   * The first flag passed to the runner is true in every read method and false in every write
   * method here. Keep that pairing when adding a method.
   */
  public int countPurchaseAll() {
    final int _result;
    // The result is unboxed from Integer to int. If the callable ever returned null, this line
    // would throw NullPointerException rather than return 0.
    _result = (Integer) DbRunner.performBlocking(
        __db, true, false, new ArgCallable(20));
    return _result;
  }

  public int countPurchaseBundleCode(final String code) {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(__db, true, false, new KeyedCallable(code, 27));
    return _result;
  }

  public int countPurchaseBundleCodeMaxRemoveDuplicate(final String code) {
    final int _result;
    // Same callable class as countPurchaseBundleCodeNonMaxRemoveDuplicate, with a different
    // selector (0 here, 7 there). Only the selector tells the two counts apart.
    _result = (Integer) DbRunner.performBlocking(__db, true, false, new BundleCodeCallable(code, 0));
    return _result;
  }

  public int countPurchaseBundleCodeNonMaxRemoveDuplicate(final String code) {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(__db, true, false, new BundleCodeCallable(code, 7));
    return _result;
  }

  @Override
  public int countPurchaseBundleCodeRemoveDuplicate(final String code) {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(__db, true, false, new KeyedCallable(code, 2));
    return _result;
  }

  public int countPurchaseMaxRemoveDuplicate() {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(
        __db, true, false, new ValueMapper(2));
    return _result;
  }

  public int countPurchaseNonMaxRemoveDuplicate() {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(
        __db, true, false, new ValueMapper(1));
    return _result;
  }

  public int deduplicatedBookLinkedCount(final String bookshelfId,
      final boolean mainPartWoChildYn) {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(__db, true, false, 
        new DeduplicatedBookLinkedCallable(bookshelfId, 0, mainPartWoChildYn));
    return _result;
  }

  /**
   * Deletes using both the BookInfo and its purchase item in one runner call.
   */
  public void deleteBookInfo(final BookInfo bookInfo,
      final BookInfoPurchaseItem purchaseItem) {
    // `this` is passed so the callable can reach this DAO's own members while it runs.
    DbRunner.performBlocking(__db, false, true, 
        new BookInfoDeleteCallable(this, bookInfo, purchaseItem, 1));
  }

  @Override
  public void deleteBookInfoRecord(final String ebookId) {
    DbRunner.performBlocking(__db, false, true, new KeyedCallable(ebookId, 14));
  }

  @Override
  public void deleteBookSyncRecord(final String code) {
    DbRunner.performBlocking(__db, false, true, new BundleCodeCallable(code, 2));
  }

  public void deleteBundleAll() {
    DbRunner.performBlocking(__db, false, true, 
        new ValueMapper(4));
  }

  @Override
  public void deleteBundleLockRecord(final String code) {
    DbRunner.performBlocking(__db, false, true, new KeyedCallable(code, 22));
  }

  public void deleteBundleLockRecordAll() {
    DbRunner.performBlocking(__db, false, true, 
        new ArgCallable(14));
  }

  public void deleteCategoryAll() {
    DbRunner.performBlocking(__db, false, true, 
        new ArgCallable(19));
  }

  @Override
  public void deleteDownComplete() {
    DbRunner.performBlocking(__db, false, true, 
        new ArgCallable(27));
  }

  @Override
  public void deleteELibServerId(final String elibServerId) {
    DbRunner.performBlocking(__db, false, true, 
        new BookInfoKeyCallable(this, elibServerId, 10));
  }

  @Override
  public void deleteELibServerIdBookInfoRecord(final String elibServerId) {
    DbRunner.performBlocking(__db, false, true, new KeyedCallable(elibServerId, 21));
  }

  @Override
  public void deleteELibServerIdBookSyncRecord(final String elibServerId) {
    DbRunner.performBlocking(__db, false, true, new KeyedCallable(elibServerId, 15));
  }

  @Override
  public void deleteELibServerIdPurchaseRecord(final String elibServerId) {
    DbRunner.performBlocking(__db, false, true, new BundleCodeCallable(elibServerId, 8));
  }

  @Override
  public void deletePurchase(final String itemId) {
    DbRunner.performBlocking(__db, false, true, new KeyedCallable(itemId, 23));
  }

  public void deletePurchaseAllAladin() {
    DbRunner.performBlocking(__db, false, true, 
        new ValueMapper(5));
  }

  public void deleteReadingRecordAll() {
    DbRunner.performBlocking(__db, false, true, 
        new ArgCallable(25));
  }

  @Override
  public void deleteReadingRecordTimeTracker() {
    DbRunner.performBlocking(__db, false, true, 
        new ArgCallable(28));
  }

  @Override
  public BookInfo getBookInfo(final String ebookId) {
    final BookInfo _result;
    // BookInfo reads pass true as the second flag, while most reads of other records pass false.
    // Keep that when adding another BookInfo query.
    _result = (BookInfo) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, ebookId, 0));
    return _result;
  }

  public List<BookInfo> getBookInfoAll() {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoListCallable(this, 0));
    return _result;
  }

  public List<BookInfo> getBookInfoAllBookshelfId(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 2));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibAuthor(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 14));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibLastRead(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 4));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibOrder(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 11));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibRentEnd(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 5));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoAllELibTitle(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 7));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoBundleAll(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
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
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoFilteredCallable(this, bookshelfId, categoryEbookId, 0));
    return _result;
  }

  @Override
  public String getBookInfoBundleBookshelfId(final String ebookId) {
    final String _result;
    _result = (String) DbRunner.performBlocking(__db, true, true, new KeyedCallable(ebookId, 6));
    return _result;
  }

  @Override
  public int getBookInfoBundleCount(final String ebookId) {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(__db, true, false, new KeyedCallable(ebookId, 10));
    return _result;
  }

  public List<BookInfo> getBookInfoDeprecationCheckList() {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoListCallable(this, 3));
    return _result;
  }

  @Override
  public BookInfo getBookInfoDeprecationCheckListOne(final String userId) {
    final BookInfo _result;
    _result = (BookInfo) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, userId, 8));
    return _result;
  }

  public List<BookInfoContentOrBundle> getBookInfoDifferentContentOrBundle() {
    final List<BookInfoContentOrBundle> _result;
    _result = (List<BookInfoContentOrBundle>) DbRunner.performBlocking(__db, true, false, 
        new ValueMapper(6));
    return _result;
  }

  @Override
  public List<BookInfo> getBookInfoELibServerId(final String elibServerId,
      final String ebookIdParent) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoFilteredCallable(this, elibServerId, ebookIdParent, 1));
    return _result;
  }

  public BookInfo getBookInfoEbookId(final String ebookId) {
    final BookInfo _result;
    _result = (BookInfo) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, ebookId, 1));
    return _result;
  }

  @Override
  public BookInfo getBookInfoItemId(final String itemId) {
    final BookInfo _result;
    _result = (BookInfo) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, itemId, 13));
    return _result;
  }

  /**
   * lastDownYn is an int, not a boolean, and is passed through unchanged.
   */
  @Override
  public BookInfo getBookInfoItemIdLastDown(final String ebookId, final int lastDownYn) {
    final BookInfo _result;
    _result = (BookInfo) DbRunner.performBlocking(__db, true, true, 
        new BookInfoItemLastDownCallable(this, ebookId, lastDownYn, 1));
    return _result;
  }

  public List<BookInfoPurchaseItem> getBookInfoNotPurchase() {
    final List<BookInfoPurchaseItem> _result;
    _result = (List<BookInfoPurchaseItem>) DbRunner.performBlocking(__db, true, false, 
        new BookInfoListCallable(this, 1));
    return _result;
  }

  public List<BookInfo> getBookInfoPurchaseBookshelfId(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 3));
    return _result;
  }

  /**
   * The filter is turned into a raw Room query first. Its SQL text and the query object are then
   * both given to the callable, which needs the pair.
   */
  public List<BookInfo> getBookInfoQuery(final QueryFilterSpec queryFilter) {
    final List<BookInfo> _result;
    final RoomRawQuery _internalQueryResult = SqlQueryFactory.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoQueryCallable(this, _sql, _internalQueryResult, 1));
    return _result;
  }

  /**
   * Same preparation as getBookInfoQuery but with QueryCountCallable. Selector 1 belongs to
   * BookInfo here and selector 0 to purchases in getPurchaseQueryCount, so keep the numbers
   * matched to their list queries.
   */
  public int getBookInfoQueryCount(final QueryFilterSpec queryFilter) {
    final int _result;
    final RoomRawQuery _internalQueryResult = SqlQueryFactory.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    _result = (Integer) DbRunner.performBlocking(__db, true, false, 
        new QueryCountCallable(_sql, _internalQueryResult, 1));
    return _result;
  }

  public BookInfo getBookInfoReadingOne() {
    final BookInfo _result;
    _result = (BookInfo) DbRunner.performBlocking(__db, true, true, 
        new BookInfoListCallable(this, 2));
    return _result;
  }

  public List<BookInfoRecord> getBookInfoRecordBookshelfId(final String bookshelfId) {
    final List<BookInfoRecord> _result;
    _result = (List<BookInfoRecord>) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(bookshelfId, 11));
    return _result;
  }

  public int getBookInfoRecordBookshelfIdCount(final String bookshelfId) {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(__db, true, false, new KeyedCallable(bookshelfId, 3));
    return _result;
  }

  public int getBookInfoRecordCount(final String ebookId) {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(__db, true, false, new KeyedCallable(ebookId, 29));
    return _result;
  }

  public BookInfoRecord getBookInfoRecordEbookId(final String ebookId) {
    final BookInfoRecord _result;
    _result = (BookInfoRecord) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(ebookId, 12));
    return _result;
  }

  @Override
  public int getBookInfoRecordEbookIdCount(final String ebookId) {
    final int _result;
    _result = (Integer) DbRunner.performBlocking(__db, true, false, new KeyedCallable(ebookId, 1));
    return _result;
  }

  public BookInfoRecord getBookInfoRecordItemid(final String itemid) {
    final BookInfoRecord _result;
    _result = (BookInfoRecord) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(itemid, 18));
    return _result;
  }

  public List<BookInfo> getBookInfoUserBookshelfId(final String bookshelfId) {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoKeyCallable(this, bookshelfId, 12));
    return _result;
  }

  @Override
  public BookSyncRecord getBookSyncRecord(final String code) {
    final BookSyncRecord _result;
    _result = (BookSyncRecord) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(code, 19));
    return _result;
  }

  public List<BookSyncRecord> getBookSyncRecordNotCompleteRead() {
    final List<BookSyncRecord> _result;
    _result = (List<BookSyncRecord>) DbRunner.performBlocking(__db, true, false, 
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
    final RoomSQLiteQuery _statement = SqlQueryFactory.acquire(0, _sql);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  public Cursor getBundleAndLock(final String code) {
    // A LEFT JOIN keeps bundles that have no lock row. For those rows the pw column is NULL, so
    // readers of pw must allow null.
    final String _sql = "SELECT BundleRecord.*, BundleLockRecord.pw FROM BundleRecord LEFT JOIN BundleLockRecord ON BundleRecord.code = BundleLockRecord.code WHERE BundleRecord.code = ?";
    final RoomSQLiteQuery _statement = SqlQueryFactory.acquire(1, _sql);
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
    final RoomSQLiteQuery _statement = SqlQueryFactory.acquire(0, _sql);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public BundleLockRecord getBundleLockRecord(final String code) {
    final BundleLockRecord _result;
    _result = (BundleLockRecord) DbRunner.performBlocking(__db, true, false, new KeyedCallable(code, 7));
    return _result;
  }

  @Override
  public BundleRecord getBundleRecord(final String code) {
    final BundleRecord _result;
    _result = (BundleRecord) DbRunner.performBlocking(__db, true, false, new KeyedCallable(code, 28));
    return _result;
  }

  /**
   * The lambda casts the runner's argument to Connection before building the query. The runner
   * must therefore hand a Connection to this block.
   */
  public CategoryRecord getCategoryRecord(final int categoryCodeCat1,
      final int categoryCodeCat2) {
    final CategoryRecord _result;
    _result = (CategoryRecord) DbRunner.performBlocking(__db, true, false, 
      given0 -> getCategoryRecordQuery(categoryCodeCat1, categoryCodeCat2, (Connection) given0));
    return _result;
  }

  public List<CategoryRecord> getCategoryRecordAll() {
    final List<CategoryRecord> _result;
    _result = (List<CategoryRecord>) DbRunner.performBlocking(__db, true, false, 
        new ArgCallable(17));
    return _result;
  }

  public List<CategoryRecord> getCategoryRecordSecond(final int categoryCodeCat1) {
    final List<CategoryRecord> _result;
    _result = (List<CategoryRecord>) DbRunner.performBlocking(__db, true, false, 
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
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new DeduplicatedBookLinkedCallable(bookshelfId, 2, mainPartWoChildYn));
    return _result;
  }

  @Override
  public List<DownCompleteRecord> getDownCompleteList() {
    final List<DownCompleteRecord> _result;
    _result = (List<DownCompleteRecord>) DbRunner.performBlocking(__db, true, false, 
        new ValueMapper(3));
    return _result;
  }

  public List<PurchaseRecord> getDownloadTargetBundleChild(final String bookshelfId, final boolean mainPartWoChildYn) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
         new DeduplicatedBookLinkedCallable(bookshelfId, 1, mainPartWoChildYn));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseAll() {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new ArgCallable(22));
    return _result;
  }

  public List<String> getPurchaseBundleChild(final String purchaseBundleItemId) {
    final List<String> _result;
    _result = (List<String>) DbRunner.performBlocking(__db, true, false, 
        new BundleCodeCallable(purchaseBundleItemId, 5));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseBundleChildList(final String purchaseBundleUid) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(purchaseBundleUid, 13));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseBundleChildListMax(
      final String purchaseBundleItemId) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new BundleCodeCallable(purchaseBundleItemId, 6));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseBundleChildListNotMax(
      final String purchaseBundleItemId) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(purchaseBundleItemId, 8));
    return _result;
  }

  /**
   * The runner's result is cast straight to int[], so the callable must return a primitive array,
   * not a List.
   */
  public int[] getPurchaseDistinctCat1() {
    final int[] _result;
    _result = (int[]) DbRunner.performBlocking(__db, true, false, new ValueMapper(0));
    return _result;
  }

  @Override
  public PurchaseRecord getPurchaseItemIdByOrderRule(final String ebookId) {
    final PurchaseRecord _result;
    _result = (PurchaseRecord) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(ebookId, 25));
    return _result;
  }

  @Override
  public PurchaseRecord getPurchaseItemIdOne(final String ebookId) {
    final PurchaseRecord _result;
    _result = (PurchaseRecord) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(ebookId, 24));
    return _result;
  }

  @Override
  public List<PurchaseRecord> getPurchaseItemList(final String purchaseItemId) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(purchaseItemId, 17));
    return _result;
  }

  public List<PurchaseRecord> getPurchaseItemsBySaleType(final String ebookId,
      final int saleType) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new PurchaseItemsBySaleTypeCallable(ebookId, saleType, 0));
    return _result;
  }

  /**
   * Purchase rows are read through BookInfoQueryCallable with selector 0. getBookInfoQuery uses
   * the same class with selector 1.
   */
  public List<PurchaseRecord> getPurchaseQuery(final QueryFilterSpec queryFilter) {
    final List<PurchaseRecord> _result;
    final RoomRawQuery _internalQueryResult = SqlQueryFactory.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    // Unlike getBookInfoQuery, the second flag here is false.
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new BookInfoQueryCallable(this, _sql, _internalQueryResult, 0));
    return _result;
  }

  public int getPurchaseQueryCount(final QueryFilterSpec queryFilter) {
    final int _result;
    final RoomRawQuery _internalQueryResult = SqlQueryFactory.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    _result = (Integer) DbRunner.performBlocking(__db, true, false, 
        new QueryCountCallable(_sql, _internalQueryResult, 0));
    return _result;
  }

  /**
   * QueryCountCallable with selector 2 returns a list of PurchaseSortItem, not a count. The
   * class's name does not limit what it returns.
   */
  public List<PurchaseSortItem> getPurchaseSortQuery(final QueryFilterSpec queryFilter) {
    final List<PurchaseSortItem> _result;
    final RoomRawQuery _internalQueryResult = SqlQueryFactory.copyFrom(queryFilter).toRoomRawQuery();
    final String _sql = _internalQueryResult.getSql();
    _result = (List<PurchaseSortItem>) DbRunner.performBlocking(__db, true, false, 
        new QueryCountCallable(_sql, _internalQueryResult, 2));
    return _result;
  }

  public PurchaseRecord getPurchaseUid(final String purchaseUid) {
    final PurchaseRecord _result;
    _result = (PurchaseRecord) DbRunner.performBlocking(__db, true, false, 
        new BundleCodeCallable(purchaseUid, 4));
    return _result;
  }

  public ReadingRecordTimeTracker getReadingRecordTimeTracker(final String ebookId) {
    final ReadingRecordTimeTracker _result;
    _result = (ReadingRecordTimeTracker) DbRunner.performBlocking(__db, true, false, 
        new KeyedCallable(ebookId, 26));
    return _result;
  }

  @Override
  public List<ReadingRecordTimeTracker> getReadingRecordTimeTrackerList() {
    final List<ReadingRecordTimeTracker> _result;
    _result = (List<ReadingRecordTimeTracker>) DbRunner.performBlocking(__db, true, false, 
        new ArgCallable(23));
    return _result;
  }

  /**
   * The result is unboxed from Boolean. A null result would throw NullPointerException here.
   */
  public boolean hasPurchaseRecords() {
    final boolean _result;
    _result = (Boolean) DbRunner.performBlocking(__db, true, false, 
        new ArgCallable(26));
    return _result;
  }

  @Override
  public void insertBookSyncRecord(final BookSyncRecord... books) {
    // The getClass() call makes a null varargs array fail here with NullPointerException, before
    // any database work starts. Passing zero records still reaches the runner with an empty array.
    books.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(7, this, books));
  }

  public void insertBundle(final BundleRecord... bundle) {
    bundle.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(2, this, bundle));
  }

  public void insertBundleLock(final BundleLockRecord... records) {
    records.getClass();
    // Inserting and updating bundle locks share RecordDaoArrayFunction. Selector 0 inserts and
    // selector 1 (in updateBundleLock) updates.
    DbRunner.performBlocking(__db, false, true, new RecordDaoArrayFunction(this, records, 0));
  }

  public void insertCategoryRecord(final CategoryRecord... records) {
    records.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(14, this, records));
  }

  @Override
  public void insertDownComplete(final DownCompleteRecord... data) {
    data.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(11, this, data));
  }

  @Override
  public void insertPurchaseAll(final PurchaseRecord... purchases) {
    purchases.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(3, this, purchases));
  }

  @Override
  public void insertReadingRecord(final ReadingRecordTimeTracker... records) {
    records.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(12, this, records));
  }

  /**
   * Unboxed from Boolean. The same null rule as the count methods applies.
   */
  public boolean isBookInfoRecordEbookId(final String ebookId) {
    final boolean _result;
    _result = (Boolean) DbRunner.performBlocking(__db, true, false, new KeyedCallable(ebookId, 20));
    return _result;
  }

  public boolean isCategoryTableEmpty() {
    final boolean _result;
    _result = (Boolean) DbRunner.performBlocking(__db, true, false, 
        new ArgCallable(18));
    return _result;
  }

  public boolean isPurchaseRentEndCheck(final String bookshelfId) {
    final boolean _result;
    _result = (Boolean) DbRunner.performBlocking(__db, true, false, new KeyedCallable(bookshelfId, 5));
    return _result;
  }

  public List<PurchaseRecord> isPurchaseRentEndList(final String customerCode) {
    final List<PurchaseRecord> _result;
    _result = (List<PurchaseRecord>) DbRunner.performBlocking(__db, true, false, 
        new BundleCodeCallable(customerCode, 1));
    return _result;
  }

  public boolean isPurchaseTableEmpty() {
    final boolean _result;
    _result = (Boolean) DbRunner.performBlocking(__db, true, false, 
        new ArgCallable(16));
    return _result;
  }

  public boolean isUserBookImportedBySavePath(final String savePath) {
    final boolean _result;
    _result = (Boolean) DbRunner.performBlocking(__db, true, false, new KeyedCallable(savePath, 4));
    return _result;
  }

  public boolean isUserBookImportedByTitle(final String title) {
    final boolean _result;
    _result = (Boolean) DbRunner.performBlocking(__db, true, false, new KeyedCallable(title, 9));
    return _result;
  }

  public List<BookInfo> selectBookInfoReadingSort() {
    final List<BookInfo> _result;
    _result = (List<BookInfo>) DbRunner.performBlocking(__db, true, true, 
        new BookInfoListCallable(this, 5));
    return _result;
  }

  /**
   * Only the id and a selector go to the callable, with no `this`. The write does not call back
   * into this DAO.
   */
  public void updateAllCommonBookshelf(final String bookshelfId) {
    DbRunner.performBlocking(__db, false, true, 
        new KeyedCallable(bookshelfId, 16));
  }

  /**
   * The dispatcher receives categoryEbookId before bookshelfId, the reverse of this method's
   * parameter order, and no `this`. Keep that order when editing.
   */
  public void updateBookInfoBookshelf(final String bookshelfId, final String categoryEbookId) {
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(15, categoryEbookId, bookshelfId));
  }

  /**
   * A single record, not varargs. getClass() still rejects null before the write.
   */
  @Override
  public void updateBookInfoRecord(final BookInfoRecord books) {
    books.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(13, this, books));
  }

  /**
   * Takes no arguments, so the statement chosen by selector 15 applies to whatever rows it selects
   * without any caller-supplied filter.
   */
  public void updateBookInfoUserDefaultBookshelf() {
    DbRunner.performBlocking(__db, false, true, 
        new ArgCallable(15));
  }

  public void updateBundleLock(final BundleLockRecord... records) {
    records.getClass();
    DbRunner.performBlocking(__db, false, true, new RecordDaoArrayFunction(this, records, 1));
  }

  @Override
  public void updateBundleRecord(final BundleRecord bundle) {
    bundle.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(6, this, bundle));
  }

  @Override
  public void updatePurchase(final PurchaseRecord purchases) {
    purchases.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(4, this, purchases));
  }

  /**
   * Upsert of one record. Selector 8 differs from the 7 used by insertBookSyncRecord, so the two
   * paths run different statements.
   */
  @Override
  public void upsertBookSyncRecord(final BookSyncRecord books) {
    books.getClass();
    DbRunner.performBlocking(__db, false, true, 
        new LambdaDispatcher(8, this, books));
  }
}
