package kr.co.belrolor.ebook.cpviewer

import android.graphics.Bitmap
import app.comiccontrol.BitmapProcessor
import app.reader.adapter.ComicPagerAdapter
import app.reader.adapter.PageLoadCoroutine
import app.viewer.callbacks.BitmapResultHandler
import app.viewer.callbacks.LoadResultCoroutine
import app.viewer.callbacks.LoadScope
import app.viewer.callbacks.ShowLoadingCoroutine
import com.bdb.UnDrmHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.belrolor.lib.viewer.comicview.ComicImageView
import java.io.File

/** The loading mark appears only when a page takes longer than this. */
private const val LOADING_DELAY_MS = 500L

/** One of the viewer's compiled coroutine bodies (a SuspendLambda run with its scope) as a block. */
@Suppress("UNCHECKED_CAST")
private fun <T> body(lambda: Any): suspend CoroutineScope.() -> T = lambda as suspend CoroutineScope.() -> T

/**
 * Opens the fragment's book: its file through the DRM helper, unzipped into the page list, at the
 * page it was left at. LoadResultCoroutine then sets the viewer up, or tells that the book can't
 * be opened.
 */
suspend fun LoadScope.loadDocument() {
    val fragment = host.fragment
    val pagesDir = File(fragment.requireAppContext().cacheDir, "cpub")
    val success = withContext(ioScheduler) {
        try {
            val bookInfo = fragment.viewModelState.requireBookInfo()
            val helper = UnDrmHelper()
            fragment.drmHelper = helper
            val processor = helper.openStream(bookInfo.bookInfoRecord.savePath).use { BitmapProcessor(it, pagesDir) }
            processor.moveTo(bookInfo.bookSyncRecord.chapterNo)
            fragment.viewerState = processor
            fragment.lastPage = processor.currentPage
            processor.pageCount > 0
        } catch (e: Exception) {
            false
        }
    }
    withContext(coroutineContext, body<Any?>(LoadResultCoroutine(this, success, null)))
}

/** Shows the loading mark unless the page arrives first (the page display cancels this job). */
suspend fun runLoadJob(fragment: CremaCPUBMainFragment) {
    delay(LOADING_DELAY_MS)
    withContext(Dispatchers.Main, body<Any?>(ShowLoadingCoroutine(fragment, null)))
}

/** The bitmap of a pager position: the page, or the spread in two-page mode. */
private suspend fun CoroutineScope.loadPosition(adapter: ComicPagerAdapter, position: Int): Bitmap? =
    withContext(coroutineContext, body<Bitmap?>(PageLoadCoroutine(position, adapter, null)))

/** Shows the page of a pager position in the single page view. */
suspend fun CoroutineScope.showSinglePage(fragment: CremaCPUBMainFragment, processor: BitmapProcessor, position: Int) {
    fragment.restartLoadJob()
    BitmapResultHandler(processor, fragment, this, 0).emit(loadPosition(fragment.pagerAdapter, position))
}

/** Like showSinglePage, for a page turned to. */
suspend fun CoroutineScope.animateToPage(fragment: CremaCPUBMainFragment, processor: BitmapProcessor, position: Int) {
    fragment.restartLoadJob()
    BitmapResultHandler(processor, fragment, this, 1).emit(loadPosition(fragment.pagerAdapter, position))
}

/** Decodes a pager page off the main thread, then shows it with the viewer's contrast and brightness. */
fun showPagerPage(adapter: ComicPagerAdapter, image: ComicImageView, position: Int) {
    CoroutineScope(Dispatchers.Main).launch {
        val bitmap = withContext(Dispatchers.IO) { loadPosition(adapter, position) }
        image.setImageBitmap(bitmap)
        adapter.applyEnhancement(position)
    }
}
