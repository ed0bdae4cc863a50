/*
 * Turns stored BookAnnotation rows into a Gson-serialized object with two arrays, "highlight" and
 * "memo", holding only the given chapter's annotations.
 */
package kr.co.belrolor.epubreader.definition;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.keph.crema.module.db.object.BookAnnotation;

public class AnnotationData {
    @SerializedName("highlight")
    ArrayList<AnnotationItem> highlight = new ArrayList<>();
    @SerializedName("memo")
    ArrayList<AnnotationItem> memo = new ArrayList<>();

    public AnnotationData() {
    }

    /**
     * The JSON the page script draws a chapter's annotations from: its highlights, those with a
     * memo under "memo", each placed by "path:offset" XPaths.
     */
    public static String of(List<BookAnnotation> annotations, int chapter) {
        AnnotationData data = new AnnotationData();
        for (BookAnnotation annotation : annotations) {
            // Skips rows whose syncTypeCd is "1" and compares the chapter as text, so chapter 3
            // matches "3" but not "03". A null or empty memo puts the item under highlight, any
            // other memo under memo.
            if (!"1".equals(annotation.syncTypeCd) && String.valueOf(chapter).equals(annotation.chapterNo)) {
                // AnnotationItem is an inner class, so each item is created through the data
                // instance.
                AnnotationItem item = data.new AnnotationItem();
                item.id = annotation.annotationId;
                item.color = annotation.backColor;
                item.startXPath = annotation.startPath + ":" + annotation.startOffset;
                item.endXPath = annotation.endPath + ":" + annotation.endOffset;
                (annotation.memo == null || annotation.memo.isEmpty() ? data.highlight : data.memo).add(item);
            }
        }
        // A list with no items serializes as [], so both keys are present in the output.
        return new Gson().toJson(data);
    }

    public class AnnotationItem {

        @SerializedName("color")
        String color;
        @SerializedName("startXPath")
        String startXPath;
        @SerializedName("endXPath")
        String endXPath;
        @SerializedName("id")
        String id;

    }

}
