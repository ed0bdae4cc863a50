package app.store;

import app.datastore.StoreHandle;

/**
 * A preferences store whose logic R8 merged into the app (AndroidX DataStore keeps it private): it
 * wraps the store handle that does the work.
 */
public class HandleWrapper {
    public final StoreHandle delegate;

    public HandleWrapper(StoreHandle delegate) {
        this.delegate = delegate;
    }
}
