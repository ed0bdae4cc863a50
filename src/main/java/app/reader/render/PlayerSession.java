package app.reader.render;

import android.os.Handler;
import android.os.Looper;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import script.ScriptChannel;
import app.webview.ChapterWebView;

/**
 * The script connection of one chapter page: calls go out through channel, answers are posted to
 * handler (main thread).
 */
public final class PlayerSession {
    public final ReadONBookRenderActivity activity;
    public final ChapterWebView webView;
    public final ScriptChannel channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Told of the selections the page reports; may be null. */
    public app.bridge.SelectionListener selectionListener;
    /** Runs once, after the next selection has been applied. */
    public Runnable pendingAction;

    public PlayerSession(ReadONBookRenderActivity activity, ChapterWebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.channel = new ScriptChannel(webView);
    }
}
