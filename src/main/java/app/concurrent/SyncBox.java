package app.concurrent;

/** A box for one object that threads share; callers lock on the box while they use its value. */
public final class SyncBox {
    public Object value;

    public SyncBox() {
    }

    public SyncBox(Object value) {
        this.value = value;
    }
}
