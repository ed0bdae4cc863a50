package player;

/** Hears that audio is about to come out of the speaker (headphones pulled). */
public interface PlayerSession {
    void onAudioBecomingNoisy();
}
