package app.util;

import android.provider.Settings;

import common.AppHolder;
import tracking.Tracker;

/**
 * What the device lets the reader settings offer. The flags are for devices (e-ink readers) whose
 * front light the app must not drive; they stay false elsewhere.
 */
public final class DeviceType {
    public static boolean brightnessHidden;
    public static boolean systemBrightnessOnly;
    public static boolean userBrightnessDisabled;

    private DeviceType() {
    }

    /** The system adjusts the brightness itself (automatic brightness is on). */
    public static boolean isSystemBrightness() {
        return Settings.System.getInt(AppHolder.application.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
                == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /** A screen refresh after a fling only exists on e-ink screens. */
    public static boolean isFlingRefreshSupported() {
        return Tracker.isEinkDevice();
    }

    /** E-ink screens do not offer vertical writing. */
    public static boolean isVerticalTextHidden() {
        return Tracker.isEinkDevice();
    }
}
