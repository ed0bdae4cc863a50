package app.entity;

/** A BookInfoRecord with the PurchaseRecord of the same uid (null when there is none). */
public class BookWithPurchase {
    public BookInfoRecord bookInfoRecord;
    public PurchaseRecord purchaseRecord;

    public BookWithPurchase(BookInfoRecord bookInfoRecord, PurchaseRecord purchaseRecord) {
        this.bookInfoRecord = bookInfoRecord;
        this.purchaseRecord = purchaseRecord;
    }
}
