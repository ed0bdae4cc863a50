package pageflip;

/** Last touch point of a swipe. */
public final class SwipeMetrics {
    public float x;
    public float y;
}
