package kr.co.belrolor.ebook.data.local.dao;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BundleLockRecord;
import app.entity.BundleRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO implementation. Each private method runs a single statement on the connection it
 * is handed and closes that statement in a finally block, so the statement is released even when
 * binding or stepping throws. Any throwable is passed to rethrow$ and whatever that returns is
 * thrown, so no method here swallows an error.
 */
public final class RecordDao_Impl implements RecordDao {
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBookInfoRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBundleLockRecord;
    /**
     * Only BookSyncRecord goes through an upsert adapter. The other entities use update adapters,
     * so writing one of them whose row does not exist yet changes nothing and inserts no row.
     */
    private final EntityUpsertAdapter __upsertAdapterOfBookSyncRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfPurchaseRecord;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfBundleRecord;

    /**
     * EXISTS always yields exactly one row holding 0 or 1, so the result is true only if at least
     * one BookInfoRecord has this ebookId. A null ebookId is bound as SQL NULL, and "ebookId =
     * NULL" is never true, so null always gives false.
     */
    private static Boolean _lambda$isBookInfoRecordEbookId$54(String ebookId, SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT EXISTS (SELECT ebookId FROM BookInfoRecord WHERE ebookId = ?)";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Bind indexes start at 1, not 0.
                int _argIndex = 1;
                if (ebookId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, ebookId);
                }
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    // The aggregate query always returns a row, so this false branch only covers a
                    // statement that yields nothing.
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * "COUNT(*) == 0" reads 1 for an empty CategoryRecord table. This method therefore returns
     * true when the table is empty and false when it has any row.
     */
    private static Boolean _lambda$isCategoryTableEmpty$47(SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT COUNT(*) == 0 FROM CategoryRecord";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * True when at least one purchased book, excluding user books (isUserBook = 0), has a rent end
     * earlier than the argument. Because the argument is bound as text, the comparison is textual:
     * "10" sorts before "9". It only orders dates correctly when every stored rentEndDate and the
     * argument share one fixed-width, year-first format. A null argument makes "rentEndDate <
     * NULL" unknown for every row, so the count is 0 and the result is false.
     */
    private static Boolean _lambda$isPurchaseRentEndCheck$35(String rentEndDate, SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT COUNT(*) > 0 FROM purchaseRecord WHERE isUserBook = 0 AND rentEndDate is not null AND rentEndDate < ? limit 1";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (rentEndDate == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, rentEndDate);
                }
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Returns the full rows that the rent-end check above counts, under the same filter and the
     * same textual comparison. When nothing matches, or the argument is null, the list is empty
     * rather than null.
     */
    private static List _lambda$isPurchaseRentEndList$36(String rentEnd, SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT * FROM purchaseRecord WHERE isUserBook = 0 AND rentEndDate is not null AND rentEndDate < ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (rentEnd == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, rentEnd);
                }
                // Every column index is resolved once by name before the loop, not once per row.
                final int _cursorIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
                final int _cursorIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
                final int _cursorIndexOfOriginItemId = androidx.media3.session.legacy.b_2.p(_stmt, "originItemId");
                final int _cursorIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
                final int _cursorIndexOfTitle = androidx.media3.session.legacy.b_2.p(_stmt, "title");
                final int _cursorIndexOfAuthor = androidx.media3.session.legacy.b_2.p(_stmt, "author");
                final int _cursorIndexOfPublisher = androidx.media3.session.legacy.b_2.p(_stmt, "publisher");
                final int _cursorIndexOfReadDirection = androidx.media3.session.legacy.b_2.p(_stmt, "readDirection");
                final int _cursorIndexOfRating = androidx.media3.session.legacy.b_2.p(_stmt, "rating");
                final int _cursorIndexOfFileSize = androidx.media3.session.legacy.b_2.p(_stmt, "fileSize");
                final int _cursorIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
                final int _cursorIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
                final int _cursorIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
                final int _cursorIndexOfCover = androidx.media3.session.legacy.b_2.p(_stmt, "cover");
                final int _cursorIndexOfPublishTime = androidx.media3.session.legacy.b_2.p(_stmt, "publishTime");
                final int _cursorIndexOfSetItemId = androidx.media3.session.legacy.b_2.p(_stmt, "setItemId");
                final int _cursorIndexOfOrderNo = androidx.media3.session.legacy.b_2.p(_stmt, "orderNo");
                final int _cursorIndexOfSaleType = androidx.media3.session.legacy.b_2.p(_stmt, "saleType");
                final int _cursorIndexOfPayDate = androidx.media3.session.legacy.b_2.p(_stmt, "payDate");
                final int _cursorIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
                final int _cursorIndexOfBundleNumber = androidx.media3.session.legacy.b_2.p(_stmt, "bundleNumber");
                final int _cursorIndexOfBundleName = androidx.media3.session.legacy.b_2.p(_stmt, "bundleName");
                final int _cursorIndexOfRentPeriod = androidx.media3.session.legacy.b_2.p(_stmt, "rentPeriod");
                final int _cursorIndexOfRentStartDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentStartDate");
                final int _cursorIndexOfRentEndDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentEndDate");
                final int _cursorIndexOfRentEndDateS = androidx.media3.session.legacy.b_2.p(_stmt, "rentEndDateS");
                final int _cursorIndexOfRentDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "rentDownloadDate");
                final int _cursorIndexOfRentIsDownload = androidx.media3.session.legacy.b_2.p(_stmt, "rentIsDownload");
                final int _cursorIndexOfMaxStatus = androidx.media3.session.legacy.b_2.p(_stmt, "maxStatus");
                final int _cursorIndexOfMaxLibraryExpireDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxLibraryExpireDate");
                final int _cursorIndexOfMaxAddDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxAddDate");
                final int _cursorIndexOfMaxDeleteDate = androidx.media3.session.legacy.b_2.p(_stmt, "maxDeleteDate");
                final int _cursorIndexOfMaxHasSummary = androidx.media3.session.legacy.b_2.p(_stmt, "maxHasSummary");
                final int _cursorIndexOfIsBuyBack = androidx.media3.session.legacy.b_2.p(_stmt, "isBuyBack");
                final int _cursorIndexOfBuyPayBackDay = androidx.media3.session.legacy.b_2.p(_stmt, "buyPayBackDay");
                final int _cursorIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
                // Rows are added in the order the statement returns them. The query has no ORDER
                // BY, so callers must not rely on any particular order.
                final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>();
                while (_stmt.step()) {
                    final PurchaseRecord _item;
                    final String _tmpUid;
                    // Text columns are checked for NULL and kept as Java null.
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
                    final String _tmpOriginItemId;
                    if (_stmt.isNull(_cursorIndexOfOriginItemId)) {
                        _tmpOriginItemId = null;
                    } else {
                        _tmpOriginItemId = _stmt.getText(_cursorIndexOfOriginItemId);
                    }
                    final String _tmpEbookId;
                    if (_stmt.isNull(_cursorIndexOfEbookId)) {
                        _tmpEbookId = null;
                    } else {
                        _tmpEbookId = _stmt.getText(_cursorIndexOfEbookId);
                    }
                    final String _tmpTitle;
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                    }
                    final String _tmpAuthor;
                    if (_stmt.isNull(_cursorIndexOfAuthor)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
                    }
                    final String _tmpPublisher;
                    if (_stmt.isNull(_cursorIndexOfPublisher)) {
                        _tmpPublisher = null;
                    } else {
                        _tmpPublisher = _stmt.getText(_cursorIndexOfPublisher);
                    }
                    final int _tmpReadDirection;
                    // Integer columns are read without a NULL check, so a NULL stored there comes
                    // back as 0 rather than null. The (int) cast keeps only the low 32 bits: a
                    // stored 4294967297 becomes 1.
                    _tmpReadDirection = (int) (_stmt.getLong(_cursorIndexOfReadDirection));
                    final int _tmpRating;
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfRating));
                    final String _tmpFileSize;
                    if (_stmt.isNull(_cursorIndexOfFileSize)) {
                        _tmpFileSize = null;
                    } else {
                        _tmpFileSize = _stmt.getText(_cursorIndexOfFileSize);
                    }
                    final String _tmpCat1;
                    if (_stmt.isNull(_cursorIndexOfCat1)) {
                        _tmpCat1 = null;
                    } else {
                        _tmpCat1 = _stmt.getText(_cursorIndexOfCat1);
                    }
                    final String _tmpCat2;
                    if (_stmt.isNull(_cursorIndexOfCat2)) {
                        _tmpCat2 = null;
                    } else {
                        _tmpCat2 = _stmt.getText(_cursorIndexOfCat2);
                    }
                    final String _tmpContentsType;
                    if (_stmt.isNull(_cursorIndexOfContentsType)) {
                        _tmpContentsType = null;
                    } else {
                        _tmpContentsType = _stmt.getText(_cursorIndexOfContentsType);
                    }
                    final String _tmpCover;
                    if (_stmt.isNull(_cursorIndexOfCover)) {
                        _tmpCover = null;
                    } else {
                        _tmpCover = _stmt.getText(_cursorIndexOfCover);
                    }
                    final String _tmpPublishTime;
                    if (_stmt.isNull(_cursorIndexOfPublishTime)) {
                        _tmpPublishTime = null;
                    } else {
                        _tmpPublishTime = _stmt.getText(_cursorIndexOfPublishTime);
                    }
                    final String _tmpSetItemId;
                    if (_stmt.isNull(_cursorIndexOfSetItemId)) {
                        _tmpSetItemId = null;
                    } else {
                        _tmpSetItemId = _stmt.getText(_cursorIndexOfSetItemId);
                    }
                    final String _tmpOrderNo;
                    if (_stmt.isNull(_cursorIndexOfOrderNo)) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
                    }
                    final int _tmpSaleType;
                    _tmpSaleType = (int) (_stmt.getLong(_cursorIndexOfSaleType));
                    final String _tmpPayDate;
                    if (_stmt.isNull(_cursorIndexOfPayDate)) {
                        _tmpPayDate = null;
                    } else {
                        _tmpPayDate = _stmt.getText(_cursorIndexOfPayDate);
                    }
                    final String _tmpBundleCode;
                    if (_stmt.isNull(_cursorIndexOfBundleCode)) {
                        _tmpBundleCode = null;
                    } else {
                        _tmpBundleCode = _stmt.getText(_cursorIndexOfBundleCode);
                    }
                    final int _tmpBundleNumber;
                    _tmpBundleNumber = (int) (_stmt.getLong(_cursorIndexOfBundleNumber));
                    final String _tmpBundleName;
                    if (_stmt.isNull(_cursorIndexOfBundleName)) {
                        _tmpBundleName = null;
                    } else {
                        _tmpBundleName = _stmt.getText(_cursorIndexOfBundleName);
                    }
                    final int _tmpRentPeriod;
                    _tmpRentPeriod = (int) (_stmt.getLong(_cursorIndexOfRentPeriod));
                    final String _tmpRentStartDate;
                    if (_stmt.isNull(_cursorIndexOfRentStartDate)) {
                        _tmpRentStartDate = null;
                    } else {
                        _tmpRentStartDate = _stmt.getText(_cursorIndexOfRentStartDate);
                    }
                    final String _tmpRentEndDate;
                    if (_stmt.isNull(_cursorIndexOfRentEndDate)) {
                        _tmpRentEndDate = null;
                    } else {
                        _tmpRentEndDate = _stmt.getText(_cursorIndexOfRentEndDate);
                    }
                    final String _tmpRentEndDateS;
                    if (_stmt.isNull(_cursorIndexOfRentEndDateS)) {
                        _tmpRentEndDateS = null;
                    } else {
                        _tmpRentEndDateS = _stmt.getText(_cursorIndexOfRentEndDateS);
                    }
                    final String _tmpRentDownloadDate;
                    if (_stmt.isNull(_cursorIndexOfRentDownloadDate)) {
                        _tmpRentDownloadDate = null;
                    } else {
                        _tmpRentDownloadDate = _stmt.getText(_cursorIndexOfRentDownloadDate);
                    }
                    final int _tmpRentIsDownload;
                    _tmpRentIsDownload = (int) (_stmt.getLong(_cursorIndexOfRentIsDownload));
                    final int _tmpMaxStatus;
                    _tmpMaxStatus = (int) (_stmt.getLong(_cursorIndexOfMaxStatus));
                    final String _tmpMaxLibraryExpireDate;
                    if (_stmt.isNull(_cursorIndexOfMaxLibraryExpireDate)) {
                        _tmpMaxLibraryExpireDate = null;
                    } else {
                        _tmpMaxLibraryExpireDate = _stmt.getText(_cursorIndexOfMaxLibraryExpireDate);
                    }
                    final String _tmpMaxAddDate;
                    if (_stmt.isNull(_cursorIndexOfMaxAddDate)) {
                        _tmpMaxAddDate = null;
                    } else {
                        _tmpMaxAddDate = _stmt.getText(_cursorIndexOfMaxAddDate);
                    }
                    final String _tmpMaxDeleteDate;
                    if (_stmt.isNull(_cursorIndexOfMaxDeleteDate)) {
                        _tmpMaxDeleteDate = null;
                    } else {
                        _tmpMaxDeleteDate = _stmt.getText(_cursorIndexOfMaxDeleteDate);
                    }
                    final int _tmpMaxHasSummary;
                    _tmpMaxHasSummary = (int) (_stmt.getLong(_cursorIndexOfMaxHasSummary));
                    final int _tmpIsBuyBack;
                    _tmpIsBuyBack = (int) (_stmt.getLong(_cursorIndexOfIsBuyBack));
                    final int _tmpBuyPayBackDay;
                    _tmpBuyPayBackDay = (int) (_stmt.getLong(_cursorIndexOfBuyPayBackDay));
                    final int _tmpIsUserBook;
                    _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
                    // The arguments must follow the PurchaseRecord constructor's parameter order
                    // exactly. Adding a column therefore needs a new index lookup above, a new
                    // read in the loop, and an argument placed here.
                    _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDate,_tmpBundleCode,_tmpBundleNumber,_tmpBundleName,_tmpRentPeriod,_tmpRentStartDate,_tmpRentEndDate,_tmpRentEndDateS,_tmpRentDownloadDate,_tmpRentIsDownload,_tmpMaxStatus,_tmpMaxLibraryExpireDate,_tmpMaxAddDate,_tmpMaxDeleteDate,_tmpMaxHasSummary,_tmpIsBuyBack,_tmpBuyPayBackDay,_tmpIsUserBook);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Only rows with isUserBook = 0 are counted. The result is true when there are no purchased
     * books, even if user books exist, and also when the table is empty.
     */
    private static Boolean _lambda$isPurchaseTableEmpty$34(SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT COUNT(*) == 0 FROM purchaseRecord WHERE isUserBook = 0";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Requires a BookInfoRecord and a PurchaseRecord sharing a uid, with the purchase flagged
     * isUserBook = 1. The match is a substring LIKE, so "%" or "_" inside the path act as
     * wildcards. SQLite's default LIKE also ignores ASCII case. An empty path becomes '%%' and
     * matches any user book whose savePath is not NULL. A null path turns the whole pattern into
     * NULL, which matches nothing, so the result is false.
     */
    private static Boolean _lambda$isUserBookImportedBySavePath$55(String path,
                                                 SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT EXISTS (SELECT 1 FROM BookInfoRecord b INNER JOIN PurchaseRecord p ON b.uid = p.uid WHERE p.isUserBook = 1 AND b.savePath LIKE '%' || ? || '%')";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (path == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, path);
                }
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Same join as the save-path check, but the title must be equal rather than contained. The
     * title is taken from PurchaseRecord, not BookInfoRecord. A null title never matches, so the
     * result is false.
     */
    private static Boolean _lambda$isUserBookImportedByTitle$56(String title,
                                                 SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT EXISTS (SELECT 1 FROM BookInfoRecord b INNER JOIN PurchaseRecord p ON b.uid = p.uid WHERE p.isUserBook = 1 AND p.title = ?)";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (title == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, title);
                }
                final Boolean _result;
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Not static because it calls the instance relationship fetchers. The WHERE clause tests
     * BookSyncRecord.startPath. Books with no sync row get NULL there, which fails "!= ''", so
     * despite the LEFT JOIN those books are excluded, as are books with an empty or NULL
     * startPath. Books whose completeReadingDate is set to a non-empty value are also left out.
     * Results are ordered by lastReadDate, most recent first, comparing it as stored.
     */
    private List _lambda$selectBookInfoReadingSort$83(
            final SQLiteConnection _connection) {
        try {
            final String _sql = "SELECT *, bundleNumber as bundleGroupCount FROM BookInfoRecord LEFT JOIN BookSyncRecord ON BookInfoRecord.ebookId = BookSyncRecord.ebookId INNER JOIN PurchaseRecord ON BookInfoRecord.uid = PurchaseRecord.uid WHERE BookSyncRecord.startPath != '' AND (BookSyncRecord.completeReadingDate = '' or BookSyncRecord.completeReadingDate IS NULL)ORDER BY BookSyncRecord.lastReadDate DESC";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfUid = androidx.media3.session.legacy.b_2.p(_stmt, "uid");
                final int _cursorIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
                final int _cursorIndexOfEbookId = androidx.media3.session.legacy.b_2.p(_stmt, "ebookId");
                final int _cursorIndexOfContentsType = androidx.media3.session.legacy.b_2.p(_stmt, "contentsType");
                final int _cursorIndexOfBundleCode = androidx.media3.session.legacy.b_2.p(_stmt, "bundleCode");
                final int _cursorIndexOfIsUserBook = androidx.media3.session.legacy.b_2.p(_stmt, "isUserBook");
                final int _cursorIndexOfLockPW = androidx.media3.session.legacy.b_2.p(_stmt, "lockPW");
                final int _cursorIndexOfSavePath = androidx.media3.session.legacy.b_2.p(_stmt, "savePath");
                final int _cursorIndexOfBookshelfId = androidx.media3.session.legacy.b_2.p(_stmt, "bookshelfId");
                final int _cursorIndexOfDownloadDate = androidx.media3.session.legacy.b_2.p(_stmt, "downloadDate");
                final int _cursorIndexOfOpfPath = androidx.media3.session.legacy.b_2.p(_stmt, "opfPath");
                final int _cursorIndexOfNcxPath = androidx.media3.session.legacy.b_2.p(_stmt, "ncxPath");
                final int _cursorIndexOfEpubPath = androidx.media3.session.legacy.b_2.p(_stmt, "epubPath");
                final int _cursorIndexOfDeprecationState = androidx.media3.session.legacy.b_2.p(_stmt, "deprecationState");
                // bundleGroupCount is the alias given to bundleNumber in the query. The name
                // looked up here must match that alias exactly.
                final int _cursorIndexOfBundleGroupCount = androidx.media3.session.legacy.b_2.p(_stmt, "bundleGroupCount");
                // Keys are collected first with null values, and the fetchers then fill in the
                // values. Because the maps deduplicate keys, many rows sharing a uid or ebookId
                // cost only one lookup per key.
                final ArrayMap<String, PurchaseRecord> _collectionpurchaseRecord = new ArrayMap<>();
                final ArrayMap<String, BookSyncRecord> _collectionbookSyncRecord = new ArrayMap<>();
                // First pass collects the relation keys; the statement is then reset and read again.
                while (_stmt.step()) {
                    final String _tmpKey;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getText(_cursorIndexOfUid);
                    }
                    // Rows with a null uid or ebookId add no key, and on the second pass they get
                    // a null purchase or sync record.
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
                // After the first pass, step() has already returned false, so without this reset
                // the second loop would read no rows at all.
                _stmt.reset();
                __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionpurchaseRecord);
                __fetchRelationshipBookSyncRecordAskrCoAladinEbookDataLocalDaoBookSyncRecord(_connection, _collectionbookSyncRecord);
                final List<BookInfo> _result = new ArrayList<BookInfo>();
                while (_stmt.step()) {
                    final BookInfo _item;
                    final BookInfoRecord _tmpBookInfo;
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
                    // The arguments must follow the BookInfoRecord constructor's parameter order.
                    _tmpBookInfo = new BookInfoRecord(_tmpUid,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
                    final PurchaseRecord _tmpPurchase;
                    final String _tmpKey;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getText(_cursorIndexOfUid);
                    }
                    // A key the fetcher could not resolve stays mapped to null, so the purchase
                    // can be null even when the uid is present.
                    _tmpPurchase = _tmpKey != null ? _collectionpurchaseRecord.get(_tmpKey) : null;
                    final BookSyncRecord _tmpSync;
                    final String _tmpKey_1;
                    if (_stmt.isNull(_cursorIndexOfEbookId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _stmt.getText(_cursorIndexOfEbookId);
                    }
                    _tmpSync = _tmpKey_1 != null ? _collectionbookSyncRecord.get(_tmpKey_1) : null;
                    // The bundle count is read as an int with no NULL check, so NULL becomes 0.
                    _item = new BookInfo(_tmpBookInfo,_tmpPurchase,_tmpSync,(int) (_stmt.getLong(_cursorIndexOfBundleGroupCount)));
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Moves every BookInfoRecord onto the given shelf except those already on it. A record whose
     * bookshelfId is NULL is not moved, because "NULL != ?" is never true. A null argument matches
     * no row, so nothing is updated.
     */
    private static Object _lambda$updateAllCommonBookshelf$100(String bookshelfId,
                                                 SQLiteConnection _connection) {
        try {
            final String _sql = "UPDATE BookInfoRecord SET bookshelfId = ? WHERE bookshelfId != ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (bookshelfId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bookshelfId);
                }
                // The same value fills both placeholders: it is the new shelf and also the shelf
                // to skip.
                _argIndex = 2;
                if (bookshelfId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bookshelfId);
                }
                // One step runs the UPDATE. There are no rows to read, so the method returns null.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Every row carrying this itemId is updated, not just one. A null itemId matches no row.
     */
    private static Object _lambda$updateBookInfoBookshelf$101(String bookshelfId,
                                                String itemId, SQLiteConnection _connection) {
        try {
            final String _sql = "UPDATE BookInfoRecord SET bookshelfId = ? WHERE itemId = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (bookshelfId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bookshelfId);
                }
                _argIndex = 2;
                if (itemId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, itemId);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private Object _lambda$updateBookInfoRecord$11(
            final BookInfoRecord bookInfoRecords, final SQLiteConnection _connection) {
        // The update adapter matches the record by its primary key and writes its fields. If no
        // row has that key, nothing is written and nothing is inserted.
        __updateAdapterOfBookInfoRecord.handle(_connection, bookInfoRecords);
        return null;
    }

    private static Object _lambda$updateBookInfoUserDefaultBookshelf$102(
            final SQLiteConnection _connection) {
        try {
            // Every user book is moved onto this fixed shelf id, overwriting whatever shelf it was
            // on before. Purchased books are left untouched.
            final String _sql = "UPDATE BookInfoRecord SET bookshelfId = 'genie_shelf' WHERE isUserBook = 1";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private Object _lambda$updateBundleLock$10(
            final BundleLockRecord[] bundleLocks, final SQLiteConnection _connection) {
        // Each lock in the array is updated by its key in turn. An empty array writes nothing.
        __updateAdapterOfBundleLockRecord.handleMultiple(_connection, bundleLocks);
        return null;
    }

    private Object _lambda$updateBundleRecord$9(
            final BundleRecord bundleRecords, final SQLiteConnection _connection) {
        __updateAdapterOfBundleRecord.handle(_connection, bundleRecords);
        return null;
    }

    private Object _lambda$updatePurchase$8(
            final PurchaseRecord purchaseRecords, final SQLiteConnection _connection) {
        __updateAdapterOfPurchaseRecord.handle(_connection, purchaseRecords);
        return null;
    }

    private Object _lambda$upsertBookSyncRecord$15(
            final BookSyncRecord bookSyncRecords, final SQLiteConnection _connection) {
        // The upsert inserts the sync record when its key is absent and updates the existing row
        // otherwise.
        __upsertAdapterOfBookSyncRecord.upsert(_connection, bookSyncRecords);
        return null;
    }
}
