package app.dictionary;

import content.AssetLoader;

import core.UnitResult;

import coroutines.SuspendTask;

import functions.StringPairFunction;

import results.ResultUnwrapper;

import scopes.TaskScope;

import suspension.SuspendState;

/**
 * Two-argument coroutine body that returns oov_eng.txt as raw lines, without building a map.
 */
public final class OovEngLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public OovEngLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new OovEngLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call builds a new instance and runs it immediately with Unit.
        return ((OovEngLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        // A failed input was already rethrown above, so this read only runs on success.
        return assets.readLines("oov_eng.txt");
    }
}
