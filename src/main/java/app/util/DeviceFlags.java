package app.util;

/** Device traits the start and the screen orientation rules read. */
public final class DeviceFlags {
    /** The device comes with a stylus; the start adds any pen it finds among the input devices. */
    public static boolean hasInputDevice;
    /** The landscape setting may lock the screen in landscape. */
    public static boolean enableLandscape = true;
    /** The landscape setting turns the screen to reverse landscape. */
    public static boolean reverseLandscape;

    private DeviceFlags() {
    }
}
