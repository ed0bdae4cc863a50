package com.radaee.pdf;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Radaee PDF SDK's document (com.radaee.pdf.Document), whose native engine is not
 * available. The PDF work is done by pdfbox-android: opening (with a password), page count and
 * sizes, page text with each character's place, the outline, and page rendering. Annotations are
 * kept by the reader view, not in the file, so Save writes nothing.
 */
public class Document {
    /** Source of a document's bytes, for documents opened from a stream. */
    public interface PDFStream {
        boolean writeable();

        int get_size();

        int read(byte[] data);

        int write(byte[] data);

        void seek(int pos);

        int tell();
    }

    /** One outline (table of contents) entry. */
    public static class Outline {
        private final String title;
        private final int dest;
        private Outline child;
        private Outline next;

        public Outline(String title, int dest) {
            this.title = title;
            this.dest = dest;
        }

        public String GetTitle() {
            return title;
        }

        /** The 0-based page the entry points at; -1 when it points nowhere in the document. */
        public int GetDest() {
            return dest;
        }

        public Outline GetChild() {
            return child;
        }

        public Outline GetNext() {
            return next;
        }
    }

    /**
     * One page's text: its characters in reading order (words and lines separated by blanks and
     * line ends), each with its box on the page in points from the top left.
     */
    public class Page {
        private final int pageno;
        private String text;
        private ArrayList<float[]> boxes;

        Page(int pageno) {
            this.pageno = pageno;
        }

        /** Reads the page's text; the other Objs calls need it first. */
        public void ObjsStart() {
            if (text != null) {
                return;
            }
            synchronized (Document.this) {
                if (texts[pageno] == null) {
                    try {
                        PageTextReader reader = new PageTextReader();
                        reader.read(pdf, pageno);
                        texts[pageno] = reader.text.toString();
                        charBoxes[pageno] = reader.boxes;
                    } catch (IOException e) {
                        texts[pageno] = "";
                        charBoxes[pageno] = new ArrayList<>();
                    }
                }
                text = texts[pageno];
                boxes = charBoxes[pageno];
            }
        }

        public int ObjsGetCharCount() {
            return text == null ? 0 : text.length();
        }

        /** The text of characters from (inclusive) to to (exclusive). */
        public String ObjsGetString(int from, int to) {
            if (text == null) {
                return "";
            }
            return text.substring(Math.max(0, from), Math.min(text.length(), to));
        }

        /** The box (left, top, right, bottom) of character index; false for a separator without one. */
        public boolean ObjsGetCharRect(int index, float[] rect) {
            float[] box = boxes == null || index < 0 || index >= boxes.size() ? null : boxes.get(index);
            if (box == null) {
                return false;
            }
            System.arraycopy(box, 0, rect, 0, 4);
            return true;
        }

        /** The character whose box holds the point (x, y), else the nearest one on its line; -1 if none. */
        public int ObjsGetCharIndex(float x, float y) {
            int best = -1;
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; boxes != null && i < boxes.size(); i++) {
                float[] box = boxes.get(i);
                if (box == null || y < box[1] || y > box[3]) {
                    continue;
                }
                float distance = x < box[0] ? box[0] - x : x > box[2] ? x - box[2] : 0;
                if (distance < bestDistance) {
                    best = i;
                    bestDistance = distance;
                }
            }
            return best;
        }

