package com.keph.crema.module.db.object;

import kr.co.belrolor.ebook.data.remote.model.scrap.ScrapEbook;

/**
 * One PDF drawing (pen strokes on a page), keyed by annotationId. statusCd follows BookAnnotation:
 * "C" created, "S" synced, "D" deleted but not yet synced.
 */
public class BookDrawing {
    public String annotationId;
    public String ebookId;
    public String seq;
    private String page;
    public String data;
    public String strokes;
    public String color;
    public String width;
    public String type;
    public String statusCd;
    public String lastSyncDate;

    public BookDrawing() {
    }

    /** A drawing received from the server, marked synced. */
    public BookDrawing(String ebookId, ScrapEbook.Pdf pdf) {
        this.annotationId = pdf.annotationID;
        this.ebookId = ebookId;
        this.seq = pdf.pdfSeq;
        this.page = pdf.page;
        this.data = pdf.data;
        this.strokes = pdf.strokes;
        this.color = pdf.color;
        this.width = pdf.width;
        this.type = pdf.type;
        this.statusCd = "S";
        this.lastSyncDate = pdf.lastSyncDate;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
