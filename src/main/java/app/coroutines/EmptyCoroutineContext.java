package app.coroutines;

import N6.p_2;

import java.io.Serializable;

/**
 * 비어 있는 컨텍스트.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    /**
     * Shared instance; other code tests for emptiness by comparing against it with ==.
     */
    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

    @Override
    public Call get(Key key) {
        O6.i_2.f(key, "key");
        return null;
    }

    @Override
    public Object fold(Object initial, p_2 operation) {
        // With no elements the operation is never called, and initial comes back unchanged.
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        O6.i_2.f(context, "context");

        return context;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        O6.i_2.f(key, "key");

        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {

        return "EmptyCoroutineContext";
    }
}
