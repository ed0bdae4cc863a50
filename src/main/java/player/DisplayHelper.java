package player;

import android.content.Context;

/**
 * The app's one audio book player, shared by MainActivity's footer and the audio service.
 */
public final class DisplayHelper {
    private static DisplayHelper instance;

    private boolean active;

    private DisplayHelper() {
    }

    public static synchronized DisplayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DisplayHelper();
        }
        return instance;
    }

    /** Whether a book is loaded in the player. */
    public boolean isActive() {
        return active;
    }

    public void stop() {
        active = false;
        // TODO: stop the playback itself: audio player issue.
    }
}
