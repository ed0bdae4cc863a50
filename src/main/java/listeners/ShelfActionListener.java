package listeners;

import android.view.View;

import databinding.ShelfBinding;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;

/**
 * Shelf clicks; kind 0 search button of the search field, 1 toolbar navigation, 2 search icon of
 * the submenu row.
 */
public final class ShelfActionListener implements View.OnClickListener {
    public final ShelfFragment fragment;
    public final int kind;

    public ShelfActionListener(ShelfFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The search text is read by the shelf query.
                this.fragment.fetchShelfBooks();
                return;
            case 1:
                // The library picker, as MainActivity opens it when no library is logged on.
                this.fragment.getMainActivity().pushModalFragment(new LibraryDialogFragment(), "LibraryDialogFragment");
                return;
            default: {
                // The search field takes the place of the submenu row.
                ShelfBinding binding = (ShelfBinding) this.fragment.getBinding();
                binding.linearSubmenu.setVisibility(View.GONE);
                binding.searchView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
