package app.normalize;

import java.text.Normalizer;
import java.util.LinkedHashMap;

/**
 * Splits Hangul syllables into conjoining jamo (Unicode NFD), remembering each result.
 */
public final class TextNormalizer {
    public static final LinkedHashMap<String, String> cache = new LinkedHashMap<>();

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        String result = cache.get(text);
        if (result == null) {
            result = Normalizer.normalize(text, Normalizer.Form.NFD);
            cache.put(text, result);
        }
        return result;
    }
}
