package platform;

/** The Android API level, read once by reflection; null when not running on Android. */
public final class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer value = null;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            }
        } catch (Throwable ignored) {
        }
        sdkInt = value;
    }

    private SdkVersion() {
    }
}
