/*
 * A single Comparator holds many unrelated orderings, picked by the sortKind given at
 * construction. Each case casts both arguments to its own type, so an instance must only be used
 * on collections of that type. Most cases sort ascending by one numeric field. Others reverse the
 * order, parse numbers out of strings or fall back through several keys. Any sortKind outside 0 to
 * 20 compares OffsetEntry offsets.
 */
package app.reader;

import android.text.TextUtils;
import android.view.View;

import app.audio2.ViewerSettings;

import kotlin.collections.IndexedValue;

import com.keph.crema.module.db.object.BookAnnotation;

import androidx.core.view.ViewCompat;
import compat.ViewRegistry;

import config.AppConfig;

import entries.OffsetEntry;

import hangul.JamoUtils;

import items.RankedItem;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import kr.co.belrolor.epubreader.definition.ChapterDefinition;

import ordering.OrderedEntry;
import ordering.OrderedItem;

import app.util.AppPreferences;

import records.IndexedRecord;

import support.AuthXmlHandler;
import support.PrefetchTask;

import toc.TocItem;

public final class SortComparator implements Comparator {
    /**
     * Picks the case in compare and is fixed for the comparator's lifetime.
     */
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Float left;
        Float right;
        int kind = this.sortKind;
        switch (kind) {
            // Negating obj2.compareTo(obj) gives the same sign as obj.compareTo(obj2), so integers
            // sort ascending.
            case 0:
                return ((Integer) obj2).compareTo((Integer) obj) * -1;
            // Higher Z sorts first, so views are ordered front to back.
            case 1:
                WeakHashMap viewMap = ViewRegistry.viewMap;
                float depth = ViewCompat.getZ((View) obj);
                float otherDepth = ViewCompat.getZ((View) obj2);
                if (depth > otherDepth) {
                    return -1;
                }
                return depth < otherDepth ? 1 : 0;
            // Ascending priority, computed by subtraction.
            case 2:
                AuthXmlHandler authXmlHandler = (AuthXmlHandler) obj;
                AuthXmlHandler otherHandler = (AuthXmlHandler) obj2;
                return authXmlHandler.priority - otherHandler.priority;
            // Tasks with a view come before tasks without one. After that, immediate tasks come
            // first, then higher velocity, then smaller distance. Example: two immediate tasks
            // with views and velocities 3 and 5 put the velocity 5 task first.
            case 3:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask otherTask = (PrefetchTask) obj2;
                if ((task.view == null) != (otherTask.view == null)) {
                    return task.view != null ? -1 : 1;
                }
                boolean immediate = task.immediate;
                if (immediate == otherTask.immediate) {
                    int linePos = otherTask.velocity - task.velocity;
                    return linePos != 0 ? linePos : task.distance - otherTask.distance;
                }
                if (!immediate) {
                    return 1;
                }
                return -1;
            // Cases 4 to 7 compare map entry keys or order fields through
            // ViewerSettings.compareNullable.
            case 4:
                return ViewerSettings.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 5:
                return ViewerSettings.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 6:
                return ViewerSettings.compareNullable(((OrderedItem) obj).order, ((OrderedItem) obj2).order);
            case 7:
                return ViewerSettings.compareNullable(((OrderedEntry) obj).order, ((OrderedEntry) obj2).order);
            // Ascending position, computed by subtraction.
            case 8:
                pager.PageItemInfo page = (pager.PageItemInfo) obj;
                pager.PageItemInfo otherPage = (pager.PageItemInfo) obj2;
                return page.position - otherPage.position;
            case 9:
                return Long.compare((Long) obj, (Long) obj2);
            // Natural ordering, so both arguments must be mutually Comparable.
            case 10:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            // Compares the leading number of each number string. That number is the text before
            // the first "-", otherwise before the first space, otherwise before the first "_",
            // otherwise the whole string, parsed as a Float. Example: "3-2" against "12 b"
            // compares 3.0 with 12.0 and returns a negative value. A null number or any parse
            // failure makes the pair compare as 0.
            case 11:
                TocItem tocItem = (TocItem) obj;
                TocItem otherItem = (TocItem) obj2;
                try {
                    if (tocItem.number != null && otherItem.number != null) {
                        if (tocItem.number.contains("-")) {
                            String text = tocItem.number;
                            left = new Float(text.substring(0, text.indexOf("-")));
                        } else {
                            left = tocItem.number.contains(" ") ? new Float(tocItem.number.substring(0, tocItem.number.indexOf(" "))) : tocItem.number.contains("_") ? new Float(tocItem.number.substring(0, tocItem.number.indexOf("_"))) : new Float(tocItem.number);
                        }
                        if (otherItem.number.contains("-")) {
                            String text = otherItem.number;
                            right = new Float(text.substring(0, text.indexOf("-")));
                        } else {
                            right = otherItem.number.contains(" ") ? new Float(otherItem.number.substring(0, otherItem.number.indexOf(" "))) : otherItem.number.contains("_") ? new Float(otherItem.number.substring(0, otherItem.number.indexOf("_"))) : new Float(otherItem.number);
                        }
                        return left.compareTo(right);
                    }
                } catch (Exception e) {
                }
                return 0;
            // Same parsing as case 11, applied to ChapterDefinition numbers.
            case 12:
                ChapterDefinition chapterDefinition = (ChapterDefinition) obj;
                ChapterDefinition otherDefinition = (ChapterDefinition) obj2;
                try {
                    if (chapterDefinition.number != null && otherDefinition.number != null) {
                        if (chapterDefinition.number.contains("-")) {
                            String text = chapterDefinition.number;
                            left = new Float(text.substring(0, text.indexOf("-")));
                        } else {
                            left = chapterDefinition.number.contains(" ") ? new Float(chapterDefinition.number.substring(0, chapterDefinition.number.indexOf(" "))) : chapterDefinition.number.contains("_") ? new Float(chapterDefinition.number.substring(0, chapterDefinition.number.indexOf("_"))) : new Float(chapterDefinition.number);
                        }
                        if (otherDefinition.number.contains("-")) {
                            String text = otherDefinition.number;
                            right = new Float(text.substring(0, text.indexOf("-")));
                        } else {
                            right = otherDefinition.number.contains(" ") ? new Float(otherDefinition.number.substring(0, otherDefinition.number.indexOf(" "))) : otherDefinition.number.contains("_") ? new Float(otherDefinition.number.substring(0, otherDefinition.number.indexOf("_"))) : new Float(otherDefinition.number);
                        }
                        return left.compareTo(right);
                    }
                } catch (Exception e) {
                }
                return 0;
            // The "index" value is a string parsed as an int, so "10" sorts after "9". A missing
            // or non-numeric value throws NumberFormatException.
            case 13:
                HashMap hashMap = (HashMap) obj;
                HashMap otherMap = (HashMap) obj2;
                return Integer.compare(Integer.parseInt((String) hashMap.get("index")), Integer.parseInt((String) otherMap.get("index")));
            case 14:
                IndexedRecord record = (IndexedRecord) obj;
                IndexedRecord otherRecord = (IndexedRecord) obj2;
                return Integer.compare(Integer.parseInt((String) record.values.get("index")), Integer.parseInt((String) otherRecord.values.get("index")));
            // The arguments are swapped, so longer strings sort first.
            case 15:
                return ViewerSettings.compareNullable(((String) ((IndexedValue) obj2).getValue()).length(), ((String) ((IndexedValue) obj).getValue()).length());
            // Annotations in different chapters sort by chapterNo parsed as an int. Within one
            // chapter, pagePercentApp parsed as a Float decides, with annotationId breaking ties.
            // If either percent is empty or contains "-1", seq decides instead, or annotationId
            // when both seq values are empty. Any exception returns -1.
            case 16:
                try {
                    String chapterNo = ((BookAnnotation) obj).chapterNo;
                    String pagePercentApp = ((BookAnnotation) obj2).pagePercentApp;
                    int level = AppConfig.logLevel;
                    if (chapterNo.equals(((BookAnnotation) obj2).chapterNo)) {
                        if (TextUtils.isEmpty(((BookAnnotation) obj).pagePercentApp) || ((BookAnnotation) obj).pagePercentApp.contains("-1") || TextUtils.isEmpty(((BookAnnotation) obj2).pagePercentApp) || ((BookAnnotation) obj2).pagePercentApp.contains("-1")) {
                            ((BookAnnotation) obj).seq.compareTo(((BookAnnotation) obj2).seq);
                            if (TextUtils.isEmpty(((BookAnnotation) obj).seq) && TextUtils.isEmpty(((BookAnnotation) obj2).seq)) {
                                return ((BookAnnotation) obj).annotationId.compareTo(((BookAnnotation) obj2).annotationId);
                            }
                            return ((BookAnnotation) obj).seq.compareTo(((BookAnnotation) obj2).seq);
                        }
                        Float percent = Float.valueOf(((BookAnnotation) obj).pagePercentApp);
                        Float otherPercent = Float.valueOf(((BookAnnotation) obj2).pagePercentApp);
                        return percent.equals(otherPercent) ? ((BookAnnotation) obj).annotationId.compareTo(((BookAnnotation) obj2).annotationId) : percent.compareTo(otherPercent);
                    }
                    return Integer.valueOf(Integer.parseInt(((BookAnnotation) obj).chapterNo)).compareTo(Integer.valueOf(Integer.parseInt(((BookAnnotation) obj2).chapterNo)));
                } catch (Exception e) {
                    return -1;
                }
            // Same helper as cases 4 to 7, applied to rank.
            case 17:
                return ViewerSettings.compareNullable(((RankedItem) obj).rank, ((RankedItem) obj2).rank);
            // Ascending top edge, so views sort from the top of their parent downward.
            case 18:
                return ((View) obj).getTop() - ((View) obj2).getTop();
            // Ascending by the JamoUtils.chapterOrder value: a later value returns 1 and an
            // earlier one -1. Equal values fall back to startOffset parsed as an int.
            case 19:
                if (JamoUtils.chapterOrder((BookAnnotation) obj2) <= JamoUtils.chapterOrder((BookAnnotation) obj)) {
                    if (JamoUtils.chapterOrder((BookAnnotation) obj2) != JamoUtils.chapterOrder((BookAnnotation) obj)) {
                        return 1;
                    }
                    return Integer.compare(Integer.parseInt(((BookAnnotation) obj).startOffset), Integer.parseInt(((BookAnnotation) obj2).startOffset));
                }
                return -1;
            // The older lastUpdateDate sorts first, with both dates parsed using the same pattern.
            // Equal times fall back to startOffset parsed as a float, ascending, and equal offsets
            // give 0.
            case 20:
                BookAnnotation bookAnnotation = (BookAnnotation) obj;
                BookAnnotation otherAnnotation = (BookAnnotation) obj2;
                Date date = AppPreferences.parseDate(bookAnnotation.lastUpdateDate, "yyyy-MM-dd'T'HH:mm:ss");
                Date otherDate = AppPreferences.parseDate(otherAnnotation.lastUpdateDate, "yyyy-MM-dd'T'HH:mm:ss");
                if (otherDate.getTime() <= date.getTime()) {
                    if (otherDate.getTime() != date.getTime()) {
                        return 1;
                    }
                    if (Float.parseFloat(otherAnnotation.startOffset) > Float.parseFloat(bookAnnotation.startOffset)) {
                        return -1;
                    }
                    return Float.parseFloat(otherAnnotation.startOffset) < Float.parseFloat(bookAnnotation.startOffset) ? 1 : 0;
                }
                return -1;
            // Every sortKind not handled above lands here and sorts by offset, computed by
            // subtraction.
            default:
                OffsetEntry entry = (OffsetEntry) obj;
                OffsetEntry otherEntry = (OffsetEntry) obj2;
                return entry.offset - otherEntry.offset;
        }
    }
}
