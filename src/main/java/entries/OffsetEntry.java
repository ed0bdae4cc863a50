package entries;

/** An entry at an offset; entries are sorted by offset ascending. */
public final class OffsetEntry {
    public int offset;
}
