/*
 * Captures a wall-clock and an elapsed-realtime timestamp in microseconds; durations use only the
 * elapsed value, which changes to the system clock do not move. Instances can be written to a
 * Parcel.
 */
package app.render;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import parcels.ParcelCreator;

public final class TimeSpan implements Parcelable {
    public static final Parcelable.Creator<TimeSpan> CREATOR = new ParcelCreator(18);
    // Elapsed-realtime clock, in microseconds.
    public long endMicros;
    // Wall-clock time, in microseconds.
    public long startMicros;

    public TimeSpan(long startMicros, long endMicros) {
        this.startMicros = startMicros;
        this.endMicros = endMicros;
    }

    public TimeSpan() {
        this(currentTimeMicros(), elapsedRealtimeMicros());
    }

    public static long currentTimeMicros() {
        // Milliseconds times 1000, so the value keeps only millisecond precision.
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public static long elapsedRealtimeMicros() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public final long getElapsedMicros() {
        // Now minus the captured elapsed time: 5,000,000 captured and 7,500,000 now gives
        // 2,500,000 µs.
        return new TimeSpan().endMicros - this.endMicros;
    }
    public final void reset() {
        this.startMicros = currentTimeMicros();
        this.endMicros = elapsedRealtimeMicros();
    }

    public final long durationTo(TimeSpan timeSpan) {
        // Negative when the other span was captured earlier than this one.
        return timeSpan.endMicros - this.endMicros;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Start is written before end; a reader must take them in the same order.
        parcel.writeLong(this.startMicros);
        parcel.writeLong(this.endMicros);
    }
}
