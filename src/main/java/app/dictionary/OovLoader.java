/*
 * Reads oov.txt from the assets and returns its lines unchanged. The work runs synchronously
 * inside invokeSuspend, so the coroutine completes without ever suspending.
 */
package app.dictionary;

import content.AssetLoader;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OovLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public OovLoader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OovLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each invocation creates a separate instance for the given completion, so concurrent
        // starts share only the AssetLoader.
        return ((OovLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Errors while reading the asset surface as exceptions of the coroutine.
        return assets.readLines("oov.txt");
    }
}
