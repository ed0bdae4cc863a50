package app.category;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A category of the store: the main category entry (info, with main_cate_code and
 * main_cate_name), its sub categories once loaded, and the sub category chosen from them. The
 * store keeps the chosen one as its category filter.
 */
public final class CategoryResult {
    public final HashMap info;
    public ArrayList categories;
    public HashMap selected;

    public CategoryResult(HashMap info) {
        this.info = info;
    }
}
