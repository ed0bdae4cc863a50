package kr.co.belrolor.ebook.data.local.dao;

import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import db.Connection;
import db.SqlStatement;

import java.util.ArrayList;
import java.util.List;

// Static helpers that run purchase record queries against a connection and map each row to a
// PurchaseRecord. Any failure is rethrown unchecked through rethrow$.
public final class RecordDao_Impl implements RecordDao {

  private static List readAllPurchaseRecords(Connection _connection) {
    try {
      final String _sql = "SELECT * FROM purchaseRecord ORDER BY payDate DESC";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
        final int _columnIndexOfOriginItemId = androidx.media3.session.legacy.b_2.p(_stmt, "originItemId");
        final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
        final int _columnIndexOfTitle = androidx.media3.session.legacy.b_2.p(_stmt, "title");
        final int _columnIndexOfAuthor = androidx.media3.session.legacy.b_2.p(_stmt, "author");
        final int _columnIndexOfPublisher = androidx.media3.session.legacy.b_2.p(_stmt, "publisher");
        final int _columnIndexOfReadDirection = androidx.media3.session.legacy.b_2.p(_stmt, "readDirection");
        final int _columnIndexOfRating = androidx.media3.session.legacy.b_2.p(_stmt, "rating");
        final int _columnIndexOfFileSize = androidx.media3.session.legacy.b_2.p(_stmt, "fileSize");
        final int _columnIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
        final int _columnIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
        final int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
        final int _columnIndexOfCover = androidx.media3.session.legacy.b_2.p(_stmt, "cover");
        final int _columnIndexOfPublishTime = androidx.media3.session.legacy.b_2.p(_stmt, "publishTime");
        final int _columnIndexOfSetItemId = androidx.media3.session.legacy.b_2.p(_stmt, "setItemId");
        final int _columnIndexOfOrderNo = androidx.media3.session.legacy.b_2.p(_stmt, "orderNo");
        final int _columnIndexOfSaleType = androidx.media3.session.legacy.b_2.p(_stmt, "saleType");
        final int _columnIndexOfPayDate = androidx.media3.session.legacy.b_2.p(_stmt, "payDate");
        final int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfBundleNumber = androidx.media3.session.legacy.b_2.p(_stmt, "bundleNumber");
        final int _columnIndexOfBundleName = androidx.media3.session.legacy.b_2.p(_stmt, "bundleName");
        final int _columnIndexOfRentPeriod = androidx.media3.session.legacy.b_2.p(_stmt, "rentPeriod");
        final int _columnIndexOfRentStartDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentStartDate");
        final int _columnIndexOfRentEndDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentEndDate");
        final int _columnIndexOfRentEndDateS = androidx.media3.session.legacy.b_2.p(_stmt, "rentEndDateS");
        final int _columnIndexOfRentDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentDownloadDate");
        final int _columnIndexOfRentIsDownload = androidx.media3.session.legacy.b_2.p(_stmt, "rentIsDownload");
        final int _columnIndexOfMaxStatus = androidx.media3.session.legacy.b_2.p(_stmt, "maxStatus");
        final int _columnIndexOfMaxLibraryExpireDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxLibraryExpireDate");
        final int _columnIndexOfMaxAddDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxAddDate");
        final int _columnIndexOfMaxDeleteDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxDeleteDate");
        final int _columnIndexOfMaxHasSummary = androidx.media3.session.legacy.b_2.p(_stmt, "maxHasSummary");
        final int _columnIndexOfIsBuyBack = androidx.media3.session.legacy.b_2.p(_stmt, "isBuyBack");
        final int _columnIndexOfBuyPayBackDay = androidx.media3.session.legacy.b_2.p(_stmt, "buyPayBackDay");
        final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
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
      Connection _connection) {
    try {
      final String _sql = "SELECT * FROM purchaseRecord WHERE bundleCode = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bundleCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bundleCode);
        }
        final int _columnIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
        final int _columnIndexOfOriginItemId = androidx.media3.session.legacy.b_2.p(_stmt, "originItemId");
        final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
        final int _columnIndexOfTitle = androidx.media3.session.legacy.b_2.p(_stmt, "title");
        final int _columnIndexOfAuthor = androidx.media3.session.legacy.b_2.p(_stmt, "author");
        final int _columnIndexOfPublisher = androidx.media3.session.legacy.b_2.p(_stmt, "publisher");
        final int _columnIndexOfReadDirection = androidx.media3.session.legacy.b_2.p(_stmt, "readDirection");
        final int _columnIndexOfRating = androidx.media3.session.legacy.b_2.p(_stmt, "rating");
        final int _columnIndexOfFileSize = androidx.media3.session.legacy.b_2.p(_stmt, "fileSize");
        final int _columnIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
        final int _columnIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
        final int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
        final int _columnIndexOfCover = androidx.media3.session.legacy.b_2.p(_stmt, "cover");
        final int _columnIndexOfPublishTime = androidx.media3.session.legacy.b_2.p(_stmt, "publishTime");
        final int _columnIndexOfSetItemId = androidx.media3.session.legacy.b_2.p(_stmt, "setItemId");
        final int _columnIndexOfOrderNo = androidx.media3.session.legacy.b_2.p(_stmt, "orderNo");
        final int _columnIndexOfSaleType = androidx.media3.session.legacy.b_2.p(_stmt, "saleType");
        final int _columnIndexOfPayDate = androidx.media3.session.legacy.b_2.p(_stmt, "payDate");
        final int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfBundleNumber = androidx.media3.session.legacy.b_2.p(_stmt, "bundleNumber");
        final int _columnIndexOfBundleName = androidx.media3.session.legacy.b_2.p(_stmt, "bundleName");
        final int _columnIndexOfRentPeriod = androidx.media3.session.legacy.b_2.p(_stmt, "rentPeriod");
        final int _columnIndexOfRentStartDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentStartDate");
        final int _columnIndexOfRentEndDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentEndDate");
        final int _columnIndexOfRentEndDateS = androidx.media3.session.legacy.b_2.p(_stmt, "rentEndDateS");
        final int _columnIndexOfRentDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentDownloadDate");
        final int _columnIndexOfRentIsDownload = androidx.media3.session.legacy.b_2.p(_stmt, "rentIsDownload");
        final int _columnIndexOfMaxStatus = androidx.media3.session.legacy.b_2.p(_stmt, "maxStatus");
        final int _columnIndexOfMaxLibraryExpireDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxLibraryExpireDate");
        final int _columnIndexOfMaxAddDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxAddDate");
        final int _columnIndexOfMaxDeleteDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxDeleteDate");
        final int _columnIndexOfMaxHasSummary = androidx.media3.session.legacy.b_2.p(_stmt, "maxHasSummary");
        final int _columnIndexOfIsBuyBack = androidx.media3.session.legacy.b_2.p(_stmt, "isBuyBack");
        final int _columnIndexOfBuyPayBackDay = androidx.media3.session.legacy.b_2.p(_stmt, "buyPayBackDay");
        final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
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

  private static List readBundleChildUids(final String bundleCode, Connection _connection) {
    try {
      final String _sql = "SELECT uid FROM purchaseRecord WHERE bundleCode = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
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
      Connection _connection) {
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
      final SqlStatement _stmt = _connection.prepare(_sql);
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
        final int _columnIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
        final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
        final int _columnIndexOfOriginItemId = androidx.media3.session.legacy.b_2.p(_stmt, "originItemId");
        final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
        final int _columnIndexOfTitle = androidx.media3.session.legacy.b_2.p(_stmt, "title");
        final int _columnIndexOfAuthor = androidx.media3.session.legacy.b_2.p(_stmt, "author");
        final int _columnIndexOfPublisher = androidx.media3.session.legacy.b_2.p(_stmt, "publisher");
        final int _columnIndexOfReadDirection = androidx.media3.session.legacy.b_2.p(_stmt, "readDirection");
        final int _columnIndexOfRating = androidx.media3.session.legacy.b_2.p(_stmt, "rating");
        final int _columnIndexOfFileSize = androidx.media3.session.legacy.b_2.p(_stmt, "fileSize");
        final int _columnIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
        final int _columnIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
        final int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
        final int _columnIndexOfCover = androidx.media3.session.legacy.b_2.p(_stmt, "cover");
        final int _columnIndexOfPublishTime = androidx.media3.session.legacy.b_2.p(_stmt, "publishTime");
        final int _columnIndexOfSetItemId = androidx.media3.session.legacy.b_2.p(_stmt, "setItemId");
        final int _columnIndexOfOrderNo = androidx.media3.session.legacy.b_2.p(_stmt, "orderNo");
        final int _columnIndexOfSaleType = androidx.media3.session.legacy.b_2.p(_stmt, "saleType");
        final int _columnIndexOfPayDate = androidx.media3.session.legacy.b_2.p(_stmt, "payDate");
        final int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
        final int _columnIndexOfBundleNumber = androidx.media3.session.legacy.b_2.p(_stmt, "bundleNumber");
        final int _columnIndexOfBundleName = androidx.media3.session.legacy.b_2.p(_stmt, "bundleName");
        final int _columnIndexOfRentPeriod = androidx.media3.session.legacy.b_2.p(_stmt, "rentPeriod");
        final int _columnIndexOfRentStartDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentStartDate");
        final int _columnIndexOfRentEndDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentEndDate");
        final int _columnIndexOfRentEndDateS = androidx.media3.session.legacy.b_2.p(_stmt, "rentEndDateS");
        final int _columnIndexOfRentDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentDownloadDate");
        final int _columnIndexOfRentIsDownload = androidx.media3.session.legacy.b_2.p(_stmt, "rentIsDownload");
        final int _columnIndexOfMaxStatus = androidx.media3.session.legacy.b_2.p(_stmt, "maxStatus");
        final int _columnIndexOfMaxLibraryExpireDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxLibraryExpireDate");
        final int _columnIndexOfMaxAddDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxAddDate");
        final int _columnIndexOfMaxDeleteDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxDeleteDate");
        final int _columnIndexOfMaxHasSummary = androidx.media3.session.legacy.b_2.p(_stmt, "maxHasSummary");
        final int _columnIndexOfIsBuyBack = androidx.media3.session.legacy.b_2.p(_stmt, "isBuyBack");
        final int _columnIndexOfBuyPayBackDay = androidx.media3.session.legacy.b_2.p(_stmt, "buyPayBackDay");
        final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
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
}
