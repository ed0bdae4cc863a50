package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.PerfSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firebase Performance trace, which can't be had here: a named set of counters
 * kept in memory and sent nowhere. (AppStartTrace appears only inside that library's own merged
 * internals and has no stand-in.)
 */
public class Trace {
    private final String name;
    /** The counters put so far, for inspection. */
    public final Map<String, Long> metrics = new HashMap<>();
    /** Start (when the trace was made) and end (0 while running), in microseconds. */
    public long startTimeUs = System.currentTimeMillis() * 1000L;
    public long endTimeUs;
    public final List<Trace> subtraces = new ArrayList<>();
    public final List<PerfSession> sessions = new ArrayList<>();
    private final Map<String, String> attributes = new HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
