/*
 * Loads the content for one pager position as a coroutine body. create copies the position and
 * adapter into a fresh instance that holds the scope, and invoke builds that instance and runs it
 * at once. invokeSuspend then picks the loader from the adapter's view mode. It has no suspension
 * points of its own, so its result is whatever the processor's loader returns.
 */
package app.reader.adapter;

import kotlin.jvm.internal.Intrinsics;
import app.comiccontrol.BitmapProcessor;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import pager.ViewMode;
import app.util.BuildConstants;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final int position;
    public final ComicPagerAdapter adapter;

    public PageLoadCoroutine(int position, ComicPagerAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        PageLoadCoroutine coroutine = new PageLoadCoroutine(position, adapter, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((PageLoadCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        var coroutineScope = (CoroutineScope) this.scope;
        var coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any loading takes place.
        kotlin.ResultKt.throwOnFailure(o);
        int buildFlag = BuildConstants.flag;
        BitmapProcessor processor = this.adapter.controller;
        if (processor != null) {
            // One-page mode loads a single page, passing false. Any other mode loads the spread at
            // this position.
            if (processor.viewMode == ViewMode.ONE_PAGE) {
                return processor.loadSinglePage(this.position, false);
            }
            return processor.loadSpread(this.position);
        }
        // Throws if the adapter's controller has not been set.
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }
}
