/*
 * Base class for a context element that holds a single Key. plus, minusKey and get are handed to
 * static helpers on Call, while fold applies the operation once, to the initial value and this
 * element.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * 모든 Context 요소의 표준 베이스 구현.
 */
public abstract class AbstractContextElement implements Call {

    private final Key key;

    /**
     * A null key fails here with an exception rather than being stored.
     */
    public AbstractContextElement(Key key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Call.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key k) {
        return Call.minusKey(this, k);
    }

    @Override
    public <E extends Call> E get(Key k) {
        return (E) Call.get(this, k);
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        // The element counts as a one-element context, so fold makes exactly one call. For
        // example, a counting operation started from 0 returns 1.
        return (R) operation.invoke(initial, this);
    }
}
