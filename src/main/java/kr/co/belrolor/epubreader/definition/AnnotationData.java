package kr.co.belrolor.epubreader.definition;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Holds "highlight" and "memo" lists; each item marks its range by a start and an end XPath.
 */
class AnnotationData {
    @SerializedName("highlight")
    ArrayList<AnnotationItem> highlight;
    @SerializedName("memo")
    ArrayList<AnnotationItem> memo;

    public AnnotationData() {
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
