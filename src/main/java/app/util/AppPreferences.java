package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import common.AppHolder;
import kotlin.Pair;
import kr.co.belrolor.lib.ui.NetworkUtil;
import net.DownloadRequest;
import tracking.Tracker;

/**
 * App-wide preferences and small helpers. Preferences live in the application's default
 * SharedPreferences file; the application comes from AppHolder, which the Application sets in
 * onCreate. Int writes take the value first and the key second.
 */
public final class AppPreferences {
    /** Package of the application (the manifest package). */
    public static final String packageName = "kr.co.belrolor.library.common";

    /** TTS speed table: 0.1 to 5.0 in steps of 0.1; index 9 is 1.0. */
    public static final float[] ttsSpeeds = steps(50);
    public static final float[] ttsSpeedValues = ttsSpeeds;
    /** Sample-voice speed and pitch pickers use the same table. */
    public static final float[] ttsScales = ttsSpeeds;
    /** Tone table: 0.1 to 1.1; index 9 is 1.0. */
    public static final float[] ttsToneValues = steps(11);
    public static final String[] ttsSpeedLabels = labels(ttsSpeeds);
    /** Labels of the speed wheel in the speed dialog. */
    public static final String[] typeface = ttsSpeedLabels;
    public static final String[] ttsToneLabels = labels(ttsToneValues);

    private static final String TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DISPLAY_DATE = "yyyy.MM.dd HH:mm";
    // Seed of the key for stored logon passwords.
    private static final String LOGON_KEY_SEED = "elibrary-logon";

    private AppPreferences() {
    }

    private static float[] steps(int count) {
        float[] out = new float[count];
        for (int i = 0; i < count; i++) {
            out[i] = (i + 1) / 10f;
        }
        return out;
    }

