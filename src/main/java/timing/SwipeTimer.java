package timing;

/** When the current page turn began. */
public final class SwipeTimer {
    public long startTime;
}
