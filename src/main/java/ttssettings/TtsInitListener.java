package ttssettings;

import android.speech.tts.TextToSpeech;

/** Init listener of the engine the read-aloud settings create only to ask for the default engine. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int status) {
    }
}
