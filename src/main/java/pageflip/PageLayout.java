package pageflip;

/** Where the finger is on the page while a page is turned. */
public final class PageLayout {
    public final SwipeMetrics metrics = new SwipeMetrics();
    public float startX;
    public float startY;
}
