package listeners;

import android.view.View;
import android.widget.AdapterView;

import kr.co.belrolor.elibrary.ui.ShelfFragment;

/**
 * Long press on a shelf book.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ShelfFragment fragment;

    public ItemLongClickListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // TODO: the actions on a borrowed book (return, delete the file) come with the book
        // database and server; until then the press is not consumed.
        return false;
    }
}
