/*
 * Handles a long press on a shelf book by asking for confirmation in an OK/Cancel alert. On OK, it
 * deletes the book's BookInfo record when one exists for its internal id. It then deletes the file
 * at the book's file path and has the fragment fetch the shelf books again.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.lib.ui.Alert;
import shelf.BookItem;

/**
 * Long press on a shelf book: after a confirmation the book leaves the shelf, its records and its
 * downloaded file are deleted.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ShelfFragment fragment;

    public ItemLongClickListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BookItem book = (BookItem) this.fragment.getBookList().get(position);
        Alert.OKCancel(this.fragment.requireContext(), book.getValue("_title") + "\n서재에서 삭제하시겠습니까?", which -> {
            if (which != Alert.OK) {
                return;
            }
            BookInfo info = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().getBookInfo(book.getValue("_internal_id"));
            if (info != null) {
                BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().deleteBookInfo(info, null);
            }
            new File(book.getValue("_file_path")).delete();
            this.fragment.fetchShelfBooks();
        });
        // Returning true consumes the long press, so no ordinary item click is delivered for it.
        return true;
    }
}
