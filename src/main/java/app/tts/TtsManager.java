package app.tts;

import android.content.Context;

/**
 * Keeps the one TtsEngine of the app; create starts it on first use.
 */
public final class TtsManager {
    public static final TtsManager instance = new TtsManager();

    public TtsEngine engine;

    private TtsManager() {
    }

    public final synchronized TtsEngine create(Context context) {
        if (this.engine == null) {
            this.engine = new TtsEngine(context);
        }
        return this.engine;
    }
}
