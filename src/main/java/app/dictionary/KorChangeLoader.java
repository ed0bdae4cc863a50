/*
 * Parses the kor_change.txt asset with DictionaryParser.parse and returns the map as a coroutine
 * result. It passes 1 as the first argument, where the other parsing loaders here pass 3.
 */
package app.dictionary;

import content.AssetLoader;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import parsing.DictionaryParser;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KorChangeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public KorChangeLoader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh instance per start, bound to the given continuation and carrying this
        // AssetLoader forward.
        return new KorChangeLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Casts its arguments to CoroutineScope and Continuation, so arguments of the wrong type
        // fail with ClassCastException.
        return ((KorChangeLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failure result before the asset is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        Map map = DictionaryParser.parse(1, assets.readLines("kor_change.txt"));
        return map;
    }
}
