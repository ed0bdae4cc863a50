/*
 * Captures the Character-to-String map type so Gson keeps it at runtime.
 */
package app.dictionary;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class CharMapTypeToken extends TypeToken<Map<Character, ? extends String>> {
}
