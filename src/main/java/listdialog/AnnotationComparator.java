/*
 * Orders BookAnnotation objects by the page index that JamoUtils.getPageIndex gives for each one.
 */
package listdialog;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.Comparator;

import hangul.JamoUtils;

/** Orders a list dialog's annotations; kind 0: by page. */
public final class AnnotationComparator implements Comparator<BookAnnotation> {
    public final int kind;

    public AnnotationComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BookAnnotation a, BookAnnotation b) {
        // Integer.compare avoids the overflow that subtracting one index from the other could give
        // for indexes far apart.
        return Integer.compare(JamoUtils.getPageIndex(a), JamoUtils.getPageIndex(b));
    }
}
