package app.coroutines;

/**
 * One element of a [CoroutineContext]; an element is itself a context holding only itself.
 */
public interface Call extends CoroutineContext {

    Key getKey();

    /**
     * Adds context to self: elements of context replace those of self with the same key, and the
     * interceptor element is kept in front.
     */
    static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
        if (context == EmptyCoroutineContext.instance) return self;
        return context.fold(self, new ContextOperation(1));
    }

    /** The element itself when its key matches, otherwise null. */
    static Call get(Call self, Key key) {
        return self.getKey() == key ? self : null;
    }

    /** Empty when the element's key matches, otherwise the element itself. */
    static CoroutineContext minusKey(Call self, Key key) {
        return self.getKey() == key ? EmptyCoroutineContext.instance : self;
    }
}
