package app.util;

import platform.SdkVersion;
import app.util.RandomSource;

public abstract class RandomSourceHolder {
    /**
     * Chosen once at class load and shared by every subclass and instance.
     */
    public static final PlatformRandom provider;

    static {
        // A thread-local Random is used only on a known API level below 34.
        Integer num = SdkVersion.sdkInt;
        provider = (num == null || num.intValue() >= 34) ? new RandomSource() : new ThreadLocalRandomSource();
    }

    public RandomSourceHolder() {
    }

    /**
     * The int argument is ignored.
     */
    public RandomSourceHolder(int i) {
    }
}
