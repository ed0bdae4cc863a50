/*
 * Room entity holding one password per bundle code. InsertAdapter kind 4 replaces the row when the
 * code is already stored.
 */
package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The password that locks a bundle. */
@Entity
public class BundleLockRecord {
    @PrimaryKey
    @NonNull
    public String code;
    public String pw;

    public BundleLockRecord(String code, String pw) {
        this.code = code;
        this.pw = pw;
    }
}
