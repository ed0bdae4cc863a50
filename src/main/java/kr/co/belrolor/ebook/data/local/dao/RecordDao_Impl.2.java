package kr.co.belrolor.ebook.data.local.dao;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import collections.IndexedMap;
import collections.IndexedMapKeySet;
import collections.SimpleIndexedMap;
import app.entity.BookInfo;
import app.entity.BookInfoPurchaseItem;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BundleLockRecord;
import app.entity.CategoryRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import app.logon.JsScriptBuilder;
import result.UnitResult;
import strings.CharSplitter;
import util.ErrorHolder;

public final class RecordDao_Impl implements RecordDao {

  /**
   * Fills _map with the purchaseRecord row whose uid equals each key. Keys with no matching row
   * are left as they were. This method must run on the connection that owns the caller's query.
   */
  private void __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(
      final SQLiteConnection _connection, final IndexedMap _map) {
    try {
      final IndexedMapKeySet _keySet = (IndexedMapKeySet) _map.keySet();
      final SimpleIndexedMap _keyOwner = _keySet.map;
      // With no keys there is nothing to query, and no statement is prepared.
      if (_keyOwner.isEmpty()) {
        return;
      }
      // More than 999 keys are fetched in chunks.
      if (_map.size > 999) {
        // Each chunk re-enters this method through the $113 wrapper. So a chunk of 999 keys or
        // fewer takes the single-statement path below, and larger maps never build one oversized
        // IN list.
        ErrorHolder.fetchInChunks(_map, false,
            (_tmpMap) -> _lambda$__fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord$113(_connection, _tmpMap));
        return;
      }
      // The order of this SELECT list fixes the column ordinals read further down (uid is 0 and
      // isUserBook is 35). Adding, removing or reordering a column here means renumbering every
      // getter that follows.
      final StringBuilder _stringBuilder = JsScriptBuilder.newStringBuilder("SELECT `uid`,`itemId`,`originItemId`,`ebookId`,`title`,`author`,`publisher`,`readDirection`,`rating`,`fileSize`,`cat1`,`cat2`,`contentsType`,`cover`,`publishTime`,`setItemId`,`orderNo`,`saleType`,`payDate`,`bundleCode`,`bundleNumber`,`bundleName`,`rentPeriod`,`rentStartDate`,`rentEndDate`,`rentEndDateS`,`rentDownloadDate`,`rentIsDownload`,`maxStatus`,`maxLibraryExpireDate`,`maxAddDate`,`maxDeleteDate`,`maxHasSummary`,`isBuyBack`,`buyPayBackDay`,`isUserBook` FROM `purchaseRecord` WHERE `uid` IN (");
      // The placeholder count must equal the number of keys the loop below binds. With 3 keys the
      // statement needs 3 placeholders, bound at indices 1, 2 and 3. A mismatch leaves parameters
      // unbound or fails on binding.
      CharSplitter.appendPlaceholders(_keyOwner.size, _stringBuilder);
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
        final int _itemKeyIndex = androidx.media3.session.legacy.b_2.o(_stmt, "uid");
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
    return impl._lambda$getBookInfoNotPurchase$84(_connection);
  }

  public static Boolean runHasPurchaseRecords(SQLiteConnection _connection) {
    return _lambda$hasPurchaseRecords$16(_connection);
  }

  public static UnitResult runDeleteBookInfo(RecordDao_Impl impl, BookInfo bookInfo, BookInfoPurchaseItem item,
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
    return impl._lambda$getBookInfoAllELibAuthor$68(value, _connection);
  }

  public static List runGetReadingRecordTimeTrackerList(SQLiteConnection _connection) {
    return _lambda$getReadingRecordTimeTrackerList$89(_connection);
  }

  public static Integer runGetBookInfoQueryCount(String sql, RoomRawQuery query, SQLiteConnection _connection) {
    return lambda$getBookInfoQueryCount$112(sql, query, _connection);
  }

  public static List runGetBookInfoELibServerId(RecordDao_Impl impl, String first, String second,
      SQLiteConnection _connection) {
    return impl._lambda$getBookInfoELibServerId$63(first, second, _connection);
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
    return _lambda$getCategoryRecordSecond$45(value, _connection);
  }

  public static List runGetPurchaseBundleChildListNotMax(String value, SQLiteConnection _connection) {
    return _lambda$getPurchaseBundleChildListNotMax$26(value, _connection);
  }

  public static List runIsPurchaseRentEndList(String value, SQLiteConnection _connection) {
    return _lambda$isPurchaseRentEndList$36(value, _connection);
  }

  public static List runGetBookInfoBundleAllNotBookshelfCheck(RecordDao_Impl impl, String first, String second,
      SQLiteConnection _connection) {
    return impl._lambda$getBookInfoBundleAllNotBookshelfCheck$77(first, second, _connection);
  }

  public static List runGetBookSyncRecordNotCompleteRead(SQLiteConnection _connection) {
    return _lambda$getBookSyncRecordNotCompleteRead$87(_connection);
  }

  public static BundleLockRecord runGetBundleLockRecord(String code, SQLiteConnection _connection) {
    return _lambda$getBundleLockRecord$48(code, _connection);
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

  public static UnitResult runFetchRelationshipBookSyncRecord(RecordDao_Impl impl, SQLiteConnection _connection,
      IndexedMap _map) {
    return impl._lambda$__fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord$114(_connection, _map);
  }

  public static List runGetDownloadTargetBundleChild(String value, boolean flag, SQLiteConnection _connection) {
    return _lambda$getDownloadTargetBundleChild$37(value, flag, _connection);
  }

  public static List runGetBookInfoUserBookshelfId(RecordDao_Impl impl, String value, SQLiteConnection _connection) {
    return impl._lambda$getBookInfoUserBookshelfId$74(value, _connection);
  }

  public static List runGetBookInfoAll(RecordDao_Impl impl, SQLiteConnection _connection) {
    return impl._lambda$getBookInfoAll$69(_connection);
  }

  public static Integer runCountPurchaseMaxRemoveDuplicate(SQLiteConnection _connection) throws Exception {
    return _lambda$countPurchaseMaxRemoveDuplicate$29(_connection);
  }

  public static List runGetPurchaseItemList(String value, SQLiteConnection _connection) {
    return _lambda$getPurchaseItemList$20(value, _connection);
  }

  public static Integer runCountPurchaseBundleCodeMaxRemoveDuplicate(String bundleCode,
      SQLiteConnection _connection) {
    return _lambda$countPurchaseBundleCodeMaxRemoveDuplicate$33(bundleCode, _connection);
  }

  public static BookInfo runGetBookInfo(RecordDao_Impl impl, String value, SQLiteConnection _connection) {
    return impl._lambda$getBookInfo$78(value, _connection);
  }

  public static Object runDeleteBookInfoRecord(String uid, SQLiteConnection _connection) {
    return _lambda$deleteBookInfoRecord$103(uid, _connection);
  }

  public static List runGetBookInfoQuery(RecordDao_Impl impl, String sql, RoomRawQuery query,
      SQLiteConnection _connection) {
    return impl._lambda$getBookInfoQuery$111(sql, query, _connection);
  }

  public static Object runInsertBookSyncRecord(RecordDao_Impl impl, BookSyncRecord[] bookSyncRecords,
      SQLiteConnection _connection) {
    return impl._lambda$insertBookSyncRecord$5(bookSyncRecords, _connection);
  }

  public static List runGetPurchaseItemsBySaleType(String value, int saleType, SQLiteConnection _connection) {
    return _lambda$getPurchaseItemsBySaleType$21(value, saleType, _connection);
  }

  private UnitResult _lambda$__fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord$114(
      SQLiteConnection _connection, IndexedMap _map) {
    __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _map);
    return UnitResult.INSTANCE;
  }

  private UnitResult _lambda$__fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord$113(
      SQLiteConnection _connection, IndexedMap _map) {
    __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _map);
    return UnitResult.INSTANCE;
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
  private UnitResult _lambda$deleteBookInfo$13(BookInfo bookInfo, BookInfoPurchaseItem item,
      SQLiteConnection _connection) {
    String uid;
    String ebookId;
    String bundleCode;
    boolean purchased;
    if (bookInfo != null) {
      final BookInfoRecord record = bookInfo.record;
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
      final BookInfoRecord record = item.record;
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
    return UnitResult.INSTANCE;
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
  private UnitResult _lambda$deleteELibServerId$14(String serverId, SQLiteConnection _connection) {
    deleteELibServerIdBookSyncRecord(serverId);
    deleteELibServerIdBookInfoRecord(serverId);
    deleteELibServerIdPurchaseRecord(serverId);
    return UnitResult.INSTANCE;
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
}
