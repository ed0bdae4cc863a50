/*
 * Runnable posted to the main thread once per second by the countdown loop in PdfTaskRunnable to
 * show one remaining-time reading. It holds the hours, minutes and seconds fixed at construction.
 * When run, it writes them to the fragment's three separate text views and then writes a combined
 * h:mm:ss string to the menu overlay's timer text.
 */
package app.viewer.callbacks;

import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import binding.PdfViewBinding;
import app.util.BuildConstants;

public final class ClockTickTask implements Runnable {

    public final CremaPDFMainFragment fragment;

    public final int hours;

    public final int minutes;

    public final int seconds;

    /**
     * The PdfTaskRunnable argument is not stored; only the three time parts and the fragment are
     * kept.
     */
    public ClockTickTask(PdfTaskRunnable pdfTaskRunnable, int i, int i2, int i3, CremaPDFMainFragment cremaPDFMainFragment) {
        this.hours = i;
        this.minutes = i2;
        this.seconds = i3;
        this.fragment = cremaPDFMainFragment;
    }

    @Override
    public final void run() {
        int level = BuildConstants.logLevel;
        CremaPDFMainFragment cremaPDFMainFragment = this.fragment;

        // The three separate views are written only when all three are non-null at this check.
        // Hours are unpadded while minutes and seconds are zero-padded to two digits, so 1, 5, 7
        // shows as 1, 05, 07.
        if (!(cremaPDFMainFragment.hourText == null || cremaPDFMainFragment.minuteText == null || cremaPDFMainFragment.secondText == null)) {
            cremaPDFMainFragment.hourText.setText(String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(this.hours)}, 1)));
            TextView textView = cremaPDFMainFragment.minuteText;
            if (textView != null) {
                textView.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.minutes)}, 1)));
            }
            TextView textView2 = cremaPDFMainFragment.secondText;
            if (textView2 != null) {
                textView2.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.seconds)}, 1)));
            }
        }

        // Unlike the three views, the binding is required here: checkNotNull throws if the
        // fragment has no view binding. With 1, 5, 7 the overlay shows 1:05:07.
        PdfViewBinding pdfViewBinding = cremaPDFMainFragment.binding;
        Intrinsics.checkNotNull(pdfViewBinding);
        pdfViewBinding.menuOverlay.timerText.setText(String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.hours), Integer.valueOf(this.minutes), Integer.valueOf(this.seconds)}, 3)));
    }
}
