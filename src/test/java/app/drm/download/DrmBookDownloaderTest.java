/*
 * Each test starts the local e-library server on a free port and points the elib.service.url
 * property at it. LentBookDownload then runs for one lent title on a worker thread. The tests
 * check the code and message of three refused downloads: a title that is not lent, a wrong
 * password and a server that is down.
 */
package app.drm.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.entity.BookDatabaseHolder;
import callbacks.DownloadProgressListener;
import dispatch.DownloadResult;
import elibserver.ElibServer;
import kr.co.belrolor.host.Host;
import shelf.BookItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/** The refusals of a lent title's download from the server stand-in (the download itself: StoreTest). */
@RunWith(RobolectricTestRunner.class)
public class DrmBookDownloaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ElibServer server;
    private HashMap<String, String> library = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port, and getPort gives back the one that was chosen.
        server = new ElibServer(0, Paths.get("../stubs/elibserver/data"), null);
        server.start();
        // The port is only known once the server has started, so the property is set after start;
        // stopServer clears it again.
        System.setProperty("elib.service.url", "http://127.0.0.1:" + server.getPort());
        library.put("lib_id", "L001");
        library.put("lib_url", server.libraryUrl("L001"));
        library.put("lib_drm_seller_seq", "101");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("elib.service.url");
    }

    /**
     * Returns null if the download is still running after 20 s, because join gives up then and
     * result[0] is never set.
     */
    private DownloadResult download(String goodsId, String docType) throws Exception {
        HashMap<String, String> values = new HashMap<>();
        values.put("_internal_id", "L001_" + goodsId);
        values.put("_uuid", goodsId);
        values.put("_userid", "reader1");
        values.put("_doc_type", docType);
        values.put("_title", "바람의 길");
        // A one-element array lets the lambda hand its result back, and join makes the write
        // visible to this thread.
        DownloadResult[] result = new DownloadResult[1];
        // the download and the book database are not for the main thread
        Thread thread = new Thread(() -> result[0] = LentBookDownload.run(context, new BookItem(values), library,
                new DownloadProgressListener(0, null, null)));
        thread.start();
        thread.join(20000);
        return result[0];
    }

    @Test
    public void refusedDownloadsGiveTheClientsCodes() throws Exception {
        // With a correct logon, G0002 is refused because it is not lent.
        Host.saveLogon("L001", "reader1", "pass1234", 1);
        DownloadResult notLent = download("G0002", "epub");
        assertEquals("1", notLent.code);
        assertTrue(notLent.message, notLent.message.endsWith("(11)"));

        // A wrong saved password makes the library logon fail, and the message carries the library
        // id.
        Host.saveLogon("L001", "reader1", "wrong", 1);
        DownloadResult badLogon = download("G0001", "epub");
        assertEquals("-107", badLogon.code);
        assertEquals("L001", badLogon.message);

        server.stop();
        DownloadResult down = download("G0001", "epub");
        assertTrue(down.message, down.message.endsWith("(1)"));
        // None of the three refusals left an e-library title in the book database.
        assertTrue(BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().getBookInfoAllELibTitle("").isEmpty());
    }
}
