package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import app.render.TimeSpan;

/**
 * Parcelable creator picked by kind; the only kind used is 18, TimeSpan (start then end micros).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // kind 18
        long startMicros = parcel.readLong();
        long endMicros = parcel.readLong();
        return new TimeSpan(startMicros, endMicros);
    }

    @Override
    public Object[] newArray(int size) {
        return new TimeSpan[size];
    }
}
