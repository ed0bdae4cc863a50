package order;

/** The chapter indices a page count runs through (data, an int[]) and the next one to take. */
public final class PageOrder {
    public Object data;
    public int position;

    /** Both arguments are unused. */
    public PageOrder(char unused, int unusedSize) {
    }
}
