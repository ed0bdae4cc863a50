package rules;

import java.util.LinkedHashMap;

/** Pronunciations already worked out, word to phonemes; emptied when TTSService drops its caches. */
public final class PronunciationCache {
    public static final LinkedHashMap<String, String> entries = new LinkedHashMap<>();

    private PronunciationCache() {
    }
}
