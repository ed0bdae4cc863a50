package pronunciation;

import app.dictionary.DictCache;

import kotlin.Triple;
import kotlin.text.Regex;

import parsing.DictionaryParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Patterns and rules of the pronunciation converter: the jamo rules of table.csv, the linking
 * rules (a final consonant moves to a following silent onset) and number readings before bound
 * nouns.
 */
public final class PhonemeRules {
    /** Compiled patterns by their text. */
    public static final LinkedHashMap regexCache = new LinkedHashMap();
    /** English words, looked up in the pronunciation dictionary. */
    public static final Regex latinWordRegex = new Regex("[A-Za-z']+");
    /** Jamo left over after an English word's jamo were composed into syllables. */
    public static final Regex transliterationCleanupRegex = new Regex("[\u1100-\u11ff]");
    /** A number and the bound noun after it, marked "/B". */
    public static final Regex boundaryRegex = new Regex("([\\d][\\d,]*)([\u3131-\ud7a3]+)/B");
    /** The part-of-speech markers. */
    public static final Regex cleanupRegex = new Regex("/[PJEB]");

    private static final String[] SINO_DIGITS = {"", "\uc77c", "\uc774", "\uc0bc", "\uc0ac", "\uc624", "\uc721", "\uce60", "\ud314", "\uad6c"};
    private static final String[] SINO_PLACES = {"", "\uc2ed", "\ubc31", "\ucc9c"};
    private static final String[] SINO_GROUPS = {"", "\ub9cc", "\uc5b5", "\uc870", "\uacbd"};
    private static final String[] NATIVE_ONES = {"", "\ud55c", "\ub450", "\uc138", "\ub124", "\ub2e4\uc12f", "\uc5ec\uc12f", "\uc77c\uacf1", "\uc5ec\ub35f", "\uc544\ud649"};
    private static final String[] NATIVE_TENS = {"", "\uc5f4", "\uc2a4\ubb3c", "\uc11c\ub978", "\ub9c8\ud754", "\uc270", "\uc608\uc21c", "\uc77c\ud754", "\uc5ec\ub4e0", "\uc544\ud754"};

    private PhonemeRules() {
    }

    /**
     * The rules of table.csv (DictCache.cachedList: coda+onset, its replacement, rule ids) with
     * their patterns compiled.
     */
    public static List regexRules() {
        List rules = new ArrayList();
        for (Object entry : DictCache.cachedList) {
            Triple row = (Triple) entry;
            String pattern = (String) row.getFirst();
            Object regex = regexCache.get(pattern);
            if (regex == null) {
                regex = new Regex(pattern);
                regexCache.put(pattern, regex);
            }
            rules.add(new Triple(regex, row.getSecond(), row.getThird()));
        }
        return rules;
    }

    /** Rule id to its description, from the sections of rules.txt (DictCache.cachedText). */
    public static LinkedHashMap ruleDescriptions() {
        String text = DictCache.cachedText.trim();
        return DictionaryParser.parse(2, Arrays.asList(text.split("\n\n")));
    }

    /**
     * A number read out in Hangul: Sino-Korean (sino), or with native numerals for the last two
     * digits, as before counted nouns ("한 마리", "스무 개").
     */
    public static String resolveBoundary(String number, boolean sino) {
        long value = Long.parseLong(number.replace(",", ""));
        if (sino || value == 0) {
            return readSino(value);
        }
        int rest = (int) (value % 100);
        String tens = rest / 10 == 2 && rest % 10 == 0 ? "\uc2a4\ubb34" : NATIVE_TENS[rest / 10];
        String head = value >= 100 ? readSino(value - rest) : "";
        return head + tens + NATIVE_ONES[rest % 10];
    }

