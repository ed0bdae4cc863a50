package com.google.android.datatransport;

/**
 * Stand-in for Google's DataTransport Transport (library not available here): schedules an
 * event for sending to its backend and tells the callback whether that worked.
 */
public interface Transport<T> {
    void schedule(Event<T> event, TransportScheduleCallback callback);
}
