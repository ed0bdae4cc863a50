package app.reader.render;

/** Told by a chapter page when it has rendered, and when the page of a link target is known. */
public interface ChapterRenderListener {
    void onChapterRenderCompleted(PageWebView view, int page);

    /** page of the element key; suffix is what the script sent after the page number. */
    void onPageResolved(PageWebView view, int page, String key, String suffix);
}
