package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import androidx.annotation.Keep;

@Keep
public class JsOutControllerPagecounting$SearchResult {
    @e6.b_2("nPageIndex")
    public int nPageIndex;

    @e6.b_2("endXPath")
    public String endXPath;

    @e6.b_2("nChapterIndex")
    public int nChapterIndex;

    @e6.b_2("paragraph")
    public String paragraph;

    @e6.b_2("resultStringWordPos")
    public int resultStringWordPos;

    @e6.b_2("startXPath")
    public String startXPath;

    final PagecountJsInterface outer;

    public JsOutControllerPagecounting$SearchResult(PagecountJsInterface outer) {
        this.outer = outer;
    }

    /**
     * resultStringWordPos is not reset. The chapter index goes to -1, while the page index goes to
     * 0.
     */
    public void init() {
        this.nPageIndex = 0;
        this.nChapterIndex = -1;
        this.paragraph = null;
        this.startXPath = null;
        this.endXPath = null;
    }
}
