package app.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local book database as the program opens it at start (BookDatabaseHolder), through the real RecordDao. */
@RunWith(RobolectricTestRunner.class)
public class RecordDaoTest {
    private final RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();

    private static BookInfo book(String id, String shelf, int isUserBook, String title) {
        BookInfoRecord record = new BookInfoRecord("uid-" + id, "item-" + id, id, "epub", null, isUserBook, null,
                "/books/" + id + ".epub", shelf, "2026-12-01", null, null, null, 0);
        PurchaseRecord purchase = new PurchaseRecord("uid-" + id, "item-" + id, null, id, title, "author", "pub", 0,
                0, "100", "1", "2", "epub", null, null, null, null, 0, null, null, 0, null, 0, null,
                "2026-12-31", null, null, 0, 0, null, null, null, 0, 0, 0, isUserBook);
        BookSyncRecord sync = new BookSyncRecord(id);
        sync.lastReadPercent = "42";
        return new BookInfo(record, purchase, sync, 0);
    }

    /** A stored book, its purchase and its sync record come back joined through the shelf's query. */
    @Test
    public void storedBookReadsBackOnItsShelf() {
        dao.insertBookinfo(book("e1", "shelf1", 0, "첫 책"));
        dao.insertBookSyncRecord(book("e1", "shelf1", 0, "첫 책").bookSyncRecord);

        List<BookInfo> shelf = dao.getBookInfoAllBookshelfId("shelf1");
        assertEquals(1, shelf.size());
        BookInfo read = shelf.get(0);
        assertEquals("e1", read.bookInfoRecord.ebookId);
        assertEquals("첫 책", read.purchaseRecord.title);
        assertEquals("42", read.bookSyncRecord.lastReadPercent);
        assertTrue(dao.getBookInfoAllBookshelfId("other").isEmpty());
    }

    /** The purchase shelf leaves out the user's own books; the user shelf holds only them. */
    @Test
    public void userBooksAreKeptApartFromPurchases() {
        dao.insertBookinfo(book("p1", "shelf", 0, "산 책"));
        dao.insertBookinfo(book("u1", "shelf", 1, "내 파일"));

        List<BookInfo> purchased = dao.getBookInfoPurchaseBookshelfId("shelf");
        List<BookInfo> own = dao.getBookInfoUserBookshelfId("shelf");
        assertEquals(1, purchased.size());
        assertEquals("p1", purchased.get(0).bookInfoRecord.ebookId);
        assertEquals(1, own.size());
        assertEquals("u1", own.get(0).bookInfoRecord.ebookId);
    }

    /** Deleting a book through the transaction removes its record and its purchase. */
    @Test
    public void deleteBookInfoRemovesRecordAndPurchase() {
        BookInfo stored = book("d1", "shelf", 0, "지울 책");
        dao.insertBookinfo(stored);
        assertTrue(dao.isBookInfoRecordEbookId("d1"));

        dao.deleteBookInfo(stored, null);

        assertFalse(dao.isBookInfoRecordEbookId("d1"));
        assertNull(dao.getPurchaseUid("uid-d1"));
    }

    /** A lent book counts as expired once its rent end is before the given time; the user's own books never do. */
    @Test
    public void rentEndCheckFindsExpiredLoansOnly() {
        dao.insertBookinfo(book("r1", "shelf", 0, "대출 책"));
        dao.insertBookinfo(book("own", "shelf", 1, "내 파일"));

        assertFalse(dao.isPurchaseRentEndCheck("2026-12-01"));
        assertTrue(dao.isPurchaseRentEndCheck("2027-01-01"));
        List<PurchaseRecord> expired = dao.isPurchaseRentEndList("2027-01-01");
        assertEquals(1, expired.size());
        assertEquals("r1", expired.get(0).ebookId);
    }

    private static PurchaseRecord purchase(String uid, String itemId, String bundleCode, int saleType) {
        return new PurchaseRecord(uid, itemId, null, "e-" + uid, "t", "a", "p", 0, 0, "1", "1", "2", "epub", null,
                null, null, null, saleType, null, bundleCode, 1, "b", 0, null, null, null, null, 0, 0, null, null,
                null, 0, 0, 0, 0);
    }

    /** A title bought twice in a bundle counts once in the de-duplicated counts; sale type 4 (max) counts apart. */
    @Test
    public void bundleCountsLeaveOutDuplicatesAndSplitMax() {
        dao.insertPurchaseAll(purchase("u1", "i1", "B", 0), purchase("u2", "i1", "B", 0),
                purchase("u3", "i2", "B", 4), purchase("u4", "i3", "C", 0));

        assertEquals(3, dao.countPurchaseBundleCode("B"));
        assertEquals(2, dao.countPurchaseBundleCodeRemoveDuplicate("B"));
        assertEquals(1, dao.countPurchaseBundleCodeMaxRemoveDuplicate("B"));
        assertEquals(1, dao.countPurchaseBundleCodeNonMaxRemoveDuplicate("B"));
    }

    /** Past 999 keys the purchase relation is fetched in chunks: every book still gets its own purchase. */
    @Test
    public void purchasesAreAttachedBeyondOneChunk() {
        int count = 1001;
        BookInfoRecord[] records = new BookInfoRecord[count];
        PurchaseRecord[] purchases = new PurchaseRecord[count];
        for (int i = 0; i < count; i++) {
            BookInfo info = book("c" + i, "shelf", 0, "t" + i);
            records[i] = info.bookInfoRecord;
            purchases[i] = info.purchaseRecord;
        }
        dao.insertBookinfo(records);
        dao.insertPurchaseAll(purchases);

        List<BookWithPurchase> all = dao.getBookWithPurchase();
        assertEquals(count, all.size());
        for (BookWithPurchase item : all) {
            assertEquals(item.bookInfoRecord.uid, item.purchaseRecord.uid);
        }
    }

    /** A bundle reads back with its lock; deleting its last book drops the lock. */
    @Test
    public void bundleLockGoesWithTheLastBookOfTheBundle() {
        BookInfo volume = book("v1", "shelf", 0, "1권");
        volume.bookInfoRecord.bundleCode = "S1";
        volume.purchaseRecord.bundleCode = "S1";
        dao.insertBookinfo(volume);
        dao.insertBundle(new BundleRecord("S1", "시리즈", 0, 1, false, "item-v1", null, "author", null));
        dao.insertBundleLock(new BundleLockRecord("S1", "1234"));

        try (Cursor cursor = dao.getBundleAndLock("S1")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("1234", cursor.getString(cursor.getColumnIndexOrThrow("pw")));
        }
        assertEquals(1, dao.getBookInfoBundleCount("S1"));

        dao.deleteBookInfo(volume, null);

        assertEquals(0, dao.getBookInfoBundleCount("S1"));
        assertNull(dao.getBundleLockRecord("S1"));
        assertNotNull(dao.getBundleRecord("S1"));
    }
}
