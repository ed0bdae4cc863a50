/*
 * Runnable that does one of three background jobs for the PDF fragment, chosen by the task number
 * given at construction. Task 0 is a countdown loop: it reads the fragment's remainingSeconds and
 * posts a ClockTickTask to the main handler each second, then posts Supplier 11 and clears
 * timerThread when time runs out. Task 1 syncs the purchase record, then makes sure a cover image
 * exists and is registered. Any other number refreshes the fragment's view. The loop rereads the
 * fragment's remainingSeconds, timerRunning and timerPaused fields on every pass.
 */
package app.viewer.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.radaee.util.PDFUtils;

import java.io.File;

import app.entity.BookDatabaseHolder;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;
import kr.co.belrolor.ebook.manager.PurchaseManager;
import app.util.AppPreferences;
import app.util.BuildConstants;

public final class PdfTaskRunnable implements Runnable {

    public final int task;

    public final CremaPDFMainFragment cremaPDFMainFragment;

    public PdfTaskRunnable(CremaPDFMainFragment cremaPDFMainFragment, int i) {
        this.task = i;
        this.cremaPDFMainFragment = cremaPDFMainFragment;
    }

    @Override
    public final void run() {
        switch (this.task) {
            case 0: {
                int level = BuildConstants.logLevel;
                // The loop ends only when remainingSeconds is zero or below. Because the value is
                // reread each pass, setting it to 0 on the fragment ends the loop after the
                // current sleep.
                while (true) {
                    int remaining = this.cremaPDFMainFragment.remainingSeconds;
                    if (remaining <= 0) {
                        break;
                    }
                    int loopLevel = BuildConstants.logLevel;
                    // The count is split into clock parts: for 3725 seconds, seconds = 5, minutes
                    // = 62 % 60 = 2 and hours = 1.
                    int seconds = remaining % 60;
                    int minutes = (remaining / 60) % 60;
                    // hours wrap at 12; from 43200 seconds on, 12 is shown
                    int hours = ((remaining / 60) / 60) % 12;
                    if (43200 <= remaining) {
                        hours = 12;
                    }
                    Handler handler = this.cremaPDFMainFragment.mainHandler;
                    CremaPDFMainFragment cremaPDFMainFragment = this.cremaPDFMainFragment;
                    // The loop never touches the views itself; each reading is handed to the main
                    // handler as a ClockTickTask.
                    handler.post(new ClockTickTask(this, hours, minutes, seconds, cremaPDFMainFragment));

                    try {
                        // An interrupt only cuts the current sleep short. The loop carries on, so
                        // interrupting the thread does not stop the countdown.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        // ignore
                    }

                    CremaPDFMainFragment fragment = this.cremaPDFMainFragment;
                    // The count drops only while the timer runs and is not paused. Otherwise the
                    // same reading is posted again each second.
                    if (fragment.timerRunning && !fragment.timerPaused) {
                        fragment.remainingSeconds--;
                    }
                }
                // After the count reaches zero, Supplier 11 runs on the main thread and the
                // fragment no longer holds this thread in timerThread.
                this.cremaPDFMainFragment.mainHandler.post(new Supplier(this.cremaPDFMainFragment, 11));
                this.cremaPDFMainFragment.timerThread = null;
                return;
            }

            case 1:
                // The purchase sync runs before the try block. An exception from it therefore
                // leaves run, unlike failures in the cover steps below.
                PurchaseManager.syncRecord(this.cremaPDFMainFragment.requireViewerActivity(), this.cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord, false);

                try {
                    this.cremaPDFMainFragment.getViewModel().requireBookInfo();
                    int level = BuildConstants.logLevel;
                    // A 600 by 800 thumbnail of page 0 is made only when the purchase record has
                    // an empty cover value.
                    if (TextUtils.isEmpty(this.cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord.cover)) {
                        Bitmap bitmap = PDFUtils.getPdfThumbnail(600, 800, 0, this.cremaPDFMainFragment.document);
                        if (bitmap != null) {
                            File file = new File(this.cremaPDFMainFragment.getViewModel().requireBookInfo().bookInfoRecord.savePath);
                            Intrinsics.checkNotNull(file.getParentFile());
                            // The cover path is the parent directory's absolute path with
                            // .cover.jpeg appended. For a book saved at /a/b/book.pdf this gives
                            // /a/b.cover.jpeg.
                            String path = file.getParentFile().getAbsolutePath() + ".cover.jpeg";
                            AppPreferences.saveBitmap(bitmap, path);

                            // The record is pointed at the new file and saved only if the file now
                            // exists. The database holder must already be initialised; if it is
                            // not, this throws and the catch below swallows the error.
                            if (new File(path).exists()) {
                                this.cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord.setCoverPath(path);
                                BookInfoDatabase bookInfoDb = BookDatabaseHolder.bookInfoDatabase;
                                if (bookInfoDb == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabase");
                                    throw null;
                                }
                                bookInfoDb.recordDao().updatePurchase(this.cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord);
                            }
                        }
                    }

                    // With a cover, the cover is copied for the book's save path and the save path
                    // is registered with a null cover argument. Without one, the save path is
                    // registered with the record's cover value. Both registrations are skipped
                    // when the fragment has no context.
                    if (this.cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord.hasCover()) {
                        AppPreferences.copyCover(this.cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord.cover, this.cremaPDFMainFragment.getViewModel().requireBookInfo().bookInfoRecord.savePath, true);
                        Context context = this.cremaPDFMainFragment.getContext();
                        if (context != null) {
                            AppPreferences.registerCover(context, this.cremaPDFMainFragment.getViewModel().requireBookInfo().bookInfoRecord.savePath, null, true);
                        }
                    } else {
                        Context context = this.cremaPDFMainFragment.getContext();
                        if (context != null) {
                            AppPreferences.registerCover(context, this.cremaPDFMainFragment.getViewModel().requireBookInfo().bookInfoRecord.savePath, this.cremaPDFMainFragment.getViewModel().requireBookInfo().purchaseRecord.cover, true);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    int level = BuildConstants.logLevel;
                }
                return;

            default:
                // Any task number other than 0 and 1 only refreshes the fragment's view.
                this.cremaPDFMainFragment.refreshView();
        }
    }
}
