/*
 * Random source that gives each calling thread its own Random from a kind-0 ThreadLocalFactory.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends PlatformRandom {

    public final ThreadLocalFactory threadRandom;

    public ThreadLocalRandomSource() {
        this.threadRandom = new ThreadLocalFactory(0);
    }

    @Override
    public final Random getRandom() {
        Object obj = this.threadRandom.get();
        // Throws if the stored value is null; kind 0's initial value is always a new Random.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
