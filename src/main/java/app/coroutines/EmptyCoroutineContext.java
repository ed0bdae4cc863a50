/*
 * Empty context singleton. get finds nothing, fold returns the initial value without calling the
 * operation, plus returns the other context as it is, and minusKey returns itself. readResolve
 * swaps a deserialized copy for instance, which keeps identity checks such as removed == empty in
 * ContextOperation working.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

/**
 * 비어 있는 컨텍스트.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

    @Override
    public Call get(Key key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        return context;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");

        return this;
    }

    private Object readResolve() {
        return instance;
    }

    @Override
    public int hashCode() {
        // Every empty context hashes to 0, which fits there being a single instance.
        return 0;
    }

    @Override
    public String toString() {

        return "EmptyCoroutineContext";
    }
}
