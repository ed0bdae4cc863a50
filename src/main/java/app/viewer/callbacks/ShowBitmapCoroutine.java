/*
 * Suspend lambda that hides the CPUB fragment's loading layout and puts the bitmap into
 * singleView; BitmapResultHandler runs it on the main dispatcher for every kind except 0. create
 * builds a fresh instance bound to the given continuation and stores the scope argument in it.
 * invoke builds that instance and runs its body at once with Unit. The body has no suspension
 * point, so it always completes synchronously.
 */
package app.viewer.callbacks;

import android.graphics.Bitmap;

import java.util.Objects;

import app.util.BuildConstants;
import app.viewer.binding.LoadingLayoutBinding;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

public final class ShowBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final CremaCPUBMainFragment fragment;
    public final Bitmap bitmap;

    public ShowBitmapCoroutine(CremaCPUBMainFragment fragment, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ShowBitmapCoroutine displayTask = new ShowBitmapCoroutine(fragment, bitmap, continuation);
        displayTask.scope = value;
        return displayTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object coroutineScope = obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        ShowBitmapCoroutine completion = (ShowBitmapCoroutine) create(coroutineScope, continuation);
        kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit is returned; this is correct only
        // because the body never suspends.
        completion.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object scope = this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendedFlag = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        CremaCPUBMainFragment cpubFragment = this.fragment;
        Objects.toString(cpubFragment.get_binding());
        int buildVal = BuildConstants.VALUE;
        LoadingLayoutBinding binding = cpubFragment.get_binding();
        // When the fragment has no binding, the loading layout and image are left untouched.
        if (binding != null) {
            // 8 is View.GONE, so the loading layout stops taking space.
            binding.layoutLoading.setVisibility(8);
            LoadingLayoutBinding loadingBinding = cpubFragment.get_binding();
            loadingBinding.singleView.setImageBitmap(this.bitmap);
        }
        return kotlin.Unit.INSTANCE;
    }
}
