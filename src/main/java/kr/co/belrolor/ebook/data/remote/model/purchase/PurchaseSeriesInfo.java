package kr.co.belrolor.ebook.data.remote.model.purchase;

import app.entity.BookInfo;

/** The neighbours of a book in its series, as last synced, and whether the series is complete. */
public final class PurchaseSeriesInfo {
    public final String prevItemId;
    public final String nextItemId;
    public final boolean finished;

    public PurchaseSeriesInfo(BookInfo bookInfo, boolean finished) {
        this.prevItemId = bookInfo.bookSyncRecord == null ? null : bookInfo.bookSyncRecord.prevItemId;
        this.nextItemId = bookInfo.bookSyncRecord == null ? null : bookInfo.bookSyncRecord.nextItemId;
        this.finished = finished;
    }

    public final String getPrevItemId() {
        return this.prevItemId;
    }

    public final String getNextItemId() {
        return this.nextItemId;
    }

    public final boolean isFinished() {
        return this.finished;
    }
}
