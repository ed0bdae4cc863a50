package kr.co.belrolor.ebook.cpviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.co.belrolor.host.Host;
import repository.BookRepository;
import shelf.BookItem;

@RunWith(RobolectricTestRunner.class)
public class ComicViewerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};

    private void storeBook(String docType) throws Exception {
        File file = folder.newFile("C0001.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < COLOURS.length; i++) {
                Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
                page.eraseColor(COLOURS[i]);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                page.compress(Bitmap.CompressFormat.PNG, 100, png);
                zip.putNextEntry(new ZipEntry("page" + i + ".png"));
                zip.write(png.toByteArray());
            }
        }
        HashMap<String, String> values = new HashMap<>();
        values.put("_internal_id", "L001_C0001");
        values.put("_uuid", "C0001");
        values.put("_userid", "reader1");
        values.put("_doc_type", docType);
        values.put("_title", "만화책");
        values.put("_file_path", file.getPath());
        values.put("_download_date", "2026-12-01 10:00:00");
        Thread thread = new Thread(() -> BookRepository.save(new BookItem(values)));
        thread.start();
        thread.join();
    }

    @Test
    public void opens() throws Exception {
        storeBook("cpub");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class)
                .putExtra("content_uuid", "L001_C0001").putExtra("docType", "cpub");
        ViewerActivity activity = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        Host.waitFor(() -> activity.currentFragment instanceof CremaCPUBMainFragment
                && ((CremaCPUBMainFragment) activity.currentFragment).getViewerState() != null);
        CremaCPUBMainFragment fragment = (CremaCPUBMainFragment) activity.currentFragment;
        assertNotNull(fragment.getViewerState());
        Host.waitFor(() -> fragment.getBinding().singleView.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) fragment.getBinding().singleView.getDrawable()).getBitmap();
        System.out.println("PIXEL " + Integer.toHexString(shown.getPixel(5, 5)) + " " + shown.getWidth());
    }
}
