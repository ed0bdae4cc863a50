package app.util;

import java.util.Random;

/** A source of the platform Random that random numbers are drawn from. */
public abstract class PlatformRandom {
    public abstract Random getRandom();
}
