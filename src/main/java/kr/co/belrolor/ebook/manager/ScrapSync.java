/*
 * Uploads one book's pending annotations and drawings and hands the server's answer on to be
 * merged. sync takes the request from e_2.buildScrapRequest and fills its first book entry with
 * the database rows still to be sent. It posts the request as JSON, parses the reply as
 * AScrap_Response and passes it to e_2.applyScrapResponse.
 */
package kr.co.belrolor.ebook.manager;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.google.gson.Gson;
import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;
import com.keph.crema.module.db.object.BookDrawing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import app.core.DataHolder;
import kr.co.belrolor.ebook.data.remote.model.scrap.AScrap_Request;
import kr.co.belrolor.ebook.data.remote.model.scrap.AScrap_Response;
import kr.co.belrolor.ebook.data.remote.model.scrap.ScrapEbook;
import param.ParamGenerator;

/**
 * The annotation (scrap) sync of one book with its library's server, <lib_url>/scrap.aspx: the
 * request of e_2.buildScrapRequest carries the book's annotations and drawings the server has not
 * got (status "C" created or changed, "D" deleted here); the answer is merged by e_2.applyScrapResponse.
 * Not for the main thread.
 */
public final class ScrapSync {
    private ScrapSync() {
    }

    /** The server's state of the book once merged, or null without an answer. docType gives the paging (PDF, EPUB ...). */
    public static ScrapEbook sync(Context context, HashMap library, String userId, String ebookId, String docType) {
        AScrap_Request request = e_2.buildScrapRequest(context, userId, ebookId, 0, 0);
        // Only the first book entry of the request is filled here; any others go out as they were
        // built.
        ScrapEbook ebook = request.scrapEbookList.get(0);
        DBHelper db = DBHelper.getInstance(context);
        // The four lists are replaced with new empty ones, so only the rows selected below are
        // sent, whatever the built request already held in them.
        ebook.scrapBookmarkList = new ArrayList<>();
        ebook.scrapHighlightList = new ArrayList<>();
        ebook.scrapMemoList = new ArrayList<>();
        ebook.scrapPdfList = new ArrayList<>();
        // Types "1" (bookmark), "2" (highlight) and "3" (memo) are read in that order. Each row
        // goes into the list of its kind, and its seq is copied into that kind's own seq field.
        for (String type : new String[]{"1", "2", "3"}) {
            for (BookAnnotation annotation : db.selectUpSyncAnnotations(ebookId, type)) {
                ScrapEbook.Annotation item;
                if (type.equals("1")) {
                    ScrapEbook.Bookmark bookmark = new ScrapEbook.Bookmark();
                    bookmark.bookmarkSeq = annotation.seq;
                    ebook.scrapBookmarkList.add(bookmark);
                    item = bookmark;
                } else if (type.equals("2")) {
                    ScrapEbook.Highlight highlight = new ScrapEbook.Highlight();
                    highlight.highlightSeq = annotation.seq;
                    ebook.scrapHighlightList.add(highlight);
                    item = highlight;
                } else {
                    ScrapEbook.Memo memo = new ScrapEbook.Memo();
                    memo.memoSeq = annotation.seq;
                    ebook.scrapMemoList.add(memo);
                    item = memo;
                }
                // The fields the three kinds share are copied once, after the branch. The row's
                // lastUpdateDate is sent as lastSyncDate.
                item.statusCd = annotation.statusCd;
                item.chapterNo = annotation.chapterNo;
                item.startPath = annotation.startPath;
                item.startOffSet = annotation.startOffset;
                item.endPath = annotation.endPath;
                item.endOffSet = annotation.endOffset;
                item.selectedText = annotation.selectedText;
                item.memo = annotation.memo;
                item.backColor = annotation.backColor;
                item.pagePercent = annotation.pagePercent;
                item.lastSyncDate = annotation.lastUpdateDate;
            }
        }
        // Drawings come from their own query and also carry their annotation id, page and stroke
        // data.
        for (BookDrawing drawing : db.selectUpSyncDrawings(ebookId)) {
            ScrapEbook.Pdf pdf = new ScrapEbook.Pdf();
            pdf.annotationID = drawing.annotationId;
            pdf.pdfSeq = drawing.seq;
            pdf.statusCd = drawing.statusCd;
            pdf.page = drawing.getPage();
            pdf.data = drawing.data;
            pdf.strokes = drawing.strokes;
            pdf.color = drawing.color;
            pdf.width = drawing.width;
            pdf.type = drawing.type;
            pdf.lastSyncDate = drawing.lastSyncDate;
            ebook.scrapPdfList.add(pdf);
        }

        Gson gson = new Gson();
        Properties properties = new Properties();
        properties.setProperty("user_id", userId);
        // Gson serializes the whole request into one property beside user_id, and the properties
        // pass through ParamGenerator.build before posting.
        properties.setProperty("request", gson.toJson(request));
        String answer = DataHolder.post(library.get("lib_url") + "/scrap.aspx", ParamGenerator.build(context, properties));
        // Without an answer, nothing is merged and the caller gets null.
        if (answer == null) {
            return null;
        }
        AScrap_Response response = gson.fromJson(answer, AScrap_Response.class);
        // docType is upper-cased with the root locale, so "pdf" becomes "PDF" whatever the device
        // language. A JsonSyntaxException from Gson on a non-JSON answer is not caught.
        return e_2.applyScrapResponse(context, ebookId, docType.toUpperCase(Locale.ROOT), response);
    }
}
