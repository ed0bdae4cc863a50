package kr.co.belrolor.epubreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.readerview.BookController;
import app.reader.render.ChapterView;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/** The EPUB reader on a small book the test makes (TestBook), its pages played by PageScript. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageScript.class)
public class EpubReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void storeBook() throws Exception {
        PageScript.reset();
        TestBook.storeOnDevice(folder.getRoot());
    }

    private static ReadONBookRenderActivity ready(ReadONBookRenderActivity reader) throws Exception {
        PageScript.playUntil(() -> reader.bookController != null && reader.bookController.getPageCount() > 0
                && reader.bookController.engine.reader.state == 3);
        return reader;
    }

    @Test
    public void bookOpensWithItsChaptersAndContentsAndIsCounted() throws Exception {
        ReadONBookRenderActivity reader = ready(TestBook.open().get());
        BookController book = reader.bookController;
        assertEquals(3, book.bookChapters.getChapterCount());
        assertTrue(book.bookChapters.getChapterPath(2).endsWith("OEBPS/Text/ch3.xhtml"));
        List<String> labels = new ArrayList<>();
        for (ChapterDefinition entry : book.chapters.items) labels.add(entry.label + "@" + entry.chapterIndex);
        assertEquals("[바람@0, 물@1, 주석@2]", labels.toString());

        assertEquals(6, book.getPageCount());
        assertEquals(1, book.currentPage());
        ChapterView shown = book.engine.reader.currentChapterView();
        String page = shadowOf(shown.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("가나다라") && page.contains("var Eywa"));
    }
}
