/*
 * Answers lookups, folds and removals by walking a chain of pairs from the newest element back to
 * the oldest.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * A context of two or more elements, kept as a left-leaning list: element is the last one added
 * and left holds the earlier ones.
 */
public final class CombinedContext implements CoroutineContext {

    private final CoroutineContext left;
    private final Call element;

    public CombinedContext(Call element, CoroutineContext left) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends Call> E get(Key key) {
        // Loops instead of recursing. The newest element is checked first, so it shadows an older
        // one with the same key, and the last non-combined left answers for itself.
        CombinedContext cur = this;
        while (true) {
            Call found = cur.element.get(key);
            if (found != null) return (E) found;
            CoroutineContext next = cur.left;
            if (next instanceof CombinedContext) {
                cur = (CombinedContext) next;
            } else {
                return next.get(key);
            }
        }
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        // The left part is folded first, so operation sees the elements oldest to newest.
        return (R) operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Call.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        if (element.get(key) != null) return left;
        CoroutineContext newLeft = left.minusKey(key);
        // Returning this unchanged lets an enclosing minusKey pass the same identity check.
        if (newLeft == left) return this;
        // A single remaining element stands alone rather than in a pair.
        if (newLeft == EmptyCoroutineContext.instance) return element;
        return new CombinedContext(element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + fold("", new ContextOperation(0)) + "]";
    }
}
