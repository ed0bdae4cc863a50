/*
 * Reads the U+11xx.json asset as text and returns what AssetLoader.parseJson makes of it. The
 * value is the result of a coroutine body that completes without suspending.
 */
package app.dictionary;

import content.AssetLoader;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Unicode11Loader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public Unicode11Loader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Creates a new instance per start, bound to the supplied continuation and reusing this
        // AssetLoader.
        return new Unicode11Loader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((Unicode11Loader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Both the read and the JSON parse run on whatever thread executes invokeSuspend, and any
        // exception fails the coroutine.
        return AssetLoader.parseJson(assets.readText("U+11xx.json"));
    }
}
