/*
 * Runnable that writes a clock reading into the reader activity's views. Hour, minute and second
 * each go into their own page text view, and all three together go into the bottom bar's clock
 * label. The values are fixed at construction, so each new reading needs a new instance. It writes
 * to views, so it must run on Android's main thread.
 */
package app.fontsetting;

import android.widget.TextView;

import app.util.BuildConstants;
import app.binding.ReaderBinding;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class ClockTextUpdater implements Runnable {

    public final int hour;
    public final int minute;
    public final int second;
    public final ReadONBookRenderActivity activity;

    public ClockTextUpdater(int hour, int minute, int second, ReadONBookRenderActivity activity) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int level = BuildConstants.level;
        ReadONBookRenderActivity activity = this.activity;
        TextView pageTextBottom = activity.pageTextBottom;
        int hour = this.hour;
        // Each of the three page views may be null and is then skipped. The clock label reached
        // through binding is read without a null check.
        if (pageTextBottom != null) {
            // Values of 10 and up are shown as they are. Anything 9 or below, including negatives,
            // gets a leading "0".
            pageTextBottom.setText(hour > 9 ? "" + hour : "0" + hour);
        }
        TextView pageTextOne = activity.pageTextOne;
        int minute = this.minute;
        if (pageTextOne != null) {
            pageTextOne.setText(minute > 9 ? "" + minute : "0" + minute);
        }
        TextView pageTextTwo = activity.pageTextTwo;
        int second = this.second;
        if (pageTextTwo != null) {
            pageTextTwo.setText(second > 9 ? "" + second : "0" + second);
        }
        ReaderBinding viewBinding = activity.binding;
        // The clock label joins the same three values with colons. For 14, 5, 9 this is "14:" +
        // "05" + ":" + "09".
        TextView clockText = viewBinding.bottomLayout.clockText;
        String hourText = hour > 9 ? "" + hour : "0" + hour;
        // Minute and second above nine are boxed as Integer instead of being built as strings.
        // Concatenation turns them into the same digits, so 7 gives "07" and 42 gives "42" either
        // way.
        Object minuteText = minute > 9 ? Integer.valueOf(minute) : "0" + minute;
        Object secondText = second > 9 ? Integer.valueOf(second) : "0" + second;
        clockText.setText(hourText + ":" + minuteText + ":" + secondText);
    }
}
