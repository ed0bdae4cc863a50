package kr.co.belrolor.ebook.data.remote.model.scrap;

import java.util.List;

/**
 * One book in an annotation sync (scrap) exchange with the server: its reading state, the last
 * sync date of each annotation kind, and the bookmarks, highlights, memos and PDF drawings that
 * changed. Serialised with Gson under these field names. statusCd "D" on an item means the
 * server deleted it.
 */
public class ScrapEbook {
    public String ebookId;
    public String ebookSeq;
    public String statusCd;
    public String favor;
    public String firstReadDate;
    public String lastReadPercent;
    public String lastReadChapterNo;
    public String lastReadStartPath;
    public String lastReadStartOffSet;
    public String lastReadType;
    public String isCompleteReading;
    public String completeReadingDate;
    public String lastSyncDate;
    public String bookmarkLastSyncDate;
    public String highlightLastSyncDate;
    public String memoLastSyncDate;
    public String pdfLastSyncDate;
    // the request asks for the lists in chunks of scrapTotalCount, scrapRemainCount still to come
    public boolean isSyncChunk;
    public int scrapTotalCount;
    public int scrapRemainCount;
    public List<Bookmark> scrapBookmarkList;
    public List<Highlight> scrapHighlightList;
    public List<Memo> scrapMemoList;
    public List<Pdf> scrapPdfList;

    /** What bookmarks, highlights and memos share: the place in the book and the text. */
    public static class Annotation {
        public String statusCd;
        public String chapterNo;
        public String startPath;
        public String startOffSet;
        public String endPath;
        public String endOffSet;
        public String selectedText;
        public String memo;
        public String backColor;
        public String pagePercent;
        public String lastSyncDate;
    }

    public static class Bookmark extends Annotation {
        public String bookmarkSeq;
    }

    public static class Highlight extends Annotation {
        public String highlightSeq;
    }

    public static class Memo extends Annotation {
        public String memoSeq;
    }

    /** A PDF drawing, keyed by annotationID. */
    public static class Pdf {
        public String annotationID;
        public String pdfSeq;
        public String statusCd;
        public String page;
        public String data;
        public String strokes;
        public String color;
        public String width;
        public String type;
        public String lastSyncDate;
    }
}
