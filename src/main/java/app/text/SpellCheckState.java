package app.text;

/**
 * Picks the form of a Korean particle that agrees with the word before it: the form for a final
 * consonant (은, 이, 을, 과, 으로 ...) or the one for an open syllable (는, 가, 를, 와, 로 ...).
 */
public final class SpellCheckState {
    // {after a final consonant, after a vowel}
    private static final String[][] PAIRS = {
            {"은", "는"}, {"이", "가"}, {"을", "를"}, {"과", "와"}, {"으로", "로"}, {"아", "야"},
            {"이나", "나"}, {"이랑", "랑"}, {"이며", "며"}, {"이다", "다"}, {"이고", "고"}, {"이라", "라"},
            {"이란", "란"}, {"이야", "야"}, {"이여", "여"}, {"이든", "든"}, {"이면", "면"}};

    private SpellCheckState() {
    }

    /**
     * Returns josa (or the particle it starts with, the rest kept) in the form that fits word's
     * last syllable, or null when word does not end in a Hangul syllable or josa starts with no
     * known particle.
     */
    public static String invoke(String word, String josa) {
        if (word == null || word.isEmpty() || josa == null || josa.isEmpty()) {
            return null;
        }
        char last = word.charAt(word.length() - 1);
        if (last < '\uac00' || last > '\ud7a3') {
            return null;
        }
        int finalConsonant = (last - '\uac00') % 28;
        String[] match = null;
        int matchLength = 0;
        for (String[] pair : PAIRS) {
            for (String form : pair) {
                if (josa.startsWith(form) && form.length() > matchLength) {
                    match = pair;
                    matchLength = form.length();
                }
            }
        }
        if (match == null) {
            return null;
        }
        String rest = josa.substring(matchLength);
        // 으로/로: a final ㄹ (index 8) takes 로 like an open syllable.
        boolean closed = finalConsonant != 0 && !(match[0].equals("으로") && finalConsonant == 8);
        return (closed ? match[0] : match[1]) + rest;
    }
}
