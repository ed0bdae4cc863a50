/*
 * Loads the chn_ko_dict.txt asset as a map. The coroutine body reads the file line by line through
 * AssetLoader and hands the lines to DictionaryParser.parse with the argument 3. It never
 * suspends, so the parsed map is returned directly as the coroutine's result.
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

public final class ChnKoDictLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public ChnKoDictLoader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets its own instance, which carries the same AssetLoader into the new
        // continuation.
        return new ChnKoDictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ChnKoDictLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Map map = DictionaryParser.parse(3, assets.readLines("chn_ko_dict.txt"));
        return map;
    }
}
