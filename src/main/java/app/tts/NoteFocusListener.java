package app.tts;

import android.media.AudioTrack;

/**
 * Track task picked by kind: 0 starts playing the track.
 */
public final class NoteFocusListener implements Runnable {
    public final AudioTrack track;
    public final int kind;

    public NoteFocusListener(AudioTrack track, int kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 0
        track.play();
    }
}
