/*
 * Passes the current book's purchase record to PurchaseManager.syncRecord, with false as the third
 * argument. It does nothing if either the book info or its record is null. It finishes in one step
 * without suspending, and each invoke() creates a fresh instance for the same fragment.
 */
package app.viewer.callbacks;

import kotlin.coroutines.Continuation;
import app.entity.BookInfo;
import app.entity.PurchaseRecord;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.manager.PurchaseManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Opens the purchase record of the fragment's current book through PurchaseManager. Launched on the IO
 * scheduler after a successful load.
 */
public final class OpenBookCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CremaCPUBMainFragment fragment;

    public OpenBookCoroutine(CremaCPUBMainFragment cremaCPUBMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cremaCPUBMainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenBookCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenBookCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The book info is read when the body runs, not when the coroutine is created, so a value
        // set between launch and execution is the one that gets synced.
        BookInfo bookInfo = (BookInfo) this.fragment.getViewModelState().bookInfoState.getValue();
        if (bookInfo != null) {
            PurchaseRecord purchaseRecord = bookInfo.purchaseRecord;
            if (purchaseRecord != null) {
                // requireAppContext() is called only when a record exists.
                PurchaseManager.syncRecord(this.fragment.requireAppContext(), purchaseRecord, false);
            }
        }
        return Unit.INSTANCE;
    }
}
