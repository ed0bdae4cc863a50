package com.radaee.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.radaee.pdf.Document;

/** Stand-in for the Radaee PDF SDK's helpers (com.radaee.util.PDFUtils); pages are drawn by the document stand-in. */
public final class PDFUtils {
    private PDFUtils() {
    }

    /** The page drawn fitted and centred into a white width x height bitmap; null when it can't be drawn. */
    public static Bitmap getPdfThumbnail(int width, int height, int pageno, Document doc) {
        if (doc == null || pageno < 0 || pageno >= doc.GetPageCount()) {
            return null;
        }
        try {
            float scale = Math.min(width / doc.GetPageWidth(pageno), height / doc.GetPageHeight(pageno));
            Bitmap page = doc.RenderPage(pageno, scale);
            Bitmap thumbnail = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(thumbnail);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(page, (width - page.getWidth()) / 2f, (height - page.getHeight()) / 2f, null);
            return thumbnail;
        } catch (Exception e) {
            return null;
        }
    }
}
