/*
 * An adapter that fills a grid cell or list row for each BookItem and reuses recycled views.
 * getView sets whichever text views the inflated layout has and builds the due-date and
 * read-percent line. It clears the cover and reloads it through the main activity, and it hides
 * the bottom-right buttons where they exist. Item ids are simply the positions.
 */
package listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.library.common.R;
import shelf.BookItem;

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
        // The grid item has only the cover and the title; the list row also the other texts.
        BookItem book = (BookItem) this.bookList.get(position);
        setText(view, R.id.listItem_title, book.getValue("_title"));
        setText(view, R.id.listItem_author, book.getValue("_author"));
        setText(view, R.id.listItem_publisher, book.getValue("_publisher"));
        setText(view, R.id.listItem_file_type, book.getValue("_doc_type"));
        String rentEnd = book.getValue("_rent_end");
        String percent = book.getValue("_read_percent");
        // Each part is left out when its value is empty: a due date plus percent "40" gives the
        // label, the date, two spaces and "40%"; both empty give an empty text.
        setText(view, R.id.listItem_limited, (rentEnd.isEmpty() ? "" : "반납예정일 " + rentEnd)
                + (percent.isEmpty() ? "" : "  " + percent + "%"));
        ImageView cover = view.findViewById(R.id.listItem_image_bookCover);
        // The image is cleared first because a recycled view still shows the previous book's
        // cover, which a book without a cover would otherwise keep.
        cover.setImageDrawable(null);
        if (!book.getValue("_cover").isEmpty()) {
            this.fragment.mainActivity.loadImage(book.getValue("_cover"), cover);
        }
        View bottomRight = view.findViewById(R.id.listItem_button_bottomRight);
        // The second button is looked up only after the first is found and is not null-checked, so
        // any layout holding the first button must also hold the second.
        if (bottomRight != null) {
            bottomRight.setVisibility(View.GONE);
            view.findViewById(R.id.listItem_button_bottomRight2).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * A view missing from the inflated layout is skipped rather than failing, so the same calls
     * serve both layouts.
     */
    private static void setText(View item, int id, String text) {
        TextView view = item.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
