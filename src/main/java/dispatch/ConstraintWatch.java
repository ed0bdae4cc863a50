package dispatch;

import androidx.work.impl.Processor;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

/**
 * Running foreground work whose constraints are watched: the processor to look work up in, the
 * tracker and dispatcher the watch runs on, the listener told of changes, and the work and watch
 * jobs by id. Guarded by its own lock.
 */
public final class ConstraintWatch {
    public final Processor processor;
    public final WorkConstraintsTracker tracker;
    public final CoroutineDispatcher dispatcher;
    public final OnConstraintsStateChangedListener listener;
    public final Map<WorkGenerationalId, WorkSpec> specs = new HashMap<>();
    public final Map<WorkGenerationalId, Job> jobs = new HashMap<>();

    public ConstraintWatch(Processor processor, WorkConstraintsTracker tracker, CoroutineDispatcher dispatcher,
            OnConstraintsStateChangedListener listener) {
        this.processor = processor;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
