/*
 * Turns a sentence into space-separated single-character symbols by running each
 * whitespace-separated word through a long chain of text rewrites. For each word, transcribe
 * applies idiom regexes from DictCache.pendingList, then replaces Latin words found in
 * DictCache.cachedMap with jamo built from their phone sequences. It then decomposes the text,
 * resolves "/B" boundaries, reads digits, and applies the numbered rules, a repeat-until-stable
 * regex set from PhonemeRules and the four RuleSet functions in turn. Each step consumes the
 * previous step's output, so reordering steps changes which patterns still match. The word "space"
 * and special tokens skip all of this and are just split into characters.
 */
package phonetics;

import kotlin.collections.MapsKt;
import kotlin.collections.AbstractList;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import app.entity.ValueMapper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReference;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import hangul.JamoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.normalize.TextNormalizer;
import pronunciation.RuleSetB;
import pronunciation.RuleSetC;
import pronunciation.RuleSetD;
import pronunciation.RuleSetE;
import pronunciation.PhonemeRules;

import app.dictionary.DictCache;

import kotlin.Pair;

/**
 * Converts a sentence into a space-separated sequence of pronunciation symbols.
 */
public abstract class KoreanG2p {
    /**
     * Used by transcribe to collapse any run of whitespace into one space before splitting, so "a
     * \t  b" becomes "a b" and the split yields no empty words between them.
     */
    public static final Regex whitespaceRegex = new Regex("\\s+");
    /**
     * Matches two single-digit prosody tags separated by exactly one space, such as "<ps1> <ps3>";
     * the bare "<ps>" tag has no digit and does not match.
     */
    public static final Regex prosodyPairRegex = new Regex("<ps\\d> <ps\\d>");
    /**
     * Matches one character that is an angle bracket or an ASCII letter.
     */
    public static final Regex tagOrLetterRegex = new Regex("[<>a-zA-Z]");

    public static final LinkedHashMap replacementCache = new LinkedHashMap<>();
    public static final LinkedHashMap ruleCache = new LinkedHashMap<>();


