package preprocess;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.dictionary.ChnKoDictLoader;
import app.dictionary.CmudictLoader;
import app.dictionary.DdeDictLoader;
import app.dictionary.DictCache;
import app.dictionary.EngKoDictLoader;
import app.dictionary.IdiomsLoader;
import app.dictionary.KorChangeLoader;
import app.dictionary.OovEngLoader;
import app.dictionary.OovLoader;
import app.dictionary.OtherLangDictLoader;
import app.dictionary.PreModelDictLoader;
import app.dictionary.RuleLoader;
import app.dictionary.TableCsvLoader;
import app.dictionary.Unicode11Loader;
import app.dictionary.Unicode31Loader;
import app.text.KoreanTables;
import app.text.RuleReplacer;
import app.text.SpellCheckState;
import app.text.TextPatterns;
import content.AssetLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlinx.coroutines.BuildersKt;
import phonetics.KoreanG2p;
import rules.PronunciationCache;

/**
 * The AI voice's text front end: loads the pronunciation dictionaries of the assets into DictCache,
 * reads numbers, symbols, foreign words and Hanja of a sentence out in Hangul (the reading rules of
 * app.text), and turns the result into pronunciation symbols (KoreanG2p). TTSService drops the
 * loaded state with its caches.
 */
public final class TextPreprocessor {
    /** Whether the dictionaries are loaded. */
    public static boolean initialized;

    /** A particle that may follow the word read out; the rules make it agree with the reading. */
    private static final String JOSA = "(으로|이나|이랑|은|는|이|가|을|를|과|와|로|나|랑|도)?";

    /** The reading rules in the order they apply: a pattern and what reads its match (mostly a RuleReplacer kind). */
    private static final Object[][] READINGS = {
            {new Regex("([\\w.+-]+)@(([\\w-]+)(\\.[\\w.-]*\\w))"), new RuleReplacer(3)},
            {new Regex("(https?://)((www)\\.)?([\\w-]+(\\.[\\w-]+)+)"), new RuleReplacer(4)},
            {new Regex("\\$(\\d[\\d,]*)\\.(\\d\\d)"), new RuleReplacer(13)},
            {new Regex("\\$(\\d[\\d,]*)" + JOSA), new RuleReplacer(5)},
            {new Regex("(?<!\\d)(\\d{1,2}):(\\d\\d)(?!\\d)"), new RuleReplacer(10)},
            {new Regex("(\\d+) ?: ?(\\d+)"), new RuleReplacer(11)},
            {new Regex("(\\d[\\d,]*) ?(" + TextPatterns.comparisonOperators.getPattern() + ") ?(\\d[\\d,]*)"), new RuleReplacer(21)},
            {new Regex("(\\w+)\\^(\\d+)"), new RuleReplacer(22)},
            {new Regex("(\\d+)-(\\d+)"), new RuleReplacer(15)},
            {TextPatterns.tildeRange, new RuleReplacer(25)},
            {new Regex("(\\d[\\d,]*)\\.(\\d+)"), new RuleReplacer(14)},
            {new Regex("(\\d{1,2})(시)"), new RuleReplacer(12)},
            {new Regex("(\\d{1,3}) ?(개|명|마리|살|번|권|잔|장|그루|켤레)" + JOSA), new RuleReplacer(16)},
            {new Regex("(\\d[\\d,]*)"), new RuleReplacer(17)},
            {TextPatterns.unitAbbreviationKeys, (Function1<MatchResult, String>) match -> (String) ((Map) TextPatterns.unitAbbreviations).get(match.getValue())},
            {TextPatterns.plusSign, (Function1<MatchResult, String>) match -> " 더하기 "},
            // "=" after a word reads as its topic particle
            {TextPatterns.equalsSpacing, (Function1<MatchResult, String>) match -> {
                String word = match.getGroupValues().get(1);
                return word + SpellCheckState.invoke(word, "은") + " ";
            }},
            {TextPatterns.companyPrefix, (Function1<MatchResult, String>) match -> "주식회사"},
            {new Regex("([\uac00-\ud7a3]*)([\u4e00-\u9fff]+)" + JOSA), new RuleReplacer(1)},
            {new Regex("([A-Za-z]+)" + JOSA), new RuleReplacer(20)},
            {new Regex("([\u0370-\u03ff\u0400-\u04ff]+)" + JOSA), new RuleReplacer(2)},
            {new Regex("[\u3131-\u3163]"), new RuleReplacer(6)},
    };

    /** Symbols that are not read: replaced by a space. */
    private static final Regex[] SILENT = {new Regex("={3,}"), TextPatterns.decorativeMarkers,
            TextPatterns.starMarkers, TextPatterns.bulletMarkers, TextPatterns.dashMarkers};

