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
 * Two-argument coroutine body that loads cmudict.txt from assets into a map. It never suspends.
 */
public final class CmudictLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public CmudictLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new CmudictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Builds a new instance per call and runs the body immediately with Unit.
        return ((CmudictLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        // throwIfFailure above rethrows a failed input before any file is read.
        Map map = DictionaryParser.parse(3, assets.readLines("cmudict.txt"));
        return map;
    }
}
