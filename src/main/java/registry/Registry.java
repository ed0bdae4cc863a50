package registry;

/** Registry object of a page-turn cache group; the renderer only creates it. */
public final class Registry {
    /** The argument is unused. */
    public Registry(int unusedKind) {
    }
}
