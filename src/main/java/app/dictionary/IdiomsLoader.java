/*
 * Returns the raw lines of the idioms.txt asset, unparsed, as the result of a coroutine body that
 * finishes in one step.
 */
package app.dictionary;

import content.AssetLoader;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IdiomsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public IdiomsLoader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new IdiomsLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Builds a new instance on the given completion and starts its body with Unit as the input
        // value.
        return ((IdiomsLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // No filtering or trimming is applied here to what readLines returns.
        return assets.readLines("idioms.txt");
    }
}
