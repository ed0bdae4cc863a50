package com.keph.crema.module.db.object;

/**
 * One bookmark, highlight or memo of a book, as stored by DBHelper and synced with the server.
 * syncTypeCd is "1" bookmark, "2" highlight, "3" memo. statusCd is "C" created or changed locally, "S" synced
 * and "D" deleted but not yet synced. seq is the server's number, empty or "0" before the first
 * sync.
 */
public class BookAnnotation {
    public String annotationId;
    public String ebookId;
    public String ebookSeq;
    public String storeId;
    public String seq;
    public String syncTypeCd;
    public String syncType;
    public String statusCd;
    public String chapterNo;
    public String pageNo;
    public String startPath;
    public String startOffset;
    public String endPath;
    public String endOffset;
    public String selectedText;
    public String memo;
    public String backColor;
    public String pagePercent;
    public String pagePercentApp;
    public String pageEndPercentApp;
    public String regDt;
    public String lastUpdateDate;

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }
}
