package app.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * The system text-to-speech engine of the reader; ready once the engine reports a successful start.
 */
public final class TtsEngine implements TextToSpeech.OnInitListener {
    public final TextToSpeech textToSpeech;
    public volatile boolean ready;

    public TtsEngine(Context context) {
        this.textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
    }

    @Override
    public final void onInit(int status) {
        this.ready = status == TextToSpeech.SUCCESS;
    }

    public final boolean isReady() {
        return this.ready;
    }
}
