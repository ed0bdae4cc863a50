package app.viewer.callbacks;

import com.radaee.reader.DrawType;

import java.io.Serializable;
import java.util.ArrayList;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import pdf.PenToolbar;
import util.ColorMath;

/**
 * Listener of the PDF pen colour picker: a key for the recent-value list, a {@link DrawType}, the
 * current value and the host fragment; {@link #recordPageVisit(int)} records the value and applies
 * it.
 */
public final class PageLayoutChooser {
    public final Object source;       // DrawType
    public final String key;          // recent-value list key
    public final Serializable sizes;  // current value (IntRef)
    public final Object pageSize;     // CremaPDFMainFragment

    public PageLayoutChooser(String key, DrawType drawType, kotlin.jvm.internal.Ref.IntRef currentValue, CremaPDFMainFragment cremaPDFMainFragment) {
        this.key = key;
        this.source = drawType;
        this.sizes = currentValue;
        this.pageSize = cremaPDFMainFragment;
    }

    public void recordPageVisit(int pageNum) {
        DrawType drawType = (DrawType) source;
        kotlin.jvm.internal.Ref.IntRef currentValue = (kotlin.jvm.internal.Ref.IntRef) sizes;
        CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment) pageSize;
        String key_ = key;

        // With no stored list, nothing is recorded, but the setting is still applied below.
        ArrayList sizes = ColorMath.loadList(key_);
        if (sizes != null) {
            ArrayList lst = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(sizes);
            // A new value goes to the front and an existing one stays in place: [3, 1] plus 5
            // gives [5, 3, 1]; plus 3 leaves it unchanged.
            if (!lst.contains(pageNum)) {
                lst.add(0, Integer.valueOf(pageNum));
                ColorMath.saveList(key_, lst);
            }
        }
        // Only DRAW with a value that differs from the current one re-clicks the current toolbar
        // button before applying.
        if (drawType == DrawType.DRAW && currentValue.element != pageNum) {
            cremaPDFMainFragment.prepareDrawChange();
            PenToolbar toolbar = cremaPDFMainFragment.penToolbar;
            if (toolbar != null) {
                toolbar.currentButton.callOnClick();
            }
        }
        // Applied on every call, even when the value is unchanged.
        cremaPDFMainFragment.applyDrawSetting(drawType, pageNum, true);
    }
}
