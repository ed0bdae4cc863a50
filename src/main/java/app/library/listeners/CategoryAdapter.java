/*
 * Shows one row per category map, reading the name under main_cate_name or sub_cate_name depending
 * on isMainCategory, plus its cate_count. A click on a main row goes to
 * StoreLoadersKt.openMainCategory with that row's map. A click on a sub row stores the map in the
 * fragment's CategoryResult, tells the fragment's listener if there is one, and then closes the
 * dialog.
 */
package app.library.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.category.CategoryListener;
import app.category.CategoryResult;
import app.ui.binding.CategoryItemBinding;
import kr.co.belrolor.elibrary.ui.CategoryDialogFragment;
import kr.co.belrolor.elibrary.ui.StoreLoadersKt;
import kr.co.belrolor.library.common.R;

/**
 * The rows of the category dialog: main categories (main_cate_name) or the sub categories
 * (sub_cate_name) of the chosen one, each with its book count (cate_count). A main category opens
 * its sub categories; a sub category is handed to the store and the dialog closes.
 */
public final class CategoryAdapter extends BaseAdapter {
    public final CategoryDialogFragment fragment;
    /**
     * Raw list: getView casts each element to HashMap, so any other element type fails with
     * ClassCastException when its row is drawn.
     */
    public final ArrayList categories;
    public final boolean isMainCategory;

    public CategoryAdapter(CategoryDialogFragment fragment, ArrayList categories, boolean isMainCategory) {
        this.fragment = fragment;
        this.categories = categories;
        this.isMainCategory = isMainCategory;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmentdialog_category_item, parent, false);
        // Binding runs on every call, including for a recycled convertView, so the text set below
        // always belongs to the current row.
        CategoryItemBinding binding = CategoryItemBinding.bind(view);
        HashMap item = (HashMap) categories.get(position);
        Object name = item.get(isMainCategory ? "main_cate_name" : "sub_cate_name");
        Object count = item.get("cate_count");
        // A missing key shows an empty string instead of "null".
        binding.title.setText(name == null ? "" : name.toString());
        binding.count.setText(count == null ? "" : count.toString());
        // The listener is replaced on each bind, so a recycled view acts on the row it shows now.
        view.setOnClickListener(v -> onCategoryClick(item));
        return view;
    }

    private void onCategoryClick(HashMap item) {
        if (isMainCategory) {
            StoreLoadersKt.openMainCategory(fragment, item);
            return;
        }
        // The fragment's own result object is changed in place. The dialog is dismissed even when
        // no listener is set.
        CategoryResult result = fragment.getCategoryResult();
        result.selected = item;
        CategoryListener listener = fragment.getListener();
        if (listener != null) {
            listener.onCategorySelected(result);
        }
        fragment.dismissDialog();
    }
}
