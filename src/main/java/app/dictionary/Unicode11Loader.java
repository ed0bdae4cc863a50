package app.dictionary;

import content.AssetLoader;

import core.UnitResult;

import coroutines.SuspendTask;

import functions.StringPairFunction;

import results.ResultUnwrapper;

import scopes.TaskScope;

import suspension.SuspendState;

/**
 * Two-argument coroutine body that returns the parsed content of the JSON asset U+11xx.json.
 */
public final class Unicode11Loader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public Unicode11Loader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new Unicode11Loader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A new instance per call, run immediately with Unit.
        return ((Unicode11Loader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        // Reads the whole file as text because it is parsed as one JSON document.
        return AssetLoader.parseJson(assets.readText("U+11xx.json"));
    }
}
