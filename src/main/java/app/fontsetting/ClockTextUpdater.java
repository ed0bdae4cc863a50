package app.fontsetting;

import android.widget.TextView;

import app.core.BuildConstants;
import app.databinding.ReaderBinding;
import app.logon.JsScriptBuilder;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Writes a time split into hour, minute and second to three optional page views and to the bottom
 * clock.
 */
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
        if (pageTextBottom != null) {
            // Values of 10 and up are shown as they are. Anything 9 or below, including negatives,
            // goes through pad with "0".
            pageTextBottom.setText(hour > 9 ? "" + hour : JsScriptBuilder.pad(hour, "0"));
        }
        TextView pageTextOne = activity.pageTextOne;
        int minute = this.minute;
        if (pageTextOne != null) {
            pageTextOne.setText(minute > 9 ? "" + minute : JsScriptBuilder.pad(minute, "0"));
        }
        TextView pageTextTwo = activity.pageTextTwo;
        int second = this.second;
        if (pageTextTwo != null) {
            pageTextTwo.setText(second > 9 ? "" + second : JsScriptBuilder.pad(second, "0"));
        }
        ReaderBinding viewBinding = activity.viewBinding;
        // The clock label joins the same three values with colons. For 14, 5, 9 this is "14:" +
        // pad(5, "0") + ":" + pad(9, "0").
        TextView clockText = viewBinding.bottomLayout.clockText;
        String hourText = hour > 9 ? "" + hour : JsScriptBuilder.pad(hour, "0");
        Object minuteText = minute > 9 ? Integer.valueOf(minute) : JsScriptBuilder.pad(minute, "0");
        Object secondText = second > 9 ? Integer.valueOf(second) : JsScriptBuilder.pad(second, "0");
        clockText.setText(hourText + ":" + minuteText + ":" + secondText);
    }
}
