package listeners;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentResultListener;

import kr.co.belrolor.elibrary.ui.SettingFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.library.common.R;

/**
 * The shelf's "bookshelf_reload" fragment result and its toolbar menu (main_menu).
 */
public final class ShelfListener implements FragmentResultListener, Toolbar.OnMenuItemClickListener {
    public final ShelfFragment fragment;

    public ShelfListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    /** Another screen changed the borrowed books: the book info is loaded again. */
    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        this.fragment.loadBookInfo();
    }

    /** Settings replaces the shelf on the back stack; its back button returns here. */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_setting) {
            SettingFragment settingFragment = new SettingFragment();
            this.fragment.replaceFragment(settingFragment, String.valueOf(settingFragment.getTag()));
            return true;
        }
        return false;
    }
}
