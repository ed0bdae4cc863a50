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
 * Two-argument coroutine body that loads chn_ko_dict.txt from assets into a map in a single step,
 * with no suspension.
 */
public final class ChnKoDictLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public ChnKoDictLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new ChnKoDictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A fresh instance per call, so the same loader can be launched repeatedly.
        return ((ChnKoDictLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        // Uses parse mode 3, like the other dictionary files except kor_change.txt.
        Map map = DictionaryParser.parse(3, assets.readLines("chn_ko_dict.txt"));
        return map;
    }
}
