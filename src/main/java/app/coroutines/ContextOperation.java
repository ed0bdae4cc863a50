/*
 * Folding function whose case is chosen by kind, so one class serves several folds over context
 * elements. The cases join element strings, merge one context into another with the interceptor
 * kept in front, test for, count or collect thread context elements, and re-add elements onto a
 * context. Each case casts acc and element to its own types, so the initial value passed to fold
 * must match the kind. Otherwise a ClassCastException is thrown.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

/**
 * fold 연산에 쓰이는 여러 람다를 kind 값으로 구분해 하나로 묶은 클래스.
 */
public final class ContextOperation implements Function2<Object, Object, Object> {

    /**
     * Values 0 to 7 each pick one case in invoke; any other value picks the ThreadState case.
     */
    public final int kind;

    public ContextOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        switch (kind) {
            case 0 -> {
                String a = (String) acc;
                Call e = (Call) element;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "acc");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "element");
                // The first element is written with no separator, and each later one is appended
                // after ", ". For example, folding A then B from the empty string gives "A, B".
                return a.length() == 0 ? e.toString() : a + ", " + e;
            }
            case 1 -> {
                CoroutineContext a = (CoroutineContext) acc;
                Call e = (Call) element;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "acc");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "element");
                // Removes any element with the same key from acc, so the incoming element replaces
                // it instead of appearing twice.
                CoroutineContext removed = a.minusKey(e.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.instance;
                // If nothing else remains, the element alone is the result.
                if (removed == empty) return e;
                ContextKey interceptorKey = ContextKey.instance;
                ContextInterceptor interceptor = (ContextInterceptor) removed.get(interceptorKey);
                if (interceptor == null) {
                    return new CombinedContext(e, removed);
                }
                // 인터셉터 요소는 항상 결합된 컨텍스트의 맨 앞에 둔다
                CoroutineContext merged = removed.minusKey(interceptorKey);
                if (merged == empty) {
                    return new CombinedContext(interceptor, e);
                } else {
                    return new CombinedContext(interceptor, new CombinedContext(e, merged));
                }
            }
            case 2 -> {
                boolean a = (Boolean) acc;
                Call e = (Call) element;
                // The || keeps the result true for the rest of the fold once any thread context
                // element has been seen.
                return a || e instanceof ThreadContextElement;
            }
            case 3 -> {
                CoroutineContext a = (CoroutineContext) acc;
                Call e = (Call) element;
                // Adds each element onto acc, so folding a context with this case rebuilds it on
                // top of the initial context.
                return a.plus(e);
            }
            case 4 -> {
                CoroutineContext a = (CoroutineContext) acc;
                Call e = (Call) element;
                // Same step as case 3: each element is added onto the accumulated context.
                return a.plus(e);
            }
            case 5 -> {
                int a = (Integer) acc;
                Call e = (Call) element;
                // Ignores the element and adds one, so a fold started from 0 returns the number of
                // elements.
                return a + 1;
            }
            case 6 -> {
                Call e = (Call) element;
                if (e instanceof ThreadContextElement) {
                    int count = (acc instanceof Integer) ? (Integer) acc : 1;
                    // Example from 0: the first thread element is returned itself. On the next one
                    // acc is no longer an Integer, so count becomes 1 and the result is 2, then 3,
                    // and so on. Other elements pass acc through unchanged.
                    return count == 0 ? e : count + 1;
                }
                return acc;
            }
            case 7 -> {
                ThreadContextElement a = (ThreadContextElement) acc;
                Call e = (Call) element;
                // Keeps the first thread context element met; once acc is non-null, later elements are
                // ignored.
                return a != null ? a : (e instanceof ThreadContextElement ? (ThreadContextElement) e : null);
            }
            default -> {
                // acc must be a ThreadState whose context, arrays and index i are prepared before
                // the fold. It is changed in place and returned each time.
                ThreadState a = (ThreadState) acc;
                Call e = (Call) element;
                if (e instanceof ThreadContextElement) {
                    ThreadContextElement<Object> t = (ThreadContextElement<Object>) e;
                    // Writes updateThreadContext's result to values[i] and the element to elements[i],
                    // then advances i, so both arrays need a slot for every thread context element.
                    Object old = t.updateThreadContext(a.context);
                    // The index is read before the increment, so the value and the element share
                    // the same slot.
                    a.values[a.i] = old;
                    ThreadContextElement<Object>[] arr = a.elements;
                    int idx = a.i++;
                    arr[idx] = t;
                }
                return a;
            }
        }
    }
}
