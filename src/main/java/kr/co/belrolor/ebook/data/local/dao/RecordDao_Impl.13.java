package kr.co.belrolor.ebook.data.local.dao;

import androidx.media3.session.legacy.b_2;
import androidx.room.W_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads purchaseRecord rows into PurchaseRecord objects. Each method prepares one statement on the
 * connection it is given, reads all rows it needs, and closes the statement before returning or
 * throwing.
 */
public final class RecordDao_Impl implements RecordDao {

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
        int _columnIndexOfUid = b_2.p(_stmt, "uid");
        int _columnIndexOfItemId = b_2.p(_stmt, "itemId");
        int _columnIndexOfOriginItemId = b_2.p(_stmt, "originItemId");
        int _columnIndexOfEbookId = b_2.p(_stmt, "ebookId");
        int _columnIndexOfTitle = b_2.p(_stmt, "title");
        int _columnIndexOfAuthor = b_2.p(_stmt, "author");
        int _columnIndexOfPublisher = b_2.p(_stmt, "publisher");
        int _columnIndexOfReadDirection = b_2.p(_stmt, "readDirection");
        int _columnIndexOfRating = b_2.p(_stmt, "rating");
        int _columnIndexOfFileSize = b_2.p(_stmt, "fileSize");
        int _columnIndexOfCat1 = b_2.p(_stmt, "cat1");
        int _columnIndexOfCat2 = b_2.p(_stmt, "cat2");
        int _columnIndexOfContentsType = b_2.p(_stmt, "contentsType");
        int _columnIndexOfCover = b_2.p(_stmt, "cover");
        int _columnIndexOfPublishTime = b_2.p(_stmt, "publishTime");
        int _columnIndexOfSetItemId = b_2.p(_stmt, "setItemId");
        int _columnIndexOfOrderNo = b_2.p(_stmt, "orderNo");
        int _columnIndexOfSaleType = b_2.p(_stmt, "saleType");
        int _columnIndexOfPayDate = b_2.p(_stmt, "payDate");
        int _columnIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        int _columnIndexOfBundleNumber = b_2.p(_stmt, "bundleNumber");
        int _columnIndexOfBundleName = b_2.p(_stmt, "bundleName");
        int _columnIndexOfRentPeriod = b_2.p(_stmt, "rentPeriod");
        int _columnIndexOfRentStartDate = b_2.p(_stmt, "rentStartDate");
        int _columnIndexOfRentEndDate = b_2.p(_stmt, "rentEndDate");
        int _columnIndexOfRentEndDateS = b_2.p(_stmt, "rentEndDateS");
        int _columnIndexOfRentDownloadDate = b_2.p(_stmt, "rentDownloadDate");
        int _columnIndexOfRentIsDownload = b_2.p(_stmt, "rentIsDownload");
        int _columnIndexOfMaxStatus = b_2.p(_stmt, "maxStatus");
        int _columnIndexOfMaxLibraryExpireDate = b_2.p(_stmt, "maxLibraryExpireDate");
        int _columnIndexOfMaxAddDate = b_2.p(_stmt, "maxAddDate");
        int _columnIndexOfMaxDeleteDate = b_2.p(_stmt, "maxDeleteDate");
        int _columnIndexOfMaxHasSummary = b_2.p(_stmt, "maxHasSummary");
        int _columnIndexOfIsBuyBack = b_2.p(_stmt, "isBuyBack");
        int _columnIndexOfBuyPayBackDay = b_2.p(_stmt, "buyPayBackDay");
        int _columnIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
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
        int _columnIndexOfUid = b_2.p(_stmt, "uid");
        int _columnIndexOfItemId = b_2.p(_stmt, "itemId");
        int _columnIndexOfOriginItemId = b_2.p(_stmt, "originItemId");
        int _columnIndexOfEbookId = b_2.p(_stmt, "ebookId");
        int _columnIndexOfTitle = b_2.p(_stmt, "title");
        int _columnIndexOfAuthor = b_2.p(_stmt, "author");
        int _columnIndexOfPublisher = b_2.p(_stmt, "publisher");
        int _columnIndexOfReadDirection = b_2.p(_stmt, "readDirection");
        int _columnIndexOfRating = b_2.p(_stmt, "rating");
        int _columnIndexOfFileSize = b_2.p(_stmt, "fileSize");
        int _columnIndexOfCat1 = b_2.p(_stmt, "cat1");
        int _columnIndexOfCat2 = b_2.p(_stmt, "cat2");
        int _columnIndexOfContentsType = b_2.p(_stmt, "contentsType");
        int _columnIndexOfCover = b_2.p(_stmt, "cover");
        int _columnIndexOfPublishTime = b_2.p(_stmt, "publishTime");
        int _columnIndexOfSetItemId = b_2.p(_stmt, "setItemId");
        int _columnIndexOfOrderNo = b_2.p(_stmt, "orderNo");
        int _columnIndexOfSaleType = b_2.p(_stmt, "saleType");
        int _columnIndexOfPayDate = b_2.p(_stmt, "payDate");
        int _columnIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        int _columnIndexOfBundleNumber = b_2.p(_stmt, "bundleNumber");
        int _columnIndexOfBundleName = b_2.p(_stmt, "bundleName");
        int _columnIndexOfRentPeriod = b_2.p(_stmt, "rentPeriod");
        int _columnIndexOfRentStartDate = b_2.p(_stmt, "rentStartDate");
        int _columnIndexOfRentEndDate = b_2.p(_stmt, "rentEndDate");
        int _columnIndexOfRentEndDateS = b_2.p(_stmt, "rentEndDateS");
        int _columnIndexOfRentDownloadDate = b_2.p(_stmt, "rentDownloadDate");
        int _columnIndexOfRentIsDownload = b_2.p(_stmt, "rentIsDownload");
        int _columnIndexOfMaxStatus = b_2.p(_stmt, "maxStatus");
        int _columnIndexOfMaxLibraryExpireDate = b_2.p(_stmt, "maxLibraryExpireDate");
        int _columnIndexOfMaxAddDate = b_2.p(_stmt, "maxAddDate");
        int _columnIndexOfMaxDeleteDate = b_2.p(_stmt, "maxDeleteDate");
        int _columnIndexOfMaxHasSummary = b_2.p(_stmt, "maxHasSummary");
        int _columnIndexOfIsBuyBack = b_2.p(_stmt, "isBuyBack");
        int _columnIndexOfBuyPayBackDay = b_2.p(_stmt, "buyPayBackDay");
        int _columnIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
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
        int _columnIndexOfUid = b_2.p(_stmt, "uid");
        int _columnIndexOfItemId = b_2.p(_stmt, "itemId");
        int _columnIndexOfOriginItemId = b_2.p(_stmt, "originItemId");
        int _columnIndexOfEbookId = b_2.p(_stmt, "ebookId");
        int _columnIndexOfTitle = b_2.p(_stmt, "title");
        int _columnIndexOfAuthor = b_2.p(_stmt, "author");
        int _columnIndexOfPublisher = b_2.p(_stmt, "publisher");
        int _columnIndexOfReadDirection = b_2.p(_stmt, "readDirection");
        int _columnIndexOfRating = b_2.p(_stmt, "rating");
        int _columnIndexOfFileSize = b_2.p(_stmt, "fileSize");
        int _columnIndexOfCat1 = b_2.p(_stmt, "cat1");
        int _columnIndexOfCat2 = b_2.p(_stmt, "cat2");
        int _columnIndexOfContentsType = b_2.p(_stmt, "contentsType");
        int _columnIndexOfCover = b_2.p(_stmt, "cover");
        int _columnIndexOfPublishTime = b_2.p(_stmt, "publishTime");
        int _columnIndexOfSetItemId = b_2.p(_stmt, "setItemId");
        int _columnIndexOfOrderNo = b_2.p(_stmt, "orderNo");
        int _columnIndexOfSaleType = b_2.p(_stmt, "saleType");
        int _columnIndexOfPayDate = b_2.p(_stmt, "payDate");
        int _columnIndexOfBundleCode = b_2.p(_stmt, "bundleCode");
        int _columnIndexOfBundleNumber = b_2.p(_stmt, "bundleNumber");
        int _columnIndexOfBundleName = b_2.p(_stmt, "bundleName");
        int _columnIndexOfRentPeriod = b_2.p(_stmt, "rentPeriod");
        int _columnIndexOfRentStartDate = b_2.p(_stmt, "rentStartDate");
        int _columnIndexOfRentEndDate = b_2.p(_stmt, "rentEndDate");
        int _columnIndexOfRentEndDateS = b_2.p(_stmt, "rentEndDateS");
        int _columnIndexOfRentDownloadDate = b_2.p(_stmt, "rentDownloadDate");
        int _columnIndexOfRentIsDownload = b_2.p(_stmt, "rentIsDownload");
        int _columnIndexOfMaxStatus = b_2.p(_stmt, "maxStatus");
        int _columnIndexOfMaxLibraryExpireDate = b_2.p(_stmt, "maxLibraryExpireDate");
        int _columnIndexOfMaxAddDate = b_2.p(_stmt, "maxAddDate");
        int _columnIndexOfMaxDeleteDate = b_2.p(_stmt, "maxDeleteDate");
        int _columnIndexOfMaxHasSummary = b_2.p(_stmt, "maxHasSummary");
        int _columnIndexOfIsBuyBack = b_2.p(_stmt, "isBuyBack");
        int _columnIndexOfBuyPayBackDay = b_2.p(_stmt, "buyPayBackDay");
        int _columnIndexOfIsUserBook = b_2.p(_stmt, "isUserBook");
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
  private List getPurchaseQueryLambda(String query, W_2 rawQuery,
      SQLiteConnection _connection) {
    try {
      final String _sql = query;
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // This must stay before the step loop, because stepping a statement starts execution with
        // whatever values are bound at that moment.
        rawQuery.b.b(_stmt);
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
  private static Integer getPurchaseQueryCountLambda(String query, W_2 rawQuery,
      SQLiteConnection _connection) {
    try {
      final String _sql = query;
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding happens before the single step, for the same reason as in the list query.
        rawQuery.b.b(_stmt);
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
}
