package app.viewer.callbacks;

import app.coroutines.Continuation;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

import suspension.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.StringPairFunction;
import coroutines.CoroutineScope;
import results.ResultUnwrapper;
import core.UnitResult;

/**
 * Emits 3000 into the fragment's debounceDelay once and then completes.
 */
public final class HideAfterDelayCoroutine extends SuspendLambda implements StringPairFunction {
    public final CremaCPUBMainFragment fragment;

    public HideAfterDelayCoroutine(CremaCPUBMainFragment cremaCPUBMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cremaCPUBMainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideAfterDelayCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideAfterDelayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        this.fragment.debounceDelay.emit(new Long(3000L));
        return UnitResult.INSTANCE;
    }
}
