package app.readerview;

/**
 * A move of the reader waiting to be made: where to (an XPath, or null for "ask the page"), and
 * whether to animate.
 */
public final class PendingMove {
    public final BookController controller;
    public final Object target;
    public final boolean animated;

    public PendingMove(BookController controller, Object target, boolean animated) {
        this.controller = controller;
        this.target = target;
        this.animated = animated;
    }
}
