package kr.co.belrolor.epubreader;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import repository.BookRepository;
import shelf.BookItem;

/**
 * A small EPUB 2 book on the device as the download flow leaves it (its file, and its records
 * through BookRepository.save): three chapters of 3, 2 and 1 pages (400 characters a page), the
 * first with links (a footnote in the third chapter, the second chapter, an anchor further on,
 * the web, mail), the second with an image.
 */
public final class TestBook {
    public static final String UID = "L001_G0009";

    private TestBook() {
    }

    private static String filler(int tens) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tens; i++) {
            text.append("가나다라마바사아자 ");
        }
        return text.toString();
    }

    private static String chapter(String title, String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static void entry(ZipOutputStream zip, String name, byte[] data) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
    }

    private static void entry(ZipOutputStream zip, String name, String text) throws Exception {
        entry(zip, name, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the book file under dir and stores its records; not on the main thread. */
    public static void store(File dir) throws Exception {
        File file = new File(dir, "G0009.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            entry(zip, "mimetype", "application/epub+zip");
            entry(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                    + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile "
                    + "full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            entry(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\">"
                    + "<metadata/><manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                    + "<item id=\"c1\" href=\"Text/ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"c2\" href=\"Text/ch2.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"c3\" href=\"Text/ch3.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"pic\" href=\"Images/pic.png\" media-type=\"image/png\"/></manifest>"
                    + "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/><itemref idref=\"c3\"/></spine></package>");
            entry(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><navMap>"
                    + "<navPoint id=\"n1\"><navLabel><text>바람</text></navLabel><content src=\"Text/ch1.xhtml\"/></navPoint>"
                    + "<navPoint id=\"n2\"><navLabel><text>물</text></navLabel><content src=\"Text/ch2.xhtml\"/></navPoint>"
                    + "<navPoint id=\"n3\"><navLabel><text>주석</text></navLabel><content src=\"Text/ch3.xhtml#notes\"/></navPoint>"
                    + "</navMap></ncx>");
            entry(zip, "OEBPS/Text/ch1.xhtml", chapter("바람", "<p>" + filler(50) + "</p><p>주석<a id=\"ref1\" "
                    + "href=\"ch3.xhtml#fn1\">1</a> <a href=\"ch2.xhtml\">물</a> <a href=\"#later\">뒤</a> "
                    + "<a href=\"http://example.com/\">웹</a> <a href=\"mailto:reader@example.com\">메일</a></p><p>"
                    + filler(30) + "</p><p id=\"later\">" + filler(10) + "</p>"));
            entry(zip, "OEBPS/Text/ch2.xhtml", chapter("물", "<p><img src=\"../Images/pic.png\"/></p><p>" + filler(58) + "</p>"));
            entry(zip, "OEBPS/Text/ch3.xhtml", chapter("주석", "<div id=\"notes\"><p><a id=\"fn1\" href=\"ch1.xhtml#ref1\">1</a> "
                    + "바람에 붙인 주석.</p></div>"));
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            entry(zip, "OEBPS/Images/pic.png", png.toByteArray());
        }
        HashMap<String, String> values = new HashMap<>();
        values.put("_internal_id", UID);
        values.put("_uuid", "G0009");
        values.put("_userid", "reader1");
        values.put("_doc_type", "epub");
        values.put("_title", "바람과 물");
        values.put("_file_path", file.getPath());
        values.put("_download_date", "2026-12-01 10:00:00");
        BookRepository.save(new BookItem(values));
    }

    /** Stores the book (on a worker thread, as the download does). */
    public static void storeOnDevice(File dir) throws Exception {
        Exception[] failure = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                store(dir);
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        thread.start();
        thread.join(20000);
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * Before a reader test: Android's own XML parser (its DOM finds elements by their "id"
     * attribute), the page script played afresh and the book stored under dir. finish undoes the
     * parser.
     */
    public static void prepare(File dir) throws Exception {
        System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.harmony.xml.parsers.DocumentBuilderFactoryImpl");
        PageScript.reset();
        storeOnDevice(dir);
    }

    public static void finish() {
        System.clearProperty("javax.xml.parsers.DocumentBuilderFactory");
    }

    /** A reader test's folder rule: the book stored in it (prepare) before each test, finish after it. */
    public static final class Stored extends org.junit.rules.TemporaryFolder {
        @Override
        protected void before() throws Throwable {
            super.before();
            prepare(getRoot());
        }

        @Override
        protected void after() {
            finish();
            super.after();
        }
    }

    /** Opens the book with the intent the shelf's item click sends, the window taking focus as on a device. */
    public static ActivityController<ReadONBookRenderActivity> open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadONBookRenderActivity.class);
        intent.putExtra("content_uuid", UID);
        intent.putExtra("docType", "epub");
        ActivityController<ReadONBookRenderActivity> controller = Robolectric.buildActivity(ReadONBookRenderActivity.class, intent)
                .setup();
        controller.windowFocusChanged(true);
        return controller;
    }
}
