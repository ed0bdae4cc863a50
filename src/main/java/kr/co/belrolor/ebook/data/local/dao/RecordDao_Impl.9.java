package kr.co.belrolor.ebook.data.local.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.session.legacy.b_2;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BookWithPurchase;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import java.util.ArrayList;
import java.util.List;

// Data access implementation that reads book info, book sync and purchase records from the database.
public final class RecordDao_Impl implements RecordDao {
  /**
   * Returns the user's books on one shelf, each joined with its purchase record, its optional sync
   * record and the bundle group count. Rows are read in two passes over the same statement: the
   * first collects relation keys and the second builds the results.
   */
  @NonNull
  private List<BookInfo> queryBookInfoUserBookshelfId(@Nullable final String bookshelfId,
      @NonNull final S1.a_2 _connection) {
    // The INNER JOIN together with isUserBook = 1 drops any book without a matching user purchase
    // row. The LEFT JOIN keeps books that have no sync row. Rows whose bookshelfId column is NULL
    // are never returned, because `= ?` is never true against NULL.
    final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookInfoRecord.bookshelfId = ? and PurchaseRecord.isUserBook = 1";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        if (bookshelfId == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, bookshelfId);
        }
        // Column positions are looked up by name once, before either loop, so reordering the
        // SELECT list does not break the reads below. Every name used here must exist in the
        // result set.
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
        // This name exists only because of the `bundleNumber as bundleGroupCount` alias in the SQL
        // above. Renaming either side breaks this lookup.
        final int _columnIndexOfBundleGroupCount = b_2.p(_stmt, "bundleGroupCount");
        // These hold one entry per distinct relation key, each starting with a null placeholder
        // value. The fetch calls below fill them, and the second pass reads them back by key.
        final u.e_2 _collectionPurchaseRecord = new u.e_2(0);
        final u.e_2 _collectionBookSyncRecord = new u.e_2(0);
        // First pass: only the uid and ebookId of each row are read here, to gather keys. No
        // result objects are built yet.
        while (_stmt.W()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_1 = _stmt.O(_columnIndexOfEbookId);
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
        while (_stmt.W()) {
          final BookInfo _item;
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
          // This column is read with no null check, unlike the string columns. The (int) cast
          // keeps only the low 32 bits of the long, so 4294967297 becomes 1.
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
            _tmpKey_2 = _stmt.O(_columnIndexOfUid);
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
            _tmpKey_3 = _stmt.O(_columnIndexOfEbookId);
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
      throw rethrow(_error);
    }
  }

