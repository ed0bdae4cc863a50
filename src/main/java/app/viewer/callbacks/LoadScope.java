/*
 * Coroutine scope for book loading whose coroutines run on the main dispatcher under a
 * SupervisorJob, so one failing child does not cancel its siblings or the scope itself.
 * LoadResultCoroutine reads the resultListener field, which must be assigned before that coroutine
 * runs.
 */
package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.ViewerResultListener;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class LoadScope implements CoroutineScope {
    public FragmentHolder host;
    public ViewerResultListener resultListener;
    public final DefaultIoScheduler ioScheduler;
    public final Job job;

    public LoadScope() {
        CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        this.ioScheduler = DefaultIoScheduler.INSTANCE;
        this.job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // Each call returns a new context that combines the main dispatcher with the same job.
        return MainDispatcherLoader.dispatcher.plus(this.job);
    }
}
