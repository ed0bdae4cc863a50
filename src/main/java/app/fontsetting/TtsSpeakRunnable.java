package app.fontsetting;

import android.speech.tts.TextToSpeech;

import java.util.HashMap;

import app.core.TaskBase;
import app.tts.SpeechTextUtils;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Read-aloud step: kind 0 (posted on the TTS delay handler) speaks text, with the text as
 * utterance id so its end is reported; kind 1 takes the chapter script's answer to
 * TTSCalc.getPageText (result), the page's sentences, and reads them from the first, unless the
 * page it was asked for (text, "chapter:page") no longer shows (the turn asks for its own page).
 */
public final class TtsSpeakRunnable extends TaskBase {
    public final ReadONBookRenderActivity activity;
    public final String text;
    public final int kind;

    public TtsSpeakRunnable(ReadONBookRenderActivity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ReadONBookRenderActivity activity = this.activity;
                if (!this.text.equals(activity.shownPage())) {
                    return;
                }
                activity.ttsPlayInfo.sentences.clear();
                activity.ttsPlayInfo.sentences.addAll(SpeechTextUtils.toSentences(this.result));
                activity.ttsPlayInfo.reset();
                if (!activity.ttsState.stopped) {
                    activity.speakCurrent();
                }
                return;
            }
            default: {
                TextToSpeech tts = this.activity.tts;
                if (tts == null || this.text == null || this.activity.ttsState.stopped) {
                    return;
                }
                HashMap<String, String> params = this.activity.utteranceParams;
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, this.text);
                tts.speak(this.text, TextToSpeech.QUEUE_FLUSH, params);
                return;
            }
        }
    }
}
