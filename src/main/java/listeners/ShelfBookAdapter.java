package listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.library.common.R;

/**
 * Books of the shelf grid. ShelfFragment builds a new one over its bookList whenever the list or
 * the view mode changes. listType is the stored KEY_BOOKSELFLISTTYPE flag: set, the grid
 * auto-fits cover items (shelf_grid_item); clear, it shows detail rows (fragment_list_item).
 */
public final class ShelfBookAdapter extends BaseAdapter {
    public final ShelfFragment fragment;
    public final Context context;
    public final List<Object> bookList;
    public final boolean listType;

    public ShelfBookAdapter(ShelfFragment fragment, Context context, List<Object> bookList, boolean listType) {
        this.fragment = fragment;
        this.context = context;
        this.bookList = bookList;
        this.listType = listType;
    }

    @Override
    public final int getCount() {
        return this.bookList.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.bookList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            int layout = this.listType ? R.layout.shelf_grid_item : R.layout.fragment_list_item;
            view = LayoutInflater.from(this.context).inflate(layout, parent, false);
        }
        // TODO: fill the item (title, author, cover, download progress) from the shelf book at
        // position; the book record comes with the book database.
        return view;
    }
}
