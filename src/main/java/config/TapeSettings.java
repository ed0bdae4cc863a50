package config;

/** Notification channel of the read-aloud service: id, then the name shown in system settings. */
public final class TapeSettings {
    public static final String[] notificationChannel = {"ebook_tts", "TTS"};

    private TapeSettings() {
    }
}
