/*
 * Captures HashMap<String, String> so Gson keeps the key and value types at runtime.
 */
package app.library;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class LibraryMapTypeToken extends TypeToken<HashMap<String, String>> {
}
