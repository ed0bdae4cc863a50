package dispatch;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

/**
 * One chained step of a Play Services task: the continuation run on the previous task and the
 * source of the task it completes. It also listens to a task the continuation returned, and
 * passes that task's outcome on.
 */
public final class TaskStep implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    /** A Continuation or a SuccessContinuation. */
    public final Object continuation;
    public final TaskCompletionSource<Object> next;

    public TaskStep(Object continuation, TaskCompletionSource<Object> next) {
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onSuccess(Object result) {
        next.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        next.setException(e);
    }

    /** The public source cannot be cancelled, so a cancelled step ends with a CancellationException. */
    @Override
    public void onCanceled() {
        next.trySetException(new CancellationException());
    }
}
