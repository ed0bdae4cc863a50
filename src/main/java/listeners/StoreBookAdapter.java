/*
 * An ArrayAdapter whose entries are HashMaps, one per store book. getView inflates the row layout
 * only when no view is recycled and binds it. It copies the title, author, publisher, file type
 * and lending text into the row, hides both bottom-right buttons and loads the cover through the
 * main activity.
 */
package listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.HashMap;
import java.util.List;

import app.ui.binding.ListItemBinding;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.elibrary.ui.StoreFragment;

/**
 * The store's book list: one row (the given layout, bound as ListItemBinding) per book entry of
 * the store answer. A click opens the book detail (ItemClickDispatcher), so the rows have no
 * buttons.
 */
public final class StoreBookAdapter extends ArrayAdapter<Object> {
    public final StoreFragment fragment;
    public final int resource;

    public StoreBookAdapter(StoreFragment fragment, Context context, int resource, List<Object> items) {
        super(context, resource, items);
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // Binding runs on every call, recycled views included, so the child views are looked up
        // again each time.
        ListItemBinding binding = ListItemBinding.bind(view);
        HashMap item = (HashMap) getItem(position);
        binding.title.setText(text(item, "title"));
        binding.author.setText(text(item, "author"));
        binding.publisher.setText(text(item, "publisher"));
        binding.fileType.setText(text(item, "file_type"));
        // lendable copies, e.g. "대출 1/3"
        binding.limited.setText(text(item, "lend_info"));
        binding.bottomRightButton.setVisibility(View.GONE);
        binding.bottomRightButton2.setVisibility(View.GONE);
        // The cover is cleared before loading because a recycled row still holds the previous
        // image. With no cover URL or no activity, it stays blank.
        binding.coverImage.setImageDrawable(null);
        MainActivity activity = fragment.getMainActivity();
        Object cover = item.get("cover_url");
        if (cover != null && activity != null) {
            activity.loadImage((String) cover, binding.coverImage);
        }
        return view;
    }

    /**
     * A missing key or null value becomes empty text; any other value is shown through toString.
     */
    private static String text(HashMap item, String key) {
        Object value = item.get(key);
        return value == null ? "" : value.toString();
    }
}
