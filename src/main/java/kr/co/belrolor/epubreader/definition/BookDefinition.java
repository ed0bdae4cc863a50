package kr.co.belrolor.epubreader.definition;

import java.io.File;
import java.io.FileInputStream;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import app.epub.pagemap.BookChapters;
import app.zip.ZipUtils;

/** The table of contents of an open book. */
public final class BookDefinition {
    public ArrayList chapters = new ArrayList();

    /** Page id of the first entry in chapter chapterIndex, or null. */
    public String getPageId(int chapterIndex) {
        for (Object item : chapters) {
            ChapterDefinition chapter = (ChapterDefinition) item;
            if (chapter.chapterIndex == chapterIndex && chapter.pageId != null) {
                return chapter.pageId;
            }
        }
        return null;
    }

    /**
     * Opens the EPUB file: unpacks it into dir, finds the package document through
     * META-INF/container.xml, puts the spine's chapter files (paths under dir) into bookChapters
     * and reads the table of contents (the EPUB 3 navigation document, else the NCX). Entries link
     * to a chapter path with an optional "#id". A book that can't be read has no chapters.
     */
    public static BookDefinition open(File epub, File dir, BookChapters bookChapters) {
        BookDefinition book = new BookDefinition();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(epub))) {
            ZipUtils.unzip(in, dir);
            Element rootFile = all(parse(new File(dir, "META-INF/container.xml")), "rootfile").get(0);
            File opf = new File(dir, rootFile.getAttribute("full-path"));
            Element pkg = parse(opf);
            HashMap<String, Element> items = new HashMap<>();
            Element nav = null;
            for (Element item : all(pkg, "item")) {
                items.put(item.getAttribute("id"), item);
                if ((" " + item.getAttribute("properties") + " ").contains(" nav ")) {
                    nav = item;
                }
            }
            Element spine = all(pkg, "spine").get(0);
            for (Element ref : all(spine, "itemref")) {
                Element item = items.get(ref.getAttribute("idref"));
                if (item != null) {
                    bookChapters.paths.add(resolve(opf, item.getAttribute("href")));
                }
            }
            Element ncx = items.get(spine.getAttribute("toc"));
            if (nav != null) {
                File file = new File(resolve(opf, nav.getAttribute("href")));
                for (Element list : all(parse(file), "nav")) {
                    if (list.getAttribute("epub:type").equals("toc")) {
                        for (Element link : all(list, "a")) {
                            book.add(bookChapters, file, link.getAttribute("href"), link.getTextContent());
                        }
                    }
                }
            } else if (ncx != null) {
                File file = new File(resolve(opf, ncx.getAttribute("href")));
                for (Element point : all(parse(file), "navPoint")) {
                    book.add(bookChapters, file, all(point, "content").get(0).getAttribute("src"),
                            all(point, "text").get(0).getTextContent());
                }
            }
        } catch (Exception e) {
            bookChapters.paths.clear();
            book.chapters.clear();
        }
        return book;
    }

    private void add(BookChapters bookChapters, File toc, String href, String label) throws Exception {
        int hash = href.indexOf('#');
        ChapterDefinition chapter = new ChapterDefinition();
        String path = resolve(toc, hash < 0 ? href : href.substring(0, hash));
        chapter.href = hash < 0 ? path : path + href.substring(hash);
        chapter.label = label.trim();
        chapter.chapterIndex = bookChapters.paths.indexOf(path);
        this.chapters.add(chapter);
    }

    /** The path of href, a link relative to the document file. */
    private static String resolve(File document, String href) throws Exception {
        return new File(document.getParentFile(), URLDecoder.decode(href.replace("+", "%2B"), "UTF-8")).getCanonicalPath();
    }

    /** Reads a book's external entities and DTDs as empty, so a parse never reaches outside the book. */
    public static final EntityResolver NO_EXTERNAL_ENTITIES = (publicId, systemId) -> new InputSource(new StringReader(""));

    private static Element parse(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setEntityResolver(NO_EXTERNAL_ENTITIES);
        return builder.parse(file).getDocumentElement();
    }

    /** The elements of that local name under root, in document order. */
    private static List<Element> all(Element root, String name) {
        List<Element> elements = new ArrayList<>();
        NodeList nodes = root.getElementsByTagNameNS("*", name);
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            elements.add((Element) node);
        }
        return elements;
    }
}
