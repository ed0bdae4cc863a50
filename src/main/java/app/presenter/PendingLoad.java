package app.presenter;

/** A chapter load the touch renderer (owner, a PageTouchController) still has to start; -1/null when none. */
public final class PendingLoad {
    public Object owner;
    public int pendingPage = -1;
    public Object pendingSource;
    public Object pendingOptions;
}
