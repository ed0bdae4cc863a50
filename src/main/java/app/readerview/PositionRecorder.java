package app.readerview;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import app.util.AppPreferences;

/** Writes the reading position of a book into its sync record, marked for upload. */
public final class PositionRecorder {
    public static final PositionRecorder INSTANCE = new PositionRecorder();

    private PositionRecorder() {
    }

    /** page is the chapter, text the saved position path and startOfs the offset in it. */
    public void save(int page, int startOfs, BookInfo bookInfo, String text, boolean moveChapter) {
        BookSyncRecord record = bookInfo.bookSyncRecord;
        String now = AppPreferences.syncTimestamp();
        record.chapterNo = page;
        record.startPath = text;
        // A chapter move saves the start of the new chapter.
        record.startOffset = Integer.toString(moveChapter ? 0 : startOfs);
        record.lastReadDate = now;
        record.lastPageSyncStatusCd = "U";
        record.lastPageSyncLastUpdateDate = now;
        BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().upsertBookSyncRecord(record);
    }
}
