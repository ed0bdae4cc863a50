package kr.co.belrolor.ebook.manager;

import com.keph.crema.module.db.object.BookAnnotation;

import kr.co.belrolor.ebook.data.remote.model.scrap.ScrapEbook;

import java.util.UUID;

/** Builds local annotations from the ones the server sends. */
public final class BookAnnotationFactory {
    private BookAnnotationFactory() {
    }

    /**
     * A new local annotation of the given type ("1" bookmark, "2" highlight, "3" memo) at the
     * item's place, with a new id. The caller sets seq, statusCd and lastUpdateDate.
     */
    public static BookAnnotation create(String ebookId, ScrapEbook.Annotation item, String syncTypeCd) {
        BookAnnotation annotation = new BookAnnotation();
        annotation.annotationId = UUID.randomUUID().toString();
        annotation.ebookId = ebookId;
        annotation.syncTypeCd = syncTypeCd;
        annotation.syncType = syncTypeCd;
        annotation.chapterNo = item.chapterNo;
        annotation.startPath = item.startPath;
        annotation.startOffset = item.startOffSet;
        annotation.endPath = item.endPath;
        annotation.endOffset = item.endOffSet;
        annotation.selectedText = item.selectedText;
        annotation.memo = item.memo;
        annotation.backColor = item.backColor;
        annotation.pagePercent = item.pagePercent;
        // the server's date is the only one known for an annotation made on another device
        annotation.regDt = item.lastSyncDate;
        annotation.lastUpdateDate = item.lastSyncDate;
        return annotation;
    }
}
