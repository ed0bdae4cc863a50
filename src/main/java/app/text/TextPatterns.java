/*
 * Builds a set of static Kotlin Regex patterns, once when the class loads, for finding symbols,
 * operators, bullets, brackets and similar marks in text. Most are made by joining a list of
 * symbols with "|" into one alternation, each element first passed through a RuleReplacer chosen
 * by number. Others are written as regex literals. unitAbbreviations pairs four symbols with their
 * Korean readings, and unitAbbreviationKeys is built from its keys. INSTANCE is an empty
 * singleton, since every field is static.
 */
package app.text;

import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlin.Pair;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** 텍스트 처리 및 파싱용 정규 표현식 모음입니다. */
public final class TextPatterns {
    public static final TextPatterns INSTANCE = new TextPatterns();

    /** #, ^, ◉, ■, ♬ 등의 기호 */
    public static final Regex decorativeMarkers;

    /** &, $, %, ÷ 기호와 그 한국어 읽기의 대응표 */
    public static final Object unitAbbreviations;

    /** {@link #unitAbbreviations} 의 키만 alternation으로 묶은 정규식 */
    public static final Regex unitAbbreviationKeys;

    /** 비교 연산자 (>, <, ≥, ≤ 등) */
    public static final Regex comparisonOperators;

    /** 불릿 목록에 사용하는 마커 */
    public static final Regex bulletMarkers;

    /** 문장부호/구분자 성격의 대시류 */
    public static final Regex dashMarkers;

    /** 별표/파이프 계열 기호 */
    public static final Regex starMarkers;

    /** 문장 종결부호 */
    public static final Regex sentenceEnders;

    /** 괄호 계열 텍스트를 탐지하는 정규식 */
    public static final Regex bracketedText;

    /** 말줄임표 (…) */
    public static final Regex ellipsis;

    /** 단어 사이 ~ 기호 정리용 */
    public static final Regex tildeRange;

    /** + 기호 */
    public static final Regex plusSign;

    /** / 기호 */
    public static final Regex slash;

    /** (주) 표기 */
    public static final Regex companyPrefix;

    /** (주) 표기와 그 뒤에 이어지는 텍스트 */
    public static final Regex companyPrefixSuffix;

    /** 닫는 괄호 */
    public static final Regex closingParen;

    /** 콤마 */
    public static final Regex comma;

    /** 한글 뒤에 오는 등호 (사이의 공백과 〔ps〕 표기 허용) */
    public static final Regex equalsSpacing;

    /** 연속 등호 */
    public static final Regex repeatedEquals;

    /** 등호 단일글자 */
    public static final Regex equalsSign;

