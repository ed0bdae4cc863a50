package app.tts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.util.AppPreferences;

/** How a page's text becomes the sentences read aloud. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTextUtilsTest {
    @Test
    public void pageTextIsCutIntoSentencesAndStrippedForSpeechAsTheSettingsSay() {
        // sentences end at ". ", "! " and "? " and at line ends; lines of symbols only are not read
        assertEquals(Arrays.asList("첫 문장이다.", "정말!", "그래?", "3.5배 큰 값", "다음 줄(괄호)"),
                SpeechTextUtils.toSentences("첫 문장이다. 정말! 그래? 3.5배 큰 값\n*** \n\n다음 줄(괄호)"));

        // with the split setting bracketed text goes, with the skip setting symbols are read as pauses
        AppPreferences.putBoolean("AL_TTS_SPLIT", true);
        AppPreferences.putBoolean("AL_TTS_SKIP_CHAR", true);
        assertEquals(Arrays.asList("본문과 끝.", "a b c d"),
                SpeechTextUtils.toSentences("본문(괄호)과 끝[각주]. a-b_c~d\n- * -"));
    }
}
