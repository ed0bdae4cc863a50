package com.bumptech.glide;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public final class m_2 implements ConnectivityMonitor.ConnectivityListener {

    public final RequestManager b;
    public final RequestTracker a;

    public m_2(RequestManager manager, RequestTracker tracker) {
        this.b = manager;
        this.a = tracker;
    }

    @Override
    public final void onConnectivityChanged(boolean available) {
        // Only an available signal acts. Each request that is neither complete nor cleared is
        // cleared, then restarted, or kept pending while the tracker is paused.
        if (available) {
            synchronized (this.b) {
                this.a.restartRequests();
            }
        }
    }
}
