package lookup;

/**
 * Returns the value stored for a key, or null.
 */
public interface LookupSource {
    Object lookup(Object key);
}
