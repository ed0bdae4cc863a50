package kr.co.belrolor.ebook.cpviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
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
import app.comiccontrol.BitmapProcessor;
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
import kr.co.belrolor.host.Host;
import repository.BookRepository;
import shelf.BookItem;

/**
 * The comic viewer from the intent the shelf sends (after its integrity check) for a downloaded
 * comic: a zip of five one-colour pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicViewerTest {
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
    private static final String UID = "L001_C0001";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
    private ActivityController<ViewerActivity> controller;

    /** A downloaded comic, stored as the download flow stores it. */
    @Before
    public void storeBook() throws Exception {
        ViewerSettings.cachedPageEffect = 0;
        ViewerSettings.cachedCpubViewMode = 0;
        File file = folder.newFile("C0001.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < COLOURS.length; i++) {
                Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
                page.eraseColor(COLOURS[i]);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                page.compress(Bitmap.CompressFormat.PNG, 100, png);
                zip.putNextEntry(new ZipEntry("page" + i + ".png"));
                zip.write(png.toByteArray());
            }
        }
        HashMap<String, String> values = new HashMap<>();
        values.put("_internal_id", UID);
        values.put("_uuid", "C0001");
        values.put("_doc_type", "cpub");
        values.put("_title", "만화책");
        values.put("_file_path", file.getPath());
        values.put("_download_date", "2026-12-01 10:00:00");
        Thread thread = new Thread(() -> BookRepository.save(new BookItem(values)));
        thread.start();
        thread.join();
    }

    private CremaCPUBMainFragment open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class)
                .putExtra("content_uuid", UID).putExtra("docType", "cpub");
        controller = Robolectric.buildActivity(ViewerActivity.class, intent).setup();
        ViewerActivity activity = controller.get();
        Host.waitFor(() -> activity.currentFragment instanceof CremaCPUBMainFragment
                && ((CremaCPUBMainFragment) activity.currentFragment).getSettingsState().configured);
        return (CremaCPUBMainFragment) activity.currentFragment;
    }

    private static int colourAt(Drawable drawable, int x) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(x, 5) : 0;
    }

    /** Waits until the single page view shows the page (or spread) whose left half has colour. */
    private static void assertShown(CremaCPUBMainFragment fragment, int colour) throws Exception {
        Host.waitFor(() -> colourAt(fragment.getBinding().singleView.getDrawable(), 5) == colour);
        assertEquals(Integer.toHexString(colour), Integer.toHexString(colourAt(fragment.getBinding().singleView.getDrawable(), 5)));
    }

    private static void touch(View view, long downTime, int action, float x) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at x as a fraction of the view's width. */
    private static void tap(View view, float at) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, view.getWidth() * at);
        touch(view, down, MotionEvent.ACTION_UP, view.getWidth() * at);
    }

    /** A quick horizontal swipe from one fraction of the width to another. */
    private static void fling(View view, float from, float to) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, view.getWidth() * from);
        for (int i = 1; i <= 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(view, down, MotionEvent.ACTION_MOVE, view.getWidth() * (from + (to - from) * i / 4));
        }
        touch(view, down, MotionEvent.ACTION_UP, view.getWidth() * to);
    }

    private BookSyncRecord stored() {
        return dao.getBookInfo(UID).bookSyncRecord;
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void singlePageViewTurnsByTapThirdsAndFlingAndReopensAtTheSavedPage() throws Exception {
        CremaCPUBMainFragment fragment = open();
        View page = fragment.getBinding().singleView;
        assertShown(fragment, Color.RED);

        tap(page, 0.9f);
        assertShown(fragment, Color.GREEN);
        assertEquals("40", stored().lastReadPercent);
        fling(page, 0.8f, 0.2f);
        assertShown(fragment, Color.BLUE);
        tap(page, 0.1f);
        assertShown(fragment, Color.GREEN);
        assertEquals(1, stored().chapterNo);

        controller.pause().stop().destroy();
        assertShown(open(), Color.GREEN);
    }

    @Test
    public void pagerShowsThePagesAndFollowsTapsAndSwipes() throws Exception {
        ViewerSettings.cachedPageEffect = 1;
        CremaCPUBMainFragment fragment = open();
        LoadingLayoutBinding binding = fragment.getBinding();
        assertEquals(View.VISIBLE, binding.pagerView.getVisibility());
        ComicPagerAdapter adapter = fragment.pagerAdapter;
        assertEquals(5, adapter.getCount());
        Host.waitFor(() -> adapter.pageItems.get(0) != null
                && colourAt(((PageItem) adapter.pageItems.get(0)).image.getDrawable(), 5) == Color.RED);
        assertEquals(Color.RED, colourAt(((PageItem) adapter.pageItems.get(0)).image.getDrawable(), 5));

        tap(((PageItem) adapter.pageItems.get(0)).image, 0.9f);
        Host.idle();
        assertEquals(1, binding.pagerView.getCurrentItem());
        assertEquals(1, fragment.getViewerState().currentPage);

        binding.pagerView.setCurrentItem(2, false);
        Host.idle();
        assertEquals(2, fragment.getViewerState().currentPage);
        assertEquals("60", stored().lastReadPercent);
    }

    @Test
    public void scrollListShowsThePagesAndTurnsByTapAndScroll() throws Exception {
        ViewerSettings.cachedCpubViewMode = 1;
        CremaCPUBMainFragment fragment = open();
        LoadingLayoutBinding binding = fragment.getBinding();
        assertEquals(View.VISIBLE, binding.listView.getVisibility());
        assertEquals(5, binding.listView.getAdapter().getItemCount());

        tap(binding.listView, 0.9f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, fragment.getViewerState().currentPage);

        binding.listView.smoothScrollToPosition(3);
        Host.waitFor(() -> fragment.getViewerState().currentPage == 3);
        assertEquals(3, fragment.getViewerState().currentPage);
    }

    @Test
    public void menuShowsTitlePagesAndBookmarkAndItsSeekBarMovesAfterThePageChoice() throws Exception {
        CremaCPUBMainFragment fragment = open();
        assertShown(fragment, Color.RED);
        tap(fragment.getBinding().singleView, 0.5f);
        Host.idle();
        MenuDialogFragment menu = fragment.getMenuDialog();
        assertTrue(Host.texts(fragment.requireActivity()).contains("만화책"));
        assertTrue(Host.texts(fragment.requireActivity()).contains("1 / 5"));
        View bookmark = menu.requireView().findViewById(R.id.viewer_bookmark_btn);
        assertFalse(bookmark.isSelected());

        bookmark.performClick();
        assertTrue(bookmark.isSelected());
        assertEquals(View.VISIBLE, fragment.getBinding().bookmarkButton.getVisibility());
        assertEquals(1, DBHelper.getInstance(fragment.requireContext()).al_selectBookAnnotationList_forCP("C0001").size());

        SeekBar seekBar = menu.requireView().findViewById(R.id.viewer_seekbar_page);
        seekBar.setProgress(3);
        menu.getMenuEventListener().onMenuButtonClick(R.id.viewer_seekbar_page);
        assertTrue(((android.widget.TextView) latestAlert().findViewById(android.R.id.message)).getText().toString().startsWith("4"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertShown(fragment, Color.YELLOW);
        assertTrue(Host.texts(fragment.requireActivity()).contains("4 / 5"));
        assertFalse(bookmark.isSelected());
    }

    @Test
    public void backAtTheLastPageAsksToMarkTheBookRead() throws Exception {
        CremaCPUBMainFragment fragment = open();
        fragment.showPage(4);
        assertShown(fragment, Color.CYAN);
        tap(fragment.getBinding().singleView, 0.9f);
        assertEquals(4, fragment.getViewerState().currentPage);
        assertEquals("100", stored().lastReadPercent);

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertFalse(controller.get().isFinishing());
        AlertDialog dialog = latestAlert();
        assertEquals(controller.get().getString(R.string.viewer_finished_message), Host.texts(controller.get()).get(0));
        checkBox(dialog.getWindow().getDecorView()).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertTrue(controller.get().isFinishing());
        assertEquals("1", stored().isCompleteReading);
        assertTrue(AppPreferences.getBoolean("KEY_AUTO_READCOMPLETE"));
    }

    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) return (CheckBox) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CheckBox found = checkBox(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
