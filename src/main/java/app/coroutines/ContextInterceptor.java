package app.coroutines;

/**
 * The element stored under [ContextKey.instance]; it is always kept first in a combined context.
 */
public interface ContextInterceptor extends Call {
}
