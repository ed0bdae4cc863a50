package app.tts.event;

/** The sample of voiceId stopped. */
public final class TtsStatusEvent extends TtsSampleState {
    public TtsStatusEvent(int voiceId) {
        super(voiceId);
    }
}
