package app.category;

import android.view.View;

import java.util.ArrayList;

import databinding.StoreBinding;
import kr.co.belrolor.elibrary.ui.StoreFragment;

/**
 * Tells the store what happened in its category dialog: the main category list it loaded (kept
 * for the next time the dialog opens) and the sub category chosen, which filters the store.
 */
public final class CategoryListener {
    public final StoreFragment fragment;

    public CategoryListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    public void onCategoriesLoaded(ArrayList categories) {
        fragment.setCategories(categories);
    }

    /** The category row (main name, sub name) replaces the default row and the list reloads. */
    public void onCategorySelected(CategoryResult result) {
        fragment.setCategoryFilter(result);
        StoreBinding binding = (StoreBinding) fragment.getBinding();
        binding.submenuDefault.setVisibility(View.GONE);
        binding.submenuCategory.setVisibility(View.VISIBLE);
        binding.categoryText.setText((String) result.info.get("main_cate_name"));
        binding.subDropdown.setText(result.selected != null ? (String) result.selected.get("sub_cate_name") : "");
        fragment.loadBooks(true);
    }
}
