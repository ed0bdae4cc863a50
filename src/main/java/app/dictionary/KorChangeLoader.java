package app.dictionary;

import content.AssetLoader;

import core.UnitResult;

import coroutines.SuspendTask;

import functions.StringPairFunction;

import java.util.Map;

import parsing.DictionaryParser;

import results.ResultUnwrapper;

import scopes.TaskScope;

import suspension.SuspendState;

/**
 * Two-argument coroutine body that loads kor_change.txt from assets as a map. It has no suspension
 * point, so one call finishes it.
 */
public final class KorChangeLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public KorChangeLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new KorChangeLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call builds a fresh instance and runs the body directly with Unit as input.
        return ((KorChangeLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        // Uses parse mode 1. All the other dictionary files use 3.
        Map map = DictionaryParser.parse(1, assets.readLines("kor_change.txt"));
        return map;
    }
}
