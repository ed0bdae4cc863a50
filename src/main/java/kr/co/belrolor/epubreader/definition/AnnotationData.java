package kr.co.belrolor.epubreader.definition;

import java.util.ArrayList;

import serialization.SerializedKey;

/**
 * Holds "highlight" and "memo" lists; each item marks its range by a start and an end XPath.
 */
class AnnotationData {
    @SerializedKey("highlight")
    ArrayList<AnnotationItem> highlight;
    @SerializedKey("memo")
    ArrayList<AnnotationItem> memo;

    public AnnotationData() {
    }

    public class AnnotationItem {

        @SerializedKey("color")
        String color;
        @SerializedKey("startXPath")
        String startXPath;
        @SerializedKey("endXPath")
        String endXPath;
        @SerializedKey("id")
        String id;

    }

}