    static {
        // Each joinToString call uses "|" as separator, no prefix or postfix and a limit of -1,
        // which means no limit, so the "..." truncation text never appears. Alternation tries
        // items from left to right, so list order decides which item matches when one is a prefix
        // of another. Items such as "^", "*", "|", "(" and "[" are regex metacharacters. Whether
        // they match literally depends on the text RuleReplacer returns for them.
        List topMarkers =
                kotlin.collections.CollectionsKt.listOf("#", "^", "\u25c9", "\u25a0", "\u266c", "\u266a", "\u25a3");
        decorativeMarkers =
                new Regex(
                        kotlin.collections.CollectionsKt.joinToString(
                                topMarkers,
                                "|",
                                "",
                                "",
                                -1, "...",
                                new RuleReplacer(24)));

        // mapOf with several pairs keeps insertion order, so the keys iterate as &, $, %, ÷. The
        // field is typed Object, so readers must cast it to Map, as the next statement does.
        unitAbbreviations =
                MapsKt.mapOf(
                        new Pair("&", "\uc564"),
                        new Pair("$", "\ub2ec\ub7ec"),
                        new Pair("%", "\ud37c\uc13c\ud2b8"),
                        new Pair("\u00f7", "\ub098\ub204\uae30"));
        // Must run after unitAbbreviations is assigned, which the textual order of the static
        // block ensures; adding a key to the map adds it to this pattern.
        unitAbbreviationKeys =
                new Regex(
                        kotlin.collections.CollectionsKt.joinToString(
                                ((Map) unitAbbreviations).keySet(),
                                "|",
                                "",
                                "",
                                        -1, "...",
                                        new RuleReplacer(26)));

        List opList =
                kotlin.collections.CollectionsKt.listOf(
                        ">", ">=", "\u2265", "\u2a7e", "\u2267", "<", "<=", "\u2264", "\u2a7d", "\u2266");
        comparisonOperators =
                new Regex(
                        kotlin.collections.CollectionsKt.joinToString(
                                opList,
                                "|",
                                "",
                                "",
                                -1, "...",
                                new RuleReplacer(27)));

        List bulletList =
                kotlin.collections.CollectionsKt.listOf(
                        "\u25cf", "\u2022", "\u2219", "\u00b7", "\u30fb", "-", "\u318d");
        bulletMarkers =
                new Regex(
                        kotlin.collections.CollectionsKt.joinToString(
                                bulletList,
                                "|",
                                "",
                                "",
                                        -1, "...",
                                        new RuleReplacer(28)));

        List dashList =
                kotlin.collections.CollectionsKt.listOf(
                        "\u2014", "-", "\u2500", "\u2013", ":", "_", ";");
        dashMarkers =
                new Regex(
                        kotlin.collections.CollectionsKt.joinToString(
                                dashList,
                                "|",
                                "",
                                "",
                                        -1, "...",
                                        new RuleReplacer(29)));

        List starList =
                kotlin.collections.CollectionsKt.listOf(
                        "*", "|", "\uff5c", "\u2502");
        starMarkers =
                new Regex(
                        kotlin.collections.CollectionsKt.joinToString(
                                starList,
                                "|",
                                "",
                                "",
                                -1, "...",
                                new RuleReplacer(0)));

        List enderList = kotlin.collections.CollectionsKt.listOf(new String[]{"!", ".", "?"});
        sentenceEnders =
                new Regex(
                        kotlin.collections.CollectionsKt.joinToString(
                                enderList,
                                "|",
                                "",
                                "",
                                -1, "...",
                                new RuleReplacer(0)));

        List openings =
                kotlin.collections.CollectionsKt.listOf(
                        "(",
                        "<",
                        "\u300c",
                        "\u300a",
                        "\u3008",
                        "[",
                        "\u2022",
                        "\u300e");
        // The bullet character appears in both the opening and closing lists, so it can serve as
        // either end.
        List closings =
                kotlin.collections.CollectionsKt.listOf(
                        ")",
                        ">",
                        "\u300d",
                        "\u300b",
                        "\u3009",
                        "]",
                        "\u2022",
                        "\u300f");

        // openPat and closePat are compiled only to read their pattern text back. Compiling also
        // checks the syntax, so an invalid joined pattern fails class initialization here.
        Pattern openPat =
                Pattern.compile(
                        kotlin.collections.CollectionsKt.joinToString(
                                openings,
                                "|",
                                "",
                                "",
                                -1, "...",
                                new RuleReplacer(0)));
        Pattern closePat =
                Pattern.compile(
                        kotlin.collections.CollectionsKt.joinToString(
                                closings,
                                "|",
                                "",
                                "",
                                -1, "...",
                                new RuleReplacer(0)));

        // The regex text concatenates, in order: a captured run of Hangul syllables and spaces,
        // then openPat's text. Next comes a group whose first character is outside a negated class
        // built from openPat's whole text, separators included, followed by a lazy run. Last are
        // closePat's text, optional ps2 and dtd1 markers, and up to three Hangul syllables as the
        // final group.
        bracketedText =
                new Regex(
                        "([\uac00-\ud7a3 ]*)"
                                + openPat.pattern()
                                + "([^"
                                + openPat.pattern()
                                + "].*?)"
                                + closePat.pattern()
                                + "(\u3014ps2\u3015)?(\u3014dtd1\u3015)?([\uac00-\ud7a3]{0,3})");

        Pattern.compile("\\.{3,}");
        ellipsis = new Regex("\u2026+");
        // Captures the word before ~, each optional single space around it, and the word after. "3
        // ~ 5" gives "3", " ", " ", "5", while "3~5" gives two empty space groups.
        tildeRange = new Regex("(\\b\\w+\\b)( ?)~( ?)(\\b\\w+\\b)");
        plusSign = new Regex("\\+");
        slash = new Regex("/");
        companyPrefix = new Regex("\\((\uc8fc)\\)");
        // Group 2 takes everything after (주) to the end of the line, since . stops at line breaks
        // by default.
        companyPrefixSuffix = new Regex("\\((\uc8fc)\\)(.*)");
        closingParen = new Regex("\\)");
        comma = new Regex(",");
        // Group 1 is the Hangul syllable before the sign. Between it and = there may be one
        // optional whitespace, any number of ps-digit markers, and one more optional whitespace.
        // "가 =" matches, but "가   =" with three spaces does not.
        equalsSpacing = new Regex("([\uac00-\ud7a3])\\s?(\u3014ps\\d\u3015)*\\s?=");
        // Three or more = in a row; "==" alone is not matched.
        repeatedEquals = new Regex("={3,}");
        equalsSign = new Regex("=");
    }
}
