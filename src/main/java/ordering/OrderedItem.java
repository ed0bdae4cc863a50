package ordering;

/** An item sorted by its order; a null order sorts first. */
public final class OrderedItem {
    public Integer order;
}
