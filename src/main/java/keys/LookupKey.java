package keys;

/**
 * A key a LookupSource is asked with.
 */
public interface LookupKey {
}
