/*
 * Gathers a trace's data through Builder, whose setters write into the one TraceMetric it holds.
 */
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's TraceMetric message (the SDK can't be had): the data of a
 * finished trace, built in memory and sent nowhere.
 */
public final class TraceMetric {
    private String name;
    private long clientStartTimeUs;
    private long durationUs;
    private final Map<String, Long> counters = new HashMap<>();
    private final List<TraceMetric> subtraces = new ArrayList<>();
    private final Map<String, String> customAttributes = new HashMap<>();
    private final List<PerfSession> perfSessions = new ArrayList<>();

    private TraceMetric() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public long getClientStartTimeUs() {
        return clientStartTimeUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public Map<String, Long> getCountersMap() {
        return counters;
    }

    public List<TraceMetric> getSubtracesList() {
        return subtraces;
    }

    public Map<String, String> getCustomAttributesMap() {
        return customAttributes;
    }

    public List<PerfSession> getPerfSessionsList() {
        return perfSessions;
    }

    public static final class Builder {
        private final TraceMetric metric = new TraceMetric();

        public Builder setName(String name) {
            metric.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long value) {
            metric.clientStartTimeUs = value;
            return this;
        }

        public Builder setDurationUs(long value) {
            metric.durationUs = value;
            return this;
        }

        public Builder putCounters(String key, long value) {
            metric.counters.put(key, value);
            return this;
        }

        public Builder addSubtraces(TraceMetric value) {
            metric.subtraces.add(value);
            return this;
        }

        public Builder putAllCustomAttributes(Map<String, String> values) {
            metric.customAttributes.putAll(values);
            return this;
        }

        public Builder addAllPerfSessions(Iterable<? extends PerfSession> values) {
            for (PerfSession session : values) {
                metric.perfSessions.add(session);
            }
            return this;
        }

        /**
         * Unlike protobuf's build, this returns the builder's own mutable instance, so later
         * builder calls still change a built metric.
         */
        public TraceMetric build() {
            return metric;
        }
    }
}
