package app.tts.event;

/** The sample of voiceId is playing. */
public final class TtsStartedEvent extends TtsSampleState {
    public TtsStartedEvent(int voiceId) {
        super(voiceId);
    }
}
