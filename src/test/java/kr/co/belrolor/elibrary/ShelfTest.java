/*
 * Fills the book database through RecordDao with lent books whose files sit in a temporary folder,
 * launches MainActivity with a saved L001 logon, and checks the shelf fragment against that data.
 * Tests cover listing, the integrity error shown when a book is opened, sort choices, search, the
 * two view modes, and deletion after a long press. Others cover pull-to-refresh against a local
 * ElibServer, which updates return dates and drops returned books, and app links that either sign
 * in or report a failed login. Tests that start a server keep it in a field, so stopServer can
 * stop it and clear elib.server.url afterwards.
 */
package kr.co.belrolor.elibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.p_2;
import android.widget.GridView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;
import app.logon.LogonPresenter;
import app.util.AppPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import databinding.ShelfBinding;
import elibserver.ElibServer;
import errors.ErrorHolder;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.library.common.R;
import libraryinfo.Library;
import shelf.BookItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shelf: books of the local database, sort, search, view mode, refresh against the library, opening a book. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The DAO is called directly from test code to seed rows and check them.
     */
    private final RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
    private ElibServer server;

    @Before
    public void saveLogon() {
        // Every test starts with p_2.instance null and a saved logon for L001.
        p_2.instance = null;
        Host.saveLogon("L001", "reader1", "pass1234", 1);
    }

    @After
    public void stopServer() {
        // Only some tests start a server, hence the null check.
        if (server != null) server.stop();
        System.clearProperty("elib.server.url");
    }

    /** A downloaded lent book: goods id, title, lending date and return date. */
    private void store(String goodsId, String title, String payDate, String rentEnd) throws Exception {
        // A real empty file is created so that the record has a path and deletion can be checked
        // on disk.
        File file = folder.newFile(goodsId + ".epub");
        // Both records share the uid-goodsId key and the e-goodsId value. payDate fills two fields
        // of the purchase record, and rentEnd becomes the rentEndDate that refresh and the
        // app-link sync are expected to rewrite.
        dao.insertBookinfo(new BookInfo(new BookInfoRecord("uid-" + goodsId, goodsId, "e-" + goodsId, "epub", null, 0,
                null, file.getPath(), "shelf", "2026-12-01", null, null, null, 0),
                new PurchaseRecord("uid-" + goodsId, goodsId, null, "e-" + goodsId, title, "저자", "출판사", 0, 0, "1", "1",
                        "2", "epub", null, null, null, null, 0, payDate, null, 0, null, 0, payDate, rentEnd, null,
                        null, 0, 0, null, null, null, 0, 0, 0, 0), null, 0));
    }

    private static ShelfFragment shelf(MainActivity main) {
        return (ShelfFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Returns the titles in the shelf's current order, read from each item's _title value.
     */
    private static List<String> titles(ShelfFragment shelf) {
        List<String> titles = new ArrayList<>();
        for (Object book : shelf.getBookList()) titles.add(((BookItem) book).getValue("_title"));
        return titles;
    }

    /**
     * A stored book shows on the shelf by its title. Tapping it runs the native check, which must
     * record one more exception starting with LinkNative.check Main, show one more dialog carrying
     * the integrity error, and start no activity.
     */
    @Test
    public void storedBooksShowOnTheShelfAndOpeningReportsTheIntegrityError() throws Exception {
        store("G0001", "바람의 길", "2026-12-01", "2026-12-29");
        MainActivity main = (MainActivity) Host.launch(MainActivity.class);
        Host.waitFor(() -> Host.texts(main).contains("바람의 길"));
        assertTrue(Host.texts(main).contains("바람의 길"));

        // MainActivity's own check at start has reported and shown its error by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The counts are taken after the start-up check, so the assertions below measure only what
        // the tap adds.
        List<Throwable> reports = FirebaseCrashlytics.getInstance().recordedExceptions;
        int reported = reports.size();
        int shown = ShadowDialog.getShownDialogs().size();

        GridView grid = ((ShelfBinding) shelf(main).getBinding()).gridList;
        // Clicking position 0 with its child view opens the first book.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(reported + 1, reports.size());
        assertTrue(reports.get(reported).getMessage().startsWith("LinkNative.check Main"));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(main.getString(R.string.message_app_integrity_error), shadowOf((AlertDialog) ShadowDialog.getLatestDialog())
                .getMessage().toString());
        // No next activity is started when the check fails.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sortChoiceAndSearchTextOrderAndFilterTheShelf() throws Exception {
        store("A", "가을", "2026-12-01", "2026-12-30");
        store("B", "나무", "2026-12-05", "2026-12-10");
        store("C", "다리", "2026-11-01", "2026-12-20");
        MainActivity main = (MainActivity) Host.launch(MainActivity.class);
        ShelfFragment shelf = shelf(main);
        Host.waitFor(() -> shelf.getBookList().size() == 3);
        // The default order matches lending date, newest first, which gives B, then A, then C.
        assertEquals(List.of("나무", "가을", "다리"), titles(shelf));

        ShelfBinding binding = (ShelfBinding) shelf.getBinding();
        // Sort choice 1 matches return date, soonest first (B, C, A). Choice 2 matches title order
        // (A, B, C).
        String[] expected = {"[나무, 다리, 가을]", "[가을, 나무, 다리]"};
        for (int choice = 1; choice <= 2; choice++) {
            binding.sortSelect.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The list index clicked is the value saved under KEY_BOOKSELFSORT_2023, as checked
            // below.
            dialog.getListView().performItemClick(null, choice, choice);
            String order = expected[choice - 1];
            Host.waitFor(() -> titles(shelf).toString().equals(order));
            assertEquals(order, titles(shelf).toString());
            assertEquals(choice, AppPreferences.getInt("KEY_BOOKSELFSORT_2023"));
        }

        binding.searchButton.performClick();
        // The search view is opened, filled and then submitted with its own button, and only 나무
        // matches.
        binding.searchView.setText("나무");
        binding.searchView.searchButton.performClick();
        Host.waitFor(() -> shelf.getBookList().size() == 1);
        assertEquals(List.of("나무"), titles(shelf));
    }

    @Test
    public void viewModeButtonSwitchesBetweenCoverGridAndDetailRows() throws Exception {
        store("A", "가을", "2026-12-01", "2026-12-30");
        MainActivity main = (MainActivity) Host.launch(MainActivity.class);
        ShelfFragment shelf = shelf(main);
        GridView grid = ((ShelfBinding) shelf.getBinding()).gridList;
        Host.waitFor(() -> grid.getChildCount() == 1);
        assertFalse(AppPreferences.getBoolean("KEY_BOOKSELFLISTTYPE"));
        assertTrue(grid.getChildAt(0).findViewById(R.id.listItem_author) != null);

        ((ShelfBinding) shelf.getBinding()).viewModeButton.performClick();
        // Waits until the grid is rebuilt with the other item layout, seen by the author view
        // disappearing.
        Host.waitFor(() -> grid.getChildCount() == 1 && grid.getChildAt(0).findViewById(R.id.listItem_author) == null);

        assertTrue(AppPreferences.getBoolean("KEY_BOOKSELFLISTTYPE"));
        assertNull(grid.getChildAt(0).findViewById(R.id.listItem_author));
    }

    @Test
    public void longPressDeletesTheBookAfterConfirmation() throws Exception {
        store("A", "가을", "2026-12-01", "2026-12-30");
        MainActivity main = (MainActivity) Host.launch(MainActivity.class);
        ShelfFragment shelf = shelf(main);
        GridView grid = ((ShelfBinding) shelf.getBinding()).gridList;
        Host.waitFor(() -> grid.getChildCount() == 1);

        // Calls the long-click listener directly with the first child, then presses the
        // confirmation dialog's positive button.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shelf.getBookList().isEmpty());

        assertTrue(shelf.getBookList().isEmpty());
        // Deletion removes both the database row and the epub file from disk.
        assertNull(dao.getBookInfo("uid-A"));
        assertFalse(new File(folder.getRoot(), "A.epub").exists());
    }

    /**
     * The refresh is expected to take G0001's return date from the library and to remove G0007's
     * row and its place on the shelf.
     */
    @Test
    public void pullToRefreshTakesRentEndFromTheLibraryAndDropsReturnedBooks() throws Exception {
        server = new ElibServer(0, Paths.get("../stubs/elibserver/data"), null);
        server.start();
        System.setProperty("elib.server.url", "http://127.0.0.1:" + server.getPort());
        store("G0001", "바람의 길", "2026-11-20", "2026-12-04");
        store("G0007", "돌아간 책", "2026-11-01", "2026-11-15");
        MainActivity main = (MainActivity) Host.launch(MainActivity.class);
        ShelfFragment shelf = shelf(main);
        Host.waitFor(() -> shelf.getBookList().size() == 2);

        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets onRefresh be called as a pull would call it, with no touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout swipe = ((ShelfBinding) shelf.getBinding()).swipeRefresh;
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Host.waitFor(() -> shelf.getBookList().size() == 1);

        assertEquals(List.of("바람의 길"), titles(shelf));
        // The stored return date has been replaced by the one from the library.
        assertEquals("2026-12-29", dao.getBookInfo("uid-G0001").purchaseRecord.rentEndDate);
        assertNull(dao.getBookInfo("uid-G0007"));
    }

    /** Starts the app as Android does for link: resolved to the intro, followed to the main screen. No logon is saved. */
    private MainActivity startThroughLink(String link) throws Exception {
        ((LogonPresenter) p_2.P().u0).clearLogon(RuntimeEnvironment.getApplication(), "L001");
        // The L001 logon saved in setup is cleared just above, so the link has to sign in on its
        // own. The server is started before the intent is resolved and launched.
        server = new ElibServer(0, Paths.get("../stubs/elibserver/data"), null);
        server.start();
        System.setProperty("elib.server.url", "http://127.0.0.1:" + server.getPort());
        // The BROWSABLE category makes this intent match the app's link filter in the same way a
        // tapped link would.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The link must resolve to KephActivity. Setting that class gives Host.launch an explicit
        // intent, which it follows through to MainActivity.
        assertEquals(KephActivity.class.getName(), resolved.activityInfo.name);
        intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        return (MainActivity) Host.launch(intent, MainActivity.class);
    }

    /**
     * With both books stored and no logon saved, the link's account is expected to sign in to
     * L001. The sync at start must then drop G0007 and update G0001's return date, and the picker
     * must never show.
     */
    @Test
    public void appLinkSignsInWithItsAccountAndSyncsTheShelfAtStart() throws Exception {
        store("G0001", "바람의 길", "2026-11-20", "2026-12-04");
        store("G0007", "돌아간 책", "2026-11-01", "2026-11-15");
        MainActivity main = startThroughLink("samplebooks://view?site_code=L001&user_id=reader1&user_pw=pass1234&goods_id=G0001");
        ShelfFragment shelf = shelf(main);
        // Waits until the returned book's row is gone and the shelf shows the single remaining
        // book.
        Host.waitFor(() -> dao.getBookInfo("uid-G0007") == null && shelf.getBookList().size() == 1);
        assertEquals(List.of("바람의 길"), titles(shelf));
        assertEquals("2026-12-29", dao.getBookInfo("uid-G0001").purchaseRecord.rentEndDate);
        List<Library> saved = ((LogonPresenter) p_2.P().u0).loadLogons(main);
        assertEquals(1, saved.size());
        assertEquals("L001", saved.get(0).libId);
        assertEquals("reader1", saved.get(0).userId);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LibraryDialogFragment"));
    }

    /**
     * A wrong password in the link must show the server's login message and leave no saved logon.
     */
    @Test
    public void appLinkWithAWrongPasswordShowsTheLoginErrorAndIsDropped() throws Exception {
        MainActivity main = startThroughLink("samplebooks://view?site_code=L001&user_id=reader1&user_pw=wrong&goods_id=G0001");
        String message = "아이디 또는 비밀번호가 일치하지 않습니다.";
        Host.waitFor(() -> Host.texts(main).contains(message));
        assertTrue(Host.texts(main).contains(message));
        assertTrue(((LogonPresenter) p_2.P().u0).loadLogons(main).isEmpty());
        // ErrorHolder stays empty even though the login failed.
        assertNull(ErrorHolder.getError());
    }
}
