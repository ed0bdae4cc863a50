package app.coroutines;

import kotlinx.coroutines.ThreadContextElement;

/**
 * Thread-local values saved while the thread context elements of context are installed: for each
 * element, the value its updateThreadContext returned, to give back when restoring.
 */
public final class ThreadState {

    public final kotlin.coroutines.CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<Object>[] elements;
    public int i;

    public ThreadState(kotlin.coroutines.CoroutineContext context, int n) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new ThreadContextElement[n];
    }
}
