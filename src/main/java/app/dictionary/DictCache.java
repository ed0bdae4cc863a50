/*
 * Holds process-wide dictionary state in static fields, most of them insertion-ordered
 * LinkedHashMaps, shared by every user of the class.
 */
package app.dictionary;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DictCache {
    /**
     * Volatile, so a DictCache stored here by one thread is visible to other threads; lock is a
     * separate shared Object usable as a monitor.
     */
    public static volatile DictCache instance;
    public static final Object lock = new Object();
    public boolean loaded;

    public static Map charMap = new LinkedHashMap();
    public static final LinkedHashMap entries = new LinkedHashMap();
    public static Map wordMap = new LinkedHashMap();
    public static Map phoneticMap = new LinkedHashMap();
    public static Map unicodeMap = new LinkedHashMap();
    public static Map cachedMap;
    public static Map idiomMap = new LinkedHashMap();
    public static Map ruleMap = new LinkedHashMap();
    public static Map oovMap = new LinkedHashMap();
    public static LinkedHashMap dictMap = new LinkedHashMap();
    public static Map preModelMap = new LinkedHashMap();
    public static LinkedHashMap otherLangMap = new LinkedHashMap();
    public static List pendingList = new ArrayList();
    public static String cachedText;
    public static List cachedList;

    static {
        new ArrayList();
        new ArrayList();
        cachedMap = new LinkedHashMap();
        cachedText = "";
        cachedList = new ArrayList();
    }
}
