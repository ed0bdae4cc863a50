package app.entity;

/**
 * A book as the shelf shows it: its BookInfoRecord joined with its PurchaseRecord and its
 * BookSyncRecord (null when the book was never synced). bundleCount is the bundleGroupCount
 * column the book queries select.
 */
public class BookInfo {
    public BookInfoRecord bookInfoRecord;
    public PurchaseRecord purchaseRecord;
    public BookSyncRecord bookSyncRecord;
    public int bundleCount;

    public BookInfo(BookInfoRecord bookInfoRecord, PurchaseRecord purchaseRecord, BookSyncRecord bookSyncRecord,
            int bundleCount) {
        this.bookInfoRecord = bookInfoRecord;
        this.purchaseRecord = purchaseRecord;
        this.bookSyncRecord = bookSyncRecord;
        this.bundleCount = bundleCount;
    }

    public boolean hasPurchase() {
        return purchaseRecord != null;
    }

    /** A store book opened without a purchase behind it: a preview (sample). */
    public boolean isPreview() {
        return purchaseRecord == null && bookInfoRecord.isUserBook == 0;
    }

    /** Marks the book as read to the end (or not), with the time it was completed. */
    public void markReadComplete(boolean complete) {
        if (bookSyncRecord == null) {
            bookSyncRecord = new BookSyncRecord(bookInfoRecord.ebookId);
        }
        bookSyncRecord.isCompleteReading = complete ? "1" : "0";
        bookSyncRecord.completeReadingDate = complete ? app.util.AppPreferences.syncTimestamp() : null;
    }
}
