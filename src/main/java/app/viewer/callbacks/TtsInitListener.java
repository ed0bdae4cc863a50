/*
 * Reacts to the text-to-speech engine finishing its start-up, either by marking the fragment ready
 * and starting speech or by reporting that speech is unavailable.
 */
package app.viewer.callbacks;

import android.speech.tts.TextToSpeech;

import app.audio2.ViewerSettings;
import app.util.BuildConstants;
import app.tts.TtsConnectionHolder;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final CremaPDFMainFragment fragment;

    public TtsInitListener(final CremaPDFMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInit(final int status) {
        final int logLevel = BuildConstants.logLevel;
        final CremaPDFMainFragment fragment = this.fragment;
        fragment.getContext();
        if (!ViewerSettings.isConfigured()) {
            // Without configured viewer settings, the shared TTS connection's listener is cleared
            // first.
            TtsConnectionHolder.Companion.getInstance(fragment.getTtsContext()).setListener(null);
        }
        // A null engine field counts as failure even when the status reports success.
        if (fragment.textToSpeech == null || status != TextToSpeech.SUCCESS) {
            fragment.onTtsUnavailable();
        }
        else {
            fragment.ttsReady = true;
            // Speech begins only if the stop flag is still clear; ttsReady stays true either way.
            if (!fragment.ttsStopped) {
                fragment.speakCurrent(true);
            }
        }
    }
}
