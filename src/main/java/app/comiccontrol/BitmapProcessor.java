package app.comiccontrol;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.audio2.ViewerSettings;
import app.util.AppPreferences;
import comicmodel.ReadingDirection;
import contrast.ImageContrastHelper;
import comicpage.EmptyPageMode;
import pager.ViewMode;
import spread.SpreadPages;
import tracking.Tracker;

/**
 * Pages of an open comic book (a zip of page images, read in entry-name order): the current page,
 * the view mode and reading direction, and the decoded page bitmaps.
 *
 * Pager positions run left to right on screen, so with RIGHT_TO_LEFT reading position 0 is the
 * last page.
 */
public final class BitmapProcessor {
    /** The unzipped pages in reading order. */
    public final ArrayList<File> pages = new ArrayList<>();
    public final int pageCount;
    public int currentPage;
    public ViewMode viewMode = ViewMode.ONE_PAGE;
    public ReadingDirection direction = ReadingDirection.LEFT_TO_RIGHT;
    public EmptyPageMode emptyPageMode = EmptyPageMode.NONE;
    /** The two-page spreads in pager order, rebuilt by configure. */
    public final SpreadPages pageLists = new SpreadPages();
    /** Decoded full-size pages by page index. */
    public final HashMap<Integer, Bitmap> cache = new HashMap<>();
    /** Pages being decoded right now. */
    public final HashSet<Integer> pending = new HashSet<>();

    /**
     * Unzips the page images of the book's (un-DRMed) content into pagesDir, which holds the
     * pages of one open book at a time.
     */
    public BitmapProcessor(InputStream content, File pagesDir) throws IOException {
        deleteFiles(pagesDir);
        pagesDir.mkdirs();
        TreeMap<String, File> byName = new TreeMap<>();
        ZipInputStream zip = new ZipInputStream(content);
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            String name = entry.getName().toLowerCase(Locale.ROOT);
            if (!entry.isDirectory() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                File page = new File(pagesDir, String.valueOf(byName.size()));
                try (FileOutputStream out = new FileOutputStream(page)) {
                    byte[] buffer = new byte[8192];
                    for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
                byName.put(entry.getName(), page);
            }
        }
        pages.addAll(byName.values());
        this.pageCount = pages.size();
        buildSpreads();
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Pages a move steps over: two in two-page mode. */
    private int step() {
        return viewMode == ViewMode.TWO_PAGE ? 2 : 1;
    }

    public final void moveNext() {
        moveTo(currentPage + step());
    }

    public final void movePrevious() {
        moveTo(currentPage - step());
    }

    /** Moves to page i, kept within the book. */
    public final void moveTo(int i) {
        currentPage = Math.max(0, Math.min(pageCount - 1, i));
    }

    /** The pager moved one position right: the next page, or the previous one for right-to-left reading. */
    public final void onPageForward() {
        if (direction == ReadingDirection.RIGHT_TO_LEFT) {
            movePrevious();
        } else {
            moveNext();
        }
    }

    public final void onPageBackward() {
        if (direction == ReadingDirection.RIGHT_TO_LEFT) {
            moveNext();
        } else {
            movePrevious();
        }
    }

    public final void configure(ViewMode viewMode, ReadingDirection direction, EmptyPageMode emptyPageMode) {
        this.viewMode = viewMode;
        this.direction = direction;
        this.emptyPageMode = emptyPageMode;
        buildSpreads();
    }

    /** The page shown at a pager position in one-page mode. */
    public final int pageAt(int position) {
        return direction == ReadingDirection.RIGHT_TO_LEFT ? pageCount - 1 - position : position;
    }

    /**
     * Pairs the pages in pager order. In EMPTY mode the first page stands alone, so a blank leads
     * when reading left to right, or right to left with an even page count; a last single page
     * gets a blank partner.
     */
    private void buildSpreads() {
        pageLists.clear();
        ArrayList<Integer> order = new ArrayList<>();
        if (emptyPageMode == EmptyPageMode.EMPTY && (direction != ReadingDirection.RIGHT_TO_LEFT || pageCount % 2 == 0)) {
            order.add(-1);
        }
        for (int position = 0; position < pageCount; position++) {
            order.add(pageAt(position));
        }
        if (order.size() % 2 == 1) {
            order.add(-1);
        }
        for (int i = 0; i < order.size(); i += 2) {
            pageLists.left.add(order.get(i));
            pageLists.right.add(order.get(i + 1));
        }
    }

    /** Drops the decoded pages; the book stays open. */
    public final void release() {
        synchronized (cache) {
            cache.clear();
            pending.clear();
        }
    }

    /**
     * The page as the single page view shows it: drawn with the viewer's contrast and brightness
     * levels, in gray on tablets and with the gray setting (as the pager's pages are).
     */
    public static Bitmap process(Bitmap bitmap) {
        boolean gray = Tracker.isTablet() || ViewerSettings.isContrastGray();
        ColorMatrix matrix = ImageContrastHelper.colorMatrix(AppPreferences.getInt("KEY_CPUBVIEWER_CONTRAST"),
                AppPreferences.getInt("KEY_CPUBVIEWER_BRIGHTNESS"), gray);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** Decodes a page; scaleDown decodes it at half size and leaves the cache alone. */
    public final Bitmap decodePage(int page, boolean scaleDown) {
        if (page < 0 || page >= pageCount) {
            return null;
        }
        if (!scaleDown) {
            synchronized (cache) {
                Bitmap cached = cache.get(page);
                if (cached != null) {
                    return cached;
                }
                pending.add(page);
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scaleDown ? 2 : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(pages.get(page).getPath(), options);
        if (!scaleDown) {
            synchronized (cache) {
                pending.remove(page);
                if (bitmap != null) {
                    cache.put(page, bitmap);
                }
            }
        }
        return bitmap;
    }

    /** The page at a pager position in one-page mode. */
    public final Bitmap loadSinglePage(int position, boolean scaleDown) {
        return decodePage(pageAt(position), scaleDown);
    }

    /** The two pages of spread position side by side; a blank half is white. */
    public final Bitmap loadSpread(int position) {
        if (position < 0 || position >= pageLists.left.size()) {
            return null;
        }
        Bitmap left = decodePage(pageLists.left.get(position), false);
        Bitmap right = decodePage(pageLists.right.get(position), false);
        Bitmap sample = left != null ? left : right;
        if (sample == null) {
            return null;
        }
        int halfWidth = sample.getWidth();
        int height = Math.max(left != null ? left.getHeight() : 0, right != null ? right.getHeight() : 0);
        Bitmap spread = Bitmap.createBitmap(halfWidth * 2, height, Bitmap.Config.ARGB_8888);
        spread.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(spread);
        if (left != null) {
            canvas.drawBitmap(left, halfWidth - left.getWidth(), 0, null);
        }
        if (right != null) {
            canvas.drawBitmap(right, halfWidth, 0, null);
        }
        return spread;
    }
}
