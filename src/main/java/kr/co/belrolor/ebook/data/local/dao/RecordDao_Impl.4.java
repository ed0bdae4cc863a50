package kr.co.belrolor.ebook.data.local.dao;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query below joins BookInfoRecord to its sync and purchase rows, filters by one keyword, and
 * returns one BookInfo per joined row. The four queries differ only in their ORDER BY clause.
 */
public final class RecordDao_Impl implements RecordDao {
  // Books whose title, author or publisher match the keyword, most recently read first.
  private List _lambda$getBookInfoAllELibLastRead$64(final String keyword,
      final S1.a_2 _connection) {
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
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        // All five placeholders get the same keyword, in the order they appear in _sql: the two
        // empty-input tests, then title, author and publisher. If a ? is added to the SQL or
        // moved, these indexes must change to match. A null keyword takes its own call in every
        // branch and is never passed as a string.
        int _argIndex = 1;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 4;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 5;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        // uid and ebookId each exist in more than one joined table, so SELECT * returns them more
        // than once. The BookSyncRecord copy of ebookId is null for books without a sync row.
        // Which copy is found by name therefore decides whether the sync lookup further down runs.
        final int _columnIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
        final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
        final int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = androidx.media3.session.legacy.b_2.p(_stmt, "lockPW");
        final int _columnIndexOfSavePath = androidx.media3.session.legacy.b_2.p(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = androidx.media3.session.legacy.b_2.p(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = androidx.media3.session.legacy.b_2.p(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = androidx.media3.session.legacy.b_2.p(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = androidx.media3.session.legacy.b_2.p(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = androidx.media3.session.legacy.b_2.p(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = androidx.media3.session.legacy.b_2.p(_stmt, "bundleGroupCount");
        // Keys are gathered in a first pass and the related records are fetched once for the whole
        // result, not once per row. Rows that share a uid or ebookId share one key.
        final u.e_2 _collectionpurchaseRecord = new u.e_2(0);
        final u.e_2 _collectionbookSyncRecord = new u.e_2(0);
        // First pass: collect the keys of the related purchase and sync records.
        while (_stmt.W()) {
          // The INNER JOIN on uid excludes any row whose uid is null, so this check never skips a
          // row here. The ebookId check below can skip rows.
          if (!_stmt.isNull(_columnIndexOfUid)) {
            final String _tmpKey;
            _tmpKey = _stmt.O(_columnIndexOfUid);
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          if (!_stmt.isNull(_columnIndexOfEbookId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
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
        while (_stmt.W()) {
          final int _tmpBundleGroupCount;
          // bundleGroupCount is bundleNumber under another name. The long is narrowed to int, so
          // an out-of-range value wraps: 4294967297 becomes 1.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _item_1;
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
          // isUserBook and deprecationState are read without a null check, unlike the string
          // columns, and are narrowed to int the same way.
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
          _item_1 = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecordCollection;
          final String _tmpKey_2;
          // uid is read again here instead of reusing _tmpUid. Both reads come from the same
          // column of the same row, so the two values are equal.
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
      final S1.a_2 _connection) {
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
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        // The same five bindings are used here. Keep these indexes in step with the order of the ?
        // marks in _sql.
        int _argIndex = 1;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 4;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 5;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        final int _columnIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
        final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
        final int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = androidx.media3.session.legacy.b_2.p(_stmt, "lockPW");
        final int _columnIndexOfSavePath = androidx.media3.session.legacy.b_2.p(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = androidx.media3.session.legacy.b_2.p(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = androidx.media3.session.legacy.b_2.p(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = androidx.media3.session.legacy.b_2.p(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = androidx.media3.session.legacy.b_2.p(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = androidx.media3.session.legacy.b_2.p(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = androidx.media3.session.legacy.b_2.p(_stmt, "bundleGroupCount");
        // Keys are collected first so that each related table is queried once per call, not once
        // per row.
        final u.e_2 _collectionpurchaseRecord = new u.e_2(0);
        final u.e_2 _collectionbookSyncRecord = new u.e_2(0);
        // First pass: collect the keys of the related purchase and sync records.
        while (_stmt.W()) {
          // uid cannot be null after the INNER JOIN, so only the ebookId check can actually skip a
          // row.
          if (!_stmt.isNull(_columnIndexOfUid)) {
            final String _tmpKey;
            _tmpKey = _stmt.O(_columnIndexOfUid);
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          if (!_stmt.isNull(_columnIndexOfEbookId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // Both fetch calls depend on the first pass having finished, and the second pass depends
        // on both fetches. Keep these three steps in this order.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.W()) {
          final int _tmpBundleGroupCount;
          // The long is narrowed to int, so values outside int range wrap.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _item_1;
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
          _item_1 = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecordCollection;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
      final S1.a_2 _connection) {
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
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        // The keyword fills all five placeholders in their order in _sql. A null keyword makes the
        // first test true, so every joined row is returned.
        int _argIndex = 1;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 4;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 5;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        final int _columnIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
        final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
        final int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = androidx.media3.session.legacy.b_2.p(_stmt, "lockPW");
        final int _columnIndexOfSavePath = androidx.media3.session.legacy.b_2.p(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = androidx.media3.session.legacy.b_2.p(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = androidx.media3.session.legacy.b_2.p(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = androidx.media3.session.legacy.b_2.p(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = androidx.media3.session.legacy.b_2.p(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = androidx.media3.session.legacy.b_2.p(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = androidx.media3.session.legacy.b_2.p(_stmt, "bundleGroupCount");
        // Several rows with the same uid or ebookId need only one fetched record, so the keys are
        // gathered before any fetch.
        final u.e_2 _collectionpurchaseRecord = new u.e_2(0);
        final u.e_2 _collectionbookSyncRecord = new u.e_2(0);
        // First pass: collect the keys of the related purchase and sync records.
        while (_stmt.W()) {
          if (!_stmt.isNull(_columnIndexOfUid)) {
            final String _tmpKey;
            _tmpKey = _stmt.O(_columnIndexOfUid);
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          if (!_stmt.isNull(_columnIndexOfEbookId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // reset() sits between the two passes. The fetch calls must stay after the key pass and
        // before the building pass.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.W()) {
          final int _tmpBundleGroupCount;
          // Narrowing to int makes a bundleNumber outside int range wrap around.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _item_1;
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
          _item_1 = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecordCollection;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
      final S1.a_2 _connection) {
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
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        // The same keyword goes into all five placeholders. An empty string passes the second test
        // and returns every joined row, just as null does.
        int _argIndex = 1;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 4;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        _argIndex = 5;
        if (keyword == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, keyword);
        }
        final int _columnIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
        final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
        final int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
        final int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
        final int _columnIndexOfLockPW = androidx.media3.session.legacy.b_2.p(_stmt, "lockPW");
        final int _columnIndexOfSavePath = androidx.media3.session.legacy.b_2.p(_stmt, "savePath");
        final int _columnIndexOfBookshelfId = androidx.media3.session.legacy.b_2.p(_stmt, "bookshelfId");
        final int _columnIndexOfDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "downloadDate");
        final int _columnIndexOfOpfPath = androidx.media3.session.legacy.b_2.p(_stmt, "opfPath");
        final int _columnIndexOfNcxPath = androidx.media3.session.legacy.b_2.p(_stmt, "ncxPath");
        final int _columnIndexOfEpubPath = androidx.media3.session.legacy.b_2.p(_stmt, "epubPath");
        final int _columnIndexOfDeprecationState = androidx.media3.session.legacy.b_2.p(_stmt, "deprecationState");
        final int _columnIndexOfBundleGroupCount = androidx.media3.session.legacy.b_2.p(_stmt, "bundleGroupCount");
        // Keys from the first pass are used to fetch related records in one step, instead of
        // querying once per row.
        final u.e_2 _collectionpurchaseRecord = new u.e_2(0);
        final u.e_2 _collectionbookSyncRecord = new u.e_2(0);
        // First pass: collect the keys of the related purchase and sync records.
        while (_stmt.W()) {
          if (!_stmt.isNull(_columnIndexOfUid)) {
            final String _tmpKey;
            _tmpKey = _stmt.O(_columnIndexOfUid);
            _collectionpurchaseRecord.put(_tmpKey, null);
          }
          if (!_stmt.isNull(_columnIndexOfEbookId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
            _collectionbookSyncRecord.put(_tmpKey_1, null);
          }
        }
        // The second pass reads the related records stored by the two fetch calls, so they must
        // run between the passes.
        _stmt.reset();
        __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
        __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
        final List<BookInfo> _result = new ArrayList<BookInfo>();
        while (_stmt.W()) {
          final int _tmpBundleGroupCount;
          // The long is narrowed to int, so a value of 4294967297 becomes 1.
          _tmpBundleGroupCount = (int) (_stmt.getLong(_columnIndexOfBundleGroupCount));
          final BookInfoRecord _item_1;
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
          _item_1 = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecordCollection;
          final String _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
}
