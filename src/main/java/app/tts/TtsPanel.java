package app.tts;

/** State of the TTS settings panel: the option row last selected. */
public final class TtsPanel {
    public static int selectedIndex;
}
