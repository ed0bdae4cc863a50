package app.reader.ui;

/**
 * One text search hit: the zero-based page, the hit's character range on that page, the chapter
 * title and the text around the hit.
 */
public final class SearchResult {
    public final int pageIndex;
    public final int start;
    public final int end;
    public final String title;
    public final String subtitle;

    public SearchResult(int pageIndex, int start, int end, String title, String subtitle) {
        this.pageIndex = pageIndex;
        this.start = start;
        this.end = end;
        this.title = title;
        this.subtitle = subtitle;
    }
}
