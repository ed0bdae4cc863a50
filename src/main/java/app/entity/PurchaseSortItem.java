package app.entity;

/** A PurchaseRecord with the keys a sorted purchase query orders it by. */
public class PurchaseSortItem {
    public PurchaseRecord purchaseRecord;
    public String sortTitle;
    public String sortAuthor;
    public String sortPayDate;

    public PurchaseSortItem(PurchaseRecord purchaseRecord, String sortTitle, String sortAuthor, String sortPayDate) {
        this.purchaseRecord = purchaseRecord;
        this.sortTitle = sortTitle;
        this.sortAuthor = sortAuthor;
        this.sortPayDate = sortPayDate;
    }
}
