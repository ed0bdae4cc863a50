/*
 * Handles the media player's seek-complete callback by only reading the audio service's static
 * player state.
 */
package app.audio;

import android.media.MediaPlayer;

import kr.co.belrolor.ebook.play.AudioService;

public final class AudioSeekListener implements MediaPlayer.OnSeekCompleteListener {
    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        int i = AudioService.playerState;
    }
}
