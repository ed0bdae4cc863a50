package app.library.listeners;

import android.app.AlertDialog;
import android.support.v4.media.session.p_2;
import android.view.View;

import java.util.ArrayList;

import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import app.viewer.callbacks.DialogClickHandler;
import kr.co.belrolor.elibrary.ui.SettingFragment;
import libraryinfo.Library;

/**
 * The account row of the settings. Logged on: log out of a library (asked which one when there
 * are several logons), after a confirmation. Not logged on: the library picker, to log in.
 */
public final class LogonClickListener implements View.OnClickListener {
    public final boolean isLogon;
    public final ArrayList<Library> logons;
    public final SettingFragment fragment;

    public LogonClickListener(boolean isLogon, ArrayList<Library> logons, SettingFragment fragment) {
        this.isLogon = isLogon;
        this.logons = logons;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!isLogon) {
            fragment.pushModalFragment(new LibraryDialogFragment(), "LibraryDialogFragment");
            return;
        }
        if (logons.size() == 1) {
            fragment.confirmLogout(logons.get(0));
            return;
        }
        String[] names = p_2.P().w(fragment.requireContext()).namesOf(logons);
        new AlertDialog.Builder(fragment.requireContext())
                .setItems(names, new DialogClickHandler(7, fragment, logons))
                .show();
    }
}
