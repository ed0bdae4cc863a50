package app.dictionary;

import content.AssetLoader;

import core.UnitResult;

import coroutines.SuspendTask;

import functions.StringPairFunction;

import results.ResultUnwrapper;

import scopes.TaskScope;

import suspension.SuspendState;

/**
 * Two-argument coroutine body that returns rule.txt as one string. Any parsing happens elsewhere.
 */
public final class RuleLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public RuleLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new RuleLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call builds a new instance and runs it immediately with Unit.
        return ((RuleLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        // Reads the whole text rather than lines, so line breaks stay in the returned string.
        return this.assets.readText("rule.txt");
    }
}
