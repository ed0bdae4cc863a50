package kr.co.belrolor.ebook.data.local.dao;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BundleLockRecord;
import app.entity.BundleRecord;
import app.entity.CategoryRecord;
import app.entity.DownCompleteRecord;
import app.entity.PurchaseRecord;
import app.entity.PurchaseSortItem;
import app.entity.ReadingRecordTimeTracker;
import app.entity.RecordDao;

import S1.a_2;
import S1.c_2;
import androidx.room.W_2;
import androidx.room.d_2;

import java.util.ArrayList;
import java.util.List;

import z6.q_2;

/**
 * Implements RecordDao over an androidx.room database. Every read finds its columns by name, not
 * by position, and passes the values to an entity constructor in a fixed argument order. Every
 * insert hands its whole array to the adapter for that record type.
 */
public final class RecordDao_Impl implements RecordDao {
    /**
     * There is one insert adapter per record type. Each is final, so it is assigned once, and only
     * the matching insert helper below uses it.
     */
    private final d_2 __insertAdapterOfPurchaseRecord;
    private final d_2 __insertAdapterOfBundleRecord;
    private final d_2 __insertAdapterOfCategoryRecord;
    private final d_2 __insertAdapterOfBundleLockRecord;
    private final d_2 __insertAdapterOfBookInfoRecord;
    private final d_2 __insertAdapterOfBookSyncRecord;
    /**
     * The name says ReadingRecord, but this adapter receives ReadingRecordTimeTracker arrays. Both
     * time-tracker reads below load those rows from the ReadingRecord table.
     */
    private final d_2 __insertAdapterOfReadingRecord;
    private final d_2 __insertAdapterOfDownCompleteRecord;

