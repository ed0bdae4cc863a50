package app.normalize;

import java.text.Normalizer;
import java.util.LinkedHashMap;

/**
 * Splits Hangul syllables into conjoining jamo (Unicode NFD), remembering each result.
 */
public final class TextNormalizer {
    public static final LinkedHashMap<String, String> cache = new LinkedHashMap<>();

    /** Names of the lone Hangul letters (compatibility jamo), read for a letter standing alone. */
    public static final LinkedHashMap<Character, String> table = new LinkedHashMap<>();

    static {
        String letters = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ";
        String[] names = {"기역", "쌍기역", "니은", "디귿", "쌍디귿", "리을", "미음", "비읍", "쌍비읍", "시옷",
                "쌍시옷", "이응", "지읒", "쌍지읒", "치읓", "키읔", "티읕", "피읖", "히읗", "아", "애", "야", "얘", "어",
                "에", "여", "예", "오", "와", "왜", "외", "요", "우", "워", "웨", "위", "유", "으", "의", "이"};
        for (int i = 0; i < names.length; i++) {
            table.put(letters.charAt(i), names[i]);
        }
    }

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
