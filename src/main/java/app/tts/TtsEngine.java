package app.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * The system text-to-speech engine of the reader; ready once the engine reports a successful start.
 */
public final class TtsEngine implements TextToSpeech.OnInitListener {
    public final TextToSpeech textToSpeech;
    public volatile boolean ready;
    /** Speech asked for before the engine had started; run once it has. */
    public Runnable pending;

    public TtsEngine(Context context) {
        this.textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
    }

    @Override
    public final void onInit(int status) {
        this.ready = status == TextToSpeech.SUCCESS;
        Runnable task = this.pending;
        this.pending = null;
        if (this.ready && task != null) {
            task.run();
        }
    }

    public final boolean isReady() {
        return this.ready;
    }
}
