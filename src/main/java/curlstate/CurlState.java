package curlstate;

/** State of a page curl: mode 0 none, 1 following the finger, 2 animating; progress 0..1. */
public final class CurlState {
    public int mode;
    public boolean finished = true;
    public float progress;
}
