/*
 * Exercises ReadONBookRenderActivity on a small three-chapter EPUB that TestBook builds in a
 * temporary folder, with PageScript installed as a Robolectric shadow that plays the pages' web
 * views. Each test opens the book and plays queued work through PageScript until the reader is
 * ready. It then feeds touches, links or a stored place and reads the resulting position with
 * at(). Settings are written to shared preferences or static fields before the book is opened.
 * PageScript.link is set only around the tap that should find a link. Single-page mode gives three
 * pages to chapter 0, two to chapter 1 and one to chapter 2.
 */
package kr.co.belrolor.epubreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.audio2.ViewerSettings;
import app.entity.BookDatabaseHolder;
import app.entity.BookSyncRecord;
import app.epub.pagemap.PageMap;
import app.imageviewer.ImageViewerDialog;
import app.readerview.BookController;
import app.reader.render.ChapterView;
import app.reader.render.PageWebView;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.imageviewer.ImageViewerImageView;
import settings.EnvSetting;
import util.CharSplitter;

/** The EPUB reader on a small book the test makes (TestBook), its pages played by PageScript. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageScript.class)
public class EpubReaderTest {
    /**
     * Holds the book file, which a test may overwrite before opening, as the not-an-EPUB test
     * does.
     */
    @Rule
    public TestBook.Stored folder = new TestBook.Stored();


    /**
     * Ready needs a controller, a page count above zero and engine reader state 3; position checks
     * rely on all three.
     */
    static ReadONBookRenderActivity ready(ReadONBookRenderActivity reader) throws Exception {
        PageScript.playUntil(() -> reader.bookController != null && reader.bookController.getPageCount() > 0
                && reader.bookController.engine.reader.state == 3);
        return reader;
    }

    /** A touch on the view over the pages from (x0, y0) to (x1, y1), as fractions of its size. */
    static void touch(ReadONBookRenderActivity reader, float x0, float y0, float x1, float y1) throws Exception {
        // Coordinates are fractions, so taps land in the same zones whatever size the view has.
        View view = reader.findViewById(R.id.reader_size_view);
        float w = view.getWidth();
        float h = view.getHeight();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * w, y0 * h, 0));
        // Only swipes send a move, halfway along; a tap is a down and an up at one point.
        if (x0 != x1 || y0 != y1) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2 * w, (y0 + y1) / 2 * h, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1 * w, y1 * h, 0));
        // Runs the work the touch queued, so the page has turned before the caller checks.
        PageScript.play();
    }

    static void tap(ReadONBookRenderActivity reader, float x, float y) throws Exception {
        touch(reader, x, y, x, y);
    }

    /** Chapter, page in it and book page shown, and the page the chapter's web view was moved to. */
    static String at(ReadONBookRenderActivity reader) {
        // Format is chapter:page-in-chapter, book page pN and web view page wM; for example "1:1
        // p4 w1" is chapter 1's first page, book page 4 after chapter 0's three.
        BookController book = reader.bookController;
        PageWebView view = (PageWebView) book.engine.reader.currentChapterView().webView;
        return book.getChapterIndex() + ":" + book.chapterPage + " p" + book.currentPage() + " w" + view.currentPage;
    }

    @Test
    public void bookOpensWithItsChaptersAndContentsAndIsCounted() throws Exception {
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        BookController book = reader.bookController;
        // The table of contents labels map one to one onto the three chapters.
        assertEquals(3, book.bookChapters.getChapterCount());
        assertTrue(book.bookChapters.getChapterPath(2).endsWith("OEBPS/Text/ch3.xhtml"));
        List<String> labels = new ArrayList<>();
        for (ChapterDefinition entry : book.chapters.items) labels.add(entry.label + "@" + entry.chapterIndex);
        assertEquals("[바람@0, 물@1, 주석@2]", labels.toString());

        // Six pages in all, counted from 1 across chapters.
        assertEquals(6, book.getPageCount());
        assertEquals(1, book.currentPage());
        ChapterView shown = book.engine.reader.currentChapterView();
        // The chapter is loaded as data with a base URL, and the HTML holds both the chapter text
        // and a script.
        String page = shadowOf(shown.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("가나다라") && page.contains("var Eywa"));
    }

    @Test
    public void aBookFileThatIsNoEpubClosesTheReaderWithANotice() throws Exception {
        // Three arbitrary bytes overwrite the book file, so it cannot be opened as an EPUB.
        java.nio.file.Files.write(new java.io.File(folder.getRoot(), "G0009.epub").toPath(), new byte[] {1, 2, 3});
        ReadONBookRenderActivity reader = TestBook.open().get();
        // The reader finishes itself, and the toast carries the open error message.
        PageScript.playUntil(reader::isFinishing);
        assertEquals(reader.getString(R.string.common_open_file_error_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void pagesTurnByTapsAtTheSidesAndBySwipesAcrossChapters() throws Exception {
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        assertEquals("0:1 p1 w1", at(reader));
        // Right-side taps turn forward; after chapter 0's third page the next tap moves to chapter
        // 1's first page.
        tap(reader, 0.9f, 0.5f);
        tap(reader, 0.9f, 0.5f);
        assertEquals("0:3 p3 w3", at(reader));
        tap(reader, 0.9f, 0.5f);
        assertEquals("1:1 p4 w1", at(reader));
        // A right-to-left swipe turns forward and a left-to-right one back; the left tap then
        // crosses back to chapter 0's last page.
        touch(reader, 0.8f, 0.5f, 0.2f, 0.5f);
        assertEquals("1:2 p5 w2", at(reader));
        touch(reader, 0.2f, 0.5f, 0.8f, 0.5f);
        tap(reader, 0.1f, 0.5f);
        assertEquals("0:3 p3 w3", at(reader));
    }

    @Test
    public void tapZonesFollowTheTouchAreaSettingAndStopAtTheBookEnds() throws Exception {
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        // Turning back on the first page stays put and shows the first-page toast.
        tap(reader, 0.1f, 0.5f);
        assertEquals("0:1 p1 w1", at(reader));
        assertEquals(reader.getString(R.string.book_first_page), ShadowToast.getTextOfLatestToast());
        // With touch mode 1, a right tap low on the page turns forward and one high turns back.
        ViewerSettings.setViewerTouchMode(1, "epub_env_setting");
        tap(reader, 0.9f, 0.8f);
        assertEquals("0:2 p2 w2", at(reader));
        tap(reader, 0.9f, 0.2f);
        assertEquals("0:1 p1 w1", at(reader));

        // Chapter 2 page 1 is the book's last page; a low tap on the left there does not move and
        // shows selectionDialog.
        reader.bookController.navigateToPage(2, 1);
        PageScript.play();
        tap(reader, 0.1f, 0.8f);
        assertEquals("2:1 p6 w1", at(reader));
        assertTrue(reader.selectionDialog.isShowing());
        // A middle tap opens the menu without turning.
        tap(reader, 0.5f, 0.5f);
        assertEquals("2:1 p6 w1", at(reader));
        assertTrue(reader.menuDialogFragment.isShowing());
    }

    private static SharedPreferences env() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(EnvSetting.PREFS, Context.MODE_PRIVATE);
    }

    @Test
    public void scrollModeShowsTheChaptersOneBelowTheOtherAsTallAsTheirPages() throws Exception {
        env().edit().putBoolean("ScrollMode", true).commit();
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        ListView list = reader.bookController.engine.reader.bookView;
        int height = list.getHeight();
        // In scroll mode chapter 0 is one list row, as tall as three screens for its three pages.
        PageScript.playUntil(() -> list.getChildAt(0).getHeight() == 3 * height);
        assertEquals("chapter_0", list.getChildAt(0).getTag());
        assertEquals(3 * height, list.getChildAt(0).getHeight());

        // Row 1 placed one screen above the top shows chapter 1's second page, book page 5.
        list.setSelectionFromTop(1, -height);
        PageScript.play();
        assertEquals(1, reader.bookController.getChapterIndex());
        assertEquals(5, reader.bookController.currentPage());
    }

    @Test
    public void twoPageModeShowsTwoPagesAScreenAndCountsBothInTheTotals() throws Exception {
        env().edit().putInt("PortraitTwoPage", 1).commit();
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        PageMap pages = reader.bookController.engine.reader.pageMap;
        // Chapter 0's three pages take two screens; page sizes double the screen counts, so
        // chapter 2's single screen counts as 2 and the book as 8.
        assertEquals("[2, 1, 1] [4, 2, 2] 8", "[" + pages.pages[0].pageCount + ", " + pages.pages[1].pageCount + ", "
                + pages.pages[2].pageCount + "] [" + pages.getPageSize(0) + ", " + pages.getPageSize(1) + ", "
                + pages.getPageSize(2) + "] " + reader.bookController.getPageCount());
        tap(reader, 0.9f, 0.5f);
        // A forward tap moves one screen, two book pages: from p1 to p3, then to chapter 1's first
        // screen at p5.
        assertEquals("0:2 p3 w2", at(reader));
        tap(reader, 0.9f, 0.5f);
        assertEquals("1:1 p5 w1", at(reader));
    }

    /** Taps the middle of the page over a link to href. */
    static void follow(ReadONBookRenderActivity reader, String href) throws Exception {
        // The shadow reports href as the link under the tap; it is cleared afterwards so later
        // taps hit no link.
        PageScript.link = href;
        tap(reader, 0.5f, 0.5f);
        PageScript.link = null;
    }

    @Test
    public void linksOpenTheWebAndMailOrMoveInTheBookAndNotesShowInAPopup() throws Exception {
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        // A web address opens an ACTION_VIEW intent with the address as data, and a mailto link
        // opens ACTION_SENDTO.
        follow(reader, "http://example.com/");
        Intent web = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://example.com/", web.getAction() + " " + web.getData());
        follow(reader, "mailto:reader@example.com");
        assertEquals(Intent.ACTION_SENDTO, shadowOf(reader).getNextStartedActivity().getAction());

        // A fragment in the same chapter moves to the page that holds it, here page 3; a chapter
        // file name moves to that chapter's first page.
        follow(reader, "#later");
        assertEquals("0:3 p3 w3", at(reader));
        follow(reader, "ch2.xhtml");
        assertEquals("1:1 p4 w1", at(reader));
        reader.bookController.navigateToPage(0, 1);
        PageScript.play();

        // A link into the notes chapter shows the note in a dialog without moving; the positive
        // button then goes to the note's own page.
        follow(reader, "ch3.xhtml#fn1");
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(reader).containsAll(List.of("1", "바람에 붙인 주석.")));
        assertEquals("0:1 p1 w1", at(reader));
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PageScript.play();
        assertEquals("2:1 p6 w1", at(reader));

        // a notes chapter that isn't well-formed XML gives its note from the text, past a tag in it
        reader.bookController.navigateToPage(0, 1);
        PageScript.play();
        java.nio.file.Files.writeString(java.nio.file.Paths.get(reader.bookController.bookChapters.getChapterPath(2)),
                "<html><body><div id=\"notes\"><p><br><a id=\"fn1\" href=\"ch1.xhtml#ref1\">1</a> 바람에 <b>붙인</b> 주석.</p></div></body></html>");
        follow(reader, "ch3.xhtml#fn1");
        // The texts are given as the message, so a failure shows what the popup held.
        assertTrue(Host.texts(reader).toString(), Host.texts(reader).toString().contains("바람에 붙인 주석."));
    }

    @Test
    public void readingPlaceIsStoredOnLeavingAndShownOnTheNextOpen() throws Exception {
        ActivityController<ReadONBookRenderActivity> first = TestBook.open();
        ReadONBookRenderActivity reader = ready(first.get());
        // Four forward taps from 0:1 reach chapter 1's second page.
        for (int i = 0; i < 4; i++) tap(reader, 0.9f, 0.5f);
        assertEquals("1:2 p5 w2", at(reader));
        // Leaving the reader through pause, stop and destroy stores the place.
        first.pause().stop().destroy();
        BookSyncRecord place = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().getBookInfo(TestBook.UID).bookSyncRecord;
        // The chapter number and the page in the chapter, the latter kept as a string offset.
        assertEquals("1 2", place.chapterNo + " " + place.startOffset);
        assertEquals("1:2 p5 w2", at(ready(TestBook.open().get())));
    }

    @Test
    public void aStoredPagePastItsChapterShowsTheChaptersLastPage() throws Exception {
        // A stored page 9 in chapter 1, which has only two pages, opens at its last page, 2.
        BookSyncRecord place = new BookSyncRecord("G0009");
        place.chapterNo = 1;
        place.startOffset = "9";
        BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().upsertBookSyncRecord(place);
        assertEquals("1:2 p5 w2", at(ready(TestBook.open().get())));
    }

    @Test
    public void aChapterOfOver500PagesIsCountedWithANoticeOnOldWebViews() throws Exception {
        // The version is set only for the open and put back to -1 after; with one character per
        // page, chapter 1 exceeds 500 pages and is still counted, with a toast.
        CharSplitter.chromeVersion = 66;
        PageScript.charsPerPage = 1;
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        CharSplitter.chromeVersion = -1;
        assertTrue(reader.bookController.engine.reader.pageMap.getPageSize(1) > 500);
        assertEquals(reader.getString(R.string.al_readers_pagecount_overbig_counted), ShadowToast.getTextOfLatestToast());
    }

    /** Two fingers spreading apart from the middle of view, from 10 to 200 px up and down and 140 px to the sides. */
    static void pinch(View view) throws Exception {
        // Pointer 1 goes down at spread 10, moves out in steps of 20 from 40 to 200, then lifts
        // before pointer 0.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Pointer index 1 goes in the action's upper bits, which POINTER_DOWN and POINTER_UP need
        // to name the second finger.
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, 10));
        for (int d = 40; d <= 200; d += 20) view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_MOVE, x, y, d));
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, 200));
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_UP, x, y, 0));
        PageScript.play();
    }

    /** A touch event of one finger (spread 0) or of two, spread px above and below (and 0.7 spread aside). */
    private static MotionEvent fingers(long downTime, int action, float x, float y, float spread) {
        // One pointer on the final UP or at spread 0, two otherwise; finger 0 sits up-left and
        // finger 1 down-right of the centre, so spread 200 puts them 140 px aside and 200 px up
        // and down.
        int count = spread == 0 || action == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            int side = i == 0 ? -1 : 1;
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + side * 0.7f * spread;
            coords[i].y = y + side * spread;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The full obtain overload sets each pointer's id, tool type and coordinates; the down
        // time stays fixed while the event time is now.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void pinchingAnImageShowsItInTheImageViewerWhereItZooms() throws Exception {
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        reader.bookController.navigateToPage(1, 1);
        PageScript.play();
        // Set before the pinch so the shadow reports this image under the fingers.
        PageScript.image = "../Images/pic.png";
        pinch(reader.findViewById(R.id.reader_size_view));
        ImageViewerDialog viewer = reader.imageViewerDialog;
        assertTrue(viewer.isShowing());
        ViewPager pager = viewer.findViewById(R.id.image_viewer_pager);
        ImageViewerImageView image = (ImageViewerImageView) pager.getChildAt(0);
        // An intrinsic width of 40 shows the picture itself was loaded.
        assertEquals(40, image.getDrawable().getIntrinsicWidth());

        float[] before = new float[9];
        image.imageMatrix.getValues(before);
        pinch(image);
        float[] after = new float[9];
        image.imageMatrix.getValues(after);
        // Index 0 of the matrix is the x scale, which a pinch in the viewer more than doubles.
        assertTrue(after[0] > before[0] * 2);
    }
}
