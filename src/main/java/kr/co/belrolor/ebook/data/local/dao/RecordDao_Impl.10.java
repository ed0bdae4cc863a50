package kr.co.belrolor.ebook.data.local.dao;

import app.entity.BookInfoRecord;
import app.entity.BookWithPurchase;
import app.entity.BundleLockRecord;
import app.entity.BundleRecord;
import app.entity.CategoryRecord;
import app.entity.DownCompleteRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;

import sqlite.Connection;
import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows from the local record tables through prepared statements. Each reader prepares its
 * own statement, binds parameters from index 1, builds one record per row and closes the statement
 * before returning. Single-row readers return null when nothing matches, and list readers return
 * an empty list.
 */
public final class RecordDao_Impl implements RecordDao {

    /**
     * Reads the BookInfoRecord row with the given uid together with its PurchaseRecord. It returns
     * null when no row matches. If several rows share the uid, only the first is returned.
     */
    private BookWithPurchase readBookWithPurchase(final String _tmpUid,
            final Connection _connection) {
        final String _sql = "SELECT * FROM BookInfoRecord WHERE uid = ?";
        try {
            // The statement is prepared outside the inner try, so a failure in prepare reaches the
            // catch without any close being attempted.
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (_tmpUid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmpUid);
                }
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
                // Starts empty. Keys go in with null values as placeholders, and repeated uids
                // collapse into one entry.
                final androidx.collection.ArrayMap<String, PurchaseRecord> _collectionItem = new androidx.collection.ArrayMap<String, PurchaseRecord>(0);
                // First pass: collect the keys so the related purchase records are loaded in one query
                while (_stmt.step()) {
                    // Only the uid column is read in this pass. The full row is built in the
                    // second pass after the reset.
                    final String _tmpKey;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getText(_cursorIndexOfUid);
                    }
                    // A NULL uid adds no key. Such a row is never looked up in the map and gets a
                    // null purchase record.
                    if (_tmpKey != null) {
                        _collectionItem.put(_tmpKey, null);
                    }
                }
                // Rewinds the statement after the first pass, which stepped it past the last row.
                // Without this, the step below would find no row and the method would always
                // return null. The uid bound above stays bound, so the second pass reads the same
                // rows again.
                _stmt.reset();
                // This has to run after the keys are gathered and before the row is built, because
                // the purchase record is read out of _collectionItem below. A key whose value
                // stays null ends up as a BookWithPurchase with a null purchase record.
                __fetchRelationshippurchaseRecordAskrCoAladinEbookDataLocalDaoPurchaseRecord(_connection, _collectionItem);
                final BookWithPurchase _result;
                // Only the first matching row becomes the result, even though the first pass
                // collected keys from every row. When no row matches, the result is null.
                if (_stmt.step()) {
                    final BookInfoRecord _tmpBookInfoRecord;
                    final String _tmpUid_1;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid_1 = null;
                    } else {
                        _tmpUid_1 = _stmt.getText(_cursorIndexOfUid);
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
                    // isUserBook and deprecationState are read without an isNull check. The int
                    // cast keeps only the low 32 bits of a stored value outside the int range.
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
                    // Each field is passed in the column order read above. A column that was NULL
                    // arrives as null; only the two integer fields are never null.
                    _tmpBookInfoRecord = new BookInfoRecord(_tmpUid_1,_tmpItemId,_tmpEbookId,_tmpContentsType,_tmpBundleCode,_tmpIsUserBook,_tmpLockPW,_tmpSavePath,_tmpBookshelfId,_tmpDownloadDate,_tmpOpfPath,_tmpNcxPath,_tmpEpubPath,_tmpDeprecationState);
                    final PurchaseRecord _tmpPurchaseRecord;
                    final String _tmpKey_1;
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _stmt.getText(_cursorIndexOfUid);
                    }
                    // The lookup uses the row's own uid, so a purchase record is paired with a
                    // book only through equal uid values. A key that is not in the map gives null
                    // from get.
                    if (_tmpKey_1 != null) {
                        _tmpPurchaseRecord = _collectionItem.get(_tmpKey_1);
                    } else {
                        _tmpPurchaseRecord = null;
                    }
                    // The pair always holds a book. Only the purchase side can be null.
                    _result = new BookWithPurchase(_tmpBookInfoRecord,_tmpPurchaseRecord);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Runs on every exit, including after the return value is computed and when a read
                // throws, so this method never leaves the statement open.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Written as throw rethrow(...) so the compiler treats this path as ending here,
            // whatever rethrow returns. By this point the finally block has already closed the
            // statement.
            throw rethrow(thrown);
        }
    }

    /**
     * Looks up the BundleLockRecord with the given code. Only the first row is read, and null
     * means no match.
     */
    private static BundleLockRecord readBundleLockRecord(final String _tmpCode,
            final Connection _connection) {
        final String _sql = "SELECT * FROM BundleLockRecord WHERE code = ?";
        try {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binding NULL makes code = ? unknown for every row, so a null code always returns
                // null rather than a record.
                if (_tmpCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmpCode);
                }
                final int _cursorIndexOfCode = androidx.media3.session.legacy.b_2.p(_stmt, "code");
                final int _cursorIndexOfPw = androidx.media3.session.legacy.b_2.p(_stmt, "pw");
                final BundleLockRecord _result;
                if (_stmt.step()) {
                    final String _tmpCode_1;
                    if (_stmt.isNull(_cursorIndexOfCode)) {
                        _tmpCode_1 = null;
                    } else {
                        _tmpCode_1 = _stmt.getText(_cursorIndexOfCode);
                    }
                    final String _tmpPw;
                    if (_stmt.isNull(_cursorIndexOfPw)) {
                        _tmpPw = null;
                    } else {
                        _tmpPw = _stmt.getText(_cursorIndexOfPw);
                    }
                    _result = new BundleLockRecord(_tmpCode_1,_tmpPw);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Looks up the BundleRecord with the given code. Only the first row is read, and null means no
     * match.
     */
    private static BundleRecord readBundleRecord(final String _tmpCode,
            final Connection _connection) {
        final String _sql = "SELECT * FROM BundleRecord WHERE code = ?";
        try {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // As with the lock record, a null code matches no row and the result is null.
                if (_tmpCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmpCode);
                }
                final int _cursorIndexOfCode = androidx.media3.session.legacy.b_2.p(_stmt, "code");
                final int _cursorIndexOfName = androidx.media3.session.legacy.b_2.p(_stmt, "name");
                final int _cursorIndexOfOrder = androidx.media3.session.legacy.b_2.p(_stmt, "order");
                final int _cursorIndexOfAllCount = androidx.media3.session.legacy.b_2.p(_stmt, "allCount");
                final int _cursorIndexOfIsFinish = androidx.media3.session.legacy.b_2.p(_stmt, "isFinish");
                final int _cursorIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
                final int _cursorIndexOfCoverUrl = androidx.media3.session.legacy.b_2.p(_stmt, "coverUrl");
                final int _cursorIndexOfAuthor = androidx.media3.session.legacy.b_2.p(_stmt, "author");
                final int _cursorIndexOfLastOrderDate = androidx.media3.session.legacy.b_2.p(_stmt, "lastOrderDate");
                final BundleRecord _result;
                if (_stmt.step()) {
                    final String _tmpCode_1;
                    if (_stmt.isNull(_cursorIndexOfCode)) {
                        _tmpCode_1 = null;
                    } else {
                        _tmpCode_1 = _stmt.getText(_cursorIndexOfCode);
                    }
                    final String _tmpName;
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName);
                    }
                    final int _tmpOrder;
                    // order and allCount are narrowed to int in the same way, with no isNull
                    // check.
                    _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                    final int _tmpAllCount;
                    _tmpAllCount = (int) (_stmt.getLong(_cursorIndexOfAllCount));
                    final boolean _tmpIsFinish;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_cursorIndexOfIsFinish));
                    // Any nonzero stored value counts as finished, not only 1.
                    _tmpIsFinish = _tmp != 0;
                    final String _tmpItemId;
                    if (_stmt.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt.getText(_cursorIndexOfItemId);
                    }
                    final String _tmpCoverUrl;
                    if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
                        _tmpCoverUrl = null;
                    } else {
                        _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
                    }
                    final String _tmpAuthor;
                    if (_stmt.isNull(_cursorIndexOfAuthor)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
                    }
                    final String _tmpLastOrderDate;
                    if (_stmt.isNull(_cursorIndexOfLastOrderDate)) {
                        _tmpLastOrderDate = null;
                    } else {
                        _tmpLastOrderDate = _stmt.getText(_cursorIndexOfLastOrderDate);
                    }
                    _result = new BundleRecord(_tmpCode_1,_tmpName,_tmpOrder,_tmpAllCount,_tmpIsFinish,_tmpItemId,_tmpCoverUrl,_tmpAuthor,_tmpLastOrderDate);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static CategoryRecord readCategoryRecord(final int _tmpCat1, final int _tmpCat2,
            final Connection _connection) {
        // Both cat1 and cat2 must match. At most the first matching row is returned, and no match
        // gives null.
        final String _sql = "SELECT * FROM CategoryRecord WHERE cat1 = ? AND cat2 = ?";
        try {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, _tmpCat1);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, _tmpCat2);
                final int _cursorIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
                final int _cursorIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
                final int _cursorIndexOfCatName = androidx.media3.session.legacy.b_2.p(_stmt, "catName");
                final int _cursorIndexOfSortType = androidx.media3.session.legacy.b_2.p(_stmt, "sortType");
                final CategoryRecord _result;
                if (_stmt.step()) {
                    final int _tmpCat1_1;
                    _tmpCat1_1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2_1;
                    _tmpCat2_1 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    // The constructor takes sortType before catName, which is not the column
                    // order. The same argument order is used in every category reader below and
                    // must match the constructor.
                    _result = new CategoryRecord(_tmpCat1_1,_tmpCat2_1,_tmpSortType,_tmpCatName);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static List<CategoryRecord> readCategoryRecordAll(
            final Connection _connection) {
        // There is no ORDER BY here, so the list order is whatever SQLite returns.
        final String _sql = "SELECT * FROM CategoryRecord";
        try {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
                final int _cursorIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
                final int _cursorIndexOfCatName = androidx.media3.session.legacy.b_2.p(_stmt, "catName");
                final int _cursorIndexOfSortType = androidx.media3.session.legacy.b_2.p(_stmt, "sortType");
                final List<CategoryRecord> _result = new ArrayList<CategoryRecord>();
                while (_stmt.step()) {
                    final CategoryRecord _item;
                    final int _tmpCat1;
                    _tmpCat1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2;
                    _tmpCat2 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    _item = new CategoryRecord(_tmpCat1,_tmpCat2,_tmpSortType,_tmpCatName);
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

    private static List<CategoryRecord> readCategoryRecordMain(
            final Connection _connection) {
        // Returns only rows with cat2 = 0, ordered by sortType and then catName.
        // readCategoryRecordSecond returns the rows with a nonzero cat2 under one cat1, so the two
        // never overlap. A row with a NULL cat2 appears in neither.
        final String _sql = "SELECT * FROM CategoryRecord WHERE cat2 = 0 order by sortType, catName";
        try {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
                final int _cursorIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
                final int _cursorIndexOfCatName = androidx.media3.session.legacy.b_2.p(_stmt, "catName");
                final int _cursorIndexOfSortType = androidx.media3.session.legacy.b_2.p(_stmt, "sortType");
                final List<CategoryRecord> _result = new ArrayList<CategoryRecord>();
                while (_stmt.step()) {
                    final CategoryRecord _item;
                    final int _tmpCat1;
                    _tmpCat1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2;
                    _tmpCat2 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    _item = new CategoryRecord(_tmpCat1,_tmpCat2,_tmpSortType,_tmpCatName);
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

    /**
     * Runs a query supplied by the caller. It must return columns named cat1, cat2, catName and
     * sortType, because each row is mapped exactly as in the fixed category queries.
     */
    private static List<CategoryRecord> readCategoryRecordMainByQuery(final String _query,
            final int[] _argCallable, final Connection _connection) {
        try {
            final SqlStatement _stmt = _connection.prepare(_query);
            try {
                int _argIndex = 1;
                // Binds every value in order starting at index 1, so the array length must equal
                // the number of placeholders in _query. An empty array binds nothing. A null array
                // throws NullPointerException in this loop.
                for (int _item : _argCallable) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                final int _cursorIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
                final int _cursorIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
                final int _cursorIndexOfCatName = androidx.media3.session.legacy.b_2.p(_stmt, "catName");
                final int _cursorIndexOfSortType = androidx.media3.session.legacy.b_2.p(_stmt, "sortType");
                final List<CategoryRecord> _result = new ArrayList<CategoryRecord>();
                while (_stmt.step()) {
                    final CategoryRecord _item_1;
                    final int _tmpCat1;
                    _tmpCat1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2;
                    _tmpCat2 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    _item_1 = new CategoryRecord(_tmpCat1,_tmpCat2,_tmpSortType,_tmpCatName);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static List<CategoryRecord> readCategoryRecordSecond(final int _tmpCat1,
            final Connection _connection) {
        // Returns the rows under one cat1 whose cat2 is not 0, in the same sortType then catName
        // order as the main list. An unknown cat1 gives an empty list.
        final String _sql = "SELECT * FROM CategoryRecord WHERE cat1 = ? AND cat2 <> 0 order by sortType, catName";
        try {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, _tmpCat1);
                final int _cursorIndexOfCat1 = androidx.media3.session.legacy.b_2.p(_stmt, "cat1");
                final int _cursorIndexOfCat2 = androidx.media3.session.legacy.b_2.p(_stmt, "cat2");
                final int _cursorIndexOfCatName = androidx.media3.session.legacy.b_2.p(_stmt, "catName");
                final int _cursorIndexOfSortType = androidx.media3.session.legacy.b_2.p(_stmt, "sortType");
                final List<CategoryRecord> _result = new ArrayList<CategoryRecord>();
                while (_stmt.step()) {
                    final CategoryRecord _item;
                    final int _tmpCat1_1;
                    _tmpCat1_1 = (int) (_stmt.getLong(_cursorIndexOfCat1));
                    final int _tmpCat2;
                    _tmpCat2 = (int) (_stmt.getLong(_cursorIndexOfCat2));
                    final String _tmpCatName;
                    if (_stmt.isNull(_cursorIndexOfCatName)) {
                        _tmpCatName = null;
                    } else {
                        _tmpCatName = _stmt.getText(_cursorIndexOfCatName);
                    }
                    final int _tmpSortType;
                    _tmpSortType = (int) (_stmt.getLong(_cursorIndexOfSortType));
                    _item = new CategoryRecord(_tmpCat1_1,_tmpCat2,_tmpSortType,_tmpCatName);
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

    /**
     * Returns every purchaseRecord row in one bundle, split by the buyback flag into the saleType
     * 4 rows or all other rows. The list is empty when nothing matches.
     */
    private static List<PurchaseRecord> readDeduplicatedBookLinkedList(
            final String _tmpBundleCode, final boolean _tmpIsBuyback,
            final Connection _connection) {
        // bundleCode is compared with =, so a null code binds NULL, matches no row and gives an
        // empty list. A row whose saleType is NULL fails both branches and is left out whichever
        // flag is passed.
        final String _sql =
                "\n    SELECT * \n    FROM purchaseRecord p\n    WHERE p.bundleCode = ?\n"
                + "      AND ( (? = 1 AND p.saleType = 4)\n          OR (? = 0 AND p.saleType != 4))\n    ";
        try {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (_tmpBundleCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmpBundleCode);
                }
                // The buyback flag is bound to both the second and third placeholders because the
                // WHERE clause tests it twice. With true, both are 1 and only rows with saleType 4
                // pass. With false, both are 0 and only rows with any other saleType pass.
                _argIndex = 2;
                final int _tmp = _tmpIsBuyback ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 3;
                final int _tmp_1 = _tmpIsBuyback ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp_1);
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
                // Rows are added in the order SQLite returns them, because the query has no ORDER
                // BY.
                final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>();
                while (_stmt.step()) {
                    final PurchaseRecord _item;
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
                    _tmpReadDirection = (int) (_stmt.getLong(_cursorIndexOfReadDirection));
                    final int _tmpRating;
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfRating));
                    final String _tmpFileSize;
                    if (_stmt.isNull(_cursorIndexOfFileSize)) {
                        _tmpFileSize = null;
                    } else {
                        _tmpFileSize = _stmt.getText(_cursorIndexOfFileSize);
                    }
                    // In this table cat1 and cat2 are read as text, while CategoryRecord reads
                    // them as integers.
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
                    final String _tmpPayDt;
                    if (_stmt.isNull(_cursorIndexOfPayDate)) {
                        _tmpPayDt = null;
                    } else {
                        _tmpPayDt = _stmt.getText(_cursorIndexOfPayDate);
                    }
                    final String _tmpBundleCode_1;
                    if (_stmt.isNull(_cursorIndexOfBundleCode)) {
                        _tmpBundleCode_1 = null;
                    } else {
                        _tmpBundleCode_1 = _stmt.getText(_cursorIndexOfBundleCode);
                    }
                    final int _tmpBundleNumber;
                    _tmpBundleNumber = (int) (_stmt.getLong(_cursorIndexOfBundleNumber));
                    final String _tmpBundleName;
                    if (_stmt.isNull(_cursorIndexOfBundleName)) {
                        _tmpBundleName = null;
                    } else {
                        _tmpBundleName = _stmt.getText(_cursorIndexOfBundleName);
                    }
                    final int _tmpRetPeriod;
                    _tmpRetPeriod = (int) (_stmt.getLong(_cursorIndexOfRentPeriod));
                    final String _tmpRentStartDt;
                    if (_stmt.isNull(_cursorIndexOfRentStartDate)) {
                        _tmpRentStartDt = null;
                    } else {
                        _tmpRentStartDt = _stmt.getText(_cursorIndexOfRentStartDate);
                    }
                    final String _tmpRentEndDt;
                    if (_stmt.isNull(_cursorIndexOfRentEndDate)) {
                        _tmpRentEndDt = null;
                    } else {
                        _tmpRentEndDt = _stmt.getText(_cursorIndexOfRentEndDate);
                    }
                    final String _tmpRentEndDt2;
                    if (_stmt.isNull(_cursorIndexOfRentEndDateS)) {
                        _tmpRentEndDt2 = null;
                    } else {
                        _tmpRentEndDt2 = _stmt.getText(_cursorIndexOfRentEndDateS);
                    }
                    final String _tmpRentDownDt;
                    if (_stmt.isNull(_cursorIndexOfRentDownloadDate)) {
                        _tmpRentDownDt = null;
                    } else {
                        _tmpRentDownDt = _stmt.getText(_cursorIndexOfRentDownloadDate);
                    }
                    final int _tmpRentIsDown;
                    _tmpRentIsDown = (int) (_stmt.getLong(_cursorIndexOfRentIsDownload));
                    final int _tmpAVMax;
                    _tmpAVMax = (int) (_stmt.getLong(_cursorIndexOfMaxStatus));
                    final String _tmpMaxLibExpdt;
                    if (_stmt.isNull(_cursorIndexOfMaxLibraryExpireDate)) {
                        _tmpMaxLibExpdt = null;
                    } else {
                        _tmpMaxLibExpdt = _stmt.getText(_cursorIndexOfMaxLibraryExpireDate);
                    }
                    final String _tmpMaxLibAdddt;
                    if (_stmt.isNull(_cursorIndexOfMaxAddDate)) {
                        _tmpMaxLibAdddt = null;
                    } else {
                        _tmpMaxLibAdddt = _stmt.getText(_cursorIndexOfMaxAddDate);
                    }
                    final String _tmpMaxLibDeldt;
                    if (_stmt.isNull(_cursorIndexOfMaxDeleteDate)) {
                        _tmpMaxLibDeldt = null;
                    } else {
                        _tmpMaxLibDeldt = _stmt.getText(_cursorIndexOfMaxDeleteDate);
                    }
                    final int _tmpMaxHasSummary;
                    _tmpMaxHasSummary = (int) (_stmt.getLong(_cursorIndexOfMaxHasSummary));
                    // This is the row's own isBuyBack column. It is separate from the
                    // _tmpIsBuyback argument, which only chooses the saleType filter.
                    final int _tmpIsBuyback_1;
                    _tmpIsBuyback_1 = (int) (_stmt.getLong(_cursorIndexOfIsBuyBack));
                    final int _tmpBuyPayBackDay;
                    _tmpBuyPayBackDay = (int) (_stmt.getLong(_cursorIndexOfBuyPayBackDay));
                    final int _tmpIsUserBook;
                    _tmpIsUserBook = (int) (_stmt.getLong(_cursorIndexOfIsUserBook));
                    _item = new PurchaseRecord(_tmpUid,_tmpItemId,_tmpOriginItemId,_tmpEbookId,_tmpTitle,_tmpAuthor,_tmpPublisher,_tmpReadDirection,_tmpRating,_tmpFileSize,_tmpCat1,_tmpCat2,_tmpContentsType,_tmpCover,_tmpPublishTime,_tmpSetItemId,_tmpOrderNo,_tmpSaleType,_tmpPayDt,_tmpBundleCode_1,_tmpBundleNumber,_tmpBundleName,_tmpRetPeriod,_tmpRentStartDt,_tmpRentEndDt,_tmpRentEndDt2,_tmpRentDownDt,_tmpRentIsDown,_tmpAVMax,_tmpMaxLibExpdt,_tmpMaxLibAdddt,_tmpMaxLibDeldt,_tmpMaxHasSummary,_tmpIsBuyback_1,_tmpBuyPayBackDay,_tmpIsUserBook);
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

    /**
     * Unlike the other readers, this one declares throws Exception and does not pass failures
     * through rethrow, so the caller receives the original exception. The statement is still
     * closed in the finally block.
     */
    private static List<DownCompleteRecord> readDownCompleteList(final Connection _connection) throws Exception {
        final String _sql = "SELECT * FROM DownCompleteRecord";
        final SqlStatement _stmt = _connection.prepare(_sql);
        try {
            final int _cursorIndexOfId = androidx.media3.session.legacy.b_2.p(_stmt, "id");
            final int _cursorIndexOfOrderNo = androidx.media3.session.legacy.b_2.p(_stmt, "orderNo");
            final int _cursorIndexOfItemId = androidx.media3.session.legacy.b_2.p(_stmt, "itemId");
            final int _cursorIndexOfSaleType = androidx.media3.session.legacy.b_2.p(_stmt, "saleType");
            final int _cursorIndexOfDownloadType = androidx.media3.session.legacy.b_2.p(_stmt, "downloadType");
            final int _cursorIndexOfReadDate = androidx.media3.session.legacy.b_2.p(_stmt, "readDate");
            // Every row of DownCompleteRecord is returned with no filter or order, and an empty
            // table gives an empty list.
            final List<DownCompleteRecord> _result = new ArrayList<DownCompleteRecord>();
            while (_stmt.step()) {
                final DownCompleteRecord _item;
                final long _tmpId;
                // The id keeps the full 64-bit value.
                _tmpId = (long) (_stmt.getLong(_cursorIndexOfId));
                final String _tmpOrderNo;
                if (_stmt.isNull(_cursorIndexOfOrderNo)) {
                    _tmpOrderNo = null;
                } else {
                    _tmpOrderNo = _stmt.getText(_cursorIndexOfOrderNo);
                }
                final int _tmpItemId;
                // itemId is narrowed to int here, while the other tables in this file read itemId
                // as text.
                _tmpItemId = (int) (_stmt.getLong(_cursorIndexOfItemId));
                final int _tmpSaleType;
                _tmpSaleType = (int) (_stmt.getLong(_cursorIndexOfSaleType));
                final int _tmpDownloadType;
                _tmpDownloadType = (int) (_stmt.getLong(_cursorIndexOfDownloadType));
                final String _tmpReadDt;
                if (_stmt.isNull(_cursorIndexOfReadDate)) {
                    _tmpReadDt = null;
                } else {
                    _tmpReadDt = _stmt.getText(_cursorIndexOfReadDate);
                }
                _item = new DownCompleteRecord(_tmpId,_tmpOrderNo,_tmpItemId,_tmpSaleType,_tmpDownloadType,_tmpReadDt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
