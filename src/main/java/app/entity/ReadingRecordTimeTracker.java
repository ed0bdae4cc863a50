/*
 * Room entity mapped onto the ReadingRecord table under a different class name, holding one
 * reading event's item, book, reading type and date.
 */
package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A reading record; rows with isTimeTracker = 1 time how long a book was read. */
@Entity(tableName = "ReadingRecord")
public class ReadingRecordTimeTracker {
    /**
     * With autoGenerate, an id of 0 counts as unset on insert, so each new row gets the next key
     * SQLite assigns.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int isTimeTracker;
    public String itemId;
    public int isMaxItem;
    public String ebookId;
    public int readingType;
    public String readingDate;

    public ReadingRecordTimeTracker(long id, int isTimeTracker, String itemId, int isMaxItem, String ebookId, int readingType, String readingDate) {
        this.id = id;
        this.isTimeTracker = isTimeTracker;
        this.itemId = itemId;
        this.isMaxItem = isMaxItem;
        this.ebookId = ebookId;
        this.readingType = readingType;
        this.readingDate = readingDate;
    }
}
