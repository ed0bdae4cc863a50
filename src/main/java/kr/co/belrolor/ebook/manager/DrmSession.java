package kr.co.belrolor.ebook.manager;

import java.util.HashMap;

/**
 * A DRM session of the SDK, under the handle its init returned; it is held until released.
 * Companion.find gives the session of a handle.
 */
public final class DrmSession {
    public static final Companion Companion = new Companion();
    private static final HashMap<Long, DrmSession> sessions = new HashMap<>();

    public final long handle;

    public DrmSession(long handle) {
        this.handle = handle;
        synchronized (sessions) {
            sessions.put(handle, this);
        }
    }

    public void release() {
        synchronized (sessions) {
            sessions.remove(handle);
        }
    }

    public static final class Companion {
        /** The open session of this handle, or null. */
        public DrmSession find(long handle) {
            synchronized (sessions) {
                return sessions.get(handle);
            }
        }
    }
}
