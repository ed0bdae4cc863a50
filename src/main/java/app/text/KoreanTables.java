/*
 * Two shared lookup constants for text rules. The first maps each capital Latin letter to a Korean
 * reading. The second is a regex built by passing each company-suffix string through
 * RuleReplacer(0), which applies Pattern.quote, and joining the results with "|", so the dots are
 * matched literally. Because alternation tries options left to right, "Co., Ltd." is listed before
 * "Co." and "Inc." before "Inc", so the longer suffix wins at the same position.
 */
package app.text;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import kotlin.Pair;

/**
 * Abstract with only static members, so it serves as a holder of constants and is not instantiated
 * directly.
 */
public abstract class KoreanTables {
    // Korean readings of the Latin letters
    public static final Object alphabetReadings = MapsKt.mapOf(new Pair[]{new Pair("A", "에이"), new Pair("B", "비"), new Pair("C", "씨"), new Pair("D", "디"), new Pair("E", "이"), new Pair("F", "에프"), new Pair("G", "쥐"), new Pair("H", "에이치"), new Pair("I", "아이"), new Pair("J", "제이"), new Pair("K", "케이"), new Pair("L", "엘"), new Pair("M", "엠"), new Pair("N", "엔"), new Pair("O", "오"), new Pair("P", "피"), new Pair("Q", "큐"), new Pair("R", "알"), new Pair("S", "에스"), new Pair("T", "티"), new Pair("U", "유"), new Pair("V", "브이"), new Pair("W", "더블유"), new Pair("X", "엑스"), new Pair("Y", "와이"), new Pair("Z", "지")});
    // matches common company suffixes
    public static final kotlin.text.Regex companyPattern = new kotlin.text.Regex(CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{"Co., Ltd.", "Co. Ltd.", "Co.", "Ltd.", "Inc.", "Inc"}), "|", "", "", -1, "...", new RuleReplacer(0)));
}
