package script;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls functions of a chapter page's script. Strings are passed as quoted JSON strings, other
 * arguments as their text; the call always runs on the web view's thread.
 */
public final class ScriptChannel {
    public final WebView webView;

    public ScriptChannel(WebView webView) {
        this.webView = webView;
    }

    public final void send(String function, ValueCallback<String> callback) {
        sendWithArgs(function, callback);
    }

    // For example ("Eywa.selection.moveLeftStick", cb, 200, 40) runs
    // "Eywa.selection.moveLeftStick(200, 40)".
    public final void sendWithArgs(String function, ValueCallback<String> callback, Object... args) {
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(", ");
            }
            Object arg = args[i];
            script.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        script.append(')');
        String js = script.toString();
        this.webView.post(() -> this.webView.evaluateJavascript(js, callback));
    }
}
