/*
 * On a player error, marks the service as not playing and tells it the state changed.
 */
package app.audio;

import android.media.MediaPlayer;

import kr.co.belrolor.ebook.play.AudioService;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {

    public final AudioService service;

    public AudioErrorListener(AudioService audioService) {
        this.service = audioService;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.service.isPlaying = false;
        this.service.onStateChanged();
        // False reports the error as unhandled, so MediaPlayer goes on to call its completion
        // listener.
        return false;
    }
}
