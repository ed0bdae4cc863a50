/*
 * Holds an abstract base with three abstract members, plus static helpers in its companion that
 * the rest of the app calls directly. The largest path is book sync: buildScrapRequest makes a
 * one-book request, and applyScrapResponse takes the server's first book entry. It merges that
 * entry into the stored BookSyncRecord and into the local bookmark, highlight, memo and
 * PDF-drawing tables, then saves the record once. The other helpers stand alone: analytics
 * logging, font weight adjustment, nullable Parcel writing and reading that must be used as a
 * pair, and HTTP header merging for a revalidated cached response. The rest build book storage
 * directories, box Java classes, look up a NavController, search views and test MotionEvent
 * sources.
 */
package com.bumptech.glide

import okhttp3.Request
import androidx.navigation.NavController
import okhttp3.Headers
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import analytics.AnalyticsHolder
import app.entity.BookDatabaseHolder
import app.entity.BookSyncRecord
import hangul.JamoUtils
import app.tts.TtsConnectionHolder
import app.util.AppPreferences
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.core.math.MathUtils
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.keph.crema.module.db.DBHelper
import com.keph.crema.module.db.`object`.BookAnnotation
import com.keph.crema.module.db.`object`.BookDrawing
import java.io.File
import java.io.IOException
import java.util.Date
import kr.co.belrolor.ebook.data.remote.model.scrap.AScrap_Request
import kr.co.belrolor.ebook.data.remote.model.scrap.AScrap_Response
import kr.co.belrolor.ebook.data.remote.model.scrap.ScrapEbook
import kr.co.belrolor.ebook.manager.BookAnnotationFactory

abstract class e_2 {

    abstract fun transform(name: String, items: List<*>): List<*>

    abstract fun onError(error: Throwable)

    abstract fun handle(holder: TtsConnectionHolder)

