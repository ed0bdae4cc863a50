/*
 * Receives script results for link clicks, page lookups and text extraction, with the field set at
 * construction choosing which. It turns each raw string into a plain value. Most results are
 * posted to the owner's handler as a task result, while page lookups go straight to the chapter
 * listener.
 */
package app.reader.render;

import android.webkit.ValueCallback;

import config.AppConfig;
import app.core.TaskBase;
import app.readerview.LinkClickTask;
import app.util.AppPreferences;

public final class ScriptResultCallback implements ValueCallback {
    public final int type;
    public final PlayerSession owner;
    public final Object payload;

    public ScriptResultCallback(PlayerSession owner, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onReceiveValue(Object value) {
        int type = this.type;
        PlayerSession owner = this.owner;
        Object payload = this.payload;
        String suffix = "";
        switch (type) {
            case 0: {
                String result = (String) value;
                TaskBase task = (LinkClickTask) payload;
                int mode = AppConfig.mode;
                try {
                    // If this throws, for example because the value is null, the catch block still
                    // posts the task with result "1".
                    task.result = result.replaceAll("\"", "").replaceAll("\"", "");
                    owner.handler.post(task);
                } catch (Exception e) {
                    task.result = "1";
                    owner.handler.post(task);
                }
                return;
            }
            case 1: {
                // Quotes are removed first, so "\"12@abc\"" becomes 12@abc. That gives page 12
                // with suffix abc.
                String result = ((String) value).replaceAll("\"", "");
                int mode = AppConfig.mode;
                int page = 1;
                // If the page text is not a number, the page stays 1. For "12@" the split has no
                // second part, so the exception is caught before parsing, leaving page 1 and an
                // empty suffix.
                try {
                    // The result may carry extra data after an "@"
                    if (result.contains("@")) {
                        suffix = result.split("@")[1];
                        result = result.split("@")[0];
                    }
                    if (result != null) {
                        page = Integer.parseInt(result);
                    }
                } catch (Exception e) {
                }
                mode = AppConfig.mode;
                PageWebView pageView = (PageWebView) owner.webView;
                String key = (String) payload;
                // Runs on the callback's own thread, not through the handler. The payload is
                // passed on as the key.
                pageView.chapterRenderListener.onPageResolved(pageView, page, key, suffix);
                return;
            }
            default: {
                String result = (String) value;
                int mode = AppConfig.mode;
                // Applies the same HTML parse, space removal and trimming as the text case in
                // HighlightResultCallback.
                String text = AppPreferences.trimText(AppPreferences.parseHtml(result).toString().replaceAll("\u00a0", "").replaceAll("\u202f", ""));
                Runnable task = (Runnable) payload;
                ((TaskBase) task).result = text;
                owner.handler.post(task);
                return;
            }
        }
    }
}
