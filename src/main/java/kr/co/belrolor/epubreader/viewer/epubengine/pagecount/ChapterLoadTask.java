/*
 * Runnable that delivers one chapter layout result to the ChapterListener of its
 * PagecountJsInterface. The constructor chosen, told apart only by parameter order (int before
 * String, or String before int), sets kind. Kind 0 passes the stored values straight to
 * onLayoutUpdate. Kind 1 first parses textA as JSON to get a chapter index. The bridge starts each
 * task on a new thread, and the listener is read when the task runs, so a listener that is null
 * then causes nothing to be delivered.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import config.AppConfig;

import jsbridge.ChapterListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChapterLoadTask implements Runnable {
    /**
     * 0 from the int-first constructor, 1 from the String-first one; run treats any value other
     * than 0 as 1.
     */
    public final int kind;
    public final PagecountJsInterface owner;

    public final int numberA;
    public final String textA;
    public final int numberB;
    public final String textB;
    public final String textC;
    public final String textD;
    public final String textE;


    public ChapterLoadTask(PagecountJsInterface task, int numberA, String textA, int numberB, String textB, String textC, String textD, String textE) {
        this.kind = 0;
        owner = task;
        this.numberA = numberA;
        this.textA = textA;
        this.numberB = numberB;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
    }

    public ChapterLoadTask(PagecountJsInterface task, String textA, int numberA, int numberB, String textB, String textC, String textD, String textE) {
        this.kind = 1;
        owner = task;

        this.textA = textA;
        this.numberA = numberA;
        this.numberB = numberB;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ChapterListener listener = owner.chapterListener;
                if (listener != null) {
                    int buildVal = AppConfig.logLevel;
                    // textB comes before textA here. From onCompleteChapterTotalPageFinal, the
                    // listener gets the chapter index, then arg0, arg3, arg4, arg5, arg6 and arg8.
                    listener.onLayoutUpdate(null, numberA, numberB, textB, textA, textC, textD, textE);
                }
                return;
            }
            default: {
                String arg = textA;
                int buildVal = AppConfig.logLevel;
                try {
                    // Malformed JSON lands in the outer catch, and the listener is not called.
                    JSONObject json = new JSONObject(arg);
                    // Stays 0 when the key is absent or null.
                    int chapterIndex = 0;
                    try {
                        // The other keys are read and discarded. A wrong type raises
                        // JSONException, which the inner catch absorbs, so the listener is still
                        // called; a failure before chapterIndex is read leaves it at 0.
                        if (!json.isNull("renderType")) json.getInt("renderType");
                        if (!json.isNull("moveType")) json.getInt("moveType");
                        if (!json.isNull("chapterIndex")) chapterIndex = json.getInt("chapterIndex");
                        if (!json.isNull("pagenumInChapter")) json.getInt("pagenumInChapter");
                        if (!json.isNull("contentsID")) json.getString("contentsID").equals("null");
                        if (!json.isNull("pageIndexAbsolute")) json.getInt("pageIndexAbsolute");
                        if (!json.isNull("metaPathType")) json.getInt("metaPathType");
                        if (!json.isNull("xPath")) json.getString("xPath");
                        if (!json.isNull("xPathOffset")) json.getString("xPathOffset");
                        if (!json.isNull("pagePercent")) Float.parseFloat(json.getString("pagePercent"));
                        if (!json.isNull("headerID")) json.getString("headerID");
                    } catch (JSONException ignored) {
                    }
                    ChapterListener listener = owner.chapterListener;
                    if (listener != null) {
                        // numberB becomes its decimal string, e.g. 12 becomes "12". From
                        // onCompleteChapterLoad, the listener gets the parsed index, then arg1,
                        // arg2 as text, arg3, arg4, arg5 and arg7.
                        listener.onLayoutUpdate(null, chapterIndex, numberA, numberB + "", textB, textC, textD, textE);
                    }
                } catch (JSONException e) {
                }
            }
        }
    }
}
