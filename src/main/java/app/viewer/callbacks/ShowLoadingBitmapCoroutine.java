package app.viewer.callbacks;

import android.graphics.Bitmap;
import android.view.View;

import app.viewer.binding.LoadingLayoutBinding;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

/**
 * Coroutine body that hides the loading layout and puts the bitmap into the image view. It does
 * nothing once the fragment's binding is null.
 */
public final class ShowLoadingBitmapCoroutine extends F6.i_2 implements N6.p_2 {
    public final CremaCPUBMainFragment fragment;
    public final Bitmap bitmap;

    public ShowLoadingBitmapCoroutine(CremaCPUBMainFragment fragment, Bitmap bitmap, D6.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final D6.d_2 create(Object value, D6.d_2 continuation) {
        // Each launch gets a fresh instance with the same fragment and bitmap. The scope argument
        // is not kept.
        return new ShowLoadingBitmapCoroutine(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object coroutineScope = obj;
        D6.d_2 continuation = (D6.d_2) obj2;
        ShowLoadingBitmapCoroutine coroutine = (ShowLoadingBitmapCoroutine) create(coroutineScope, continuation);
        z6.q_2 unitResult = z6.q_2.a;
        // Runs the body straight away and returns Unit.
        coroutine.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        E6.a_2 suspendedFlag = E6.a_2.COROUTINE_SUSPENDED;
        l2.F_2.r(value);
        CremaCPUBMainFragment cpubFragment = this.fragment;
        LoadingLayoutBinding binding = cpubFragment.binding;
        if (binding != null) {
            View loadingView = binding.layoutLoading;
            // 8 is View.GONE.
            loadingView.setVisibility(8);
            LoadingLayoutBinding loadingBinding = cpubFragment.binding;
            loadingBinding.image.setImageBitmap(this.bitmap);
        }
        return z6.q_2.a;
    }
}