    private static String[] labels(float[] values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = String.format(Locale.US, "%.1f", values[i]);
        }
        return out;
    }

    // ---- preferences ----

    public static SharedPreferences getPreferences() {
        Context app = AppHolder.application;
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    /** An unset int reads as 0. */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static int readInt(String key) {
        return getInt(key);
    }

    public static int loadInt(String key) {
        return getInt(key);
    }

    /** An unset number reads as -1. */
    public static int readNumber(String key) {
        return getPreferences().getInt(key, -1);
    }

    public static void putInt(int value, String key) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void writeInt(int value, String key) {
        putInt(value, key);
    }

    public static void saveInt(int value, String key) {
        putInt(value, key);
    }

    public static void storeInt(int value, String key) {
        putInt(value, key);
    }

    public static void setInt(int value, String key) {
        putInt(value, key);
    }

    /** An unset flag reads as false. */
    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static boolean readBoolean(String key) {
        return getBoolean(key);
    }

    public static boolean loadBoolean(String key) {
        return getBoolean(key);
    }

    public static boolean readFlag(String key) {
        return getBoolean(key);
    }

    public static boolean getBooleanSetting(String key) {
        return getBoolean(key);
    }

    public static boolean getFlag(String key) {
        return getBoolean(key);
    }

    public static boolean getBooleanPref(String key) {
        return getBoolean(key);
    }

    public static boolean getBooleanOption(String key) {
        return getBoolean(key);
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void writeBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /** An unset string reads as null. */
    /** The stored text, or "" when none is stored. */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    /** The stored text, or null when none is stored. */
    public static String getPreference(String key) {
        return getPreferences().getString(key, null);
    }

    /** A stored value looked up by its key; nothing is decoded here. */
    public static String getValue(String key) {
        return getString(key);
    }

    /** A stored value looked up by its key; nothing is decoded here. */
    public static String decodeString(String key) {
        return getString(key);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    // ---- stored logon passwords ----

    /** Reverses the app's AES encoding of a stored logon password (Base64 text). */
    public static String decrypt(String data) {
        try {
            byte[] seed = MessageDigest.getInstance("SHA-256").digest(LOGON_KEY_SEED.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(seed, 0, 16), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(seed, 16, 32)));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The AI voice model is kept encoded with a hidden key; this build has no decoder for it. */
    public static byte[] decodeModel(byte[] encoded, byte[] key) {
        throw new UnsupportedOperationException("AI voice model decoding is not available");
    }

    // ---- dates ----

    /** Null when the text doesn't match the pattern. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text) {
        return parseDate(text, DATE_TIME);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String formatDate(Date date) {
        return formatDate(date, DISPLAY_DATE);
    }

    /** Now, with its zone offset, so both the plain and the zoned pattern parse it. */
    public static String currentDateTime() {
        return formatDate(new Date(), TIMESTAMP);
    }

    public static String getCurrentTimeString() {
        return currentDateTime();
    }

    public static String annotationTimestamp() {
        return currentDateTime();
    }

    public static String syncTimestamp() {
        return currentDateTime();
    }

    // ---- text and colours ----

    public static Spanned parseHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** A script's text answer trimmed, without the quotes of its JSON string. */
    public static String trimText(String text) {
        String trimmed = text.trim();
        if (trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            trimmed = trimmed.substring(1, trimmed.length() - 1).trim();
        }
        return trimmed;
    }

    public static String asString(Object value) {
        return String.valueOf(value);
    }

    /** "#RRGGBB", for style sheets. */
    public static String toHexColor(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /** "#AARRGGBB", as Color.parseColor reads it. */
    public static String toColorString(int color) {
        return String.format("#%08X", color);
    }

    public static void setDrawableColor(Drawable drawable, int color) {
        drawable.mutate().setTint(color);
    }

    // ---- screen and device ----

    private static DisplayMetrics metrics() {
        return AppHolder.application.getResources().getDisplayMetrics();
    }

    public static float density() {
        return metrics().density;
    }

    public static float getDensity() {
        return density();
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * density());
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }

    public static int getPopupWidth(Context context) {
        return getWidth(context);
    }

    public static int getPopupHeight() {
        return getHeight();
    }

    /** The context whose screen size fontSizeOf reports. */
    public static Context getFontSizeKey() {
        return AppHolder.application;
    }

    /** Screen width and height in pixels. */
    public static Pair<Integer, Integer> fontSizeOf(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Pair<>(dm.widthPixels, dm.heightPixels);
    }

    /** Smallest width of at least 600dp. */
    public static boolean isTablet() {
        return AppHolder.application.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLargeScreen() {
        return isTablet();
    }

    public static boolean isWideScreen() {
        return isTablet();
    }

    public static boolean isTwoColumnGrid() {
        return isTablet();
    }

    /** Tablets open books two pages at a time by default. */
    public static boolean isDefaultTwoPage() {
        return isTablet();
    }

    /** 0 none, 1 slide, 2 curl (R.array.effect_type); e-ink screens get none. */
    public static int getDefaultPageEffect() {
        return Tracker.isEinkDevice() ? 0 : 1;
    }

    /** Taps on the page edges turn pages unless switched off. */
    public static boolean isTapPagingEnabled() {
        return getPreferences().getBoolean("KEY_VIEWER_TAP_PAGING", true);
    }

    public static boolean isMultiTouch(MotionEvent event) {
        return event.getPointerCount() > 1;
    }

    /** The on-device AI voices need a 64-bit runtime. */
    /** The touch is made with a stylus. */
    public static boolean isStylusEvent(MotionEvent event) {
        return event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS;
    }

    public static boolean isAiTtsSupported() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static boolean isAiVoiceEnabled() {
        return isAiTtsSupported();
    }

    /** Whether the network can be used. */
    public static boolean isEnabled(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    /** The current orientation as a SCREEN_ORIENTATION_* value, for locking it. */
    public static int getOrientation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean reversed = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        if (landscape) {
            return reversed ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return reversed ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** System screen brightness, 0..255. */
    public static int getSystemBrightness() {
        return Settings.System.getInt(AppHolder.application.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void applyFullScreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Sets or clears a window flag; a null flag means FLAG_KEEP_SCREEN_ON. */
    public static void setWindowFlag(Window window, boolean on, Integer flag) {
        int f = flag != null ? flag : WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        if (on) {
            window.addFlags(f);
        } else {
            window.clearFlags(f);
        }
    }

    /** Redraws the whole window, which makes an e-paper screen do a full refresh. */
    public static void resetRefresh(Activity activity) {
        activity.getWindow().getDecorView().invalidate();
    }

    // ---- images and files ----

    public static Bitmap scaleBitmap(int width, int height, Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public static Drawable loadImage(String path) {
        return Drawable.createFromPath(path);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** A book's own cover sits beside its folder: /books/abc gives /books/abc.cover.jpeg. */
    private static String bookCoverPath(String bookFilePath) {
        return new File(bookFilePath).getParentFile().getAbsolutePath() + ".cover.jpeg";
    }

    /** Copies a cover image to the book's cover path. */
    public static void copyCover(String coverPath, String bookFilePath, boolean overwrite) throws IOException {
        File target = new File(bookCoverPath(bookFilePath));
        // A cover made from the book already lies at the book's cover path.
        if ((target.exists() && !overwrite) || target.equals(new File(coverPath))) {
            return;
        }
        try (InputStream in = new FileInputStream(coverPath); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    /**
     * Makes a book's cover known to the media store. A null coverPath means the book's own cover
     * path; scan false leaves it unregistered.
     */
    public static void registerCover(Context context, String bookFilePath, String coverPath, boolean scan) {
        if (scan) {
            String path = coverPath != null ? coverPath : bookCoverPath(bookFilePath);
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }

    /** Local cover file of a book, under files/cover (store books) or files/cover_local. */
    public static File getCoverFile(String bookId, boolean store) {
        File dir = new File(AppHolder.application.getFilesDir(), store ? "cover" : "cover_local");
        return new File(dir, bookId + ".jpg");
    }

    /** Fetches a cover into getCoverFile in the background. */
    public static void downloadCover(Context context, String bookId, String url, boolean store) {
        File file = getCoverFile(bookId, store);
        new Thread(() -> {
            try {
                file.getParentFile().mkdirs();
                download(url, file.getAbsolutePath(), null);
            } catch (IOException e) {
                file.delete();
            }
        }).start();
    }

    /** Downloads url to savePath, reporting progress to the request's listener. */
    public static void download(String url, String savePath, DownloadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(savePath)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (request != null && request.listener != null) {
                        request.listener.onProgress(done, total);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
