/*
 * Robolectric tests that open the test book in the EPUB reader activity and check what its menu
 * and the dialogs it opens actually change. Each activity test starts from open(), which plays
 * scripted pages until the book controller exists, has pages and its engine reader's state is 3.
 * The test then drives the menu fragment's bottom and top bars, the contents list, the font and
 * environment dialogs and the series buttons. Most actions are followed by PageScript.play() so
 * queued work runs before the assertions read shared preferences, the annotation database, the
 * chapter WebView's last loaded markup or the activity. The last test drives PageHistoryCircle
 * directly, with no activity.
 */
package kr.co.belrolor.epubreader;

import static kr.co.belrolor.epubreader.EpubReaderTest.at;
import static kr.co.belrolor.epubreader.EpubReaderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.audio2.ViewerSettings;
import app.colorpicker.ColorPickerView;
import app.entity.BookDatabaseHolder;
import app.entity.BookSyncRecord;
import app.fontsetting.EnvSettingDialog;
import app.fontsetting.FontSettingDialog;
import app.reader.PageHistoryCircle;
import app.util.AppPreferences;
import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;
import databinding.BottomMenuBinding;
import databinding.MenuDialogBinding;
import history.PageHistoryItem;
import kr.co.belrolor.ebook.ui.custom.CustomColorPickerPalette;
import kr.co.belrolor.ebook.ui.custom.WheelView;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.readonbook.bookrender.TouchAreaSettingFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.toclist.EPListView;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.lib.viewer.layout.ColorPickerDialogFragment;
import kr.co.belrolor.lib.widget.SettingItemK;
import repository.BookRepository;
import settings.EnvSetting;
import shelf.BookItem;

