package app.epub.pagemap;

import org.json.JSONException;
import org.json.JSONObject;

/** Layout result of one chapter: its index and how many pages it takes. */
public final class ChapterInfo {
    public int chapterIndex;
    public int pageCount;

    public ChapterInfo() {
    }

    /** Reads a chapter report of the script, e.g. {"chapterIndex":3,"pageCount":12}. */
    public ChapterInfo(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        chapterIndex = object.getInt("chapterIndex");
        pageCount = object.optInt("pageCount", 0);
    }
}
