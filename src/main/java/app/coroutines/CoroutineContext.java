package app.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * 한 개 이상의 [Call] 요소로 구성된 집합.
 *
 * 각 요소는 고유한 [Key]로 찾는다.
 */
public interface CoroutineContext {

    <E extends Call> E get(Key key);

    <R> R fold(R initial, Function2 operation);

    CoroutineContext plus(CoroutineContext context);

    /**
     * When nothing remains, this must return EmptyCoroutineContext.instance itself, because
     * combining checks for it with ==.
     */
    CoroutineContext minusKey(Key key);
}
