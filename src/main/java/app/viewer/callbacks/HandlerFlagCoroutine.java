package app.viewer.callbacks;

import app.core.UnitResult;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineState;
import app.coroutines.jvm.SuspendBlock;
import app.coroutines.scope.TaskScope;
import app.functions.StringPairFunction;
import app.results.ResultUnwrapper;

/**
 * Pushes the flag into the view model's loading state.
 */
public final class HandlerFlagCoroutine extends SuspendBlock implements StringPairFunction {
    /**
     * Copied into every fresh instance built by create(), so each run pushes the same value.
     */
    public final boolean enabled;
    public final ReaderViewModel owner;

    public HandlerFlagCoroutine(final ReaderViewModel owner, final boolean enabled, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // The incoming value is ignored; only owner, enabled and the new continuation carry over.
        return new HandlerFlagCoroutine(this.owner, this.enabled, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final UnitResult unit = UnitResult.INSTANCE;
        ((HandlerFlagCoroutine)this.create((TaskScope)scope, (Continuation)continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the loading state is touched.
        ResultUnwrapper.throwOnFailure(result);
        this.owner.loadingState.updateState(null, this.enabled);
        return UnitResult.INSTANCE;
    }
}
