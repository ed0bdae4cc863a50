/*
 * Room entity for the PurchaseRecord table, with one row per purchase line. It is filled column by
 * column through its constructor. UpdateAdapter's default case rewrites it whole: it binds the 36
 * fields in the order they are declared, then binds uid again as the key. Apart from the two cover
 * methods, the class only carries data.
 */
package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One purchased (or user-imported) book as the server lists it; uid is the purchase line. */
@Entity
public class PurchaseRecord {
    @PrimaryKey
    @NonNull
    public String uid;
    public String itemId;
    public String originItemId;
    public String ebookId;
    public String title;
    public String author;
    public String publisher;
    public int readDirection;
    public int rating;
    public String fileSize;
    public String cat1;
    public String cat2;
    public String contentsType;
    public String cover;
    public String publishTime;
    public String setItemId;
    public String orderNo;
    // 4 marks the max (library loan) item
    public int saleType;
    public String payDate;
    public String bundleCode;
    public int bundleNumber;
    public String bundleName;
    public int rentPeriod;
    public String rentStartDate;
    public String rentEndDate;
    public String rentEndDateS;
    public String rentDownloadDate;
    public int rentIsDownload;
    public int maxStatus;
    public String maxLibraryExpireDate;
    public String maxAddDate;
    public String maxDeleteDate;
    public int maxHasSummary;
    public int isBuyBack;
    public int buyPayBackDay;
    // 1 for a book the user imported from a file
    public int isUserBook;

    /**
     * Takes every column in the order the fields are declared, which is the order UpdateAdapter's
     * statement lists them in. Each argument is stored as given, with no checks and no defaults.
     */
    public PurchaseRecord(String uid, String itemId, String originItemId, String ebookId, String title, String author, String publisher, int readDirection, int rating, String fileSize, String cat1, String cat2, String contentsType, String cover, String publishTime, String setItemId, String orderNo, int saleType, String payDate, String bundleCode, int bundleNumber, String bundleName, int rentPeriod, String rentStartDate, String rentEndDate, String rentEndDateS, String rentDownloadDate, int rentIsDownload, int maxStatus, String maxLibraryExpireDate, String maxAddDate, String maxDeleteDate, int maxHasSummary, int isBuyBack, int buyPayBackDay, int isUserBook) {
        this.uid = uid;
        this.itemId = itemId;
        this.originItemId = originItemId;
        this.ebookId = ebookId;
        this.title = title;
        this.author = author;
        this.publisher = publisher;
        this.readDirection = readDirection;
        this.rating = rating;
        this.fileSize = fileSize;
        this.cat1 = cat1;
        this.cat2 = cat2;
        this.contentsType = contentsType;
        this.cover = cover;
        this.publishTime = publishTime;
        this.setItemId = setItemId;
        this.orderNo = orderNo;
        this.saleType = saleType;
        this.payDate = payDate;
        this.bundleCode = bundleCode;
        this.bundleNumber = bundleNumber;
        this.bundleName = bundleName;
        this.rentPeriod = rentPeriod;
        this.rentStartDate = rentStartDate;
        this.rentEndDate = rentEndDate;
        this.rentEndDateS = rentEndDateS;
        this.rentDownloadDate = rentDownloadDate;
        this.rentIsDownload = rentIsDownload;
        this.maxStatus = maxStatus;
        this.maxLibraryExpireDate = maxLibraryExpireDate;
        this.maxAddDate = maxAddDate;
        this.maxDeleteDate = maxDeleteDate;
        this.maxHasSummary = maxHasSummary;
        this.isBuyBack = isBuyBack;
        this.buyPayBackDay = buyPayBackDay;
        this.isUserBook = isUserBook;
    }

    /** A cover is known: the server's cover, or one made from the book. */
    public boolean hasCover() {
        // Both null and an empty string count as no cover, so a record whose cover was set to ""
        // through setCoverPath reads as having none.
        return cover != null && !cover.isEmpty();
    }

    /**
     * Overwrites the cover value in place. The new path stays in this object until the record is
     * written back, for example through UpdateAdapter.
     */
    public void setCoverPath(String path) {
        this.cover = path;
    }
}
