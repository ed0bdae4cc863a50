package app.dictionary;

import java.util.Map;

import types.TypeHolder;

/**
 * Subclassing keeps Map<Character, ? extends String> as a runtime generic type.
 */
public final class CharMapTypeToken extends TypeHolder<Map<Character, ? extends String>> {
}
