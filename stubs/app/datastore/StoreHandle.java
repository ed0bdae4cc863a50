package app.datastore;

/**
 * Stand-in for AndroidX DataStore's DataStore handle (library not in the build).
 */
public interface StoreHandle {
}
