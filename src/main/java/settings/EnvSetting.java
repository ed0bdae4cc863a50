package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * The EPUB reader's environment settings (page effect, screen, keys, two-page layout, ...) kept
 * in the "epub_env_setting" preferences. An instance holds one set of values; the static
 * helpers read single values straight from a context's preferences.
 */
public final class EnvSetting {
    public static final String PREFS = "epub_env_setting";

    private static final String PAGE_EFFECT = "PageEffect";
    private static final String SCROLL_MODE = "ScrollMode";
    private static final String VERTICAL_MODE = "VerticalMode";
    private static final String BRIGHTNESS = "Brightness";
    private static final String VIEWER_BRIGHTNESS = "BrighInViewer_ALADIN";
    private static final String SPEED_LOADING = "SpeedChapterLoading";

    private static EnvSetting instance;

    /** 0 none, 1 slide, 2 curl (R.array.effect_type). */
    public int pageEffect = 1;
    public int touchAreaType;
    public int fontColor;
    /** 0..255. */
    public int brightness;
    /** New highlights' colour; the first of the selection menu's (annotation_color_1_y) until one is chosen. */
    public int highlightColor = 0xFFFFF176;
    /** 1 when on; the landscape one is stored as "PageTwoPageType". */
    public int landscapeTwoPage;
    public int portraitTwoPage;
    public boolean lockScreen;
    public boolean keepScreenOn = true;
    public boolean showTts = true;
    /** Speed chapter loading. */
    public boolean enabled;
    public boolean gestureBrightness;
    /** The viewer sets its own brightness. */
    public boolean userBrightness;
    public boolean borderBottom;
    public boolean flingRefresh = true;
    public boolean pageNumberVisible = true;
    public boolean topTitleVisible = true;
    public boolean bookmarkLinkMemo;
    /** Vertical text. */
    public boolean verticalMode;

    public EnvSetting() {
    }

    public EnvSetting(EnvSetting o) {
        pageEffect = o.pageEffect;
        touchAreaType = o.touchAreaType;
        fontColor = o.fontColor;
        brightness = o.brightness;
        highlightColor = o.highlightColor;
        landscapeTwoPage = o.landscapeTwoPage;
        portraitTwoPage = o.portraitTwoPage;
        lockScreen = o.lockScreen;
        keepScreenOn = o.keepScreenOn;
        showTts = o.showTts;
        enabled = o.enabled;
        gestureBrightness = o.gestureBrightness;
        userBrightness = o.userBrightness;
        borderBottom = o.borderBottom;
        flingRefresh = o.flingRefresh;
        pageNumberVisible = o.pageNumberVisible;
        topTitleVisible = o.topTitleVisible;
        bookmarkLinkMemo = o.bookmarkLinkMemo;
        verticalMode = o.verticalMode;
    }

    public static synchronized EnvSetting getInstance() {
        if (instance == null) {
            instance = new EnvSetting();
        }
        return instance;
    }

    /** Takes every stored value; a value not stored keeps what the field holds. */
    public void loadFrom(SharedPreferences p) {
        pageEffect = p.getInt(PAGE_EFFECT, pageEffect);
        touchAreaType = p.getInt("TouchAreaType", touchAreaType);
        fontColor = p.getInt("FontColor", fontColor);
        highlightColor = p.getInt("HighlightColor", highlightColor);
        landscapeTwoPage = p.getInt("PageTwoPageType", landscapeTwoPage);
        portraitTwoPage = p.getInt("PortraitTwoPage", portraitTwoPage);
        lockScreen = p.getBoolean("LockScreen2019", lockScreen);
        keepScreenOn = p.getBoolean("KeepScreenOn", keepScreenOn);
        showTts = p.getBoolean("ShowTts", showTts);
        enabled = p.getBoolean(SPEED_LOADING, enabled);
        gestureBrightness = p.getBoolean("GestureBrightness", gestureBrightness);
        userBrightness = p.getBoolean(VIEWER_BRIGHTNESS, userBrightness);
        borderBottom = p.getBoolean("BorderBottom", borderBottom);
        flingRefresh = p.getBoolean("FLINGREFRESH", flingRefresh);
        pageNumberVisible = p.getBoolean("PageNumberVisible", pageNumberVisible);
        topTitleVisible = p.getBoolean("TopTitleVisible", topTitleVisible);
        bookmarkLinkMemo = p.getBoolean("BookmarkLinkMemo", bookmarkLinkMemo);
        verticalMode = p.getBoolean(VERTICAL_MODE, verticalMode);
    }

    /** Stores every value under the key loadFrom and loadFromContext read it from. */
    public void save(SharedPreferences p) {
        p.edit().putInt(PAGE_EFFECT, pageEffect).putInt("TouchAreaType", touchAreaType).putInt("FontColor", fontColor)
                .putInt(BRIGHTNESS, brightness).putInt("HighlightColor", highlightColor)
                .putInt("PageTwoPageType", landscapeTwoPage).putInt("PortraitTwoPage", portraitTwoPage)
                .putBoolean("LockScreen2019", lockScreen).putBoolean("KeepScreenOn", keepScreenOn)
                .putBoolean("ShowTts", showTts).putBoolean(SPEED_LOADING, enabled)
                .putBoolean("GestureBrightness", gestureBrightness).putBoolean(VIEWER_BRIGHTNESS, userBrightness)
                .putBoolean("BorderBottom", borderBottom).putBoolean("FLINGREFRESH", flingRefresh)
                .putBoolean("PageNumberVisible", pageNumberVisible).putBoolean("TopTitleVisible", topTitleVisible)
                .putBoolean("BookmarkLinkMemo", bookmarkLinkMemo).putBoolean(VERTICAL_MODE, verticalMode).commit();
    }

    /** Values whose default depends on the device: the brightness follows the system's. */
    public void loadFromContext(SharedPreferences p, Context context) {
        brightness = p.getInt(BRIGHTNESS, systemBrightness(context));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static int systemBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public static boolean isScrollMode(Context context) {
        return prefs(context).getBoolean(SCROLL_MODE, false);
    }

    public static boolean isVertical(Context context) {
        return prefs(context).getBoolean(VERTICAL_MODE, false);
    }

    public static boolean isVerticalMode(Context context) {
        return isVertical(context);
    }

    public static boolean isPageAnimationOff(Context context) {
        return prefs(context).getInt(PAGE_EFFECT, 1) == 0;
    }

    /** Speed chapter loading is on. */
    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(SPEED_LOADING, false);
    }

    /** Speed chapter loading can't be changed in scroll mode. */
    public static boolean isSpeedLoadingLocked(Context context) {
        return isScrollMode(context);
    }

    /** Scroll mode has no fixed page numbers to jump to. */
    public static boolean isSupportedActivity(Context context) {
        return isScrollMode(context);
    }

    /** The viewer sets its own screen brightness. */
    public static boolean isSupported(Context context) {
        return prefs(context).getBoolean(VIEWER_BRIGHTNESS, false);
    }

    /** Stored viewer brightness (0..255) of the named preferences; the system's when unset. */
    public static int getBrightness(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(BRIGHTNESS, systemBrightness(context));
    }

    public static int getIntValue(Context context, String prefsName) {
        return getBrightness(context, prefsName);
    }
}
