/*
 * Turns regex matches into Korean reading text, and also supplies the small string functions used
 * when patterns are built or joined. One invoke method dispatches on the int given to the
 * constructor. Cases 0, 24, 26, 27 and the default take a String and apply Pattern.quote; cases 7
 * and 8 return their String unchanged. Every other case takes a kotlin.text.MatchResult and
 * rebuilds the matched text from its groups, reading from DictCache, TextNormalizer and
 * DialogListener. Where a Korean particle follows, SpellCheckState.invoke may adjust it against
 * the new word, and the original particle is kept whenever it returns null. Apart from the
 * selector the class holds no state, so one instance can be reused for any number of matches.
 */
package app.text;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.dictionary.DictCache;
import app.normalize.TextNormalizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Replacement callbacks for the text rules; {@code $arity} selects which rule this instance applies.
 */
public final class RuleReplacer implements Function1 {
    /**
     * Set once in the constructor. Values 0 to 27 pick a named case, and any other value, negative
     * ones included, falls through to the Pattern.quote default.
     */
    public final int $arity;

    public RuleReplacer(int i) {
        this.$arity = i;
    }

    /**
     * The argument type depends on the selector: a String for the quote and identity cases, a
     * MatchResult for the rest. Passing the wrong type fails with ClassCastException, and a null
     * argument is rejected by the not-null checks. Group indexes come from the caller's pattern: a
     * missing group index throws, while an optional group that did not match reads as "".
     */
    @Override
    public final Object invoke(Object arg) {
        // Holds the hour reading built in case 10 for hours above 10.
        String romanDigit;
        switch (this.$arity) {
            // Quotes the text so that it matches literally inside a larger alternation, as
            // KoreanTables.companyPattern relies on.
            case 0: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                String quote = Pattern.quote(text);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                return quote;
            }
            case 1: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                // Group 1 is the text before the word, group 2 the word, lowered with Locale.ROOT,
                // and group 3 an optional particle.
                String prefix = (String) ((AbstractList) matchResult.getGroupValues()).get(1);
                String word = ((String) ((AbstractList) matchResult.getGroupValues()).get(2)).toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(word, "toLowerCase(...)");
                String josa = (String) ((AbstractList) matchResult.getGroupValues()).get(3);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter("한자 inputWord : ".concat(word), "msg");
                // Each character of the word is replaced by its DictCache.charMap entry, and a
                // character with no entry is kept as itself. For example, if only the first of two
                // characters has an entry, the result is that entry followed by the second
                // character.
                ArrayList readings = new ArrayList(word.length());
                for (int i = 0; i < word.length(); i++) {
                    char charAt = word.charAt(i);
                    String reading = (String) DictCache.charMap.get(String.valueOf(charAt));
                    if (reading == null) {
                        reading = String.valueOf(charAt);
                    }
                    readings.add(reading);
                }
                String newWord = CollectionsKt.joinToString(readings, "", "", "", -1, "...", null);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter("한자 newWord : " + newWord, "msg");
                String josaStr = "";
                // An empty particle group skips the adjustment, so josaStr stays "" and nothing is
                // appended.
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
                    // The range U+AC00 up to but not including U+D7A4 is the block of precomposed
                    // Hangul syllables, so digits, Latin letters and spaces in the prefix are
                    // ignored here.
                    if ('\uac00' <= charAt && charAt < '\ud7a4') {
                        builder.append(charAt);
                    }
                }
                String hangul = builder.toString();
                // When the prefix holds Hangul syllables and the StringsKt.startsWith check against newWord
                // passes, newWord is left out and only the prefix and particle are returned.
                return hangul.length() > 0 && StringsKt.startsWith(hangul, newWord, false) ? prefix.concat(josaStr) : prefix + newWord + josaStr;
            }
            case 2: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                String lowerCase = ((String) ((AbstractList) matchResult.getGroupValues()).get(1)).toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String josa = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
                // The lowered word is replaced by its DictCache.unicodeMap entry when one exists.
                // Otherwise the lowered form itself is output, so "ABC" with no entry becomes
                // "abc". The particle is then adjusted against whichever word was chosen.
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
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                // Group 2 is not used. Group 1 is the part before "@", group 3 the name after it,
                // and group 4 the dotted remainder.
                String localPart = (String) ((AbstractList) matchResult.getGroupValues()).get(1);
                String domain = (String) ((AbstractList) matchResult.getGroupValues()).get(3);
                String suffix = (String) ((AbstractList) matchResult.getGroupValues()).get(4);
                // For example, a suffix ".co.kr" splits into "", "co" and "kr", and after the
                // empty piece is dropped the join gives "co 쩜 kr".
                Iterable parts = (Iterable) StringsKt.split((CharSequence) suffix, new String[]{"."}, false, 0);
                Collection nonEmpty = new ArrayList();
                for (Object element : parts) {
                    String part = (String) element;
                    // Zero-length pieces are dropped before CollectionsKt.joinToString receives " 쩜 ", so doubled or
                    // edge dots add no empty segment.
                    if (part.length() > 0) {
                        nonEmpty.add(element);
                    }
                }
                // RuleReplacer(8) returns each piece unchanged, so the join only inserts the
                // separators. With groups "user", "mail" and ".co.kr" the result is "user 골뱅이 mail
                // co 쩜 kr".
                return localPart + " 골뱅이 " + domain + " " + CollectionsKt.joinToString((Iterable) nonEmpty, " 쩜 ", "", "", -1, "...", new RuleReplacer(8));
            }
            case 4: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                try {
                    // CollectionsKt.getOrNull returns null when the pattern has fewer groups than
                    // the index, rather than throwing.
                    String schemeGroup = (String) CollectionsKt.getOrNull(matchResult.getGroupValues(), 1);
                    String scheme = schemeGroup != null ? StringsKt.replace(schemeGroup, "://", "", false) : "";
                    String host = (String) CollectionsKt.getOrNull(matchResult.getGroupValues(), 3);
                    // Absent groups become "" or EmptyList.INSTANCE, so the output always keeps its two
                    // separating spaces.
                    if (host == null) {
                        host = "";
                    }
                    String domain = (String) CollectionsKt.getOrNull(matchResult.getGroupValues(), 4);
                    Object parts;
                    if (domain != null) {
                        Iterable split = (Iterable) StringsKt.split(domain, new String[]{"."}, false, 0);
                        Collection nonEmpty = new ArrayList();
                        for (Object element : split) {
                            String part = (String) element;
                            if (part.length() > 0) {
                                nonEmpty.add(element);
                            }
                        }
                        parts = nonEmpty;
                    } else {
                        parts = EmptyList.INSTANCE;
                    }
                    return scheme + " " + host + " " + CollectionsKt.joinToString((Iterable) parts, " 쩜 ", "", "", -1, "...", new RuleReplacer(7));
                } catch (Exception e) {
                    // Any exception thrown while building the reading leaves the matched text
                    // unchanged.
                    return matchResult.getValue();
                }
            }
            // Group 1 is the amount, copied as it is, and group 2 an optional particle, which is
            // adjusted against "달러" rather than against the amount.
            case 5: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                String amount = (String) ((AbstractList) matchResult.getGroupValues()).get(1);
                String josa = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
                if (josa.length() > 0) {
                    String adjusted = SpellCheckState.invoke("달러", josa);
                    josa = adjusted == null ? josa : adjusted;
                }
                return amount + " 달러" + josa;
            }
            case 6: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                // Only the first character of the match is looked up, with a Character key. If
                // TextNormalizer.table has no entry for it, the whole match is returned unchanged.
                String reading = (String) ((Map) TextNormalizer.table).get(Character.valueOf(matchResult.getValue().charAt(0)));
                return reading == null ? matchResult.getValue() : reading;
            }
            // Identity transforms, passed as the per-element function to joinToString in cases 4
            // and 3.
            case 7: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text;
            }
            case 8: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text;
            }
            case 9: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "it");
                // Keeps groups 1 and 2 and drops whatever else the match covered, such as the text
                // between them.
                return "" + ((AbstractList) matchResult.getGroupValues()).get(1) + ((AbstractList) matchResult.getGroupValues()).get(2);
            }
            case 10: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                Map map = (Map) DialogListener.digitNames;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                String hourStr = (String) ((AbstractList) matchResult.getGroupValues()).get(1);
                String minuteStr = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
                Integer hour = StringsKt.toIntOrNull(hourStr);
                Integer min = StringsKt.toIntOrNull(minuteStr);
                // The reading is produced only when both groups parse as integers, the hour is at
                // most 24 and the minute is below 60. "25:10" or a minute of 60 fails this test
                // and falls through to return the original text.
                if (hour != null && min != null && hour.intValue() <= 24 && min.intValue() < 60) {
                    // Hours up to 10 take their word from DialogListener.digitNames by the hour's
                    // decimal string, and a minute of 0 drops the minute part, so a 7 with minute
                    // 0 becomes the entry for "7" followed by "시".
                    if (hour.intValue() <= 10) {
                        return min.intValue() == 0 ? ((String) map.get(hour.toString())) + "시" : ((String) map.get(hour.toString())) + "시 " + DialogListener.spell(min) + "분";
                    }
                    if (11 <= hour.intValue() && hour.intValue() <= 12) {
                        // 11 and 12 are built as "열" plus the digitNames entry for hour minus 10,
                        // so 12 uses the entry for "2". Hours 13 to 24 go through
                        // DialogListener.spell.
                        romanDigit = "열" + String.valueOf(map.get(String.valueOf(hour.intValue() - 10)));
                    } else {
                        romanDigit = DialogListener.spell(hour);
                    }
                    return min.intValue() == 0 ? romanDigit + "시" : romanDigit + "시 " + DialogListener.spell(min) + "분";
                }
                return matchResult.getValue();
            }
            case 11: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                String inputNum1 = (String) ((AbstractList) matchResult.getGroupValues()).get(1);
                String inputNum2 = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
                // Both sides are spelled separately and joined by " 대 ", so a match with groups
                // "3" and "1" gives the two spelled numbers around " 대 ".
                return DialogListener.spell(inputNum1) + " 대 " + DialogListener.spell(inputNum2);
            }
            case 12: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                String inputNum = (String) ((AbstractList) matchResult.getGroupValues()).get(1);
                // Values 0 to 19 index the native numeral table, where 0 maps to "", so "3" with
                // unit "개" gives "세개". Larger values, or digit strings that do not fit an Int, go
                // through DialogListener.spell instead.
                Integer inputInt = StringsKt.toIntOrNull(inputNum);
                String unit = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
                // native Korean numerals below twenty
                return (inputInt != null && inputInt.intValue() < 20 ? new String[]{"", "한", "두", "세", "네", "다섯", "여섯", "일곱", "여덟", "아홉", "열", "열한", "열두", "열세", "열네", "열다섯", "열여섯", "열일곱", "열여덟", "열아홉"}[inputInt.intValue()] : DialogListener.spell(inputNum)) + unit;
            }
            case 13: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                kotlin.text.Regex pattern = DialogListener.pattern;
                Object dollars = ((AbstractList) matchResult.getGroupValues()).get(1);
                Object cents = ((AbstractList) matchResult.getGroupValues()).get(2);
                // Group 1 is spelled and followed by "달러 ", then group 2 is spelled and followed
                // by "센트".
                return DialogListener.spell(dollars) + "달러 " + DialogListener.spell(cents) + "센트";
            }
            case 14: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                kotlin.text.Regex pattern = DialogListener.pattern;
                // The part before the point goes through DialogListener.spell and the part after
                // it through DialogListener.spellWord, joined by "쩜" with no spaces.
                return (DialogListener.spell(((AbstractList) matchResult.getGroupValues()).get(1))) + "쩜" + (DialogListener.spellWord((String) ((AbstractList) matchResult.getGroupValues()).get(2)));
            }
            case 15: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                String src = (String) ((AbstractList) matchResult.getGroupValues()).get(1);
                String dst = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
                // The first group is parsed into dstInt and the second into srcInt.
                Integer dstInt = StringsKt.toIntOrNull(src);
                Integer srcInt = StringsKt.toIntOrNull(dst);
                // " 에서 " is used when either side is not an integer or the first is smaller. Equal
                // or descending pairs such as "5" and "3" get " 다시 ".
                return src + ((dstInt == null || srcInt == null || dstInt.intValue() < srcInt.intValue()) ? " 에서 " : " 다시 ") + dst;
            }
            case 16: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                Map digitNames = (Map) DialogListener.digitNames;
                // A first group that does not parse as an Int leaves the match unchanged.
                Integer inputNum = StringsKt.toIntOrNull((String) ((AbstractList) matchResult.getGroupValues()).get(1));
                if (inputNum != null) {
                    int num = inputNum.intValue();
                    String unit = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
                    // The group list includes group 0, so a size of 3 or less means the pattern
                    // has no third group, and the particle is then "".
                    String josa = ((kotlin.collections.AbstractCollection) matchResult.getGroupValues()).getSize() <= 3 || ((CharSequence) ((AbstractList) matchResult.getGroupValues()).get(3)).length() <= 0 ? "" : (String) ((AbstractList) matchResult.getGroupValues()).get(3);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter("replNumNative - inputNum: " + num + ", unit: " + unit + ", josa: '" + josa + "', groupValues: " + matchResult.getGroupValues(), "msg");
                    // For 345: h is 3 and the hundreds part is spell(300); belowHundred is 45, so
                    // t is 4 and o is 5. These pick the digitNames entries for "40" and "5", and a
                    // zero tens or ones digit contributes nothing.
                    int h = num / 100;
                    int belowHundred = num % 100;
                    String hundreds = h != 0 ? "" + (DialogListener.spell(Integer.valueOf(h * 100))) : "";
                    int t = belowHundred / 10;
                    int o = belowHundred % 10;
                    String numStr = (hundreds + (t != 0 ? (String) digitNames.get(String.valueOf(t * 10)) : "") + (o != 0 ? (String) digitNames.get(String.valueOf(o)) : "")) + unit;
                    // Unlike the other cases, the particle check runs even when the particle is
                    // empty, and a null result keeps the original particle.
                    String josaStr = SpellCheckState.invoke(numStr, josa);
                    return numStr + (josaStr == null ? josa : josaStr);
                }
                return matchResult.getValue();
            }
            case 17: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                kotlin.text.Regex pattern = DialogListener.pattern;
                // Only group 1 is spelled, and the rest of the match is dropped.
                return DialogListener.spell(((AbstractList) matchResult.getGroupValues()).get(1));
            }
            // Cases 18 and 19 hand the whole match to DialogListener.spellMatch.
            case 18: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                return DialogListener.spellMatch(matchResult);
            }
            case 19: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                return DialogListener.spellMatch(matchResult);
            }
            // Same steps as case 2: lower the word, map it through DictCache.unicodeMap when an
            // entry exists, and adjust the optional particle against the result.
            case 20: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                String eng = ((String) ((AbstractList) matchResult.getGroupValues()).get(1)).toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eng, "toLowerCase(...)");
                String josaStr = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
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
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                kotlin.text.Regex pattern = DialogListener.pattern;
                String left = DialogListener.spell(((AbstractList) matchResult.getGroupValues()).get(1));
                String right = DialogListener.spell(((AbstractList) matchResult.getGroupValues()).get(3));
                String operator = (String) ((AbstractList) matchResult.getGroupValues()).get(2);
                // The operator is checked against the four word arrays in order, and the first
                // array that contains it decides the phrase. An operator in none of them leaves
                // the comparison empty, so the output ends with "보다 ".
                String comparison = kotlin.collections.ArraysKt.contains(DialogListener.bigWords, operator) ? "크다" : kotlin.collections.ArraysKt.contains(DialogListener.bigOrSameWords, operator) ? "크거나 같다" : kotlin.collections.ArraysKt.contains(DialogListener.smallWords, operator) ? "작다" : kotlin.collections.ArraysKt.contains(DialogListener.smallOrSameWords, operator) ? "작거나 같다" : "";
                // "는" is always inserted after the left number, adjusted to it when
                // SpellCheckState.invoke returns a replacement.
                String josa = SpellCheckState.invoke(left, "는");
                return left + (josa == null ? "는" : josa) + right + "보다 " + comparison;
            }
            case 22: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                // An exponent of exactly "2" yields the base plus "의 제곱" with no number. Any other
                // exponent is written between "의 " and "제곱" as it was matched.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((AbstractList) matchResult.getGroupValues()).get(2), "2")) {
                    return ((AbstractList) matchResult.getGroupValues()).get(1) + "의 제곱";
                }
                return ((AbstractList) matchResult.getGroupValues()).get(1) + "의 " + ((AbstractList) matchResult.getGroupValues()).get(2) + "제곱";
            }
            case 23: {
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchResult, "it");
                String value = matchResult.getValue();
                StringBuilder builder = new StringBuilder();
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    char charAt = value.charAt(i);
                    // Keeps every character Character.isDigit accepts, so "1-5-3" reduces to
                    // "153".
                    if (Character.isDigit(charAt)) {
                        builder.append(charAt);
                    }
                }
                String digit = builder.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(digit, "<this>");
                // tag with the largest digit of the match
                Character ch = null;
                // The largest digit is found by comparing char codes, so "153" gives '5' and the
                // tag "<ps5>".
                if (digit.length() != 0) {
                    char max = digit.charAt(0);
                    int lastIndex = StringsKt.getLastIndex(digit);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            char current = digit.charAt(i);
                            if (kotlin.jvm.internal.Intrinsics.compare(max, current) < 0) {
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
                // With no digit in the match, ch stays null and the concatenation produces
                // "<psnull>".
                return "<ps" + ch + ">";
            }
            // Cases 24, 26 and 27 quote their text literally, the same as case 0.
            case 24: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                String quote = Pattern.quote(text);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                return quote;
            }
            case 25: {
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(match, "match");
                // Groups 1 and 4 are copied around the joined middle part as they were matched.
                String head = (String) ((AbstractList) match.getGroupValues()).get(1);
                String first = (String) ((AbstractList) match.getGroupValues()).get(2);
                String second = (String) ((AbstractList) match.getGroupValues()).get(3);
                String tail = (String) ((AbstractList) match.getGroupValues()).get(4);
                // Equal second and third groups give "에서". Otherwise the result is "," followed by
                // the third group when StringsKt.isBlank holds for the second, else the second group.
                return head + (kotlin.jvm.internal.Intrinsics.areEqual(first, second) ? "에서" : "," + (StringsKt.isBlank(first) ? second : first)) + tail;
            }
            case 26: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                String quote = Pattern.quote(text);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                return quote;
            }
            case 27: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                String quote = Pattern.quote(text);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                return quote;
            }
            // Any selector without its own case quotes its String argument, the same as case 0.
            default: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                String quote = Pattern.quote(text);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                return quote;
            }
        }
    }
}
