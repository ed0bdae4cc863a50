package app.datastore;

/**
 * The handle of a file store whose logic R8 merged into the app (AndroidX DataStore keeps it private).
 */
public interface StoreHandle {
}
