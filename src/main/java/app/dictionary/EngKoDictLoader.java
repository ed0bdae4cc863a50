package app.dictionary;

import collections.MapBuilders;

import content.AssetLoader;

import core.Box;
import core.UnitResult;

import coroutines.SuspendTask;

import functions.StringPairFunction;

import java.util.Map;

import parsing.DictionaryParser;

import results.ResultUnwrapper;

import scopes.TaskScope;

import suspension.SuspendState;

/**
 * Two-argument coroutine body that loads eng_ko_dict.txt into a map, then adds fixed entries.
 */
public final class EngKoDictLoader extends SuspendTask implements StringPairFunction {
    public final AssetLoader assets;

    public EngKoDictLoader(AssetLoader assetLoader, D6.d_2 continuation) {
        super(2, continuation);
        this.assets = assetLoader;
    }

    @Override
    public final D6.d_2 create(Object obj, D6.d_2 continuation) {
        return new EngKoDictLoader(this.assets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Builds a fresh instance and runs it at once with Unit.
        return ((EngKoDictLoader) create((TaskScope) obj, (D6.d_2) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwIfFailure(obj);
        Map map = DictionaryParser.parse(3, assets.readLines("eng_ko_dict.txt"));
        // These three spellings are added after parsing, so they replace any entries the file
        // gives for them. All three map to the same value.
        map.putAll(MapBuilders.mapOfPairs(new Box("null", "\ub110"), new Box("Null", "\ub110"), new Box("NULL", "\ub110")));
        return map;
    }
}
