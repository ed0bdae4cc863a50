/*
 * Holds one shared GMT time zone, looked up once at class load.
 */
package timeutil;

import java.util.TimeZone;

/** Shared time zones. */
public final class TimeZones {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    private TimeZones() {
    }
}
