package hangul;

import android.util.Log;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.HashMap;
import java.util.Map;

/**
 * Hangul jamo helpers for the pronunciation converter (ARPAbet phones to jamo, syllables to jamo
 * and back), and the number readings of annotation chapters and pages.
 */
public final class JamoUtils {
    private static final int SYLLABLE_BASE = 0xAC00;
    private static final int ONSET_BASE = 0x1100;
    private static final int VOWEL_BASE = 0x1161;
    private static final int CODA_BASE = 0x11A7;
    private static final int VOWELS = 21;
    private static final int CODAS = 28;

    private static final Map<String, String> ONSETS = new HashMap<>();
    private static final Map<String, String> NUCLEI = new HashMap<>();
    private static final Map<String, String> CODAS_BY_PHONE = new HashMap<>();

    static {
        String[][] onsets = {
                {"B", "\u1107"}, {"CH", "\u110e"}, {"D", "\u1103"}, {"DH", "\u1103"}, {"DZ", "\u110c"},
                {"F", "\u1111"}, {"G", "\u1100"}, {"HH", "\u1112"}, {"JH", "\u110c"}, {"K", "\u110f"},
                {"L", "\u1105"}, {"M", "\u1106"}, {"N", "\u1102"}, {"NG", "\u110b"}, {"P", "\u1111"},
                {"R", "\u1105"}, {"S", "\u1109"}, {"SH", "\u1109"}, {"T", "\u1110"}, {"TH", "\u1109"},
                {"TS", "\u110e"}, {"V", "\u1107"}, {"Z", "\u110c"}, {"ZH", "\u110c"}};
        for (String[] pair : onsets) {
            ONSETS.put(pair[0], pair[1]);
        }
        // diphthongs are written as two syllables, the second with the silent onset
        String[][] nuclei = {
                {"AA", "\u1161"}, {"AE", "\u1162"}, {"AH", "\u1165"}, {"AO", "\u1169"}, {"AX", "\u1165"},
                {"AW", "\u1161\u110b\u116e"}, {"AWER", "\u1161\u110b\u116f"}, {"AY", "\u1161\u110b\u1175"},
                {"EH", "\u1166"}, {"ER", "\u1165"}, {"EY", "\u1166\u110b\u1175"}, {"IH", "\u1175"},
                {"IX", "\u1175"}, {"IY", "\u1175"}, {"OW", "\u1169"}, {"OY", "\u1169\u110b\u1175"},
                {"UH", "\u116e"}, {"UW", "\u116e"}};
        for (String[] pair : nuclei) {
            NUCLEI.put(pair[0], pair[1]);
        }
        String[][] codas = {
                {"B", "\u11b8"}, {"CH", "\u11be"}, {"D", "\u11ae"}, {"DH", "\u11ae"}, {"F", "\u11c1"},
                {"G", "\u11a8"}, {"HH", "\u11c2"}, {"JH", "\u11bd"}, {"K", "\u11a8"}, {"L", "\u11af"},
                {"M", "\u11b7"}, {"N", "\u11ab"}, {"NG", "\u11bc"}, {"P", "\u11b8"}, {"R", "\u11af"},
                {"S", "\u11ba"}, {"SH", "\u11ba"}, {"T", "\u11ba"}, {"TH", "\u11ba"}, {"V", "\u11b8"},
                {"Z", "\u11bd"}, {"ZH", "\u11bd"}};
        for (String[] pair : codas) {
            CODAS_BY_PHONE.put(pair[0], pair[1]);
        }
    }

    private JamoUtils() {
    }

    /** The initial consonant jamo of an ARPAbet phone; other phones (the glides W, Y) unchanged. */
    public static String toOnset(String phone) {
        String jamo = ONSETS.get(phone);
        return jamo != null ? jamo : phone;
    }

    /** The vowel jamo of an ARPAbet vowel; other phones unchanged. */
    public static String toVowel(String phone) {
        String jamo = NUCLEI.get(phone);
        return jamo != null ? jamo : phone;
    }

    /** The final consonant jamo of an ARPAbet phone; other phones unchanged. */
    public static String toCoda(String phone) {
        String jamo = CODAS_BY_PHONE.get(phone);
        return jamo != null ? jamo : phone;
    }

    /** Hangul syllables split into conjoining jamo (onset, vowel, final); other text unchanged. */
    public static String decompose(String text) {
        StringBuilder sb = new StringBuilder(text.length() * 3);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int index = c - SYLLABLE_BASE;
            if (index < 0 || index >= 19 * VOWELS * CODAS) {
                sb.append(c);
                continue;
            }
            sb.append((char) (ONSET_BASE + index / (VOWELS * CODAS)));
            sb.append((char) (VOWEL_BASE + index % (VOWELS * CODAS) / CODAS));
            if (index % CODAS != 0) {
                sb.append((char) (CODA_BASE + index % CODAS));
            }
        }
        return sb.toString();
    }

    /**
     * Conjoining jamo joined into Hangul syllables. A vowel with no initial consonant gets the
     * silent one; jamo that don't form a syllable stay as they are.
     */
    public static String compose(String jamo) {
        StringBuilder sb = new StringBuilder(jamo.length());
        int i = 0;
        while (i < jamo.length()) {
            char c = jamo.charAt(i);
            int onset;
            int next;
            if (isOnset(c) && i + 1 < jamo.length() && isVowel(jamo.charAt(i + 1))) {
                onset = c - ONSET_BASE;
                next = i + 1;
            } else if (isVowel(c)) {
                onset = 0x110b - ONSET_BASE;
                next = i;
            } else {
                sb.append(c);
                i++;
                continue;
            }
            int vowel = jamo.charAt(next) - VOWEL_BASE;
            int coda = 0;
            next++;
            if (next < jamo.length() && isCoda(jamo.charAt(next))) {
                coda = jamo.charAt(next) - CODA_BASE;
                next++;
            }
            sb.append((char) (SYLLABLE_BASE + (onset * VOWELS + vowel) * CODAS + coda));
            i = next;
        }
        return sb.toString();
    }

    private static boolean isOnset(char c) {
        return c >= 0x1100 && c <= 0x1112;
    }

    private static boolean isVowel(char c) {
        return c >= 0x1161 && c <= 0x1175;
    }

    private static boolean isCoda(char c) {
        return c >= 0x11a8 && c <= 0x11c2;
    }

    /** With verbose set, logs a rule's change of the text (nothing when the rule changed nothing). */
    public static void logChange(String out, String in, String rule, boolean verbose) {
        if (verbose && !out.equals(in)) {
            Log.d("JamoUtils", in + " -> " + out + " : " + rule);
        }
    }

    /** The number in the text, 0 when it is not one. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A one-based page number read as a zero-based page index, 0 at least. */
    public static int parsePageIndex(String text) {
        return Math.max(parseInt(text) - 1, 0);
    }

    /** The zero-based page a comic or PDF bookmark marks (its chapterNo), -1 when not a number. */
    public static int getPageIndex(BookAnnotation annotation) {
        try {
            return Integer.parseInt(annotation.chapterNo.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /** The chapter of an annotation, for sorting. */
    public static int chapterOrder(BookAnnotation annotation) {
        return parseInt(annotation.chapterNo);
    }
}
