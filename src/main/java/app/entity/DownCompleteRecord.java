package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A finished download, kept until it is reported. */
@Entity
public class DownCompleteRecord {
    /**
     * An id of 0 means not yet assigned. The insert binds it through nullif(?, 0), so new
     * DownCompleteRecord(0, ...) gets the next free id from SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String orderNo;
    public int itemId;
    public int saleType;
    public int downloadType;
    public String readDate;

    public DownCompleteRecord(long id, String orderNo, int itemId, int saleType, int downloadType, String readDate) {
        this.id = id;
        this.orderNo = orderNo;
        this.itemId = itemId;
        this.saleType = saleType;
        this.downloadType = downloadType;
        this.readDate = readDate;
    }
}
