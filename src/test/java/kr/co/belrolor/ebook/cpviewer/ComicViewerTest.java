/*
 * Robolectric tests that open ViewerActivity for a comic of one-colour PNG pages and check what
 * the single page view, the pager and the scroll list show, along with the progress, bookmarks and
 * read state that get stored. storeBook writes the zip and the book records, and open builds the
 * activity over them, so storeBook must run first in each test. The touch, tap, fling, page-bar
 * and settings-row helpers drive the views with synthetic MotionEvents. The assert helpers
 * identify a page by the colour at a fixed pixel, polling through Host.waitFor. Tests share static
 * ViewerSettings fields and the process-wide DBHelper, which are reset before each test, and the
 * controller field, which tracks the activity last opened.
 */
package kr.co.belrolor.ebook.cpviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.audio2.ViewerSettings;
import app.entity.BookDatabaseHolder;
import app.entity.BookSyncRecord;
import app.entity.PurchaseRecord;
import app.entity.RecordDao;
import app.reader.adapter.ComicPagerAdapter;
import app.reader.adapter.PageItem;
import app.util.AppPreferences;
import app.viewer.binding.LoadingLayoutBinding;
import com.keph.crema.module.db.DBHelper;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;
import kr.co.belrolor.ebook.cpviewer.dialog.ReaderNoteFragment;
import kr.co.belrolor.ebook.cpviewer.dialog.SettingDialogFragment;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.lib.widget.SettingItemK;
import repository.BookRepository;
import shelf.BookItem;

