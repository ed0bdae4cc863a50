package app.library;

import java.util.HashMap;

import types.TypeHolder;

/**
 * Subclassing keeps HashMap<String, String> as a runtime type that Gson can target.
 */
public final class LibraryMapTypeToken extends TypeHolder<HashMap<String, String>> {
}
