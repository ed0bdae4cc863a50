/*
 * Collects bitmaps from a Kotlin flow, runs each non-null one through BitmapProcessor.process, and
 * shows the result in the CPUB fragment from a coroutine on the main dispatcher. The constructor's
 * kind picks the display coroutine: 0 uses ShowLoadingBitmapCoroutine and any other value uses
 * ShowBitmapCoroutine. Before switching dispatchers, emit cancels the fragment's load job.
 */
package app.viewer.callbacks;

import android.graphics.Bitmap;

import app.comiccontrol.BitmapProcessor;
import app.util.BuildConstants;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

public final class BitmapResultHandler implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Chooses the branch in emit: 0 selects the loading variant, and every other value selects the
     * plain display coroutine.
     */
    public final int state;
    public final BitmapProcessor processor;
    public final CremaCPUBMainFragment fragment;

    public BitmapResultHandler(BitmapProcessor processor, CremaCPUBMainFragment fragment, kotlinx.coroutines.CoroutineScope coroutineScope, int kind) {
        state = kind;
        this.processor = processor;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation completion) {
        int kind = this.state;
        Object localUnit = kotlin.Unit.INSTANCE;
        CremaCPUBMainFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    Bitmap processedBitmap = BitmapProcessor.process(bitmap);

                    // The load job is cancelled only after a processed bitmap is ready, and before
                    // the main-thread display is scheduled.
                    fragment.getLoadJob().cancel(null);

                    int buildVal = BuildConstants.VALUE;
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // withContext runs the display lambda on the main dispatcher with the caller's
                    // continuation. If it suspends it returns COROUTINE_SUSPENDED, which must
                    // reach the flow machinery so the collector resumes later instead of treating
                    // the emit as finished.
                    Object nxt = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher,
                            new ShowLoadingBitmapCoroutine(fragment, processedBitmap, null), completion);
                    if (nxt == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        localUnit = nxt;
                    }
                }
                // A null bitmap skips processing, cancelling and display, and returns Unit
                // straight away.
                return localUnit;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    Bitmap processedBitmap = BitmapProcessor.process(bitmap);

                    fragment.getLoadJob().cancel(null);

                    int buildVal = BuildConstants.VALUE;
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    Object nxt = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher,
                            new ShowBitmapCoroutine(fragment, processedBitmap, null), completion);
                    if (nxt == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        localUnit = nxt;
                    }
                }
                return localUnit;
            }
        }
    }
}
