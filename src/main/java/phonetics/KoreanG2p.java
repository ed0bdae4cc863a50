package phonetics;

import A6.A_2;
import A6.C_2;
import A6.l_2;
import A6.m_2;
import A6.o_2;
import A6.v_2;

import app.entity.ValueMapper;

import N6.p_2;

import O6.h_2;

import W6.g_2;
import W6.i_2;
import W6.k;
import W6.r;

import androidx.fragment.app.N0_2;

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

import pronunciation.TextNormalizer;
import pronunciation.RuleSetB;
import pronunciation.RuleSetC;
import pronunciation.RuleSetD;
import pronunciation.RuleSetE;
import pronunciation.PhonemeRules;

import textformat.TextFormat;
import textjoin.TextJoin;
import textsplit.CharSplitter;
import app.dictionary.DictCache;

import z6.f_2;

/**
 * Converts a sentence into a space-separated sequence of pronunciation symbols.
 */
public abstract class KoreanG2p {
    public static final i_2 whitespaceRegex = new i_2("\\s+");
    public static final i_2 prosodyPairRegex = new i_2("<ps\\d> <ps\\d>");
    public static final i_2 tagOrLetterRegex = new i_2("[<>a-zA-Z]");

    public static final LinkedHashMap replacementCache = new LinkedHashMap<>();
    public static final LinkedHashMap ruleCache = new LinkedHashMap<>();


