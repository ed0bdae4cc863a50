package records;

import java.util.HashMap;

/** A record of string values by name; "index" holds its position as text. */
public final class IndexedRecord {
    public final HashMap values = new HashMap();
}
