/*
 * Gson TypeToken subclass capturing List of SearchResult, so fromJson keeps the element type at
 * runtime.
 */
package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import java.util.List;

class SearchResultListType extends com.google.gson.reflect.TypeToken<List<JsOutControllerPagecounting$SearchResult>> {
    public SearchResultListType() {
    }
}
