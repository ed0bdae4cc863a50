/*
 * Kotlin suspend lambda, in its compiled form, that does one piece of cover work for a book. It
 * passes the view model's application context and the BookInfo to a static helper and completes
 * with that same BookInfo as its result. The body has no suspension point, so it finishes in one
 * step.
 */
package app.viewer.callbacks;

import android.content.Context;

import app.entity.BookInfo;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CoverCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel presenter;

    public final BookInfo item;

    public CoverCacheCoroutine(ReaderViewModel presenter, BookInfo item2, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.item = item2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CoverCacheCoroutine(this.presenter, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoverCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure result, it is rethrown here, so the body runs only
        // after a successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.presenter.appContext;
        BookInfo item = this.item;
        com.bumptech.glide.f_2.x(context, item);
        return item;
    }
}
