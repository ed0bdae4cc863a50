/*
 * Produces the parsed contents of the cmudict.txt asset as a coroutine result. invoke creates a
 * fresh copy bound to the caller's continuation and runs invokeSuspend, which reads the lines and
 * passes them to DictionaryParser.parse with 3.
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

public final class CmudictLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetLoader assets;

    public CmudictLoader(AssetLoader assetLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CmudictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((CmudictLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any file is read.
        kotlin.ResultKt.throwOnFailure(obj);
        Map map = DictionaryParser.parse(3, assets.readLines("cmudict.txt"));
        return map;
    }
}
