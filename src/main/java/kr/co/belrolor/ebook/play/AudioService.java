/*
 * Keeps one MediaPlayer for every item played. play resets and reuses it, and prepares it
 * asynchronously with listeners attached on first use. onStateChanged copies the playing flag into
 * the static playerState and refreshes the notification. onDestroy releases the player and cancels
 * the notification.
 */
package kr.co.belrolor.ebook.play;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import app.audio.AudioBinder;
import app.audio.AudioCompletionListener;
import app.audio.AudioErrorListener;
import app.audio.AudioItem;
import app.audio.AudioNotifier;
import app.audio.AudioPreparedListener;
import app.audio.AudioSeekListener;

/**
 * Plays one audio item in the background and shows it in a notification. Clients bind in-process
 * and get the service through AudioBinder.
 */
public class AudioService extends Service {
    /** 1 while playing, 0 otherwise. */
    public static int playerState;
    /**
     * Cleared at the start of each play and on destroy.
     */
    public boolean isPlaying;
    public AudioNotifier notifier;
    public MediaPlayer mediaPlayer;
    public AudioItem item;

    @Override
    public void onCreate() {
        super.onCreate();
        notifier = new AudioNotifier(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder(this);
    }

    /** Starts item from its beginning; the downloaded file (savePath) is used when it exists. */
    public void play(AudioItem item) {
        this.item = item;
        // The player and its listeners are created only once. Later plays call reset so the player
        // can take a new data source.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
            mediaPlayer.setOnErrorListener(new AudioErrorListener(this));
            mediaPlayer.setOnSeekCompleteListener(new AudioSeekListener());
        } else {
            mediaPlayer.reset();
        }
        isPlaying = false;
        // A non-empty savePath whose file exists is used before the streaming path. An empty
        // savePath, or one whose file is gone, falls back to item.path.
        String source = !TextUtils.isEmpty(item.savePath) && new File(item.savePath).exists() ? item.savePath : item.path;
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            onStateChanged();
        }
    }

    /** Publishes the playing flag and updates the notification. */
    public void onStateChanged() {
        playerState = isPlaying ? 1 : 0;
        if (notifier == null) {
            notifier = new AudioNotifier(this);
        }
        // No notification is shown until play has set an item.
        if (item != null) {
            notifier.show(item, isPlaying);
        }
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        // Resets the shared flag so other readers don't see a stale "playing".
        playerState = 0;
        if (notifier != null && notifier.notificationManager != null) {
            notifier.notificationManager.cancel(AudioNotifier.NOTIFICATION_ID);
        }
        super.onDestroy();
    }
}
