package playback;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import java.io.IOException;

/**
 * Plays one audio file at a time with a MediaPlayer: load, play, pause, seek, position, duration,
 * speed and volume.
 */
public final class PlaybackController {
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public PlaybackController(MediaPlayer.OnCompletionListener onCompletion) {
        mediaPlayer.setOnCompletionListener(onCompletion);
    }

    /** Loads the file at path; it waits at its start until play is called. */
    public void load(String path) throws IOException {
        mediaPlayer.reset();
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
    }

    /** Plays the loaded track from where it stands, at the given speed. */
    public void play(float speed) {
        mediaPlayer.start();
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Moves to position (ms), kept between the track's start and its end. */
    public void seekTo(long position) {
        mediaPlayer.seekTo((int) Math.max(0, Math.min(position, mediaPlayer.getDuration())));
    }

    public long getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void release() {
        mediaPlayer.release();
    }
}
