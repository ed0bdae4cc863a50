/*
 * Room entity for a bundle, keyed by its code. InsertAdapter kind 2 writes it with INSERT OR
 * REPLACE, so saving the same code again overwrites every column.
 */
package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A series (bundle) of purchased books. */
@Entity
public class BundleRecord {
    @PrimaryKey
    @NonNull
    public String code;
    public String name;
    /**
     * The column name order is an SQL keyword. The insert still works because it quotes each
     * column name in backticks.
     */
    public int order;
    public int allCount;
    /**
     * Stored as an integer column: bindBundleRecord writes 1 for true and 0 for false.
     */
    public boolean isFinish;
    public String itemId;
    public String coverUrl;
    public String author;
    public String lastOrderDate;

    public BundleRecord(String code, String name, int order, int allCount, boolean isFinish, String itemId, String coverUrl, String author, String lastOrderDate) {
        this.code = code;
        this.name = name;
        this.order = order;
        this.allCount = allCount;
        this.isFinish = isFinish;
        this.itemId = itemId;
        this.coverUrl = coverUrl;
        this.author = author;
        this.lastOrderDate = lastOrderDate;
    }
}
