/*
 * Gson model for one search hit reported by page script; @SerializedName ties each field to its
 * JSON key. @Keep stops code shrinking from renaming or removing the fields Gson fills by
 * reflection.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class JsOutControllerPagecounting$SearchResult {
    @SerializedName("nPageIndex")
    public int nPageIndex;

    @SerializedName("endXPath")
    public String endXPath;

    @SerializedName("nChapterIndex")
    public int nChapterIndex;

    @SerializedName("paragraph")
    public String paragraph;

    @SerializedName("resultStringWordPos")
    public int resultStringWordPos;

    @SerializedName("startXPath")
    public String startXPath;

    // the bridge that made it, not a field of the page's answer (Gson leaves it alone)
    final transient PagecountJsInterface outer;

    /**
     * The class has no no-arg constructor, so Gson builds parsed instances without running this
     * one, and outer stays null in them.
     */
    public JsOutControllerPagecounting$SearchResult(PagecountJsInterface outer) {
        this.outer = outer;
    }

    /**
     * Resets the hit to chapter -1 and page 0 with no text or paths; resultStringWordPos keeps its
     * value.
     */
    public void init() {
        this.nPageIndex = 0;
        this.nChapterIndex = -1;
        this.paragraph = null;
        this.startXPath = null;
        this.endXPath = null;
    }
}
