package main;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.belrolor.elibrary.MainActivity;

/**
 * Answer handler of a server request made by MainActivity. Kind 1: the app log (AppLog.aspx);
 * a log that did not get through is only noted, never sent again.
 */
public final class AppLogCallback implements Function1<String, Unit> {
    public final MainActivity activity;
    public final String message;
    public final int kind;

    public AppLogCallback(MainActivity activity, String message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String response) {
        if (kind == 1 && response == null) {
            Log.w("AppLog", "app log not sent: " + message);
        }
        return Unit.INSTANCE;
    }
}
