package app.util;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Draws from the calling thread's ThreadLocalRandom. */
public final class RandomSource extends PlatformRandom {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
