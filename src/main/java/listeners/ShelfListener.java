package listeners;

import android.os.Bundle;
import android.view.MenuItem;

import android.app.AlertDialog;
import android.support.v4.media.session.p_2;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentResultListener;

import java.util.ArrayList;

import app.logon.LogonPresenter;
import app.viewer.callbacks.DialogClickHandler;
import kr.co.belrolor.elibrary.ui.SettingFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.library.common.R;
import libraryinfo.Library;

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

    /**
     * Settings replaces the shelf on the back stack; its back button returns here. The store item
     * lists the saved logons; the one picked opens its library's store (DialogClickHandler 9).
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_setting) {
            SettingFragment settingFragment = new SettingFragment();
            this.fragment.replaceFragment(settingFragment, String.valueOf(settingFragment.getTag()));
            return true;
        }
        if (item.getItemId() == R.id.action_store) {
            ArrayList<Library> logons = ((LogonPresenter) p_2.P().u0).loadLogons(fragment.requireContext());
            String[] names = p_2.P().w(fragment.requireContext()).namesOf(logons);
            new AlertDialog.Builder(fragment.requireContext())
                    .setItems(names, new DialogClickHandler(9, logons, fragment)).show();
            return true;
        }
        return false;
    }
}