/**
 * The comic viewer from the intent the shelf sends (after its integrity check) for a downloaded
 * comic: a zip of five one-colour pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicViewerTest {
    /**
     * Page i is filled with COLOURS[i], so a test finds the page shown by one sampled pixel. With
     * five entries, storeBook takes at most five pages.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
    /**
     * This internal id keys the intent and every DAO lookup. Annotations are looked up by the
     * book's _uuid, C0001, instead.
     */
    private static final String UID = "L001_C0001";

    /**
     * Each test gets a fresh folder. newFile fails on a name that already exists, so storeBook can
     * run once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
    /**
     * Set by each open() call. Lifecycle calls and fromMenu act on the activity opened last.
     */
    private ActivityController<ViewerActivity> controller;

    /**
     * The cached view settings are static and survive from test to test. Tests that set them to 1
     * would otherwise leave the next test in the pager or scroll list instead of the single page
     * view.
     */
    @Before
    public void singlePageViewByDefault() {
        ViewerSettings.cachedPageEffect = 0;
        ViewerSettings.cachedCpubViewMode = 0;
        // the annotation helper is one per process: drop what an earlier test stored
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("BookAnnotation", null, null);
    }

    /** A downloaded comic of the first pages of COLOURS, stored as the download flow stores it. */
    private void storeBook(int pages, int readDirection) throws Exception {
        // The zip path is recorded in the book record, and the viewer opens the book from there.
        File file = folder.newFile("C0001.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < pages; i++) {
                // Each page is 30 pixels wide, so a spread of two pages is 60 wide. Sampling x=5
                // reads the left page and x=35 reads the right page, which a single page lacks.
                Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
                page.eraseColor(COLOURS[i]);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // PNG is lossless, so the pixel read back equals the exact COLOURS value.
                page.compress(Bitmap.CompressFormat.PNG, 100, png);
                // Entries are written page0, page1 and so on, in the same order as COLOURS.
                zip.putNextEntry(new ZipEntry("page" + i + ".png"));
                zip.write(png.toByteArray());
            }
        }
        // The map carries the column keys BookItem takes. _doc_type cpub marks the book as a
        // comic, and _file_path points at the zip.
        HashMap<String, String> values = new HashMap<>();
        values.put("_internal_id", UID);
        values.put("_uuid", "C0001");
        values.put("_doc_type", "cpub");
        values.put("_title", "만화책");
        values.put("_file_path", file.getPath());
        values.put("_download_date", "2026-12-01 10:00:00");
        // The save runs on its own thread, and join blocks until it ends, so the record exists
        // before the DAO read below.
        Thread thread = new Thread(() -> BookRepository.save(new BookItem(values)));
        thread.start();
        thread.join();
        // The reading direction is set on the saved purchase record after the save. Tests pass 0
        // for left-to-right and 1 for a book that turns forward by left taps.
        PurchaseRecord purchase = dao.getBookInfo(UID).purchaseRecord;
        purchase.readDirection = readDirection;
        dao.updatePurchase(purchase);
    }

    /**
     * Stores a fresh book, then opens it.
     */
    private CremaCPUBMainFragment open(int pages, int readDirection) throws Exception {
        storeBook(pages, readDirection);
        return open();
    }

    /**
     * Opens the book already stored, so calling it again after a destroy shows where the viewer
     * reopens.
     */
    private CremaCPUBMainFragment open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class)
                .putExtra("content_uuid", UID).putExtra("docType", "cpub");
        // setup() drives the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(ViewerActivity.class, intent).setup();
        ViewerActivity activity = controller.get();
        // Polls until the fragment is the comic fragment and its settings state reports
        // configured, so callers never touch a half-built fragment.
        Host.waitFor(() -> activity.currentFragment instanceof CremaCPUBMainFragment
                && ((CremaCPUBMainFragment) activity.currentFragment).getSettingsState().configured);
        return (CremaCPUBMainFragment) activity.currentFragment;
    }

    /** The colour at x of a shown bitmap (0 where there is none: a single page is narrower than a spread). */
    private static int colourAt(Drawable drawable, int x) {
        // Returns 0 for a null drawable or one that is not a bitmap.
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        // Every COLOURS value and white have a full alpha byte, so they are never 0, and 0 means
        // no pixel there. Example: a single 30-wide page sampled at x=35 returns 0.
        return bitmap != null && x < bitmap.getWidth() ? bitmap.getPixel(x, 5) : 0;
    }

    /** Waits until the single page view shows the page (or spread) whose left half has colour. */
    private static void assertShown(CremaCPUBMainFragment fragment, int colour) throws Exception {
        // The check repeats after the wait as hex strings, so a failure reports readable colour
        // values.
        Host.waitFor(() -> colourAt(fragment.getBinding().singleView.getDrawable(), 5) == colour);
        assertEquals(Integer.toHexString(colour), Integer.toHexString(colourAt(fragment.getBinding().singleView.getDrawable(), 5)));
    }

    /** Waits until the single page view shows the spread of the two colours (white: blank half). */
    private static void assertSpread(CremaCPUBMainFragment fragment, int left, int right) throws Exception {
        // Both halves must match at once. White marks the blank half that the empty first page
        // adds.
        Host.waitFor(() -> colourAt(fragment.getBinding().singleView.getDrawable(), 5) == left
                && colourAt(fragment.getBinding().singleView.getDrawable(), 35) == right);
        Drawable shown = fragment.getBinding().singleView.getDrawable();
        assertEquals(Integer.toHexString(left) + " " + Integer.toHexString(right),
                Integer.toHexString(colourAt(shown, 5)) + " " + Integer.toHexString(colourAt(shown, 35)));
    }

    /** Turns the two-page spreads on (as the menu's page mode does), with or without the empty first page. */
    private static void showSpreads(CremaCPUBMainFragment fragment, boolean emptyFirstPage) {
        // commit writes the preference synchronously, so it is stored before updateLayout runs.
        fragment.requireContext().getSharedPreferences("cpub_env_setting", 0).edit().putBoolean("AddEmptyPage", emptyFirstPage).commit();
        // Setting spread on the state and calling updateLayout stands in for the menu's page-mode
        // switch.
        fragment.getSettingsState().spread = true;
        fragment.updateLayout();
    }

    /**
     * Without a y, touches land 100 pixels down the view.
     */
    private static void touch(View view, long downTime, int action, float x) {
        touch(view, downTime, action, x, 100);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // Both timestamps come from the uptime clock, and the event is recycled once it has been
        // dispatched.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at x as a fraction of the view's width. */
    private static void tap(View view, float at) {
        // Down and up share one down time with no idle between, so the view sees a quick tap. For
        // example, 0.9 is the right third and 0.5 the middle, which opens the menu.
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, view.getWidth() * at);
        touch(view, down, MotionEvent.ACTION_UP, view.getWidth() * at);
    }

    /** A quick horizontal swipe from one fraction of the width to another. */
    private static void fling(View view, float from, float to) {
        // Example: from 0.9 to 0.1 on a 1000-pixel view moves through 700, 500, 300 and 100, then
        // lifts at 100.
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, view.getWidth() * from);
        for (int i = 1; i <= 4; i++) {
            // Advancing the looper clock 10 ms before each move spreads the events in time, so the
            // motion reads as a fast swipe with a finite speed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(view, down, MotionEvent.ACTION_MOVE, view.getWidth() * (from + (to - from) * i / 4));
        }
        touch(view, down, MotionEvent.ACTION_UP, view.getWidth() * to);
    }

    /**
     * From the first page: a tap on the forward side (a fraction of the width), a fling from there
     * to the other side, a tap on the other side; pages 1, 2, 1 show.
     */
    private static void turnForwardTwiceAndBack(CremaCPUBMainFragment fragment, float forward) throws Exception {
        // For left-to-right books, forward is 0.9: a right tap, a right-to-left fling, then a left
        // tap back. For right-to-left books, 0.1 mirrors each step.
        View page = fragment.getBinding().singleView;
        assertShown(fragment, Color.RED);
        tap(page, forward);
        assertShown(fragment, Color.GREEN);
        fling(page, forward, 1 - forward);
        assertShown(fragment, Color.BLUE);
        tap(page, 1 - forward);
        assertShown(fragment, Color.GREEN);
    }

    /**
     * Reads the sync record again on each call, so a test sees the latest saved progress.
     */
    private BookSyncRecord stored() {
        return dao.getBookInfo(UID).bookSyncRecord;
    }

    /**
     * The viewer's confirmation and read-state alerts are AppCompat dialogs. The cannot-open
     * dialog in the last test is a platform dialog and is cast separately.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void singlePageViewTurnsByTapThirdsAndFlingAndReopensAtTheSavedPage() throws Exception {
        // The book ends on page index 1 of 5, saved as 40 percent, since (1+1)/5 is 40 percent.
        // chapterNo holds the page index.
        CremaCPUBMainFragment fragment = open(5, 0);
        turnForwardTwiceAndBack(fragment, 0.9f);
        assertEquals("40", stored().lastReadPercent);
        assertEquals(1, stored().chapterNo);

        // The full shutdown comes before reopening, and the reopened viewer shows green, page
        // index 1, from the saved record.
        controller.pause().stop().destroy();
        assertShown(open(), Color.GREEN);
    }

    @Test
    public void pagerShowsThePagesAndFollowsTapsAndSwipes() throws Exception {
        // Page effect 1 switches the viewer to the ViewPager.
        ViewerSettings.cachedPageEffect = 1;
        CremaCPUBMainFragment fragment = open(5, 0);
        LoadingLayoutBinding binding = fragment.getBinding();
        assertEquals(View.VISIBLE, binding.pagerView.getVisibility());
        ComicPagerAdapter adapter = fragment.pagerAdapter;
        assertEquals(5, adapter.getCount());
        // pageItems fills as the pager instantiates pages, so the wait covers both the item and
        // its decoded image.
        Host.waitFor(() -> adapter.pageItems.get(0) != null
                && colourAt(((PageItem) adapter.pageItems.get(0)).image.getDrawable(), 5) == Color.RED);
        assertEquals(Color.RED, colourAt(((PageItem) adapter.pageItems.get(0)).image.getDrawable(), 5));

        // A right-third tap on the page image turns the pager forward one item.
        tap(((PageItem) adapter.pageItems.get(0)).image, 0.9f);
        Host.idle();
        assertEquals(1, binding.pagerView.getCurrentItem());
        assertEquals(1, fragment.getViewerState().currentPage);

        // Jumping without animation to item 2 saves 60 percent, since (2+1)/5 is 60 percent.
        binding.pagerView.setCurrentItem(2, false);
        Host.idle();
        assertEquals(2, fragment.getViewerState().currentPage);
        assertEquals("60", stored().lastReadPercent);
    }

    @Test
    public void pagerJumpsAndSpreadsTurnedOnKeepThePageChosen() throws Exception {
        ViewerSettings.cachedPageEffect = 1;
        CremaCPUBMainFragment fragment = open(5, 0);
        ViewPager pager = fragment.getBinding().pagerView;
        // A touch at 0.75 of the page bar lands on page index 3 of 5, which is saved as 80
        // percent.
        pageBar(fragment, 0.75f);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, fragment.getViewerState().currentPage);
        assertEquals("80", stored().lastReadPercent);

        // Without the empty first page, spreads pair pages 0-1, 2-3 and 4. Page 3 therefore sits
        // in pager item 1 while the current page stays 3.
        clickRow(fromMenu(fragment, R.id.viewer_envsetting_btn, SettingDialogFragment.class), R.string.viewer_setting_spread);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, fragment.getViewerState().currentPage);
    }

    @Test
    public void scrollListShowsThePagesAndTurnsByTapAndScroll() throws Exception {
        // View mode 1 switches the viewer to the RecyclerView scroll list.
        ViewerSettings.cachedCpubViewMode = 1;
        CremaCPUBMainFragment fragment = open(5, 0);
        LoadingLayoutBinding binding = fragment.getBinding();
        assertEquals(View.VISIBLE, binding.listView.getVisibility());
        // The list has one row per page.
        assertEquals(5, binding.listView.getAdapter().getItemCount());

        // a page-bar jump from the first page to the last, which can't reach the top, shows its foot at the list's bottom edge
        pageBar(fragment, 1f);
        assertEquals(binding.listView.getHeight(), rowShown(binding, 4, Color.CYAN).getBottom());
        // Returns to the first page, so the tap below starts from page 0.
        pageBar(fragment, 0f);

        // A right-third tap on the list turns one page, and the 400 ms idle lets the turn land
        // before the page is read.
        tap(binding.listView, 0.9f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, fragment.getViewerState().currentPage);

        // a page-bar jump forward to page 4, below the pages shown, shows it from the list's top
        pageBar(fragment, 0.75f);
        assertEquals(0, rowShown(binding, 3, Color.YELLOW).getTop());
        // and it stays the current page once the list, scrolled a little, stops
        binding.listView.smoothScrollBy(0, 1);
        // The check waits for the list to stop, because current-page tracking is read once
        // scrolling ends.
        Host.waitFor(() -> binding.listView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(3, fragment.getViewerState().currentPage);
    }

    @Test
    public void theScrollListTurnedOnAgainShowsThePageReadInThePagerAtItsTop() throws Exception {
        ViewerSettings.cachedCpubViewMode = 1;
        CremaCPUBMainFragment fragment = open(5, 0);
        LoadingLayoutBinding binding = fragment.getBinding();
        // Waits for the first row to be bound before the menu opens.
        Host.waitFor(() -> binding.listView.findViewHolderForAdapterPosition(0) != null);
        SettingDialogFragment settings = fromMenu(fragment, R.id.viewer_envsetting_btn, SettingDialogFragment.class);
        // This toggle turns the scroll list off, so showPage below drives the single page view.
        clickRow(settings, R.string.viewer_setting_scroll);
        settings.dismiss();
        fragment.showPage(3);
        assertShown(fragment, Color.YELLOW);
        settings = fromMenu(fragment, R.id.viewer_envsetting_btn, SettingDialogFragment.class);
        // The second toggle turns the list back on, and it must start at the page read meanwhile.
        clickRow(settings, R.string.viewer_setting_scroll);
        assertEquals(0, rowShown(binding, 3, Color.YELLOW).getTop());
    }

    /** Waits until the scroll list's row of page position shows the page of colour, lets the list settle and gives the row. */
    private static View rowShown(LoadingLayoutBinding binding, int position, int colour) throws Exception {
        // Rows are image views, and the row counts only once its image has the expected colour.
        // The 100 ms idle lets any scroll settle before the row's bounds are read.
        Host.waitFor(() -> binding.listView.findViewHolderForAdapterPosition(position) != null
                && colourAt(((ImageView) binding.listView.findViewHolderForAdapterPosition(position).itemView).getDrawable(), 5) == colour);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return binding.listView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the menu by a tap in the middle of the view shown, touches its page bar at a fraction of its width and agrees to the move. */
    private static void pageBar(CremaCPUBMainFragment fragment, float at) {
        // A tap in the middle opens the menu, and the 400 ms idle lets its dialog lay out before
        // the bar is looked up.
        tap(shown(fragment.getBinding()), 0.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        SeekBar seekBar = fragment.getMenuDialog().requireView().findViewById(R.id.viewer_seekbar_page);
        long down = SystemClock.uptimeMillis();
        // The bar position is a fraction of its width. Touching and releasing there picks the
        // page.
        touch(seekBar, down, MotionEvent.ACTION_DOWN, seekBar.getWidth() * at);
        touch(seekBar, down, MotionEvent.ACTION_UP, seekBar.getWidth() * at);
        // A page-bar move asks for confirmation in an alert, and the move happens only after the
        // positive button is clicked.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void menuShowsTitlePagesAndBookmarkAndItsSeekBarMovesAfterThePageChoice() throws Exception {
        CremaCPUBMainFragment fragment = open(5, 0);
        assertShown(fragment, Color.RED);
        tap(fragment.getBinding().singleView, 0.5f);
        Host.idle();
        MenuDialogFragment menu = fragment.getMenuDialog();
        // The menu shows the book title and the page counter, which is one-based over the page
        // count.
        assertTrue(Host.texts(fragment.requireActivity()).contains("만화책"));
        assertTrue(Host.texts(fragment.requireActivity()).contains("1 / 5"));
        View bookmark = menu.requireView().findViewById(R.id.viewer_bookmark_btn);
        assertFalse(bookmark.isSelected());
        // None of these controls apply to comics, so each is hidden.
        for (int id : new int[] {R.id.viewer_search_btn, R.id.viewer_toc_btn, R.id.viewer_fontsetting_btn, R.id.viewer_tts_btn, R.id.ll_book_control_container}) {
            assertEquals(View.GONE, menu.requireView().findViewById(id).getVisibility());
        }

        // Selecting the bookmark also shows the bookmark mark on the page and stores one
        // annotation under the book's uuid.
        bookmark.performClick();
        assertTrue(bookmark.isSelected());
        assertEquals(View.VISIBLE, fragment.getBinding().bookmarkButton.getVisibility());
        assertEquals(1, DBHelper.getInstance(fragment.requireContext()).al_selectBookAnnotationList_forCP("C0001").size());

        SeekBar seekBar = menu.requireView().findViewById(R.id.viewer_seekbar_page);
        long down = SystemClock.uptimeMillis();
        // 10 000 pixels lies far past the bar's right edge, so the touch picks the last page.
        touch(seekBar, down, MotionEvent.ACTION_DOWN, 10_000);
        touch(seekBar, down, MotionEvent.ACTION_UP, 10_000);
        // The confirmation message starts with the one-based page number of the choice.
        assertTrue(((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString().startsWith("5"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertShown(fragment, Color.CYAN);
        assertTrue(Host.texts(fragment.requireActivity()).contains("5 / 5"));
        // Page 5 carries no bookmark, so the menu's bookmark is deselected after the move.
        assertFalse(bookmark.isSelected());
    }

    @Test
    public void backAtTheLastPageAsksToMarkTheBookRead() throws Exception {
        CremaCPUBMainFragment fragment = open(5, 0);
        // Moves straight to the last page, index 4.
        fragment.showPage(4);
        assertShown(fragment, Color.CYAN);
        // A forward tap at the last page does not turn, and progress reads 100 percent, since
        // (4+1)/5 is 100 percent.
        tap(fragment.getBinding().singleView, 0.9f);
        assertEquals(4, fragment.getViewerState().currentPage);
        assertEquals("100", stored().lastReadPercent);

        // At the last page, back does not finish at once. It asks, in a dialog, whether to mark
        // the book read.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertFalse(controller.get().isFinishing());
        AlertDialog dialog = latestAlert();
        assertEquals(controller.get().getString(R.string.viewer_finished_message), Host.texts(controller.get()).get(0));
        // Checking the dialog's box stores KEY_AUTO_READCOMPLETE, as the assertion at the end
        // shows.
        checkBox(dialog.getWindow().getDecorView()).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        // Confirming finishes the activity and stores the book as read, with isCompleteReading
        // "1".
        assertTrue(controller.get().isFinishing());
        assertEquals("1", stored().isCompleteReading);
        assertTrue(AppPreferences.getBoolean("KEY_AUTO_READCOMPLETE"));
    }

    /** The scroll list, the pager or the single page view, whichever shows. */
    private static View shown(LoadingLayoutBinding binding) {
        // Visibility is checked list first, then pager, and the single page view is the fallback.
        return binding.listView.getVisibility() == View.VISIBLE ? binding.listView
                : binding.pagerView.getVisibility() == View.VISIBLE ? binding.pagerView : binding.singleView;
    }

    /** Opens the menu by a tap in the middle of the view shown, clicks its button and gives the dialog that opened. */
    private <T> T fromMenu(CremaCPUBMainFragment fragment, int button, Class<T> dialog) {
        tap(shown(fragment.getBinding()), 0.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Clicking the menu button opens the dialog fragment, and the 300 ms idle lets the
        // fragment transaction run.
        fragment.getMenuDialog().requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The dialogs are looked up by a tag equal to their class name. A missing fragment gives
        // null, and cast passes null through.
        return dialog.cast(controller.get().getSupportFragmentManager().findFragmentByTag(dialog.getName()));
    }

    /**
     * Drags the settings up, as a user scrolls to a row further down, until the row titled title
     * shows whole and as tall as the first row, then taps it (a tap on a row turns its switch).
     */
    private static void clickRow(SettingDialogFragment settings, int title) {
        // Drags go to the dialog window's decor view, so they reach the settings' scrolling
        // container the way a finger would.
        View window = settings.requireDialog().getWindow().getDecorView();
        // The rows are the siblings of the first option row under one parent.
        ViewGroup rows = (ViewGroup) settings.getBinding().optionItem.getParent();
        View row = null;
        // The loop does not break, so the last row whose title matches is the one used.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (child instanceof SettingItemK && ((SettingItemK) child).titleView.getText().toString().equals(settings.getString(title))) {
                row = child;
            }
        }
        Rect shown = new Rect();
        // Up to three drags, each stopping as soon as the whole row is visible. The condition also
        // fills shown, which the assertion below reads.
        for (int i = 0; i < 3 && !(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight()); i++) {
            long down = SystemClock.uptimeMillis();
            for (int step = 0; step <= 4; step++) {
                // Each drag moves from 75 percent of the window's height up to 25 percent in four
                // steps. Example: on an 800-pixel window, y runs 600, 500, 400, 300, 200.
                touch(window, down, step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, window.getWidth() / 2f, window.getHeight() * (0.75f - step / 8f));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            touch(window, down, MotionEvent.ACTION_UP, window.getWidth() / 2f, window.getHeight() / 4f);
            // The one-second idle lets any fling from the release come to rest before the row is
            // checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // A row fully in view is as tall as the first option row.
        assertEquals(settings.getBinding().optionItem.getHeight(), shown.height());
        int[] at = new int[2];
        // The location in the window matches the decor view's coordinates, so the tap lands at the
        // row's centre.
        row.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f);
        touch(window, down, MotionEvent.ACTION_UP, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f);
        Host.idle();
    }

    @Test
    public void theMenuSettingsSetSpreadsTheEmptyFirstPageKeepZoomAndTheScrollList() throws Exception {
        CremaCPUBMainFragment fragment = open(5, 0);
        assertShown(fragment, Color.RED);
        SettingDialogFragment settings = fromMenu(fragment, R.id.viewer_envsetting_btn, SettingDialogFragment.class);
        // the empty first page is one of spreads: without them its row takes no tap
        clickRow(settings, R.string.viewer_setting_empty_page);
        // Spreads without the empty first page pair red with green.
        clickRow(settings, R.string.viewer_setting_spread);
        assertSpread(fragment, Color.RED, Color.GREEN);
        clickRow(settings, R.string.viewer_setting_empty_page);
        // The empty first page puts a white half before red.
        assertSpread(fragment, Color.WHITE, Color.RED);
        // spreads turned off take the empty first page with them
        clickRow(settings, R.string.viewer_setting_spread);
        clickRow(settings, R.string.viewer_setting_spread);
        // Turning spreads off and on again leaves the empty first page off, so red pairs with
        // green again.
        assertSpread(fragment, Color.RED, Color.GREEN);

        // This row switches the page effect to the pager, and the next turns keep-zoom on.
        clickRow(settings, R.string.al_envsetting_pageeffect);
        clickRow(settings, R.string.viewer_setting_keep_zoom);
        ComicPagerAdapter adapter = fragment.pagerAdapter;
        Host.waitFor(() -> adapter.pageItems.get(1) != null);
        View first = ((PageItem) adapter.pageItems.get(0)).image;
        // Two quick taps on the first page are a double tap, which zooms the page to scale 3.
        tap(first, 0.1f);
        tap(first, 0.1f);
        // The 400 ms idle keeps the next tap from counting as part of the double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        tap(first, 0.9f);
        Host.idle();
        assertEquals(1, fragment.getBinding().pagerView.getCurrentItem());
        // With keep-zoom on, the next page opens at the same scale of 3.
        assertEquals(3.0f, ((PageItem) adapter.pageItems.get(1)).image.attacher.scale, 0f);

        // the scroll list shows one page at a time, without the empty first page left on in spreads
        clickRow(settings, R.string.viewer_setting_empty_page);
        // The scroll list ignores spreads and the empty first page left on in them, so it has one
        // row for each of the five pages.
        clickRow(settings, R.string.viewer_setting_scroll);
        assertEquals(View.VISIBLE, fragment.getBinding().listView.getVisibility());
        assertEquals(5, fragment.getBinding().listView.getAdapter().getItemCount());
        settings.dismiss();
        // Closing the settings first lets the page-bar tap reach the list.
        pageBar(fragment, 1f);
        assertEquals(4, fragment.getViewerState().currentPage);
    }

    @Test
    public void theMenuNoteListShowsTheBookmarksAndMovesToTheOneChosen() throws Exception {
        // the empty first page was left on in spreads; the viewer opens without spreads
        RuntimeEnvironment.getApplication().getSharedPreferences("cpub_env_setting", 0).edit().putBoolean("AddEmptyPage", true).commit();
        CremaCPUBMainFragment fragment = open(5, 0);
        fragment.showPage(4);
        // The hidden button adds a bookmark on page index 4.
        fragment.getBinding().bookmarkHiddenButton.performClick();
        // as synced from another device without its date
        ContentValues noDate = new ContentValues();
        noDate.put("regDt", "");
        // This update clears the date on every stored annotation, not only the new one.
        DBHelper.getInstance(fragment.requireContext()).getWritableDatabase().update("BookAnnotation", noDate, null, null);
        fragment.showPage(0);
        assertShown(fragment, Color.RED);
        ReaderNoteFragment notes = fromMenu(fragment, R.id.viewer_readernote_btn, ReaderNoteFragment.class);
        // The note list labels the bookmark with its one-based page, p.5.
        assertTrue(Host.texts(controller.get()).contains("p.5"));

        RecyclerView list = notes.getBinding().list;
        // Clicking the annotation view in the row at adapter position 1 moves to page 5 and closes
        // the notes.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_item_annotation).performClick();
        assertShown(fragment, Color.CYAN);
        assertFalse(notes.isAdded());
    }

    /**
     * Searches depth-first and returns the first CheckBox in child order, or null when the tree
     * has none.
     */
    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) return (CheckBox) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CheckBox found = checkBox(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pagerDoubleTapZoomsAndKeepZoomCarriesTheZoomToTheNextPage() throws Exception {
        ViewerSettings.cachedPageEffect = 1;
        CremaCPUBMainFragment fragment = open(5, 0);
        ComicPagerAdapter adapter = fragment.pagerAdapter;
        Host.waitFor(() -> adapter.pageItems.get(1) != null);
        View first = ((PageItem) adapter.pageItems.get(0)).image;
        // A single tap in the left third at the first page turns nowhere, so the double tap only
        // zooms and the page stays 0.
        tap(first, 0.1f);
        tap(first, 0.1f);
        assertEquals(3.0f, ((PageItem) adapter.pageItems.get(0)).image.attacher.scale, 0f);
        assertEquals(0, fragment.getViewerState().currentPage);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Keep-zoom is set directly on the settings state here, and the forward tap then carries
        // scale 3 to page 1.
        fragment.getSettingsState().keepZoom = true;
        tap(first, 0.9f);
        Host.idle();
        assertEquals(1, fragment.getViewerState().currentPage);
        assertEquals(3.0f, ((PageItem) adapter.pageItems.get(1)).image.attacher.scale, 0f);

        // With keep-zoom off, page 2 opens at scale 1.
        fragment.getSettingsState().keepZoom = false;
        tap(((PageItem) adapter.pageItems.get(1)).image, 0.9f);
        Host.idle();
        assertEquals(2, fragment.getViewerState().currentPage);
        assertEquals(1.0f, ((PageItem) adapter.pageItems.get(2)).image.attacher.scale, 0f);
    }

    @Test
    public void spreadsPairThePagesWithAndWithoutTheEmptyFirstPage() throws Exception {
        // A four-page book. Without the empty first page, spreads are 0-1 and 2-3.
        CremaCPUBMainFragment fragment = open(4, 0);
        View page = fragment.getBinding().singleView;
        showSpreads(fragment, false);
        assertSpread(fragment, Color.RED, Color.GREEN);
        tap(page, 0.9f);
        assertSpread(fragment, Color.BLUE, Color.YELLOW);
        // Progress follows the first page of the spread: index 2 of 4 gives 75 percent, since
        // (2+1)/4 is 75 percent.
        assertEquals("75", stored().lastReadPercent);

        // Returns to page 0 before the change, so the new pairing starts at the first spread.
        fragment.showPage(0);
        showSpreads(fragment, true);
        // With the empty first page, the spreads become blank-0, 1-2 and 3-blank. The first spread
        // saves 25 percent, since (0+1)/4 is 25 percent.
        assertSpread(fragment, Color.WHITE, Color.RED);
        assertEquals("25", stored().lastReadPercent);
        tap(page, 0.9f);
        assertSpread(fragment, Color.GREEN, Color.BLUE);
        tap(page, 0.9f);
        assertSpread(fragment, Color.YELLOW, Color.WHITE);
        // The last spread saves 100 percent, from page index 3.
        assertEquals("100", stored().lastReadPercent);
    }

    @Test
    public void rightToLeftBooksTurnForwardByLeftTapsAndRightwardFlings() throws Exception {
        // With direction 1, a left tap turns forward and a left-to-right fling turns forward too.
        turnForwardTwiceAndBack(open(5, 1), 0.1f);

        controller.pause().stop().destroy();
        ViewerSettings.cachedPageEffect = 1;
        CremaCPUBMainFragment paged = open();
        // The pager lays a right-to-left book out in reverse, so item = 4 - page. The saved page 1
        // therefore opens at item 3.
        assertEquals(3, paged.getBinding().pagerView.getCurrentItem());
        ComicPagerAdapter adapter = paged.pagerAdapter;
        Host.waitFor(() -> adapter.pageItems.get(3) != null);
        // A left tap turns forward to page 2, which is item 2 under the same rule.
        tap(((PageItem) adapter.pageItems.get(3)).image, 0.1f);
        Host.idle();
        assertEquals(2, paged.getBinding().pagerView.getCurrentItem());
        assertEquals(2, paged.getViewerState().currentPage);
    }

    @Test
    public void aBookmarkCoversTheWholeSpread() throws Exception {
        CremaCPUBMainFragment fragment = open(5, 0);
        View page = fragment.getBinding().singleView;
        DBHelper db = DBHelper.getInstance(fragment.requireContext());
        // A bookmark on page index 1 is stored with chapterNo "1".
        tap(page, 0.9f);
        fragment.getBinding().bookmarkHiddenButton.performClick();
        assertEquals("1", db.al_selectBookAnnotationList_forCP("C0001").get(0).chapterNo);

        showSpreads(fragment, false);
        // Spread 0-1 contains the bookmarked page 1, so the mark shows.
        assertEquals(View.VISIBLE, fragment.getBinding().bookmarkButton.getVisibility());
        tap(page, 0.9f);
        assertEquals(View.GONE, fragment.getBinding().bookmarkButton.getVisibility());
        // A bookmark made on spread 2-3 is stored for its first page, 2.
        fragment.getBinding().bookmarkHiddenButton.performClick();
        assertEquals(1, db.al_selectBookAnnotationList_forCP("C0001").stream().filter(a -> a.chapterNo.equals("2")).count());
        tap(page, 0.1f);
        fragment.showPage(0);
        assertEquals(View.VISIBLE, fragment.getBinding().bookmarkButton.getVisibility());
        // Clicking the visible mark removes page 1's bookmark, which leaves only the one for page
        // 2.
        fragment.getBinding().bookmarkButton.performClick();
        assertEquals(View.GONE, fragment.getBinding().bookmarkButton.getVisibility());
        assertEquals(1, db.al_selectBookAnnotationList_forCP("C0001").size());
    }

    @Test
    public void theLastPageStopsTurnsReportsTheEndAndIsMarkedReadAtOnceOnceChosen() throws Exception {
        ViewerSettings.cachedPageEffect = 1;
        // With auto read-complete already on, back at the end must mark the book read without
        // asking.
        AppPreferences.putBoolean("KEY_AUTO_READCOMPLETE", true);
        CremaCPUBMainFragment fragment = open(5, 0);
        fragment.showPage(4);
        Host.idle();
        ComicPagerAdapter adapter = fragment.pagerAdapter;
        Host.waitFor(() -> adapter.pageItems.get(4) != null);
        // A forward tap on the last pager item does not turn past it.
        tap(((PageItem) adapter.pageItems.get(4)).image, 0.9f);
        Host.idle();
        assertEquals(4, fragment.getViewerState().currentPage);
        // a swipe back after the stopped turn counts
        fragment.getBinding().pagerView.setCurrentItem(3, false);
        assertEquals(3, fragment.getViewerState().currentPage);
        fragment.getBinding().pagerView.setCurrentItem(4, false);

        // Reflection reads ViewPager's private listener list. Its first entry is the listener the
        // fragment registered.
        Field listeners = ViewPager.class.getDeclaredField("mOnPageChangeListeners");
        listeners.setAccessible(true);
        @SuppressWarnings("unchecked")
        ViewPager.OnPageChangeListener pageListener =
                ((List<ViewPager.OnPageChangeListener>) listeners.get(fragment.getBinding().pagerView)).get(0);
        // State 0 is the idle scroll state. The first idle report at the last page shows no toast,
        // and a second report there shows the end toast.
        pageListener.onPageScrollStateChanged(0);
        assertNull(ShadowToast.getTextOfLatestToast());
        pageListener.onPageScrollStateChanged(0);
        assertEquals("마지막 페이지입니다.", ShadowToast.getTextOfLatestToast());

        // The dialog count before and after back shows that back opens no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(controller.get().isFinishing());
        assertEquals("1", stored().isCompleteReading);
    }

    @Test
    public void aMissingOrUnreadableBookFileClosesTheViewer() throws Exception {
        storeBook(5, 0);
        // The path comes from the stored book record, so deleting the file leaves the record
        // pointing at nothing.
        File file = new File(dao.getBookInfo(UID).bookInfoRecord.savePath);
        file.delete();
        // This intent has no docType extra and is reused for both launches below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class).putExtra("content_uuid", UID);
        ViewerActivity missing = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        // With the file gone, the viewer finishes by itself and reports a file error in a toast.
        Host.waitFor(missing::isFinishing);
        assertEquals("내부 오류로 책장으로 돌아갑니다. 도서 파일 오류", ShadowToast.getTextOfLatestToast());

        // Text that is not a zip now sits at the recorded path, so the file exists but has no
        // pages.
        Files.write(file.toPath(), "no pages".getBytes());
        ViewerActivity unreadable = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        // An unreadable book raises the cannot-open dialog instead of finishing, and the viewer
        // closes only once it is confirmed.
        Host.waitFor(() -> Host.texts(unreadable).contains(unreadable.getString(R.string.cannot_open_document)));
        assertTrue(Host.texts(unreadable).contains(unreadable.getString(R.string.cannot_open_document)));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(unreadable.isFinishing());
    }
}
