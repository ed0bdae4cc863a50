package app.coroutines;

/**
 * Key of a context element; elements are looked up by identity of their key.
 */
public interface Key {
}
