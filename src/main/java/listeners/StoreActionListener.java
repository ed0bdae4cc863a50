package listeners;

import android.app.AlertDialog;
import android.view.View;

import app.util.AppPreferences;
import databinding.StoreBinding;
import kr.co.belrolor.elibrary.ui.StoreFragment;
import kr.co.belrolor.lib.widget.DropSelectview;

/**
 * Clicks of the store's menu rows and search field, by kind: 0 close the search field, 1 open it,
 * 2 choose the selection (all, best, new, recommended), 3 choose the sort, 4 drop the category
 * filter, 5 clear the search text. A change that alters the list reloads it from the first page.
 */
public final class StoreActionListener implements View.OnClickListener {
    public final StoreFragment fragment;
    public final StoreBinding binding;
    public final int kind;

    public StoreActionListener(StoreFragment fragment, StoreBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    public StoreActionListener(StoreBinding binding, StoreFragment fragment, int kind) {
        this(fragment, binding, kind);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                binding.searchView.setVisibility(View.GONE);
                showMenuRow();
                // the list was of a search: show the full list again
                if (fragment.getKeyword().length() > 0) {
                    fragment.loadBooks(true);
                }
                return;
            }
            case 1:
                binding.submenuDefault.setVisibility(View.GONE);
                binding.submenuCategory.setVisibility(View.GONE);
                binding.searchView.setVisibility(View.VISIBLE);
                return;
            case 2:
                choose(binding.selectDropdown, fragment.getCategoryNames(), "KEY_STORE_SELECT");
                return;
            case 3:
                choose(binding.sortDropdown, fragment.getSortNames(), "KEY_STORE_SORT");
                return;
            case 4:
                fragment.setCategoryFilter(null);
                showMenuRow();
                fragment.loadBooks(true);
                return;
            default:
                binding.searchView.setText("");
        }
    }

    /** The category row while a category filters the list, else the default row. */
    private void showMenuRow() {
        boolean filtered = fragment.getCategoryFilter() != null;
        binding.submenuCategory.setVisibility(filtered ? View.VISIBLE : View.GONE);
        binding.submenuDefault.setVisibility(filtered ? View.GONE : View.VISIBLE);
    }

    /** A single-choice list with the stored index checked; a choice is stored and shown. */
    private void choose(DropSelectview view, String[] names, String key) {
        new AlertDialog.Builder(fragment.requireContext())
                .setSingleChoiceItems(names, AppPreferences.getInt(key), (dialog, which) -> {
                    dialog.dismiss();
                    AppPreferences.putInt(which, key);
                    view.setText(names[which]);
                    fragment.loadBooks(true);
                })
                .show();
    }
}
