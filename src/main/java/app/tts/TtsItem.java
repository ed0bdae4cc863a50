package app.tts;

/** The book TTSService reads aloud, as shown in its notification and media session. */
public final class TtsItem {
    public final String bookId;
    public final String title;
    public final String artist;
    public final String coverUrl;
    /** A book in the local library (its cover file is not a store cover; tapping opens the reader). */
    public final boolean isLocal;

    public TtsItem(String bookId, String title, String artist, String coverUrl, boolean isLocal) {
        this.bookId = bookId;
        this.title = title;
        this.artist = artist;
        this.coverUrl = coverUrl;
        this.isLocal = isLocal;
    }
}
