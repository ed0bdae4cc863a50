package app.tts;

import android.content.Context;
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

    private TtsConnectionHolder(Context context) {
        this.context = context;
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

    /** Ends the bound service's reading: its audio track is released and its text dropped. */
    public void release() {
        if (ttsService != null) {
            ttsService.releaseAudioTrack();
            ttsService.setPlayer(null);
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
