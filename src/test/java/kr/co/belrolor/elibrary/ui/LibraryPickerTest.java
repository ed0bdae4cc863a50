/*
 * Tests LibraryDialogFragment's name filter and favourites sort on four libraries added to a
 * shared list before MainActivity launches. The activity shows the picker under the tag
 * LibraryDialogFragment at launch. The tests read the picker adapter's items to see what each
 * filter or sort left.
 */
package kr.co.belrolor.elibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.p_2;

import androidx.fragment.app.FragmentActivity;

import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.library.common.R;

import libraryinfo.Library;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The library picker's rules: name search with initial-consonant match, and the favourites sort. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPickerTest {
    private LibraryDialogFragment picker;

    private static HashMap<String, String> library(String id, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lib_id", id);
        map.put("lib_name", name);
        return map;
    }

    @Before
    public void showPicker() throws Exception {
        // Reset first; the four libraries are then added to the list reached through p_2.P(), and
        // the picker built at launch lists exactly these four.
        p_2.instance = null;
        ArrayList libraries = p_2.P().w(RuntimeEnvironment.getApplication()).libraries;
        libraries.add(library("1", "강남구립도서관"));
        libraries.add(library("2", "국립중앙도서관"));
        libraries.add(library("3", "서울도서관"));
        libraries.add(library("4", "Alpha Library"));
        FragmentActivity main = (FragmentActivity) Host.launch(MainActivity.class);
        picker = (LibraryDialogFragment) main.getSupportFragmentManager().findFragmentByTag("LibraryDialogFragment");
    }

    /**
     * Names in the adapter's current order, after any filter or sort.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (Object item : picker.adapter.items) names.add((String) ((HashMap) item).get("lib_name"));
        return names;
    }

    @Test
    public void searchMatchesInitialConsonantOrPartOfTheName() {
        assertEquals(4, shown().size());

        // A lone initial consonant matches names whose first syllable begins with it, so the two
        // names starting with that consonant match and the one starting with another does not.
        picker.filterLibraries("ㄱ");
        assertEquals(List.of("강남구립도서관", "국립중앙도서관"), shown());

        // A part of the name matches too: the three Korean names contain it, the English one does
        // not.
        picker.filterLibraries("도서관");
        assertEquals(3, shown().size());

        // Latin letters match regardless of case.
        picker.filterLibraries("ALPHA");
        assertEquals(List.of("Alpha Library"), shown());
    }

    @Test
    public void favouritesSortKeepsOnlyStarredLibraries() {
        android.widget.GridView grid = ((app.ui.binding.LibraryListBinding) picker.getBinding()).grid;
        // The bookmark of row 2, the library with id 3, marks it as a favourite in libraryInfoMap.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.libraryItem_bookmark).performClick();
        assertTrue(((libraryinfo.Library) picker.libraryInfoMap.get("3")).favorite);

        // Sort 1 keeps only favourites; sort 0 brings all four back, so the favourites sort
        // removes nothing for good.
        picker.applySort(1);
        assertEquals(List.of("서울도서관"), shown());

        picker.applySort(0);
        assertEquals(4, shown().size());
    }
}