    private static String readSino(long value) {
        if (value == 0) {
            return "\uc601";
        }
        StringBuilder sb = new StringBuilder();
        for (int group = 0; value > 0; group++, value /= 10000) {
            int part = (int) (value % 10000);
            if (part == 0) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            // "만", not "일만"; "십", "백", "천" without "일" either
            if (!(part == 1 && group == 1)) {
                for (int place = 3; place >= 0; place--) {
                    int digit = part / (int) Math.pow(10, place) % 10;
                    if (digit != 0) {
                        text.append(digit == 1 && place > 0 ? "" : SINO_DIGITS[digit]).append(SINO_PLACES[place]);
                    }
                }
            }
            sb.insert(0, text + SINO_GROUPS[group]);
        }
        return sb.toString();
    }

    private static String replaceAll(String text, String[][] pairs) {
        for (String[] pair : pairs) {
            text = text.replace(pair[0], pair[1]);
        }
        return text;
    }

    /** A single final consonant moves to a following silent onset. */
    public static String link1(String text, boolean descriptive) {
        return replaceAll(text, new String[][]{
                {"\u11a8\u110b", "\u1100"}, {"\u11a9\u110b", "\u1101"}, {"\u11ab\u110b", "\u1102"},
                {"\u11ae\u110b", "\u1103"}, {"\u11af\u110b", "\u1105"}, {"\u11b7\u110b", "\u1106"},
                {"\u11b8\u110b", "\u1107"}, {"\u11ba\u110b", "\u1109"}, {"\u11bb\u110b", "\u110a"},
                {"\u11bd\u110b", "\u110c"}, {"\u11be\u110b", "\u110e"}, {"\u11bf\u110b", "\u110f"},
                {"\u11c0\u110b", "\u1110"}, {"\u11c1\u110b", "\u1111"}});
    }

    /** The second consonant of a double final moves to a following silent onset. */
    public static String link2(String text, boolean descriptive) {
        return replaceAll(text, new String[][]{
                {"\u11aa\u110b", "\u11a8\u110a"}, {"\u11ac\u110b", "\u11ab\u110c"}, {"\u11b0\u110b", "\u11af\u1100"},
                {"\u11b1\u110b", "\u11af\u1106"}, {"\u11b2\u110b", "\u11af\u1107"}, {"\u11b3\u110b", "\u11af\u110a"},
                {"\u11b4\u110b", "\u11af\u1110"}, {"\u11b5\u110b", "\u11af\u1111"}, {"\u11b9\u110b", "\u11b8\u110a"}});
    }

    /** Linking across a space, single and double finals alike. */
    public static String link3(String text, boolean descriptive) {
        return replaceAll(text, new String[][]{
                {"\u11a8 \u110b", " \u1100"}, {"\u11a9 \u110b", " \u1101"}, {"\u11ab \u110b", " \u1102"},
                {"\u11ae \u110b", " \u1103"}, {"\u11af \u110b", " \u1105"}, {"\u11b7 \u110b", " \u1106"},
                {"\u11b8 \u110b", " \u1107"}, {"\u11ba \u110b", " \u1109"}, {"\u11bb \u110b", " \u110a"},
                {"\u11bd \u110b", " \u110c"}, {"\u11be \u110b", " \u110e"}, {"\u11bf \u110b", " \u110f"},
                {"\u11c0 \u110b", " \u1110"}, {"\u11c1 \u110b", " \u1111"},
                {"\u11aa \u110b", "\u11a8 \u110a"}, {"\u11ac \u110b", "\u11ab \u110c"}, {"\u11b0 \u110b", "\u11af \u1100"},
                {"\u11b1 \u110b", "\u11af \u1106"}, {"\u11b2 \u110b", "\u11af \u1107"}, {"\u11b3 \u110b", "\u11af \u110a"},
                {"\u11b4 \u110b", "\u11af \u1110"}, {"\u11b5 \u110b", "\u11af \u1111"}, {"\u11b9 \u110b", "\u11b8 \u110a"}});
    }

    /** A final ㅎ before a silent onset is dropped (ㄶ, ㅀ keep their first consonant). */
    public static String link4(String text, boolean descriptive) {
        return replaceAll(text, new String[][]{
                {"\u11c2\u110b", "\u110b"}, {"\u11ad\u110b", "\u1102"}, {"\u11b6\u110b", "\u1105"}});
    }
}
