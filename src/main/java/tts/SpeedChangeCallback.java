package tts;

/** Told when the speech speed dialog closes; changed says whether a new speed was stored. */
public interface SpeedChangeCallback {
    void onSpeedChanged(boolean changed);
}
