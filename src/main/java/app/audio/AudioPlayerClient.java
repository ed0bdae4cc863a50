package app.audio;

import android.content.Context;
import android.content.Intent;

import kr.co.belrolor.ebook.play.AudioService;

/**
 * Binds to AudioService and plays an item through it; an item asked for before the service is
 * connected is played on connection (MultiServiceConnection kind 0).
 */
public final class AudioPlayerClient {
    public AudioService audioService;
    public AudioItem audioItem;
    public MultiServiceConnection connection;

    public void play(Context context, AudioItem item) {
        this.audioItem = item;
        if (audioService != null) {
            audioService.play(item);
            return;
        }
        if (connection == null) {
            connection = new MultiServiceConnection(0, this);
            context.bindService(new Intent(context, AudioService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void release(Context context) {
        if (connection != null) {
            context.unbindService(connection);
        }
        connection = null;
        audioService = null;
    }
}
