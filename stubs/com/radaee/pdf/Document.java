package com.radaee.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Stand-in for the Radaee PDF SDK's document (com.radaee.pdf.Document), whose native library is
 * not available. It reads only the page count and page sizes (through the platform's PdfRenderer),
 * has no outline or text, and saves nothing.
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

        /** The 0-based page the entry points at. */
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

    /** One page's content; the stand-in's pages have no text objects. */
    public static class Page {
        public void ObjsStart() {
        }

        public int ObjsGetCharCount() {
            return 0;
        }

        public String ObjsGetString(int from, int to) {
            return "";
        }

        public void Close() {
        }
    }

    private float[] pageWidths = new float[0];
    private float[] pageHeights = new float[0];

    /** Opens the file; 0 on success, -10 when it can't be read. The password is not checked. */
    public int Open(String path, String password) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int count = renderer.getPageCount();
            pageWidths = new float[count];
            pageHeights = new float[count];
            for (int i = 0; i < count; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    pageWidths[i] = page.getWidth();
                    pageHeights[i] = page.getHeight();
                }
            }
            return 0;
        } catch (Exception e) {
            return -10;
        }
    }

    public int GetPageCount() {
        return pageWidths.length;
    }

    public Page GetPage(int pageno) {
        return new Page();
    }

    public float GetPageWidth(int pageno) {
        return pageWidths[pageno];
    }

    public float GetPageHeight(int pageno) {
        return pageHeights[pageno];
    }

    /** The first top-level outline entry; the stand-in has none. */
    public Outline GetOutlines() {
        return null;
    }

    /** Writes annotation changes into the file; the stand-in has none to write. */
    public boolean Save() {
        return false;
    }

    public void Close() {
        pageWidths = new float[0];
        pageHeights = new float[0];
    }
}
