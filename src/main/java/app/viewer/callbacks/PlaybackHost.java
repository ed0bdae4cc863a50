package app.viewer.callbacks;

/**
 * What the EPUB renderers report to the reader: page changes and readiness, and swipes or taps
 * past either end of the book. controller is the reader's BookController.
 */
public abstract class PlaybackHost {
    public Object controller;

    public abstract void onPageChanged(int pageNumber, int chapter, int page);

    public abstract void onPageReady(int chapter, int page);

    public abstract void updatePage(int pageNumber, int chapter, int page);

    public abstract void onStateChanged(boolean busy);

    public abstract void onBoundarySwipe(boolean atEnd);

    public abstract void onPageLimit(boolean atEnd);
}
