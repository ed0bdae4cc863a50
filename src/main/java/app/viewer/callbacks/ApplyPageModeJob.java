/*
 * A coroutine body that writes one boolean to the view model's twoPageState. The view model and
 * value are captured at construction. create copies them into a fresh instance for each start, and
 * invoke builds that instance and calls invokeSuspend directly, which sets the value without
 * suspending.
 */
package app.viewer.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Publishes the page mode (two pages or one) to the view model's twoPage flow. */
public final class ApplyPageModeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderViewModel viewModel;
    public final boolean twoPage;

    public ApplyPageModeJob(ReaderViewModel viewModel, boolean twoPage, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.twoPage = twoPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyPageModeJob(viewModel, twoPage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPageModeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine resumes with a failure, so the state is left unchanged in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        viewModel.twoPageState.setValue(twoPage);
        return Unit.INSTANCE;
    }
}
