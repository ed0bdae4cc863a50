package kr.co.belrolor.ebook.audiobook;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.util.Clock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.audio2.AudioBecomingNoisyManager;
import app.audio2.AudioFocusManager;
import app.entity.BookInfo;
import app.imageurl.ImageUrlResolver;
import app.logon.LogonPresenter;
import app.tasks.DispatchTask;
import app.tts.MediaSessionCallback;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.belrolor.epubreader.R;
import playback.PlaybackController;
import player.DisplayHelper;
import player.PlayerHolder;
import player.PlayerSession;
import playlist.PlaylistHelper;

/**
 * The audio book player service: plays the tracks of the book MainActivity's footer loads, one
 * after another, and publishes the state on a media session and in its notification. It holds
 * audio focus while playing (app.audio2.AudioFocusManager, whose commands come back as messages
 * 33 and 34) and pauses when the audio becomes noisy (headphones pulled). The footer binds
 * in-process (LocalBinder); the notification's buttons start it with a media key or the close
 * action, which go to the session's callback.
 */
public class AudioBookService extends Service implements Handler.Callback, PlayerSession {
    /** Id of the player's notification. */
    public static final int notificationId = 230316;
    public static final String CHANNEL_ID = "audio_book";
    /** Action of the session's close button. */
    public final String customAction = "CLOSE_AUDIO_BOOK";
    /** The footer's sleep timer is counting. */
    public boolean timerRunning;
    /** Paths of the book's track files, in playing order. */
    public final List<String> tracks = new ArrayList<>();
    /** Index of the track being played in tracks. */
    public int currentTrack;
    /** Index of the track loaded in the player; -1 before one is. */
    private int loadedTrack = -1;
    public float playbackSpeed = 1.0f;
    /** Player of the current track; null until one is loaded. */
    public PlaybackController playbackController;
    public MediaSessionCompat mediaSession;
    /** Handles the session's commands and those of the notification's buttons. */
    public MediaSessionCallback sessionCallback;
    /** Presenter holding MainActivity's player footer while it shows; null otherwise. */
    public LogonPresenter logonPresenter;
    /** The book loaded; null until one is. */
    public BookInfo bookInfo;
    /** The book's cover in the notification, once loaded. */
    public Bitmap cover;
    /** The player's message loop, which audio focus sends its commands to. */
    public final PlayerHolder playerHolder = new PlayerHolder();
    public AudioFocusManager focusManager;
    public AudioBecomingNoisyManager noisyManager;
    /** Playback was held by a passing loss of audio focus and goes on when focus comes back. */
    private boolean heldForFocus;
    /** Player states as the focus manager takes them: idle gives focus up, ready asks for it. */
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;

    /** The service as an in-process client gets it. */
    public static final class LocalBinder extends Binder {
        public final AudioBookService service;

        LocalBinder(AudioBookService service) {
            this.service = service;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, "AudioBookService");
        sessionCallback = new MediaSessionCallback(this, 2);
        mediaSession.setCallback(sessionCallback);
        mediaSession.setActive(true);
        playerHolder.messageDispatcher = Clock.DEFAULT.createHandler(getMainLooper(), this);
        focusManager = new AudioFocusManager(this, getMainLooper(), playerHolder);
        // Speech: on a loss that allows ducking the book pauses instead (focus mode 3).
        focusManager.audioAttributesType = new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build();
        focusManager.focusState = 1;
        noisyManager = new AudioBecomingNoisyManager(this, playerHolder.messageDispatcher, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            sessionCallback.onMediaButtonEvent(intent);
        } else if (customAction.equals(action)) {
            sessionCallback.onCustomAction(customAction, null);
        }
        return START_NOT_STICKY;
    }

    /** Takes book as the one to play: its tracks, its cover; nothing plays yet. */
    public void loadBook(BookInfo book) {
        if (playbackController != null) {
            playbackController.pause();
        }
        bookInfo = book;
        tracks.clear();
        tracks.addAll(PlaylistHelper.tracksOf(ImageUrlResolver.getAudioSpinefile(book)));
        currentTrack = 0;
        loadedTrack = -1;
        cover = null;
        DisplayHelper.getInstance(this).service = this;
        Function1<Bitmap, Unit> coverLoaded = bitmap -> {
            new Handler(getMainLooper()).post(() -> {
                if (bookInfo != book) {
                    return;
                }
                cover = bitmap;
                updateState();
            });
            return Unit.INSTANCE;
        };
        ImageRequest request = new ImageRequest.Builder(this).data(book.purchaseRecord == null ? null : book.purchaseRecord.cover).build();
        new Thread(new DispatchTask(Coil.imageLoader(this), request, coverLoaded, this, 4)).start();
    }

