/*
 * Builds a map from pre_model_dict.txt with DictionaryParser.parse(3, lines). create binds a
 * continuation, invoke starts the body, and invokeSuspend reads, parses and returns in one pass.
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

/**
 * Keeps the AssetLoader it was built with, and each copy made by create shares that same loader.
 */
public final class PreModelDictLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public PreModelDictLoader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PreModelDictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PreModelDictLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Returned as is; this class keeps no reference to the map.
        Map map = DictionaryParser.parse(3, assets.readLines("pre_model_dict.txt"));
        return map;
    }
}
