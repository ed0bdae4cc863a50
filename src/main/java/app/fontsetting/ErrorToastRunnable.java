/*
 * Runnable that reports an internal error with a short toast and then finishes the reader
 * activity. kind selects the message: 0 and 1 each have their own, and every other value shares a
 * third. The three texts differ only in their trailing code, and the rest of each branch is the
 * same.
 */
package app.fontsetting;

import android.content.Context;

import config.ReaderConfig;
import tracking.Tracker;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.ui.ALToast;

public final class ErrorToastRunnable implements Runnable {

    public final int kind;
    public final Context context;
    public final ReadONBookRenderActivity activity;

    public ErrorToastRunnable(int kind, Context context, ReadONBookRenderActivity activity) {
        this.kind = kind;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1, negatives included, falls to the default branch.
        switch (this.kind) {
            case 0:
                {
                    ALToast.shortMSG(this.context, "내부 오류로 책장으로 돌아갑니다. 0806-1");
                    String token = ReaderConfig.token;
                    ReadONBookRenderActivity activity = this.activity;
                    // When ReaderConfig.token is set, the Tracker is flushed and cloudSyncEnabled
                    // is set to true before the activity finishes. With a null token both steps
                    // are skipped, but finish still runs.
                    if (token != null) {
                        Tracker.flush();
                        activity.cloudSyncEnabled = true;
                    }
                    activity.finish();
                    return;
                }
            case 1:
                {
                    ALToast.shortMSG(this.context, "내부 오류로 책장으로 돌아갑니다. 0723-3");
                    String token = ReaderConfig.token;
                    ReadONBookRenderActivity activity = this.activity;
                    if (token != null) {
                        Tracker.flush();
                        activity.cloudSyncEnabled = true;
                    }
                    activity.finish();
                    return;
                }
            default:
                {
                    ALToast.shortMSG(this.context, "내부 오류로 책장으로 돌아갑니다. 0723-2");
                    String token = ReaderConfig.token;
                    ReadONBookRenderActivity activity = this.activity;
                    if (token != null) {
                        Tracker.flush();
                        activity.cloudSyncEnabled = true;
                    }
                    activity.finish();
                    return;
                }
        }
    }
}
