package com.google.firebase.perf.v1;

/**
 * Stand-in for Firebase Performance's PerfSession message (the SDK can't be had): the id of the
 * session a trace ran in.
 */
public final class PerfSession {
    private final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
