package app.epub.pagemap;

import java.util.LinkedHashMap;

/** Measured chapter layouts of the scroll engine, oldest first. */
public final class MeasureCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
