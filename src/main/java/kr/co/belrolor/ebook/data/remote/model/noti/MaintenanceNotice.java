/*
 * Carries a maintenance notice's four strings and lets Android pass it between components as a
 * Parcelable.
 */
package kr.co.belrolor.ebook.data.remote.model.noti;

import android.os.Parcel;
import android.os.Parcelable;

/** A server maintenance notice: its title, details and the time range as the server sends it. */
public class MaintenanceNotice implements Parcelable {
    public String message;
    public String details;
    public String maintenance_start;
    public String maintenance_end;

    public MaintenanceNotice() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering only one side would
     * shift every value.
     */
    protected MaintenanceNotice(Parcel in) {
        message = in.readString();
        details = in.readString();
        maintenance_start = in.readString();
        maintenance_end = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(details);
        dest.writeString(maintenance_start);
        dest.writeString(maintenance_end);
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Parcel uses this to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<MaintenanceNotice> CREATOR = new Creator<MaintenanceNotice>() {
        @Override
        public MaintenanceNotice createFromParcel(Parcel in) {
            return new MaintenanceNotice(in);
        }

        @Override
        public MaintenanceNotice[] newArray(int size) {
            return new MaintenanceNotice[size];
        }
    };
}
