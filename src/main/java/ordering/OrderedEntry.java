package ordering;

/** An entry sorted by its order; a null order sorts first. */
public final class OrderedEntry {
    public Integer order;
}
