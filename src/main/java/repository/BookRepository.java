package repository;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfoRecord;
import app.entity.RecordDao;
import shelf.BookItem;

/** Writes shelf books back to the shelf table. */
public final class BookRepository {
    private BookRepository() {
    }

    /** The item's doc type, file and download date go back to its BookInfoRecord (by uid, _internal_id). */
    public static void update(BookItem bookItem) {
        RecordDao dao = BookDatabaseHolder.bookInfoDatabase.recordDao();
        BookInfoRecord record = dao.getBookInfoRecord(bookItem.getValue("_internal_id"));
        if (record == null) {
            return;
        }
        record.contentsType = bookItem.getValue("_doc_type");
        record.savePath = bookItem.getValue("_file_path");
        record.downloadDate = bookItem.getValue("_download_date");
        dao.updateBookInfoRecord(record);
    }
}
