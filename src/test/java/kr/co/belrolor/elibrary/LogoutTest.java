/*
 * Starts MainActivity with two saved logons, A and B, and logs them out one at a time through
 * onLogoutResult. After A is logged out only B remains, the shelf stays in the fragment container,
 * and no picker is shown. After B none remain, and the library picker appears under its tag.
 */
package kr.co.belrolor.elibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.p_2;

import app.logon.LogonPresenter;


import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.library.common.R;

import libraryinfo.Library;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Logout clears one library's logon, returns to the shelf, and shows the picker once no logon is left. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Test
    public void logoutClearsOneLibraryThenShowsThePicker() throws Exception {
        p_2.instance = null;
        Host.saveLogon("A", "user-A", "pw", 1);
        Host.saveLogon("B", "user-B", "pw", 2);
        MainActivity main = (MainActivity) Host.launch(MainActivity.class);
        // With logons saved, the launch shows no library picker.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LibraryDialogFragment"));

        main.onLogoutResult("A");
        // Idling lets pending main-thread work finish before the logons and fragments are checked.
        Host.idle();

        List<Library> left = ((LogonPresenter) p_2.P().u0).loadLogons(main);
        assertEquals(1, left.size());
        assertEquals("B", left.get(0).libId);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShelfFragment);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LibraryDialogFragment"));

        main.onLogoutResult("B");
        Host.idle();

        assertTrue(((LogonPresenter) p_2.P().u0).loadLogons(main).isEmpty());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("LibraryDialogFragment")
                instanceof LibraryDialogFragment);
    }
}
