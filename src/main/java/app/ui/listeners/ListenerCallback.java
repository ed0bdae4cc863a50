package app.ui.listeners;

import app.ui.transition.ListenerHost;

/** Hears a ListenerHost's animation start and end. */
public interface ListenerCallback {
    void onStart(ListenerHost host);

    void onEnd(ListenerHost host);
}
