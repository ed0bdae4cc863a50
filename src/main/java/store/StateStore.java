package store;

/** Renderer state slot; the renderer only creates it. */
public final class StateStore {
    /** The argument is unused. */
    public StateStore(int unusedKind) {
    }
}
