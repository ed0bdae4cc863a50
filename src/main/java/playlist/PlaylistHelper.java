package playlist;

/** Keeps the playlist of the audio book tab. */
public final class PlaylistHelper {
}