    /**
     * Input sc may begin with the literal, case-sensitive prefix "space", whose five characters
     * are cut off first, so "spacehello world" becomes "hello world". NA is put in front of every
     * output character of a converted word and once more at its end. The result is every word's
     * symbols flattened in word order and joined with single spaces. An all-whitespace input trims
     * to "" and is still processed as one empty word.
     */
    public static String transcribe(String sc, String NA) {
        String sentenceTTS = "";
        if (StringsKt.startsWith(sc, "space", false)) {
            sentenceTTS = StringsKt.drop(sc, 5);
        } else {
            sentenceTTS = sc;
        }
        // Trimming before the whitespace collapse keeps leading or trailing spaces from producing
        // empty first or last words.
        String i = StringsKt.trim(sentenceTTS).toString();
        List<String> words = StringsKt.split(whitespaceRegex.replace(i, " "), new String[]{" "}, false, 0);
        Iterable iterable = words;
        // wPhones receives one list of single-character strings per word, in word order.
        ArrayList wPhones = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String w = (String) iterator.next();
            List phonesTTS;
            // The word "space" and entries of specialTokens bypass conversion, but they must equal
            // the whole word, so "<ps1>," with trailing punctuation is converted like ordinary
            // text.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(w, "space") && !specialTokens.contains(w)) {
                String str = w;
                // Idiom rules: "pattern===replacement", text after '#' is ignored
                for (String idiom : (Iterable<String>) DictCache.pendingList) {
                    // Only the text before the first '#' counts, trimmed; an entry like "abc===xyz
                    // # note" gives pattern "abc" and replacement "xyz". Entries without "===" are
                    // skipped, and parts after a second "===" are ignored.
                    String idiom1 = StringsKt.trim((String) StringsKt.split(idiom, new String[]{"#"}, false, 0).get(0)).toString();
                    if (StringsKt.contains(idiom1, "===", false)) {
                        List parts = StringsKt.split(idiom1, new String[]{"==="}, false, 0);
                        String pattern = (String) parts.get(0);
                        String replacement = (String) parts.get(1);
                        LinkedHashMap cache = PhonemeRules.regexCache;
                        // Compiled patterns are shared through PhonemeRules.regexCache, keyed by
                        // the pattern text, so a pattern seen before is reused across words and
                        // calls instead of being compiled again.
                        Object compiledRegex = cache.get(pattern);
                        if (compiledRegex == null) {
                            compiledRegex = new Regex(pattern);
                            cache.put(pattern, compiledRegex);
                        }
                        // Every idiom is applied in list order to the previous idiom's output; the
                        // replacement goes through Kotlin Regex.replace, so "$1" in it refers to a
                        // captured group.
                        str = ((Regex) compiledRegex).replace(str, replacement);
                    }
                }
                // Passes the idiom result, the original word and a source label to
                // JamoUtils.logChange, in the same after, before, label order used for each
                // numbered rule step below.
                JamoUtils.logChange(str, w, "from idioms.txt", false);
                Set scSet;
                // Builds the distinct latinWordRegex matches in first-seen order: an empty set
                // when none match, a singleton for one, a LinkedHashSet otherwise. A word that
                // occurs twice is therefore transliterated once and replaced at every occurrence.
                Iterator it = PhonemeRules.latinWordRegex.findAll(str, 0).iterator();
                if (!it.hasNext()) {
                    scSet = EmptySet.INSTANCE;
                } else {
                    String u = ((MatchResult) it.next()).getValue();

                    if (!it.hasNext()) {
                        scSet = Collections.singleton(u);
                    } else {
                        LinkedHashSet scSet2 = new LinkedHashSet();
                        scSet2.add(u);
                        do {
                            scSet2.add(((MatchResult) it.next()).getValue());
                        } while (it.hasNext());
                        scSet = scSet2;
                    }
                }

                // Transliterate dictionary words from their phone sequences into jamo
                for (String sc2 : (Set<String>) scSet) {
                    Locale locale = Locale.ROOT;
                    // Lookup uses the lowercase form under Locale.ROOT, so "Cat" and "CAT" share
                    // one dictionary entry, while the later replacement in str uses the match
                    // exactly as it was found.
                    String key = sc2.toLowerCase(locale);
                    if (DictCache.cachedMap.containsKey(key)) {
                        String word = (String) DictCache.cachedMap.get(key);
                        // A key that is present with a null value is skipped, and the word stays
                        // as it was.
                        if (word == null) {
                            continue;
                        }

                        // Padding with spaces lets the merges below match the first and last
                        // phone, and the trailing "$" marks the word end so "IH R" and "EH R" are
                        // rewritten only there. All digits are removed, so "AH0" becomes "AH".
                        word = " " + word + " $";
                        Pattern compiledWord = Pattern.compile("\\d");
                        word = compiledWord.matcher(word).replaceAll("");
                        String word2 = word;
                        word2 = StringsKt.replace(word2, " T S ", " TS ", false);
                        word2 = StringsKt.replace(word2, " D Z ", " DZ ", false);
                        word2 = StringsKt.replace(word2, " AW ER ", " AWER ", false);
                        // Example: "B IH1 R" becomes " B IH1 R $", then " B IH R $", then " B IH
                        // ER " through this word-end merge, and "B IH ER" after trimming; when no
                        // end merge applies, the " $" step below removes the sentinel.
                        word2 = StringsKt.replace(word2, " IH R $", " IH ER ", false);
                        word2 = StringsKt.replace(word2, " EH R $", " EH ER ", false);
                        word2 = StringsKt.replace(word2, " $", "", false);
                        // Trimming spaces and '$' leaves the bare phones, which are split on
                        // single spaces into the list walked below.
                        List phones = StringsKt.split(StringsKt.trim(word2, '$', ' '), new String[]{" "}, false, 0);
                        StringBuilder sb = new StringBuilder();
                        Iterator it2 = phones.iterator();


                        // key2 is the index of cur in phones, used to look one back and two ahead.
                        // Missing neighbours become "^" before the start and "$" after the end, so
                        // the first-character checks below never see null.
                        int key2 = 0;
                        while (it2.hasNext()) {
                            String cur = (String) it2.next();
                            String prev = (String) CollectionsKt.getOrNull(phones, key2 - 1);

                            if (prev == null) {
                                prev = "^";
                            }

                            String next = (String) CollectionsKt.getOrNull(phones, key2 + 1);
                            String next2 = next;
                            if (next2 == null) {
                                next2 = "$";
                            }

                            String next3 = (String) CollectionsKt.getOrNull(phones, key2 + 2);
                            String next3_2 = next3;
                            if (next3_2 == null) {
                                next3_2 = "$";
                            }

                            // prev is cut to its first two letters before the membership test
                            // against these seven vowels, which decide whether P, T or K can close
                            // the syllable.
                            String[] ANX = {"AE", "AH", "AX", "EH", "IH", "IX", "UH"};
                            Set ANX_2 = SetsKt.setOf(ANX);
                            // P, T and K become a final after one of these vowels at the word end,
                            // or before a phone not starting with A, E, I, O, U, L, R, M or N.
                            // Otherwise they become an onset, plus a vowel when the next phone
                            // starts with a consonant letter. Example: in "K AE T", T follows "AE"
                            // and precedes "$", so it is a final. A word-final T after "IY" falls
                            // through to a bare onset, because "$" is not in the consonant list
                            // here.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(cur, "P") || kotlin.jvm.internal.Intrinsics.areEqual(cur, "T") || kotlin.jvm.internal.Intrinsics.areEqual(cur, "K")) {
                                if (ANX_2.contains(StringsKt.take(prev, 2)) && next2.equals("$")) {
                                    sb.append(JamoUtils.toCoda(cur));
                                } else if (ANX_2.contains(StringsKt.take(prev, 2)) && !StringsKt.contains("AEIOULRMN", StringsKt.first(next2), false)) {
                                    sb.append(JamoUtils.toCoda(cur));
                                } else if (StringsKt.contains("BCDFGHJKLMNPQRSTVWXZ", StringsKt.first(next2), false)) {
                                    sb.append(JamoUtils.toOnset(cur));
                                    sb.append("\u1173");
                                } else {
                                    sb.append(JamoUtils.toOnset(cur));
                                }
                            } else if (kotlin.jvm.internal.Intrinsics.areEqual(cur, "B") || kotlin.jvm.internal.Intrinsics.areEqual(cur, "D") || kotlin.jvm.internal.Intrinsics.areEqual(cur, "G")) {
                                // B, D and G always become an onset; unlike P, T and K, the check
                                // includes "$", so they also get the added vowel at the word end.
                                sb.append(JamoUtils.toOnset(cur));
                                if (StringsKt.contains("$BCDFGHJKLMNPQRSTVWXZ", StringsKt.first(next2), false)) {
                                    sb.append("\u1173");
                                }
                            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(cur, "S") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "Z") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "F") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "V") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "TH") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "DH") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "SH") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "ZH")) {
                                if (!kotlin.jvm.internal.Intrinsics.areEqual(cur, "TS") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "DZ") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "CH") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "JH")) {
                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(cur, "M") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "N") && !kotlin.jvm.internal.Intrinsics.areEqual(cur, "NG")) {
                                        // Check order matters for L: word start, then a following
                                        // M/N with no vowel after it, then a following consonant or
                                        // the word end, then a preceding M/N, then a following vowel
                                        // (doubled as final plus onset).
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(cur, "L")) {
                                            if (prev.equals("^")) {
                                                sb.append(JamoUtils.toOnset(cur));
                                            } else if (StringsKt.contains("MN", next2, false) && !StringsKt.contains("AEIOUY", StringsKt.first(next3_2), false)) {
                                                sb.append("\u11af\u1105\u1173");
                                            } else if (StringsKt.contains("$BCDFGHJKLMNPQRSTVWXZ", StringsKt.first(next2), false)) {
                                                sb.append(JamoUtils.toCoda(cur));
                                            } else if (StringsKt.contains("MN", prev, false)) {
                                                sb.append(JamoUtils.toOnset(cur));
                                            } else if (StringsKt.contains("AEIOUY", StringsKt.first(next2), false)) {
                                                sb.append("\u11af\u1105");
                                            }
                                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(cur, "ER")) {
                                            // ER takes a leading onset character only after a
                                            // phone starting with a vowel letter (the "^" start
                                            // marker never counts) and a trailing onset only
                                            // before one.
                                            if (StringsKt.contains("AEIOUY", StringsKt.first(prev), false)) {
                                                sb.append("\u110b");
                                            }

                                            sb.append(JamoUtils.toVowel(cur));
                                            if (StringsKt.contains("AEIOUY", StringsKt.first(next2), false)) {
                                                sb.append("\u1105");
                                            }
                                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(cur, "R")) {
                                            // R is written as an onset only before a vowel-initial
                                            // phone; before a consonant or at the word end it adds
                                            // nothing.
                                            if (StringsKt.contains("AEIOUY", StringsKt.first(next2), false)) {
                                                sb.append(JamoUtils.toOnset(cur));
                                            }
                                        } else if (StringsKt.contains("AEIOUY", StringsKt.first(cur), false)) {
                                            sb.append(JamoUtils.toVowel(cur));
                                        } else {
                                            sb.append(JamoUtils.toOnset(cur));
                                        }
                                    } else if (StringsKt.contains("MN", cur, false) && StringsKt.contains("AEIOUY", StringsKt.first(next2), false)) {
                                        sb.append(JamoUtils.toOnset(cur));
                                    } else {
                                        sb.append(JamoUtils.toCoda(cur));
                                    }
                                } else if (SetsKt.setOf(new String[]{"TS", "DZ"}).contains(cur)) {
                                    sb.append(JamoUtils.toOnset(cur));
                                    if (StringsKt.contains("$BCDFGHJKLMNPQRSTVWXZ", StringsKt.first(next2), false)) {
                                        sb.append("\u1173");
                                    }
                                } else {
                                    sb.append(JamoUtils.toOnset(cur));
                                    if (StringsKt.contains("$BCDFGHJKLMNPQRSTVWXZ", StringsKt.first(next2), false)) {
                                        sb.append("\u1175");
                                    }
                                }
                            } else {
                                // All eight fricatives start as onsets. The six plain ones add a
                                // vowel before a consonant or the end, SH picks its ending by what
                                // follows, and ZH adds a vowel only before a consonant or the end.
                                sb.append(JamoUtils.toOnset(cur));
                                if (SetsKt.setOf(new String[]{"S", "Z", "F", "V", "TH", "DH"}).contains(cur) && StringsKt.contains("$BCDFGHJKLMNPQRSTVWXZ", StringsKt.first(next2), false)) {
                                    sb.append("\u1173");
                                } else if (cur.equals("SH")) {
                                    char nx = StringsKt.first(next2);
                                    if (nx == '$') {
                                        sb.append("\u1175");
                                    } else if (StringsKt.contains("BCDFGHJKLMNPQRSTVWXZ", nx, false)) {
                                        sb.append("\u1172");
                                    } else {
                                        // Before anything else, such as a vowel, SH appends a "Y"
                                        // placeholder that the replacement table below merges with
                                        // the following vowel character.
                                        sb.append("Y");
                                    }
                                } else if (cur.equals("ZH") && StringsKt.contains("$BCDFGHJKLMNPQRSTVWXZ", StringsKt.first(next2), false)) {
                                    sb.append("\u1175");
                                }
                            }

                            ++key2;
                        }


                        String text = sb.toString();
                        // The pairs are applied to the whole string in this order: specific
                        // sequences first, then "Y" or "W" followed by a vowel, and last the bare
                        // "Y" and "W" catch-alls. Moving the catch-alls earlier would turn every
                        // placeholder into a plain vowel before the combined forms could match.
                        Pair[] specReplac = new Pair[]{
                                new Pair("\u1100\u1173W", "\u1100W"),
                                new Pair("\u1112\u1173W", "\u1112W"),
                                new Pair("\u110f\u1173W", "\u110fW"),
                                new Pair("\u1102Y\u1165", "\u1102\u1175\u110b\u1165"),
                                new Pair("\u1103Y\u1165", "\u1103\u1175\u110b\u1165"),
                                new Pair("\u1105Y\u1165", "\u1105\u1175\u110b\u1165"),
                                new Pair("Y\u1175", "\u1175"),
                                new Pair("Y\u1161", "\u1163"),
                                new Pair("Y\u1162", "\u1164"),
                                new Pair("Y\u1165", "\u1167"),
                                new Pair("Y\u1166", "\u1168"),
                                new Pair("Y\u1169", "\u116d"),
                                new Pair("Y\u116e", "\u1172"),
                                new Pair("W\u1161", "\u116a"),
                                new Pair("W\u1162", "\u116b"),
                                new Pair("W\u1165", "\u116f"),
                                new Pair("W\u1169", "\u116f"),
                                new Pair("W\u116e", "\u116e"),
                                new Pair("W\u1166", "\u1170"),
                                new Pair("W\u1175", "\u1171"),
                                new Pair("\u1173\u1175", "\u1174"),
                                new Pair("Y", "\u1175"),
                                new Pair("W", "\u116e")};

                        for (Pair item : (List<Pair>) CollectionsKt.listOf(specReplac)) {
                            String from = (String) item.getFirst();
                            String to = (String) item.getSecond();
                            text = StringsKt.replace(text, from, to, false);
                        }

                        // The rewritten jamo are composed, cleaned with
                        // transliterationCleanupRegex, and substituted for every case-sensitive
                        // occurrence of the matched word in str.
                        word = JamoUtils.compose(text);
                        str = StringsKt.replace(str, sc2,
                                PhonemeRules.transliterationCleanupRegex.replace(word, ""), false);
                    }
                }

                // From here on the rules work on decomposed jamo, so the patterns below match
                // individual onset, vowel and final characters.
                String phonemes = JamoUtils.decompose(str);

                // Rewrite the part before each "/B" boundary marker
                kotlin.sequences.Sequence boundaryMatches = PhonemeRules.boundaryRegex.findAll(phonemes, 0);
                // Distinct pairs of group 1 (stem) and group 2 (suffix) are collected first, in
                // match order, so each pair is rewritten once and the rewriting does not disturb
                // the match iteration.
                Set boundaryPairs = new LinkedHashSet<>();
                Iterator boundaryIterator = boundaryMatches.iterator();
                while (boundaryIterator.hasNext()) {
                    MatchResult match = (MatchResult) boundaryIterator.next();
                    String stem = (String) ((AbstractList) match.getGroupValues()).get(1);
                    String suffix = (String) ((AbstractList) match.getGroupValues()).get(2);
                    boundaryPairs.add(new Pair(stem, suffix));
                }
                for (Pair pair : (Set<Pair>) boundaryPairs) {
                    String stem = (String) pair.getFirst();
                    String suffix = (String) pair.getSecond();
                    // The suffix is tested as a substring of a fixed space-separated list, so a
                    // suffix matching part of a listed entry also selects resolveBoundary(stem,
                    // false); any other suffix gets true. The replacement keeps the suffix and the
                    // "/B" marker and swaps only the stem, at every occurrence.
                    String resolved = StringsKt.contains("\uad70\ub370 \uad8c \uac1c \uadf8\ub8e8 \ub2e2 \ub300 \ub450 \ub9c8\ub9ac \ubaa8 \ubaa8\uae08 \ubb47 \ubc1c \ubc1c\uc9dd \ubc29 \ubc88 \ubc8c \ubcf4\ub8e8 \uc0b4 \uc218 \uc220 \uc2dc \uc308 \uc6c0\ud07c \uc815 \uc9dd \ucc44 \ucc99 \ucca9 \ucd95 \ucf24\ub808 \ud1a8 \ud1b5",
                            suffix, false) ? PhonemeRules.resolveBoundary(stem, false) : PhonemeRules.resolveBoundary(stem, true);
                    phonemes = StringsKt.replace(phonemes, stem + suffix + "/B", resolved + suffix + "/B", false);
                }

                // Replace digits with their readings
                ArrayList digitPairs = (ArrayList) StringsKt.zip("0123456789", "\uc601\uc77c\uc774\uc0bc\uc0ac\uc624\uc721\uce60\ud314\uad6c");
                int digitCount = digitPairs.size();
                int digitIndex = 0;
                while (digitIndex < digitCount) {
                    Object o = digitPairs.get(digitIndex);
                    digitIndex++;
                    Pair digitPair = (Pair) o;
                    char digit = (Character) digitPair.getFirst();
                    char reading = (Character) digitPair.getSecond();
                    phonemes = StringsKt.replace(phonemes, String.valueOf(digit), String.valueOf(reading), false);
                }

                // TextNormalizer.normalize runs here on the digit-replaced text, before any
                // numbered rule, and again on the final symbol string.
                String normalized = TextNormalizer.normalize(phonemes);

                // Each rule step is logged with the description stored under its rule number
                String rule51 = (String) PhonemeRules.ruleDescriptions().get("5.1");
                if (rule51 == null) {
                    rule51 = "";
                }
                // Rule 5.1 keeps the captured onset through $1 and replaces only the vowel that
                // follows it.
                String afterRule51 = Pattern.compile("([\u110c\u110d\u110e])\u1167").matcher(normalized).replaceAll("$1\u1165");
                JamoUtils.logChange(afterRule51, normalized, rule51, false);

                String rule52 = (String) PhonemeRules.ruleDescriptions().get("5.2");
                if (rule52 == null) {
                    rule52 = "";
                }
                // ValueMapper(23) is passed as the replacement transform, so each match is
                // rewritten by that mapper rather than by a fixed string; rule 5.3 does the same
                // with ValueMapper(24).
                String afterRule52 = new Regex("([\u1100\u1101\u1103\u1104\u3139\u1106\u1107\u1108\u110c\u110d\u110e\u110f\u1110\u1111\u1112])\u1168")
                        .replace(afterRule51, new ValueMapper(23));
                JamoUtils.logChange(afterRule52, afterRule51, rule52, false);

                String rule53 = (String) PhonemeRules.ruleDescriptions().get("5.3");
                if (rule53 == null) {
                    rule53 = "";
                }
                String afterRule53 = new Regex("([\u1100\u1101\u1102\u1103\u1104\u1105\u1106\u1107\u1108\u1109\u110a\u110c\u110d\u110e\u110f\u1110\u1111\u1112])\u1174")
                        .replace(afterRule52, new ValueMapper(24));
                JamoUtils.logChange(afterRule53, afterRule52, rule53, false);

                String rule542 = (String) PhonemeRules.ruleDescriptions().get("5.4.2");
                if (rule542 == null) {
                    rule542 = "";
                }
                // 5.4.2 must run before 5.4.1: 5.4.1 rewrites the same two characters whenever a
                // non-space precedes them. Running it first would change the vowel and leave
                // nothing for this "/J" pattern to match.
                String afterRule542 = Pattern.compile("\u110b\u1174/J").matcher(afterRule53).replaceAll("\u110b\u1166");
                JamoUtils.logChange(afterRule542, afterRule53, rule542, false);

                String rule541 = (String) PhonemeRules.ruleDescriptions().get("5.4.1");
                if (rule541 == null) {
                    rule541 = "";
                }
                // \S requires a non-space character before the captured onset, so an occurrence at
                // the string start or right after a space is left unchanged.
                String afterRule541 = Pattern.compile("(\\S\u110b)\u1174").matcher(afterRule542).replaceAll("$1\u1175");
                JamoUtils.logChange(afterRule541, afterRule542, rule541, false);

                String rule16 = (String) PhonemeRules.ruleDescriptions().get("16");
                if (rule16 == null) {
                    rule16 = "";
                }
                // The nested calls run from the innermost outwards: the innermost pattern first,
                // then the four-character class, then the two single finals. Each keeps the
                // captured preceding character through $1 and turns the final plus the following
                // onset into one new onset.
                String afterRule16 = Pattern.compile("([\u110b\u1173])[\u11c1]\u110b").matcher(
                        Pattern.compile("([\u110b\u1173])[\u11bf]\u110b").matcher(
                        Pattern.compile("([\u110b\u1173])[\u11bd\u11be\u11c0\u11c2]\u110b").matcher(
                        Pattern.compile("([\u1100\u1173])\u11ae\u110b").matcher(afterRule541)
                        .replaceAll("$1\u1109"))
                        .replaceAll("$1\u1109"))
                        .replaceAll("$1\u1100"))
                        .replaceAll("$1\u1107");
                JamoUtils.logChange(afterRule16, afterRule541, rule16, false);

                String rule111 = (String) PhonemeRules.ruleDescriptions().get("11.1");
                if (rule111 == null) {
                    rule111 = "";
                }
                // A final followed by the "/P" marker and one of two onsets is replaced by a
                // different final plus a fixed onset, dropping the marker.
                String afterRule111 = Pattern.compile("\u11b0/P([\u1100\u1101])").matcher(afterRule16).replaceAll("\u11af\u1101");
                JamoUtils.logChange(afterRule111, afterRule16, rule111, false);

                String rule25 = (String) PhonemeRules.ruleDescriptions().get("25");
                if (rule25 == null) {
                    rule25 = "";
                }
                // The innermost pass runs first. Each of the four passes targets one onset after
                // either captured final and the "/P" marker, keeps the final, swaps the onset and
                // removes the marker.
                String afterRule25 = Pattern.compile("([\u11b2\u11b4])/P\u110c").matcher(
                        Pattern.compile("([\u11b2\u11b4])/P\u1109").matcher(
                        Pattern.compile("([\u11b2\u11b4])/P\u1103").matcher(
                        Pattern.compile("([\u11b2\u11b4])/P\u1100").matcher(afterRule111)
                        .replaceAll("$1\u1101"))
                        .replaceAll("$1\u1104"))
                        .replaceAll("$1\u110a"))
                        .replaceAll("$1\u110d");
                JamoUtils.logChange(afterRule25, afterRule111, rule25, false);

                String rule24 = (String) PhonemeRules.ruleDescriptions().get("24");
                if (rule24 == null) {
                    rule24 = "";
                }
                // Each pattern is compiled on every call and applied in listed order to the
                // previous result. The first four keep the captured final; the other eight replace
                // the final as well.
                Pair[] rule24Pairs = new Pair[]{
                        new Pair("([\u11ab\u11b7])/P\u1100", "$1\u1101"),
                        new Pair("([\u11ab\u11b7])/P\u1103", "$1\u1104"),
                        new Pair("([\u11ab\u11b7])/P\u1109", "$1\u110a"),
                        new Pair("([\u11ab\u11b7])/P\u110c", "$1\u110d"),
                        new Pair("\u11ac/P\u1100", "\u11ab\u1101"),
                        new Pair("\u11ac/P\u1103", "\u11ab\u1104"),
                        new Pair("\u11ac/P\u1109", "\u11ab\u110a"),
                        new Pair("\u11ac/P\u110c", "\u11ab\u110d"),
                        new Pair("\u11b1/P\u1100", "\u11b7\u1101"),
                        new Pair("\u11b1/P\u1103", "\u11b7\u1104"),
                        new Pair("\u11b1/P\u1109", "\u11b7\u110a"),
                        new Pair("\u11b1/P\u110c", "\u11b7\u110d")};
                String afterRule24 = afterRule25;
                for (Pair rulePair : (List<Pair>) CollectionsKt.listOf(rule24Pairs)) {
                    String patternText = (String) rulePair.getFirst();
                    String replacementText = (String) rulePair.getSecond();
                    Pattern rulePattern = Pattern.compile(patternText);
                    afterRule24 = rulePattern.matcher(afterRule24).replaceAll(replacementText);
                }
                JamoUtils.logChange(afterRule24, afterRule25, rule24, false);

                String rule101 = (String) PhonemeRules.ruleDescriptions().get("10.1");
                if (rule101 == null) {
                    rule101 = "";
                }
                // Inner pass first: the final after the captured syllable changes when followed by
                // the string end or by any character other than the two excluded onsets, and $2
                // puts that following character back. The outer pass changes the same final only
                // before the listed two-character sequences.
                String afterRule101 = Pattern.compile("(\u1102\u1165)\u11b2([\u110c\u110d]\u116e|[\u1103\u1104]\u116e)").matcher(
                        Pattern.compile("(\u1107\u1161)\u11b2(($|[^\u110b\u1112]))").matcher(afterRule24)
                        .replaceAll("$1\u11b8$2"))
                        .replaceAll("$1\u11b8$2");
                JamoUtils.logChange(afterRule101, afterRule24, rule101, false);

                String rule17 = (String) PhonemeRules.ruleDescriptions().get("17");
                if (rule17 == null) {
                    rule17 = "";
                }
                // The innermost pass runs first. Each pattern removes a final plus an onset before
                // the captured vowel and writes a new onset; the third pass applied also writes a
                // final ahead of that onset.
                String afterRule17 = Pattern.compile("\u11ae\u1112([\u1175])").matcher(
                        Pattern.compile("\u11b4\u110b([\u1175\u1167])").matcher(
                        Pattern.compile("\u11c0\u110b([\u1175\u1167])").matcher(
                        Pattern.compile("\u11ae\u110b([\u1175\u1167])").matcher(afterRule101)
                        .replaceAll("\u110c$1"))
                        .replaceAll("\u110e$1"))
                        .replaceAll("\u11af\u110e$1"))
                        .replaceAll("\u110e$1");
                JamoUtils.logChange(afterRule17, afterRule101, rule17, false);

                String rule27 = (String) PhonemeRules.ruleDescriptions().get("27");
                if (rule27 == null) {
                    rule27 = "";
                }
                // The first five pairs match "/E", a space and an onset across a word gap, then
                // drop the marker and swap the onset; the rest rewrite fixed whole sequences after
                // the same final. They are compiled and applied one by one, in listed order.
                Pair[] rule27Pairs = new Pair[]{
                        new Pair("\u11af/E \u1100", "\u11af \u1101"),
                        new Pair("\u11af/E \u1103", "\u11af \u1104"),
                        new Pair("\u11af/E \u1107", "\u11af \u1108"),
                        new Pair("\u11af/E \u1109", "\u11af \u110a"),
                        new Pair("\u11af/E \u110c", "\u11af \u110d"),
                        new Pair("\u11af\u1100\u1165\u11af", "\u11af\u1101\u1165\u11af"),
                        new Pair("\u11af\u1107\u1161\u11a9\u110b\u1166", "\u11af\u1108\u1161\u1101\u1166"),
                        new Pair("\u11af\u1109\u1166\u1105\u1161", "\u11af\u110a\u1166\u1105\u1161"),
                        new Pair("\u11af\u1109\u116e\u1105\u1169\u11a8", "\u11af\u110a\u116e\u1105\u1169\u11a8"),
                        new Pair("\u11af\u110c\u1175\u1105\u1161\u1103\u1169",
                                "\u11af\u110d\u1175\u1105\u1161\u1103\u1169"),
                        new Pair("\u11af\u110c\u1175\u110b\u1165\u11ab\u110c\u1165\u11bc",
                                "\u11af\u110d\u1175\u110b\u1165\u11ab\u110c\u1165\u11bc"),
                        new Pair("\u11af\u110c\u1175\u11ab\u1103\u1162", "\u11af\u110d\u1175\u11ab\u1103\u1162")};
                String afterRule27 = afterRule17;
                for (Pair rulePair : (List<Pair>) CollectionsKt.listOf(rule27Pairs)) {
                    String patternText = (String) rulePair.getFirst();
                    String replacementText = (String) rulePair.getSecond();
                    Pattern rulePattern = Pattern.compile(patternText);
                    afterRule27 = rulePattern.matcher(afterRule27).replaceAll(replacementText);
                }
                JamoUtils.logChange(afterRule27, afterRule17, rule27, false);

                // Whatever PhonemeRules.cleanupRegex matches is removed before the repeating rule
                // set runs.
                str = PhonemeRules.cleanupRegex.replace(afterRule27, "");
                boolean init = true;

                Regex pattern_2;
                String num;

                // Apply the first rule that changes the text, then start over until no rule applies
                while (init) {
                    // Each pass tries the rules in regexRules order and applies only the first one
                    // that changes str, all of its matches at once, then restarts from the first
                    // rule. The loop ends after a pass in which no rule changes anything. Rules
                    // whose outputs recreate each other's input would keep it running
                    // indefinitely.
                    init = false;
                    for (Object ruleObject : PhonemeRules.regexRules()) {
                        kotlin.Triple item1 = (kotlin.Triple) ruleObject;
                        pattern_2 = (Regex) item1.getFirst();
                        num = (String) item1.getSecond();
                        String newStr = pattern_2.replace(str, num);
                        if (!newStr.equals(str)) {
                            str = newStr;
                            init = true;
                            break;
                        }
                    }
                }


                // Each rule set is invoked as a two-argument function with the current text and
                // false, in the order B, C, D, E, each receiving the previous one's output.
                for (FunctionReference item1 : (List<FunctionReference>) CollectionsKt.listOf(new FunctionReference[]{RuleSetB.INSTANCE, RuleSetC.INSTANCE, RuleSetD.INSTANCE, RuleSetE.INSTANCE})) {
                    str = (String) ((Function2) item1).invoke(str, Boolean.FALSE);
                }

                String phonesStr = JamoUtils.compose(str);
                // Each composed character is prefixed with NA, and NA is appended once after the
                // last one; with NA "_" and composed "ab", the text is "_a_b_" before
                // normalization.
                ArrayList symbols = new ArrayList(phonesStr.length());

                for (int item2 = 0; item2 < phonesStr.length(); ++item2) {
                    char symbol = phonesStr.charAt(item2);
                    symbols.add(NA + symbol);
                }

                // chunked(..., 1) splits the normalized string into one-character strings, so a
                // multi-character NA is split into its characters in the output too.
                phonesTTS = StringsKt.chunked(TextNormalizer.normalize(CollectionsKt.joinToString(symbols, "", "", "", -1, "...", null) + NA), 1);
            } else {

                // Special tokens are split the same way: "<ps1>" becomes "<", "p", "s", "1", ">".
                phonesTTS = StringsKt.chunked(w, 1);
            }

            wPhones.add(phonesTTS);
        }

        // Flattening all word lists and joining them with one space leaves no separate
        // word-boundary mark; "<ps1>" followed by a word gives "< p s 1 >" and then that word's
        // symbols.
        List all = new ArrayList();
        Iterator wordIterator = wPhones.iterator();

        while (wordIterator.hasNext()) {
            List symbolList = (List) wordIterator.next();
            Iterator symbolIterator = symbolList.iterator();

            while (symbolIterator.hasNext()) {
                all.add(symbolIterator.next());
            }
        }

        String res_tmp = CollectionsKt.joinToString(all, " ", "", "", -1, "...", null);
        return res_tmp;
    }

    /**
     * Matched against whole words only.
     */
    public static final List specialTokens = CollectionsKt.listOf(new String[]{
            "</dtd1>",
            "</dtd2>",
            "</dtd3>",
            "</dtd4>",
            "</dtu>",
            "<dtd1>",
            "<dtd2>",
            "<dtd3>",
            "<dtd4>",
            "<dtu>",
            "<ps>",
            "<ps1>",
            "<ps2>",
            "<ps3>",
            "<ps4>",
            "<ps5>",
            "…",
    });
    /**
     * Keys are the six prosody tags and the ellipsis in both its single-character and three-dot
     * forms, the latter two sharing the value 35. Of the two ellipsis forms, only the single
     * character appears in specialTokens.
     */
    public static final Object prosodyMarkers = MapsKt.mapOf(new Pair[]{new Pair("<ps>", 4),
            new Pair("<ps1>", 10),
            new Pair("<ps2>", 14),
            new Pair("<ps3>", 16),
            new Pair("<ps4>", 18),
            new Pair("<ps5>", 20),
            new Pair("…", 35),
            new Pair("...", 35),
    });
    /**
     * Every key maps to an empty string. The opening tags appear only as tails such as "d1>",
     * while the closing tags appear in full.
     */
    public static final Object dtdTagReplacements = MapsKt.mapOf(new Pair[]{new Pair("d1>", ""),
            new Pair("d2>", ""),
            new Pair("d3>", ""),
            new Pair("d4>", ""),
            new Pair("u>", ""),
            new Pair("</dtd1>", ""),
            new Pair("</dtd2>", ""),
            new Pair("</dtd3>", ""),
            new Pair("</dtd4>", ""),
            new Pair("</dtu>", ""),
    });
    /**
     * Keys are joined with "|" in map order after each passes through ValueMapper(29), giving one
     * alternation over all ten keys. dtdTagReplacements is declared above, so its value is set by
     * the time this initializer runs.
     */
    public static final Regex dtdTagRegex = new Regex(CollectionsKt.joinToString(((Map) KoreanG2p.dtdTagReplacements).keySet(), "|", "", "",
            -1, "...", new ValueMapper(29)));
}
