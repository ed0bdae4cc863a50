package androidx.room;

/** Read-aloud voice helpers (an R8-merged class; only the app's method is here). */
public final class Q_2 {
    private Q_2() {
    }

    /** Engine of a voice: 1001 the device's TextToSpeech (voice 99), 1002 the bundled AI voices. */
    public static int f(int speaker) {
        return speaker == 99 ? 1001 : 1002;
    }
}
