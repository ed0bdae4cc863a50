package app.fontsetting;

import android.speech.tts.TextToSpeech;

import java.util.HashMap;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Read-aloud step posted on the TTS delay handler; kind 0 speaks text, with the text as utterance
 * id so its end is reported.
 */
public final class TtsSpeakRunnable implements Runnable {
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
