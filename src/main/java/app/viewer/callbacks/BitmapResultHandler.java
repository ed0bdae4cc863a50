package app.viewer.callbacks;

import android.graphics.Bitmap;

import app.bitmap.BitmapProcessor;
import app.config.BuildConstants;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

/**
 * Collects bitmap results. kind 0 shows them through ShowLoadingBitmapCoroutine and any other kind
 * through ShowBitmapCoroutine. Both first pass the bitmap through BitmapProcessor.process.
 */
public final class BitmapResultHandler implements c7.h_2 {
    public final int state;
    public final BitmapProcessor processor;
    public final CremaCPUBMainFragment fragment;

    public BitmapResultHandler(BitmapProcessor processor, CremaCPUBMainFragment fragment, Z6.v_2 coroutineScope, int kind) {
        // Only 0 is special-cased; every other value takes the default branch.
        state = kind;
        this.processor = processor;
        this.fragment = fragment;
    }

    @Override
    public final Object d(Object obj, D6.d_2 completion) {
        int kind = this.state;
        Object localUnit = z6.q_2.a;
        CremaCPUBMainFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) obj;
                // A null bitmap is ignored: loadJob is left alone and Unit is returned.
                if (bitmap != null) {
                    Bitmap processedBitmap = BitmapProcessor.process(bitmap);

                    fragment.loadJob.b(null);

                    int buildVal = BuildConstants.VALUE;
                    g7.e_2 dispatcher = Z6.G_2.a;
                    Object nxt = Z6.x_2.A(e7.n_2.a,
                            new ShowLoadingBitmapCoroutine(fragment, processedBitmap, null), completion);
                    // Returns the suspension marker only when the nested call suspended, and Unit
                    // otherwise.
                    if (nxt == E6.a_2.COROUTINE_SUSPENDED) {
                        localUnit = nxt;
                    }
                }
                return localUnit;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    Bitmap processedBitmap = BitmapProcessor.process(bitmap);

                    fragment.loadJob.b(null);

                    int buildVal = BuildConstants.VALUE;
                    g7.e_2 dispatcher = Z6.G_2.a;
                    Object nxt = Z6.x_2.A(e7.n_2.a,
                            new ShowBitmapCoroutine(fragment, processedBitmap, null), completion);
                    if (nxt == E6.a_2.COROUTINE_SUSPENDED) {
                        localUnit = nxt;
                    }
                }
                return localUnit;
            }
        }
    }
}