        public void Close() {
            text = null;
            boxes = null;
        }
    }

    /** Collects the page text as pdfbox writes it, with a box for each character written from a glyph. */
    private static final class PageTextReader extends PDFTextStripper {
        final StringBuilder text = new StringBuilder();
        final ArrayList<float[]> boxes = new ArrayList<>();
        private final StringWriter out = new StringWriter();

        PageTextReader() throws IOException {
            setSortByPosition(true);
            setLineSeparator("\n");
        }

        void read(PDDocument pdf, int pageno) throws IOException {
            setStartPage(pageno + 1);
            setEndPage(pageno + 1);
            writeText(pdf, out);
            catchUp();
        }

        /** Separators pdfbox wrote since the last glyphs have no box. */
        private void catchUp() {
            StringBuffer written = out.getBuffer();
            while (text.length() < written.length()) {
                text.append(written.charAt(text.length()));
                boxes.add(null);
            }
        }

        @Override
        protected void writeString(String string, List<TextPosition> positions) throws IOException {
            catchUp();
            writeString(string);
            int start = text.length();
            text.append(string);
            for (TextPosition position : positions) {
                float[] box = {position.getXDirAdj(), position.getYDirAdj() - position.getHeightDir(),
                        position.getXDirAdj() + position.getWidthDirAdj(), position.getYDirAdj()};
                for (int i = 0; i < position.getUnicode().length() && boxes.size() < start + string.length(); i++) {
                    boxes.add(box);
                }
            }
            while (boxes.size() < text.length()) {
                boxes.add(boxes.isEmpty() ? null : boxes.get(boxes.size() - 1));
            }
        }
    }

    private PDDocument pdf;
    private String[] texts = new String[0];
    private ArrayList<float[]>[] charBoxes;

    /**
     * Opens the file: 0 done, -1 a password is needed (or the one given is wrong), -3 not a
     * readable PDF, -10 no such file.
     */
    public int Open(String path, String password) {
        File file = new File(path);
        if (!file.canRead()) {
            return -10;
        }
        return load(() -> PDDocument.load(file, password == null ? "" : password));
    }

    /** Opens the document whose bytes the stream gives, with the same results as Open. */
    public int OpenStream(PDFStream stream, String password) {
        byte[] data = new byte[Math.max(0, stream.get_size())];
        stream.seek(0);
        int done = 0;
        while (done < data.length) {
            byte[] chunk = new byte[Math.min(64 * 1024, data.length - done)];
            int read = stream.read(chunk);
            if (read <= 0) {
                break;
            }
            System.arraycopy(chunk, 0, data, done, read);
            done += read;
        }
        if (done < data.length) {
            return -10;
        }
        return load(() -> PDDocument.load(data, password == null ? "" : password));
    }

    private interface Loader {
        PDDocument load() throws IOException;
    }

    private int load(Loader loader) {
        try {
            return opened(loader.load());
        } catch (InvalidPasswordException e) {
            return -1;
        } catch (IOException | RuntimeException e) {
            return -3;
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized int opened(PDDocument document) {
        Close();
        pdf = document;
        texts = new String[document.getNumberOfPages()];
        charBoxes = new ArrayList[texts.length];
        return 0;
    }

    public int GetPageCount() {
        return texts.length;
    }

    public Page GetPage(int pageno) {
        return new Page(pageno);
    }

    public synchronized float GetPageWidth(int pageno) {
        return box(pageno).getWidth();
    }

    public synchronized float GetPageHeight(int pageno) {
        return box(pageno).getHeight();
    }

    private PDRectangle box(int pageno) {
        PDPage page = pdf.getPage(pageno);
        return page.getCropBox();
    }

    /** The first top-level outline entry; null when the document has no outline. */
    public synchronized Outline GetOutlines() {
        PDDocumentOutline outline = pdf == null ? null : pdf.getDocumentCatalog().getDocumentOutline();
        return outline == null ? null : outlines(outline.getFirstChild());
    }

    private Outline outlines(PDOutlineItem item) {
        Outline first = null;
        Outline last = null;
        for (; item != null; item = item.getNextSibling()) {
            int dest;
            try {
                PDPage page = item.findDestinationPage(pdf);
                dest = page == null ? -1 : pdf.getPages().indexOf(page);
            } catch (IOException e) {
                dest = -1;
            }
            Outline entry = new Outline(item.getTitle() == null ? "" : item.getTitle(), dest);
            entry.child = outlines(item.getFirstChild());
            if (last == null) {
                first = entry;
            } else {
                last.next = entry;
            }
            last = entry;
        }
        return first;
    }

    /**
     * The stand-in's page renderer: the page drawn at scale (pixels per point) on white. The
     * platform canvas does the drawing; a host without graphics gives a blank bitmap of the size.
     */
    public synchronized Bitmap RenderPage(int pageno, float scale) throws IOException {
        return new PDFRenderer(pdf).renderImage(pageno, scale);
    }

    /** Writes annotation changes into the file; the stand-in keeps none in the file. */
    public boolean Save() {
        return false;
    }

    public synchronized void Close() {
        if (pdf != null) {
            try {
                pdf.close();
            } catch (IOException e) {
                // nothing left to release
            }
            pdf = null;
        }
        texts = new String[0];
    }
}
