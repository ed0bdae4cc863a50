/*
 * Runs one of three small jobs, chosen by the kind fixed at construction. Kind 0 removes the
 * auto-reading flag from app preferences. Kind 1 only reads a static field. Any other kind
 * dismisses the shared MultiDialog. ViewerObserver posts kind 0 with a 200 ms delay after a PDF
 * opens.
 */
package app.viewer.callbacks;

import android.content.SharedPreferences;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import common.AppHolder;
import app.util.AppPreferences;
import common.DebugLog;
import kr.co.belrolor.lib.widget.MultiDialog;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
            int logLevel = DebugLog.level;
            AladinElibApplication application = AppHolder.application;
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            // commit() writes synchronously, so the flag is gone when run returns, and a later
            // document open will not post this job again unless the flag is set anew.
            editor.remove("AL_AUTO_READING_BOOK");
            editor.commit();
            return;
        }
            case 1: {
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            default:
                MultiDialog.dismissDialog();
                return;
        }
    }
}
