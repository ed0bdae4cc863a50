/*
 * Suspend lambda that hides the CPUB fragment's loading layout and shows the bitmap in singleView;
 * BitmapResultHandler runs it on the main dispatcher for kind 0. create returns a new instance
 * bound to the given continuation and does not keep the scope argument. invoke runs the body
 * immediately with Unit. There is no suspension point, so the work finishes within that call.
 */
package app.viewer.callbacks;

import android.graphics.Bitmap;
import android.view.View;

import app.viewer.binding.LoadingLayoutBinding;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

public final class ShowLoadingBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CremaCPUBMainFragment fragment;
    public final Bitmap bitmap;

    public ShowLoadingBitmapCoroutine(CremaCPUBMainFragment fragment, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The new instance shares the same fragment and bitmap references.
        return new ShowLoadingBitmapCoroutine(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object coroutineScope = obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        ShowLoadingBitmapCoroutine coroutine = (ShowLoadingBitmapCoroutine) create(coroutineScope, continuation);
        kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
        // The value from invokeSuspend is ignored and Unit is returned, which works because the
        // body never suspends.
        coroutine.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendedFlag = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown before any UI change.
        kotlin.ResultKt.throwOnFailure(value);
        CremaCPUBMainFragment cpubFragment = this.fragment;
        LoadingLayoutBinding binding = cpubFragment.get_binding();
        if (binding != null) {
            View loadingView = binding.layoutLoading;
            // 8 is View.GONE.
            loadingView.setVisibility(8);
            LoadingLayoutBinding loadingBinding = cpubFragment.get_binding();
            loadingBinding.singleView.setImageBitmap(this.bitmap);
        }
        return kotlin.Unit.INSTANCE;
    }
}
