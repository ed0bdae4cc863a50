package player;

import android.content.Context;

import kr.co.belrolor.ebook.audiobook.AudioBookService;

/**
 * The app's one audio book player, shared by MainActivity's footer, the shelf and the player
 * service's media session: the service with a book loaded.
 */
public final class DisplayHelper {
    private static DisplayHelper instance;

    /** The service playing a book; null while none is loaded. */
    public AudioBookService service;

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
        return service != null;
    }

    /** Stops the book: playback ends and nothing stays loaded. */
    public void stop() {
        if (service != null) {
            service.stop();
        }
    }
}
