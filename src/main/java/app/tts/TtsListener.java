package app.tts;

/**
 * Receives TTSService playback events. Codes: 1001 clip started, 1004 nothing left to read,
 * 3000 preparing (message shown to the user); errors 2000 AI TTS unsupported, 2001 failure.
 */
public interface TtsListener {
    void onStateChanged(Integer code, String message);

    void onError(Integer code, String message);
}
