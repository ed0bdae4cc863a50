/*
 * Runs the store screens of MainActivity under Robolectric against a local ElibServer that serves
 * the data under ../stubs/elibserver/data. Setup saves two logons, launches the activity and waits
 * until library L001 can be found. Each test then goes from the shelf through openStore or
 * openStatus to the screen it checks. The helpers share the activity in the main field and read
 * the current screen from the fragment container, so they only work after setup and in the order a
 * user would tap. Server replies come back asynchronously, so checks wait on a condition with
 * Host.waitFor before asserting.
 */
package kr.co.belrolor.elibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.support.v4.media.session.p_2;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.logon.LogonPresenter;
import app.ui.binding.BookDetailBinding;
import app.ui.binding.CategoryBinding;
import databinding.ShelfBinding;
import databinding.StoreBinding;
import databinding.StoreStatusBinding;
import elibserver.ElibServer;
import kr.co.belrolor.elibrary.ui.BookDetailDialogFragment;
import kr.co.belrolor.elibrary.ui.CategoryDialogFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.elibrary.ui.StoreFragment;
import kr.co.belrolor.elibrary.ui.StoreStatusFragment;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.library.common.R;
import libraryinfo.Library;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The store of a saved logon's library (listing, detail, category picker, lending status), against
 * the server stand-in's data (stubs/elibserver/data).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    ElibServer server;
    MainActivity main;

    @Before
    public void startWithLogons() throws Exception {
        // Port 0 lets the server take any free port, which is read back through getPort for the
        // URLs below.
        server = new ElibServer(0, Paths.get("../stubs/elibserver/data"), null);
        server.start();
        // Both properties point the app's server and service base URLs at this server; stopServer
        // clears them so no later test class sees this port.
        System.setProperty("elib.server.url", "http://127.0.0.1:" + server.getPort());
        System.setProperty("elib.service.url", "http://127.0.0.1:" + server.getPort());
        // Reset before the logons are saved, since saveLogon and the launch both go through
        // p_2.P().
        p_2.instance = null;
        // Saved in this order, L001 is the latest logon, so it is position 0 in the store's logon
        // picker and L002 is position 1.
        saveLogon("L002", "reader1", "busan123");
        saveLogon("L001", "reader1", "pass1234");
        main = (MainActivity) Host.launch(MainActivity.class);
        // Tests may only open the store once L001 can be found, so setup blocks here until it can.
        Host.waitFor(() -> p_2.P().w(main).findLibrary("L001") != null);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("elib.server.url");
        System.clearProperty("elib.service.url");
    }

    /**
     * Builds a Library holding only the id, user and password and saves it with the application
     * context, because it runs before any activity exists.
     */
    private void saveLogon(String libId, String userId, String password) {
        Library logon = new Library();
        logon.libId = libId;
        logon.userId = userId;
        logon.password = password;
        ((LogonPresenter) p_2.P().u0).saveLogon(org.robolectric.RuntimeEnvironment.getApplication(), logon);
    }

    /**
     * Returns whichever fragment is in the container; callers cast it, so being on the wrong
     * screen fails with a ClassCastException.
     */
    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The shelf's store item, then the logon at position in the list of saved logons (latest first). */
    StoreFragment openStore(int position) throws Exception {
        // Must be called while the shelf is shown, as it is right after setup.
        ShelfFragment shelf = (ShelfFragment) shown();
        ((ShelfBinding) shelf.getBinding()).toolbar.getMenu().performIdentifierAction(R.id.action_store, 0);
        // The store action opens a list dialog of saved logons, and that is the latest dialog.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(position);
        // Lets the transaction to the store run before shown() is read.
        Host.idle();
        StoreFragment store = (StoreFragment) shown();
        // Returns only once the first page has arrived, so callers can assert on the list straight
        // away.
        Host.waitFor(() -> !store.getBookList().isEmpty());
        return store;
    }

    /** The store's lending-status item, once its lent tab has loaded. */
    StoreStatusFragment openStatus() throws Exception {
        // Always the store of position 0, the L001 logon.
        StoreFragment store = openStore(0);
        ((StoreBinding) store.getBinding()).toolbar.getMenu().performIdentifierAction(R.id.action_storestatus, 0);
        Host.idle();
        StoreStatusFragment status = (StoreStatusFragment) shown();
        // Tab 0 is the lent tab, and reader1 has two titles lent at L001, so a total of 2 means it
        // has loaded.
        Host.waitFor(() -> status.getStatusTabs().get(0).total == 2);
        return status;
    }

    /**
     * Each element is cast to HashMap and its title value is taken, so an element of another type
     * throws.
     */
    static List<String> titles(List<Object> books) {
        List<String> titles = new ArrayList<>();
        for (Object book : books) titles.add((String) ((HashMap) book).get("title"));
        return titles;
    }

    /** Lets the store's grid report that scrolling stopped, as the list does when flung to its end. */
    static void scrollToEnd(StoreFragment store) {
        GridView grid = ((StoreBinding) store.getBinding()).gridView;
        // Selecting the last row moves the grid to its end without a real fling.
        grid.setSelection(grid.getCount() - 1);
        Host.idle();
        // The listener the fragment set is read from the grid's private field and called directly
        // with SCROLL_STATE_IDLE, the state change the store reacts to at the end of the list.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
        listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** A choice of the selection or sort dropdown. */
    static void choose(View dropdown, int position) {
        // The click opens a list dialog, and clickOnItem picks the row at position, so positions
        // follow the dropdown's item order.
        dropdown.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    }

    @Test
    public void storeListsThePickedLibrarysTitlesPageByPage() throws Exception {
        StoreFragment store = openStore(0);
        assertEquals("L001", p_2.P().y(main).libId);
        // The default listing of L001 reads sort index 20; other tests wait for this index to
        // change to see that a new query was applied.
        assertEquals(20, store.getSortIndex());
        // A page holds ten titles.
        assertEquals(10, store.getBookList().size());
        assertEquals("역사 산책", titles(store.getBookList()).get(0));
        assertTrue(Host.texts(main).contains("강남구립도서관"));
        // L001 has no subscribe item, unlike L002 in the next test.
        assertNull(((StoreBinding) store.getBinding()).toolbar.getMenu().findItem(R.id.action_subscribe));

        // The first scroll to the end loads the second page and brings the list to 20.
        scrollToEnd(store);
        Host.waitFor(() -> store.getBookList().size() == 20);
        assertEquals(20, store.getBookList().size());
        // The second scroll finds no more titles, so the page index stays at 1 and the list stays
        // at 20.
        scrollToEnd(store);
        // No condition marks that nothing was loaded, so a short sleep and an idle give any late
        // page time to arrive before the counts are checked.
        Thread.sleep(200);
        Host.idle();
        assertEquals(1, store.getPageIndex());
        assertEquals(20, store.getBookList().size());
    }

    @Test
    public void subscribeItemOnlyWhereTheLibraryLinksIt() throws Exception {
        // Position 1 is the earlier saved logon, L002.
        StoreFragment store = openStore(1);
        assertEquals(4, store.getSortIndex());
        assertNotNull(((StoreBinding) store.getBinding()).toolbar.getMenu().findItem(R.id.action_subscribe));
    }

    @Test
    public void selectionAndSortCodesFilterAndOrderTheList() throws Exception {
        StoreFragment store = openStore(0);
        StoreBinding binding = (StoreBinding) store.getBinding();
        // Selection row 1 narrows the list to seven titles, and the sort index changing to 7 shows
        // the new query.
        choose(binding.selectDropdown, 1);
        Host.waitFor(() -> store.getSortIndex() == 7);
        assertEquals(7, store.getBookList().size());
        choose(binding.sortDropdown, 3);
        // This waits on content rather than the index, and the size stays at seven, so sorting
        // keeps the selection filter.
        Host.waitFor(() -> titles(store.getBookList()).contains("고양이 탐정") && store.getBookList().size() == 7);
        assertEquals("고양이 탐정", titles(store.getBookList()).get(0));
        assertEquals(7, store.getBookList().size());
        // Sort row 1 changes the index to 6 and leaves six of the seven titles.
        choose(binding.sortDropdown, 1);
        Host.waitFor(() -> store.getSortIndex() == 6);
        // lendable ones only, newest first: 바람의 길's one copy is lent
        assertEquals(List.of("별을 보는 아이", "한밤의 도서관", "기억의 집", "은행나무 아래", "푸른 시간", "고양이 탐정"),
                titles(store.getBookList()));
    }

    @Test
    public void categoryPickerFiltersByTheChosenSubCategory() throws Exception {
        StoreFragment store = openStore(0);
        StoreBinding binding = (StoreBinding) store.getBinding();
        // The category button shows CategoryDialogFragment, which is found among the activity's
        // fragments rather than in the container.
        binding.categoryButton.performClick();
        Host.idle();
        CategoryDialogFragment picker = (CategoryDialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryDialogFragment).findFirst().get();
        GridView grid = ((CategoryBinding) picker.getBinding()).grid;
        Host.waitFor(() -> grid.getAdapter() != null);
        // L001 has three top categories.
        assertEquals(3, grid.getAdapter().getCount());
        // Clicking the first top category loads its sub-categories into the same grid, so the view
        // at position 0 is fetched again afterwards.
        grid.getAdapter().getView(0, null, grid).performClick();
        Host.waitFor(() -> picker.getCategoryResult().categories != null);
        View sub = grid.getAdapter().getView(0, null, grid);
        assertEquals("한국소설", ((TextView) sub.findViewById(R.id.categoryItem_title)).getText().toString());
        sub.performClick();
        // Choosing the sub-category re-queries with sort index 4 and gives four titles.
        Host.waitFor(() -> store.getSortIndex() == 4);
        assertEquals(List.of("한밤의 도서관", "기억의 집", "고양이 탐정", "바람의 길"), titles(store.getBookList()));
        assertEquals("소설", binding.categoryText.getText().toString());

        // Cancelling the category goes back to the default listing, sort index 20.
        binding.categoryCancelButton.performClick();
        Host.waitFor(() -> store.getSortIndex() == 20);
        assertEquals(20, store.getSortIndex());
    }

    @Test
    public void searchFindsTitleOrAuthorAndMayFindNothing() throws Exception {
        StoreFragment store = openStore(0);
        StoreBinding binding = (StoreBinding) store.getBinding();
        // The search button opens the search view first; its text is then submitted with the
        // view's own button.
        binding.searchButton.performClick();
        binding.searchView.setText("저자7");
        binding.searchView.searchButton.performClick();
        // An author's name matches both of that author's titles, with sort index 2.
        Host.waitFor(() -> store.getSortIndex() == 2);
        assertEquals(List.of("기억의 집", "마법의 연필"), titles(store.getBookList()));
        binding.searchView.setText("없는 책");
        // The IME search action also submits; a query with no match gives index 0 and an empty
        // list, not an error.
        binding.searchView.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> store.getSortIndex() == 0);
        assertTrue(store.getBookList().isEmpty());
    }

    @Test
    public void titleOpensItsDetailWithThreeTexts() throws Exception {
        StoreFragment store = openStore(0);
        GridView grid = ((StoreBinding) store.getBinding()).gridView;
        // Clicking row 0, the first listed title, opens BookDetailDialogFragment.
        grid.performItemClick(null, 0, 0);
        Host.idle();
        BookDetailDialogFragment detail = (BookDetailDialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookDetailDialogFragment).findFirst().get();
        BookDetailBinding binding = (BookDetailBinding) detail.getBinding();
        Host.waitFor(() -> detail.getBookData() != null);
        assertEquals("역사 산책", binding.title.getText().toString());
        assertEquals("강남구립도서관", binding.libName.getText().toString());
        // The three radio buttons switch selectContent between the book's introduction, the
        // author's introduction and the contents, which begin with the first chapter.
        assertEquals("역사 산책의 책 소개입니다.", binding.selectContent.getText().toString().trim());
        ((RadioButton) binding.radioGroup.getChildAt(1)).setChecked(true);
        assertEquals("저자5 소개입니다.", binding.selectContent.getText().toString().trim());
        ((RadioButton) binding.radioGroup.getChildAt(2)).setChecked(true);
        assertTrue(binding.selectContent.getText().toString().startsWith("1장"));
        // a line break of the text breaks the line; "rn" inside a word stays
        detail.getBookData().put("long_description", "Modern\r\nhistory");
        ((RadioButton) binding.radioGroup.getChildAt(0)).setChecked(true);
        assertEquals("Modern\nhistory", binding.selectContent.getText().toString().trim());

        // made again by the system (as after the app was stopped in the background), it shows the title again
        MainActivity again = (MainActivity) Host.recreate(main);
        // The dialog comes back with the new activity and loads its book again, hence the wait on
        // its data.
        BookDetailDialogFragment restored = (BookDetailDialogFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookDetailDialogFragment).findFirst().get();
        Host.waitFor(() -> restored.getBookData() != null);
        assertEquals("역사 산책", ((BookDetailBinding) restored.getBinding()).title.getText().toString());
    }

    @Test
    public void returnAndCancelMoveTitlesBetweenStatusTabs() throws Exception {
        // Tab 0 lists the two lent titles in this order.
        StoreStatusFragment status = openStatus();
        StoreStatusBinding binding = (StoreStatusBinding) status.getBinding();
        assertEquals(List.of("작은 등불", "바람의 길"), titles(status.getListAdapter().items));

        // The ListView is measured and laid out by hand so its rows exist as children; child 1 is
        // the second title.
        binding.list.measure(0, 0);
        binding.list.layout(0, 0, 480, 2000);
        // The row's bottom-right button asks for confirmation, and the positive button returns the
        // title, leaving one lent.
        binding.list.getChildAt(1).findViewById(R.id.listItem_button_bottomRight).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> status.getStatusTabs().get(0).total == 1);
        assertEquals(List.of("작은 등불"), titles(status.getListAdapter().items));

        ((RadioButton) binding.radioGroup.getChildAt(2)).setChecked(true);
        // Tab 2 now lists the returned title first, ahead of the one already there.
        Host.waitFor(() -> status.getStatusTabs().get(2).total == 2);
        assertEquals(List.of("바람의 길", "기억의 집"), titles(status.getListAdapter().items));

        ((RadioButton) binding.radioGroup.getChildAt(1)).setChecked(true);
        Host.waitFor(() -> status.getStatusTabs().get(1).total == 1);
        // Laid out again because the adapter's items changed with the tab.
        binding.list.layout(0, 0, 480, 2000);
        binding.list.getChildAt(0).findViewById(R.id.listItem_button_bottomRight).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling the only title on tab 1 leaves it empty.
        Host.waitFor(() -> status.getStatusTabs().get(1).total == 0);
        assertTrue(status.getListAdapter().items.isEmpty());
    }

    @Test
    public void lentTitleDownloadsOntoTheShelf() throws Exception {
        StoreStatusFragment status = openStatus();
        StoreStatusBinding binding = (StoreStatusBinding) status.getBinding();
        binding.list.measure(0, 0);
        binding.list.layout(0, 0, 480, 2000);
        assertCoverShows(binding.list.getChildAt(1));
        // The second row's other bottom-right button starts the download; completion is checked in
        // the book database, not the UI.
        binding.list.getChildAt(1).findViewById(R.id.listItem_button_bottomRight2).performClick();
        app.entity.RecordDao dao = app.entity.BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
        Host.waitFor(() -> !dao.getBookInfoAll().isEmpty());
        assertEquals("G0001", dao.getBookInfoAll().get(0).purchaseRecord.itemId);
        // The saved file must have content, not just a record.
        assertTrue(new java.io.File(dao.getBookInfoAll().get(0).bookInfoRecord.savePath).length() > 0);

        // Two back presses leave the status screen and the store, returning to the shelf.
        main.getOnBackPressedDispatcher().onBackPressed();
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.waitFor(() -> shown() instanceof ShelfFragment && !((ShelfFragment) shown()).getBookList().isEmpty());
        assertTrue(Host.texts(main).contains("바람의 길"));
        // The shelf record keeps the server's cover URL for the item.
        assertEquals(server.coverUrl("G0001"), dao.getBookInfoAll().get(0).purchaseRecord.cover);
        assertCoverShows(((ShelfFragment) shown()).getView());
    }

    /** The item's cover (the server's placeholder image) is loaded into its view. */
    static void assertCoverShows(View item) throws Exception {
        android.widget.ImageView cover = item.findViewById(R.id.listItem_image_bookCover);
        // Waits until any drawable is set; which image it is is not checked.
        Host.waitFor(() -> cover.getDrawable() != null);
        assertNotNull(cover.getDrawable());
    }
}
