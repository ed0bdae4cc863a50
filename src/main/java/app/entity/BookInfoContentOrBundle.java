package app.entity;

/**
 * A book whose stored contentsType or bundleCode no longer matches its PurchaseRecord, with the
 * purchase-side values it should change to.
 */
public class BookInfoContentOrBundle {
    public BookInfoRecord bookInfo;
    public String contentsTypeChange;
    public String bundleCodeChange;
}
