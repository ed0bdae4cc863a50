package listeners;

import android.view.View;

import databinding.ShelfBinding;
import kr.co.belrolor.elibrary.ui.ShelfFragment;

/**
 * Buttons of the shelf search field; kind 0 clears the text, 1 closes the field and brings back
 * the submenu row. Both show the unfiltered shelf again.
 */
public final class ShelfBindingListener implements View.OnClickListener {
    public final ShelfBinding binding;
    public final ShelfFragment fragment;
    public final int kind;

    public ShelfBindingListener(ShelfBinding binding, ShelfFragment fragment, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.binding.searchView.setText("");
        if (this.kind == 1) {
            this.binding.searchView.setVisibility(View.GONE);
            this.binding.linearSubmenu.setVisibility(View.VISIBLE);
        }
        this.fragment.fetchShelfBooks();
    }
}
