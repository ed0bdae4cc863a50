package app.epub.view;

/** Time of the last frame-rate sample of the curl view. */
public final class FpsCounter {
    public long lastTime;
}
