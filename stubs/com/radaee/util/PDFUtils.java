package com.radaee.util;

import android.graphics.Bitmap;

import com.radaee.pdf.Document;

/**
 * Stand-in for the Radaee PDF SDK's helpers (com.radaee.util.PDFUtils), whose native renderer is
 * not available.
 */
public final class PDFUtils {
    private PDFUtils() {
    }

    /** A page drawn into a width x height bitmap; the stand-in draws nothing and gives null. */
    public static Bitmap getPdfThumbnail(int width, int height, int pageno, Document doc) {
        return null;
    }
}
