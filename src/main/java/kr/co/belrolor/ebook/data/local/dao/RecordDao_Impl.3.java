package kr.co.belrolor.ebook.data.local.dao;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.media3.session.legacy.b_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for book, purchase and sync records. Every query here uses one statement in two
 * passes. The first pass collects the keys of related records into maps. Those records are then
 * fetched, the statement is rewound, and the second pass turns each row into a BookInfo.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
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
        final int _cursorIndexOfUid = b_2.p(_stmt, "uid");
        final int _cursorIndexOfItemId = b_2.p(_stmt, "itemId");
        final int _cursorIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _cursorIndexOfContentsType = b_2.p(_stmt, "contentsType");
        final int _cursorIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        final int _cursorIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
        final int _cursorIndexOfLockPW = b_2.p(_stmt, "lockPW");
        final int _cursorIndexOfSavePath = b_2.p(_stmt, "savePath");
        final int _cursorIndexOfBookshelfId = b_2.p(_stmt, "bookshelfId");
        final int _cursorIndexOfDownloadDate = b_2.p(_stmt, "downloadDate");
        final int _cursorIndexOfOpfPath = b_2.p(_stmt, "opfPath");
        final int _cursorIndexOfNcxPath = b_2.p(_stmt, "ncxPath");
        final int _cursorIndexOfEpubPath = b_2.p(_stmt, "epubPath");
        final int _cursorIndexOfDeprecationState = b_2.p(_stmt, "deprecationState");
        final int _cursorIndexOfBundleCount = b_2.p(_stmt, "bundleGroupCount");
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
      throw rethrow(thrown);
    }
  }

  // Loads every book that has a PurchaseRecord. The SQL has no ORDER BY, so list order is whatever
  // SQLite yields. With no rows the result is an empty list, never null.
  private List<BookInfo> queryBookInfoAll(final SQLiteConnection _connection) {
    try {
      final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfUid = b_2.p(_stmt, "uid");
        final int _cursorIndexOfItemId = b_2.p(_stmt, "itemId");
        final int _cursorIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _cursorIndexOfContentsType = b_2.p(_stmt, "contentsType");
        final int _cursorIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        final int _cursorIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
        final int _cursorIndexOfLockPW = b_2.p(_stmt, "lockPW");
        final int _cursorIndexOfSavePath = b_2.p(_stmt, "savePath");
        final int _cursorIndexOfBookshelfId = b_2.p(_stmt, "bookshelfId");
        final int _cursorIndexOfDownloadDate = b_2.p(_stmt, "downloadDate");
        final int _cursorIndexOfOpfPath = b_2.p(_stmt, "opfPath");
        final int _cursorIndexOfNcxPath = b_2.p(_stmt, "ncxPath");
        final int _cursorIndexOfEpubPath = b_2.p(_stmt, "epubPath");
        final int _cursorIndexOfDeprecationState = b_2.p(_stmt, "deprecationState");
        final int _cursorIndexOfBundleCount = b_2.p(_stmt, "bundleGroupCount");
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
      throw rethrow(thrown);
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
        final int _cursorIndexOfUid = b_2.p(_stmt, "uid");
        final int _cursorIndexOfItemId = b_2.p(_stmt, "itemId");
        final int _cursorIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _cursorIndexOfContentsType = b_2.p(_stmt, "contentsType");
        final int _cursorIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        final int _cursorIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
        final int _cursorIndexOfLockPW = b_2.p(_stmt, "lockPW");
        final int _cursorIndexOfSavePath = b_2.p(_stmt, "savePath");
        final int _cursorIndexOfBookshelfId = b_2.p(_stmt, "bookshelfId");
        final int _cursorIndexOfDownloadDate = b_2.p(_stmt, "downloadDate");
        final int _cursorIndexOfOpfPath = b_2.p(_stmt, "opfPath");
        final int _cursorIndexOfNcxPath = b_2.p(_stmt, "ncxPath");
        final int _cursorIndexOfEpubPath = b_2.p(_stmt, "epubPath");
        final int _cursorIndexOfDeprecationState = b_2.p(_stmt, "deprecationState");
        final int _cursorIndexOfBundleCount = b_2.p(_stmt, "bundleGroupCount");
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
      throw rethrow(thrown);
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
        final int _cursorIndexOfUid = b_2.p(_stmt, "uid");
        final int _cursorIndexOfItemId = b_2.p(_stmt, "itemId");
        final int _cursorIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _cursorIndexOfContentsType = b_2.p(_stmt, "contentsType");
        final int _cursorIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        final int _cursorIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
        final int _cursorIndexOfLockPW = b_2.p(_stmt, "lockPW");
        final int _cursorIndexOfSavePath = b_2.p(_stmt, "savePath");
        final int _cursorIndexOfBookshelfId = b_2.p(_stmt, "bookshelfId");
        final int _cursorIndexOfDownloadDate = b_2.p(_stmt, "downloadDate");
        final int _cursorIndexOfOpfPath = b_2.p(_stmt, "opfPath");
        final int _cursorIndexOfNcxPath = b_2.p(_stmt, "ncxPath");
        final int _cursorIndexOfEpubPath = b_2.p(_stmt, "epubPath");
        final int _cursorIndexOfDeprecationState = b_2.p(_stmt, "deprecationState");
        final int _cursorIndexOfBundleCount = b_2.p(_stmt, "bundleGroupCount");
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
      throw rethrow(thrown);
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
      throw rethrow(thrown);
    }
  }

}
