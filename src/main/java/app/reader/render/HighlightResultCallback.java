/*
 * Handles the string a WebView script returns and hands it to a queued task, with the field set at
 * construction choosing how the string is cleaned. In most cases the cleaned text goes into the
 * task's result field and the task is posted to the owner's handler. In one case it is also saved
 * to preferences and the task runs at once.
 */
package app.reader.render;

import android.webkit.ValueCallback;

import config.AppConfig;
import app.core.TaskBase;
import app.format.JsResultFormatter;
import common.AppHolder;
import app.util.AppPreferences;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class HighlightResultCallback implements ValueCallback {
    public final TaskBase payload;
    public final PlayerSession owner;
    public final int type;

    public HighlightResultCallback(PlayerSession owner, TaskBase payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onReceiveValue(Object value) {
        int type = this.type;
        PlayerSession owner = this.owner;
        TaskBase task = this.payload;
        switch (type) {
            case 0: {
                String result = (String) value;
                int mode = AppConfig.mode;
                // Removes every double quote, including any inside the text, so a JSON-quoted
                // script result such as "\"42\"" becomes 42.
                String memoId = result.replaceAll("\"", "");
                ReadONBookRenderActivity activity = owner.activity;
                AladinElibApplication application = AppHolder.application;
                AppPreferences.putString("AL_PATH_HILIGHTMEMO_ID", memoId);
                task.result = memoId;
                // The task runs right away on the callback's thread, not through the owner's
                // handler as in the other cases.
                task.run();
                return;
            }
            case 1: {
                String result = (String) value;
                int mode = AppConfig.mode;
                task.result = JsResultFormatter.format(1, 1, result);
                owner.handler.post(task);
                return;
            }
            case 2: {
                String result = (String) value;
                int mode = AppConfig.mode;
                task.result = result.replaceAll("\"", "");
                owner.handler.post(task);
                return;
            }
            default: {
                String result = (String) value;
                int mode = AppConfig.mode;
                // Parses the result as HTML and removes no-break spaces (U+00A0) and narrow
                // no-break spaces (U+202F) before trimming. Text that is only spacing therefore
                // trims down to nothing.
                task.result = AppPreferences.trimText(AppPreferences.parseHtml(result).toString().replaceAll("\u00a0", "").replaceAll("\u202f", ""));
                owner.handler.post(task);
                return;
            }
        }
    }
}
