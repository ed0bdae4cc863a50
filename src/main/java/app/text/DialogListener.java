package app.text;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Reads numbers aloud in Korean: Sino-Korean numerals (spell), digit by digit (spellWord) and the
 * native numerals used with hours and counters (digitNames).
 */
public final class DialogListener {
    /** Thousands separators, dropped before a number is read. */
    public static final Regex pattern = new Regex(",");

    /** Native numerals: "0" to "10" and the tens "20" to "90". */
    public static final Map<String, String> digitNames = new HashMap<>();

    public static final String[] bigWords = {">", "\uff1e"};
    public static final String[] bigOrSameWords = {">=", "\u2265", "\u2267"};
    public static final String[] smallWords = {"<", "\uff1c"};
    public static final String[] smallOrSameWords = {"<=", "\u2264", "\u2266"};

    private static final String[] DIGITS = {"영", "일", "이", "삼", "사", "오", "육", "칠", "팔", "구"};
    private static final String[] SMALL_UNITS = {"", "십", "백", "천"};
    private static final String[] BIG_UNITS = {"", "만", "억", "조", "경"};

    static {
        String[] ones = {"영", "한", "두", "세", "네", "다섯", "여섯", "일곱", "여덟", "아홉", "열"};
        for (int i = 0; i < ones.length; i++) {
            digitNames.put(String.valueOf(i), ones[i]);
        }
        String[] tens = {"스물", "서른", "마흔", "쉰", "예순", "일흔", "여든", "아흔"};
        for (int i = 0; i < tens.length; i++) {
            digitNames.put(String.valueOf((i + 2) * 10), tens[i]);
        }
    }

    private DialogListener() {
    }

    /**
     * Sino-Korean reading of a whole number, e.g. "12,300" gives "만이천삼백". A leading 1 before
     * 십, 백, 천 and a lone 만 is not read. Text that is not a whole number in range is read digit
     * by digit.
     */
    public static String spell(Object number) {
        String digits = pattern.replace(String.valueOf(number), "");
        if (digits.isEmpty() || digits.length() > 20 || !digits.chars().allMatch(c -> c >= '0' && c <= '9')) {
            return spellWord(digits);
        }
        digits = digits.replaceFirst("^0+(?=.)", "");
        if (digits.equals("0")) {
            return DIGITS[0];
        }
        StringBuilder out = new StringBuilder();
        int groups = (digits.length() + 3) / 4;
        for (int g = groups - 1; g >= 0; g--) {
            int end = digits.length() - g * 4;
            String group = digits.substring(Math.max(0, end - 4), end);
            StringBuilder part = new StringBuilder();
            for (int i = 0; i < group.length(); i++) {
                int d = group.charAt(i) - '0';
                int unit = group.length() - 1 - i;
                if (d == 0) {
                    continue;
                }
                if (d != 1 || unit == 0) {
                    part.append(DIGITS[d]);
                }
                part.append(SMALL_UNITS[unit]);
            }
            if (part.length() == 0) {
                continue;
            }
            // 10000 is "만", not "일만".
            if (g == 1 && part.toString().equals("일") && out.length() == 0) {
                part.setLength(0);
            }
            out.append(part).append(BIG_UNITS[g]);
        }
        return out.toString();
    }

    /** Reads each digit on its own, e.g. "205" gives "이영오"; other characters are kept. */
    public static String spellWord(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? DIGITS[c - '0'] : String.valueOf(c));
        }
        return out.toString();
    }

    /** Reads a matched number; a decimal part is read digit by digit after "쩜". */
    public static String spellMatch(MatchResult match) {
        String value = match.getValue();
        int dot = value.indexOf('.');
        if (dot < 0) {
            return spell(value);
        }
        return spell(value.substring(0, dot)) + "쩜" + spellWord(value.substring(dot + 1));
    }
}
