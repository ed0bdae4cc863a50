/*
 * Checks the annotation sync of book G0001 against a local ElibServer that each test starts on a
 * free port. Bookmarks and drawings written through the shared DBHelper are sent to the server,
 * marked with the state the server gives back, and rebuilt from the server's answer after the
 * local rows are removed. Each test first empties both tables, then runs ScrapSync.sync on a
 * worker thread and reads the database back. Rows start with status C and read S after a sync, and
 * a deleted row that the server already knows reads D until the next sync.
 */
package kr.co.belrolor.ebook.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;
import com.keph.crema.module.db.object.BookDrawing;

import com.bumptech.glide.e_2;
import com.google.gson.Gson;
import elibserver.ElibServer;
import kr.co.belrolor.ebook.data.remote.model.scrap.AScrap_Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

/** The annotation sync of a book with the server stand-in, and how its answer is merged. */
@RunWith(RobolectricTestRunner.class)
public class ScrapSyncTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DBHelper db = DBHelper.getInstance(context);
    /**
     * Library settings handed to every sync. Only lib_url is set, pointing at library L001 on the
     * running server, so it can only be filled after the server has started.
     */
    private final HashMap<String, String> library = new HashMap<>();
    private ElibServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port. Its answers come from the data directory at
        // this relative path, which is resolved against the test's working directory.
        server = new ElibServer(0, Paths.get("../stubs/elibserver/data"), null);
        server.start();
        // libraryUrl needs the started server, which is why this line follows start().
        library.put("lib_url", server.libraryUrl("L001"));
        // the helper is one per process: drop what an earlier test stored
        db.getWritableDatabase().delete("BookAnnotation", null, null);
        db.getWritableDatabase().delete("BookDrawing", null, null);
    }

    @After
    public void stopServer() {
        // Stopping the server here lets the next test start its own server on a new port.
        server.stop();
    }

    private void sync() throws Exception {
        // the sync writes the book database, which is not for the main thread
        Thread thread = new Thread(() -> ScrapSync.sync(context, library, "reader1", "G0001", "epub"));
        // join waits for the sync for at most 20 seconds. After that the test reads the database
        // whether or not the thread has finished.
        thread.start();
        thread.join(20000);
    }

    /**
     * Stores a G0001 bookmark in chapter 2 at path /4/2, offset 10, with sync type 1 and status C.
     * Sync type 1 is what bookmarks() filters on.
     */
    private void addBookmark(String id) {
        BookAnnotation bookmark = new BookAnnotation();
        bookmark.annotationId = id;
        bookmark.ebookId = "G0001";
        bookmark.syncTypeCd = "1";
        bookmark.statusCd = "C";
        bookmark.chapterNo = "2";
        bookmark.startPath = "/4/2";
        bookmark.startOffset = "10";
        db.insertBookAnnotation(bookmark);
    }

    /**
     * Lists G0001's annotations of sync type 1, the type that addBookmark stores, passing true as
     * the last argument.
     */
    private List<BookAnnotation> bookmarks() {
        return db.selectBookAnnotationList("G0001", "1", true);
    }

    /**
     * The first sync uploads a bookmark and a page-3 drawing. Both rows are then deleted outright,
     * as on a device with an empty database, and a second sync must bring them back with the seq
     * the server assigned the first time.
     */
    @Test
    public void localChangesReachAnotherDevice() throws Exception {
        addBookmark("b1");
        BookDrawing drawing = new BookDrawing();
        drawing.annotationId = "d1";
        drawing.ebookId = "G0001";
        drawing.setPage("3");
        drawing.statusCd = "C";
        db.insertBookDrawing(drawing);

        sync();
        BookAnnotation synced = db.selectBookAnnotation("b1");
        assertEquals("S", synced.statusCd);
        // A non-empty seq shows that the server assigned its own id to the bookmark.
        assertFalse(synced.seq.isEmpty());
        assertEquals("S", db.selectBookDrawing("d1").statusCd);

        // another device: nothing stored yet
        db.forceDeleteBookAnnotation("G0001", "b1");
        db.forceDeleteBookDrawing("d1");
        sync();
        assertEquals(1, bookmarks().size());
        // The seq matches the first sync's, so the row was rebuilt from the server's copy and not
        // created anew.
        assertEquals(synced.seq, bookmarks().get(0).seq);
        assertEquals("S", bookmarks().get(0).statusCd);
        assertEquals("3", db.selectBookDrawing("d1").getPage());
    }

    /**
     * Deletes locally a bookmark that the server knows. The next sync removes the local row, and
     * the sync after that must not restore it from the server.
     */
    @Test
    public void deletedHereIsDeletedEverywhere() throws Exception {
        addBookmark("b1");
        sync();
        // known to the server, so only marked "D" until the next sync
        db.deleteBookAnnotation("G0001", "b1");
        assertEquals("D", db.selectBookAnnotation("b1").statusCd);

        sync();
        // This sync sent the deletion and then dropped the local row.
        assertNull(db.selectBookAnnotation("b1"));
        sync();
        // This later sync finds nothing on the server to bring back.
        assertTrue(bookmarks().isEmpty());
    }

    /**
     * Feeds applyScrapResponse an answer whose isSuccess is false and which carries no books.
     * merged starts non-null, so a null afterwards shows that the method ran and returned null.
     */
    @Test
    public void aFailedAnswerWithoutBooksMergesNothing() throws Exception {
        AScrap_Response failed = new Gson().fromJson("{\"isSuccess\":false}", AScrap_Response.class);
        Object[] merged = {"not merged"};
        // Runs off the main thread like sync(). The one-element array lets the lambda hand its
        // result back to the test.
        Thread thread = new Thread(() -> merged[0] = e_2.applyScrapResponse(context, "G0001", "EPUB", failed));
        thread.start();
        thread.join(20000);
        assertNull(merged[0]);
    }
}
