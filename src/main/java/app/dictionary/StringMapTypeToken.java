/*
 * Captures the full Map<Character, String-subtype> type so Gson can deserialize into it.
 */
package app.dictionary;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StringMapTypeToken extends TypeToken<Map<Character, ? extends String>> {
}
