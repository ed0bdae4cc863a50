package app.text;

import A6.A_2;
import A6.l_2;
import A6.m_2;

import z6.f_2;

/**
 * Static tables only. Each company suffix passes through RuleReplacer(0), which quotes it, so its
 * dots stay literal, and the alternatives are joined with "|".
 */
public abstract class KoreanTables {
    // Korean readings of the Latin letters
    public static final Object alphabetReadings = A_2.E(new f_2[]{new f_2("A", "에이"), new f_2("B", "비"), new f_2("C", "씨"), new f_2("D", "디"), new f_2("E", "이"), new f_2("F", "에프"), new f_2("G", "쥐"), new f_2("H", "에이치"), new f_2("I", "아이"), new f_2("J", "제이"), new f_2("K", "케이"), new f_2("L", "엘"), new f_2("M", "엠"), new f_2("N", "엔"), new f_2("O", "오"), new f_2("P", "피"), new f_2("Q", "큐"), new f_2("R", "알"), new f_2("S", "에스"), new f_2("T", "티"), new f_2("U", "유"), new f_2("V", "브이"), new f_2("W", "더블유"), new f_2("X", "엑스"), new f_2("Y", "와이"), new f_2("Z", "지")});
    // matches common company suffixes
    public static final W6.i_2 companyPattern = new W6.i_2(m_2.a0((Iterable) l_2.s(new String[]{"Co.", "Ltd.", "Co., Ltd.", "Co. Ltd.", "Inc", "Inc."}), "|", null, null, new RuleReplacer(0), 30));
}
