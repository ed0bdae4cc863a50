/*
 * Room entity for a downloaded book, keyed by uid. InsertAdapter kind 5 writes its fourteen
 * columns in the order the fields are declared here.
 */
package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A book on this device: where its file lies and on which shelf it stands; uid matches its PurchaseRecord. */
@Entity
public class BookInfoRecord {
    /**
     * uid is the primary key. Saving a record whose uid is already stored replaces the whole row,
     * because the kind 5 insert uses INSERT OR REPLACE.
     */
    @PrimaryKey
    @NonNull
    public String uid;
    public String itemId;
    public String ebookId;
    public String contentsType;
    public String bundleCode;
    /**
     * Stored as an integer. BookInfo.isPreview counts a book with 0 here and no purchase as a
     * preview.
     */
    public int isUserBook;
    public String lockPW;
    public String savePath;
    public String bookshelfId;
    public String downloadDate;
    public String opfPath;
    public String ncxPath;
    public String epubPath;
    // 1 deprecated, -1 not yet checked
    public int deprecationState;

    /**
     * Takes every column in table order. This is the same order in which bindBookInfoRecord binds
     * positions 1 to 14.
     */
    public BookInfoRecord(String uid, String itemId, String ebookId, String contentsType, String bundleCode, int isUserBook, String lockPW, String savePath, String bookshelfId, String downloadDate, String opfPath, String ncxPath, String epubPath, int deprecationState) {
        this.uid = uid;
        this.itemId = itemId;
        this.ebookId = ebookId;
        this.contentsType = contentsType;
        this.bundleCode = bundleCode;
        this.isUserBook = isUserBook;
        this.lockPW = lockPW;
        this.savePath = savePath;
        this.bookshelfId = bookshelfId;
        this.downloadDate = downloadDate;
        this.opfPath = opfPath;
        this.ncxPath = ncxPath;
        this.epubPath = epubPath;
        this.deprecationState = deprecationState;
    }
}
