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
 * Two-argument coroutine body that loads dde_dict.txt from assets into a map in one call.
 */
public final class DdeDictLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public DdeDictLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new DdeDictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A fresh instance per call and an immediate run with Unit; nothing suspends.
        return ((DdeDictLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        // Uses parse mode 3, shared with the other map-building dictionary loaders.
        Map map = DictionaryParser.parse(3, assets.readLines("dde_dict.txt"));
        return map;
    }
}
