package app.epub.render;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.viewer.callbacks.PlaybackHost;

import config.AppConfig;

import connectivity.ConnectivityCallback;

import dispatch.CollectionScope;
import dispatch.MeasurementService;
import dispatch.ServiceLogger;

import glview.GlPageController;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountTask;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;

import monitor.ConnectivityListener;

import pages.PageOrder;

import threads.MainThread;

/**
 * Runs one of several actions chosen by type, casting target to the class that branch expects, so
 * type and target must always be paired as the constructors pair them.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public boolean flag;

    /**
     * Type 5 falls into the default branch; flag starts false.
     */
    public TaskRunnable(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.type = 5;
        this.target = aspectRatioFrameLayout;
    }

    public TaskRunnable(Object target, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Used only as the true value in the comparison inside case 2.
        boolean z = true;
        switch (this.type) {
            case 0:
                // Callback failures are swallowed so they never reach whatever thread posted this
                // runnable.
                try {
                    ((PageIndexListener) this.target).controller.pageRenderer.onStateChanged(this.flag);
                } catch (Exception unused) {
                }
                return;
            case 1:
                try {
                    ((GlPageController) this.target).setActive(this.flag);
                } catch (Exception unused2) {
                }
                return;
            case 2: {
                CollectionScope scope = (CollectionScope) this.target;
                boolean wasEnabled = ((MeasurementService) scope.service).isCollectionEnabled();
                MeasurementService before = (MeasurementService) scope.service;
                // A null stored default counts as false.
                boolean previous = before.defaultCollectionEnabled != null && before.defaultCollectionEnabled;
                MeasurementService service = (MeasurementService) scope.service;
                boolean enabled = this.flag;
                // The new default is written before any logging, so it always takes effect.
                service.defaultCollectionEnabled = enabled;
                // Logs only when the requested default equals the one already stored.
                if (previous == enabled) {
                    ServiceLogger logger = ((MeasurementService) scope.service).logger;
                    MeasurementService.checkInitialized(logger);
                    logger.verbose.log(enabled, "Default data collection state already set to");
                }
                ServiceLogger logger;
                // If the effective state changed, the warning is logged only when it now disagrees
                // with the stored default. If it did not change, the warning is always logged.
                if (((MeasurementService) scope.service).isCollectionEnabled() != wasEnabled) {
                    boolean nowEnabled = ((MeasurementService) scope.service).isCollectionEnabled();
                    MeasurementService after = (MeasurementService) scope.service;
                    if (nowEnabled != (after.defaultCollectionEnabled == null || !after.defaultCollectionEnabled.booleanValue() ? false : z)) {
                        logger = ((MeasurementService) scope.service).logger;
                        MeasurementService.checkInitialized(logger);
                        logger.warning.log(enabled, "Default data collection is different than actual status", wasEnabled);
                    }
                } else {
                    logger = ((MeasurementService) scope.service).logger;
                    MeasurementService.checkInitialized(logger);
                    logger.warning.log(enabled, "Default data collection is different than actual status", wasEnabled);
                }
                // Refresh runs on every path through this case.
                scope.refresh();
                return;
            }
            case 3: {
                ConnectivityCallback callback = (ConnectivityCallback) this.target;
                boolean connected = this.flag;
                // Must run on the main thread before the host state is touched.
                MainThread.check();
                PlaybackHost playbackHost = (PlaybackHost) callback.host;
                boolean wasConnected = playbackHost.connected;
                playbackHost.connected = connected;
                // The listener fires only on a real transition, so repeated equal values are
                // ignored.
                if (wasConnected != connected) {
                    ((ConnectivityListener) playbackHost.listener).onConnectivityChanged(connected);
                }
                return;
            }
            case 4: {
                boolean force = this.flag;
                PageCounter counter = (PageCounter) this.target;
                // Any running count is stopped before currentTask is replaced, so at most one task
                // is tracked.
                if (counter.currentTask != null) {
                    counter.stopCounting();
                }
                PageCountTask task = new PageCountTask(counter, counter.source, force);
                counter.executor.submit(task);
                counter.currentTask = task;
                int level = AppConfig.logLevel;
                if (counter.source != null) {
                    counter.handler.post(new com.bumptech.glide.l_2(4, this));
                }
                PageOrder pageOrder = counter.pageOrder;
                int position = pageOrder.position;
                int[] order = (int[]) pageOrder.order;
                int page;
                // Each run consumes at most one entry of the order. Position advances only when an
                // entry exists. With length 3 and position 3, page is -1 and nothing is counted.
                if (position >= order.length) {
                    page = -1;
                } else {
                    page = order[position];
                    pageOrder.position = position + 1;
                }
                if (page != -1) {
                    try {
                        // Failures of a single page count are swallowed.
                        counter.countPage(page, force);
                    } catch (Exception e) {
                        e.getMessage();
                        int errorLevel = AppConfig.logLevel;
                    }
                }
                return;
            }
            default: {
                // The default branch always leaves flag false.
                this.flag = false;
                AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) this.target;
                int state = AspectRatioFrameLayout.w0;
                aspectRatioFrameLayout.getClass();
                return;
            }
        }
    }
}
