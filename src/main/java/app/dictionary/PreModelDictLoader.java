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
 * Two-argument coroutine body that loads pre_model_dict.txt from assets into a map in one call.
 */
public final class PreModelDictLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public PreModelDictLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new PreModelDictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Fresh instance per call, run immediately with Unit; it never suspends.
        return ((PreModelDictLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        // Uses parse mode 3, the same as the other map-building dictionary loaders.
        Map map = DictionaryParser.parse(3, assets.readLines("pre_model_dict.txt"));
        return map;
    }
}
