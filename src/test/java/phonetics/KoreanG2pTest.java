package phonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import hangul.JamoUtils;
import preprocess.TextPreprocessor;

import app.dictionary.DictCache;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AI voice's text front end: the reading rules, then the pronunciation of each word, on the dictionaries of the assets. */
@RunWith(RobolectricTestRunner.class)
public class KoreanG2pTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadDictionaries() {
        TextPreprocessor.load(app);
    }

    /** What the voice would say: each word's symbols composed back into syllables. */
    private static String say(String sentence) {
        StringBuilder out = new StringBuilder();
        for (String word : TextPreprocessor.normalize(sentence).split(" ")) {
            out.append(out.length() > 0 ? " " : "").append(JamoUtils.compose(KoreanG2p.transcribe(word, "").replace(" ", "")));
        }
        return out.toString();
    }

    /** Sentence, what the voice says, sentence, what it says, ... */
    private static void assertSays(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], say(pairs[i]));
        }
    }

    @Test
    public void dictionariesAreAssetsOfTheApp() throws Exception {
        List<String> assets = Arrays.asList(app.getAssets().list(""));
        for (String name : new String[]{"cmudict.txt", "eng_ko_dict.txt", "chn_ko_dict.txt", "dde_dict.txt", "pre_model_dict.txt",
                "other_lang_dict.txt", "kor_change.txt", "idioms.txt", "oov.txt", "oov_eng.txt", "rule.txt", "table.csv",
                "U+11xx.json", "U+31xx.json", "woman1.mp3", "woman2.mp3", "woman3.mp3", "man2.mp3"}) {
            assertTrue(name, assets.contains(name));
        }
    }

    /** Numbers are read in Sino-Korean, with native numerals before counters and hours, then pronounced. */
    @Test
    public void numbers() {
        assertSays(
                "2024년 3월", "이처니십싸년 사뭘",
                "사과 3개와 1,000원", "사과 세개와 처눤",
                "3:30에", "세시 삼십뿌네",
                "3.14", "삼쩌밀사",
                "$12.50", "시비달러 오십쎈트",
                "5 > 3", "오는삼보다 크다",
                "5kg", "오킬로그램",
                "3D", "쓰리디");
    }

    /** English words: the English dictionary, letters of abbreviations, else the phones of cmudict in Hangul. */
    @Test
    public void englishWords() {
        assertSays(
                "game을", "게이믈",
                "bus", "버스",
                "data", "데이터",
                "news", "누즈",
                "ebook이", "이부기",
                "TV", "티브이");
        // a final L stays, and an L before a final M or N takes a vowel of its own
        DictCache.cachedMap.put("bell", "B EH1 L");
        DictCache.cachedMap.put("film", "F IH1 L M");
        assertSays("bell", "벨", "film", "필름");
    }

    /** The standard pronunciation rules transcribe names, the rules of table.csv and the linking of finals. */
    @Test
    public void standardPronunciationRules() {
        assertSays(
                "가져", "가저",    // 5.1
                "시계", "시게",    // 5.2
                "희망", "히망",    // 5.3
                "주의", "주이",    // 5.4.1
                "밟다", "밥따",    // 10.1, 23
                "디귿이", "디그시",  // 16
                "같이", "가치",    // 17
                "굳이", "구지",    // 17
                "국물", "궁물",    // 18
                "신라", "실라",    // 20
                "학교", "학꾜",    // 23
                "좋고", "조코",    // 12
                "옷", "옫",       // 9
                "닭이", "달기",    // linking
                "좋아", "조아",
                "맛있다", "마싣따"); // idioms.txt
    }

    /** Symbols that aren't read are dropped; Hanja, other scripts, lone letters and misspellings are read out. */
    @Test
    public void symbolsAndOtherScripts() {
        assertEquals("제목 내용 … 끝", TextPreprocessor.normalize("■ 제목 ★ 내용… 끝 ※"));
        assertEquals("일 더하기 일은 이", TextPreprocessor.normalize("1+1=2"));
        assertEquals("대한민국은 알파 기역 며칠 주식회사", TextPreprocessor.normalize("大韓民國은 α ㄱ 몇일 (주)"));
        // a dictionary's Latin word only as a whole word
        assertEquals("acme 오센티미터", TextPreprocessor.normalize("acme 5cm"));
    }
}
