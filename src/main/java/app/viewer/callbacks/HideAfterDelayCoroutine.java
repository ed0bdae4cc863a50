/*
 * Coroutine body that posts the value 3000 to the fragment's debounce-delay LiveData and finishes
 * at once without suspending; each invoke() builds a fresh instance bound to the same fragment.
 */
package app.viewer.callbacks;

import kotlin.coroutines.Continuation;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class HideAfterDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((HideAfterDelayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // postValue may be called from any thread; observers get the value later on the main
        // thread, and if several posts arrive before delivery, only the last one is seen.
        this.fragment.getDebounceDelay().postValue(3000L);
        return Unit.INSTANCE;
    }
}
