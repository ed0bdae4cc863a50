/*
 * Pauses and resumes the reader's text-to-speech in answer to Android audio focus changes. A focus
 * loss pauses speech unless the AL_TTS_OTHERMEDIAPLAYING preference or the TTS state rules it out,
 * and it records the pause in pausedByFocusLoss. A later focus gain restarts speech only when that
 * flag is set and TTS is stopped, and then it clears the flag.
 */
package app.fontsetting;

import android.media.AudioManager;

import java.util.Objects;

import app.playback.TtsState;
import app.tts.TtsConnectionHolder;
import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Set when a focus loss passes the pause checks and cleared when a focus gain restarts speech;
     * a gain with this flag false starts nothing.
     */
    public boolean pausedByFocusLoss;
    public final ReadONBookRenderActivity activity;

    public AudioFocusListener(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        ReadONBookRenderActivity activity = this.activity;
        TtsState ttsState = activity.ttsState;
        Objects.toString(ttsState);
        Objects.toString(ttsState);
        int logLevel = BuildConstants.logLevel;
        // The cases are AudioManager focus codes. -3 and -2 are transient losses, the first
        // allowing ducking, -1 is a lasting loss and 1 is a gain; other codes are ignored.
        switch (focusChange) {
            case -3:
            case -2: {
                // An unset context stops the handler with UninitializedPropertyAccessException
                // before any preference is read.
                if (activity.context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                AladinElibApplication application = AppHolder.application;
                // Nothing is paused when the AL_TTS_OTHERMEDIAPLAYING preference is on, the TTS state
                // is 0, TTS is busy, or it is already stopped.
                if (AppPreferences.getBoolean("AL_TTS_OTHERMEDIAPLAYING") || activity.ttsState.state == 0 || activity.ttsBusy || activity.ttsState.stopped) {
                } else {
                    pausedByFocusLoss = true;
                    activity.pauseTts();
                }
                break;
            }
            case -1: {
                ReadONBookRenderActivity context = activity.context;
                if (activity.context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                AladinElibApplication application = AppHolder.application;
                // These are the same checks as for a transient loss; a lasting loss also needs a
                // connected TTS service before it pauses.
                if (AppPreferences.getBoolean("AL_TTS_OTHERMEDIAPLAYING") || activity.ttsState.state == 0 || activity.ttsBusy || activity.ttsState.stopped) {

                } else {
                    // The flag is set before the connection check, so it stays set even when the
                    // service is not connected and nothing is paused.
                    pausedByFocusLoss = true;
                    context = activity.context;
                    if (activity.context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    } else if (!TtsConnectionHolder.Companion.getInstance(context).isConnected()) {

                    } else {
                        activity.pauseTts();
                        break;
                    }
                }
                break;
            }
            case 1:
                // Example: a transient loss paused speech and set the flag. On gain, a stopped
                // state clears the flag and calls startTts(null, false); if the state is not
                // stopped, the flag is kept for a later gain.
                if (activity.ttsState.stopped && pausedByFocusLoss) {
                    pausedByFocusLoss = false;
                    activity.startTts(null, false);
                    break;
                } else {
                    break;
                }
            default:
                break;
        }
    }
}
