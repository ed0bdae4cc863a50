/*
 * Runs under Robolectric, so the activities start on the JVM; the one test launches MainActivity
 * through Host and checks its fragment manager for the shelf in the container and for the picker
 * dialog by its tag.
 */
package kr.co.belrolor.host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.library.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The launcher's intro hands on to MainActivity, which shows the shelf and, with no logon, the library picker. */
    @Test
    public void startReachesMainScreenWithShelfAndLibraryPicker() throws Exception {
        // The cast is needed because the lookups below use getSupportFragmentManager, which only
        // FragmentActivity has.
        FragmentActivity main = (FragmentActivity) Host.launch(MainActivity.class);
        Fragment shelf = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shelf instanceof ShelfFragment);
        assertTrue(shelf.isVisible());
        Fragment picker = main.getSupportFragmentManager().findFragmentByTag("LibraryDialogFragment");
        assertTrue(picker instanceof LibraryDialogFragment);
        // A non-null view shows the dialog's view was created, not only that the fragment was
        // added.
        assertNotNull(picker.getView());
        assertTrue(picker.isVisible());
    }
}
