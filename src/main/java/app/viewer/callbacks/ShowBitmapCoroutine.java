package app.viewer.callbacks;

import android.graphics.Bitmap;

import java.util.Objects;

import app.config.BuildConstants;
import app.viewer.binding.LoadingLayoutBinding;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

/**
 * Same display steps as ShowLoadingBitmapCoroutine, except that create keeps the scope value on
 * the new instance.
 */
public final class ShowBitmapCoroutine extends F6.i_2 implements N6.p_2 {
    public Object scope;
    public final CremaCPUBMainFragment fragment;
    public final Bitmap bitmap;

    public ShowBitmapCoroutine(CremaCPUBMainFragment fragment, Bitmap bitmap, D6.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final D6.d_2 create(Object value, D6.d_2 continuation) {
        ShowBitmapCoroutine displayTask = new ShowBitmapCoroutine(fragment, bitmap, continuation);
        // The scope goes on the new instance, not on this one.
        displayTask.scope = value;
        return displayTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object coroutineScope = obj;
        D6.d_2 continuation = (D6.d_2) obj2;
        ShowBitmapCoroutine completion = (ShowBitmapCoroutine) create(coroutineScope, continuation);
        z6.q_2 unitResult = z6.q_2.a;
        completion.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object scope = this.scope;
        E6.a_2 suspendedFlag = E6.a_2.COROUTINE_SUSPENDED;
        l2.F_2.r(obj);
        CremaCPUBMainFragment cpubFragment = this.fragment;
        Objects.toString(cpubFragment.binding);
        int buildVal = BuildConstants.VALUE;
        LoadingLayoutBinding binding = cpubFragment.binding;
        // When the binding is gone the bitmap is dropped and nothing is shown.
        if (binding != null) {
            // 8 is View.GONE. The loading layout is hidden before the image is set.
            binding.layoutLoading.setVisibility(8);
            LoadingLayoutBinding loadingBinding = cpubFragment.binding;
            loadingBinding.image.setImageBitmap(this.bitmap);
        }
        return z6.q_2.a;
    }
}
