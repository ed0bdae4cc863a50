package app.render;

import com.google.firebase.perf.metrics.Trace;

import logging.Logger;
import perf.FrameMetrics;

public abstract class FrameMetricsReporter {
    public static final Logger logger = Logger.getInstance();

    /**
     * Only positive counts are written. A zero or negative count leaves that metric off the trace.
     */
    public static void recordFrameMetrics(Trace trace, FrameMetrics frameMetrics) {
        int totalFrames = frameMetrics.totalFrames;
        int frozenFrames = frameMetrics.frozenFrames;
        int slowFrames = frameMetrics.slowFrames;
        // A trace that saw no frames gets no frame metrics at all.
        if (totalFrames > 0) {
            trace.putMetric("_fr_tot", totalFrames);
        }
        if (slowFrames > 0) {
            trace.putMetric("_fr_slo", slowFrames);
        }
        if (frozenFrames > 0) {
            trace.putMetric("_fr_fzn", frozenFrames);
        }
        String str = trace.getName();
        logger.log();
    }
}
