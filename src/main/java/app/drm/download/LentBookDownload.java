package app.drm.download;

import android.content.Context;

import java.util.HashMap;

import app.util.AppPreferences;
import callbacks.DownloadProgressListener;
import dispatch.DownloadResult;
import kr.co.belrolor.ebook.manager.ScrapSync;
import repository.BookRepository;
import shelf.BookItem;

/**
 * Puts a lent title on the shelf: its DRM download, then its records in the book database (with
 * the book file's path) and a sync of its annotations. Not for the main thread.
 */
public final class LentBookDownload {
    private LentBookDownload() {
    }

    /** library is the library entry (lib_id, lib_url, lib_drm_seller_seq) the title is lent from. */
    public static DownloadResult run(Context context, BookItem item, HashMap library, DownloadProgressListener listener) {
        DownloadResult result = new DrmBookDownloader().downloadBook(context, item, library, listener);
        if ("Y".equals(result.code)) {
            item.values.put("_file_path", (String) result.extras.get("Keph:Key:Name"));
            item.values.put("_download_date", AppPreferences.currentDateTime());
            BookRepository.save(item);
            ScrapSync.sync(context, library, item.getValue("_userid"), item.getUuid(), item.getValue("_doc_type"));
        }
        return result;
    }
}
