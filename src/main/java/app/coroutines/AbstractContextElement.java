package app.coroutines;

import N6.p_2;

/**
 * 모든 Context 요소의 표준 베이스 구현.
 */
public abstract class AbstractContextElement implements Call {

    private final Key key;

    /**
     * The key is fixed at construction and getKey always returns this same object.
     */
    public AbstractContextElement(Key key) {
        O6.i_2.f(key, "key");
        this.key = key;
    }

    @Override
    public Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return S4.b_2.r(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key k) {
        return S4.b_2.l(this, k);
    }

    @Override
    public <E extends Call> E get(Key k) {
        return (E) S4.b_2.j(this, k);
    }

    /**
     * A single element folds as a one-item set, so the operation runs exactly once, with initial
     * and this element.
     */
    @Override
    public <R> R fold(R initial, p_2 operation) {
        O6.i_2.f(operation, "operation");
        return (R) operation.invoke(initial, this);
    }
}
