package kr.co.belrolor.ebook.data.local.dao;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import androidx.media3.session.legacy.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every query here joins BookInfoRecord to PurchaseRecord with an INNER JOIN on uid, so a book
 * with no purchase row never appears. BookSyncRecord is LEFT JOINed on ebookId, so a book without
 * a sync row is still returned.
 */
public final class RecordDao_Impl implements RecordDao {

  /**
   * Returns every book whose purchase row carries the given bundleCode, or an empty list when none
   * match. If one ebookId has several BookSyncRecord rows, the LEFT JOIN yields one result row for
   * each of them.
   */
  private List<BookInfo> queryBookInfoBundleAll(final String bundleCode, final S1.a_2 _connection) {
    // SELECT * returns a uid column from both BookInfoRecord and PurchaseRecord. The INNER JOIN
    // makes the two equal, so either one gives the same key. The alias renames bundleNumber to the
    // name looked up below.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE PurchaseRecord.bundleCode = ?";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, bundleCode);
        }
        // Column positions are fixed once the statement is prepared, so they are looked up once
        // here rather than on every row.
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
        final u.e_2 _collectionPurchase = new u.e_2(0);
        final u.e_2 _collectionBookSync = new u.e_2(0);
        // First pass collects the keys of the related records, second pass builds the rows.
        while (_stmt.W()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.O(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchase.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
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
        while (_stmt.W()) {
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
          // Arguments are positional, so this order must match the BookInfoRecord constructor's
          // parameter order.
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
      final String exceptBookshelfId, final S1.a_2 _connection) {
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE PurchaseRecord.bundleCode = ? AND BookInfoRecord.bookshelfId != ?";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, bundleCode);
        }
        // Placeholders are numbered from 1 in the order they appear in the SQL: bundleCode first,
        // then exceptBookshelfId. Swapping the indexes would compare each value against the wrong
        // column.
        _argIndex = 2;
        if (exceptBookshelfId == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, exceptBookshelfId);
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
        final u.e_2 _collectionPurchase = new u.e_2(0);
        final u.e_2 _collectionBookSync = new u.e_2(0);
        // First pass collects the keys of the related records, second pass builds the rows.
        while (_stmt.W()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.O(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchase.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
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
        while (_stmt.W()) {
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
  private static String queryBundleBookshelfId(final String bundleCode, final S1.a_2 _connection) {
    // Despite the bundleGroupCount alias, this single column holds bookshelfId. That is why it is
    // read by position 0 and not by name.
    final String _sql = "SELECT bookshelfId as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE PurchaseRecord.bundleCode = ? LIMIT 1";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, bundleCode);
        }
        final String _result;
        // Null comes back both when nothing matches and when the matched row's bookshelfId is
        // NULL, so callers cannot tell these two cases apart.
        if (_stmt.W()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.O(0);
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
  private static Integer queryBookInfoBundleCount(final String bundleCode, final S1.a_2 _connection) {
    final String _sql = "SELECT COUNT(*) FROM BookInfoRecord b INNER JOIN PurchaseRecord p ON b.uid = p.uid WHERE p.bundleCode = ?";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, bundleCode);
        }
        final Integer _result;
        // COUNT(*) always produces exactly one row, even for no matches, so this branch normally
        // reads that row. The 0 below is only a fallback.
        if (_stmt.W()) {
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
  private List<BookInfo> queryBookInfoDeprecationCheckList(final S1.a_2 _connection) {
    // The filter compares BookInfoRecord.deprecationState with the literal -1. Rows in any other
    // state, including 1, are left out.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.deprecationState = -1";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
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
        final int _columnIndexOfBundleGroupCount = b_2.p(_stmt, "bundleGroupCount");
        final u.e_2 _collectionPurchase = new u.e_2(0);
        final u.e_2 _collectionBookSync = new u.e_2(0);
        // First pass collects the keys of the related records, second pass builds the rows.
        while (_stmt.W()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.O(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchase.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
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
        while (_stmt.W()) {
          final BookInfo _item;
          final int _tmpBundleGroupCount;
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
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
  private BookInfo queryBookInfoDeprecationCheckListOne(final String itemId, final S1.a_2 _connection) {
    // This query filters on deprecationState = 1, not -1 as the list query does. The itemId
    // exclusion tests PurchaseRecord.itemId, so a row with a NULL itemId there never matches.
    // lastReadDate comes from the LEFT JOINed BookSyncRecord and is NULL for books without a sync
    // row.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.deprecationState = 1 and PurchaseRecord.itemId != ? ORDER BY BookSyncRecord.lastReadDate DESC LIMIT 1";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        if (itemId == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, itemId);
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
        final u.e_2 _collectionPurchase = new u.e_2(0);
        final u.e_2 _collectionBookSync = new u.e_2(0);
        // First pass collects the keys of the related records, then the first row is built.
        while (_stmt.W()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.O(_columnIndexOfUid);
          }
          if (_tmpKey != null) {
            _collectionPurchase.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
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
        if (_stmt.W()) {
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.O(_columnIndexOfUid);
          }
          final BookInfoRecord _tmpBookInfoRecord;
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

}
