/*
 * Flattens a PDF document's outline tree into items, a depth-first list in which each entry keeps
 * its nesting depth, title and destination page, and then answers which title covers a given page.
 * loadOutlines clears the list and walks the top-level siblings at depth 0. addOutlines walks one
 * sibling chain and recurses into each child chain at depth plus one, so the recursion is as deep
 * as the outline. findTitleForPage depends on the order of the list and gives a useful answer only
 * after loadOutlines.
 */
package app.viewer.callbacks;

import com.radaee.pdf.Document;

import java.util.ArrayList;

import app.util.BuildConstants;
import kotlin.jvm.internal.Intrinsics;

public final class OutlineCollector {
    public final ArrayList<OutlineItem> items = new ArrayList<>();

    public final void addOutlines(int i, Document.Outline outline) {
        while (true) {
            outline.GetTitle();
            int flag = BuildConstants.FLAG;
            String GetTitle2 = outline.GetTitle();
            Intrinsics.checkNotNullExpressionValue(GetTitle2, "GetTitle(...)");
            this.items.add(new OutlineItem(i, GetTitle2, outline.GetDest()));
            if (outline.GetChild() != null) {
                Document.Outline GetChild = outline.GetChild();
                Intrinsics.checkNotNullExpressionValue(GetChild, "GetChild(...)");
                addOutlines(i + 1, GetChild);
            }
            outline = outline.GetNext();
            if (outline == null) {
                return;
            }
        }
    }

    /**
     * Returns an exact page match; otherwise the title of the entry just before the first one that
     * jumps past the page; otherwise the last entry with a lower page. For pages [0, 5, 10], page
     * 0 gives the first title, page 7 the second and page 12 the third. A page below every entry,
     * or an empty list, gives an empty string.
     */
    public final String findTitleForPage(int i) {
        if (this.items.isEmpty()) {
            return "";
        }
        ArrayList<OutlineItem> arrayList = this.items;
        OutlineItem outlineItem = new OutlineItem(0, "", -1);
        if (!arrayList.isEmpty()) {
            outlineItem = arrayList.get(0);
            Intrinsics.checkNotNullExpressionValue(outlineItem, "get(...)");
        }
        String str = "";
        for (OutlineItem outlineItem2 : arrayList) {
            int page = outlineItem2.page;
            String title = outlineItem2.title;
            if (page == i) {
                return title;
            }
            if (outlineItem.page < i && page > i) {
                return outlineItem.title;
            }
            if (page < i) {
                str = title;
            }
            outlineItem = outlineItem2;
        }
        return str;
    }

    public final void loadOutlines(Document document) {
        Document.Outline GetOutlines;
        if (document != null) {
            GetOutlines = document.GetOutlines();
        } else {
            GetOutlines = null;
        }
        this.items.clear();
        if (GetOutlines != null) {
            do {
                GetOutlines.GetTitle();
                GetOutlines.GetDest();
                int flag = BuildConstants.FLAG;
                String GetTitle = GetOutlines.GetTitle();
                Intrinsics.checkNotNullExpressionValue(GetTitle, "GetTitle(...)");
                this.items.add(new OutlineItem(0, GetTitle, GetOutlines.GetDest()));
                Document.Outline GetChild = GetOutlines.GetChild();
                if (GetChild != null) {
                    addOutlines(1, GetChild);
                }
                GetOutlines = GetOutlines.GetNext();
            } while (GetOutlines != null);
        }
    }
}
