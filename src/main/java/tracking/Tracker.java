package tracking;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.ArrayList;

import app.util.AppPreferences;
import common.AppHolder;

/**
 * Device and display state (e-paper screen, e-ink mode, night mode, tablet), the app-lock code,
 * and parsing of the selection/highlight rectangles the reader's scripts report as
 * "left.top.right.bottom,left.top.right.bottom,...". A '|' in such text means no rectangles.
 */
public final class Tracker {
    private static final String KEY_EINK_MODE = "KEY_EINK_MODE";
    private static final String KEY_LOCK_PASSWORD = "KEY_APPLOCK_PASSWORD";
    // E-paper panels refresh far slower than LCD/OLED panels.
    private static final float EPAPER_MAX_REFRESH_RATE = 30f;

    private static Boolean einkDevice;

    private Tracker() {
    }

    /** Whether the screen is an e-paper panel, judged by its refresh rate. */
    public static boolean isEinkDevice() {
        if (einkDevice == null) {
            WindowManager wm = (WindowManager) AppHolder.application.getSystemService(Context.WINDOW_SERVICE);
            einkDevice = wm.getDefaultDisplay().getRefreshRate() <= EPAPER_MAX_REFRESH_RATE;
        }
        return einkDevice;
    }

    /** E-ink mode: always on an e-paper screen, else the user's setting. */
    public static boolean isEinkMode() {
        return isEinkDevice() || AppPreferences.getBoolean(KEY_EINK_MODE);
    }

    public static void setEinkMode(boolean on) {
        AppPreferences.putBoolean(KEY_EINK_MODE, on);
    }

    /** E-ink mode forces the light theme and the plain (list dialog) setting panels. */
    public static boolean isTracking() {
        return isEinkMode();
    }

    public static boolean isBusy() {
        return isEinkMode();
    }

    /** Gray contrast is the default on e-paper screens. */
    public static boolean isEnabled() {
        return isEinkDevice();
    }

    /** Page-curl animation (GL) is off on e-paper screens. */
    public static boolean isActive() {
        return isEinkDevice();
    }

    public static boolean isNightMode() {
        int mode = AppHolder.application.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isTablet() {
        return AppPreferences.isTablet();
    }

    // E-paper full-refresh requests around screen changes. This build has no e-paper controller,
    // so they request nothing.
    public static void track() {
    }

    public static void stop() {
    }

    public static void reset() {
    }

    public static void flush() {
    }

    /** The 4-digit app-lock code; "" when none is set. */
    public static String getLockPassword() {
        return AppPreferences.getPreferences().getString(KEY_LOCK_PASSWORD, "");
    }

    public static void setLockPassword(String password) {
        AppPreferences.putString(KEY_LOCK_PASSWORD, password);
    }

    /** True when the text holds at least one rectangle: no '|' and four parts in its first entry. */
    public static boolean isValidRange(String text) {
        return text != null && !text.contains("|") && text.split(",")[0].split("\\.").length == 4;
    }

    public static boolean hasEntries(String text) {
        return isValidRange(text);
    }

    public static boolean isTracked(String text) {
        return isValidRange(text);
    }

    /** One Rect per entry; entries that are not four integers are skipped. */
    public static ArrayList<Rect> parseRanges(String text) {
        ArrayList<Rect> rects = new ArrayList<>();
        if (text == null || text.contains("|")) {
            return rects;
        }
        for (String entry : text.split(",")) {
            String[] p = entry.trim().split("\\.");
            if (p.length != 4) {
                continue;
            }
            try {
                rects.add(new Rect(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3])));
            } catch (NumberFormatException e) {
                // not a rectangle
            }
        }
        return rects;
    }

    public static ArrayList<Rect> parseEntries(String text) {
        return parseRanges(text);
    }

    public static ArrayList<Rect> getListOfTrackableText(String text) {
        return parseRanges(text);
    }
}
