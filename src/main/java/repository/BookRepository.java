package repository;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;
import shelf.BookItem;

/**
 * Writes shelf books back to the book database: the BookInfoRecord (uid = _internal_id) and the
 * PurchaseRecord of the lending. Not for the main thread.
 */
public final class BookRepository {
    private BookRepository() {
    }

    /** Writes the item's doc type, and its file path and download date once set, to its stored record. */
    public static void update(BookItem bookItem) {
        RecordDao dao = BookDatabaseHolder.bookInfoDatabase.recordDao();
        BookInfoRecord record = dao.getBookInfoRecord(bookItem.getValue("_internal_id"));
        if (record == null) {
            return;
        }
        record.contentsType = bookItem.getValue("_doc_type");
        if (bookItem.isDownloaded()) {
            record.savePath = bookItem.getValue("_file_path");
            record.downloadDate = bookItem.getValue("_download_date");
        }
        dao.updateBookInfoRecord(record);
    }

    /**
     * Stores a downloaded lent book for the shelf: its record with the file path, and the lending
     * (title, author, publisher, cover, _lend_date to _end_date) as its purchase record.
     */
    public static void save(BookItem item) {
        String uid = item.getValue("_internal_id");
        String docType = item.getValue("_doc_type");
        BookInfoRecord record = new BookInfoRecord(uid, item.getValue("_uuid"), item.getValue("_uuid"), docType, null, 0,
                null, item.getValue("_file_path"), null, item.getValue("_download_date"), null, null,
                item.getValue("_file_path"), 0);
        PurchaseRecord purchase = new PurchaseRecord(uid, item.getValue("_uuid"), null, item.getValue("_uuid"),
                item.getValue("_title"), item.getValue("_author"), item.getValue("_publisher"), 0, 0, null, null, null,
                docType, item.getValue("_cover"), null, null, null, 0, item.getValue("_lend_date"), null, 0, null, 0,
                item.getValue("_lend_date"), item.getValue("_end_date"), null, item.getValue("_download_date"), 1, 0,
                null, null, null, 0, 0, 0, 0);
        BookDatabaseHolder.bookInfoDatabase.recordDao().insertBookinfo(new BookInfo(record, purchase, null, 0));
    }
}
