/*
 * Saves a logon for L001, launches MainActivity against a local ElibServer, and opens the settings
 * screen through the toolbar's setting action. The screen must show the version text and a logout
 * entry. Its e-ink switch flips Tracker's e-ink mode. Its account item asks for confirmation with
 * a message naming the library, and the positive button removes the logon and brings up the
 * library picker.
 */
package kr.co.belrolor.elibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.media.session.p_2;

import androidx.appcompat.widget.Toolbar;

import app.logon.LogonPresenter;


import elibserver.ElibServer;

import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.SettingFragment;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.library.common.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import tracking.Tracker;

import java.nio.file.Paths;

/** The settings screen, opened from the shelf's menu: version, e-ink mode, and logout of a server library through the account item. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsShowVersionToggleEinkAndLogOut() throws Exception {
        ElibServer server = new ElibServer(0, Paths.get("../stubs/elibserver/data"), null);
        server.start();
        // Set before the launch so that the activity reaches this server's port.
        System.setProperty("elib.server.url", "http://127.0.0.1:" + server.getPort());
        p_2.instance = null;
        Host.saveLogon("L001", "reader1", "pass1234", 1);
        MainActivity main = (MainActivity) Host.launch(MainActivity.class);

        Toolbar toolbar = main.findViewById(R.id.app_bar);
        // performIdentifierAction runs the menu item's handler as a tap would. SettingFragment is
        // then expected in the fragment container.
        toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        Host.idle();
        SettingFragment settings = (SettingFragment)
                main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(Host.texts(main).contains("v1.0"));
        assertTrue(Host.texts(main).contains("로그아웃"));

        // The mode is read first, so the check holds whichever state an earlier test left behind.
        boolean eink = Tracker.isEinkMode();
        ((app.ui.binding.SettingBinding) settings.getBinding()).einkMode.checkSwitch.performClick();
        assertEquals(!eink, Tracker.isEinkMode());

        ((app.ui.binding.SettingBinding) settings.getBinding()).account.performClick();
        Host.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The expected text is the message_logout string filled with the library's name.
        assertEquals(main.getString(R.string.message_logout, "강남구립도서관"), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        // Confirming leaves no saved logon, and the picker then appears under its tag.
        assertTrue(((LogonPresenter) p_2.P().u0).loadLogons(main).isEmpty());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("LibraryDialogFragment")
                instanceof LibraryDialogFragment);
        server.stop();
        System.clearProperty("elib.server.url");
    }
}
