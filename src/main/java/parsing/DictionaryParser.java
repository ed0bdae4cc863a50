package parsing;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Parses the pronunciation assets into maps. The kind says the format:
 * 1 = "phrase replacement" lines (the last word is the value),
 * 2 = rule sections ("id" line, then its description),
 * 3 = "word value..." lines (the first word is the key).
 */
public final class DictionaryParser {
    private DictionaryParser() {
    }

    public static LinkedHashMap<String, String> parse(int kind, List<String> lines) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (kind == 2) {
                int newline = line.indexOf('\n');
                if (newline > 0) {
                    map.put(line.substring(0, newline).trim(), line.substring(newline + 1).trim());
                }
                continue;
            }
            // ";;;" and "#" start comment lines
            if (line.startsWith(";;;") || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+");
            if (words.length < 2) {
                continue;
            }
            if (kind == 1) {
                String value = words[words.length - 1];
                map.put(line.substring(0, line.length() - value.length()).trim(), value);
            } else {
                map.put(words[0], line.substring(words[0].length()).trim());
            }
        }
        return map;
    }
}
