/*
 * Singleton key that the merge case of ContextOperation uses to find and remove the
 * ContextInterceptor.
 */
package app.coroutines;

public final class ContextKey implements Key {

    public static final ContextKey instance = new ContextKey();
}
