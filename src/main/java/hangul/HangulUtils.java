package hangul;

/**
 * Hangul lookup tables.
 */
public final class HangulUtils {
    /**
     * The 19 initial consonants in syllable order: (syllable - 0xAC00) / 588 indexes this table.
     */
    public static final char[] initialConsonants = {
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };
}
