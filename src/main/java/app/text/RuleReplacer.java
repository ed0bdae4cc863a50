package app.text;

import A6.C_2;
import A6.m_2;
import A6.t_2;
import N6.l_2;
import W6.k;

import app.dictionary.DictCache;
import app.normalize.TextNormalizer;
import app.logon.E_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Replacement callbacks for the text rules; {@code $arity} selects which rule this instance applies.
 */
public final class RuleReplacer implements l_2 {
    /**
     * Fixed at construction; any value with no case of its own falls into default, which quotes
     * the text with Pattern.quote.
     */
    public final int $arity;

    public RuleReplacer(int i) {
        this.$arity = i;
    }

    /**
     * Dispatches on $arity. The quoting cases (0, 24, 26, 27 and default) and the pass-through
     * cases 7 and 8 cast arg to String; every other case casts it to a match result, so a
     * mismatched argument fails with ClassCastException.
     */
    @Override
    public final Object b(Object arg) {
        String romanDigit;
        switch (this.$arity) {
            case 0: {
                String text = (String) arg;
                O6.i_2.f(text, "it");
                // Quoting makes the text match literally, so "." or "|" inside it is not read as a
                // regex operator.
                String quote = Pattern.quote(text);
                O6.i_2.e(quote, "quote(...)");
                return quote;
            }
            case 1: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                String prefix = (String) ((C_2) matchResult.a()).get(1);
                String word = ((String) ((C_2) matchResult.a()).get(2)).toLowerCase(Locale.ROOT);
                O6.i_2.e(word, "toLowerCase(...)");
                String josa = (String) ((C_2) matchResult.a()).get(3);
                O6.i_2.f("한자 inputWord : ".concat(word), "msg");
                ArrayList readings = new ArrayList(word.length());
                for (int i = 0; i < word.length(); i++) {
                    char charAt = word.charAt(i);
                    // Lookup is per character, keyed by a one-character string; a character with
                    // no entry is kept as is, so mixed input keeps its unlisted characters.
                    String reading = (String) DictCache.hanjaReadings.get(String.valueOf(charAt));
                    if (reading == null) {
                        reading = String.valueOf(charAt);
                    }
                    readings.add(reading);
                }
                String newWord = m_2.a0(readings, "", null, null, null, 62);
                O6.i_2.f("한자 newWord : " + newWord, "msg");
                String josaStr = "";
                // An empty particle skips the adjustment, and a null result keeps the original
                // particle.
                if (josa.length() > 0) {
                    josaStr = SpellCheckState.invoke(newWord, josa);
                    if (josaStr == null) {
                        josaStr = josa;
                    }
                }
                // keep only the Hangul syllables of the prefix
                StringBuilder builder = new StringBuilder();
                int length = prefix.length();
                for (int i = 0; i < length; i++) {
                    char charAt = prefix.charAt(i);
                    if ('\uac00' <= charAt && charAt < '\ud7a4') {
                        builder.append(charAt);
                    }
                }
                String hangul = builder.toString();
                // When the prefix holds Hangul syllables and the W6.r.D check against newWord
                // passes, newWord is left out and only the prefix and particle are returned.
                return hangul.length() > 0 && W6.r.D(hangul, newWord, false) ? prefix.concat(josaStr) : E_2.f(prefix, newWord, josaStr);
            }
            case 2: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                String lowerCase = ((String) ((C_2) matchResult.a()).get(1)).toLowerCase(Locale.ROOT);
                O6.i_2.e(lowerCase, "toLowerCase(...)");
                String josa = (String) ((C_2) matchResult.a()).get(2);
                // A word with no unicodeMap entry is kept lowercased. The particle is adjusted
                // against whichever form is output, so it agrees with the spoken word.
                String reading = (String) DictCache.unicodeMap.get(lowerCase);
                if (reading != null) {
                    lowerCase = reading;
                }
                if (josa.length() > 0) {
                    String adjusted = SpellCheckState.invoke(lowerCase, josa);
                    josa = adjusted == null ? josa : adjusted;
                }
                return lowerCase + josa;
            }
            case 3: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                String localPart = (String) ((C_2) matchResult.a()).get(1);
                String domain = (String) ((C_2) matchResult.a()).get(3);
                String suffix = (String) ((C_2) matchResult.a()).get(4);
                Iterable parts = (Iterable) k.h0((CharSequence) suffix, new String[]{"."}, 6);
                Collection nonEmpty = new ArrayList();
                for (Object element : parts) {
                    String part = (String) element;
                    // Zero-length pieces are dropped before m_2.a0 receives " 쩜 ", so doubled or
                    // edge dots add no empty segment.
                    if (part.length() > 0) {
                        nonEmpty.add(element);
                    }
                }
                // Group 2 of the match is never used; only groups 1, 3 and 4 appear in the output.
                return localPart + " 골뱅이 " + domain + " " + m_2.a0((Iterable) nonEmpty, " 쩜 ", null, null, new RuleReplacer(8), 30);
            }
            case 4: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                // Any exception while reading the groups returns the matched text unchanged.
                try {
                    String schemeGroup = (String) m_2.X(1, matchResult.a());
                    String scheme = schemeGroup != null ? W6.r.G(schemeGroup, "://", "", false) : "";
                    String host = (String) m_2.X(3, matchResult.a());
                    // Absent groups become "" or t_2.t0, so the output always keeps its two
                    // separating spaces.
                    if (host == null) {
                        host = "";
                    }
                    String domain = (String) m_2.X(4, matchResult.a());
                    Object parts;
                    if (domain != null) {
                        Iterable split = (Iterable) k.h0(domain, new String[]{"."}, 6);
                        Collection nonEmpty = new ArrayList();
                        for (Object element : split) {
                            String part = (String) element;
                            if (part.length() > 0) {
                                nonEmpty.add(element);
                            }
                        }
                        parts = nonEmpty;
                    } else {
                        parts = t_2.t0;
                    }
                    return scheme + " " + host + " " + m_2.a0((Iterable) parts, " 쩜 ", null, null, new RuleReplacer(7), 30);
                } catch (Exception e) {
                    return matchResult.c();
                }
            }
            case 5: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                String amount = (String) ((C_2) matchResult.a()).get(1);
                String josa = (String) ((C_2) matchResult.a()).get(2);
                if (josa.length() > 0) {
                    // The particle is adjusted against the unit word, not the amount, because the
                    // unit ends the spoken phrase.
                    String adjusted = SpellCheckState.invoke("달러", josa);
                    josa = adjusted == null ? josa : adjusted;
                }
                return E_2.f(amount, " 달러", josa);
            }
            case 6: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                // Only the first character of the match is looked up; an unmapped character
                // returns the whole match text.
                String reading = (String) ((Map) TextNormalizer.table).get(Character.valueOf(matchResult.c().charAt(0)));
                return reading == null ? matchResult.c() : reading;
            }
            case 7: {
                // Cases 7 and 8 return the text unchanged; they are passed as the element callback
                // in cases 4 and 3.
                String text = (String) arg;
                O6.i_2.f(text, "it");
                return text;
            }
            case 8: {
                String text = (String) arg;
                O6.i_2.f(text, "it");
                return text;
            }
            case 9: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "it");
                return "" + ((C_2) matchResult.a()).get(1) + ((C_2) matchResult.a()).get(2);
            }
            case 10: {
                W6.g_2 matchResult = (W6.g_2) arg;
                Map map = (Map) DialogListener.digitNames;
                O6.i_2.f(matchResult, "matchResult");
                String hourStr = (String) ((C_2) matchResult.a()).get(1);
                String minuteStr = (String) ((C_2) matchResult.a()).get(2);
                Integer hour = W6.r.J(hourStr);
                Integer min = W6.r.J(minuteStr);
                // An unparsable hour or minute, an hour above 24 or a minute of 60 or more returns
                // the match unchanged. A minute of 0 drops the minute part.
                if (hour != null && min != null && hour.intValue() <= 24 && min.intValue() < 60) {
                    // Hours 0 to 10 come straight from digitNames, 11 and 12 are "열" plus the
                    // entry for hour - 10 (12 uses the "2" entry), and 13 to 24 go through
                    // DialogListener.spell.
                    if (hour.intValue() <= 10) {
                        return min.intValue() == 0 ? b.g_2.i((String) map.get(hour.toString()), "시") : ((String) map.get(hour.toString())) + "시 " + DialogListener.spell(min) + "분";
                    }
                    if (11 <= hour.intValue() && hour.intValue() <= 12) {
                        romanDigit = "열" + String.valueOf(map.get(String.valueOf(hour.intValue() - 10)));
                    } else {
                        romanDigit = DialogListener.spell(hour);
                    }
                    return min.intValue() == 0 ? b.g_2.i(romanDigit, "시") : romanDigit + "시 " + DialogListener.spell(min) + "분";
                }
                return matchResult.c();
            }
            case 11: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                String inputNum1 = (String) ((C_2) matchResult.a()).get(1);
                String inputNum2 = (String) ((C_2) matchResult.a()).get(2);
                return E_2.f(DialogListener.spell(inputNum1), " 대 ", DialogListener.spell(inputNum2));
            }
            case 12: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                String inputNum = (String) ((C_2) matchResult.a()).get(1);
                Integer inputInt = W6.r.J(inputNum);
                String unit = (String) ((C_2) matchResult.a()).get(2);
                // native Korean numerals below twenty
                return b.g_2.i(inputInt != null && inputInt.intValue() < 20 ? new String[]{"", "한", "두", "세", "네", "다섯", "여섯", "일곱", "여덟", "아홉", "열", "열한", "열두", "열세", "열네", "열다섯", "열여섯", "열일곱", "열여덟", "열아홉"}[inputInt.intValue()] : DialogListener.spell(inputNum), unit);
            }
            case 13: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                W6.i_2 pattern = DialogListener.pattern;
                Object dollars = ((C_2) matchResult.a()).get(1);
                Object cents = ((C_2) matchResult.a()).get(2);
                return DialogListener.spell(dollars) + "달러 " + DialogListener.spell(cents) + "센트";
            }
            case 14: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                W6.i_2 pattern = DialogListener.pattern;
                return E_2.f(DialogListener.spell(((C_2) matchResult.a()).get(1)), "쩜", DialogListener.spellWord((String) ((C_2) matchResult.a()).get(2)));
            }
            case 15: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                String src = (String) ((C_2) matchResult.a()).get(1);
                String dst = (String) ((C_2) matchResult.a()).get(2);
                Integer dstInt = W6.r.J(src);
                Integer srcInt = W6.r.J(dst);
                // " 에서 " is used unless both groups parse and the first is not smaller than the
                // second, e.g. "5" and "3" give " 다시 ".
                return E_2.f(src, (dstInt == null || srcInt == null || dstInt.intValue() < srcInt.intValue()) ? " 에서 " : " 다시 ", dst);
            }
            case 16: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                Map digitNames = (Map) DialogListener.digitNames;
                Integer inputNum = W6.r.J((String) ((C_2) matchResult.a()).get(1));
                if (inputNum != null) {
                    int num = inputNum.intValue();
                    String unit = (String) ((C_2) matchResult.a()).get(2);
                    // The third group becomes the particle only when d() exceeds 3 and that group
                    // is non-empty; otherwise no particle is added.
                    String josa = ((A6.b_2) matchResult.a()).d() <= 3 || ((CharSequence) ((C_2) matchResult.a()).get(3)).length() <= 0 ? "" : (String) ((C_2) matchResult.a()).get(3);
                    O6.i_2.f("replNumNative - inputNum: " + num + ", unit: " + unit + ", josa: '" + josa + "', groupValues: " + matchResult.a(), "msg");
                    // Splits the number into hundreds, tens and ones, e.g. 135 gives h=1, t=3,
                    // o=5: the hundreds part comes from spell(100), the tens from the digitNames
                    // entry "30" and the ones from "5". A zero digit adds nothing.
                    int h = num / 100;
                    int belowHundred = num % 100;
                    String hundreds = h != 0 ? b.g_2.c("", DialogListener.spell(Integer.valueOf(h * 100))) : "";
                    int t = belowHundred / 10;
                    int o = belowHundred % 10;
                    String numStr = b.g_2.i(E_2.f(hundreds, t != 0 ? (String) digitNames.get(String.valueOf(t * 10)) : "", o != 0 ? (String) digitNames.get(String.valueOf(o)) : ""), unit);
                    String josaStr = NoteHelper.josa(numStr, josa);
                    return numStr + (josaStr == null ? josa : josaStr);
                }
                return matchResult.c();
            }
            case 17: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                W6.i_2 pattern = DialogListener.pattern;
                return DialogListener.spell(((C_2) matchResult.a()).get(1));
            }
            case 18: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                return DialogListener.spellMatch(matchResult);
            }
            case 19: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                return DialogListener.spellMatch(matchResult);
            }
            case 20: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                String eng = ((String) ((C_2) matchResult.a()).get(1)).toLowerCase(Locale.ROOT);
                O6.i_2.e(eng, "toLowerCase(...)");
                String josaStr = (String) ((C_2) matchResult.a()).get(2);
                String korStr = (String) DictCache.unicodeMap.get(eng);
                if (korStr != null) {
                    eng = korStr;
                }
                if (josaStr.length() > 0) {
                    String adjusted = SpellCheckState.invoke(eng, josaStr);
                    josaStr = adjusted == null ? josaStr : adjusted;
                }
                return eng + josaStr;
            }
            case 21: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                W6.i_2 pattern = DialogListener.pattern;
                String left = DialogListener.spell(((C_2) matchResult.a()).get(1));
                String right = DialogListener.spell(((C_2) matchResult.a()).get(3));
                String operator = (String) ((C_2) matchResult.a()).get(2);
                // An operator found in none of the four word sets gives an empty comparison, so
                // the sentence ends in "보다 ".
                String comparison = A6.l_2.u(DialogListener.bigWords, operator) ? "크다" : A6.l_2.u(DialogListener.bigOrSameWords, operator) ? "크거나 같다" : A6.l_2.u(DialogListener.smallWords, operator) ? "작다" : A6.l_2.u(DialogListener.smallOrSameWords, operator) ? "작거나 같다" : "";
                // The topic particle follows the left operand; a null result keeps "는".
                String josa = NoteHelper.josa(left, "는");
                return left + (josa == null ? "는" : josa) + right + "보다 " + comparison;
            }
            case 22: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "matchResult");
                // Exponent "2" reads as "의 제곱" with no numeral; any other exponent keeps its
                // digits, e.g. "3" gives "의 3제곱".
                if (O6.i_2.a(((C_2) matchResult.a()).get(2), "2")) {
                    return ((C_2) matchResult.a()).get(1) + "의 제곱";
                }
                return ((C_2) matchResult.a()).get(1) + "의 " + ((C_2) matchResult.a()).get(2) + "제곱";
            }
            case 23: {
                W6.g_2 matchResult = (W6.g_2) arg;
                O6.i_2.f(matchResult, "it");
                String value = matchResult.c();
                StringBuilder builder = new StringBuilder();
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    char charAt = value.charAt(i);
                    if (Character.isDigit(charAt)) {
                        builder.append(charAt);
                    }
                }
                String digit = builder.toString();
                O6.i_2.f(digit, "<this>");
                // tag with the largest digit of the match
                Character ch = null;
                // Only digits are collected, so separators in the match never compete for the
                // maximum. A match with no digits leaves ch null, which concatenates as
                // "<psnull>".
                if (digit.length() != 0) {
                    char max = digit.charAt(0);
                    int lastIndex = k.R(digit);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            char current = digit.charAt(i);
                            if (O6.i_2.i(max, current) < 0) {
                                max = current;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    ch = Character.valueOf(max);
                }
                return "<ps" + ch + ">";
            }
            case 24: {
                String text = (String) arg;
                O6.i_2.f(text, "it");
                String quote = Pattern.quote(text);
                O6.i_2.e(quote, "quote(...)");
                return quote;
            }
            case 25: {
                W6.g_2 match = (W6.g_2) arg;
                O6.i_2.f(match, "match");
                String head = (String) ((C_2) match.a()).get(1);
                String first = (String) ((C_2) match.a()).get(2);
                String second = (String) ((C_2) match.a()).get(3);
                String tail = (String) ((C_2) match.a()).get(4);
                // Equal second and third groups give "에서". Otherwise the result is "," followed by
                // the third group when k.X holds for the second, else the second group.
                return E_2.f(head, O6.i_2.a(first, second) ? "에서" : "," + (k.X(first) ? second : first), tail);
            }
            case 26: {
                String text = (String) arg;
                O6.i_2.f(text, "it");
                String quote = Pattern.quote(text);
                O6.i_2.e(quote, "quote(...)");
                return quote;
            }
            case 27: {
                String text = (String) arg;
                O6.i_2.f(text, "it");
                String quote = Pattern.quote(text);
                O6.i_2.e(quote, "quote(...)");
                return quote;
            }
            default: {
                String text = (String) arg;
                O6.i_2.f(text, "it");
                String quote = Pattern.quote(text);
                O6.i_2.e(quote, "quote(...)");
                return quote;
            }
        }
    }
}