    /**
     * Makes track number track the current one, loading it unless it is the loaded one, and with
     * play 1 plays it; a newly loaded track waits at its start.
     */
    public static void startPlayback(AudioBookService service, int track, int play) {
        if (track < 0 || track >= service.tracks.size()) {
            return;
        }
        service.currentTrack = track;
        if (service.playbackController == null) {
            service.playbackController = new PlaybackController(mp -> service.onTrackEnd());
        }
        if (service.loadedTrack != track) {
            try {
                service.playbackController.load(service.tracks.get(track));
                service.loadedTrack = track;
            } catch (IOException | RuntimeException e) {
                Log.e("AudioBookService", "track " + track, e);
                service.loadedTrack = -1;
                if (service.logonPresenter != null) {
                    service.logonPresenter.onRequest(1004);
                }
                return;
            }
            service.mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, PlaylistHelper.titleOf(service.tracks.get(track)))
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, service.bookTitle())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, service.getDuration())
                    .build());
        }
        if (play == 1) {
            service.play();
        }
        service.updateState();
    }

    /** Plays the loaded track once audio focus is had. */
    private void play() {
        if (focusManager.requestFocus(STATE_READY, true) == -1) {
            return;
        }
        heldForFocus = false;
        playbackController.setVolume(focusManager.volumeMultiplier);
        playbackController.play(playbackSpeed);
        noisyManager.setEnabled(true);
    }

    public String bookTitle() {
        return bookInfo == null || bookInfo.purchaseRecord == null ? "" : bookInfo.purchaseRecord.title;
    }

    public boolean isPlaying() {
        return playbackController != null && playbackController.isPlaying();
    }

    public long getCurrentPosition() {
        return playbackController == null ? 0 : playbackController.getPosition();
    }

    public int getDuration() {
        return playbackController == null || loadedTrack == -1 ? 0 : playbackController.getDuration();
    }

    /** Holds playback until it is started again. */
    public void pause() {
        if (playbackController != null) {
            playbackController.pause();
        }
        noisyManager.setEnabled(false);
        updateState();
    }

    /** Goes on with the loaded track, or starts the current one if none is loaded. */
    public void resume() {
        if (playbackController == null || loadedTrack != currentTrack) {
            startPlayback(this, currentTrack, 1);
            return;
        }
        play();
        updateState();
    }

    /** Moves to position (ms) in the loaded track, kept within it. */
    public void seekTo(long position) {
        if (playbackController != null) {
            playbackController.seekTo(position);
        }
        updateState();
    }

    /** Plays on at speed, as from now. */
    public void setSpeed(float speed) {
        playbackSpeed = speed;
        if (isPlaying()) {
            playbackController.play(speed);
        }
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

    /** A track played to its end: the footer goes on (request 1005), without one the next track plays. */
    private void onTrackEnd() {
        noisyManager.setEnabled(false);
        if (logonPresenter != null) {
            logonPresenter.onRequest(1005);
            updateState();
        } else {
            skip(true);
        }
    }

    /** Media keys act on the first key-down only, not on its repeats or the key-up; false for a key-down it has no use for. */
    public boolean handleMediaKey(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
            return true;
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
                // As the notification's close: the footer keeps the place and lets the service go.
                sessionCallback.onCustomAction(customAction, null);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Audio focus commands (33; arg1 1 play, 0 hold until focus comes back, -1 stop playing) and
     * the volume it allows (34).
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 33) {
            if (msg.arg1 == 1) {
                if (heldForFocus) {
                    resume();
                }
            } else if (isPlaying()) {
                pause();
                heldForFocus = msg.arg1 == 0;
            }
            return true;
        }
        if (msg.what == 34) {
            if (playbackController != null) {
                playbackController.setVolume(focusManager.volumeMultiplier);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAudioBecomingNoisy() {
        pause();
    }

    /** Publishes playing or paused, the position and the speed, with the close button, and shows it in the notification. */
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
        if (bookInfo != null && currentTrack < tracks.size()) {
            showNotification(playing);
        }
    }

    /** The book and its track, with previous, play or pause, next and close buttons. */
    private void showNotification(boolean playing) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "오디오북", NotificationManager.IMPORTANCE_LOW));
        }
        Intent close = new Intent(customAction, null, this, AudioBookService.class);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.al_icon_noti)
                .setLargeIcon(cover)
                .setContentTitle(bookTitle())
                .setContentText(PlaylistHelper.titleOf(tracks.get(currentTrack)))
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(R.drawable.vic_pre_track, "이전", keyIntent(KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                .addAction(playing ? R.drawable.vic_pause : R.drawable.vic_play, playing ? "일시 정지" : "재생",
                        keyIntent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
                .addAction(R.drawable.vic_next_track, "다음", keyIntent(KeyEvent.KEYCODE_MEDIA_NEXT))
                .addAction(R.drawable.vic_close, "닫기", PendingIntent.getService(this, 0, close, PendingIntent.FLAG_IMMUTABLE))
                .setStyle(new MediaStyle().setMediaSession(mediaSession.getSessionToken()).setShowActionsInCompactView(0, 1, 2))
                .build();
        manager.notify(notificationId, notification);
        try {
            startForeground(notificationId, notification);
        } catch (RuntimeException e) {
            Log.w("AudioBookService", "not in the foreground", e);
        }
    }

    /** Starts this service with the media key keyCode, as a media button would. */
    private PendingIntent keyIntent(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON, null, this, AudioBookService.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getService(this, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /** Ends playback: the player is let go with audio focus, the notification goes and the service stops. */
    public void stop() {
        release();
        stopSelf();
    }

    private void release() {
        if (playbackController != null) {
            playbackController.release();
            playbackController = null;
        }
        loadedTrack = -1;
        if (focusManager != null) {
            focusManager.requestFocus(STATE_IDLE, false);
            noisyManager.setEnabled(false);
        }
        if (DisplayHelper.getInstance(this).service == this) {
            DisplayHelper.getInstance(this).service = null;
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        getSystemService(NotificationManager.class).cancel(notificationId);
    }

    @Override
    public void onDestroy() {
        release();
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }
}
