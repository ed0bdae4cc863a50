package app.viewer.callbacks;

import android.view.View;

import app.coroutines.Continuation;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

import databinding.FragmentCremaCpubMainBinding;
import suspension.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.StringPairFunction;
import runtime.KotlinIntrinsics;
import coroutines.CoroutineScope;
import results.ResultUnwrapper;
import core.UnitResult;

/**
 * Shows the loading overlay if the fragment passes isSafe. Otherwise it does nothing, so binding
 * is not touched on an unsafe fragment.
 */
public final class ShowLoadingCoroutine extends SuspendLambda implements StringPairFunction {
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
        return ((ShowLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        CremaCPUBMainFragment cremaCPUBMainFragment = this.fragment;
        if (cremaCPUBMainFragment.isSafe()) {
            FragmentCremaCpubMainBinding fragmentCremaCpubMainBinding = cremaCPUBMainFragment.binding;
            KotlinIntrinsics.checkNotNull(fragmentCremaCpubMainBinding);
            View layoutLoading = fragmentCremaCpubMainBinding.layoutLoading;
            KotlinIntrinsics.checkNotNullExpressionValue(layoutLoading, "layoutLoading");
            // Visibility 0 is View.VISIBLE. Setting it only when it differs avoids a redundant
            // visibility change on an overlay that is already shown.
            if (layoutLoading.getVisibility() != 0) {
                FragmentCremaCpubMainBinding fragmentCremaCpubMainBinding2 = cremaCPUBMainFragment.binding;
                KotlinIntrinsics.checkNotNull(fragmentCremaCpubMainBinding2);
                fragmentCremaCpubMainBinding2.layoutLoading.setVisibility(0);
            }
        }
        return UnitResult.INSTANCE;
    }
}
