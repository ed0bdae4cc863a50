package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.ViewerResultListener;

import app.coroutines.CoroutineContext;
import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScope;
import coroutines.Job;
import maindispatch.MainDispatcherLoader;
import schedulers.DefaultScheduler;
import schedulers.IoScheduler;

/**
 * Scope for loading work. It runs on the main dispatcher with its own supervisor job. host and
 * resultListener must be set by the caller before results arrive.
 */
public final class LoadScope implements CoroutineScope {
    public FragmentHolder host;
    public ViewerResultListener resultListener;
    public final IoScheduler ioScheduler;
    public final Job job;

    public LoadScope() {
        DefaultScheduler defaultScheduler = CoroutineDispatchers.DEFAULT;
        this.ioScheduler = IoScheduler.INSTANCE;
        this.job = CoroutineBuildersKt.supervisorJob();
    }

    /**
     * Uses the main dispatcher, not ioScheduler, so continuations may touch views.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        DefaultScheduler defaultScheduler = CoroutineDispatchers.DEFAULT;
        return MainDispatcherLoader.dispatcher.plus(this.job);
    }
}
