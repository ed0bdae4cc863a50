package app.dictionary;

import java.util.Map;

import types.TypeHolder;

/**
 * This has the same type as CharMapTypeToken: despite the name, the keys are Character.
 */
public final class StringMapTypeToken extends TypeHolder<Map<Character, ? extends String>> {
}
