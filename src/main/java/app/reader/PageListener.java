package app.reader;

/**
 * Receives the text a page load produced; null when nothing was rendered.
 */
public interface PageListener {
    void onTextLoaded(String text);
}
