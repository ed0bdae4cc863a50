/*
 * Once the player has prepared its source, starts playback and notifies the service.
 */
package app.audio;

import android.media.MediaPlayer;

import kr.co.belrolor.ebook.play.AudioService;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioService service;

    public AudioPreparedListener(AudioService audioService) {
        this.service = audioService;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The flag is set before start and the state callback, so the callback already sees
        // playing.
        this.service.isPlaying = true;
        mediaPlayer.start();
        this.service.onStateChanged();
    }
}
