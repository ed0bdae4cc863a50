package app.tts;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import kr.co.belrolor.ebook.tts.TTSService;

/**
 * The app's one connection to TTSService: the bound service, and the chapter data waiting for the
 * binding (see TtsServiceConnection).
 */
public final class TtsConnectionHolder {
    public static final Companion Companion = new Companion();

    private static TtsConnectionHolder instance;

    public final Context context;
    public IBinder binder;
    public TTSService ttsService;
    public PendingTtsData pendingData;
    public TtsListener listener;
    /** The binding that keeps the service running while a book is read aloud. */
    public ServiceConnection connection;

    private TtsConnectionHolder(Context context) {
        this.context = context;
    }

    /**
     * Reads item aloud with the AI voice: binds TTSService (creating it), which then plays item for
     * listener and takes data's sentences (see TtsServiceConnection). An earlier binding is let go
     * once the new one holds the service.
     */
    public void bind(TtsItem item, TtsListener listener, PendingTtsData data) {
        this.listener = listener;
        this.pendingData = data;
        ServiceConnection previous = this.connection;
        this.connection = new TtsServiceConnection(this, listener, item);
        context.bindService(new Intent(context, TTSService.class), this.connection, Context.BIND_AUTO_CREATE);
        if (previous != null) {
            context.unbindService(previous);
        }
    }

    public boolean isConnected() {
        return ttsService != null;
    }

    /** The listener of playback events, handed on to the service when it is bound. */
    public void setListener(TtsListener listener) {
        this.listener = listener;
        if (ttsService != null) {
            ttsService.setPlaybackCallback(listener);
        }
    }

    /** Brings the bound service's media session and notification up to date. */
    public void refresh() {
        if (ttsService != null) {
            ttsService.updateMediaSession();
        }
    }

    /** Silences the bound service: its audio track is stopped and released. */
    public void stop() {
        if (ttsService != null) {
            ttsService.releaseAudioTrack();
        }
    }

    /**
     * Ends the bound service's reading: its audio track is released and its text dropped, and the
     * binding let go, which ends the service.
     */
    public void release() {
        if (ttsService != null) {
            ttsService.releaseAudioTrack();
            ttsService.setPlayer(null);
        }
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
            ttsService = null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized TtsConnectionHolder getInstance(Context context) {
            if (instance == null) {
                instance = new TtsConnectionHolder(context.getApplicationContext());
            }
            return instance;
        }
    }
}
