package compat;

import java.util.WeakHashMap;

/** Views kept by weak reference, so that a view going away drops its entry. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
