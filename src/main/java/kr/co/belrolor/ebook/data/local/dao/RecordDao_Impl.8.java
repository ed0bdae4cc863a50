package kr.co.belrolor.ebook.data.local.dao;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import androidx.collection.ArrayMap;
import androidx.media3.session.legacy.b_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query prepares its own statement on the given connection and closes it in a finally block,
 * so a statement is closed even when reading a row throws. Rows are passed in order to the
 * fourteen-argument BookInfoRecord constructor, so adding or reordering a field means changing
 * every copy of that constructor call below.
 */
public final class RecordDao_Impl implements RecordDao {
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
      final int _cursorIndexOfBundleGroupCount = b_2.p(_stmt, "bundleGroupCount");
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

}
