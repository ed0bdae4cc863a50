/*
 * Copies a screen's frame counts onto a performance trace and logs them.
 */
package app.render;

import com.google.firebase.perf.metrics.Trace;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.FrameMetricsCalculator.PerfFrameMetrics;

public abstract class FrameMetricsReporter {
    public static final AndroidLogger logger = AndroidLogger.getInstance();

    public static void recordFrameMetrics(Trace trace, PerfFrameMetrics frameMetrics) {
        int totalFrames = frameMetrics.getTotalFrames();
        int frozenFrames = frameMetrics.getFrozenFrames();
        int slowFrames = frameMetrics.getSlowFrames();
        // Each metric is written only when positive: 120 total, 0 slow and 2 frozen puts _fr_tot
        // and _fr_fzn but no _fr_slo, while the debug log still shows all three counts.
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
        logger.debug("Screen trace: " + str + " _fr_tot:" + totalFrames + " _fr_slo:" + slowFrames + " _fr_fzn:" + frozenFrames);
    }
}
