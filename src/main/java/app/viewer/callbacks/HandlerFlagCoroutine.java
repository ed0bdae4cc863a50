/*
 * Sets the owner's progressVisibleState to the boolean captured at construction, as a Kotlin
 * suspend lambda that finishes in one step and never suspends. A caller launches it in a coroutine
 * scope, and invoke builds a fresh copy through create and runs its body at once.
 */
package app.viewer.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * Pushes the flag into the view model's loading state.
 */
public final class HandlerFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ReaderViewModel owner;

    public HandlerFlagCoroutine(final ReaderViewModel owner, final boolean enabled, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // The value argument is ignored; only the owner, the flag and the new continuation carry
        // over to the copy.
        return new HandlerFlagCoroutine(this.owner, this.enabled, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        ((HandlerFlagCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume result holds a failure, it is thrown here, before the state is written.
        kotlin.ResultKt.throwOnFailure(result);
        this.owner.progressVisibleState.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
