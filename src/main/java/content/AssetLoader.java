package content;

import android.content.Context;

import app.dictionary.CharMapTypeToken;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Reads the text assets of the pronunciation dictionaries.
 */
public final class AssetLoader {
    public final Context context;

    public AssetLoader(Context context) {
        this.context = context;
    }

    /** The asset's lines, decoded as UTF-8. A missing asset throws IOException, undeclared. */
    public List<String> readLines(String name) {
        try (BufferedReader reader = open(name)) {
            return kotlin.io.TextStreamsKt.readLines(reader);
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    /** The asset's whole text, decoded as UTF-8. */
    public String readText(String name) {
        try (BufferedReader reader = open(name)) {
            return kotlin.io.TextStreamsKt.readText(reader);
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin callers expect.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private BufferedReader open(String name) throws IOException {
        return new BufferedReader(new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8), 8192);
    }

    /** A JSON object of one-character keys, e.g. {"ᄀ": "ㄱ"}, as a map from Character to String. */
    public static Map<Character, String> parseJson(String json) {
        return new Gson().fromJson(json, new CharMapTypeToken().getType());
    }
}
