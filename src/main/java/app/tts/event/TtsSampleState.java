package app.tts.event;

/** Play state of a voice sample in the TTS settings: TtsStartedEvent or TtsStatusEvent (stopped). */
public abstract class TtsSampleState {
    public final int voiceId;

    protected TtsSampleState(int voiceId) {
        this.voiceId = voiceId;
    }
}
