package bridge;

import android.webkit.ValueCallback;

import app.core.TaskBase;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Hands a script answer to a task and runs it on the callback's thread. The answer arrives
 * JSON-quoted and the quotes are removed. kind names the request: 1 selection area, 3 page number
 * of an anchor (a missing answer counts as page "1"), 4 text of an XPath range (decoded as a JSON
 * string, so quotes in the text stay), 6 selection stick move.
 */
public final class CommandCallback implements ValueCallback<String> {
    public final TaskBase task;
    public final int kind;

    public CommandCallback(TaskBase task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(String value) {
        String result;
        if (this.kind == 4) {
            result = null;
            try {
                Object text = value == null ? null : new JSONTokener(value).nextValue();
                if (text instanceof String) {
                    result = (String) text;
                }
            } catch (JSONException ignored) {
            }
        } else {
            result = value == null ? null : value.replace("\"", "");
        }
        if (this.kind == 3 && (result == null || result.equals("null"))) {
            result = "1";
        }
        this.task.result = result;
        this.task.run();
    }
}
