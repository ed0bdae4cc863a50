package com.google.android.datatransport;

/**
 * Stand-in for Google's DataTransport schedule callback: error is null when the event was
 * scheduled.
 */
public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
