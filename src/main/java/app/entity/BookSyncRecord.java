package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A book's reading and annotation sync state, one row per ebookId: the server's view of the
 * book (ebookSync*), where reading stopped (lastPageSync*, chapterNo, startPath, startOffset),
 * and the last sync date of each annotation kind (empty before the first sync of that kind).
 */
@Entity
public class BookSyncRecord {
    @PrimaryKey
    @NonNull
    public String ebookId;
    public String ebookSeq;
    public String lastReadDate;
    public String editAnnotationDate;
    public String lastReadPercent;
    public String favor;
    public String ebookSyncStatusCd;
    public String ebookSyncLastUpdateDate;
    // the date of the first sync, set once
    public String ebookSyncRegDt;
    public String lastPageSyncSeq;
    public int chapterNo;
    public String startPath;
    public String startOffset;
    public String syncType;
    public String lastPageSyncStatusCd;
    public String lastPageSyncLastUpdateDate;
    public String lastPageSyncRegDt;
    public String firstReadDate;
    // the first read date as first stored here, never overwritten
    public String firstReadDateDevice;
    public String isCompleteReading;
    public String completeReadingDate;
    public String bookmarkLastSyncDate;
    public String highlightLastSyncDate;
    public String memoLastSyncDate;
    public String pdfLastSyncDate;
    public String nextItemId;
    public String prevItemId;

    public BookSyncRecord(String ebookId, String ebookSeq, String lastReadDate, String editAnnotationDate,
            String lastReadPercent, String favor, String ebookSyncStatusCd, String ebookSyncLastUpdateDate,
            String ebookSyncRegDt, String lastPageSyncSeq, int chapterNo, String startPath, String startOffset,
            String syncType, String lastPageSyncStatusCd, String lastPageSyncLastUpdateDate, String lastPageSyncRegDt,
            String firstReadDate, String firstReadDateDevice, String isCompleteReading, String completeReadingDate,
            String bookmarkLastSyncDate, String highlightLastSyncDate, String memoLastSyncDate, String pdfLastSyncDate,
            String nextItemId, String prevItemId) {
        this.ebookId = ebookId;
        this.ebookSeq = ebookSeq;
        this.lastReadDate = lastReadDate;
        this.editAnnotationDate = editAnnotationDate;
        this.lastReadPercent = lastReadPercent;
        this.favor = favor;
        this.ebookSyncStatusCd = ebookSyncStatusCd;
        this.ebookSyncLastUpdateDate = ebookSyncLastUpdateDate;
        this.ebookSyncRegDt = ebookSyncRegDt;
        this.lastPageSyncSeq = lastPageSyncSeq;
        this.chapterNo = chapterNo;
        this.startPath = startPath;
        this.startOffset = startOffset;
        this.syncType = syncType;
        this.lastPageSyncStatusCd = lastPageSyncStatusCd;
        this.lastPageSyncLastUpdateDate = lastPageSyncLastUpdateDate;
        this.lastPageSyncRegDt = lastPageSyncRegDt;
        this.firstReadDate = firstReadDate;
        this.firstReadDateDevice = firstReadDateDevice;
        this.isCompleteReading = isCompleteReading;
        this.completeReadingDate = completeReadingDate;
        this.bookmarkLastSyncDate = bookmarkLastSyncDate;
        this.highlightLastSyncDate = highlightLastSyncDate;
        this.memoLastSyncDate = memoLastSyncDate;
        this.pdfLastSyncDate = pdfLastSyncDate;
        this.nextItemId = nextItemId;
        this.prevItemId = prevItemId;
    }

    /** A book with no sync state yet. */
    public BookSyncRecord(String ebookId) {
        this.ebookId = ebookId;
    }
}
