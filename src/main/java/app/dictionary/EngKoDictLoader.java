/*
 * Loads eng_ko_dict.txt into a map via DictionaryParser.parse(3, lines), then forces three
 * spellings of null to one fixed value. It runs as a coroutine body that returns without
 * suspending.
 */
package app.dictionary;


import content.AssetLoader;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import parsing.DictionaryParser;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EngKoDictLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public EngKoDictLoader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EngKoDictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((EngKoDictLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before doing any work.
        kotlin.ResultKt.throwOnFailure(obj);
        Map map = DictionaryParser.parse(3, assets.readLines("eng_ko_dict.txt"));
        // putAll runs after parsing, so these three case variants override any entries the file
        // gave for the same keys; other casings such as nULL keep their parsed values.
        map.putAll(kotlin.collections.MapsKt.mapOf(new Pair("null", "\ub110"), new Pair("Null", "\ub110"), new Pair("NULL", "\ub110")));
        return map;
    }
}