    // Columns that the raw query does not return are read as null or 0.
    private static List<PurchaseSortItem> lambda$getPurchaseSortQuery$109(String _sql,
                                                                          W_2 _rawQuery,
                                                                          a_2 _connection) {
        // These locals hold the column names used in the lookups below, in the same order as the
        // PurchaseRecord constructor arguments. The field _tmpByPayBackDay reads the column
        // spelled buyPayBackDay.
        final String _tmp = "uid";
        final String _tmp_1 = "itemId";
        final String _tmp_2 = "originItemId";
        final String _tmp_3 = "ebookId";
        final String _tmp_4 = "title";
        final String _tmp_5 = "author";
        final String _tmp_6 = "publisher";
        final String _tmp_7 = "readDirection";
        final String _tmp_8 = "rating";
        final String _tmp_9 = "fileSize";
        final String _tmp_10 = "cat1";
        final String _tmp_11 = "cat2";
        final String _tmp_12 = "contentsType";
        final String _tmp_13 = "cover";
        final String _tmp_14 = "publishTime";
        final String _tmp_15 = "setItemId";
        final String _tmp_16 = "orderNo";
        final String _tmp_17 = "saleType";
        final String _tmp_18 = "payDate";
        final String _tmp_19 = "bundleCode";
        final String _tmp_20 = "bundleNumber";
        final String _tmp_21 = "bundleName";
        final String _tmp_22 = "rentPeriod";
        final String _tmp_23 = "rentStartDate";
        final String _tmp_24 = "rentEndDate";
        final String _tmp_25 = "rentEndDateS";
        final String _tmp_26 = "rentDownloadDate";
        final String _tmp_27 = "rentIsDownload";
        final String _tmp_28 = "maxStatus";
        final String _tmp_29 = "maxLibraryExpireDate";
        final String _tmp_30 = "maxAddDate";
        final String _tmp_31 = "maxDeleteDate";
        final String _tmp_32 = "maxHasSummary";
        final String _tmp_33 = "isBuyBack";
        final String _tmp_34 = "buyPayBackDay";
        final String _tmp_35 = "isUserBook";
        try {
            // The statement is prepared from _sql, not from _rawQuery. The caller passes both, and
            // this method never compares them.
            final c_2 _stmt = _connection.a0(_sql);
            try {
                // This runs once, before any column lookup or row read. Keep it ahead of the loop
                // so _rawQuery has already acted on the statement when rows are read.
                _rawQuery.b.b(_stmt);
                // The three sort keys are not PurchaseRecord columns, so a raw query that leaves
                // one out yields null for that key. sortTitle is looked up with o and the others
                // with h, but all three results are tested against -1 in the same way.
                final int _columnIndexOfSortTitle = androidx.media3.session.legacy.b_2.o(_stmt, "sortTitle");
                final int _columnIndexOfSortAuthor = androidx.media3.session.legacy.b_2.h(_stmt, "sortAuthor");
                final int _columnIndexOfSortPayDate = androidx.media3.session.legacy.b_2.h(_stmt, "sortPayDate");
                // A raw query may return any subset of the purchaseRecord columns. Any of these
                // indexes can be -1, and each one is tested before it is read.
                final int _columnIndexOfUid = androidx.media3.session.legacy.b_2.h(_stmt, _tmp);
                final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_1);
                final int _columnIndexOfOriginItemId = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_2);
                final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_3);
                final int _columnIndexOfTitle = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_4);
                final int _columnIndexOfAuthor = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_5);
                final int _columnIndexOfPublisher = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_6);
                final int _columnIndexOfReadDirection = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_7);
                final int _columnIndexOfRating = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_8);
                final int _columnIndexOfFileSize = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_9);
                final int _columnIndexOfCat1 = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_10);
                final int _columnIndexOfCat2 = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_11);
                final int _columnIndexOfContentsType = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_12);
                final int _columnIndexOfCover = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_13);
                final int _columnIndexOfPublishTime = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_14);
                final int _columnIndexOfSetItemId = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_15);
                final int _columnIndexOfOrderNo = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_16);
                final int _columnIndexOfSaleType = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_17);
                final int _columnIndexOfPayDate = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_18);
                final int _columnIndexOfBundleCode = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_19);
                final int _columnIndexOfBundleNumber = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_20);
                final int _columnIndexOfBundleName = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_21);
                final int _columnIndexOfRentPeriod = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_22);
                final int _columnIndexOfRentStartDate = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_23);
                final int _columnIndexOfRentEndDate = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_24);
                final int _columnIndexOfRentEndDateS = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_25);
                final int _columnIndexOfRentDownloadDate = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_26);
                final int _columnIndexOfRentIsDownload = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_27);
                final int _columnIndexOfMaxStatus = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_28);
                final int _columnIndexOfMaxLibraryExpireDate = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_29);
                final int _columnIndexOfMaxAddDate = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_30);
                final int _columnIndexOfMaxDeleteDate = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_31);
                final int _columnIndexOfMaxHasSummary = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_32);
                final int _columnIndexOfIsBuyBack = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_33);
                final int _columnIndexOfByPayBackDay = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_34);
                final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.h(_stmt, _tmp_35);
                // The list is empty when the query returns no rows, and it is never null.
                final List<PurchaseSortItem> _result = new ArrayList<>();
                while (_stmt.W()) {
                    // A String field becomes null in two cases: the column is absent from the
                    // result, or the row holds NULL there.
                    final String _tmpSortTitle;
                    if (((_columnIndexOfSortTitle == -1) || _stmt.isNull(_columnIndexOfSortTitle))) {
                        _tmpSortTitle = null;
                    } else {
                        _tmpSortTitle = _stmt.O(_columnIndexOfSortTitle);
                    }
                    final String _tmpSortAuthor;
                    if (((_columnIndexOfSortAuthor == -1) || _stmt.isNull(_columnIndexOfSortAuthor))) {
                        _tmpSortAuthor = null;
                    } else {
                        _tmpSortAuthor = _stmt.O(_columnIndexOfSortAuthor);
                    }
                    final String _tmpSortPayDate;
                    if (((_columnIndexOfSortPayDate == -1) || _stmt.isNull(_columnIndexOfSortPayDate))) {
                        _tmpSortPayDate = null;
                    } else {
                        _tmpSortPayDate = _stmt.O(_columnIndexOfSortPayDate);
                    }
                    final String _tmpUid;
                    if (((_columnIndexOfUid == -1) || _stmt.isNull(_columnIndexOfUid))) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _stmt.O(_columnIndexOfUid);
                    }
                    final String _tmpItemId;
                    if (((_columnIndexOfItemId == -1) || _stmt.isNull(_columnIndexOfItemId))) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.O(_columnIndexOfItemId);
                    }
                    final String _tmpOriginItemId;
                    if (((_columnIndexOfOriginItemId == -1) || _stmt.isNull(_columnIndexOfOriginItemId))) {
                        _tmpOriginItemId = null;
                    } else {
                        _tmpOriginItemId = _stmt.O(_columnIndexOfOriginItemId);
                    }
                    final String _tmpEbookId;
                    if (((_columnIndexOfEbookId == -1) || _stmt.isNull(_columnIndexOfEbookId))) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
                    }
                    final String _tmpTitle;
                    if (((_columnIndexOfTitle == -1) || _stmt.isNull(_columnIndexOfTitle))) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.O(_columnIndexOfTitle);
                    }
                    final String _tmpAuthor;
                    if (((_columnIndexOfAuthor == -1) || _stmt.isNull(_columnIndexOfAuthor))) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.O(_columnIndexOfAuthor);
                    }
                    final String _tmpPublisher;
                    if (((_columnIndexOfPublisher == -1) || _stmt.isNull(_columnIndexOfPublisher))) {
                        _tmpPublisher = null;
                    } else {
                        _tmpPublisher = _stmt.O(_columnIndexOfPublisher);
                    }
                    // Int fields are checked only for an absent column. A present column is read
                    // with getLong even when the row holds NULL. The (int) cast keeps the low 32
                    // bits, so a stored 4294967297 comes back as 1.
                    final int _tmpReadDirection;
                    if (_columnIndexOfReadDirection == -1) {
                        _tmpReadDirection = 0;
                    } else {
                        _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
                    }
                    final int _tmpRating;
                    if (_columnIndexOfRating == -1) {
                        _tmpRating = 0;
                    } else {
                        _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
                    }
                    final String _tmpFileSize;
                    if (((_columnIndexOfFileSize == -1) || _stmt.isNull(_columnIndexOfFileSize))) {
                        _tmpFileSize = null;
                    } else {
                        _tmpFileSize = _stmt.O(_columnIndexOfFileSize);
                    }
                    final String _tmpCat1;
                    if (((_columnIndexOfCat1 == -1) || _stmt.isNull(_columnIndexOfCat1))) {
                        _tmpCat1 = null;
                    } else {
                        _tmpCat1 = _stmt.O(_columnIndexOfCat1);
                    }
                    final String _tmpCat2;
                    if (((_columnIndexOfCat2 == -1) || _stmt.isNull(_columnIndexOfCat2))) {
                        _tmpCat2 = null;
                    } else {
                        _tmpCat2 = _stmt.O(_columnIndexOfCat2);
                    }
                    final String _tmpContentsType;
                    if (((_columnIndexOfContentsType == -1) || _stmt.isNull(_columnIndexOfContentsType))) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.O(_columnIndexOfContentsType);
                    }
                    final String _tmpCover;
                    if (((_columnIndexOfCover == -1) || _stmt.isNull(_columnIndexOfCover))) {
                        _tmpCover = null;
                    } else {
                        _tmpCover = _stmt.O(_columnIndexOfCover);
                    }
                    final String _tmpPublishTime;
                    if (((_columnIndexOfPublishTime == -1) || _stmt.isNull(_columnIndexOfPublishTime))) {
                        _tmpPublishTime = null;
                    } else {
                        _tmpPublishTime = _stmt.O(_columnIndexOfPublishTime);
                    }
                    final String _tmpSetItemId;
                    if (((_columnIndexOfSetItemId == -1) || _stmt.isNull(_columnIndexOfSetItemId))) {
                        _tmpSetItemId = null;
                    } else {
                        _tmpSetItemId = _stmt.O(_columnIndexOfSetItemId);
                    }
                    final String _tmpOrderNo;
                    if (((_columnIndexOfOrderNo == -1) || _stmt.isNull(_columnIndexOfOrderNo))) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _stmt.O(_columnIndexOfOrderNo);
                    }
                    // saleType, bundleNumber, rentPeriod and the later int fields follow the same
                    // rule as readDirection: they are 0 only when the column is absent.
                    final int _tmpSaleType;
                    if (_columnIndexOfSaleType == -1) {
                        _tmpSaleType = 0;
                    } else {
                        _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
                    }
                    final String _tmpPayDate;
                    if (((_columnIndexOfPayDate == -1) || _stmt.isNull(_columnIndexOfPayDate))) {
                        _tmpPayDate = null;
                    } else {
                        _tmpPayDate = _stmt.O(_columnIndexOfPayDate);
                    }
                    final String _tmpBundleCode;
                    if (((_columnIndexOfBundleCode == -1) || _stmt.isNull(_columnIndexOfBundleCode))) {
                        _tmpBundleCode = null;
                    } else {
                        _tmpBundleCode = _stmt.O(_columnIndexOfBundleCode);
                    }
                    final int _tmpBundleNumber;
                    if (_columnIndexOfBundleNumber == -1) {
                        _tmpBundleNumber = 0;
                    } else {
                        _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
                    }
                    final String _tmpBundleName;
                    if (((_columnIndexOfBundleName == -1) || _stmt.isNull(_columnIndexOfBundleName))) {
                        _tmpBundleName = null;
                    } else {
                        _tmpBundleName = _stmt.O(_columnIndexOfBundleName);
                    }
                    final int _tmpRentPeriod;
                    if (_columnIndexOfRentPeriod == -1) {
                        _tmpRentPeriod = 0;
                    } else {
                        _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
                    }
                    final String _tmpRentStartDate;
                    if (((_columnIndexOfRentStartDate == -1) || _stmt.isNull(_columnIndexOfRentStartDate))) {
                        _tmpRentStartDate = null;
                    } else {
                        _tmpRentStartDate = _stmt.O(_columnIndexOfRentStartDate);
                    }
                    final String _tmpRentEndDate;
                    if (((_columnIndexOfRentEndDate == -1) || _stmt.isNull(_columnIndexOfRentEndDate))) {
                        _tmpRentEndDate = null;
                    } else {
                        _tmpRentEndDate = _stmt.O(_columnIndexOfRentEndDate);
                    }
                    final String _tmpRentEndDateS;
                    if (((_columnIndexOfRentEndDateS == -1) || _stmt.isNull(_columnIndexOfRentEndDateS))) {
                        _tmpRentEndDateS = null;
                    } else {
                        _tmpRentEndDateS = _stmt.O(_columnIndexOfRentEndDateS);
                    }
                    final String _tmpRentDownloadDate;
                    if (((_columnIndexOfRentDownloadDate == -1) || _stmt.isNull(_columnIndexOfRentDownloadDate))) {
                        _tmpRentDownloadDate = null;
                    } else {
                        _tmpRentDownloadDate = _stmt.O(_columnIndexOfRentDownloadDate);
                    }
                    final int _tmpRentIsDownload;
                    if (_columnIndexOfRentIsDownload == -1) {
                        _tmpRentIsDownload = 0;
                    } else {
                        _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
                    }
                    final int _tmpMaxStatus;
                    if (_columnIndexOfMaxStatus == -1) {
                        _tmpMaxStatus = 0;
                    } else {
                        _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
                    }
                    final String _tmpMaxLibraryExpireDate;
                    if (((_columnIndexOfMaxLibraryExpireDate == -1) || _stmt.isNull(_columnIndexOfMaxLibraryExpireDate))) {
                        _tmpMaxLibraryExpireDate = null;
                    } else {
                        _tmpMaxLibraryExpireDate = _stmt.O(_columnIndexOfMaxLibraryExpireDate);
                    }
                    final String _tmpMaxAddDate;
                    if (((_columnIndexOfMaxAddDate == -1) || _stmt.isNull(_columnIndexOfMaxAddDate))) {
                        _tmpMaxAddDate = null;
                    } else {
                        _tmpMaxAddDate = _stmt.O(_columnIndexOfMaxAddDate);
                    }
                    final String _tmpMaxDeleteDate;
                    if (((_columnIndexOfMaxDeleteDate == -1) || _stmt.isNull(_columnIndexOfMaxDeleteDate))) {
                        _tmpMaxDeleteDate = null;
                    } else {
                        _tmpMaxDeleteDate = _stmt.O(_columnIndexOfMaxDeleteDate);
                    }
                    final int _tmpMaxHasSummary;
                    if (_columnIndexOfMaxHasSummary == -1) {
                        _tmpMaxHasSummary = 0;
                    } else {
                        _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
                    }
                    final int _tmpIsBuyBack;
                    if (_columnIndexOfIsBuyBack == -1) {
                        _tmpIsBuyBack = 0;
                    } else {
                        _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
                    }
                    final int _tmpByPayBackDay;
                    if (_columnIndexOfByPayBackDay == -1) {
                        _tmpByPayBackDay = 0;
                    } else {
                        _tmpByPayBackDay = (int) (_stmt.getLong(_columnIndexOfByPayBackDay));
                    }
                    final int _tmpIsUserBook;
                    if (_columnIndexOfIsUserBook == -1) {
                        _tmpIsUserBook = 0;
                    } else {
                        _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
                    }
                    // This positional call takes 36 arguments, and their order must match the
                    // PurchaseRecord constructor. Many neighbouring arguments share a type, so a
                    // swapped pair would still compile. The call in the uid lookup uses the same
                    // order, so change both together.
                    final PurchaseRecord _tmpRecord = new PurchaseRecord(_tmpUid, _tmpItemId, _tmpOriginItemId, _tmpEbookId, _tmpTitle, _tmpAuthor, _tmpPublisher, _tmpReadDirection, _tmpRating, _tmpFileSize, _tmpCat1, _tmpCat2, _tmpContentsType, _tmpCover, _tmpPublishTime, _tmpSetItemId, _tmpOrderNo, _tmpSaleType, _tmpPayDate, _tmpBundleCode, _tmpBundleNumber, _tmpBundleName, _tmpRentPeriod, _tmpRentStartDate, _tmpRentEndDate, _tmpRentEndDateS, _tmpRentDownloadDate, _tmpRentIsDownload, _tmpMaxStatus, _tmpMaxLibraryExpireDate, _tmpMaxAddDate, _tmpMaxDeleteDate, _tmpMaxHasSummary, _tmpIsBuyBack, _tmpByPayBackDay, _tmpIsUserBook);
                    // The sort keys are stored next to the record, not inside it, so they never
                    // reach PurchaseRecord.
                    _result.add(new PurchaseSortItem(_tmpRecord, _tmpSortTitle, _tmpSortAuthor, _tmpSortPayDate));
                }
                return _result;
            } finally {
                // The statement is closed on every path, including when a read throws. This
                // happens before the outer catch sees the failure.
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or unchecked, goes through rethrow$, and whatever it returns
            // is thrown. By this point the statement is already closed.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Looks up one purchase by uid and returns null when no row matches. If several rows share the
     * uid, only the first one read is returned. The query has no ORDER BY, so which row that is is
     * not fixed.
     */
    private static PurchaseRecord _lambda$getPurchaseUid$17(String uid, a_2 _connection) {
        // Only the later column names are kept in locals; the earlier ones are written inline.
        // Both forms refer to the same purchaseRecord columns.
        final String _tmp = "bundleNumber";
        final String _tmp_1 = "rentPeriod";
        final String _tmp_2 = "rentStartDate";
        final String _tmp_3 = "rentEndDate";
        final String _tmp_4 = "rentEndDateS";
        final String _tmp_5 = "rentDownloadDate";
        final String _tmp_6 = "rentIsDownload";
        final String _tmp_7 = "maxStatus";
        final String _tmp_8 = "maxLibraryExpireDate";
        final String _tmp_9 = "maxAddDate";
        final String _tmp_10 = "maxDeleteDate";
        final String _tmp_11 = "maxHasSummary";
        final String _tmp_12 = "isBuyBack";
        final String _tmp_13 = "buyPayBackDay";
        final String _tmp_14 = "isUserBook";
        try {
            final c_2 _stmt = _connection.a0("SELECT * FROM purchaseRecord WHERE uid = ?");
            try {
                // Bind positions start at 1, which is the single '?' in the query.
                int _argIndex = 1;
                if (uid == null) {
                    _stmt.h(_argIndex);
                } else {
                    _stmt.y(_argIndex, uid);
                }
                // SELECT * returns every column, so unlike the sort query these indexes are used
                // without a -1 check. That means purchaseRecord must keep all 36 columns listed
                // here.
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
                final int _columnIndexOfBundleNumber = androidx.media3.session.legacy.b_2.p(_stmt, _tmp);
                final int _columnIndexOfBundleName = androidx.media3.session.legacy.b_2.p(_stmt, "bundleName");
                final int _columnIndexOfRentPeriod = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_1);
                final int _columnIndexOfRentStartDate = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_2);
                final int _columnIndexOfRentEndDate = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_3);
                final int _columnIndexOfRentEndDateS = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_4);
                final int _columnIndexOfRentDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_5);
                final int _columnIndexOfRentIsDownload = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_6);
                final int _columnIndexOfMaxStatus = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_7);
                final int _columnIndexOfMaxLibraryExpireDate = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_8);
                final int _columnIndexOfMaxAddDate = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_9);
                final int _columnIndexOfMaxDeleteDate = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_10);
                final int _columnIndexOfMaxHasSummary = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_11);
                final int _columnIndexOfIsBuyBack = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_12);
                final int _columnIndexOfByPayBackDay = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_13);
                final int _columnIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, _tmp_14);
                final PurchaseRecord _result;
                // Only the first row is read. An empty result leads to the null return below.
                if (_stmt.W()) {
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
                    final String _tmpOriginItemId;
                    if (_stmt.isNull(_columnIndexOfOriginItemId)) {
                        _tmpOriginItemId = null;
                    } else {
                        _tmpOriginItemId = _stmt.O(_columnIndexOfOriginItemId);
                    }
                    final String _tmpEbookId;
                    if (_stmt.isNull(_columnIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
                    }
                    final String _tmpTitle;
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.O(_columnIndexOfTitle);
                    }
                    final String _tmpAuthor;
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.O(_columnIndexOfAuthor);
                    }
                    final String _tmpPublisher;
                    if (_stmt.isNull(_columnIndexOfPublisher)) {
                        _tmpPublisher = null;
                    } else {
                        _tmpPublisher = _stmt.O(_columnIndexOfPublisher);
                    }
                    // Int columns get no NULL check here. The value is read with getLong and
                    // narrowed with (int), which keeps only the low 32 bits.
                    final int _tmpReadDirection = (int) (_stmt.getLong(_columnIndexOfReadDirection));
                    final int _tmpRating = (int) (_stmt.getLong(_columnIndexOfRating));
                    final String _tmpFileSize;
                    if (_stmt.isNull(_columnIndexOfFileSize)) {
                        _tmpFileSize = null;
                    } else {
                        _tmpFileSize = _stmt.O(_columnIndexOfFileSize);
                    }
                    final String _tmpCat1;
                    if (_stmt.isNull(_columnIndexOfCat1)) {
                        _tmpCat1 = null;
                    } else {
                        _tmpCat1 = _stmt.O(_columnIndexOfCat1);
                    }
                    final String _tmpCat2;
                    if (_stmt.isNull(_columnIndexOfCat2)) {
                        _tmpCat2 = null;
                    } else {
                        _tmpCat2 = _stmt.O(_columnIndexOfCat2);
                    }
                    final String _tmpContentsType;
                    if (_stmt.isNull(_columnIndexOfContentsType)) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.O(_columnIndexOfContentsType);
                    }
                    final String _tmpCover;
                    if (_stmt.isNull(_columnIndexOfCover)) {
                        _tmpCover = null;
                    } else {
                        _tmpCover = _stmt.O(_columnIndexOfCover);
                    }
                    final String _tmpPublishTime;
                    if (_stmt.isNull(_columnIndexOfPublishTime)) {
                        _tmpPublishTime = null;
                    } else {
                        _tmpPublishTime = _stmt.O(_columnIndexOfPublishTime);
                    }
                    final String _tmpSetItemId;
                    if (_stmt.isNull(_columnIndexOfSetItemId)) {
                        _tmpSetItemId = null;
                    } else {
                        _tmpSetItemId = _stmt.O(_columnIndexOfSetItemId);
                    }
                    final String _tmpOrderNo;
                    if (_stmt.isNull(_columnIndexOfOrderNo)) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _stmt.O(_columnIndexOfOrderNo);
                    }
                    final int _tmpSaleType = (int) (_stmt.getLong(_columnIndexOfSaleType));
                    final String _tmpPayDate;
                    if (_stmt.isNull(_columnIndexOfPayDate)) {
                        _tmpPayDate = null;
                    } else {
                        _tmpPayDate = _stmt.O(_columnIndexOfPayDate);
                    }
                    final String _tmpBundleCode;
                    if (_stmt.isNull(_columnIndexOfBundleCode)) {
                        _tmpBundleCode = null;
                    } else {
                        _tmpBundleCode = _stmt.O(_columnIndexOfBundleCode);
                    }
                    // bundleNumber, rentPeriod and the later int fields use the same unchecked
                    // getLong read as readDirection.
                    final int _tmpBundleNumber = (int) (_stmt.getLong(_columnIndexOfBundleNumber));
                    final String _tmpBundleName;
                    if (_stmt.isNull(_columnIndexOfBundleName)) {
                        _tmpBundleName = null;
                    } else {
                        _tmpBundleName = _stmt.O(_columnIndexOfBundleName);
                    }
                    final int _tmpRentPeriod = (int) (_stmt.getLong(_columnIndexOfRentPeriod));
                    final String _tmpRentStartDate;
                    if (_stmt.isNull(_columnIndexOfRentStartDate)) {
                        _tmpRentStartDate = null;
                    } else {
                        _tmpRentStartDate = _stmt.O(_columnIndexOfRentStartDate);
                    }
                    final String _tmpRentEndDate;
                    if (_stmt.isNull(_columnIndexOfRentEndDate)) {
                        _tmpRentEndDate = null;
                    } else {
                        _tmpRentEndDate = _stmt.O(_columnIndexOfRentEndDate);
                    }
                    final String _tmpRentEndDateS;
                    if (_stmt.isNull(_columnIndexOfRentEndDateS)) {
                        _tmpRentEndDateS = null;
                    } else {
                        _tmpRentEndDateS = _stmt.O(_columnIndexOfRentEndDateS);
                    }
                    final String _tmpRentDownloadDate;
                    if (_stmt.isNull(_columnIndexOfRentDownloadDate)) {
                        _tmpRentDownloadDate = null;
                    } else {
                        _tmpRentDownloadDate = _stmt.O(_columnIndexOfRentDownloadDate);
                    }
                    final int _tmpRentIsDownload = (int) (_stmt.getLong(_columnIndexOfRentIsDownload));
                    final int _tmpMaxStatus = (int) (_stmt.getLong(_columnIndexOfMaxStatus));
                    final String _tmpMaxLibraryExpireDate;
                    if (_stmt.isNull(_columnIndexOfMaxLibraryExpireDate)) {
                        _tmpMaxLibraryExpireDate = null;
                    } else {
                        _tmpMaxLibraryExpireDate = _stmt.O(_columnIndexOfMaxLibraryExpireDate);
                    }
                    final String _tmpMaxAddDate;
                    if (_stmt.isNull(_columnIndexOfMaxAddDate)) {
                        _tmpMaxAddDate = null;
                    } else {
                        _tmpMaxAddDate = _stmt.O(_columnIndexOfMaxAddDate);
                    }
                    final String _tmpMaxDeleteDate;
                    if (_stmt.isNull(_columnIndexOfMaxDeleteDate)) {
                        _tmpMaxDeleteDate = null;
                    } else {
                        _tmpMaxDeleteDate = _stmt.O(_columnIndexOfMaxDeleteDate);
                    }
                    final int _tmpMaxHasSummary = (int) (_stmt.getLong(_columnIndexOfMaxHasSummary));
                    final int _tmpIsBuyBack = (int) (_stmt.getLong(_columnIndexOfIsBuyBack));
                    final int _tmpByPayBackDay = (int) (_stmt.getLong(_columnIndexOfByPayBackDay));
                    final int _tmpIsUserBook = (int) (_stmt.getLong(_columnIndexOfIsUserBook));
                    // The argument order here is the same as in the sort query's constructor call.
                    _result = new PurchaseRecord(_tmpUid, _tmpItemId, _tmpOriginItemId, _tmpEbookId, _tmpTitle, _tmpAuthor, _tmpPublisher, _tmpReadDirection, _tmpRating, _tmpFileSize, _tmpCat1, _tmpCat2, _tmpContentsType, _tmpCover, _tmpPublishTime, _tmpSetItemId, _tmpOrderNo, _tmpSaleType, _tmpPayDate, _tmpBundleCode, _tmpBundleNumber, _tmpBundleName, _tmpRentPeriod, _tmpRentStartDate, _tmpRentEndDate, _tmpRentEndDateS, _tmpRentDownloadDate, _tmpRentIsDownload, _tmpMaxStatus, _tmpMaxLibraryExpireDate, _tmpMaxAddDate, _tmpMaxDeleteDate, _tmpMaxHasSummary, _tmpIsBuyBack, _tmpByPayBackDay, _tmpIsUserBook);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the time-tracker row for one ebookId, or null when none exists. Only the first
     * matching row is used, and with no ORDER BY it is not fixed which row that is when several
     * match.
     */
    private static ReadingRecordTimeTracker _lambda$getReadingRecordTimeTracker$88(String ebookId,
                                                                                   a_2 _connection) {
        try {
            final c_2 _stmt = _connection.a0("SELECT * FROM ReadingRecord WHERE ebookId = ? and isTimeTracker = 1");
            try {
                // The only bind position is 1, which is the ebookId '?'. isTimeTracker is fixed in
                // the SQL text rather than bound.
                int _argIndex = 1;
                if (ebookId == null) {
                    _stmt.h(_argIndex);
                } else {
                    _stmt.y(_argIndex, ebookId);
                }
                final int _columnIndexOfId = androidx.media3.session.legacy.b_2.p(_stmt, "id");
                final int _columnIndexOfIsTimeTracker = androidx.media3.session.legacy.b_2.p(_stmt, "isTimeTracker");
                final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
                final int _columnIndexOfIsMaxItem = androidx.media3.session.legacy.b_2.p(_stmt, "isMaxItem");
                final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
                final int _columnIndexOfReadingType = androidx.media3.session.legacy.b_2.p(_stmt, "readingType");
                final int _columnIndexOfReadingDate = androidx.media3.session.legacy.b_2.p(_stmt, "readingDate");
                final ReadingRecordTimeTracker _result;
                if (_stmt.W()) {
                    final long _tmpId = _stmt.getLong(_columnIndexOfId);
                    // The WHERE clause keeps only rows where isTimeTracker = 1, so this value is
                    // always 1 here.
                    final int _tmpIsTimeTracker = (int) (_stmt.getLong(_columnIndexOfIsTimeTracker));
                    final String _tmpItemId;
                    if (_stmt.isNull(_columnIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.O(_columnIndexOfItemId);
                    }
                    final int _tmpIsMaxItem = (int) (_stmt.getLong(_columnIndexOfIsMaxItem));
                    final String _tmpEbookId;
                    if (_stmt.isNull(_columnIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
                    }
                    final int _tmpReadingType = (int) (_stmt.getLong(_columnIndexOfReadingType));
                    final String _tmpReadingDate;
                    if (_stmt.isNull(_columnIndexOfReadingDate)) {
                        _tmpReadingDate = null;
                    } else {
                        _tmpReadingDate = _stmt.O(_columnIndexOfReadingDate);
                    }
                    // The constructor order is id, isTimeTracker, itemId, isMaxItem, ebookId,
                    // readingType, readingDate. The list variant below uses the same order.
                    _result = new ReadingRecordTimeTracker(_tmpId, _tmpIsTimeTracker, _tmpItemId, _tmpIsMaxItem, _tmpEbookId, _tmpReadingType, _tmpReadingDate);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns every time-tracker row across all ebookIds. When no row matches, the result is an
     * empty list, never null.
     */
    private static List<ReadingRecordTimeTracker> _lambda$getReadingRecordTimeTrackerList$89(a_2 _connection) {
        try {
            final c_2 _stmt = _connection.a0("SELECT * FROM ReadingRecord WHERE isTimeTracker = 1");
            try {
                final int _columnIndexOfId = androidx.media3.session.legacy.b_2.p(_stmt, "id");
                final int _columnIndexOfIsTimeTracker = androidx.media3.session.legacy.b_2.p(_stmt, "isTimeTracker");
                final int _columnIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
                final int _columnIndexOfIsMaxItem = androidx.media3.session.legacy.b_2.p(_stmt, "isMaxItem");
                final int _columnIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
                final int _columnIndexOfReadingType = androidx.media3.session.legacy.b_2.p(_stmt, "readingType");
                final int _columnIndexOfReadingDate = androidx.media3.session.legacy.b_2.p(_stmt, "readingDate");
                final List<ReadingRecordTimeTracker> _result = new ArrayList<>();
                while (_stmt.W()) {
                    final long _tmpId = _stmt.getLong(_columnIndexOfId);
                    // This is always 1, because the WHERE clause filters on isTimeTracker = 1.
                    final int _tmpIsTimeTracker = (int) (_stmt.getLong(_columnIndexOfIsTimeTracker));
                    final String _tmpItemId;
                    if (_stmt.isNull(_columnIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.O(_columnIndexOfItemId);
                    }
                    final int _tmpIsMaxItem = (int) (_stmt.getLong(_columnIndexOfIsMaxItem));
                    final String _tmpEbookId;
                    if (_stmt.isNull(_columnIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.O(_columnIndexOfEbookId);
                    }
                    final int _tmpReadingType = (int) (_stmt.getLong(_columnIndexOfReadingType));
                    final String _tmpReadingDate;
                    if (_stmt.isNull(_columnIndexOfReadingDate)) {
                        _tmpReadingDate = null;
                    } else {
                        _tmpReadingDate = _stmt.O(_columnIndexOfReadingDate);
                    }
                    _result.add(new ReadingRecordTimeTracker(_tmpId, _tmpIsTimeTracker, _tmpItemId, _tmpIsMaxItem, _tmpEbookId, _tmpReadingType, _tmpReadingDate));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reports whether purchaseRecord holds at least one row. EXISTS stops at the first row it
     * finds, so the cost does not grow with the table size.
     */
    private static Boolean _lambda$hasPurchaseRecords$16(a_2 _connection) {
        try {
            final c_2 _stmt = _connection.a0("SELECT EXISTS(SELECT 1 FROM purchaseRecord LIMIT 1)");
            try {
                final boolean _result;
                // EXISTS always yields exactly one row holding 0 or 1, so the false branch is only
                // a fallback.
                if (_stmt.W()) {
                    final int _tmp;
                    // The value is read by position 0 because the EXISTS expression has no column
                    // name to look up. Any nonzero value counts as true.
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The whole array goes to the adapter in one d call on the given connection. The null return
     * carries no result.
     */
    private Object _lambda$insertBookSyncRecord$5(BookSyncRecord[] bookSyncRecords,
                                                  a_2 __connection) {
        this.__insertAdapterOfBookSyncRecord.d(__connection, bookSyncRecords);
        return null;
    }

    /**
     * Writes a BookInfo as three inserts in this order: book info, then purchases, then the sync
     * record. Each goes through its public insert method rather than through the connection
     * parameter. A null bookInfo throws NullPointerException before anything is written.
     */
    private q_2 _lambda$insertBookinfo$12(BookInfo bookInfo, a_2 it) {
        insertBookinfo(bookInfo.bookInfoRecord);
        insertPurchaseAll(bookInfo.purchaseRecord);
        insertBookSyncRecord(bookInfo.bookSyncRecord);
        return q_2.a;
    }

    private Object _lambda$insertBookinfo$4(BookInfoRecord[] bookInfoRecords,
                                            a_2 __connection) {
        this.__insertAdapterOfBookInfoRecord.d(__connection, bookInfoRecords);
        return null;
    }

    private Object _lambda$insertBundle$1(BundleRecord[] bundleRecords,
                                          a_2 __connection) {
        this.__insertAdapterOfBundleRecord.d(__connection, bundleRecords);
        return null;
    }

    private Object _lambda$insertBundleLock$3(BundleLockRecord[] bundleLockRecords,
                                              a_2 __connection) {
        this.__insertAdapterOfBundleLockRecord.d(__connection, bundleLockRecords);
        return null;
    }

    private Object _lambda$insertCategoryRecord$2(CategoryRecord[] categoryRecords,
                                                  a_2 __connection) {
        this.__insertAdapterOfCategoryRecord.d(__connection, categoryRecords);
        return null;
    }

    private Object _lambda$insertDownComplete$7(DownCompleteRecord[] downCompleteRecords,
                                                a_2 connection) {
        this.__insertAdapterOfDownCompleteRecord.d(connection, downCompleteRecords);
        return null;
    }

    /**
     * The array may hold several purchases, and all of them go to the adapter in a single d call.
     */
    private Object _lambda$insertPurchaseAll$0(PurchaseRecord[] purchaseRecords,
                                               a_2 __connection) {
        this.__insertAdapterOfPurchaseRecord.d(__connection, purchaseRecords);
        return null;
    }

    /**
     * ReadingRecordTimeTracker arrays go to the ReadingRecord adapter. Both time-tracker reads
     * load these rows back from the ReadingRecord table.
     */
    private Object _lambda$insertReadingRecord$6(ReadingRecordTimeTracker[] readingRecords,
                                                 a_2 connection) {
        this.__insertAdapterOfReadingRecord.d(connection, readingRecords);
        return null;
    }
}
