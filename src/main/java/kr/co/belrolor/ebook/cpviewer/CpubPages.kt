package kr.co.belrolor.ebook.cpviewer

import android.graphics.Bitmap
import android.view.View
import app.comiccontrol.BitmapProcessor
import app.viewer.callbacks.LoadScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pager.ViewMode
import java.io.File

/** The loading mark appears only when a page takes longer than this. */
private const val LOADING_DELAY_MS = 500L

/** Opens the fragment's book, then reports the result to the scope's result listener. */
suspend fun LoadScope.loadDocument() {
    val fragment = host.fragment
    val success = withContext(Dispatchers.IO) {
        try {
            val bookInfo = fragment.viewModelState.requireBookInfo()
            val processor = BitmapProcessor(File(bookInfo.bookInfoRecord.savePath))
            processor.moveTo(savedPage(fragment))
            fragment.viewerState = processor
            fragment.lastPage = processor.currentPage
            processor.pageCount > 0
        } catch (e: Exception) {
            false
        }
    }
    resultListener.onLoadFinished(success)
}

/** The page the book was left at, 0 when none is stored. */
private fun savedPage(fragment: CremaCPUBMainFragment): Int =
    fragment.viewModelState.requireBookInfo().bookSyncRecord?.chapterNo ?: 0

/** Shows the loading mark unless the page arrives first (the page display cancels this job). */
suspend fun runLoadJob(fragment: CremaCPUBMainFragment) {
    delay(LOADING_DELAY_MS)
    withContext(Dispatchers.Main) {
        val binding = fragment._binding
        if (fragment.isAdded && binding != null) {
            binding.layoutLoading.visibility = View.VISIBLE
        }
    }
}

/** The bitmap of a pager position: the page, or the spread in two-page mode. */
private fun loadPosition(processor: BitmapProcessor, position: Int): Bitmap? =
    if (processor.viewMode == ViewMode.TWO_PAGE) processor.loadSpread(position) else processor.loadSinglePage(position, false)

/** Shows the page of a pager position in the single page view. */
suspend fun showSinglePage(fragment: CremaCPUBMainFragment, processor: BitmapProcessor, position: Int) {
    fragment.restartLoadJob()
    val bitmap = loadPosition(processor, position)
    fragment.loadJob.cancel()
    withContext(Dispatchers.Main) {
        val binding = fragment._binding ?: return@withContext
        binding.layoutLoading.visibility = View.GONE
        binding.singleView.setImageBitmap(bitmap)
    }
}

/** Like showSinglePage, with the new page fading in. */
suspend fun animateToPage(fragment: CremaCPUBMainFragment, processor: BitmapProcessor, position: Int) {
    fragment.restartLoadJob()
    val bitmap = loadPosition(processor, position)
    fragment.loadJob.cancel()
    withContext(Dispatchers.Main) {
        val binding = fragment._binding ?: return@withContext
        binding.layoutLoading.visibility = View.GONE
        binding.singleView.alpha = 0f
        binding.singleView.setImageBitmap(bitmap)
        binding.singleView.animate().alpha(1f).setDuration(150L).start()
    }
}