  /**
   * Looks up the sync record for one ebookId. Returns null when no row matches.
   */
  @Nullable
  private static BookSyncRecord queryBookSyncRecord(@Nullable final String ebookId,
      @NonNull final S1.a_2 _connection) {
    // Rows whose ebookId column is NULL never match `= ?`.
    final String _sql = "SELECT * FROM BookSyncRecord WHERE ebookId = ?";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        int _argIndex = 1;
        if (ebookId == null) {
          _stmt.h(_argIndex);
        } else {
          _stmt.y(_argIndex, ebookId);
        }
        // Column positions are resolved by name, so this code keeps working if the table's column
        // order changes. It does not keep working if a column is renamed.
        final int _columnIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _columnIndexOfEbookSeq = b_2.p(_stmt, "ebookSeq");
        final int _columnIndexOfLastReadDate = b_2.p(_stmt, "lastReadDate");
        final int _columnIndexOfEditAnnotationDate = b_2.p(_stmt, "editAnnotationDate");
        final int _columnIndexOfLastReadPercent = b_2.p(_stmt, "lastReadPercent");
        final int _columnIndexOfFavor = b_2.p(_stmt, "favor");
        final int _columnIndexOfEbookSyncStatusCd = b_2.p(_stmt, "ebookSyncStatusCd");
        final int _columnIndexOfEbookSyncLastUpdateDate = b_2.p(_stmt, "ebookSyncLastUpdateDate");
        final int _columnIndexOfEbookSyncRegDt = b_2.p(_stmt, "ebookSyncRegDt");
        final int _columnIndexOfLastPageSyncSeq = b_2.p(_stmt, "lastPageSyncSeq");
        final int _columnIndexOfChapterNo = b_2.p(_stmt, "chapterNo");
        final int _columnIndexOfStartPath = b_2.p(_stmt, "startPath");
        final int _columnIndexOfStartOffset = b_2.p(_stmt, "startOffset");
        final int _columnIndexOfSyncType = b_2.p(_stmt, "syncType");
        final int _columnIndexOfLastPageSyncStatusCd = b_2.p(_stmt, "lastPageSyncStatusCd");
        final int _columnIndexOfLastPageSyncLastUpdateDate = b_2.p(_stmt, "lastPageSyncLastUpdateDate");
        final int _columnIndexOfLastPageSyncRegDt = b_2.p(_stmt, "lastPageSyncRegDt");
        final int _columnIndexOfFirstReadDate = b_2.p(_stmt, "firstReadDate");
        final int _columnIndexOfFirstReadDateDevice = b_2.p(_stmt, "firstReadDateDevice");
        final int _columnIndexOfIsCompleteReading = b_2.p(_stmt, "isCompleteReading");
        final int _columnIndexOfCompleteReadingDate = b_2.p(_stmt, "completeReadingDate");
        final int _columnIndexOfBookmarkLastSyncDate = b_2.p(_stmt, "bookmarkLastSyncDate");
        final int _columnIndexOfHighlightLastSyncDate = b_2.p(_stmt, "highlightLastSyncDate");
        final int _columnIndexOfMemoLastSyncDate = b_2.p(_stmt, "memoLastSyncDate");
        final int _columnIndexOfPdfLastSyncDate = b_2.p(_stmt, "pdfLastSyncDate");
        final int _columnIndexOfNextItemId = b_2.p(_stmt, "nextItemId");
        final int _columnIndexOfPrevItemId = b_2.p(_stmt, "prevItemId");
        final BookSyncRecord _result;
        // Only the first row is read; any further rows with the same ebookId are ignored. With no
        // row at all, the result is null rather than an exception.
        if (_stmt.W()) {
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
          }
          final String _tmpEbookSeq;
          if (_stmt.isNull(_columnIndexOfEbookSeq)) {
            _tmpEbookSeq = null;
          } else {
            _tmpEbookSeq = _stmt.O(_columnIndexOfEbookSeq);
          }
          final String _tmpLastReadDate;
          if (_stmt.isNull(_columnIndexOfLastReadDate)) {
            _tmpLastReadDate = null;
          } else {
            _tmpLastReadDate = _stmt.O(_columnIndexOfLastReadDate);
          }
          final String _tmpEditAnnotationDate;
          if (_stmt.isNull(_columnIndexOfEditAnnotationDate)) {
            _tmpEditAnnotationDate = null;
          } else {
            _tmpEditAnnotationDate = _stmt.O(_columnIndexOfEditAnnotationDate);
          }
          final String _tmpLastReadPercent;
          if (_stmt.isNull(_columnIndexOfLastReadPercent)) {
            _tmpLastReadPercent = null;
          } else {
            _tmpLastReadPercent = _stmt.O(_columnIndexOfLastReadPercent);
          }
          final String _tmpFavor;
          if (_stmt.isNull(_columnIndexOfFavor)) {
            _tmpFavor = null;
          } else {
            _tmpFavor = _stmt.O(_columnIndexOfFavor);
          }
          final String _tmpEbookSyncStatusCd;
          if (_stmt.isNull(_columnIndexOfEbookSyncStatusCd)) {
            _tmpEbookSyncStatusCd = null;
          } else {
            _tmpEbookSyncStatusCd = _stmt.O(_columnIndexOfEbookSyncStatusCd);
          }
          final String _tmpEbookSyncLastUpdateDate;
          if (_stmt.isNull(_columnIndexOfEbookSyncLastUpdateDate)) {
            _tmpEbookSyncLastUpdateDate = null;
          } else {
            _tmpEbookSyncLastUpdateDate = _stmt.O(_columnIndexOfEbookSyncLastUpdateDate);
          }
          final String _tmpEbookSyncRegDt;
          if (_stmt.isNull(_columnIndexOfEbookSyncRegDt)) {
            _tmpEbookSyncRegDt = null;
          } else {
            _tmpEbookSyncRegDt = _stmt.O(_columnIndexOfEbookSyncRegDt);
          }
          final String _tmpLastPageSyncSeq;
          if (_stmt.isNull(_columnIndexOfLastPageSyncSeq)) {
            _tmpLastPageSyncSeq = null;
          } else {
            _tmpLastPageSyncSeq = _stmt.O(_columnIndexOfLastPageSyncSeq);
          }
          final int _tmpChapterNo;
          // chapterNo is the one int column of this record. It is read with no null check and
          // truncated to 32 bits by the cast.
          _tmpChapterNo = (int) (_stmt.getLong(_columnIndexOfChapterNo));
          final String _tmpStartPath;
          if (_stmt.isNull(_columnIndexOfStartPath)) {
            _tmpStartPath = null;
          } else {
            _tmpStartPath = _stmt.O(_columnIndexOfStartPath);
          }
          final String _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            _tmpStartOffset = _stmt.O(_columnIndexOfStartOffset);
          }
          final String _tmpSyncType;
          if (_stmt.isNull(_columnIndexOfSyncType)) {
            _tmpSyncType = null;
          } else {
            _tmpSyncType = _stmt.O(_columnIndexOfSyncType);
          }
          final String _tmpLastPageSyncStatusCd;
          if (_stmt.isNull(_columnIndexOfLastPageSyncStatusCd)) {
            _tmpLastPageSyncStatusCd = null;
          } else {
            _tmpLastPageSyncStatusCd = _stmt.O(_columnIndexOfLastPageSyncStatusCd);
          }
          final String _tmpLastPageSyncLastUpdateDate;
          if (_stmt.isNull(_columnIndexOfLastPageSyncLastUpdateDate)) {
            _tmpLastPageSyncLastUpdateDate = null;
          } else {
            _tmpLastPageSyncLastUpdateDate = _stmt.O(_columnIndexOfLastPageSyncLastUpdateDate);
          }
          final String _tmpLastPageSyncRegDt;
          if (_stmt.isNull(_columnIndexOfLastPageSyncRegDt)) {
            _tmpLastPageSyncRegDt = null;
          } else {
            _tmpLastPageSyncRegDt = _stmt.O(_columnIndexOfLastPageSyncRegDt);
          }
          final String _tmpFirstReadDate;
          if (_stmt.isNull(_columnIndexOfFirstReadDate)) {
            _tmpFirstReadDate = null;
          } else {
            _tmpFirstReadDate = _stmt.O(_columnIndexOfFirstReadDate);
          }
          final String _tmpFirstReadDateDevice;
          if (_stmt.isNull(_columnIndexOfFirstReadDateDevice)) {
            _tmpFirstReadDateDevice = null;
          } else {
            _tmpFirstReadDateDevice = _stmt.O(_columnIndexOfFirstReadDateDevice);
          }
          final String _tmpIsCompleteReading;
          if (_stmt.isNull(_columnIndexOfIsCompleteReading)) {
            _tmpIsCompleteReading = null;
          } else {
            _tmpIsCompleteReading = _stmt.O(_columnIndexOfIsCompleteReading);
          }
          final String _tmpCompleteReadingDate;
          if (_stmt.isNull(_columnIndexOfCompleteReadingDate)) {
            _tmpCompleteReadingDate = null;
          } else {
            _tmpCompleteReadingDate = _stmt.O(_columnIndexOfCompleteReadingDate);
          }
          final String _tmpBookmarkLastSyncDate;
          if (_stmt.isNull(_columnIndexOfBookmarkLastSyncDate)) {
            _tmpBookmarkLastSyncDate = null;
          } else {
            _tmpBookmarkLastSyncDate = _stmt.O(_columnIndexOfBookmarkLastSyncDate);
          }
          final String _tmpHighlightLastSyncDate;
          if (_stmt.isNull(_columnIndexOfHighlightLastSyncDate)) {
            _tmpHighlightLastSyncDate = null;
          } else {
            _tmpHighlightLastSyncDate = _stmt.O(_columnIndexOfHighlightLastSyncDate);
          }
          final String _tmpMemoLastSyncDate;
          if (_stmt.isNull(_columnIndexOfMemoLastSyncDate)) {
            _tmpMemoLastSyncDate = null;
          } else {
            _tmpMemoLastSyncDate = _stmt.O(_columnIndexOfMemoLastSyncDate);
          }
          final String _tmpPdfLastSyncDate;
          if (_stmt.isNull(_columnIndexOfPdfLastSyncDate)) {
            _tmpPdfLastSyncDate = null;
          } else {
            _tmpPdfLastSyncDate = _stmt.O(_columnIndexOfPdfLastSyncDate);
          }
          final String _tmpNextItemId;
          if (_stmt.isNull(_columnIndexOfNextItemId)) {
            _tmpNextItemId = null;
          } else {
            _tmpNextItemId = _stmt.O(_columnIndexOfNextItemId);
          }
          final String _tmpPrevItemId;
          if (_stmt.isNull(_columnIndexOfPrevItemId)) {
            _tmpPrevItemId = null;
          } else {
            _tmpPrevItemId = _stmt.O(_columnIndexOfPrevItemId);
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
      throw rethrow(_error);
    }
  }

  /**
   * Returns every sync record that has no completion date. If none exist, the list is empty, never
   * null.
   */
  @NonNull
  private static List<BookSyncRecord> queryBookSyncRecordNotCompleteRead(
      @NonNull final S1.a_2 _connection) {
    // Both conditions are needed. `= ''` never matches NULL, so an empty string and NULL each
    // count as "not complete". Dropping either condition hides one kind of row.
    final String _sql = "SELECT * FROM BookSyncRecord WHERE completeReadingDate ='' or completeReadingDate is null";
    try {
      final S1.c_2 _stmt = _connection.a0(_sql);
      try {
        // These lookups and the per-row reads below mirror queryBookSyncRecord. A column added to
        // BookSyncRecord has to be handled in both places.
        final int _columnIndexOfEbookId = b_2.p(_stmt, "ebookId");
        final int _columnIndexOfEbookSeq = b_2.p(_stmt, "ebookSeq");
        final int _columnIndexOfLastReadDate = b_2.p(_stmt, "lastReadDate");
        final int _columnIndexOfEditAnnotationDate = b_2.p(_stmt, "editAnnotationDate");
        final int _columnIndexOfLastReadPercent = b_2.p(_stmt, "lastReadPercent");
        final int _columnIndexOfFavor = b_2.p(_stmt, "favor");
        final int _columnIndexOfEbookSyncStatusCd = b_2.p(_stmt, "ebookSyncStatusCd");
        final int _columnIndexOfEbookSyncLastUpdateDate = b_2.p(_stmt, "ebookSyncLastUpdateDate");
        final int _columnIndexOfEbookSyncRegDt = b_2.p(_stmt, "ebookSyncRegDt");
        final int _columnIndexOfLastPageSyncSeq = b_2.p(_stmt, "lastPageSyncSeq");
        final int _columnIndexOfChapterNo = b_2.p(_stmt, "chapterNo");
        final int _columnIndexOfStartPath = b_2.p(_stmt, "startPath");
        final int _columnIndexOfStartOffset = b_2.p(_stmt, "startOffset");
        final int _columnIndexOfSyncType = b_2.p(_stmt, "syncType");
        final int _columnIndexOfLastPageSyncStatusCd = b_2.p(_stmt, "lastPageSyncStatusCd");
        final int _columnIndexOfLastPageSyncLastUpdateDate = b_2.p(_stmt, "lastPageSyncLastUpdateDate");
        final int _columnIndexOfLastPageSyncRegDt = b_2.p(_stmt, "lastPageSyncRegDt");
        final int _columnIndexOfFirstReadDate = b_2.p(_stmt, "firstReadDate");
        final int _columnIndexOfFirstReadDateDevice = b_2.p(_stmt, "firstReadDateDevice");
        final int _columnIndexOfIsCompleteReading = b_2.p(_stmt, "isCompleteReading");
        final int _columnIndexOfCompleteReadingDate = b_2.p(_stmt, "completeReadingDate");
        final int _columnIndexOfBookmarkLastSyncDate = b_2.p(_stmt, "bookmarkLastSyncDate");
        final int _columnIndexOfHighlightLastSyncDate = b_2.p(_stmt, "highlightLastSyncDate");
        final int _columnIndexOfMemoLastSyncDate = b_2.p(_stmt, "memoLastSyncDate");
        final int _columnIndexOfPdfLastSyncDate = b_2.p(_stmt, "pdfLastSyncDate");
        final int _columnIndexOfNextItemId = b_2.p(_stmt, "nextItemId");
        final int _columnIndexOfPrevItemId = b_2.p(_stmt, "prevItemId");
        final List<BookSyncRecord> _result = new ArrayList<BookSyncRecord>();
        // Every matching row becomes one record, in the order the database returns them. No ORDER
        // BY is given.
        while (_stmt.W()) {
          final BookSyncRecord _item;
          final String _tmpEbookId;
          if (_stmt.isNull(_columnIndexOfEbookId)) {
            _tmpEbookId = null;
          } else {
            _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
          }
          final String _tmpEbookSeq;
          if (_stmt.isNull(_columnIndexOfEbookSeq)) {
            _tmpEbookSeq = null;
          } else {
            _tmpEbookSeq = _stmt.O(_columnIndexOfEbookSeq);
          }
          final String _tmpLastReadDate;
          if (_stmt.isNull(_columnIndexOfLastReadDate)) {
            _tmpLastReadDate = null;
          } else {
            _tmpLastReadDate = _stmt.O(_columnIndexOfLastReadDate);
          }
          final String _tmpEditAnnotationDate;
          if (_stmt.isNull(_columnIndexOfEditAnnotationDate)) {
            _tmpEditAnnotationDate = null;
          } else {
            _tmpEditAnnotationDate = _stmt.O(_columnIndexOfEditAnnotationDate);
          }
          final String _tmpLastReadPercent;
          if (_stmt.isNull(_columnIndexOfLastReadPercent)) {
            _tmpLastReadPercent = null;
          } else {
            _tmpLastReadPercent = _stmt.O(_columnIndexOfLastReadPercent);
          }
          final String _tmpFavor;
          if (_stmt.isNull(_columnIndexOfFavor)) {
            _tmpFavor = null;
          } else {
            _tmpFavor = _stmt.O(_columnIndexOfFavor);
          }
          final String _tmpEbookSyncStatusCd;
          if (_stmt.isNull(_columnIndexOfEbookSyncStatusCd)) {
            _tmpEbookSyncStatusCd = null;
          } else {
            _tmpEbookSyncStatusCd = _stmt.O(_columnIndexOfEbookSyncStatusCd);
          }
          final String _tmpEbookSyncLastUpdateDate;
          if (_stmt.isNull(_columnIndexOfEbookSyncLastUpdateDate)) {
            _tmpEbookSyncLastUpdateDate = null;
          } else {
            _tmpEbookSyncLastUpdateDate = _stmt.O(_columnIndexOfEbookSyncLastUpdateDate);
          }
          final String _tmpEbookSyncRegDt;
          if (_stmt.isNull(_columnIndexOfEbookSyncRegDt)) {
            _tmpEbookSyncRegDt = null;
          } else {
            _tmpEbookSyncRegDt = _stmt.O(_columnIndexOfEbookSyncRegDt);
          }
          final String _tmpLastPageSyncSeq;
          if (_stmt.isNull(_columnIndexOfLastPageSyncSeq)) {
            _tmpLastPageSyncSeq = null;
          } else {
            _tmpLastPageSyncSeq = _stmt.O(_columnIndexOfLastPageSyncSeq);
          }
          final int _tmpChapterNo;
          // This is the same cast as in queryBookSyncRecord: there is no null check, and values
          // beyond int range wrap.
          _tmpChapterNo = (int) (_stmt.getLong(_columnIndexOfChapterNo));
          final String _tmpStartPath;
          if (_stmt.isNull(_columnIndexOfStartPath)) {
            _tmpStartPath = null;
          } else {
            _tmpStartPath = _stmt.O(_columnIndexOfStartPath);
          }
          final String _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            _tmpStartOffset = _stmt.O(_columnIndexOfStartOffset);
          }
          final String _tmpSyncType;
          if (_stmt.isNull(_columnIndexOfSyncType)) {
            _tmpSyncType = null;
          } else {
            _tmpSyncType = _stmt.O(_columnIndexOfSyncType);
          }
          final String _tmpLastPageSyncStatusCd;
          if (_stmt.isNull(_columnIndexOfLastPageSyncStatusCd)) {
            _tmpLastPageSyncStatusCd = null;
          } else {
            _tmpLastPageSyncStatusCd = _stmt.O(_columnIndexOfLastPageSyncStatusCd);
          }
          final String _tmpLastPageSyncLastUpdateDate;
          if (_stmt.isNull(_columnIndexOfLastPageSyncLastUpdateDate)) {
            _tmpLastPageSyncLastUpdateDate = null;
          } else {
            _tmpLastPageSyncLastUpdateDate = _stmt.O(_columnIndexOfLastPageSyncLastUpdateDate);
          }
          final String _tmpLastPageSyncRegDt;
          if (_stmt.isNull(_columnIndexOfLastPageSyncRegDt)) {
            _tmpLastPageSyncRegDt = null;
          } else {
            _tmpLastPageSyncRegDt = _stmt.O(_columnIndexOfLastPageSyncRegDt);
          }
          final String _tmpFirstReadDate;
          if (_stmt.isNull(_columnIndexOfFirstReadDate)) {
            _tmpFirstReadDate = null;
          } else {
            _tmpFirstReadDate = _stmt.O(_columnIndexOfFirstReadDate);
          }
          final String _tmpFirstReadDateDevice;
          if (_stmt.isNull(_columnIndexOfFirstReadDateDevice)) {
            _tmpFirstReadDateDevice = null;
          } else {
            _tmpFirstReadDateDevice = _stmt.O(_columnIndexOfFirstReadDateDevice);
          }
          final String _tmpIsCompleteReading;
          if (_stmt.isNull(_columnIndexOfIsCompleteReading)) {
            _tmpIsCompleteReading = null;
          } else {
            _tmpIsCompleteReading = _stmt.O(_columnIndexOfIsCompleteReading);
          }
          final String _tmpCompleteReadingDate;
          if (_stmt.isNull(_columnIndexOfCompleteReadingDate)) {
            _tmpCompleteReadingDate = null;
          } else {
            _tmpCompleteReadingDate = _stmt.O(_columnIndexOfCompleteReadingDate);
          }
          final String _tmpBookmarkLastSyncDate;
          if (_stmt.isNull(_columnIndexOfBookmarkLastSyncDate)) {
            _tmpBookmarkLastSyncDate = null;
          } else {
            _tmpBookmarkLastSyncDate = _stmt.O(_columnIndexOfBookmarkLastSyncDate);
          }
          final String _tmpHighlightLastSyncDate;
          if (_stmt.isNull(_columnIndexOfHighlightLastSyncDate)) {
            _tmpHighlightLastSyncDate = null;
          } else {
            _tmpHighlightLastSyncDate = _stmt.O(_columnIndexOfHighlightLastSyncDate);
          }
          final String _tmpMemoLastSyncDate;
          if (_stmt.isNull(_columnIndexOfMemoLastSyncDate)) {
            _tmpMemoLastSyncDate = null;
          } else {
            _tmpMemoLastSyncDate = _stmt.O(_columnIndexOfMemoLastSyncDate);
          }
          final String _tmpPdfLastSyncDate;
          if (_stmt.isNull(_columnIndexOfPdfLastSyncDate)) {
            _tmpPdfLastSyncDate = null;
          } else {
            _tmpPdfLastSyncDate = _stmt.O(_columnIndexOfPdfLastSyncDate);
          }
          final String _tmpNextItemId;
          if (_stmt.isNull(_columnIndexOfNextItemId)) {
            _tmpNextItemId = null;
          } else {
            _tmpNextItemId = _stmt.O(_columnIndexOfNextItemId);
          }
          final String _tmpPrevItemId;
          if (_stmt.isNull(_columnIndexOfPrevItemId)) {
            _tmpPrevItemId = null;
          } else {
            _tmpPrevItemId = _stmt.O(_columnIndexOfPrevItemId);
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
      throw rethrow(_error);
    }
  }

  /**
   * Returns every BookInfoRecord, each paired with its purchase record. There is no shelf or
   * user-book filter, unlike queryBookInfoUserBookshelfId.
   */
  @NonNull
  private List<BookWithPurchase> queryBookWithPurchaseAll(
      @NonNull final S1.a_2 _connection) {
    // With no join, a book whose purchase row is missing is still returned. Only its
    // PurchaseRecord part is affected.
    final String _sql = "SELECT * FROM BookInfoRecord";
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
        // This query uses only the purchase relation, so only one key collection is needed. The
        // sync relation is not loaded here.
        final u.e_2 _collectionPurchaseRecord = new u.e_2(0);
        // First pass: this loop only gathers uids for the batched purchase fetch.
        while (_stmt.W()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.O(_columnIndexOfUid);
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
        while (_stmt.W()) {
          final BookWithPurchase _item;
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
          // The int columns here have no null check, and the cast truncates to 32 bits, e.g.
          // 4294967297 becomes 1.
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
          // The argument order must match the BookInfoRecord constructor, the same as in
          // queryBookInfoUserBookshelfId.
          _tmpBookInfoRecord = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
          final PurchaseRecord _tmpPurchaseRecord;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.O(_columnIndexOfUid);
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
      throw rethrow(_error);
    }
  }

}
