/*
 * Value record for one outline entry, holding its nesting level, title and destination page, with
 * equality over all three fields.
 */
package app.viewer.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class OutlineItem {
    public final int level;
    public final String title;
    /**
     * page is mutable and part of hashCode, so changing it while the item sits in a hash-based
     * collection breaks lookups.
     */
    public int page;

    public OutlineItem(int i, String str, int i2) {
        this.level = i;
        this.title = str;
        this.page = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutlineItem)) {
            return false;
        }
        OutlineItem outlineItem = (OutlineItem) obj;
        if (this.level != outlineItem.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, outlineItem.title)) {
            return false;
        }
        return this.page == outlineItem.page;
    }

    @Override
    public final int hashCode() {
        // Computed as (level * 31 + title hash) * 31 + page; a null title throws
        // NullPointerException here.
        int w = (Integer.hashCode(this.level) * 31 + this.title.hashCode()) * 31;
        return Integer.hashCode(this.page) + w;
    }

    @Override
    public final String toString() {
        int i2 = this.page;
        StringBuilder p = new StringBuilder("OutlineItem(level=").append(this.level).append(", title=").append(this.title).append(", page=");
        return p.append(i2).append(")").toString();
    }
}
