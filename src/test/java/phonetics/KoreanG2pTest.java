package phonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import hangul.JamoUtils;
import preprocess.TextPreprocessor;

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

    private static void assertAll(Map<String, String> expected) {
        for (Map.Entry<String, String> e : expected.entrySet()) {
            assertEquals(e.getKey(), e.getValue(), say(e.getKey()));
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
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("2024년 3월", "이처니십싸년 사뭘");
        expected.put("사과 3개와 1,000원", "사과 세개와 처눤");
        expected.put("3:30에", "세시 삼십뿌네");
        expected.put("3.14", "삼쩌밀사");
        expected.put("$12.50", "시비달러 오십쎈트");
        expected.put("5 > 3", "오는삼보다 크다");
        expected.put("5kg", "오킬로그램");
        expected.put("3D", "쓰리디");
        assertAll(expected);
    }

    /** English words: the English dictionary, letters of abbreviations, else the phones of cmudict in Hangul. */
    @Test
    public void englishWords() {
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("game을", "게이믈");
        expected.put("bus", "버스");
        expected.put("data", "데이터");
        expected.put("news", "누즈");
        expected.put("ebook이", "이부기");
        expected.put("TV", "티브이");
        assertAll(expected);
    }

    /** The standard pronunciation rules transcribe names, the rules of table.csv and the linking of finals. */
    @Test
    public void standardPronunciationRules() {
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("가져", "가저");    // 5.1
        expected.put("시계", "시게");    // 5.2
        expected.put("희망", "히망");    // 5.3
        expected.put("주의", "주이");    // 5.4.1
        expected.put("밟다", "밥따");    // 10.1, 23
        expected.put("디귿이", "디그시");  // 16
        expected.put("같이", "가치");    // 17
        expected.put("굳이", "구지");    // 17
        expected.put("국물", "궁물");    // 18
        expected.put("신라", "실라");    // 20
        expected.put("학교", "학꾜");    // 23
        expected.put("좋고", "조코");    // 12
        expected.put("옷", "옫");       // 9
        expected.put("닭이", "달기");    // linking
        expected.put("좋아", "조아");
        expected.put("맛있다", "마싣따"); // idioms.txt
        assertAll(expected);
    }

    /** Symbols that aren't read are dropped; Hanja, other scripts, lone letters and misspellings are read out. */
    @Test
    public void symbolsAndOtherScripts() {
        assertEquals("제목 내용 … 끝", TextPreprocessor.normalize("■ 제목 ★ 내용… 끝 ※"));
        assertEquals("일 더하기 일은 이", TextPreprocessor.normalize("1+1=2"));
        assertEquals("대한민국은 알파 기역 며칠 주식회사", TextPreprocessor.normalize("大韓民國은 α ㄱ 몇일 (주)"));
    }
}
