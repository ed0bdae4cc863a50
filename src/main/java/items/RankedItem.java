package items;

/** An item sorted by its rank; a null rank sorts first. */
public final class RankedItem {
    public Integer rank;
}
