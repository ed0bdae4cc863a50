/*
 * Runs the login flow against a local ElibServer, whose port reaches the app through the
 * elib.server.url system property. The library picker lists the server's libraries, tapping a tile
 * opens the login dialog, and the dialog's fields and button submit the id and password. A correct
 * password leads to exactly one saved logon for L001 and reader1. A wrong one shows the server's
 * message and saves nothing. Both tests set p_2.instance to null before launching and read saved
 * logons through the LogonPresenter at p_2.P().u0.
 */
package kr.co.belrolor.elibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.p_2;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.logon.LogonPresenter;

import elibserver.ElibServer;

import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.LoginDialogFragment;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.library.common.R;

import libraryinfo.Library;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.List;

/** The library picker lists the server's libraries; a library is logged in to through the login dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ElibServer server;

    @Before
    public void startServer() throws Exception {
        p_2.instance = null;
        server = new ElibServer(0, Paths.get("../stubs/elibserver/data"), null);
        server.start();
        // The port is only known after start(), so the property is set here, before any activity
        // launches.
        System.setProperty("elib.server.url", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a later test without a server from being pointed at this
        // stopped one.
        System.clearProperty("elib.server.url");
    }

    /** Opens the picker's login dialog for the library named name and submits id and password. */
    private static LoginDialogFragment login(FragmentActivity main, String name, String id, String password)
            throws Exception {
        // The picker is looked up by its tag, so it must already be showing when this is called.
        LibraryDialogFragment picker = (LibraryDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("LibraryDialogFragment");
        GridView grid = ((app.ui.binding.LibraryListBinding) picker.getBinding()).grid;
        // Each grid item is a map. The last tile whose lib_name matches wins, and with no match
        // position stays -1 and is passed to the click unchanged.
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((java.util.Map<?, ?>) grid.getAdapter().getItem(i)).get("lib_name"))) position = i;
        }
        // performItemClick accepts a null view. The listener receives the index as both position
        // and id.
        grid.performItemClick(null, position, position);
        // Idling lets the login dialog be added to the fragment manager before it is searched for.
        Host.idle();
        LoginDialogFragment dialog = null;
        // Takes the last LoginDialogFragment in the list. With none, dialog stays null and
        // requireView below throws a NullPointerException.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginDialogFragment) dialog = (LoginDialogFragment) fragment;
        }
        android.view.View view = dialog.requireView();
        ((android.widget.EditText) view.findViewById(R.id.login_edit_id)).setText(id);
        ((android.widget.EditText) view.findViewById(R.id.login_edit_pw)).setText(password);
        // The click only submits the form. The outcome arrives later, so callers poll with
        // Host.waitFor.
        view.findViewById(R.id.login_Button_regist).performClick();
        return dialog;
    }

    @Test
    public void loginSavesTheLogon() throws Exception {
        FragmentActivity main = (FragmentActivity) Host.launch(MainActivity.class);
        assertTrue(Host.texts(main).contains("강남구립도서관"));
        login(main, "강남구립도서관", "reader1", "pass1234");
        LogonPresenter logons = (LogonPresenter) p_2.P().u0;
        // Polls until the saved logon becomes visible, since the login finishes after the click
        // returns.
        Host.waitFor(() -> !logons.loadLogons(main).isEmpty());
        List<Library> saved = logons.loadLogons(main);
        assertEquals(1, saved.size());
        assertEquals("L001", saved.get(0).libId);
        assertEquals("reader1", saved.get(0).userId);
    }

    @Test
    public void failedLoginShowsTheServersMessage() throws Exception {
        FragmentActivity main = (FragmentActivity) Host.launch(MainActivity.class);
        login(main, "강남구립도서관", "reader1", "wrong");
        String message = "아이디 또는 비밀번호가 일치하지 않습니다.";
        // Waits for the server's error text to appear anywhere in the activity's views.
        Host.waitFor(() -> Host.texts(main).contains(message));
        assertTrue(Host.texts(main).contains(message));
        assertTrue(((LogonPresenter) p_2.P().u0).loadLogons(main).isEmpty());
    }
}
