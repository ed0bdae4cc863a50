package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firebase Performance trace, which can't be had here: a named set of counters
 * kept in memory and sent nowhere. (The tree's other Performance classes, TraceMetric and
 * AppStartTrace, appear only inside that library's own merged internals and have no stand-in.)
 */
public class Trace {
    private final String name;
    /** The counters put so far, for inspection. */
    public final Map<String, Long> metrics = new HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }
}
