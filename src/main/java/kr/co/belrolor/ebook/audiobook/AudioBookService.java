package kr.co.belrolor.ebook.audiobook;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.logon.LogonPresenter;
import app.tts.MediaSessionCallback;
import playback.PlaybackController;

/**
 * The audio book player service: plays the book's tracks one after another and publishes the
 * state on a media session. TODO audio player issue: notification, loading the book's tracks.
 */
public class AudioBookService extends Service {
    /** Id of the player's notification. */
    public static final int notificationId = 230316;
    /** Action of the session's close button. */
    public final String customAction = "CLOSE_AUDIO_BOOK";
    /** The footer's sleep timer is counting. */
    public boolean timerRunning;
    /** Paths of the book's track files, in playing order. */
    public final List<String> tracks = new ArrayList<>();
    /** Index of the track being played in tracks. */
    public int currentTrack;
    public float playbackSpeed = 1.0f;
    /** Player of the current track; null until one is loaded. */
    public PlaybackController playbackController;
    public MediaSessionCompat mediaSession;
    /** Presenter holding MainActivity's player footer while it shows; null otherwise. */
    public LogonPresenter logonPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, "AudioBookService");
        mediaSession.setCallback(new MediaSessionCallback(this, 2));
        mediaSession.setActive(true);
    }

    /** Loads track number track and, with play 1, starts it from its beginning. */
    public static void startPlayback(AudioBookService service, int track, int play) {
        if (track < 0 || track >= service.tracks.size()) {
            return;
        }
        service.currentTrack = track;
        if (service.playbackController == null) {
            service.playbackController = new PlaybackController(mp -> service.skip(true));
        }
        try {
            service.playbackController.load(service.tracks.get(track));
            if (play == 1) {
                service.playbackController.play(service.playbackSpeed);
            }
        } catch (IOException e) {
            Log.e("AudioBookService", "track " + track, e);
        }
        service.updateState();
    }

    public boolean isPlaying() {
        return playbackController != null && playbackController.isPlaying();
    }

    public long getCurrentPosition() {
        return playbackController == null ? 0 : playbackController.getPosition();
    }

    /** Holds playback until it is started again. */
    public void pause() {
        if (playbackController != null) {
            playbackController.pause();
        }
        updateState();
    }

    /** Goes on with the loaded track, or starts the current one if none is loaded. */
    public void resume() {
        if (playbackController == null) {
            startPlayback(this, currentTrack, 1);
            return;
        }
        playbackController.play(playbackSpeed);
        updateState();
    }

    /** Moves to the next (or previous) track and plays it; past either end, playback stops. */
    public void skip(boolean next) {
        int track = currentTrack + (next ? 1 : -1);
        if (track < 0 || track >= tracks.size()) {
            pause();
            return;
        }
        startPlayback(this, track, 1);
    }

    /** Media keys act on the first key-down only, not on its repeats or the key-up. */
    public void handleMediaKey(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (isPlaying()) {
                    pause();
                } else {
                    resume();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                resume();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                pause();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                skip(true);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                skip(false);
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                stopSelf();
                break;
        }
    }

    /** Publishes playing or paused, the position and the speed, with the close button. */
    private void updateState() {
        if (mediaSession == null) {
            return;
        }
        boolean playing = isPlaying();
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                        getCurrentPosition(), playing ? playbackSpeed : 0.0f, SystemClock.elapsedRealtime())
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_STOP)
                .addCustomAction(customAction, "Close", android.R.drawable.ic_menu_close_clear_cancel)
                .build());
    }

    @Override
    public void onDestroy() {
        if (playbackController != null) {
            playbackController.release();
            playbackController = null;
        }
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
