/*
 * Coroutine body that makes the fragment's loading layout visible. It acts only when the
 * fragment's isSafe() check passes and the layout is not already visible, and it finishes in one
 * step without suspending. Each invoke() builds a fresh instance bound to the same fragment.
 */
package app.viewer.callbacks;

import android.view.View;

import kotlin.coroutines.Continuation;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

import app.viewer.binding.LoadingLayoutBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CremaCPUBMainFragment fragment;

    public ShowLoadingCoroutine(CremaCPUBMainFragment cremaCPUBMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cremaCPUBMainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoadingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the coroutine was resumed with an exception result, so in
        // that case nothing below runs.
        kotlin.ResultKt.throwOnFailure(obj);
        CremaCPUBMainFragment cremaCPUBMainFragment = this.fragment;
        // If isSafe() is false, nothing is touched; if it is true but get_binding() returns null,
        // checkNotNull throws.
        if (cremaCPUBMainFragment.isSafe()) {
            LoadingLayoutBinding fragmentCremaCpubMainBinding = cremaCPUBMainFragment.get_binding();
            Intrinsics.checkNotNull(fragmentCremaCpubMainBinding);
            View layoutLoading = fragmentCremaCpubMainBinding.layoutLoading;
            Intrinsics.checkNotNullExpressionValue(layoutLoading, "layoutLoading");
            // Any state other than VISIBLE, whether INVISIBLE or GONE, is switched to VISIBLE (0),
            // so calling this again while the layout is shown has no effect.
            if (layoutLoading.getVisibility() != 0) {
                LoadingLayoutBinding fragmentCremaCpubMainBinding2 = cremaCPUBMainFragment.get_binding();
                Intrinsics.checkNotNull(fragmentCremaCpubMainBinding2);
                fragmentCremaCpubMainBinding2.layoutLoading.setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }
}
