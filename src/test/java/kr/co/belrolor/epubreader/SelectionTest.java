/*
 * Robolectric tests that drive the reader activity with MotionEvents placed as fractions of
 * reader_size_view's size, then pump PageScript with play or playUntil so the scripts the reader
 * sends to the page, and the page's answers, have run before each assert. Each test first sets
 * PageScript's static fields (word, place, rects, moved, note, overlaps, hit) to choose what the
 * page reports. Results are read from three places: the scripts recorded in PageScript.scripts,
 * the reader's popup and dialogs, and the BookAnnotation rows held by the DBHelper singleton.
 * Stored rows are cleared before each test and the static login after it.
 */
package kr.co.belrolor.epubreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.List;

import app.account.LoginSession;
import app.note.MemoDialog;
import app.note.NoteDialog;
import app.session.SessionStore;
import elibserver.ElibServer;
import kr.co.belrolor.ebook.data.remote.model.auth.ALoginResult;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import search.SearchResultItem;

/**
 * Selecting text in the EPUB reader and what the selection menu does with it (highlights, memos,
 * sharing, typo reports, search), the highlights on the page, the note list and the book search.
 * The page's answers about the selection are the test's to say (PageScript).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageScript.class)
public class SelectionTest {
    /**
     * XPath of the first paragraph, joined with ":offset" to form the "path:offset" positions used
     * by place strings and by store.
     */
    private static final String P1 = "/html[1]/body[1]/p[1]";
    /**
     * Shared by every test in the process, which is why dropAnnotations empties its BookAnnotation
     * table first.
     */
    private final DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());

    @Rule
    public TestBook.Stored folder = new TestBook.Stored();

    @Before
    public void dropAnnotations() {
        // the helper is one per process: drop what an earlier test stored
        db.getWritableDatabase().delete("BookAnnotation", null, null);
    }

    @After
    public void logOut() {
        // SessionStore.login is static, so the session the typo test sets would otherwise carry
        // into later tests.
        SessionStore.login = null;
    }

    /**
     * Each test calls this once for a fresh reader on the test book, returned only after
     * EpubReaderTest.ready has run on it.
     */
    private static ReadONBookRenderActivity open() throws Exception {
        return EpubReaderTest.ready(TestBook.open().get());
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are equal, so a held press has to be produced by idling the
        // looper between events, as the handle test does.
        long t = SystemClock.uptimeMillis();
        // Coordinates are fractions of the view, so x 0.5 on a 480 px wide view lands at 240
        // whatever size the view was laid out at.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * view.getWidth(), y * view.getHeight(), 0));
    }

    /** Rects "left.top.right.bottom" from fractions of the page's size. */
    private static String rect(ReadONBookRenderActivity reader, float left, float top, float right, float bottom) {
        // Each fraction is rounded to a whole pixel, e.g. left 0.2 of a 480 px width gives 96; the
        // dotted four-number form matches what parseStartRect reads.
        View view = reader.findViewById(R.id.reader_size_view);
        return Math.round(left * view.getWidth()) + "." + Math.round(top * view.getHeight()) + "."
                + Math.round(right * view.getWidth()) + "." + Math.round(bottom * view.getHeight());
    }

    /** A long press in the middle of the first line, where the page selects word (two lines of rects). */
    static void select(ReadONBookRenderActivity reader, String word, String place) throws Exception {
        // The word the page reports as selected, which the reader puts into pageInfo.
        PageScript.word = word;
        // Position answer in the form "startPath:offset;endPath:offset;flag;percent;percent;ids";
        // null in tests that never store the selection.
        PageScript.place = place;
        PageScript.rects = rect(reader, 0.2f, 0.25f, 0.9f, 0.35f) + "," + rect(reader, 0.1f, 0.4f, 0.6f, 0.5f);
        View view = reader.findViewById(R.id.reader_size_view);
        // Counting the calls made before the press lets the wait below ignore checkTagName calls
        // from an earlier selection in the same test.
        int asked = count("Eywa.selection.checkTagName(");
        touch(view, MotionEvent.ACTION_DOWN, 0.5f, 0.3f);
        // the page is asked what lies under the press, then to select the word there
        PageScript.playUntil(() -> count("Eywa.selection.checkTagName(") == asked + 2);
        // Runs the answer to the select request so the selection exists before the finger lifts.
        PageScript.play();
        touch(view, MotionEvent.ACTION_UP, 0.5f, 0.3f);
        // The menu only shows after the up event has been handled, so waiting for it proves the
        // whole long press went through.
        PageScript.playUntil(() -> menuShown(reader));
    }

    private static boolean menuShown(ReadONBookRenderActivity reader) {
        // The null check lets this answer false before any popup window exists.
        return reader.memoPopup.popupWindow != null && reader.memoPopup.popupWindow.isShowing();
    }

    private static int count(String start) {
        int n = 0;
        // Iterates over a copy, so scripts recorded while playUntil polls this do not change the
        // list under the loop.
        for (String script : new java.util.ArrayList<>(PageScript.scripts)) {
            if (script.startsWith(start)) n++;
        }
        return n;
    }

    private static void menu(ReadONBookRenderActivity reader, int button) throws Exception {
        // Clicks a button of the selection popup, then plays what the click queued so its effects
        // are in place before the caller asserts.
        reader.memoPopup.menuView.findViewById(button).performClick();
        PageScript.play();
    }

    private static String script(String start) {
        String found = null;
        for (String script : PageScript.scripts) {
            // No break: the last matching script wins, so asserts see the most recent call; null
            // when none matched.
            if (script.startsWith(start)) found = script;
        }
        return found;
    }

    /** The annotations the page was last told to draw (JSON). */
    private static String drawn() throws Exception {
        // Argument 1 of the latest drawSearchHighlight call with first argument 0 holds the
        // annotations JSON.
        return PageScript.args(script("Eywa.selection.drawSearchHighlight(0, ")).getString(1);
    }

    /**
     * Builds and inserts a row with status C. Type "1" rows are the ones the note list tests treat
     * as bookmarks, type "2" as highlights or memos. start and end are "path:offset" strings.
     */
    private BookAnnotation store(String id, String type, int chapter, String start, String end, String memo, String percent) {
        BookAnnotation annotation = new BookAnnotation();
        annotation.annotationId = id;
        annotation.ebookId = "G0009";
        annotation.syncTypeCd = type;
        annotation.statusCd = "C";
        annotation.chapterNo = String.valueOf(chapter);
        // Splitting on ':' expects one colon; "null:0" gives the path "null", which the page-count
        // test uses for a row without a position.
        annotation.startPath = start.split(":")[0];
        annotation.startOffset = start.split(":")[1];
        annotation.endPath = end.split(":")[0];
        annotation.endOffset = end.split(":")[1];
        // The text is a fixed prefix plus the id, e.g. id "h1" gives "가나다라 h1", which the note
        // list row and the share text show.
        annotation.selectedText = "가나다라 " + id;
        annotation.memo = memo;
        annotation.backColor = "#FFF176";
        annotation.pagePercentApp = percent;
        annotation.pageEndPercentApp = percent;
        annotation.regDt = "2026-12-01T10:00:00";
        db.insertBookAnnotation(annotation);
        return annotation;
    }

    private static String text(MemoDialog dialog) {
        return dialog.binding.memo.getText().toString();
    }

    @Test
    public void aLongPressSelectsAWordWithItsMenuAndTheHandlesMoveItsEnds() throws Exception {
        ReadONBookRenderActivity reader = open();
        select(reader, "가나다라마바사아자", null);
        assertEquals("가나다라마바사아자", reader.pageInfo);
        // The last checkTagName call of the long press ends with the argument false.
        assertTrue(script("Eywa.selection.checkTagName(").endsWith("false)"));
        // Type 0 is the menu for a fresh selection; the highlight and memo taps below get types 1
        // and 2.
        assertEquals(0, reader.memoPopup.type);
        Rect end = reader.bookController.selection.endRect;
        // The end rect comes from the second rect the page reported, here the rect on the 0.4–0.5
        // line.
        assertEquals(PageScript.rects.split(",")[1], end.left + "." + end.top + "." + end.right + "." + end.bottom);

        // a touch beside the menu closes it; the end handle is dragged to the next line
        reader.memoPopup.dismiss();
        // What the page answers to a handle move: the two old rects plus a third on the 0.55–0.65
        // line.
        PageScript.moved = PageScript.rects + "," + rect(reader, 0.1f, 0.55f, 0.7f, 0.65f);
        View view = reader.findViewById(R.id.reader_size_view);
        // The press at (0.3, 0.45) lies inside the second rect (x 0.1–0.6, y 0.4–0.5), so it grabs
        // the end handle instead of the page.
        touch(view, MotionEvent.ACTION_DOWN, 0.3f, 0.45f);
        touch(view, MotionEvent.ACTION_MOVE, 0.35f, 0.6f);
        PageScript.play();
        touch(view, MotionEvent.ACTION_UP, 0.35f, 0.6f);
        PageScript.play();
        assertTrue(script("Eywa.selection.moveRightStick(") != null);
        // end is the Rect object read before the drag, so the selection updates its endRect in
        // place, now to the third rect.
        assertEquals(rect(reader, 0.1f, 0.55f, 0.7f, 0.65f), end.left + "." + end.top + "." + end.right + "." + end.bottom);
        assertTrue(reader.memoPopup.popupWindow.isShowing());
        // Dragging the handle does not turn the page: the reader is still on chapter 0, page 1.
        assertEquals("0:1 p1", reader.bookController.getChapterIndex() + ":" + reader.bookController.chapterPage
                + " p" + reader.bookController.currentPage());
        // a touch beside the menu ends the selection: a later long press selects anew
        reader.memoPopup.dismiss();
        // The tap at 0.8 of the height is outside the rects and the menu.
        EpubReaderTest.tap(reader, 0.5f, 0.8f);
        select(reader, "바람", null);
        assertEquals("바람 true", reader.pageInfo + " " + menuShown(reader));
    }

    @Test
    public void aColourHighlightsTheSelectionAndStoresItForTheSync() throws Exception {
        ReadONBookRenderActivity reader = open();
        // Here the place gives offsets 0 to 9 in P1 and flag false, so the colour creates a new
        // highlight.
        select(reader, "가나다라마바사아자", P1 + ":0;" + P1 + ":9;false;0.0000;0.0120;");
        menu(reader, R.id.selection_menu_color_2);
        // Rows of type "2" waiting to be uploaded; a new highlight is among them with status C.
        List<BookAnnotation> stored = db.selectUpSyncAnnotations("G0009", "2");
        assertEquals(1, stored.size());
        BookAnnotation highlight = stored.get(0);
        assertEquals("가나다라마바사아자 #A5D6A7 0 " + P1 + ":0-" + P1 + ":9 C", highlight.selectedText + " " + highlight.backColor
                + " " + highlight.chapterNo + " " + highlight.startPath + ":" + highlight.startOffset + "-" + highlight.endPath
                + ":" + highlight.endOffset + " " + highlight.statusCd);
        // The page is told to colour the highlight under the id the new row got.
        assertEquals("Eywa.selection.changeHighLightColor(\"" + highlight.annotationId + "\", \"#A5D6A7\")",
                script("Eywa.selection.changeHighLightColor("));
        assertFalse(reader.memoPopup.popupWindow.isShowing());
        // a page of the chapter shown draws its highlights as stored
        EpubReaderTest.tap(reader, 0.9f, 0.5f);
        assertEquals("0:2 p2 w2", EpubReaderTest.at(reader));
        // The new page is drawn with the stored row, so highlights come from the database, not
        // only from the page that made them.
        assertTrue(drawn().contains(highlight.annotationId));
    }

    @Test
    public void aHandleDraggedOutWidensTheTextAColourStores() throws Exception {
        ReadONBookRenderActivity reader = open();
        select(reader, "씨앗을", null);
        reader.memoPopup.dismiss();
        View view = reader.findViewById(R.id.reader_size_view);
        // the end handle held and let go: its menu shows again, no tap ends the selection
        long t = SystemClock.uptimeMillis();
        // Press on the end handle (inside the second rect) and hold it 800 ms before lifting at
        // the same spot.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0.3f * view.getWidth(), 0.45f * view.getHeight(), 0));
        // Idling the main looper lets the reader's timed handlers run as if the finger had been
        // held.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 0.3f * view.getWidth(), 0.45f * view.getHeight(), 0));
        PageScript.playUntil(() -> menuShown(reader));
        PageScript.play();
        // Zero calls to clearSelectNoReturn shows the long hold did not end the selection.
        assertEquals(0, count("Eywa.selection.clearSelectNoReturn"));
        reader.memoPopup.dismiss();
        // the end handle is dragged a few pixels on: the page selects more
        PageScript.moved = PageScript.rects + "," + rect(reader, 0.1f, 0.55f, 0.7f, 0.65f);
        // The next move answer reports a wider word and the offsets 33 to 46 the colour will
        // store.
        PageScript.word = "씨앗을 하나씩 세어 가며";
        PageScript.place = P1 + ":33;" + P1 + ":46;false;0.0400;0.0550;";
        touch(view, MotionEvent.ACTION_DOWN, 0.3f, 0.45f);
        // A move of only 0.02 by 0.01 of the view still counts as a handle drag.
        touch(view, MotionEvent.ACTION_MOVE, 0.32f, 0.46f);
        PageScript.play();
        touch(view, MotionEvent.ACTION_UP, 0.32f, 0.46f);
        PageScript.playUntil(() -> menuShown(reader));
        PageScript.play();
        // the release is no tap on the page: no reader menu, the selection stays
        assertTrue(menuShown(reader));
        // The reader menu fragment may be null when it was never opened, so either case passes.
        assertTrue(reader.menuDialogFragment == null || !reader.menuDialogFragment.isShowing());
        assertEquals(0, count("Eywa.selection.clearSelectNoReturn"));
        menu(reader, R.id.selection_menu_color_2);
        BookAnnotation highlight = db.selectUpSyncAnnotations("G0009", "2").get(0);
        // The stored text and offsets are the page's latest answers, not the first long press.
        assertEquals("씨앗을 하나씩 세어 가며 " + P1 + ":33-" + P1 + ":46", highlight.selectedText + " " + highlight.startPath + ":"
                + highlight.startOffset + "-" + highlight.endPath + ":" + highlight.endOffset);
    }

    @Test
    public void aMemoIsAddedToTheSelectionAndEditedFromItsHighlight() throws Exception {
        ReadONBookRenderActivity reader = open();
        select(reader, "가나다라마바사아자", P1 + ":0;" + P1 + ":9;false;0.0000;0.0120;");
        menu(reader, R.id.selection_menu_memo);
        MemoDialog dialog = reader.memoDialog;
        // A new selection opens the memo dialog with an empty field.
        assertEquals("", text(dialog));
        // the field has room for lines, the title for its text beside the buttons
        assertTrue(dialog.binding.memo.isShown() && dialog.binding.memo.getHeight() >= 3 * dialog.binding.memo.getLineHeight());
        TextView title = dialog.binding.header.title;
        // The title must be as wide as its characters times the text size and end left of the
        // cancel button.
        assertTrue(title.getWidth() >= title.length() * title.getTextSize() && title.getRight() <= dialog.binding.header.cancelButton.getLeft());
        dialog.binding.memo.setText("첫 메모");
        dialog.findViewById(R.id.header_confirm).performClick();
        // The memo is stored as a type "2" row carrying both the memo and the selected text.
        BookAnnotation memo = db.selectBookAnnotationList("G0009", "2", false).get(0);
        assertEquals("첫 메모 가나다라마바사아자", memo.memo + " " + memo.selectedText);

        // synced since; a tap on the memo on the page selects it and shows its menu
        memo.statusCd = "S";
        db.updateBookAnnotation(memo);
        // The page's answer for a tapped note; its leading 2 matches memo popup type 2, where
        // "1!@#h1" below gives type 1.
        PageScript.note = "2!@#" + memo.annotationId;
        PageScript.overlaps = memo.annotationId;
        EpubReaderTest.tap(reader, 0.5f, 0.3f);
        assertEquals(2, reader.memoPopup.type);
        assertTrue(reader.memoPopup.popupWindow.isShowing());
        menu(reader, R.id.selection_menu_memo);
        dialog = reader.memoDialog;
        // Opening the memo from its highlight fills the field with the stored memo.
        assertEquals("첫 메모", text(dialog));
        dialog.binding.memo.setText("고친 메모");
        dialog.findViewById(R.id.header_confirm).performClick();
        // changed here, so the next sync sends it again
        assertEquals("고친 메모 C", db.selectBookAnnotation(memo.annotationId).memo + " " + db.selectBookAnnotation(memo.annotationId).statusCd);
    }

    @Test
    public void theSelectionIsSharedOrCopiedWithTheBookTitle() throws Exception {
        ReadONBookRenderActivity reader = open();
        select(reader, "가나다라마바사아자", null);
        menu(reader, R.id.selection_menu_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_sheet_send).performClick();
        // The share sheet starts a chooser; the shared intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject carries the book title after the selected text.
        assertEquals("가나다라마바사아자 바람과 물", shared.getStringExtra(Intent.EXTRA_TEXT) + " " + shared.getStringExtra(Intent.EXTRA_SUBJECT));

        select(reader, "바람", null);
        menu(reader, R.id.selection_menu_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_sheet_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts only the selected text on the clipboard, without the title.
        assertEquals("바람", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTypoReportGoesToTheServerWithThePassageAndTheReadersNote() throws Exception {
        // Port 0 lets the server take any free port, read back with getPort.
        ElibServer server = new ElibServer(0, Paths.get("../stubs/elibserver/data"), null);
        server.start();
        // The system property points the reader's typo report at this local server.
        System.setProperty("elib.server.url", "http://127.0.0.1:" + server.getPort());
        try {
            LoginSession session = new LoginSession();
            session.apiResult = new ALoginResult.ApiLoginResult();
            session.apiResult.Custkey = "C100";
            // A login is set because the report carries the Custkey as custKey.
            SessionStore.login = session;
            ReadONBookRenderActivity reader = open();
            select(reader, "가나다리", P1 + ":0;" + P1 + ":4;false;0.0000;0.0050;");
            menu(reader, R.id.selection_menu_typo);
            MemoDialog dialog = reader.memoDialog;
            assertEquals("오타신고", dialog.binding.header.title.getText().toString());
            assertEquals("가나다리", ((TextView) dialog.findViewById(R.id.memo_error_word_container)).getText().toString());
            dialog.findViewById(R.id.header_confirm).performClick();
            // Confirming with an empty memo leaves the dialog open and sends nothing.
            assertTrue(dialog.isShowing());
            dialog.binding.memo.setText("가나다라의 오타");
            dialog.findViewById(R.id.header_confirm).performClick();
            // The report is sent off the test thread, so the test waits until the server has
            // recorded it.
            PageScript.playUntil(() -> !server.getReports().isEmpty());
            // Offsets 0 and 4 come from the place string given to select, and chapterNo is chapter
            // 0.
            assertEquals("{\"custKey\":\"C100\",\"itemId\":\"G0009\",\"chapterNo\":\"0\",\"startPath\":\"" + P1 + "\",\"startOffSet\":\"0\",\"endPath\":\""
                    + P1 + "\",\"endOffSet\":\"4\",\"selectedText\":\"가나다리\",\"memo\":\"가나다라의 오타\"}",
                    server.getReports().get(0).toString());
            assertFalse(reader.memoPopup.popupWindow.isShowing());
        } finally {
            System.clearProperty("elib.server.url");
            server.stop();
        }
    }

    @Test
    public void aSelectedWordIsLookedUpInTheBook() throws Exception {
        ReadONBookRenderActivity reader = open();
        select(reader, "주석", null);
        menu(reader, R.id.selection_menu_search);
        // The search menu opens the search dialog with the selected word already typed.
        assertEquals("주석", reader.searchDialog.searchEditText.getText().toString());
        PageScript.playUntil(() -> reader.searchDialog.items.size() == 3);
        StringBuilder hits = new StringBuilder();
        for (Object item : reader.searchDialog.items) {
            SearchResultItem hit = (SearchResultItem) item;
            hits.append(hit.title).append(' ').append(hit.position).append(' ').append(hit.startXPath).append(' ');
        }
        // Each hit reads title, position and start XPath; two hits share position 6 at different
        // paths.
        assertEquals("바람 2 /html[1]/body[1]/p[2]:0 주석 6 /html[1]/body[1]/h1[1]:0 주석 6 /html[1]/body[1]/div[1]/p[1]:9 ",
                hits.toString());
        assertFalse(menuShown(reader));
    }

    @Test
    public void aHighlightTappedOnThePageChangesColourOrIsDeleted() throws Exception {
        // Stored before open, so the reader draws it when the chapter loads.
        BookAnnotation highlight = store("h1", "2", 0, P1 + ":0", P1 + ":9", null, "0.0");
        ReadONBookRenderActivity reader = open();
        assertTrue(drawn().contains("\"h1\""));
        PageScript.note = "1!@#h1";
        PageScript.overlaps = "h1";
        // A single rect: the tapped highlight lies on one line.
        PageScript.rects = rect(reader, 0.2f, 0.25f, 0.9f, 0.35f);
        EpubReaderTest.tap(reader, 0.5f, 0.3f);
        assertEquals(1, reader.memoPopup.type);
        // Delete is offered in the menu for an existing highlight.
        assertTrue(reader.memoPopup.menuView.findViewById(R.id.selection_menu_delete).isShown());
        menu(reader, R.id.selection_menu_color_5);
        // Colour 5 is written to the stored row at once.
        assertEquals("#CE93D8", db.selectBookAnnotation("h1").backColor);

        EpubReaderTest.tap(reader, 0.5f, 0.3f);
        menu(reader, R.id.selection_menu_delete);
        // Delete first asks; the positive button removes the row, after which the page redraws
        // without it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PageScript.play();
        assertNull(db.selectBookAnnotation(highlight.annotationId));
        assertFalse(drawn().contains("\"h1\""));
        // done with the highlight's menu, a long press selects
        select(reader, "바람", null);
        assertEquals("바람 true", reader.pageInfo + " " + menuShown(reader));
    }

    @Test
    public void aSelectionOverAMemoIsWidenedIntoItOnlyWhenConfirmedAndOverHighlightsMergesThem() throws Exception {
        // m1 covers offsets 0 to 9 and has a memo.
        store("m1", "2", 0, P1 + ":0", P1 + ":9", "메모", "0.0");
        ReadONBookRenderActivity reader = open();
        PageScript.overlaps = "m1";
        // Flag true and the trailing ids tell the reader this selection overlaps m1.
        select(reader, "가나다라 마바사", P1 + ":5;" + P1 + ":20;true;0.0060;0.0300;m1");
        menu(reader, R.id.selection_menu_color_1);
        // A colour over a memo first asks whether to edit it; only the positive answer widens it.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(reader.getString(R.string.highlightAmemo_edit), shadowOf(question).getMessage().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PageScript.play();
        BookAnnotation memo = db.selectBookAnnotation("m1");
        // The widened range is the union: start 0 is m1's own (0 below 5), end 20 the selection's
        // (20 above 9); the memo stays and the text becomes the selection's.
        assertEquals("0-20 메모 가나다라 마바사", memo.startOffset + "-" + memo.endOffset + " " + memo.memo + " " + memo.selectedText);
        // Still one row: the memo was widened, no highlight was added beside it.
        assertEquals(1, db.selectBookAnnotationList("G0009", "2", false).size());

        // over two highlights without a memo: the first takes the selection in, the other goes
        store("h2", "2", 0, P1 + ":30", P1 + ":40", null, "0.0360");
        store("h3", "2", 0, P1 + ":45", P1 + ":50", null, "0.0540");
        // Rows stored after the reader opened are only known to it after a reload.
        reader.bookController.loadAnnotations();
        PageScript.overlaps = "h2,h3";
        select(reader, "바사아자", P1 + ":25;" + P1 + ":50;true;0.0300;0.0600;h2,h3");
        menu(reader, R.id.selection_menu_color_1);
        BookAnnotation merged = db.selectBookAnnotation("h2");
        // h2 takes the union of itself and the selection, 25 to 50 (25 below 30, 50 not below h3's
        // end of 50).
        assertEquals("25-50", merged.startOffset + "-" + merged.endOffset);
        assertNull(db.selectBookAnnotation("h3"));
        assertTrue(script("Eywa.selection.deleteOverlapMemoHighlight") != null);
    }

    /** A button of the reader's menu, which a tap in the middle of the page opens. */
    private static void menuButton(ReadONBookRenderActivity reader, int button) throws Exception {
        // A tap in the middle of the page opens the reader menu fragment whose dialog holds the
        // button.
        EpubReaderTest.tap(reader, 0.5f, 0.5f);
        reader.menuDialogFragment.getDialog().findViewById(button).performClick();
        PageScript.play();
    }

    private static NoteDialog notes(ReadONBookRenderActivity reader) throws Exception {
        menuButton(reader, R.id.viewer_readernote_btn);
        return (NoteDialog) ShadowDialog.getLatestDialog();
    }

    /** The row of the note list at position, as the list shows it. */
    private static View row(NoteDialog dialog, int position) {
        // A null convertView builds a fresh row from the current data each call, so a row taken
        // before a change must be fetched again.
        return dialog.listView.getAdapter().getView(position, null, dialog.listView);
    }

    @Test
    public void theNoteListShowsBookmarksAndHighlightsWithTheirPagesAndActsOnThem() throws Exception {
        store("b1", "1", 2, "/html[1]/body[1]/div[1]:0", "/html[1]/body[1]/div[1]:0", null, "0.0");
        BookAnnotation synced = store("h1", "2", 1, "/html[1]/body[1]/p[2]:450", "/html[1]/body[1]/p[2]:460", "메모", "0.78");
        synced.statusCd = "S";
        db.updateBookAnnotation(synced);
        ReadONBookRenderActivity reader = open();
        NoteDialog dialog = notes(reader);
        // Two notes give three rows: the list keeps one more row than notes, row 0 holding none.
        assertEquals(3, dialog.listView.getAdapter().getCount());
        View highlight = row(dialog, 1);
        // The row shows page 5 for h1, where it lies at 0.78 of chapter 1.
        assertEquals("p.5 가나다라 h1 메모", ((TextView) highlight.findViewById(R.id.al_readers_note_item_info_annotation_top_pagenum)).getText()
                + " " + ((TextView) highlight.findViewById(R.id.al_readers_note_item_info_annotation_text)).getText()
                + " " + ((TextView) highlight.findViewById(R.id.al_readers_note_item_info_annotation_memo_text)).getText());
        assertEquals("p.6", ((TextView) row(dialog, 2).findViewById(R.id.al_readers_note_item_info_annotation_top_pagenum)).getText());

        // share, edit the memo, delete the bookmark
        highlight.findViewById(R.id.al_readers_note_item_info_annotation_top_share_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_sheet_send).performClick();
        Intent shared = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the selected text, a blank line and the memo.
        assertEquals("가나다라 h1\n\n메모", shared.getStringExtra(Intent.EXTRA_TEXT));
        highlight.findViewById(R.id.al_readers_note_item_info_annotation_top_edit_icon).performClick();
        // The edit icon opens the memo dialog as the note dialog's helper.
        dialog.helper.binding.memo.setText("새 메모");
        dialog.helper.findViewById(R.id.header_confirm).performClick();
        // Editing a synced note sets it back to status C.
        assertEquals("새 메모 C", db.selectBookAnnotation("h1").memo + " " + db.selectBookAnnotation("h1").statusCd);
        row(dialog, 2).findViewById(R.id.al_readers_note_item_info_annotation_top_del_icon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PageScript.play();
        assertNull(db.selectBookAnnotation("b1"));
        // The list drops the deleted bookmark's row at once.
        assertEquals(2, dialog.listView.getAdapter().getCount());

        // a tap on the highlight moves the reader to it
        row(dialog, 1).findViewById(R.id.al_readers_note_item_info_layout).performClick();
        PageScript.play();
        assertFalse(dialog.isShowing());
        // The reader lands on chapter 1, page 5, the page the row showed.
        assertEquals("1:2 p5 w2", EpubReaderTest.at(reader));
    }

    @Test
    public void notePagesAreCountedFromTheChaptersAsLaidOutNow() throws Exception {
        store("b1", "1", 2, "/html[1]/body[1]/div[1]:0", "/html[1]/body[1]/div[1]:0", null, "0.0");
        store("h1", "2", 1, P1 + ":0", P1 + ":5", null, "0.5");
        BookAnnotation early = store("h0", "2", 0, P1 + ":300", P1 + ":305", null, "0.9");
        // A stored pageNo of 99 must be replaced by the count from the current layout.
        early.pageNo = "99";
        db.updateBookAnnotation(early);
        store("x1", "2", 0, "null:0", P1 + ":5", null, "0.5");
        ReadONBookRenderActivity reader = open();
        NoteDialog dialog = notes(reader);
        StringBuilder pages = new StringBuilder();
        // Element 0 of annotations is skipped, matching the extra row of the list.
        for (Object note : dialog.annotations.subList(1, dialog.annotations.size())) {
            pages.append(((BookAnnotation) note).annotationId).append('=').append(((BookAnnotation) note).pageNo).append(' ');
        }
        // 3, 2 and 1 pages: chapter 0 at 90% is on page 3, chapter 1 at half on page 5, chapter 2 on page 6
        assertTrue(pages.toString(), pages.toString().contains("h0=3 ") && pages.toString().contains("h1=5 ")
                && pages.toString().contains("b1=6 ") && pages.toString().contains("x1=null "));
    }

    @Test
    public void editModeDeletesEveryNoteAfterAskingAndBackLeavesIt() throws Exception {
        store("b1", "1", 2, "/html[1]/body[1]/div[1]:0", "/html[1]/body[1]/div[1]:0", null, "0.0");
        store("h1", "2", 1, P1 + ":0", P1 + ":5", null, "0.5");
        ReadONBookRenderActivity reader = open();
        NoteDialog dialog = notes(reader);
        View edit = dialog.findViewById(R.id.alTempHeader_button_edit);
        // The first click enters edit mode; back leaves it and keeps the dialog open.
        edit.performClick();
        assertTrue(dialog.isEditMode);
        dialog.findViewById(R.id.alTempHeader_button_back).performClick();
        assertFalse(dialog.isEditMode);
        assertTrue(dialog.isShowing());

        edit.performClick();
        // A second click while in edit mode asks to delete every note.
        edit.performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(reader.getString(R.string.al_readers_note_delete_question_all), shadowOf(question).getMessage().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PageScript.play();
        assertEquals(1, dialog.listView.getAdapter().getCount());
        // A null type lists rows of every type, so bookmarks and highlights are both gone.
        assertTrue(db.selectBookAnnotationList("G0009", null, false).isEmpty());
        assertFalse(dialog.isEditMode);
    }

    @Test
    public void theBookIsSearchedForATypedWordAndAHitIsShownSelectedWhereItIs() throws Exception {
        ReadONBookRenderActivity reader = open();
        menuButton(reader, R.id.viewer_search_btn);
        EditText field = reader.searchDialog.searchEditText;
        field.setText("가나다라");
        // Search runs from the keyboard's search action, not from a button.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Hits arrive in pieces; waiting for all 148 makes index 147 the last.
        PageScript.playUntil(() -> reader.searchDialog.items.size() == 148);
        SearchResultItem last = (SearchResultItem) reader.searchDialog.items.get(147);
        assertEquals("물 5 /html[1]/body[1]/p[2]:570", last.title + " " + last.position + " " + last.startXPath);

        // Where the page reports the hit on its page.
        PageScript.hit = rect(reader, 0.3f, 0.1f, 0.5f, 0.15f);
        reader.searchDialog.resultList.performItemClick(null, 147, 147);
        // The hit is in chapter 1, so the wait covers the chapter load as well as the menu.
        PageScript.playUntil(() -> menuShown(reader) && reader.bookController.getChapterIndex() == 1);
        PageScript.play();
        assertEquals("1:2 p5 w2", EpubReaderTest.at(reader));
        assertTrue(PageScript.args(script("Eywa.selection.drawSearchHighlight(")).getString(1).contains("p[2]:570"));
        // Selection state 2 is the one a search hit leaves selected, with its menu showing.
        assertEquals(2, reader.bookController.selection.state);
        // Choosing a hit closes the search dialog and clears the reader's reference to it.
        assertNull(reader.searchDialog);
        // the hits are kept for the next search
        reader.showSearchDialog();
        assertEquals(148, reader.searchDialog.resultList.getAdapter().getCount());
    }

    @Test
    public void handleRectsStandAtTheSelectionsEndsAndAClippedStartPushesTheEndAside() throws Exception {
        ReadONBookRenderActivity reader = open();
        app.readerview.SelectionRectCalculator handles = reader.bookController.rectCalculator;
        // density 1, a handle 24 px wide
        assertEquals(new Rect(52, 188, 112, 252), handles.parseStartRect("100.200.300.240,20.250.180.290"));
        // The end handle spans 12 px left of the last rect's right edge to 48 px right of it, 180
        // − 12 = 168 to 228.
        assertEquals(new Rect(168, 238, 228, 302), handles.parseEndRect("100.200.300.240,20.250.180.290"));
        assertEquals(new Rect(-24, 188, 28, 252), handles.parseStartRect("10.200.300.240,5.250.30.290"));
        // With the start near the left edge, the end handle begins at 28 where the start handle
        // ends, not at 30 − 12 = 18.
        assertEquals(new Rect(28, 238, 88, 302), handles.parseEndRect("10.200.300.240,5.250.30.290"));
        // Text that does not split into whole four-number rects yields null instead of a rect.
        assertNull(handles.parseStartRect("10.200.300.240|"));
        assertNull(handles.parseEndRect("10.200.300"));
    }
}
