package app.store;

import app.datastore.StoreHandle;

/**
 * Stand-in for AndroidX DataStore's preferences store (library not in the build): it wraps the
 * DataStore handle that does the work.
 */
public class HandleWrapper {
    public final StoreHandle delegate;

    public HandleWrapper(StoreHandle delegate) {
        this.delegate = delegate;
    }
}