/** The EPUB reader's menu and what it opens, on the test book (TestBook, pages played by PageScript). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageScript.class)
public class ReaderMenuTest {
    /**
     * A JUnit rule field, so each test gets its own instance; the font test creates its device
     * font file through it with newFile.
     */
    @Rule
    public TestBook.Stored folder = new TestBook.Stored();


    /**
     * Returns only once the condition below holds, so no test touches the menu or the pages before
     * the book has a page count and the engine state has reached 3.
     */
    static ReadONBookRenderActivity open() throws Exception {
        ReadONBookRenderActivity reader = TestBook.open().get();
        // The null check comes first, so getPageCount is never called while the controller is
        // still unset during startup.
        PageScript.playUntil(() -> reader.bookController != null && reader.bookController.getPageCount() > 0
                && reader.bookController.engine.reader.state == 3);
        return reader;
    }

    /** Opens the menu with a tap in the middle of the page. */
    static MenuDialogFragment menu(ReadONBookRenderActivity reader) throws Exception {
        tap(reader, 0.5f, 0.5f);
        // Fails straight away if the centre tap was taken as something else. The returned field is
        // the activity's own fragment, so later calls to menu() reach the same instance.
        assertTrue(reader.menuDialogFragment.isShowing());
        return reader.menuDialogFragment;
    }

    /**
     * Mode 0 is private mode; tests read the stored environment values here, and the brightness
     * test writes its flag here before the reader opens.
     */
    static SharedPreferences env() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(EnvSetting.PREFS, 0);
    }

    static BottomMenuBinding bottom(MenuDialogFragment menu) {
        // getBinding is cast to MenuDialogBinding before its bottomMenu can be reached; every
        // bottom-bar view in these tests comes through this cast.
        return ((MenuDialogBinding) menu.getBinding()).bottomMenu;
    }

    @Test
    public void menuShowsTheBookAndItsPageAndClosingGivesThePagesTheirTouchesBack() throws Exception {
        ReadONBookRenderActivity reader = open();
        MenuDialogFragment menu = menu(reader);
        assertTrue(Host.texts(reader).contains("바람과 물"));
        // The page text reads one of six, while the bar's maximum is 5 because its progress counts
        // from zero; seek() relies on this by setting page - 1.
        assertEquals("1 / 6", bottom(menu).viewermenuTextPageinfo.getText().toString());
        assertEquals(5, bottom(menu).viewerSeekbarPage.getMax());
        // While the menu is up, pager scrolling is off, so a swipe cannot turn the page under the
        // menu.
        assertFalse(reader.bookController.pager.scrollEnabled);

        ((MenuDialogBinding) menu.getBinding()).menuBackclick.performClick();
        // Lets the dismissal run before checking that the menu is gone and scrolling is back.
        PageScript.play();
        assertFalse(menu.isShowing());
        assertTrue(reader.bookController.pager.scrollEnabled);
        // A tap near the right edge now reaches the pages instead of the menu, so the expected
        // string changes from the first page's.
        tap(reader, 0.9f, 0.5f);
        assertEquals("0:2 p2 w2", at(reader));
    }

    /** Lets go of the menu's page bar at page, and answers the question that follows. */
    static void seek(MenuDialogFragment menu, int page, boolean move) throws Exception {
        // Setting progress alone does not count as the finger lifting. The listener's
        // onStopTrackingTouch is called directly, which is what raises the question.
        SeekBar bar = bottom(menu).viewerSeekbarPage;
        // Page 3 gives progress 2, and page 5 gives progress 4.
        bar.setProgress(page - 1);
        shadowListener(bar).onStopTrackingTouch(bar);
        // The question is taken as the most recent dialog, so nothing else may open a dialog
        // between the release and this line.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(menu.requireActivity()).contains(page + " 페이지로 이동할까요?"));
        // The positive button accepts the move and the negative one declines it. play() then lets
        // the move, if any, reach the pages.
        question.getButton(move ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        PageScript.play();
    }

    static SeekBar.OnSeekBarChangeListener shadowListener(SeekBar bar) throws Exception {
        // SeekBar keeps its listener in this private field and offers no getter, so it is read by
        // reflection. getDeclaredField throws NoSuchFieldException if the field is absent.
        java.lang.reflect.Field field = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
        // Without this, reading the private field throws IllegalAccessException.
        field.setAccessible(true);
        return (SeekBar.OnSeekBarChangeListener) field.get(bar);
    }

    @Test
    public void thePageBarAsksBeforeMovingAndUndoAndRedoGoBackAndForthThroughThePlacesLeft() throws Exception {
        ReadONBookRenderActivity reader = open();
        MenuDialogFragment menu = menu(reader);
        BottomMenuBinding bottom = bottom(menu);
        // Before any move is recorded, undo is hidden, not merely disabled.
        assertEquals(View.GONE, bottom.viewerButtonUndo.getVisibility());
        // The declined jump to page 3 must leave the position unchanged, so only the accepted jump
        // to page 5 gives undo something to go back to.
        seek(menu, 3, false);
        assertEquals("0:1 p1 w1", at(reader));
        seek(menu, 5, true);
        assertEquals("1:2 p5 w2", at(reader));
        assertTrue(bottom.viewerButtonUndo.isEnabled());
        assertFalse(bottom.viewerButtonRedo.isEnabled());

        bottom.viewerButtonUndo.performClick();
        PageScript.play();
        assertEquals("0:1 p1 w1", at(reader));
        // After one step back, no earlier place remains, so undo turns off and redo turns on.
        assertFalse(bottom.viewerButtonUndo.isEnabled());
        assertTrue(bottom.viewerButtonRedo.isEnabled());
        bottom.viewerButtonRedo.performClick();
        PageScript.play();
        assertEquals("1:2 p5 w2", at(reader));
        // Redo also refreshes the menu's page text, not just the pages.
        assertEquals("5 / 6", bottom.viewermenuTextPageinfo.getText().toString());
    }

    @Test
    public void theContentsListShowsEachEntrysPageAndJumpsToIt() throws Exception {
        ReadONBookRenderActivity reader = open();
        bottom(menu(reader)).viewerTocBtn.performClick();
        PageScript.play();
        // Each entry's title is expected next to the page it starts on: 1p, 4p and 6p.
        assertTrue(Host.texts(reader).containsAll(List.of("바람", "1p", "물", "4p", "주석", "6p")));
        ListView list = reader.selectionDialog.findViewById(R.id.toc_list);
        assertTrue(list instanceof EPListView);
        // Position 1 is the second entry, the one listed at 4p, which is why the expected string
        // afterwards names p4.
        list.performItemClick(null, 1, 1);
        PageScript.play();
        // Choosing an entry closes the list dialog as well as moving.
        assertFalse(reader.selectionDialog.isShowing());
        assertEquals("1:1 p4 w1", at(reader));
        // The menu is opened again with a fresh tap, and the jump from the list counts as one
        // history step for undo and redo.
        BottomMenuBinding bottom = bottom(menu(reader));
        bottom.viewerButtonUndo.performClick();
        PageScript.play();
        assertEquals("0:1 p1 w1", at(reader));
        bottom.viewerButtonRedo.performClick();
        PageScript.play();
        assertEquals("1:1 p4 w1", at(reader));
    }

    @Test
    public void theBookmarkButtonMarksThePageAndTakesTheMarkOffAgain() throws Exception {
        ReadONBookRenderActivity reader = open();
        // Moves off the first page first, so the stored mark records a page other than the one the
        // book opens on.
        tap(reader, 0.9f, 0.5f);
        MenuDialogFragment menu = menu(reader);
        ((MenuDialogBinding) menu.getBinding()).topMenu.viewerBookmarkBtn.performClick();
        ArrayList<BookAnnotation> marks = DBHelper
                .getInstance(reader).selectBookAnnotationList("G0009", "1", false);
        assertEquals(1, marks.size());
        // Chapter number, start offset and page number are joined so that one assertion checks all
        // three fields of the single row.
        assertEquals("0 2 2", marks.get(0).chapterNo + " " + marks.get(0).startOffset + " " + marks.get(0).pageNo);
        // isReady follows the mark: true once it is added, false again after the second click
        // removes it.
        assertTrue(menu.isReady);
        ((MenuDialogBinding) menu.getBinding()).topMenu.viewerBookmarkBtn.performClick();
        assertEquals(0, DBHelper.getInstance(reader).selectBookAnnotationList("G0009", "1", false).size());
        assertFalse(menu.isReady);
    }

    @Test
    public void theBrightnessBarSetsTheScreenAndIsStoredWhenTheViewerSetsItsOwn() throws Exception {
        // The flag is committed before open() so the reader finds it at startup and shows the
        // brightness bar.
        env().edit().putBoolean("BrighInViewer_ALADIN", true).commit();
        ReadONBookRenderActivity reader = open();
        MenuDialogFragment menu = menu(reader);
        SeekBar bar = ((MenuDialogBinding) menu.getBinding()).topMenu.inpageSeekbarImageBright;
        assertTrue(bar.isShown());
        bar.setProgress(51);
        // setProgress reports to the listener as not from the user, so the change is replayed here
        // with fromUser true, as a finger drag would report it.
        shadowListener(bar).onProgressChanged(bar, 51, true);
        shadowListener(bar).onStopTrackingTouch(bar);
        // The expected 0.2 equals 51 / 255. The stored value stays the raw progress, 51.
        assertEquals(0.2f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(51, env().getInt("Brightness", -1));
    }

    /** The page the chapter shown was last loaded with (its markup, style sheet included). */
    static String page(ReadONBookRenderActivity reader) {
        // Reads the data most recently passed to loadDataWithBaseURL on the current chapter's
        // WebView. The style assertions are only meaningful after the chapter has been reloaded
        // with the new settings.
        return Shadows.shadowOf(reader.bookController.engine.reader.currentChapterView().webView)
                .getLastLoadDataWithBaseURL().data;
    }

    /** A finger drawn up a wheel by items of its rows, then held still before it lets go. */
    static void drag(WheelView wheel, int items) throws Exception {
        // Playing first lets pending layout finish, so getWidth and getHeight are not zero when
        // the coordinates are computed.
        PageScript.play();
        // A row is taken as a fifth of the wheel's height. With a height of 500 and 10 items, dy
        // is 1000, starting one pixel above the bottom edge at the horizontal centre.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() - 1f, dy = items * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves, 50 ms apart, each covering another quarter of dy.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - dy * i / 4, 0));
        }
        // The move to the same point at 1000 ms is the hold, so the release comes after a pause,
        // not straight after the fast moves.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - dy, 0));
        PageScript.play();
    }

    static SharedPreferences bookStyle() {
        // The per-book style store, named after the test book's id; the font tests read it for
        // size, alignment, colour and font path.
        return RuntimeEnvironment.getApplication().getSharedPreferences("epub_font_G0009", 0);
    }

    /** The font settings, opened from the menu. */
    static FontSettingDialog fontSettings(ReadONBookRenderActivity reader) throws Exception {
        bottom(menu(reader)).viewerFontsettingBtn.performClick();
        // reader.fontDialog is the instance the button shows, so tests work on the activity's own
        // dialog.
        assertTrue(reader.fontDialog.isShowing());
        return reader.fontDialog;
    }

    @Test
    public void fontSettingsReachTheBooksStyleAndItsPages() throws Exception {
        ReadONBookRenderActivity reader = open();
        FontSettingDialog dialog = fontSettings(reader);
        dialog.findViewById(R.id.inpage_allset_fontsize_layout).performClick();
        // Clicking the size row is what shows the size wheel; the margin row later hides it again.
        assertTrue(dialog.fontSizeFixed.isShown());
        drag((WheelView) dialog.fontSizeFixed, 10);
        // The stored value is 5 after a 10-row drag, while the page and the label both show 150%.
        assertEquals(5, bookStyle().getInt("FONT_SIZE", 0));
        assertTrue(page(reader).contains("font-size:150%"));
        assertTrue(Host.texts(reader).contains("150%"));

        dialog.findViewById(R.id.inpage_allset_margin_layout).performClick();
        assertFalse(dialog.fontSizeFixed.isShown());
        drag((WheelView) dialog.marginPanel, 2);
        // Two rows on the margin wheel give a left padding of 4% in the page's style.
        assertTrue(page(reader).contains("padding-left:4%"));

        dialog.findViewById(R.id.inpage_allset_textalign_layout).performClick();
        RecyclerView aligns = dialog.findViewById(R.id.list_text_align_listview);
        // RecyclerView binds its holders during layout. Without this play,
        // findViewHolderForAdapterPosition returns null and reading itemView throws.
        PageScript.play();
        // Adapter position 3 is expected to store "center".
        aligns.findViewHolderForAdapterPosition(3).itemView.performClick();
        PageScript.play();
        assertEquals("center", bookStyle().getString("TEXT_ALIGN", ""));
        assertTrue(page(reader).contains("text-align:center"));
        assertTrue(Host.texts(reader).contains("가운데 맞춤"));

        ((ViewGroup) dialog.findViewById(R.id.inpage_allset_color_modes)).getChildAt(2).performClick();
        PageScript.play();
        assertTrue(page(reader).contains("color:#ffffff;background-color:#000000"));
        // The switch opens the custom colour picker; the foreground tab chooses which colour the
        // pick applies to.
        dialog.modeSwitch.performClick();
        ColorPickerView picker = dialog.colorPicker;
        assertTrue(picker.isShown());
        picker.foregroundTab.performClick();
        picker.pick(0xFF112233);
        picker.confirmButton.performClick();
        PageScript.play();
        // After confirming, the custom foreground is stored with its alpha, and ColorMode is
        // stored as 0.
        assertEquals("#FF112233 0", bookStyle().getString("FOREGROUND_COLOR", "") + " " + bookStyle().getInt("ColorMode", -1));
        assertTrue(dialog.modeSwitch.isChecked());
        // Confirming also hides the picker while the switch stays on.
        assertFalse(picker.isShown());
    }

    @Test
    public void aFontFileFromTheDeviceBecomesTheBooksFont() throws Exception {
        ReadONBookRenderActivity reader = open();
        FontSettingDialog dialog = fontSettings(reader);
        dialog.findViewById(R.id.inpage_allset_font).performClick();
        dialog.findViewById(R.id.inpage_font_import).performClick();
        // The import button starts a chooser for a result; this intent is the one the result is
        // sent back to.
        Intent chooser = Shadows.shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File file = folder.newFile("손글씨.ttf");
        // Only the length of the content is checked later: four bytes are written here and four
        // are expected in the copy.
        Files.write(file.toPath(), new byte[] {0, 1, 0, 0});
        Shadows.shadowOf(reader).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        PageScript.play();
        // The list shows the font under its file name without the .ttf extension.
        assertTrue(Host.texts(reader).contains("손글씨"));
        dialog.fontApplyButton.performClick();
        PageScript.play();
        // Applying copies the file into the app's fonts folder under that same extension-free
        // name.
        String path = new File(reader.getFilesDir(), "fonts/손글씨").getPath();
        assertEquals(4, new File(path).length());
        assertEquals(path, bookStyle().getString("FONT_LOCAL_PATH", ""));
        // The page declares the copied file as a font face under the name shown in the list.
        assertTrue(page(reader).contains("@font-face{font-family:'손글씨';src:url('file://" + path + "');}"));
    }

    @Test
    public void applyToAllStoresTheStyleForEveryBookAndResetEndsWithTheBooksOwnStyleForThisBook() throws Exception {
        ReadONBookRenderActivity reader = open();
        FontSettingDialog dialog = fontSettings(reader);
        // Shared style store for all books, as opposed to the per-book store read through
        // bookStyle().
        SharedPreferences common = reader.getSharedPreferences("font_setting", 0);
        dialog.findViewById(R.id.apply_set_all_btn).performClick();
        // Both the dialog's flag and the button's selected state must follow the click.
        assertTrue(dialog.applyToAll && dialog.applyAllButton.isSelected());
        ((ViewGroup) dialog.findViewById(R.id.inpage_allset_color_modes)).getChildAt(1).performClick();
        assertEquals("#FEF8EB", common.getString("BACKGROUND_COLOR", ""));
        // With apply-to-all on, the change goes to the shared store and writes nothing into this
        // book's own store.
        assertFalse(bookStyle().contains("FONT_NAME"));

        dialog.findViewById(R.id.apply_reset_btn).performClick();
        PageScript.play();
        assertFalse(dialog.applyToAll);
        // Reset clears the stored apply-to-all flag as well as the dialog's field.
        assertFalse(AppPreferences.getBoolean("viewer_setting_apply_set_all"));
        assertEquals("default", common.getString("BACKGROUND_COLOR", ""));
        // After the reset, the page's markup carries no background colour rule at all.
        assertFalse(page(reader).contains("background-color"));
    }

    /** The fragment shown last. */
    @SuppressWarnings("unchecked")
    static <T> T last(ReadONBookRenderActivity reader) {
        // The last fragment in the manager's list is taken as the newest. An empty list throws
        // IndexOutOfBoundsException, and a different type on top fails with ClassCastException
        // where the result is assigned.
        List<Fragment> shown = reader.getSupportFragmentManager().getFragments();
        return (T) shown.get(shown.size() - 1);
    }

    /** The first view of type under root. */
    static View find(View root, Class<?> type) {
        // Depth-first and pre-order: root itself is tested before its children, and the first
        // match in child order wins. Null means no match anywhere below.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The environment settings, opened from the menu. */
    static EnvSettingDialog envSettings(ReadONBookRenderActivity reader) throws Exception {
        bottom(menu(reader)).viewerEnvsettingBtn.performClick();
        assertTrue(reader.envDialog.isShowing());
        return reader.envDialog;
    }

    static SettingItemK row(EnvSettingDialog dialog, int id) {
        // The generic findViewById takes its type from the return type, so a row whose view is not
        // a SettingItemK fails at this cast.
        return dialog.findViewById(id);
    }

    @Test
    public void environmentSettingsAreStoredWhenTheDialogClosesAndThePagesFollowThem() throws Exception {
        ReadONBookRenderActivity reader = open();
        EnvSettingDialog dialog = envSettings(reader);
        // Both rows toggle on click; the stored values are asserted only after OK, because the
        // test holds that closing the dialog is what stores them.
        row(dialog, R.id.inpage_allset_chb_portrait_twopage).performClick();
        row(dialog, R.id.inpage_allset_chb_pagenumView).performClick();

        dialog.findViewById(R.id.inpage_allset_page_effect).performClick();
        PageScript.play();
        RecyclerView effects = dialog.findViewById(R.id.list_page_effect_listview);
        // Adapter position 0 is the no-effect choice, whose label then appears in the dialog.
        effects.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Host.texts(reader).contains("효과 없음"));

        dialog.findViewById(R.id.inpage_allset_touch_area).performClick();
        PageScript.play();
        TouchAreaSettingFragment areas = last(reader);
        // Radio child 1 is the second touch mode, expected to show as touch_area_type_1.
        areas.mTouchMoveRadioGroup.getChildAt(1).performClick();
        assertTrue(Host.texts(reader).contains(reader.getString(R.string.touch_area_type_1)));

        dialog.findViewById(R.id.inpage_allset_highlight_color).performClick();
        PageScript.play();
        ColorPickerDialogFragment picker = last(reader);
        View palette = find(picker.getDialog().getWindow().getDecorView(),
                CustomColorPickerPalette.class);
        long t = SystemClock.uptimeMillis();
        // A single down event at half the width and a quarter of the height picks the colour; no
        // up event is sent before OK.
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                palette.getWidth() / 2f, palette.getHeight() / 4f, 0));
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PageScript.play();

        dialog.findViewById(R.id.setting_ok).performClick();
        PageScript.play();
        SharedPreferences env = env();
        // Two-page portrait 1, page effect 0, page numbers hidden and touch mode 1 are joined so
        // that one assertion checks all four.
        assertEquals("1 0 false 1", env.getInt("PortraitTwoPage", -1) + " " + env.getInt("PageEffect", -1) + " "
                + env.getBoolean("PageNumberVisible", true) + " " + ViewerSettings.getViewerTouchMode("epub_env_setting"));
        assertEquals(reader.curEnvSetting.highlightColor, env.getInt("HighlightColor", 0));
        // Without this, the previous assertion would also pass if the picker had left the default
        // colour in place.
        assertTrue(reader.curEnvSetting.highlightColor != new EnvSetting().highlightColor);
        // displayMode is static on the activity class, so its value is shared with every other
        // reader instance in the same run.
        assertEquals(1, ReadONBookRenderActivity.displayMode);
        assertTrue(page(reader).contains("twoPage: true"));
        // A tap low on the right edge, which with two pages per screen is expected to land on the
        // next spread.
        tap(reader, 0.9f, 0.8f);
        assertEquals("0:2 p3 w2", at(reader));

        // the reset brings back the defaults and stores them
        envSettings(reader).findViewById(R.id.apply_reset_btn).performClick();
        PageScript.play();
        // After the reset, two-page portrait is back to 0 and page numbers are back to shown, read
        // from a fresh call to env().
        assertEquals("0 true", env().getInt("PortraitTwoPage", -1) + " " + env().getBoolean("PageNumberVisible", false));

        // a colour picker still open when the system makes the reader again closes: the dialog that asked is gone
        reader.envDialog.findViewById(R.id.inpage_allset_highlight_color).performClick();
        PageScript.play();
        // Host.recreate gives a new activity instance while the highlight colour picker is still
        // open.
        ReadONBookRenderActivity again = (ReadONBookRenderActivity) Host.recreate(reader);
        // The new instance must hold no colour picker fragment, since the dialog that opened it
        // did not survive.
        assertTrue(again != reader && again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ColorPickerDialogFragment));
    }

    @Test
    public void underlineVerticalTextScreenLockAndTheLoadingSwitchEachReachTheirStore() throws Exception {
        ReadONBookRenderActivity reader = open();
        EnvSettingDialog dialog = envSettings(reader);
        row(dialog, R.id.inpage_allset_chb_textUnderline).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PageScript.play();
        assertTrue(FontStyle.getTextUnderLine(reader));
        assertTrue(page(reader).contains("text-decoration:underline"));

        row(dialog, R.id.inpage_allset_chb_verticalOn).performClick();
        // Turning vertical text on shows the view that marks two pages as disabled.
        assertTrue(dialog.findViewById(R.id.inpage_allset_twopage_disable).isShown());
        row(dialog, R.id.inpage_allset_chb_lockscreen).performClick();
        // The lock row fixes the requested orientation to portrait straight away, before OK is
        // pressed.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, reader.getRequestedOrientation());

        // The loading switch shows on; turned off it is off, turned on it asks first and stays off until agreed.
        SettingItemK loading = row(dialog, R.id.inpage_allset_chb_speedChapterloading);
        loading.performClick();
        // The loading switch starts on, so the first click turns it off at once, with no question.
        assertFalse(dialog.settings.enabled);
        loading.performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Turning it back on raises a question; until that is answered, neither the row nor the
        // settings are on.
        assertFalse(loading.isChecked() || dialog.settings.enabled);
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        // Both the row and the settings object turn on only after the positive answer.
        assertTrue(loading.isChecked() && dialog.settings.enabled);

        dialog.findViewById(R.id.setting_ok).performClick();
        Host.idle();
        SharedPreferences env = env();
        // All three switches are read back from the environment store after OK, joined into one
        // string.
        assertEquals("true true true", env.getBoolean("VerticalMode", false) + " " + env.getBoolean("LockScreen2019", false)
                + " " + env.getBoolean("SpeedChapterLoading", false));
    }

    /** Stores a volume of the series on the device: its records, as the download leaves them. */
    static void storeVolume(String goodsId) throws Exception {
        // The record is saved on a separate thread; join() makes sure the save has finished before
        // the test goes on.
        Thread thread = new Thread(() -> {
            HashMap<String, String> values = new HashMap<>();
            // The internal id is "L001_" plus the goods id, and it comes back later as the
            // content_uuid extra of the next book's intent.
            values.put("_internal_id", "L001_" + goodsId);
            values.put("_uuid", goodsId);
            values.put("_doc_type", "epub");
            values.put("_title", "바람과 물 2");
            BookRepository.save(new BookItem(values));
        });
        thread.start();
        thread.join();
    }

    @Test
    public void theSeriesButtonsOpenAVolumeOnTheDeviceAndOfferNoneThatIsNotOwned() throws Exception {
        // Only the next volume, G0010, is stored on the device; G0008 is named as the previous one
        // but never stored.
        storeVolume("G0010");
        BookSyncRecord sync = new BookSyncRecord("G0009");
        sync.prevItemId = "G0008";
        sync.nextItemId = "G0010";
        // The sync record is written before open(), so the reader finds the previous and next ids
        // when its menu is built.
        BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().upsertBookSyncRecord(sync);
        ReadONBookRenderActivity reader = open();
        MenuDialogFragment menu = menu(reader);
        BottomMenuBinding bottom = bottom(menu);
        assertTrue(bottom.llBookControlContainer.isShown());
        // The two statuses differ because only the next volume is on the device; the test checks
        // the pair of stored numbers.
        assertEquals("100 201", menu.prevItemStatus + " " + menu.nextItemStatus);
        // The previous-book label takes the dimmed colour, and the next-book label the normal
        // black.
        assertEquals(reader.getColor(R.color.font_99_66), bottom.tvPrevBook.getCurrentTextColor());
        assertEquals(reader.getColor(R.color.font_black), bottom.tvNextBook.getCurrentTextColor());

        bottom.tvPrevBook.performClick();
        Button buy = ((MenuDialogBinding) menu.getBinding()).menuviewerContinuousButton;
        // Tapping the unowned previous volume shows the continue button with its purchase text,
        // instead of opening anything.
        assertTrue(buy.isShown());
        assertEquals(reader.getString(R.string.viewerend_prev_purchase), buy.getText().toString());
        buy.performClick();
        PageScript.play();
        assertEquals(reader.getString(R.string.viewerend_not_owned), ShadowToast.getTextOfLatestToast());
        // The button only raises a not-owned toast: no activity starts and the reader stays open.
        assertEquals(null, Shadows.shadowOf(reader).getNextStartedActivity());
        assertFalse(reader.isFinishing());

        // The menu is opened again with a fresh tap, and its current fragment reference is taken
        // for the next tap.
        menu = menu(reader);
        bottom(menu).tvNextBook.performClick();
        Intent next = Shadows.shadowOf(reader).getNextStartedActivity();
        // Opening the stored next volume starts an activity for it and finishes this reader.
        assertEquals("L001_G0010", next.getStringExtra("content_uuid"));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void theHistoryRingKeepsItsLastPlacesAndUndoAndRedoStopAtItsEnds() {
        // A ring of four slots.
        PageHistoryCircle ring = new PageHistoryCircle(4);
        for (int page = 1; page <= 6; page++) ring.pushPage(page);
        // Pushing 6 again right after 6 must not add a second entry; the expected [5, 4] below
        // shows this, since otherwise the first step back would give 6.
        ring.pushPage(6);
        List<Integer> back = new ArrayList<>();
        while (ring.canUndo()) {
            // In a ring of four, (current + 3) % 4 is one step back: 0 gives 3, and 2 gives 1. The
            // test moves current itself instead of calling an undo method.
            ring.current = (ring.current + 3) % 4;
            back.add(((PageHistoryItem) ring.items[ring.current]).page);
        }
        // Two steps back from the head are all canUndo allows after six pushes into four slots.
        assertEquals("[5, 4]", back.toString());
        assertTrue(ring.canRedo());
        // Going back to the head leaves nothing to redo.
        ring.returnToHead();
        assertFalse(ring.canRedo());
        // a place recorded after an undo drops the places undone
        ring.current = (ring.current + 3) % 4;
        // Stepping back once to 5 and then pushing 9 puts 9 in the slot after 5, so the 6 that was
        // undone is dropped and redo is off.
        ring.pushPage(9);
        assertFalse(ring.canRedo());
        ring.current = (ring.current + 3) % 4;
        // One step back from 9 is 5, which shows 9 took the place of 6 and did not go after it.
        assertEquals(5, ((PageHistoryItem) ring.items[ring.current]).page);
    }
}
