package search;

/** One step of a book search: the chapter being searched and the search it belongs to. */
public final class PageOrder {
    public final Object callback;
    public final int orderIndex;

    public PageOrder(Object callback, int orderIndex) {
        this.callback = callback;
        this.orderIndex = orderIndex;
    }
}
