package app.ui.transition;

import java.util.ArrayList;

import app.ui.listeners.ListenerCallback;

/** An animated thing whose listeners hear when its animation starts and ends. */
public final class ListenerHost {
    public final ArrayList<ListenerCallback> listeners = new ArrayList<>();

    /** The animation is over: each listener hears onEnd, from a copy so they may remove themselves. */
    public void end() {
        ArrayList<ListenerCallback> copy = new ArrayList<>(listeners);
        for (ListenerCallback listener : copy) {
            listener.onEnd(this);
        }
    }
}
