package com.google.android.datatransport;

/**
 * Stand-in for Google's DataTransport Event: one payload to be sent.
 */
public abstract class Event<T> {
}
