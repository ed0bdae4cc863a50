/*
 * Robolectric tests that drive the PDF viewer from start to finish. Each test writes a small PDF
 * with pdfbox into a temporary folder, stores it as a downloaded book through BookRepository, and
 * starts ViewerActivity with the book's id. It then waits for CremaPDFMainFragment to load the
 * document and acts through synthetic touch events, menu buttons, dialogs and popups. Results are
 * checked on the fragment's fields, on the Room record read through dao, and on the annotation and
 * drawing tables of the shared DBHelper. The order writePdf, storeBook, then start or open is
 * required, because the viewer looks the book up by UID when it starts.
 */
package kr.co.belrolor.ebook.cpviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;
import com.radaee.pdf.Document;
import com.radaee.reader.AlPdfLayoutView;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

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
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.entity.BookDatabaseHolder;
import app.entity.BookSyncRecord;
import app.entity.RecordDao;
import kr.co.belrolor.host.Host;
import repository.BookRepository;
import shelf.BookItem;

/**
 * The PDF viewer from the intent the shelf sends (after its integrity check) for a downloaded PDF:
 * three pages of two sentences with an outline, made with pdfbox.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {
    /**
     * The internal id sent as content_uuid and used by stored(); annotation and drawing lookups
     * use the book's uuid "P0001" instead.
     */
    private static final String UID = "L001_P0001";
    /**
     * One row per page and one string per text line; page text, search snippets and spoken
     * sentences are all checked against these strings.
     */
    private static final String[][] PAGES = {
            {"The first page tells of apples.", "Apples are red."},
            {"The second page is about pears.", "Pears are green."},
            {"The third page speaks of plums.", "Plums are purple."}};

    /**
     * A new folder for each test, so the fixed file name in writePdf never clashes with an earlier
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Built when the test instance is created, from the statically held database; stored() and the
     * cover checks read the book's record through it.
     */
    private final RecordDao dao = BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao();
    /**
     * Set by each start(), so after a reopen it drives the newest activity; tests use it to pause,
     * stop or destroy the viewer.
     */
    private ActivityController<ViewerActivity> controller;
    private DBHelper db;

    @Before
    public void clearAnnotations() {
        db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        // the annotation helper is one per process: drop what an earlier test stored
        db.getWritableDatabase().delete("BookAnnotation", null, null);
        // Drawings are cleared as well, because storedDrawings reads this table and would
        // otherwise see strokes from an earlier test.
        db.getWritableDatabase().delete("BookDrawing", null, null);
        // Clears the static TextToSpeech shadow state, so spoken-text lists start empty in the TTS
        // test.
        ShadowTextToSpeech.reset();
        // pdfbox on Android has to be initialised with a context before writePdf builds a document
        // with the standard Helvetica font.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
    }

    /** The three pages, with an outline: "Apples" at page 1, "Later" at page 3 with "Plums" under it. */
    private File writePdf(String password) throws Exception {
        // newFile fails if the name already exists, so writePdf can run at most once per test.
        File file = folder.newFile("P0001.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Each page is a default letter-size PDPage; text starts 72 points from the left and
            // 700 up from the bottom, which puts it near the top left.
            for (String[] sentences : PAGES) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(PDType1Font.HELVETICA, 18);
                    text.newLineAtOffset(72, 700);
                    for (String sentence : sentences) {
                        text.showText(sentence);
                        // Moves 30 points down for the next sentence, so the two lines sit at y
                        // 700 and 670.
                        text.newLineAtOffset(0, -30);
                    }
                    text.endText();
                }
            }
            // The outline has to be attached to the catalog before items are added, so that the
            // saved file contains it.
            PDDocumentOutline outline = new PDDocumentOutline();
            doc.getDocumentCatalog().setDocumentOutline(outline);
            // "Later" is created first, but the order of the addLast calls sets the list order:
            // Apples (index 0), then Later (index 2), with Plums (index 2) one level below Later.
            PDOutlineItem later = item(doc, "Later", 2);
            outline.addLast(item(doc, "Apples", 0));
            outline.addLast(later);
            later.addLast(item(doc, "Plums", 2));
            // With a password, "owner" becomes the owner password and the given one the user
            // password; default AccessPermission grants every permission, and the 128-bit key is
            // applied when save encrypts the file.
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(file);
        }
        return file;
    }

    /**
     * Page indices are zero-based, so page 2 here is the third page; a fit destination shows that
     * whole page.
     */
    private static PDOutlineItem item(PDDocument doc, String title, int page) {
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        PDPageFitDestination destination = new PDPageFitDestination();
        destination.setPage(doc.getPage(page));
        item.setDestination(destination);
        return item;
    }

    /** A downloaded PDF, stored as the download flow stores it. */
    private void storeBook(File file) throws Exception {
        // Keys follow the column names that BookItem reads from its map; _file_path points the
        // record at the PDF just written.
        HashMap<String, String> values = new HashMap<>();
        values.put("_internal_id", UID);
        values.put("_uuid", "P0001");
        values.put("_doc_type", "pdf");
        values.put("_title", "과일 이야기");
        values.put("_file_path", file.getPath());
        values.put("_download_date", "2026-12-01 10:00:00");
        // The save runs on a separate thread, and join blocks until it ends, so the record exists
        // before the viewer is started.
        Thread thread = new Thread(() -> BookRepository.save(new BookItem(values)));
        thread.start();
        thread.join();
    }

    private ViewerActivity start() {
        // The viewer finds the book by content_uuid and picks the PDF fragment through docType.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class)
                .putExtra("content_uuid", UID).putExtra("docType", "pdf");
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // fragment has begun loading when this returns.
        controller = Robolectric.buildActivity(ViewerActivity.class, intent).setup();
        return controller.get();
    }

    private CremaPDFMainFragment open() throws Exception {
        ViewerActivity activity = start();
        // The document can finish loading after setup returns, so this waits until the fragment is
        // in place and reports that it has loaded.
        Host.waitFor(() -> activity.currentFragment instanceof CremaPDFMainFragment
                && ((CremaPDFMainFragment) activity.currentFragment).documentLoaded);
        CremaPDFMainFragment fragment = (CremaPDFMainFragment) activity.currentFragment;
        // Checked again so that a wait that gave up shows as a failed assertion here.
        assertTrue(fragment.documentLoaded);
        return fragment;
    }

    private CremaPDFMainFragment openNew() throws Exception {
        storeBook(writePdf(null));
        return open();
    }

    /**
     * Reads the record again on every call, so each assertion sees the latest position the viewer
     * wrote.
     */
    private BookSyncRecord stored() {
        return dao.getBookInfo(UID).bookSyncRecord;
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // Every event of one gesture carries the same downTime, with the current time as its event
        // time and metaState 0; recycle returns the event to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put down at from, moved in four steps and lifted at to (x, y pairs). */
    private static void drag(View view, float[] from, float[] to) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // Move i lands i quarters of the way; for a view 1000 wide, a swipe from 0.9w to 0.1w
        // passes x 700, 500, 300 and 100 after the down at 900.
        for (int i = 1; i <= 4; i++) {
            // Advancing the paused main looper by 10 ms moves the clock, so the four moves have
            // rising event times and the swipe lasts 40 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(view, down, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * i / 4, from[1] + (to[1] - from[1]) * i / 4);
        }
        touch(view, down, MotionEvent.ACTION_UP, to[0], to[1]);
    }

    /** A tap, apart from the one before (not a double tap). */
    private static void tap(View view, float[] at) {
        // Waiting longer than the double-tap timeout keeps this tap from pairing with the previous
        // one; down and up then come at the same instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(view, down, MotionEvent.ACTION_UP, at[0], at[1]);
        Host.idle();
    }

    private static void longPress(View view, float[] at) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        // Holding past the long-press timeout lets the long-press handler run before the finger is
        // lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(view, down, MotionEvent.ACTION_UP, at[0], at[1]);
        Host.idle();
    }

    /** The view point at the middle of the word's character at offset (page shown at the top). */
    private static float[] pointOf(CremaPDFMainFragment fragment, String word, int offset) {
        Document.Page page = fragment.document.GetPage(fragment.currentPage);
        // ObjsStart must run before the page's text and character boxes can be read.
        page.ObjsStart();
        // The search is case-sensitive: "apples" matches "of apples." rather than "Apples are
        // red.", and offset picks the character within the word.
        int index = page.ObjsGetString(0, page.ObjsGetCharCount()).indexOf(word) + offset;
        float[] box = new float[4];
        page.ObjsGetCharRect(index, box);
        AlPdfLayoutView view = fragment.binding.pdfView;
        // The page is scaled to fill the view's width; for example, a 612-point page in a
        // 1224-pixel view gives a scale of 2.
        float scale = view.getWidth() / fragment.document.GetPageWidth(fragment.currentPage);
        // The page's top in the layout, minus the layout's scroll position, gives its top on
        // screen; the character's scaled centre is then added to it.
        int top = view.m_layout.vGetPage(fragment.currentPage).GetY() - view.m_layout.vGetY();
        return new float[]{(box[0] + box[2]) / 2 * scale, top + (box[1] + box[3]) / 2 * scale};
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void clickPositive(Dialog dialog) {
        // The viewer shows both AppCompat and framework alert dialogs, so the positive button is
        // looked up on whichever kind this one is.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Runs the work posted by the click, so callers can check its effects straight away.
        Host.idle();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Returns null when nothing matches, because casting null succeeds.
        return type.cast(find(root, type::isInstance));
    }

    /** The first view under root (itself included) that matches. */
    private static View find(View root, java.util.function.Predicate<View> matches) {
        // Depth first, the parent before its children, so the first match in layout order wins.
        if (matches.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), matches);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void opensAtThePageLastReadTurnsBySwipeAndWritesTheCoverOnFirstOpen() throws Exception {
        CremaPDFMainFragment fragment = openNew();
        // The viewer reports three pages and opens at index 0; the page text joins the two lines
        // with a newline.
        assertEquals(3, fragment.document.GetPageCount());
        assertEquals(0, fragment.currentPage);
        assertEquals(PAGES[0][0] + "\n" + PAGES[0][1], fragment.binding.pdfView.getCurPageText()[0].trim());
        // the cover is made from the first page, beside the book's folder
        String cover = folder.getRoot().getPath() + ".cover.jpeg";
        // The cover is written in the background, so the test waits until the record names it.
        Host.waitFor(() -> cover.equals(dao.getBookInfo(UID).purchaseRecord.cover));
        assertEquals(cover, dao.getBookInfo(UID).purchaseRecord.cover);
        assertTrue(new File(cover).length() > 0);

        View view = fragment.binding.pdfView;
        // A right-to-left swipe turns forward; the left-to-right swipe below turns back.
        drag(view, new float[]{view.getWidth() * 0.9f, 100}, new float[]{view.getWidth() * 0.1f, 100});
        assertEquals(1, fragment.currentPage);
        assertEquals(1, stored().chapterNo);
        // For the second of three pages the stored percent is "66", which matches 2 * 100 / 3 with
        // the fraction dropped.
        assertEquals("66", stored().lastReadPercent);
        drag(view, new float[]{view.getWidth() * 0.1f, 100}, new float[]{view.getWidth() * 0.9f, 100});
        assertEquals(0, fragment.currentPage);
        // Turning forward again leaves index 1 as the last page read before the viewer closes.
        drag(view, new float[]{view.getWidth() * 0.9f, 100}, new float[]{view.getWidth() * 0.1f, 100});

        controller.pause().stop().destroy();
        // A new activity opened after destroy shows the saved page 1, not page 0.
        assertEquals(1, open().currentPage);
    }

    @Test
    public void aProtectedPdfAsksForItsPasswordUntilItIsRightAndABrokenOneShowsTheError() throws Exception {
        storeBook(writePdf("secret"));
        ViewerActivity activity = start();
        Host.waitFor(() -> Host.texts(activity).contains(activity.getString(R.string.al_viewer_password_pdf)));
        // First the wrong password, then the right one; after each click the test waits for either
        // a loaded document or a new password prompt.
        for (String password : new String[]{"wrong", "secret"}) {
            Dialog prompt = latestDialog();
            ((EditText) prompt.findViewById(R.id.alPdfPopupPassword_edit)).setText(password);
            clickPositive(prompt);
            Host.waitFor(() -> ((CremaPDFMainFragment) activity.currentFragment).documentLoaded
                    || latestDialog() != prompt && latestDialog().findViewById(R.id.alPdfPopupPassword_edit) != null);
        }
        CremaPDFMainFragment fragment = (CremaPDFMainFragment) activity.currentFragment;
        assertTrue(fragment.documentLoaded);
        assertEquals(3, fragment.document.GetPageCount());
        assertTrue(fragment.getViewModel().bookData.passwordState.isVerified());
        controller.pause().stop().destroy();

        // The stored file is replaced by a header with no body, so opening it fails.
        Files.write(new File(dao.getBookInfo(UID).bookInfoRecord.savePath).toPath(), "%PDF-1.4 broken".getBytes());
        ViewerActivity broken = start();
        // The failure message carries the open call's error code in parentheses.
        String message = broken.getString(R.string.cannot_open_document) + "(-3)";
        Host.waitFor(() -> Host.texts(broken).contains(message));
        assertTrue(Host.texts(broken).contains(message));
        clickPositive(latestDialog());
        // Confirming the error dialog closes the viewer.
        assertTrue(broken.isFinishing());
    }

    /** Clicks the list row that shows text. */
    private static void clickRow(RecyclerView list, String text) {
        // Only rows currently laid out are searched; a row scrolled out of view reports no row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Host.texts(row).contains(text)) {
                row.performClick();
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static View child(View root, int id) {
        View view = root.findViewById(id);
        assertTrue(view != null);
        return view;
    }

    @Test
    public void pagesMoveByTheMenusSeekBarAndByATypedNumberWithinTheBook() throws Exception {
        CremaPDFMainFragment fragment = openNew();
        ViewerActivity activity = fragment.getViewerActivity();
        View menu = fragment.binding.menuOverlay.root;
        // A tap near the top-left corner brings up the menu overlay, with the title and the
        // one-based page "1 / 3".
        tap(fragment.binding.pdfView, new float[]{10, 10});
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(Host.texts(activity).containsAll(List.of("과일 이야기", "1 / 3")));

        View seekBar = fragment.binding.menuOverlay.pageSeekBar;
        long down = SystemClock.uptimeMillis();
        // x 10_000 is far beyond the bar's width, so the touch sets the maximum, which is the last
        // page; the viewer asks for confirmation before moving.
        touch(seekBar, down, MotionEvent.ACTION_DOWN, 10_000, 5);
        touch(seekBar, down, MotionEvent.ACTION_UP, 10_000, 5);
        assertTrue(Host.texts(activity).contains(activity.getString(R.string.viewer_move_page, 3)));
        clickPositive(latestDialog());
        // The dialog shows the one-based page 3; confirming moves to index 2 and stores it.
        assertEquals(2, fragment.currentPage);
        assertEquals(2, stored().chapterNo);
        assertTrue(Host.texts(activity).contains("3 / 3"));

        // the typed page number: pages outside the book are not moved to
        for (String typed : new String[]{"0", "4", "2"}) {
            fragment.binding.menuOverlay.pageInfo.performClick();
            Dialog dialog = latestDialog();
            find(dialog.getWindow().getDecorView(), EditText.class).setText(typed);
            clickPositive(dialog);
            // "0" and "4" are outside pages 1 to 3 and leave index 2; "2" moves to index 1.
            assertEquals(typed.equals("2") ? 1 : 2, fragment.currentPage);
        }
        // A tap on the overlay itself hides the menu again.
        tap(menu, new float[]{10, 300});
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void theListDialogShowsTheOutlineAndSearchesForTwoLettersOrMore() throws Exception {
        CremaPDFMainFragment fragment = openNew();
        ViewerActivity activity = fragment.getViewerActivity();
        fragment.binding.menuOverlay.tocButton.performClick();
        Host.idle();
        // Rows show one-based pages, such as "3p" for index 2; Plums has no "3p" of its own in
        // this list, since Later already shows it.
        assertTrue(Host.texts(activity).containsAll(List.of("Apples", "1p", "Later", "3p", "Plums")));
        // each entry points at its page; a page takes the title of the last entry at or before it
        assertEquals("[0 Apples 0, 0 Later 2, 1 Plums 2]", fragment.outline.items.stream()
                .map(item -> item.level + " " + item.title + " " + item.page).collect(java.util.stream.Collectors.toList()).toString());
        // Index 1 has no entry of its own, so it takes "Apples", the last entry before it.
        assertEquals("Apples", fragment.outline.findTitleForPage(1));
        CommonListDialogFragmentHolder toc = new CommonListDialogFragmentHolder(activity, "toc");
        clickRow(toc.list(), "Later");
        assertEquals(2, fragment.currentPage);
        // Picking a row both moves the page and removes the dialog.
        assertFalse(toc.dialog.isAdded());

        fragment.binding.menuOverlay.searchButton.performClick();
        Host.idle();
        CommonListDialogFragmentHolder search = new CommonListDialogFragmentHolder(activity, "search");
        EditText word = (EditText) child(search.dialog.requireView(), R.id.search_word_text);
        word.setText("a");
        child(search.dialog.requireView(), R.id.searchword_text_icon).performClick();
        // A single letter gives a toast and leaves the result list empty.
        assertEquals("두 자 이상 입력하십시오.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.list().getAdapter().getItemCount());

        word.setText(" are ");
        child(search.dialog.requireView(), R.id.searchword_text_icon).performClick();
        // " are " occurs once on each page, so three hits are expected.
        Host.waitFor(() -> search.list().getChildCount() == 3);
        // each hit: its page, the title of its part of the outline, and the words around it
        List<String> hits = Host.texts(search.list());
        // Hits on pages 1 and 2 fall under Apples and the hit on page 3 under Later.
        assertTrue(hits.toString(), hits.containsAll(List.of("1p", "2p", "3p", "Apples", "Later")));
        assertTrue(hits.toString(), hits.stream().anyMatch(text -> text.contains("pears.\nPears are green.")));
        clickRow(search.list(), "2p");
        // The "2p" row moves to index 1 and closes the search dialog.
        assertEquals(1, fragment.currentPage);
        assertFalse(search.dialog.isAdded());
    }

    /** The list dialog shown under tag, and its list. */
    private static final class CommonListDialogFragmentHolder {
        final kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment dialog;

        CommonListDialogFragmentHolder(ViewerActivity activity, String tag) {
            // Null if no fragment holds the tag; later calls would then fail.
            dialog = (kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        }

        RecyclerView list() {
            // requireView throws if the dialog's view has not been created yet.
            return (RecyclerView) dialog.requireView().findViewById(R.id.list);
        }
    }

    /** The content of the popup shown last (context menu, colour menu or tool setting). */
    private static View popup() {
        // The application shadow records the popup shown last, whichever view showed it.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private BookAnnotation storedHighlight() {
        List<BookAnnotation> rows = db.selectBookAnnotationList("P0001", "2", false);
        // The first stored annotation row, or null once every row has been deleted.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void selectedTextIsHighlightedRecolouredGivenAMemoSharedAndDeleted() throws Exception {
        CremaPDFMainFragment fragment = openNew();
        AlPdfLayoutView view = fragment.binding.pdfView;
        // Offset 2 lands inside "apples"; the long press selects the whole word with its full
        // stop.
        longPress(view, pointOf(fragment, "apples", 2));
        assertEquals("apples.", view.getSelectedText());
        child(popup(), R.id.pdf_contextmenu_highlight).performClick();
        BookAnnotation highlight = storedHighlight();
        // "The first page tells of " is 24 characters long, so the highlight runs from 24 to 31 on
        // page index 0 and gets the default yellow.
        assertEquals("0 24 31 apples. #FFF176", highlight.chapterNo + " " + highlight.startPath + " " + highlight.endPath
                + " " + highlight.selectedText + " " + highlight.backColor);

        // a tap on the highlight: its colour menu gives it another of the five colours
        tap(view, pointOf(fragment, "apples", 3));
        child(popup(), R.id.pdf_contextmenu_color).performClick();
        child(popup(), R.id.pdf_contextmenu_color_button_set_blue_bt).performClick();
        assertEquals("#90CAF9", storedHighlight().backColor);
        tap(view, pointOf(fragment, "apples", 3));
        child(popup(), R.id.pdf_contextmenu_color).performClick();
        child(popup(), R.id.pdf_contextmenu_color_button_set_puple_bt).performClick();
        assertEquals("#CE93D8", storedHighlight().backColor);

        tap(view, pointOf(fragment, "apples", 3));
        child(popup(), R.id.pdf_contextmenu_memo).performClick();
        // The memo is typed into the dialog's first EditText and saved on confirm.
        Dialog memo = latestDialog();
        find(memo.getWindow().getDecorView(), EditText.class).setText("sweet");
        clickPositive(memo);
        assertEquals("sweet", storedHighlight().memo);
        tap(view, pointOf(fragment, "apples", 3));
        child(popup(), R.id.pdf_contextmenu_memo_view).performClick();
        // The memo viewer shows both the highlighted text and the memo.
        assertTrue(Host.texts(fragment.requireActivity()).containsAll(List.of("apples.", "sweet")));
        latestDialog().dismiss();

        tap(view, pointOf(fragment, "apples", 3));
        child(popup(), R.id.pdf_contextmenu_share).performClick();
        Dialog sheet = latestDialog();
        sheet.findViewById(R.id.pdf_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the highlighted text on the clipboard and closes the share sheet.
        assertEquals("apples.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(sheet.isShowing());

        tap(view, pointOf(fragment, "apples", 3));
        child(popup(), R.id.pdf_contextmenu_delete).performClick();
        assertNull(storedHighlight());
        // Deleting removes both the database row and the view's in-memory highlight.
        assertTrue(view.highlightManager.highlights.isEmpty());
    }

    private List<String> storedDrawings() {
        List<String> types = new java.util.ArrayList<>();
        // The drawing types stored for the book under "0", in the order the query returns them.
        for (com.keph.crema.module.db.object.BookDrawing drawing : db.selectBookDrawingList("P0001", "0")) {
            types.add(drawing.type);
        }
        return types;
    }

    @Test
    public void penTapeAndEraserDrawOnThePageAreStoredAndFollowTheirSettingPopups() throws Exception {
        CremaPDFMainFragment fragment = openNew();
        AlPdfLayoutView view = fragment.binding.pdfView;
        binding.PdfViewBinding.MenuOverlay menu = fragment.binding.menuOverlay;
        menu.penButton.performClick();
        // Strokes are kept in memory while the pen is on; turning the pen off stores them as one
        // ink drawing.
        drag(view, new float[]{100, 200}, new float[]{300, 200});
        assertEquals(List.of(), storedDrawings());
        menu.penButton.performClick();
        assertEquals(List.of("ink"), storedDrawings());

        // the precision eraser cuts the stroke in two; the stroke eraser takes a whole stroke
        menu.eraserButton.performLongClick();
        ((ViewGroup) child(popup(), R.id.layout_eraser_type)).getChildAt(1).performClick();
        assertEquals(AlPdfLayoutView.EraserMode.PRECISION, fragment.eraserMode);
        menu.eraserButton.performClick();
        // The vertical pass at x 200 crosses the middle of the stroke from x 100 to 300, leaving
        // two ink pieces.
        drag(view, new float[]{200, 150}, new float[]{200, 250});
        assertEquals(List.of("ink", "ink"), storedDrawings());
        menu.eraserButton.performLongClick();
        ((ViewGroup) child(popup(), R.id.layout_eraser_type)).getChildAt(0).performClick();
        // At x 120 the pass crosses only the left piece, so the stroke eraser removes it whole.
        drag(view, new float[]{120, 150}, new float[]{120, 250});
        assertEquals(List.of("ink"), storedDrawings());

        menu.tapeButton.performClick();
        drag(view, new float[]{50, 300}, new float[]{250, 330});
        assertEquals(List.of("ink", "tape"), storedDrawings());
        menu.tapeButton.performLongClick();
        ((kr.co.belrolor.lib.widget.SettingItemK) child(popup(), R.id.setItem_tape_all_hidden)).switchView.performClick();
        Host.idle();
        // The hide switch only hides tapes; the tape row stays stored until the delete below.
        assertTrue(view.tapeHidden);
        child(popup(), R.id.setItem_tape_all_delete).performClick();
        clickPositive(latestDialog());
        // Delete-all asks for confirmation, then removes every tape from the table and from the
        // view's strokes.
        assertEquals(List.of("ink"), storedDrawings());
        assertTrue(view.inkManager.strokes.stream().noneMatch(stroke -> stroke.tape));

        // the drawings list of the page deletes a drawing, which leaves the page
        menu.drawingsButton.performClick();
        Host.idle();
        // The page's drawings list is opened under the same "toc" tag as the outline.
        CommonListDialogFragmentHolder drawings = new CommonListDialogFragmentHolder(fragment.getViewerActivity(), "toc");
        assertEquals(1, drawings.list().getChildCount());
        child(drawings.list().getChildAt(0), R.id.drawing_cell_delete).performClick();
        // The row's delete button removes the drawing, and the check comes after the dialog
        // closes.
        drawings.dialog.dismissDialog();
        Host.idle();
        assertEquals(List.of(), storedDrawings());
        assertTrue(view.inkManager.strokes.isEmpty());

        // the pen's setting dialog: width, and the colour picker
        menu.penButton.performLongClick();
        Dialog pen = latestDialog();
        assertTrue(fragment.penPopup == pen);
        android.widget.SeekBar width = find(pen.getWindow().getDecorView(), android.widget.SeekBar.class);
        long down = SystemClock.uptimeMillis();
        // A touch far to the right sets the width bar to its maximum, which gives an ink width of
        // 30.
        touch(width, down, MotionEvent.ACTION_DOWN, 10_000, 5);
        touch(width, down, MotionEvent.ACTION_UP, 10_000, 5);
        assertEquals(30f, view.inkWidth, 0f);
        find(pen.getWindow().getDecorView(), shown -> shown instanceof TextView && "색상".contentEquals(((TextView) shown).getText())).performClick();
        Host.idle();
        // Choosing the colour item closes the pen dialog and opens the colour picker.
        assertNull(fragment.penPopup);
        kr.co.belrolor.ebook.ColorPickerDialog picker = (kr.co.belrolor.ebook.ColorPickerDialog)
                fragment.getViewerActivity().getSupportFragmentManager().findFragmentByTag("ColorPickerDialog");
        picker.selectedColor = 0xFF3F51B5;
        // The picker's back button applies the chosen colour to the pen.
        child(picker.requireView(), R.id.alTempHeader_button_back).performClick();
        assertEquals(0xFF3F51B5, view.inkColor);
    }

    @Test
    public void theReadingTimerCountsDownWhileTheScreenShowsAndClearsAtTheEnd() throws Exception {
        CremaPDFMainFragment fragment = openNew();
        TextView timer = fragment.binding.menuOverlay.timerText;
        fragment.binding.menuOverlay.timerButton.performClick();
        Dialog ask = latestDialog();
        // One minute is asked for; after the first tick the display reads 0:00:59.
        find(ask.getWindow().getDecorView(), EditText.class).setText("1");
        clickPositive(ask);
        Host.waitFor(() -> timer.getText().toString().equals("0:00:59"));
        assertEquals("0:00:59", timer.getText().toString());

        controller.pause();
        // Real time passes while paused, and remainingSeconds stays the same, so the countdown
        // stops while the screen is hidden.
        Thread.sleep(1100);
        int left = fragment.remainingSeconds;
        Thread.sleep(1100);
        assertEquals(left, fragment.remainingSeconds);
        controller.resume();

        // Shortening the count lets the timer end quickly; at the end the text is cleared and the
        // thread released.
        fragment.remainingSeconds = 2;
        Host.waitFor(() -> !fragment.timerRunning);
        assertEquals("", timer.getText().toString());
        assertNull(fragment.timerThread);
    }

    @Test
    public void readsThePageAloudSentenceBySentenceGoesOnToTheNextPageAndReadsFromASelection() throws Exception {
        CremaPDFMainFragment fragment = openNew();
        binding.PdfViewBinding.TtsBar bar = fragment.binding.ttsBar;
        fragment.binding.menuOverlay.ttsButton.performClick();
        assertEquals(View.VISIBLE, bar.root.getVisibility());
        ShadowTextToSpeech engine = shadowOf(fragment.textToSpeech);
        // Speech starts only once the engine reports successful initialisation; each line of the
        // page is spoken as its own utterance.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Host.idle();
        assertEquals(List.of(PAGES[0]), engine.getSpokenTextList());
        // After the last sentence of the page, the viewer asks whether to go on to the next page.
        assertTrue(Host.texts(fragment.requireActivity()).contains(fragment.getString(R.string.pdf_tts_next_page)));
        clickPositive(latestDialog());
        assertEquals(1, fragment.currentPage);
        // Reading of the next page starts on a delay, so the looper is moved on 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of(PAGES[0][0], PAGES[0][1], PAGES[1][0], PAGES[1][1]), engine.getSpokenTextList());

        bar.stopButton.performClick();
        assertEquals(View.VISIBLE, bar.playButton.getVisibility());
        assertTrue(engine.isStopped());
        bar.closeButton.performClick();
        assertEquals("TTS를 종료합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bar.root.getVisibility());
        // Closing the bar shuts the engine down, so reading from a selection below creates a new
        // engine and needs a new shadow.
        assertTrue(engine.isShutdown());

        // "listen" on a selection reads its page from the selected sentence on
        fragment.moveToPage("3");
        // On page 3 "Plums" first occurs in "Plums are purple.", the second line, so reading
        // starts from that sentence.
        longPress(fragment.binding.pdfView, pointOf(fragment, "Plums", 1));
        child(popup(), R.id.pdf_contextmenu_listen).performClick();
        Host.idle();
        ShadowTextToSpeech again = shadowOf(fragment.textToSpeech);
        again.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(PAGES[2][1], again.getLastSpokenText());
        assertFalse(fragment.pageJumpMode);
    }
}
