package app.entity;

import androidx.room.Entity;

/** A book category; cat2 = 0 is a main category, others are its sub categories. */
@Entity(primaryKeys = {"cat1", "cat2"})
public class CategoryRecord {
    public int cat1;
    public int cat2;
    public int sortType;
    public String catName;

    public CategoryRecord(int cat1, int cat2, int sortType, String catName) {
        this.cat1 = cat1;
        this.cat2 = cat2;
        this.sortType = sortType;
        this.catName = catName;
    }
}
