package pageflip;

/** Phase of a swipe (0 none, 1 pressed, 2 turning), its direction and where it started. */
public final class SwipeState {
    public boolean forward;
    public boolean locked;
    public int phase;
    public float downX;
    public float downY;
}