    private TextPreprocessor() {
    }

    /** Loads every dictionary of the assets into DictCache, once until TTSService drops them. */
    public static void load(Context context) {
        synchronized (DictCache.lock) {
            if (initialized) {
                return;
            }
            AssetLoader assets = new AssetLoader(context);
            DictCache.cachedMap.putAll((Map) run(new CmudictLoader(assets, null)));
            // English and other-script words are both read through unicodeMap (RuleReplacer 20 and 2)
            DictCache.unicodeMap.putAll((Map) run(new EngKoDictLoader(assets, null)));
            DictCache.otherLangMap.putAll((Map) run(new OtherLangDictLoader(assets, null)));
            DictCache.unicodeMap.putAll(DictCache.otherLangMap);
            DictCache.charMap.putAll((Map) run(new ChnKoDictLoader(assets, null)));
            DictCache.dictMap.putAll((Map) run(new DdeDictLoader(assets, null)));
            DictCache.preModelMap.putAll((Map) run(new PreModelDictLoader(assets, null)));
            DictCache.wordMap.putAll((Map) run(new KorChangeLoader(assets, null)));
            // oov.txt: symbols the voice doesn't read; oov_eng.txt: words read letter by letter
            for (String symbol : (List<String>) run(new OovLoader(assets, null))) {
                if (!symbol.trim().isEmpty()) {
                    DictCache.oovMap.put(symbol.trim(), " ");
                }
            }
            Map letters = (Map) KoreanTables.alphabetReadings;
            for (String word : (List<String>) run(new OovEngLoader(assets, null))) {
                StringBuilder reading = new StringBuilder();
                for (char c : word.trim().toCharArray()) {
                    Object letter = letters.get(String.valueOf(Character.toUpperCase(c)));
                    reading.append(letter != null ? letter : String.valueOf(c));
                }
                if (reading.length() > 0) {
                    DictCache.oovMap.put(word.trim(), reading.toString());
                }
            }
            DictCache.pendingList = (List) run(new IdiomsLoader(assets, null));
            DictCache.cachedText = (String) run(new RuleLoader(assets, null));
            DictCache.cachedList = (List) run(new TableCsvLoader(assets, null));
            // the jamo tables: nothing reads them before the voice model
            DictCache.phoneticMap.putAll((Map) run(new Unicode11Loader(assets, null)));
            DictCache.entries.putAll((Map) run(new Unicode31Loader(assets, null)));
            DictCache cache = new DictCache();
            cache.loaded = true;
            DictCache.instance = cache;
            initialized = true;
        }
    }

    /** Runs a dictionary loader (a coroutine body that doesn't suspend) to its result. */
    private static Object run(Function2<Object, Object, Object> loader) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loader);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sentence with everything that isn't Hangul read out as far as the rules and dictionaries know it. */
    public static String normalize(String text) {
        for (Map dictionary : new Map[]{DictCache.wordMap, DictCache.preModelMap, DictCache.dictMap, DictCache.oovMap}) {
            for (Object entry : dictionary.entrySet()) {
                Map.Entry<String, String> pair = (Map.Entry<String, String>) entry;
                // a Latin key only as a whole word ("cm" not in "acme"); patterns kept in KoreanG2p.replacementCache
                Regex key = (Regex) KoreanG2p.replacementCache.get(pair.getKey());
                if (key == null) {
                    key = new Regex("(?<![A-Za-z])" + Pattern.quote(pair.getKey()) + "(?![A-Za-z])");
                    KoreanG2p.replacementCache.put(pair.getKey(), key);
                }
                text = key.replace(text, Regex.Companion.escapeReplacement(pair.getValue()));
            }
        }
        for (Object[] rule : READINGS) {
            text = ((Regex) rule[0]).replace(text, (Function1<MatchResult, CharSequence>) rule[1]);
        }
        for (Regex silent : SILENT) {
            text = silent.replace(text, " ");
        }
        text = TextPatterns.ellipsis.replace(new Regex("\\.{3,}").replace(text, "…"), " … ");
        return KoreanG2p.whitespaceRegex.replace(text, " ").trim();
    }

    /** The pronunciation symbols of a sentence, space-separated (kept in PronunciationCache). */
    public static String toPhonemes(Context context, String sentence) {
        load(context);
        synchronized (PronunciationCache.entries) {
            String phonemes = PronunciationCache.entries.get(sentence);
            if (phonemes == null) {
                phonemes = KoreanG2p.transcribe(normalize(sentence), "");
                PronunciationCache.entries.put(sentence, phonemes);
            }
            return phonemes;
        }
    }
}
