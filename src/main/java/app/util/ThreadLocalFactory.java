/*
 * Supplies a per-thread initial value of one of three kinds fixed at construction.
 */
package app.util;

import timeutil.TimeZones;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

// kind 0: a Random, 1: a Long zero, otherwise a strict GMT date formatter.
public final class ThreadLocalFactory extends ThreadLocal {

    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new Random();
            case 1:
                return 0L;
            default:
                TimeZone gmtZone = TimeZones.GMT;
                DateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as a 32nd day instead of rolling
                // them over.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(gmtZone);
                return simpleDateFormat;
        }
    }
}
