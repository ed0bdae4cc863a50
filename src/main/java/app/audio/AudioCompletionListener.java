/*
 * When playback reaches its end, marks the service as no longer playing and, if it has a notifier,
 * cancels all of the app's notifications through that notifier's manager. No state-change callback
 * is fired here, unlike the error and prepared listeners.
 */
package app.audio;

import android.app.NotificationManager;
import android.media.MediaPlayer;

import kr.co.belrolor.ebook.play.AudioService;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioService service;

    public AudioCompletionListener(AudioService audioService) {
        this.service = audioService;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.service.isPlaying = false;
        AudioNotifier notifier = this.service.notifier;
        if (notifier != null) {
            NotificationManager notificationManager = notifier.notificationManager;
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
            // Dropping the manager means a later completion skips cancelling unless one is set
            // again.
            notifier.notificationManager = null;
        }
    }
}
