package app.viewer.events;

import app.reader.render.ContentSource;

/** Told what the book engine shows: loaded content, ready and shown pages, scroll targets. */
public interface ViewerListener {
    void onPageShown(int chapter, int page, boolean forced);

    void onCancel();

    void onMessage(String message);

    void onContentLoaded(int chapter, int page, ContentSource contentSource);

    void onReady();

    void onPageReady(int chapter, int page);

    /** path: the place in the chapter to scroll to once its first page shows. */
    void onScrollTargetSet(int chapter, String path, String cfi);
}
