/*
 * Backs a list view with the search hits in items, giving each one the platform's built-in
 * two-line row: the chapter title on the first line and the paragraph around the hit on the
 * second.
 */
package search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The hits of a book search: chapter title over the paragraph. */
public final class SearchResultAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Every element must be a SearchResultItem, or the cast in getView fails.
     */
    public final ArrayList items;

    public SearchResultAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it belongs to the row, not to the hit shown in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only a missing one is inflated; either way both texts are
        // set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        SearchResultItem item = (SearchResultItem) items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.paragraph);
        return view;
    }
}
