package app.entity;

/** A book on the device that has no PurchaseRecord, with its sync state. */
public class BookInfoPurchaseItem {
    public BookInfoRecord bookInfoRecord;
    public BookSyncRecord bookSyncRecord;

    public BookInfoPurchaseItem(BookInfoRecord bookInfoRecord, BookSyncRecord bookSyncRecord) {
        this.bookInfoRecord = bookInfoRecord;
        this.bookSyncRecord = bookSyncRecord;
    }
}