    companion object {

        // Sends the event name with a null parameter bundle through the shared analytics instance
        // from AnalyticsHolder.
        @JvmStatic
        fun logEvent(context: Context, event: String?) {
            AnalyticsHolder.get().logEvent(event, null)
        }

        // Builds a sync request that carries exactly one ScrapEbook, with status "S", the given
        // ebookId, every per-kind sync date set to an empty string and isSyncChunk true; the
        // customer key goes on the request itself.
        @JvmStatic
        fun buildScrapRequest(context: Context, custKey: String?, ebookId: String?, scrapTotalCount: Int, scrapRemainCount: Int): AScrap_Request {
            val request = AScrap_Request(context)
            request.setUserno2Custkey(custKey)
            val ebook = ScrapEbook()
            ebook.statusCd = "S"
            ebook.ebookId = ebookId
            ebook.pdfLastSyncDate = ""
            ebook.bookmarkLastSyncDate = ""
            ebook.highlightLastSyncDate = ""
            ebook.memoLastSyncDate = ""
            ebook.lastSyncDate = ""
            ebook.isSyncChunk = true
            // The counts are copied only for a positive total, so a total of 0 leaves both
            // scrapTotalCount and scrapRemainCount at whatever ScrapEbook starts with, even when a
            // remain count was passed.
            if (scrapTotalCount > 0) {
                ebook.scrapTotalCount = scrapTotalCount
                ebook.scrapRemainCount = scrapRemainCount
            }
            request.scrapEbookList.add(ebook)
            return request
        }

        // Merges one server sync response into local storage and returns the server's first
        // ScrapEbook, or null when the response failed or listed no books. The stored sync record
        // is loaded or newly created, and reading position and completion fields are copied onto
        // it. Bookmarks, highlights, memos and PDF drawings are then applied in that order, and
        // each kind's last-sync date is advanced only after its own list has been processed. The
        // record is upserted once at the end, and only when a first entry was present.
        @JvmStatic
        fun applyScrapResponse(context: Context, ebookId: String?, firstLastilePaging: String?, scrapResponse: AScrap_Response): ScrapEbook? {
            var scrapEbook: ScrapEbook? = null
            val db = DBHelper.getInstance(context)
            // When no record is stored for this ebookId, a fresh BookSyncRecord is built from it,
            // so every field set below lands on a new row that the final upsert creates.
            var bookInfo = BookDatabaseHolder.bookInfoDatabase.recordDao().getBookSyncRecord(ebookId)
            if (bookInfo == null) {
                bookInfo = BookSyncRecord(ebookId)
            }
            // ebookKey, read back from the record, keys the full-list queries, factory-created
            // annotations, drawings and forced deletes, while the seq lookups and up-sync queries
            // below pass ebookId.
            val ebookKey = bookInfo.ebookId
            // Only element 0 is used, matching buildScrapRequest, which always sends a single
            // book.
            if (scrapResponse.isSuccess && scrapResponse.scrapEbookList != null && scrapResponse.scrapEbookList.size != 0) {
                scrapEbook = scrapResponse.scrapEbookList[0]
                if (scrapEbook != null) {
                    // keep the earliest first read date
                    if (!TextUtils.isEmpty(scrapEbook.firstReadDate) && !scrapEbook.firstReadDate!!.contains("0001-01-01")) {
                        // The server date replaces the local one when the local date is empty, or
                        // when it parses to a strictly later time. For example, local 500 ms
                        // against server 400 ms fails the <= test and updates the record, while
                        // equal times keep the local value.
                        var nUpdate = true
                        if (!TextUtils.isEmpty(bookInfo.firstReadDate)) {
                            val localFirstReadDate: Date = AppPreferences.parseDate(bookInfo.firstReadDate, "yyyy-MM-dd'T'HH:mm:ssZ")
                            val respFirstReadDate: Date = AppPreferences.parseDate(scrapEbook.firstReadDate, "yyyy-MM-dd'T'HH:mm:ssZ")
                            if (localFirstReadDate.time <= respFirstReadDate.time) {
                                nUpdate = false
                            }
                        }
                        if (nUpdate) {
                            bookInfo.firstReadDate = scrapEbook.firstReadDate
                            // firstReadDateDevice is written once, the first time it is empty, and
                            // never overwritten afterwards.
                            if (TextUtils.isEmpty(bookInfo.firstReadDateDevice)) {
                                bookInfo.firstReadDateDevice = scrapEbook.firstReadDate
                            }
                        }
                    }
                    // These five fields are overwritten from the server whenever an entry arrives,
                    // with no date comparison, unlike firstReadDate above.
                    bookInfo.favor = scrapEbook.favor
                    bookInfo.ebookSeq = scrapEbook.ebookSeq
                    bookInfo.ebookSyncLastUpdateDate = scrapEbook.lastSyncDate
                    bookInfo.ebookSyncStatusCd = scrapEbook.statusCd
                    bookInfo.lastPageSyncLastUpdateDate = scrapEbook.lastSyncDate
                    // Assignments in this block run in order, so an exception from either chapter
                    // parser leaves lastPageSyncRegDt, startOffset, startPath and syncType at
                    // their old values and continues with the completion check below.
                    try {
                        // ebookSyncRegDt is set only once and never takes the all-zero placeholder
                        // date.
                        if (TextUtils.isEmpty(bookInfo.ebookSyncRegDt) && !TextUtils.isEmpty(scrapEbook.lastSyncDate) && scrapEbook.lastSyncDate != "0001-01-01T00:00:00.000+09:00") {
                            bookInfo.ebookSyncRegDt = scrapEbook.lastSyncDate
                        }
                        bookInfo.lastReadPercent = scrapEbook.lastReadPercent
                        // Only the "PDF" and "EPUB_COMIC" values of firstLastilePaging use
                        // parsePageIndex; every other value, including null, uses parseInt.
                        if (firstLastilePaging == "PDF" || firstLastilePaging == "EPUB_COMIC") {
                            bookInfo.chapterNo = JamoUtils.parsePageIndex(scrapEbook.lastReadChapterNo)
                        } else {
                            bookInfo.chapterNo = JamoUtils.parseInt(scrapEbook.lastReadChapterNo)
                        }
                        bookInfo.lastPageSyncRegDt = scrapEbook.firstReadDate
                        bookInfo.startOffset = scrapEbook.lastReadStartOffSet
                        // A null path from the server is stored as an empty string rather than
                        // null.
                        bookInfo.startPath = scrapEbook.lastReadStartPath ?: ""
                        bookInfo.syncType = scrapEbook.lastReadType
                    } catch (e: Exception) {
                    }
                    // Only the exact string "true" marks the book complete; any other value,
                    // including null, stores "false" and clears the completion date.
                    if ("true" == scrapEbook.isCompleteReading) {
                        bookInfo.isCompleteReading = "true"
                        bookInfo.completeReadingDate = scrapEbook.completeReadingDate
                    } else {
                        bookInfo.isCompleteReading = "false"
                        bookInfo.completeReadingDate = ""
                    }

                    // local annotations to match against the server's
                    var bookmarkList: ArrayList<BookAnnotation>
                    // With no bookmark sync date recorded, the full local list for type "1" is
                    // loaded; otherwise only the annotations from selectUpSyncAnnotations. These
                    // lists are loaded once, before any server item is applied, and are used as
                    // match candidates below.
                    if (TextUtils.isEmpty(bookInfo.bookmarkLastSyncDate)) {
                        bookmarkList = db.selectBookAnnotationList(ebookKey, "1", true)
                    } else {
                        bookmarkList = db.selectUpSyncAnnotations(ebookId, "1")
                    }
                    var highlightList: ArrayList<BookAnnotation>
                    if (TextUtils.isEmpty(bookInfo.highlightLastSyncDate)) {
                        highlightList = db.selectBookAnnotationList(ebookKey, "2", true)
                    } else {
                        highlightList = db.selectUpSyncAnnotations(ebookId, "2")
                    }
                    var memoList: ArrayList<BookAnnotation>
                    if (TextUtils.isEmpty(bookInfo.memoLastSyncDate)) {
                        memoList = db.selectBookAnnotationList(ebookKey, "3", true)
                    } else {
                        memoList = db.selectUpSyncAnnotations(ebookId, "3")
                    }

                    // 1. bookmarks
                    if (scrapEbook.scrapBookmarkList != null && scrapEbook.scrapBookmarkList!!.size > 0) {
                        for (bookmark in scrapEbook.scrapBookmarkList!!) {
                            if (bookmark.statusCd == "D") {
                                val targetAnnotation: BookAnnotation? = db.selectBookAnnotationBySeq(bookmark.bookmarkSeq, "1", ebookId)
                                if (targetAnnotation != null) {
                                    db.forceDeleteBookAnnotation(ebookKey, targetAnnotation.annotationId)
                                }
                            } else {
                                var targetAnnotation: BookAnnotation? = db.selectBookAnnotationBySeq(bookmark.bookmarkSeq, "1", ebookId)
                                if (targetAnnotation != null) {
                                    if (firstLastilePaging == "PDF" || firstLastilePaging == "EPUB_COMIC") {
                                        // For page-based books, a chapterNo equal to startPath is
                                        // shifted down by one, so "5" becomes "4"; a value that
                                        // does not parse as an integer is left unchanged.
                                        if (targetAnnotation.chapterNo == targetAnnotation.startPath) {
                                            try {
                                                // one-based page number to zero-based
                                                targetAnnotation.chapterNo = (targetAnnotation.chapterNo.toInt() - 1).toString()
                                            } catch (ne: Exception) {
                                            }
                                        }
                                    }
                                    targetAnnotation.seq = bookmark.bookmarkSeq
                                    targetAnnotation.statusCd = "S"
                                    targetAnnotation.lastUpdateDate = bookmark.lastSyncDate
                                    targetAnnotation.memo = bookmark.memo
                                    db.updateBookAnnotation(targetAnnotation)
                                } else {
                                    var isUpdated = false
                                    // bookInfo.bookmarkLastSyncDate is only written after the
                                    // loop, so firstSync has the same value for every server
                                    // bookmark in this response.
                                    val firstSync = TextUtils.isEmpty(bookInfo.bookmarkLastSyncDate) && bookmarkList.size > 0
                                    for (localAnnotation in bookmarkList) {
                                        // The page rule for page-based books depends on
                                        // isSeqCheck, which is set during a first sync when the
                                        // server's startPath differs from its chapterNo. With
                                        // isSeqCheck false, a local chapter of "4" matches a
                                        // server chapter of "5", because 4 + 1 == 5; with it true,
                                        // the chapters must be equal.
                                        val isSeqCheck = firstSync && (firstLastilePaging == "EPUB_COMIC" || firstLastilePaging == "PDF") &&
                                                bookmark.startPath != bookmark.chapterNo
                                        var existReference = false
                                        if (firstLastilePaging == "EPUB_COMIC" || firstLastilePaging == "PDF") {
                                            existReference = JamoUtils.parseInt(localAnnotation.chapterNo) + (if (isSeqCheck) 0 else 1) == JamoUtils.parseInt(bookmark.chapterNo)
                                        } else {
                                            existReference = localAnnotation.chapterNo == bookmark.chapterNo
                                        }
                                        // Outside a first sync, a local candidate is skipped when
                                        // it already holds a seq other than "0", or when its
                                        // status is not "C". Only those unsent annotations can be
                                        // claimed then; during a first sync every loaded
                                        // annotation is eligible.
                                        if (!firstSync && !TextUtils.isEmpty(localAnnotation.seq) && localAnnotation.seq != "0") {
                                            continue
                                        }
                                        if (!firstSync && localAnnotation.statusCd != "C") {
                                            continue
                                        }
                                        // A match also needs the same startPath and startOffset;
                                        // for other book types the chapter strings must be equal
                                        // as well.
                                        existReference = existReference and (localAnnotation.startPath == bookmark.startPath)
                                        if (!existReference ||
                                                localAnnotation.startOffset != bookmark.startOffSet) {
                                            continue
                                        }
                                        // The first matching local annotation takes the server seq
                                        // and status "S", and the break means one server bookmark
                                        // claims at most one local annotation.
                                        localAnnotation.seq = bookmark.bookmarkSeq
                                        localAnnotation.statusCd = "S"
                                        localAnnotation.lastUpdateDate = bookmark.lastSyncDate
                                        localAnnotation.memo = bookmark.memo
                                        db.updateBookAnnotation(localAnnotation)
                                        isUpdated = true
                                        break
                                    }
                                    if (!isUpdated) {
                                        // No local match was found, so the server bookmark becomes
                                        // a new row, with the same one-based to zero-based page
                                        // shift as the seq-hit path.
                                        val newAnnotation = BookAnnotationFactory.create(ebookKey, bookmark, "1")
                                        if (firstLastilePaging == "PDF" || firstLastilePaging == "EPUB_COMIC") {
                                            if (newAnnotation.chapterNo == newAnnotation.startPath) {
                                                try {
                                                    // one-based page number to zero-based
                                                    newAnnotation.chapterNo = (newAnnotation.chapterNo.toInt() - 1).toString()
                                                } catch (ne: Exception) {
                                                }
                                            }
                                        }
                                        newAnnotation.seq = bookmark.bookmarkSeq
                                        newAnnotation.statusCd = "S"
                                        newAnnotation.lastUpdateDate = bookmark.lastSyncDate
                                        newAnnotation.memo = bookmark.memo
                                        db.insertBookAnnotation(newAnnotation)
                                    }
                                }
                            }
                        }
                    }
                    // Written after the whole list, so the next call sees a recorded date and
                    // loads only the up-sync list; an empty or null server date keeps the old one.
                    if (scrapEbook.bookmarkLastSyncDate != null && !TextUtils.isEmpty(scrapEbook.bookmarkLastSyncDate)) {
                        bookInfo.bookmarkLastSyncDate = scrapEbook.bookmarkLastSyncDate
                    }

                    // 2. highlights
                    if (scrapEbook.scrapHighlightList != null && scrapEbook.scrapHighlightList!!.size > 0) {
                        for (highlight in scrapEbook.scrapHighlightList!!) {
                            // Highlights follow the same lookup order as bookmarks, but match on
                            // the full range and memo text and apply no page shift.
                            if (highlight.statusCd != "D") {
                                var targetAnnotation: BookAnnotation? = db.selectBookAnnotationBySeq(highlight.highlightSeq, "2", ebookId)
                                if (targetAnnotation != null) {
                                    targetAnnotation.seq = highlight.highlightSeq
                                    targetAnnotation.statusCd = "S"
                                    targetAnnotation.setBackColor(highlight.backColor)
                                    targetAnnotation.memo = highlight.memo
                                    // For "AUDIO" books, the server's offset and pagePercent
                                    // replace the local ones only when the server time is strictly
                                    // later. For example, server 600 against local 500 updates
                                    // them; equal times keep them. Seq, status, colour and memo
                                    // are copied in every case.
                                    if (TextUtils.equals("AUDIO", firstLastilePaging)) {
                                        val serverSyncDate: Date = AppPreferences.parseDate(highlight.lastSyncDate, "yyyy-MM-dd'T'HH:mm:ssZ")
                                        val localSyncDate: Date = AppPreferences.parseDate(targetAnnotation.lastUpdateDate, "yyyy-MM-dd'T'HH:mm:ssZ")
                                        if (serverSyncDate.time > localSyncDate.time) {
                                            targetAnnotation.startOffset = highlight.startOffSet
                                            targetAnnotation.pagePercent = highlight.pagePercent
                                        }
                                    }
                                    // Set after the comparison above, so the comparison uses the
                                    // local date from before this update.
                                    targetAnnotation.lastUpdateDate = highlight.lastSyncDate
                                    db.updateBookAnnotation(targetAnnotation)
                                } else {
                                    var isUpdated = false
                                    // As with bookmarks, firstSync decides whether already-sent or
                                    // non-"C" local highlights may still be claimed.
                                    val firstSync = TextUtils.isEmpty(bookInfo.highlightLastSyncDate) && highlightList.size > 0
                                    for (localAnnotation in highlightList) {
                                        if (!firstSync && !TextUtils.isEmpty(localAnnotation.seq) && localAnnotation.seq != "0") {
                                            continue
                                        }
                                        if (!firstSync && localAnnotation.statusCd != "C") {
                                            continue
                                        }

                                        // A candidate must match chapterNo, both paths, both
                                        // offsets and the memo exactly; any difference moves on to
                                        // the next local highlight.
                                        if(localAnnotation.chapterNo != highlight.chapterNo ||
                                            localAnnotation.startPath != highlight.startPath ||
                                            localAnnotation.startOffset != highlight.startOffSet ||
                                            localAnnotation.endPath != highlight.endPath ||
                                            localAnnotation.endOffset != highlight.endOffSet ||
                                            localAnnotation.memo != highlight.memo ) continue

                                        localAnnotation.seq = highlight.highlightSeq
                                        localAnnotation.lastUpdateDate = highlight.lastSyncDate
                                        localAnnotation.setBackColor(highlight.backColor)
                                        localAnnotation.statusCd = "S"

                                        db.updateBookAnnotation(localAnnotation)
                                        isUpdated = true
                                        break
                                    }
                                    if (!isUpdated) {
                                        val newAnnotation = BookAnnotationFactory.create(ebookKey, highlight, "2")
                                        val highlightSeq = highlight.highlightSeq
                                        newAnnotation.seq = highlightSeq
                                        // A new highlight gets status "S" only when the server seq
                                        // is non-empty and not "0"; a seq of "0" gives status "C",
                                        // which the matching rules here treat as not yet sent.
                                        if (highlightSeq.isNotEmpty() && highlight.highlightSeq != "0") {
                                            newAnnotation.statusCd = "S"
                                        } else {
                                            newAnnotation.statusCd = "C"
                                        }
                                        newAnnotation.lastUpdateDate = highlight.lastSyncDate
                                        db.insertBookAnnotation(newAnnotation)
                                    }
                                }
                            } else {
                                // A deleted server highlight removes its local row found by seq;
                                // if no row has that seq, nothing happens, unlike memos below.
                                val targetAnnotation: BookAnnotation? = db.selectBookAnnotationBySeq(highlight.highlightSeq, "2", ebookId)
                                if (targetAnnotation != null) {
                                    db.forceDeleteBookAnnotation(ebookKey, targetAnnotation.annotationId)
                                }
                            }
                        }
                    }
                    if (scrapEbook.highlightLastSyncDate != null && !TextUtils.isEmpty(scrapEbook.highlightLastSyncDate)) {
                        bookInfo.highlightLastSyncDate = scrapEbook.highlightLastSyncDate
                    }

                    // 3. memos
                    if (scrapEbook.scrapMemoList != null && scrapEbook.scrapMemoList!!.size > 0) {
                        for (memo in scrapEbook.scrapMemoList!!) {
                            // A deleted server memo removes its local row found by seq. When no
                            // row has that seq, a row with status "D" is inserted instead, built
                            // from the server memo.
                            if (memo.statusCd == "D") {
                                val targetAnnotation: BookAnnotation? = db.selectBookAnnotationBySeq(memo.memoSeq, "3", ebookId)
                                if (targetAnnotation != null) {
                                    db.forceDeleteBookAnnotation(ebookKey, targetAnnotation.annotationId)
                                } else {
                                    // keep a deleted record of a memo unknown locally
                                    try {
                                        val tmpAnnotation: BookAnnotation = BookAnnotationFactory.create(ebookKey, memo, "3")
                                        tmpAnnotation.statusCd = "D"
                                        tmpAnnotation.memo = memo.memo

                                        db.selectBookAnnotationDuplicate(tmpAnnotation.ebookId,
                                            tmpAnnotation.chapterNo, tmpAnnotation.startPath,
                                            tmpAnnotation.endPath, tmpAnnotation.selectedText)
                                        db.insertBookAnnotation(tmpAnnotation)
                                    } catch (e: Exception) {
                                    }
                                }
                            } else {
                                // A seq hit only refreshes seq, status and date; the memo text and
                                // range stored locally are kept.
                                var targetAnnotation: BookAnnotation? = db.selectBookAnnotationBySeq(memo.memoSeq, "3", ebookId)
                                if (targetAnnotation != null) {
                                    targetAnnotation.seq = memo.memoSeq
                                    targetAnnotation.statusCd = "S"
                                    targetAnnotation.lastUpdateDate = memo.lastSyncDate
                                    targetAnnotation.setBackColor(targetAnnotation.backColor)
                                    db.updateBookAnnotation(targetAnnotation)
                                } else {
                                    var isUpdated = false
                                    // Memo candidates must match chapterNo, both paths and both
                                    // offsets; unlike highlights, the memo text is not compared.
                                    val firstSync = TextUtils.isEmpty(bookInfo.memoLastSyncDate) && memoList.size > 0
                                    for (localAnnotation in memoList) {
                                        if (!firstSync && !TextUtils.isEmpty(localAnnotation.seq) && localAnnotation.seq != "0") continue
                                        if (!firstSync && localAnnotation.statusCd != "C") continue
                                        if (localAnnotation.chapterNo != memo.chapterNo) continue
                                        if (localAnnotation.startPath != memo.startPath) continue
                                        if (localAnnotation.startOffset != memo.startOffSet) continue
                                        if (localAnnotation.endPath != memo.endPath) continue
                                        if (localAnnotation.endOffset != memo.endOffSet) continue
                                        localAnnotation.seq = memo.memoSeq
                                        localAnnotation.statusCd = "S"
                                        localAnnotation.lastUpdateDate = memo.lastSyncDate
                                        localAnnotation.setBackColor(localAnnotation.backColor)
                                        db.updateBookAnnotation(localAnnotation)
                                        isUpdated = true
                                        break
                                    }
                                    if (!isUpdated) {
                                        // New memos always get status "S", whatever the seq,
                                        // unlike new highlights.
                                        val newAnnotation = BookAnnotationFactory.create(ebookKey, memo, "3")
                                        newAnnotation.seq = memo.memoSeq
                                        newAnnotation.statusCd = "S"
                                        newAnnotation.lastUpdateDate = memo.lastSyncDate
                                        newAnnotation.setBackColor(newAnnotation.backColor)
                                        db.insertBookAnnotation(newAnnotation)
                                    }
                                }
                            }
                        }
                    }
                    // Advanced only after all memos are applied, for the same reason as the
                    // bookmark date.
                    if (scrapEbook.memoLastSyncDate != null && !TextUtils.isEmpty(scrapEbook.memoLastSyncDate)) {
                        bookInfo.memoLastSyncDate = scrapEbook.memoLastSyncDate
                    }

                    // 4. pdf drawing
                    if (scrapEbook.scrapPdfList != null && scrapEbook.scrapPdfList!!.size > 0) {
                        // Drawings are keyed by annotationID rather than seq: "D" deletes by that
                        // id; otherwise an absent id is inserted and an existing one is
                        // overwritten field by field with status "S".
                        for (pdf in scrapEbook.scrapPdfList!!) {
                            if (pdf.statusCd == "D") {
                                val annotationId = pdf.annotationID
                                db.forceDeleteBookDrawing(annotationId)
                                continue
                            }
                            val newAnnotation = BookDrawing(ebookKey, pdf)
                            val bookAnnotation: BookDrawing? = db.selectBookDrawing(pdf.annotationID)
                            if (bookAnnotation == null) {
                                db.insertBookDrawing(newAnnotation)
                            } else {
                                bookAnnotation.seq = newAnnotation.seq
                                // TextUtils.isEmpty is also true for null, so a null data or
                                // strokes value from the server is stored as "".
                                bookAnnotation.data = if (TextUtils.isEmpty(newAnnotation.data)) "" else newAnnotation.data
                                bookAnnotation.strokes = if (TextUtils.isEmpty(newAnnotation.strokes)) "" else newAnnotation.strokes
                                bookAnnotation.color = newAnnotation.color
                                bookAnnotation.width = newAnnotation.width
                                bookAnnotation.type = newAnnotation.type
                                bookAnnotation.lastSyncDate = newAnnotation.lastSyncDate
                                bookAnnotation.statusCd = "S"
                                db.updateBookDrawing(bookAnnotation)
                            }
                        }
                    }
                    if (scrapEbook.pdfLastSyncDate != null && !TextUtils.isEmpty(scrapEbook.pdfLastSyncDate)) {
                        bookInfo.pdfLastSyncDate = scrapEbook.pdfLastSyncDate
                    }
                    // Saved once, after all four per-kind sync dates have been set, so the record
                    // and the annotation changes from this response are written together at the
                    // end.
                    BookDatabaseHolder.bookInfoDatabase.recordDao().upsertBookSyncRecord(bookInfo)
                }
            }
            return scrapEbook
        }


        // Returns null when the device is below API 31, the adjustment is undefined or 0, or no
        // typeface is given; otherwise it returns a copy whose weight is shifted by the system
        // adjustment and clamped to 1..1000, keeping italics. For example, 400 + 300 gives 700,
        // and 900 + 300 clamps to 1000.
        @JvmStatic
        fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    configuration.fontWeightAdjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED ||
                    configuration.fontWeightAdjustment == 0 ||
                    typeface == null) {
                null
            } else Typeface.create(typeface,
                    MathUtils.clamp(
                            typeface.getWeight() + configuration.fontWeightAdjustment,
                            1,
                            1000
                    ),
                    typeface.isItalic
            )
        }

        /**
         * Logs an API call as the "api_record" analytics event.
         *
         * @param request     the API request
         * @param code        the response status
         * @param description a description of the result
         */
        @JvmStatic
        fun logApiRecord(request: Request, code: String, description: String) {
            // "time" is the moment of logging, as epoch milliseconds, not the request start. The
            // path comes from java.net.URL.getPath, so the query string is not recorded.
            val method = request.method
            val url = request.url.toUrl()
            val time = System.currentTimeMillis().toString()
            val b = Bundle()
            b.putString("method", method)
            // A null protocol or host is recorded as "unknown", so both parameters are always
            // present in the bundle.
            b.putString("scheme", if (url.protocol != null) url.protocol else "unknown")
            b.putString("domain", if (url.host != null) url.host else "unknown")
            b.putString("path", url.path)
            b.putString("status", code)
            b.putString("time", time)
            b.putString("description", description)
            AnalyticsHolder.get().logEvent("api_record", b)
        }

        // Maps one of six voice keys to a content type and logs it as a SELECT_CONTENT event; for
        // example, "man2" logs content_type "VoiceJH". An unknown key leaves tts_type empty, so
        // nothing is logged.
        @JvmStatic
        fun logSelectedVoice(key: String) {
            var tts_type = ""
            when (key) {
                "woman1" -> tts_type = "VoiceSY"
                "woman2" -> tts_type = "VoiceDE"
                "woman3" -> tts_type = "VoiceMS"
                "man1" -> tts_type = "VoiceMJ"
                "man2" -> tts_type = "VoiceJH"
                "man3" -> tts_type = "VoiceDH"
            }
            if (tts_type.length > 0) {
                val analytics: FirebaseAnalytics = AnalyticsHolder.get()
                val b = Bundle()
                b.putString("content_type", tts_type)
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b)
            }
        }

        // Writes a marker int, 1 when present and 0 when absent, before the object's own data.
        // readNullableParcelable must read at the same position with the creator for the same
        // type, or the rest of the parcel is misread.
        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 1)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Any nonzero marker counts as present; 0 returns null without consuming more of the
            // parcel.
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }

        // Appends one element for a joined string. A given transform wins, and its result must be
        // a CharSequence or null, or the cast throws ClassCastException.
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: Function1<Any?, *>?) {
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence?)
                return
            }
            // A null element goes through StringBuilder.append(CharSequence), which writes the
            // text "null".
            if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
                return
            }
            // Char is appended as one character, so 'a' adds "a" rather than a numeric code.
            if (element is Char) {
                builder.append(element)
                return
            }
            builder.append(element.toString() as CharSequence)
        }

        // Case-insensitive, and false only for the eight listed connection-level header names;
        // every other name counts as end-to-end, so "connection" gives false and "ETag" gives
        // true.
        @JvmStatic
        fun isEndToEndHeader(name: String): Boolean {
            return (!"Connection".equals(name, ignoreCase = true)
                    && !"Keep-Alive".equals(name, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(name, ignoreCase = true)
                    && !"Proxy-Authorization".equals(name, ignoreCase = true)
                    && !"TE".equals(name, ignoreCase = true)
                    && !"Trailers".equals(name, ignoreCase = true)
                    && !"Transfer-Encoding".equals(name, ignoreCase = true)
                    && !"Upgrade".equals(name, ignoreCase = true))
        }

        // Combines a cached response's headers with those from a network revalidation.
        @JvmStatic
        fun mergeHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            val result = Headers.Builder()
            for (i in 0 until cachedHeaders.size) {
                val fieldName: String = cachedHeaders.name(i)
                val value: String = cachedHeaders.value(i)
                // drop 1xx warnings and cached end-to-end headers the network response replaces
                if (("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1"))
                        || (!"Content-Length".equals(fieldName, ignoreCase = true)
                        && !"Content-Encoding".equals(fieldName, ignoreCase = true)
                        && !"Content-Type".equals(fieldName, ignoreCase = true)
                        && isEndToEndHeader(fieldName) && networkHeaders[fieldName] != null)) {
                    continue
                }
                // addUnsafeNonAscii accepts values with non-ASCII characters that
                // Headers.Builder.add would reject.
                result.addUnsafeNonAscii(fieldName, value)
            }
            // Network headers are then appended, except the three content headers and any
            // connection-level ones. For example, cached "ETag: a" and network "ETag: b" yield
            // only "ETag: b".
            for (i in 0 until networkHeaders.size) {
                val fieldName: String = networkHeaders.name(i)
                if ("Content-Length".equals(fieldName, ignoreCase = true) || "Content-Encoding".equals(fieldName, ignoreCase = true) || "Content-Type".equals(fieldName, ignoreCase = true)) {
                    continue
                }
                if (isEndToEndHeader(fieldName)) {
                    result.addUnsafeNonAscii(fieldName, networkHeaders.value(i))
                }
            }
            return result.build()
        }

        // Builds <external storage>/.keph/books/bookId/bookType and creates any missing
        // directories. Null is returned only when the books directory is missing and cannot be
        // made.
        @JvmStatic
        fun getExternalBookFile(bookId: String, bookType: String): File? {
            val extStorage: File = Environment.getExternalStorageDirectory()
            val keDir = File(extStorage, ".keph")
            val BooksDir = File(keDir, "books")
            if (BooksDir == null || !BooksDir.exists() && !BooksDir.mkdirs()) return null
            val bookIdDir = File(BooksDir, bookId)
            if (bookIdDir == null || !bookIdDir.exists()) {
                bookIdDir.mkdirs()
            }
            val bookTypeDir = File(bookIdDir, bookType)
            if (bookTypeDir == null || !bookTypeDir.exists()) {
                bookTypeDir.mkdirs()
            }
            return bookTypeDir
        }

        // <external files>/books
        @JvmStatic
        fun getBooksDirectory(context: Context): File? {
            val externalStorage = File(context.getExternalFilesDir(null)!!.absolutePath)
            if (!externalStorage.exists() && !externalStorage.mkdirs()) return null
            val booksDir = File(externalStorage, "books")
            if (booksDir == null || !booksDir.exists() && !booksDir.mkdirs()) return null
            return booksDir
        }

        // <external files>/books/book_id/book_type
        @JvmStatic
        fun getBookDirectory(context: Context, book_id: String, book_type: String): File? {
            // Null when the app-specific books directory is unavailable; otherwise the per-book
            // and per-type subdirectories are created as needed and the type directory is
            // returned.
            if (getBooksDirectory(context) == null) return null
            val bookDir = File(getBooksDirectory(context), book_id)
            if (bookDir == null || !bookDir.exists()) {
                bookDir.mkdirs()
            }
            val bookTypeDir = File(bookDir, book_type)
            if (bookTypeDir == null || !bookTypeDir.exists()) {
                bookTypeDir.mkdirs()
            }
            return bookTypeDir
        }

        @JvmStatic
        fun deleteRecursively(fileOrDirectory: File) {
            // Children are deleted first because File.delete does not remove a directory that
            // still has entries.
            if (fileOrDirectory.isDirectory) {
                for (child in fileOrDirectory.listFiles()) {
                    deleteRecursively(child)
                }
            }
            fileOrDirectory.delete()
        }

        // Uses the JVM class behind the KClass as it is, so Int::class yields the primitive int
        // class; getBoxedClass below maps such results to their wrappers.
        @JvmStatic
        fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> = (kClass as ClassBasedDeclarationContainer).jClass as Class<T>

        // the wrapper class for primitive types, otherwise the class itself
        @JvmStatic
        fun getBoxedClass(kClass: KClass<*>): Class<*> {
            // For example, Int::class has the primitive "int" as its jClass, which maps to
            // Integer, while String::class is not primitive and is returned unchanged.
            val fieldType = (kClass as ClassBasedDeclarationContainer).jClass
            if (!fieldType.isPrimitive) {
                return fieldType
            }
            return when (fieldType.name) {
                "boolean" -> java.lang.Boolean::class.java
                "char" -> java.lang.Character::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> Int::class.javaObjectType
                "long" -> java.lang.Long::class.java
                "float" -> java.lang.Float::class.java
                "double" -> java.lang.Double::class.java
                "void" -> Void::class.java
                else -> fieldType
            }
        }

        // Builds the Firebase console address of the Performance page for the given project and
        // Android application id.
        @JvmStatic
        fun buildPerformanceConsoleUrl(projectId: String, applicationId: String): String = "https://console.firebase.google.com/project/$projectId/performance/app/android:$applicationId"

        // Walks up from the fragment through its parents. At each level it returns the
        // NavController of a NavHostFragment, or of the primary navigation fragment registered in
        // that level's parent fragment manager.
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                current = current.parentFragment
            }
            // When no host is found, it falls back to the fragment's own view, or for a
            // DialogFragment its dialog window's decor view, and lets Navigation.findNavController
            // search that view tree. With neither view present, it throws IllegalStateException.
            val viewBasedNavController = fragment.view ?: (fragment as? DialogFragment)?.getDialog()?.getWindow()?.decorView
            if (viewBasedNavController == null) {
                throw IllegalStateException("Fragment $fragment does not have a NavController set")
            }
            return androidx.navigation.Navigation.findNavController(viewBasedNavController)
        }

        // Searches only the subtrees of direct children, in child order, so the given view itself
        // is never matched, unlike View.findViewById. A non-ViewGroup, including null, returns
        // null.
        @JvmStatic
        fun findDescendantById(view: View?, childId: Int): View? {
            if (view !is ViewGroup) return null
            for (i in 0 until view.childCount) {
                val match = view.getChildAt(i).findViewById<View?>(childId)
                if (match != null) return match
            }
            return null
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is set in the event's source. For example, an
            // event source of 0x1002 tested with 0x0002 gives true, but tested with 0x1003 gives
            // false, because 0x1002 & 0x1003 is 0x1002.
            return (event.source and source) == source
        }
    }
}
