package kr.co.belrolor.ebook.audiobook;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * The audio book player service. So far it holds only what the player footer's sleep timer uses
 * (com.bumptech.glide.l_2 kind 26); TODO audio player issue: playback, media session, notification.
 */
public class AudioBookService extends Service {
    /** The track being played; null until one is loaded. */
    public MediaPlayer mediaPlayer;
    /** Id of the player's notification. */
    public static final int notificationId = 230316;
    /** The footer's sleep timer is counting. */
    public boolean timerRunning;

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Holds playback until it is started again. */
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
