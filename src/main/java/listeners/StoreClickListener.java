package listeners;

import android.view.View;

import kr.co.belrolor.elibrary.ui.StoreFragment;

/**
 * Clicks of the store screen, by kind: 0 toolbar back, 1 search button of the search field,
 * 2 category button (main categories), 3 sub category selector (sub categories of the chosen one).
 */
public final class StoreClickListener implements View.OnClickListener {
    public final StoreFragment fragment;
    public final int kind;

    public StoreClickListener(StoreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.popBackStack();
                return;
            case 1:
                // the search text is read by the load
                fragment.loadBooks(true);
                return;
            case 2:
                fragment.showCategoryDialog(false);
                return;
            default:
                fragment.showCategoryDialog(true);
        }
    }
}
