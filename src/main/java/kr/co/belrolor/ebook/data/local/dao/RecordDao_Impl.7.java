package kr.co.belrolor.ebook.data.local.dao;

import S1.a_2;
import S1.c_2;
import androidx.media3.session.legacy.b_2;
import androidx.room.W_2;

import app.entity.BookInfo;
import app.entity.BookInfoPurchaseItem;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import u.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads BookInfo views that join BookInfoRecord with its PurchaseRecord by uid and with its
 * BookSyncRecord by ebookId. Every method works on the connection it is given and closes the
 * statement it prepares before returning.
 */
public final class RecordDao_Impl implements RecordDao {
  /**
   * Returns the most recently downloaded purchased copy of itemId, optionally limited to one sale
   * type, or null when no row matches.
   */
  private BookInfo readBookInfoItemIdLastDown(final String itemId, final int saleType, final a_2 _connection) {
    try {
      // Passing saleType -1 matches every sale type, because the same value fills both
      // placeholders around the OR. The INNER JOIN drops book records that have no purchase row,
      // while the LEFT JOIN keeps them when no sync row exists. LIMIT 1 keeps only the row with
      // the highest downloadDate.
      final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.itemId = ? AND (? = -1 OR PurchaseRecord.saleType = ?)  ORDER BY BookInfoRecord.downloadDate DESC LIMIT 1";
      final c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        // A null itemId binds SQL NULL, and "itemId = NULL" is never true, so a null argument
        // always ends in a null result.
        if (itemId == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, itemId);
        }
        // Placeholders count from 1 in text order. Slots 2 and 3 are both saleType, so they must
        // get the same value, or the wildcard test and the filter disagree.
        _argIndex = 2;
        _stmt.e(_argIndex, saleType);
        _argIndex = 3;
        _stmt.e(_argIndex, saleType);
        final int _columnIndexOfUid = b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = b_2.p(_stmt, "itemId");
        final int _columnIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _columnIndexOfContentsType = b_2.p(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = b_2.p(_stmt, "lockPW");
        final int _columnIndexOfSavePath = b_2.p(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = b_2.p(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = b_2.p(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = b_2.p(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = b_2.p(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = b_2.p(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = b_2.p(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = b_2.p(_stmt, "bundleGroupCount");
        // Keys gathered here let each related table be fetched by a single call covering every
        // row, rather than one lookup per row.
        final e_2 _collectionPurchase = new e_2(0);
        final e_2 _collectionBookSync = new e_2(0);
        // First pass collects relation keys; the statement is then rewound for the result pass.
        while (_stmt.W()) {
          final String _key;
          // A row with a null uid adds no key, and in the row pass it gets a null PurchaseRecord.
          if (_stmt.isNull(_columnIndexOfUid)) {
            _key = null;
          } else {
            _key = _stmt.O(_columnIndexOfUid);
          }
          if (_key != null) {
            _collectionPurchase.put(_key, null);
          }
          final String _key_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _key_1 = null;
          } else {
            _key_1 = _stmt.O(_columnIndexOfEbookId);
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
        if (_stmt.W()) {
          final int _count;
          // bundleGroupCount is the bundleNumber column renamed by the query. The long is narrowed
          // to int, which keeps only the low 32 bits: 4294967298 becomes 2.
          _count = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.O(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.O(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.O(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.O(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.O(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.O(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.O(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.O(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.O(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.O(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.O(_columnIndexOfEpubPath);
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
            _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
  private List<BookInfoPurchaseItem> readBookInfoNotPurchase(final a_2 _connection) {
    try {
      // The LEFT JOIN with "PurchaseRecord.uid IS NULL" keeps only book records that have no
      // purchase row. Only BookInfoRecord and BookSyncRecord columns are selected, so the all-NULL
      // purchase columns never reach the column lookups below.
      final String _sql = "SELECT BookInfoRecord.*, BookSyncRecord.* FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId LEFT JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE PurchaseRecord.uid IS NULL";
      final c_2 _stmt = _connection.a0(_sql);
      try {
        final int _columnIndexOfUid = b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = b_2.p(_stmt, "itemId");
        final int _columnIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _columnIndexOfContentsType = b_2.p(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = b_2.p(_stmt, "lockPW");
        final int _columnIndexOfSavePath = b_2.p(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = b_2.p(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = b_2.p(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = b_2.p(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = b_2.p(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = b_2.p(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = b_2.p(_stmt, "deprecationState");
        // Only sync keys are gathered; these records have no purchase rows to fetch.
        final e_2 _collectionBookSync = new e_2(0);
        // First pass collects relation keys; the statement is then rewound for the result pass.
        while (_stmt.W()) {
          final String _key;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _key = null;
          } else {
            _key = _stmt.O(_columnIndexOfEbookId);
          }
          if (_key != null) {
            _collectionBookSync.put(_key, null);
          }
        }
        _stmt.reset();
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
        final List<BookInfoPurchaseItem> _result = new ArrayList<BookInfoPurchaseItem>();
        while (_stmt.W()) {
          final BookInfoPurchaseItem _item;
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.O(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.O(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.O(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.O(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.O(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.O(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.O(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.O(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.O(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.O(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.O(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final BookSyncRecord _tmpBookSyncRecord;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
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
  private List<BookInfo> readBookInfoPurchaseBookshelfId(final String BookshelfId, final a_2 _connection) {
    try {
      final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.bookshelfId = ? and PurchaseRecord.isUserBook = 0";
      final c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        if (BookshelfId == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, BookshelfId);
        }
        final int _columnIndexOfUid = b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = b_2.p(_stmt, "itemId");
        final int _columnIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _columnIndexOfContentsType = b_2.p(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = b_2.p(_stmt, "lockPW");
        final int _columnIndexOfSavePath = b_2.p(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = b_2.p(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = b_2.p(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = b_2.p(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = b_2.p(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = b_2.p(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = b_2.p(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = b_2.p(_stmt, "bundleGroupCount");
        final e_2 _collectionPurchase = new e_2(0);
        final e_2 _collectionBookSync = new e_2(0);
        // First pass collects relation keys; the statement is then rewound for the result pass.
        while (_stmt.W()) {
          final String _key;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _key = null;
          } else {
            _key = _stmt.O(_columnIndexOfUid);
          }
          if (_key != null) {
            _collectionPurchase.put(_key, null);
          }
          final String _key_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _key_1 = null;
          } else {
            _key_1 = _stmt.O(_columnIndexOfEbookId);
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
        while (_stmt.W()) {
          final BookInfo _item;
          final int _count;
          _count = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _tmpBookInfoRecord;
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.O(_columnIndexOfUid);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.O(_columnIndexOfItemId);
          }
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
          }
          final String _tmpContentsType;
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null;
          } else {
            _tmpContentsType = _stmt.O(_columnIndexOfContentsType);
          }
          final String _tmpBundleCode;
          if (_stmt.isNull(_columnIndexOfBundleCode)) {
            _tmpBundleCode = null;
          } else {
            _tmpBundleCode = _stmt.O(_columnIndexOfBundleCode);
          }
          final int _tmpIsUserBook;
          _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
          final String _tmpLockPW;
          if (_stmt.isNull(_columnIndexOfLockPW)) {
            _tmpLockPW = null;
          } else {
            _tmpLockPW = _stmt.O(_columnIndexOfLockPW);
          }
          final String _tmpSavePath;
          if (_stmt.isNull(_columnIndexOfSavePath)) {
            _tmpSavePath = null;
          } else {
            _tmpSavePath = _stmt.O(_columnIndexOfSavePath);
          }
          final String _tmpBookshelfId;
          if (_stmt.isNull(_columnIndexOfBookshelfId)) {
            _tmpBookshelfId = null;
          } else {
            _tmpBookshelfId = _stmt.O(_columnIndexOfBookshelfId);
          }
          final String _tmpDownloadDate;
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null;
          } else {
            _tmpDownloadDate = _stmt.O(_columnIndexOfDownloadDate);
          }
          final String _tmpOpfPath;
          if (_stmt.isNull(_columnIndexOfOpfPath)) {
            _tmpOpfPath = null;
          } else {
            _tmpOpfPath = _stmt.O(_columnIndexOfOpfPath);
          }
          final String _tmpNcxPath;
          if (_stmt.isNull(_columnIndexOfNcxPath)) {
            _tmpNcxPath = null;
          } else {
            _tmpNcxPath = _stmt.O(_columnIndexOfNcxPath);
          }
          final String _tmpEpubPath;
          if (_stmt.isNull(_columnIndexOfEpubPath)) {
            _tmpEpubPath = null;
          } else {
            _tmpEpubPath = _stmt.O(_columnIndexOfEpubPath);
          }
          final int _tmpDeprecationState;
          _tmpDeprecationState = (int) (_stmt.getLong(_columnIndexOfDeprecationState));
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
  private List<BookInfo> readBookInfoQuery(final String _sql, final W_2 _rawQuery, final a_2 _connection) {
    try {
      final c_2 _stmt = _connection.a0(_sql);
      try {
          _rawQuery.b.b(_stmt);
          // A missing bundleGroupCount column gives a count of 0 below, so queries that do not
          // select it still map.
          final int _columnIndexOfBundleGroupCount = b_2.o(_stmt, "bundleGroupCount");
          final int _columnIndexOfUid = b_2.h(_stmt, "uid");
          final int _columnIndexOfItemId = b_2.h(_stmt, "itemId");
          final int _columnIndexOfEbookId = b_2.h(_stmt, "ebookId");
          final int _columnIndexOfContentsType = b_2.h(_stmt, "contentsType");
          final int _columnIndexOfBundleCode = b_2.h(_stmt, "bundleCode");
          final int _columnIndexOfIsUserBook = b_2.h(_stmt, "isUserBook");
          final int _columnIndexOfLockPW = b_2.h(_stmt, "lockPW");
          final int _columnIndexOfSavePath = b_2.h(_stmt, "savePath");
          final int _columnIndexOfBookshelfId = b_2.h(_stmt, "bookshelfId");
          final int _columnIndexOfDownloadDate = b_2.h(_stmt, "downloadDate");
          final int _columnIndexOfOpfPath = b_2.h(_stmt, "opfPath");
          final int _columnIndexOfNcxPath = b_2.h(_stmt, "ncxPath");
          final int _columnIndexOfEpubPath = b_2.h(_stmt, "epubPath");
          final int _columnIndexOfDeprecationState = b_2.h(_stmt, "deprecationState");
          final e_2 _collectionPurchase = new e_2(0);
          final e_2 _collectionBookSync = new e_2(0);
          // First pass collects relation keys; the statement is then rewound for the result pass.
          while (_stmt.W()) {
            final String _key;
            if (_stmt.isNull(_columnIndexOfUid)) {
              _key = null;
            } else {
              _key = _stmt.O(_columnIndexOfUid);
            }
            if (_key != null) {
              _collectionPurchase.put(_key, null);
            }
            final String _key_1;
            if (_stmt.isNull(_columnIndexOfEbookId)) {
              _key_1 = null;
            } else {
              _key_1 = _stmt.O(_columnIndexOfEbookId);
            }
            if (_key_1 != null) {
              _collectionBookSync.put(_key_1, null);
            }
          }
          _stmt.reset();
          __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionPurchase);
          __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionBookSync);
          final List<BookInfo> _result = new ArrayList<BookInfo>();
          while (_stmt.W()) {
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
              _tmpUid = _stmt.O(_columnIndexOfUid);
            }
            final String _tmpItemId;
            if (_columnIndexOfItemId == -1 || _stmt.isNull(_columnIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _stmt.O(_columnIndexOfItemId);
            }
            final String _tmpEbookId;
            if (_columnIndexOfEbookId == -1 || _stmt.isNull(_columnIndexOfEbookId)) {
              _tmpEbookId = null;
            } else {
              _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
            }
            final String _tmpContentsType;
            if (_columnIndexOfContentsType == -1 || _stmt.isNull(_columnIndexOfContentsType)) {
              _tmpContentsType = null;
            } else {
              _tmpContentsType = _stmt.O(_columnIndexOfContentsType);
            }
            final String _tmpBundleCode;
            if (_columnIndexOfBundleCode == -1 || _stmt.isNull(_columnIndexOfBundleCode)) {
              _tmpBundleCode = null;
            } else {
              _tmpBundleCode = _stmt.O(_columnIndexOfBundleCode);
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
              _tmpLockPW = _stmt.O(_columnIndexOfLockPW);
            }
            final String _tmpSavePath;
            if (_columnIndexOfSavePath == -1 || _stmt.isNull(_columnIndexOfSavePath)) {
              _tmpSavePath = null;
            } else {
              _tmpSavePath = _stmt.O(_columnIndexOfSavePath);
            }
            final String _tmpBookshelfId;
            if (_columnIndexOfBookshelfId == -1 || _stmt.isNull(_columnIndexOfBookshelfId)) {
              _tmpBookshelfId = null;
            } else {
              _tmpBookshelfId = _stmt.O(_columnIndexOfBookshelfId);
            }
            final String _tmpDownloadDate;
            if (_columnIndexOfDownloadDate == -1 || _stmt.isNull(_columnIndexOfDownloadDate)) {
              _tmpDownloadDate = null;
            } else {
              _tmpDownloadDate = _stmt.O(_columnIndexOfDownloadDate);
            }
            final String _tmpOpfPath;
            if (_columnIndexOfOpfPath == -1 || _stmt.isNull(_columnIndexOfOpfPath)) {
              _tmpOpfPath = null;
            } else {
              _tmpOpfPath = _stmt.O(_columnIndexOfOpfPath);
            }
            final String _tmpNcxPath;
            if (_columnIndexOfNcxPath == -1 || _stmt.isNull(_columnIndexOfNcxPath)) {
              _tmpNcxPath = null;
            } else {
              _tmpNcxPath = _stmt.O(_columnIndexOfNcxPath);
            }
            final String _tmpEpubPath;
            if (_columnIndexOfEpubPath == -1 || _stmt.isNull(_columnIndexOfEpubPath)) {
              _tmpEpubPath = null;
            } else {
              _tmpEpubPath = _stmt.O(_columnIndexOfEpubPath);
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
              _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
              _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
  private static Integer readBookInfoQueryCount(final String _sql, final W_2 _rawQuery, final a_2 _connection) {
    try {
      final c_2 _stmt = _connection.a0(_sql);
      try {
          _rawQuery.b.b(_stmt);
          final Integer _result;
          if (_stmt.W()) {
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

}
