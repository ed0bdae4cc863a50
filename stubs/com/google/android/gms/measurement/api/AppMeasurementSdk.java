package com.google.android.gms.measurement.api;

import android.os.Bundle;

/**
 * Stand-in for the measurement SDK's public entry (Play services measurement, not available
 * here). It keeps the event interceptor it is given; nothing is measured or sent.
 */
public final class AppMeasurementSdk {
    /** Sees each event before it is logged. */
    public interface EventInterceptor {
        void interceptEvent(String origin, String name, Bundle params, long timestampInMillis);
    }

    private EventInterceptor eventInterceptor;

    public void setEventInterceptor(EventInterceptor interceptor) {
        this.eventInterceptor = interceptor;
    }
}
