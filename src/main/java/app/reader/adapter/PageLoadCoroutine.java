package app.reader.adapter;

import checks.Intrinsics;
import comic.BitmapProcessor;
import app.coroutines.Continuation;
import dispatch.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import pager.ViewMode;
import prefs.BuildConstants;
import results.UnitResult;
import suspend.SuspendLambda;
import unwrap.ResultUnwrapper;

/**
 * Loads the page at `position` through the adapter's controller. Each invocation builds a fresh
 * instance through create(), so one instance serves only one run.
 */
public final class PageLoadCoroutine extends SuspendLambda implements Function2 {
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
        // The copy keeps the same position and adapter. Only the scope differs between runs.
        PageLoadCoroutine coroutine = new PageLoadCoroutine(position, adapter, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((PageLoadCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(UnitResult.value);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        var coroutineScope = (CoroutineScope) this.scope;
        var coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, before any page work starts.
        ResultUnwrapper.throwOnFailure(o);
        int buildFlag = BuildConstants.flag;
        BitmapProcessor processor = this.adapter.controller;
        // The controller must be assigned before this runs. Otherwise the call ends in an
        // uninitialized-property exception.
        if (processor != null) {
            // ONE_PAGE loads a single page. Every other view mode loads a two-page spread at the
            // same position.
            if (processor.viewMode == ViewMode.ONE_PAGE) {
                return processor.loadSinglePage(this.position, false);
            }
            return processor.loadSpread(this.position);
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }
}
