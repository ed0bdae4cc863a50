package app.coroutines;

/**
 * 코루틴 재개를 표시하는 인터페이스.
 *
 * @param <T> 중단된 코루틴의 결과 타입.
 */
public interface Continuation<T> {
    CoroutineContext getContext();

    /**
     * The result arrives as a plain Object, and this interface fixes no form for it.
     */
    void resumeWith(Object result);
}
