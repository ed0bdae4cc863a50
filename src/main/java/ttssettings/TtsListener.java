/*
 * Error callback of a voice sample's MediaPlayer: a failed playback is reported to the settings
 * dialog under the sample's voice id, just as a finished one is.
 */
package ttssettings;

import android.media.MediaPlayer;

import app.tts.event.TtsStatusEvent;

import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

/** A voice sample failed to play: shows it as stopped. */
public final class TtsListener implements MediaPlayer.OnErrorListener {
    public final TTSSettingDialogFragment fragment;
    public final int voiceId;

    public TtsListener(TTSSettingDialogFragment fragment, int voiceId) {
        this.fragment = fragment;
        this.voiceId = voiceId;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        fragment.updatePlayState(new TtsStatusEvent(voiceId));
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
