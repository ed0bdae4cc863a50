package app.playback;

/**
 * The reader's read-aloud state. state is 0 when reading aloud is off, 1 while it reads page by
 * page and 2 while it reads from a chosen position.
 */
public final class TtsState {
    public static final int NONE = 0;
    /** Reading goes on from the last page of the previous chapter. */
    public static final int PREV_CHAPTER_LAST_PAGE = 3;

    public int state;
    public int mode;
    public boolean playing;
    public boolean paused;
    public boolean stopped;
    /** The TTS engine in use (app.tts.TtsEngine), null while reading aloud is off. */
    public Object engine;

    public final boolean isActive() {
        return this.state != 0;
    }

    /** Reading aloud is on and not stopped. */
    public final boolean isTtsEnabled() {
        return this.state != 0 && !this.stopped;
    }
}
