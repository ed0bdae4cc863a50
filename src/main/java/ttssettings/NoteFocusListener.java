/*
 * Completion callback of a voice sample's MediaPlayer: when playback reaches its end, it tells the
 * read-aloud settings dialog, under the sample's voice id, that this voice is no longer playing.
 */
package ttssettings;

import android.media.MediaPlayer;

import app.tts.event.TtsStatusEvent;

import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;

/** A voice sample played to its end: shows it as stopped. */
public final class NoteFocusListener implements MediaPlayer.OnCompletionListener {
    public final TTSSettingDialogFragment fragment;
    /**
     * Voice whose sample this player plays; passed on in the status event.
     */
    public final int voiceId;

    public NoteFocusListener(TTSSettingDialogFragment fragment, int voiceId) {
        this.fragment = fragment;
        this.voiceId = voiceId;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        fragment.updatePlayState(new TtsStatusEvent(voiceId));
    }
}
