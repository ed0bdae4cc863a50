package app.selection;

import org.json.JSONException;
import org.json.JSONObject;

import app.reader.render.ContentSource;

/**
 * A selection reported by a chapter page as JSON: the chapter file it is in ("path") and its
 * range string ("range").
 */
public final class EpubSelection {
    public final ContentSource source;
    public final String range;

    public EpubSelection(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.source = new ContentSource(object.getString("path"));
        this.range = object.optString("range");
    }
}