    /**
     * Returns every word's symbols flattened into one list and joined with single spaces. NA is
     * put before each symbol of a converted word and once after its last symbol.
     */
    public static String transcribe(String sc, String NA) {
        String sentenceTTS = "";
        if (r.D(sc, "space", false)) {
            sentenceTTS = k.O(5, sc);
        } else {
            sentenceTTS = sc;
        }
        String i = k.s0(sentenceTTS).toString();
        // Runs of whitespace are collapsed to a single space before splitting, so repeated spaces
        // do not produce empty words.
        List<String> words = k.h0(whitespaceRegex.i(i, " "), new String[]{" "}, 6);
        Iterable iterable = words;
        ArrayList wPhones = new ArrayList(o_2.N(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String w = (String) iterator.next();
            List phonesTTS;
            // The literal word "space" and exact matches from specialTokens skip conversion and
            // are split as they are.
            if (!O6.i_2.a(w, "space") && !specialTokens.contains(w)) {
                String str = w;
                // Idiom rules: "pattern===replacement", text after '#' is ignored
                for (String idiom : (Iterable<String>) DictCache.pendingList) {
                    // Idiom lines apply in list order, each on the previous result. Text after '#'
                    // is ignored, and lines without "===" are skipped.
                    String idiom1 = k.s0((String) k.h0(idiom, new String[]{"#"}, 6).get(0)).toString();
                    if (k.L(idiom1, "===", false)) {
                        List parts = k.h0(idiom1, new String[]{"==="}, 6);
                        String pattern = (String) parts.get(0);
                        String replacement = (String) parts.get(1);
                        // Compiled patterns are shared through PhonemeRules.regexCache, keyed by
                        // pattern text, so each idiom pattern is compiled once across calls.
                        LinkedHashMap cache = PhonemeRules.regexCache;
                        Object compiledRegex = cache.get(pattern);
                        if (compiledRegex == null) {
                            compiledRegex = new i_2(pattern);
                            cache.put(pattern, compiledRegex);
                        }
                        str = ((i_2) compiledRegex).i(str, replacement);
                    }
                }
                JamoUtils.logChange(str, w, "from idioms.txt", false);
                Set scSet;
                // Collects distinct matches in order of first appearance, so a repeated word is
                // looked up and transliterated only once.
                Iterator it = i_2.c(PhonemeRules.latinWordRegex, str).iterator();
                if (!it.hasNext()) {
                    scSet = v_2.t0;
                } else {
                    String u = ((g_2) it.next()).c();

                    if (!it.hasNext()) {
                        scSet = Collections.singleton(u);
                    } else {
                        LinkedHashSet scSet2 = new LinkedHashSet();
                        scSet2.add(u);
                        do {
                            scSet2.add(((g_2) it.next()).c());
                        } while (it.hasNext());
                        scSet = scSet2;
                    }
                }

                // Transliterate dictionary words from their phone sequences into jamo
                for (String sc2 : (Set<String>) scSet) {
                    Locale locale = Locale.ROOT;
                    // Lowercasing with Locale.ROOT keeps dictionary lookups independent of the
                    // device locale.
                    String key = sc2.toLowerCase(locale);
                    if (DictCache.cachedMap.containsKey(key)) {
                        String word = (String) DictCache.cachedMap.get(key);
                        // A key present with a null value is skipped like an absent one.
                        if (word == null) {
                            continue;
                        }

                        // The leading space and trailing " $" let the merge patterns below match
                        // at word start and word end. For example "IH R" at the end of a word
                        // becomes "IH ER", but not when it sits mid-word.
                        word = TextFormat.concat(" ", word, " $");
                        Pattern compiledWord = Pattern.compile("\\d");
                        // Digits are stripped from the phone symbols, so "AH0" and "AH1" both
                        // become "AH" before any comparison.
                        word = compiledWord.matcher(word).replaceAll("");
                        String word2 = word;
                        word2 = r.G(word2, " T S ", " TS ", false);
                        word2 = r.G(word2, " D Z ", " DZ ", false);
                        word2 = r.G(word2, " AW ER ", " AWER ", false);
                        word2 = r.G(word2, " IH R $", " IH ER ", false);
                        word2 = r.G(word2, " EH R $", " EH ER ", false);
                        // The end marker is dropped once the end-anchored merges have used it.
                        word2 = r.G(word2, " $", "", false);
                        List phones = k.h0(k.t0(word2, '$', ' '), new String[]{" "}, 6);
                        StringBuilder sb = new StringBuilder();
                        Iterator it2 = phones.iterator();


                        int key2 = 0;
                        while (it2.hasNext()) {
                            String cur = (String) it2.next();
                            // Missing neighbours are replaced by sentinels: "^" before the first
                            // phone, "$" after the last. The rule branches below depend on these
                            // values, for example word-initial L.
                            String prev = (String) m_2.X(key2 - 1, phones);

                            if (prev == null) {
                                prev = "^";
                            }

                            String next = (String) m_2.X(key2 + 1, phones);
                            String next2 = next;
                            if (next2 == null) {
                                next2 = "$";
                            }

                            String next3 = (String) m_2.X(key2 + 2, phones);
                            String next3_2 = next3;
                            if (next3_2 == null) {
                                next3_2 = "$";
                            }

                            // P, T and K after one of these short vowels become a final consonant
                            // when the word ends or the next phone is not a vowel, L, R, M or N.
                            // Otherwise, before a consonant they become an onset plus an inserted
                            // vowel, and before a vowel a bare onset.
                            String[] ANX = {"AE", "AH", "AX", "EH", "IH", "IX", "UH"};
                            Set ANX_2 = l_2.R(ANX);
                            if (O6.i_2.a(cur, "P") || O6.i_2.a(cur, "T") || O6.i_2.a(cur, "K")) {
                                if (ANX_2.contains(k.p0(2, prev)) && next2.equals("$")) {
                                    sb.append(JamoUtils.toCoda(cur));
                                } else if (ANX_2.contains(k.p0(2, prev)) && !k.M("AEIOULRMN", k.Q(next2))) {
                                    sb.append(JamoUtils.toCoda(cur));
                                } else if (k.M("BCDFGHJKLMNPQRSTVWXZ", k.Q(next2))) {
                                    sb.append(JamoUtils.toOnset(cur));
                                    sb.append("\u1173");
                                } else {
                                    sb.append(JamoUtils.toOnset(cur));
                                }
                            } else if (O6.i_2.a(cur, "B") || O6.i_2.a(cur, "D") || O6.i_2.a(cur, "G")) {
                                sb.append(JamoUtils.toOnset(cur));
                                // Unlike P/T/K, the test here includes "$", so B, D and G also get
                                // the inserted vowel at word end.
                                if (k.M("$BCDFGHJKLMNPQRSTVWXZ", k.Q(next2))) {
                                    sb.append("\u1173");
                                }
                            } else if (!O6.i_2.a(cur, "S") && !O6.i_2.a(cur, "Z") && !O6.i_2.a(cur, "F") && !O6.i_2.a(cur, "V") && !O6.i_2.a(cur, "TH") && !O6.i_2.a(cur, "DH") && !O6.i_2.a(cur, "SH") && !O6.i_2.a(cur, "ZH")) {
                                if (!O6.i_2.a(cur, "TS") && !O6.i_2.a(cur, "DZ") && !O6.i_2.a(cur, "CH") && !O6.i_2.a(cur, "JH")) {
                                    if (!O6.i_2.a(cur, "M") && !O6.i_2.a(cur, "N") && !O6.i_2.a(cur, "NG")) {
                                        // Check order matters for L: word start, then a following
                                        // consonant, then a preceding M/N, then a following vowel
                                        // (doubled as final plus onset), then a following M/N with
                                        // no vowel after it.
                                        if (O6.i_2.a(cur, "L")) {
                                            if (prev.equals("^")) {
                                                sb.append(JamoUtils.toOnset(cur));
                                            } else if (k.M("BCDFGHJKLMNPQRSTVWXZ", k.Q(next2))) {
                                                sb.append(JamoUtils.toCoda(cur));
                                            } else if (k.L("MN", prev, false)) {
                                                sb.append(JamoUtils.toOnset(cur));
                                            } else if (k.M("AEIOUY", k.Q(next2))) {
                                                sb.append("\u11af\u1105");
                                            } else if (k.L("MN", next2, false) && !k.M("AEIOUY", k.Q(next3_2))) {
                                                sb.append("\u11af\u1105\u1173");
                                            }
                                        } else if (O6.i_2.a(cur, "ER")) {
                                            if (k.M("AEIOUY", k.Q(prev))) {
                                                sb.append("\u110b");
                                            }

                                            sb.append(JamoUtils.toVowel(cur));
                                            if (k.M("AEIOUY", k.Q(next2))) {
                                                sb.append("\u1105");
                                            }
                                        } else if (O6.i_2.a(cur, "R")) {
                                            if (k.M("AEIOUY", k.Q(next2))) {
                                                sb.append(JamoUtils.toOnset(cur));
                                            }
                                        } else if (k.L("AEIOUY", cur, false)) {
                                            sb.append(JamoUtils.toVowel(cur));
                                        } else {
                                            sb.append(JamoUtils.toOnset(cur));
                                        }
                                    } else if (k.L("MN", cur, false) && k.M("AEIOUY", k.Q(next2))) {
                                        sb.append(JamoUtils.toOnset(cur));
                                    } else {
                                        sb.append(JamoUtils.toCoda(cur));
                                    }
                                } else if (l_2.R(new String[]{"TS", "DZ"}).contains(cur)) {
                                    sb.append(JamoUtils.toOnset(cur));
                                    if (k.M("$BCDFGHJKLMNPQRSTVWXZ", k.Q(next2))) {
                                        sb.append("\u1173");
                                    }
                                } else {
                                    sb.append(JamoUtils.toOnset(cur));
                                    if (k.M("$BCDFGHJKLMNPQRSTVWXZ", k.Q(next2))) {
                                        sb.append("\u1175");
                                    }
                                }
                            } else {
                                sb.append(JamoUtils.toOnset(cur));
                                if (l_2.R(new String[]{"S", "Z", "F", "V", "TH", "DH"}).contains(cur) && k.M("$BCDFGHJKLMNPQRSTVWXZ", k.Q(next2))) {
                                    sb.append("\u1173");
                                } else if (cur.equals("SH")) {
                                    char nx = k.Q(next2);
                                    if (nx == '$') {
                                        sb.append("\u1175");
                                    } else if (k.M("BCDFGHJKLMNPQRSTVWXZ", nx)) {
                                        sb.append("\u1172");
                                    } else {
                                        sb.append("Y");
                                    }
                                } else if (cur.equals("ZH") && k.M("$BCDFGHJKLMNPQRSTVWXZ", k.Q(next2))) {
                                    sb.append("\u1175");
                                }
                            }

                            ++key2;
                        }


                        String text = sb.toString();
                        // Y and W are glide markers left by the phone loop. Pairs apply in array
                        // order, each on the previous result, so the specific sequences must stay
                        // above the bare "Y" and "W" fallbacks at the end, which turn any leftover
                        // glide into a plain vowel.
                        f_2[] specReplac = new f_2[]{
                                new f_2("\u1100\u1173W", "\u1100W"),
                                new f_2("\u1112\u1173W", "\u1112W"),
                                new f_2("\u110f\u1173W", "\u110fW"),
                                new f_2("\u1102Y\u1165", "\u1102\u1175\u110b\u1165"),
                                new f_2("\u1103Y\u1165", "\u1103\u1175\u110b\u1165"),
                                new f_2("\u1105Y\u1165", "\u1105\u1175\u110b\u1165"),
                                new f_2("Y\u1175", "\u1175"),
                                new f_2("Y\u1161", "\u1163"),
                                new f_2("Y\u1162", "\u1164"),
                                new f_2("Y\u1165", "\u1167"),
                                new f_2("Y\u1166", "\u1168"),
                                new f_2("Y\u1169", "\u116d"),
                                new f_2("Y\u116e", "\u1172"),
                                new f_2("W\u1161", "\u116a"),
                                new f_2("W\u1162", "\u116b"),
                                new f_2("W\u1165", "\u116f"),
                                new f_2("W\u1169", "\u116f"),
                                new f_2("W\u116e", "\u116e"),
                                new f_2("W\u1166", "\u1170"),
                                new f_2("W\u1175", "\u1171"),
                                new f_2("\u1173\u1175", "\u1174"),
                                new f_2("Y", "\u1175"),
                                new f_2("W", "\u116e")};

                        for (f_2 item : (List<f_2>) l_2.s(specReplac)) {
                            String from = (String) item.t0;
                            String to = (String) item.u0;
                            text = r.G(text, from, to, false);
                        }

                        word = JamoUtils.compose(text);
                        // Each occurrence of the original-case match is replaced, not the
                        // lowercased key. The cleanup regex strips residue from the composed word
                        // before it is inserted.
                        str = r.G(str, sc2,
                                PhonemeRules.transliterationCleanupRegex.i(word, ""), false);
                    }
                }

                // Everything from here on works on decomposed jamo.
                String phonemes = JamoUtils.decompose(str);

                // Rewrite the part before each "/B" boundary marker
                V6.f_2 boundaryMatches = i_2.c(PhonemeRules.boundaryRegex, phonemes);
                // Pairs are deduplicated, so each distinct stem/suffix combination is rewritten
                // once, in order of first match.
                Set boundaryPairs = new LinkedHashSet<>();
                V6.g_2 boundaryIterator = new V6.g_2(boundaryMatches);
                while (boundaryIterator.hasNext()) {
                    g_2 match = (g_2) boundaryIterator.next();
                    String stem = (String) ((C_2) match.a()).get(1);
                    String suffix = (String) ((C_2) match.a()).get(2);
                    boundaryPairs.add(new f_2(stem, suffix));
                }
                for (f_2 pair : (Set<f_2>) boundaryPairs) {
                    String stem = (String) pair.t0;
                    String suffix = (String) pair.u0;
                    // A suffix found in this space-separated list resolves the stem with false,
                    // and any other suffix with true.
                    String resolved = k.L("\uad70\ub370 \uad8c  \uadf8\ub8e8 \ub2e2 \ub300 \ub450 \ub9c8\ub9ac \ubaa8 \ubaa8\uae08 \ubb47 \ubc1c \ubc1c\uc9dd \ubc29 \ubc88 \ubc8c \ubcf4\ub8e8 \uc0b4 \uc218 \uc220 \uc2dc \uc308 \uc6c0\ud07c \uc815 \uc9dd \ucc44 \ucc99 \ucca9 \ucd95 \ucf24\ub808 \ud1a8 \ud1b5",
                            suffix, false) ? PhonemeRules.resolveBoundary(stem, false) : PhonemeRules.resolveBoundary(stem, true);
                    phonemes = r.G(phonemes, TextJoin.concat(stem, suffix, "/B"), TextJoin.concat(resolved, suffix, "/B"), false);
                }

                // Replace digits with their readings
                ArrayList digitPairs = k.v0("0123456789", "\uc601\uc77c\uc774\uc0bc\uc0ac\uc624\uc721\uce60\ud314\uad6c");
                int digitCount = digitPairs.size();
                int digitIndex = 0;
                while (digitIndex < digitCount) {
                    Object o = digitPairs.get(digitIndex);
                    digitIndex++;
                    f_2 digitPair = (f_2) o;
                    char digit = (Character) digitPair.t0;
                    char reading = (Character) digitPair.u0;
                    phonemes = r.G(phonemes, String.valueOf(digit), String.valueOf(reading), false);
                }

                String normalized = TextNormalizer.normalize(phonemes);

                // Each rule step is logged with the description stored under its rule number
                String rule51 = (String) com.bumptech.glide.f_2.w().get("5.1");
                if (rule51 == null) {
                    rule51 = "";
                }
                String afterRule51 = N0_2.t("([\u110c\u110d\u110e])\u1167", "compile(...)", normalized, "$1\u1165", "replaceAll(...)");
                JamoUtils.logChange(afterRule51, normalized, rule51, false);

                String rule52 = (String) com.bumptech.glide.f_2.w().get("5.2");
                if (rule52 == null) {
                    rule52 = "";
                }
                String afterRule52 = new i_2("([\u1100\u1101\u1103\u1104\u3139\u1106\u1107\u1108\u110c\u110d\u110e\u110f\u1110\u1111\u1112])\u1168")
                        .h(afterRule51, new ValueMapper(23));
                JamoUtils.logChange(afterRule52, afterRule51, rule52, false);

                String rule53 = (String) com.bumptech.glide.f_2.w().get("5.3");
                if (rule53 == null) {
                    rule53 = "";
                }
                String afterRule53 = new i_2("([\u1100\u1101\u1102\u1103\u1104\u1105\u1106\u1107\u1108\u1109\u110a\u110c\u110d\u110e\u110f\u1110\u1111\u1112])\u1174")
                        .h(afterRule52, new ValueMapper(24));
                JamoUtils.logChange(afterRule53, afterRule52, rule53, false);

                String rule542 = (String) com.bumptech.glide.f_2.w().get("5.4.2");
                if (rule542 == null) {
                    rule542 = "";
                }
                String afterRule542 = N0_2.t("\u110b\u1174/J", "compile(...)", afterRule53, "\u110b\u1166", "replaceAll(...)");
                JamoUtils.logChange(afterRule542, afterRule53, rule542, false);

                // Rule 5.4.2 runs before 5.4.1 on purpose: the general pattern here also matches
                // the "/J"-marked sequence and would rewrite it before the specific rule saw it.
                String rule541 = (String) com.bumptech.glide.f_2.w().get("5.4.1");
                if (rule541 == null) {
                    rule541 = "";
                }
                String afterRule541 = N0_2.t("(\\S\u110b)\u1174", "compile(...)", afterRule542, "$1\u1175", "replaceAll(...)");
                JamoUtils.logChange(afterRule541, afterRule542, rule541, false);

                String rule16 = (String) com.bumptech.glide.f_2.w().get("16");
                if (rule16 == null) {
                    rule16 = "";
                }
                // Nested calls run innermost first, so the last pattern written here is the first
                // applied.
                String afterRule16 = N0_2.t("([\u110b\u1173])[\u11c1]\u110b", "compile(...)",
                        N0_2.t("([\u110b\u1173])[\u11bf]\u110b", "compile(...)",
                        N0_2.t("([\u110b\u1173])[\u11bd\u11be\u11c0\u11c2]\u110b", "compile(...)",
                        N0_2.t("([\u1100\u1173])\u11ae\u110b", "compile(...)", afterRule541, "$1\u1109", "replaceAll(...)"),
                        "$1\u1109", "replaceAll(...)"), "$1\u1100", "replaceAll(...)"), "$1\u1107", "replaceAll(...)");
                JamoUtils.logChange(afterRule16, afterRule541, rule16, false);

                String rule111 = (String) com.bumptech.glide.f_2.w().get("11.1");
                if (rule111 == null) {
                    rule111 = "";
                }
                String afterRule111 = N0_2.t("\u11b0/P([\u1100\u1101])", "compile(...)", afterRule16, "\u11af\u1101", "replaceAll(...)");
                JamoUtils.logChange(afterRule111, afterRule16, rule111, false);

                String rule25 = (String) com.bumptech.glide.f_2.w().get("25");
                if (rule25 == null) {
                    rule25 = "";
                }
                String afterRule25 = N0_2.t("([\u11b2\u11b4])/P\u110c", "compile(...)",
                        N0_2.t("([\u11b2\u11b4])/P\u1109", "compile(...)",
                        N0_2.t("([\u11b2\u11b4])/P\u1103", "compile(...)",
                        N0_2.t("([\u11b2\u11b4])/P\u1100", "compile(...)", afterRule111, "$1\u1101", "replaceAll(...)"),
                        "$1\u1104", "replaceAll(...)"), "$1\u110a", "replaceAll(...)"), "$1\u110d", "replaceAll(...)");
                JamoUtils.logChange(afterRule25, afterRule111, rule25, false);

                String rule24 = (String) com.bumptech.glide.f_2.w().get("24");
                if (rule24 == null) {
                    rule24 = "";
                }
                // Pairs apply in array order, each on the output of the previous one.
                f_2[] rule24Pairs = new f_2[]{
                        new f_2("([\u11ab\u11b7])/P\u1100", "$1\u1101"),
                        new f_2("([\u11ab\u11b7])/P\u1103", "$1\u1104"),
                        new f_2("([\u11ab\u11b7])/P\u1109", "$1\u110a"),
                        new f_2("([\u11ab\u11b7])/P\u110c", "$1\u110d"),
                        new f_2("\u11ac/P\u1100", "\u11ab\u1101"),
                        new f_2("\u11ac/P\u1103", "\u11ab\u1104"),
                        new f_2("\u11ac/P\u1109", "\u11ab\u110a"),
                        new f_2("\u11ac/P\u110c", "\u11ab\u110d"),
                        new f_2("\u11b1/P\u1100", "\u11b7\u1101"),
                        new f_2("\u11b1/P\u1103", "\u11b7\u1104"),
                        new f_2("\u11b1/P\u1109", "\u11b7\u110a"),
                        new f_2("\u11b1/P\u110c", "\u11b7\u110d")};
                String afterRule24 = afterRule25;
                for (f_2 rulePair : (List<f_2>) l_2.s(rule24Pairs)) {
                    String patternText = (String) rulePair.t0;
                    String replacementText = (String) rulePair.u0;
                    Pattern rulePattern = Pattern.compile(patternText);
                    afterRule24 = rulePattern.matcher(afterRule24).replaceAll(replacementText);
                }
                JamoUtils.logChange(afterRule24, afterRule25, rule24, false);

                String rule101 = (String) com.bumptech.glide.f_2.w().get("10.1");
                if (rule101 == null) {
                    rule101 = "";
                }
                // The inner pattern runs first. It keeps the final consonant only before the end
                // of the text or before a letter outside the excluded pair.
                String afterRule101 = N0_2.t("(\u1102\u1165)\u11b2([\u110c\u110d]\u116e|[\u1103\u1104]\u116e)", "compile(...)",
                        N0_2.t("(\u1107\u1161)\u11b2(($|[^\u110b\u1112]))", "compile(...)", afterRule24, "$1\u11b8$2",
                        "replaceAll(...)"), "$1\u11b8$2", "replaceAll(...)");
                JamoUtils.logChange(afterRule101, afterRule24, rule101, false);

                String rule17 = (String) com.bumptech.glide.f_2.w().get("17");
                if (rule17 == null) {
                    rule17 = "";
                }
                // The innermost rewrite runs first. Later patterns see its output.
                String afterRule17 = N0_2.t("\u11ae\u1112([\u1175])", "compile(...)",
                        N0_2.t("\u11b4\u110b([\u1175\u1167])", "compile(...)",
                        N0_2.t("\u11c0\u110b([\u1175\u1167])", "compile(...)",
                        N0_2.t("\u11ae\u110b([\u1175\u1167])", "compile(...)", afterRule101, "\u110c$1", "replaceAll(...)"),
                        "\u110e$1", "replaceAll(...)"), "\u11af\u110e$1", "replaceAll(...)"), "\u110e$1",
                        "replaceAll(...)");
                JamoUtils.logChange(afterRule17, afterRule101, rule17, false);

                String rule27 = (String) com.bumptech.glide.f_2.w().get("27");
                if (rule27 == null) {
                    rule27 = "";
                }
                // The first five pairs rely on the "/E " marker and the space that follows it. The
                // rest are literal sequences.
                f_2[] rule27Pairs = new f_2[]{
                        new f_2("\u11af/E \u1100", "\u11af \u1101"),
                        new f_2("\u11af/E \u1103", "\u11af \u1104"),
                        new f_2("\u11af/E \u1107", "\u11af \u1108"),
                        new f_2("\u11af/E \u1109", "\u11af \u110a"),
                        new f_2("\u11af/E \u110c", "\u11af \u110d"),
                        new f_2("\u11af\u1100\u1165\u11af", "\u11af\u1101\u1165\u11af"),
                        new f_2("\u11af\u1107\u1161\u11a9\u110b\u1166", "\u11af\u1108\u1161\u1101\u1166"),
                        new f_2("\u11af\u1109\u1166\u1105\u1161", "\u11af\u110a\u1166\u1105\u1161"),
                        new f_2("\u11af\u1109\u116e\u1105\u1169\u11a8", "\u11af\u110a\u116e\u1105\u1169\u11a8"),
                        new f_2("\u11af\u110c\u1175\u1105\u1161\u1103\u1169",
                                "\u11af\u110d\u1175\u1105\u1161\u1103\u1169"),
                        new f_2("\u11af\u110c\u1175\u110b\u1165\u11ab\u110c\u1165\u11bc",
                                "\u11af\u110d\u1175\u110b\u1165\u11ab\u110c\u1165\u11bc"),
                        new f_2("\u11af\u110c\u1175\u11ab\u1103\u1162", "\u11af\u110d\u1175\u11ab\u1103\u1162")};
                String afterRule27 = afterRule17;
                for (f_2 rulePair : (List<f_2>) l_2.s(rule27Pairs)) {
                    String patternText = (String) rulePair.t0;
                    String replacementText = (String) rulePair.u0;
                    Pattern rulePattern = Pattern.compile(patternText);
                    afterRule27 = rulePattern.matcher(afterRule27).replaceAll(replacementText);
                }
                JamoUtils.logChange(afterRule27, afterRule17, rule27, false);

                // The fixed-point rule loop below starts from this cleaned text.
                str = PhonemeRules.cleanupRegex.i(afterRule27, "");
                boolean init = true;

                i_2 pattern_2;
                String num;

                // Apply the first rule that changes the text, then start over until no rule applies
                while (init) {
                    init = false;
                    for (Object ruleObject : PhonemeRules.regexRules) {
                        z6.k item1 = (z6.k) ruleObject;
                        pattern_2 = (i_2) item1.t0;
                        num = (String) item1.u0;
                        String newStr = pattern_2.i(str, num);
                        if (!newStr.equals(str)) {
                            str = newStr;
                            init = true;
                            break;
                        }
                    }
                }


                // The four rule sets run in this fixed order, each on the previous result.
                for (h_2 item1 : (List<h_2>) l_2.s(new h_2[]{RuleSetB.INSTANCE, RuleSetC.INSTANCE, RuleSetD.INSTANCE, RuleSetE.INSTANCE})) {
                    str = (String) ((p_2) item1).invoke(str, Boolean.FALSE);
                }

                String phonesStr = JamoUtils.compose(str);
                ArrayList symbols = new ArrayList(phonesStr.length());

                // Every composed character is prefixed with NA, and one more NA is appended after
                // the last, so the separator sits between and around all symbols.
                for (int item2 = 0; item2 < phonesStr.length(); ++item2) {
                    char symbol = phonesStr.charAt(item2);
                    symbols.add(NA + symbol);
                }

                phonesTTS = CharSplitter.split(TextNormalizer.normalize(m_2.a0(symbols, "", null, null, null, 62) + NA));
            } else {

                phonesTTS = CharSplitter.split(w);
            }

            wPhones.add(phonesTTS);
        }

        List all = new ArrayList();
        Iterator wordIterator = wPhones.iterator();

        while (wordIterator.hasNext()) {
            List symbolList = (List) wordIterator.next();
            Iterator symbolIterator = symbolList.iterator();

            while (symbolIterator.hasNext()) {
                all.add(symbolIterator.next());
            }
        }

        String res_tmp = m_2.a0(all, " ", null, null, null, 62);
        return res_tmp;
    }

    /**
     * Matched against whole words only. Duplicate entries have no effect on the membership test.
     */
    public static final List specialTokens = l_2.s(new String[]{
            "</dtd1>",
            "</dtd2>",
            "</dtd3>",
            "<dtd4>",
            "<dtu>",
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
     * "…" and "..." map to the same value.
     */
    public static final Object prosodyMarkers = A_2.E(new f_2[]{new f_2("<ps>", 4),
            new f_2("<ps1>", 10),
            new f_2("<ps2>", 14),
            new f_2("<ps3>", 16),
            new f_2("<ps4>", 18),
            new f_2("<ps5>", 20),
            new f_2("…", 35),
            new f_2("...", 35),
    });
    /**
     * Every key maps to an empty string. Bare endings such as "d1>" are listed alongside the full
     * closing tags.
     */
    public static final Object dtdTagReplacements = A_2.E(new f_2[]{new f_2("d1>", ""),
            new f_2("d2>", ""),
            new f_2("d3>", ""),
            new f_2("d4>", ""),
            new f_2("u>", ""),
            new f_2("</dtd1>", ""),
            new f_2("</dtd2>", ""),
            new f_2("</dtd3>", ""),
            new f_2("</dtd4>", ""),
            new f_2("</dtu>", ""),
    });
    /**
     * Keys are joined with "|" in map insertion order, after each one is passed through
     * ValueMapper(29).
     */
    public static final i_2 dtdTagRegex = new i_2(m_2.a0(((Map) KoreanG2p.dtdTagReplacements).keySet(), "|", null, null,
            new ValueMapper(29), 30));
}
