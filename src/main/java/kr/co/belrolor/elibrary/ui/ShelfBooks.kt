package kr.co.belrolor.elibrary.ui

import android.support.v4.media.session.p_2
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.entity.BookDatabaseHolder
import app.entity.BookInfo
import app.library.listeners.LoginRoutine
import app.util.AppPreferences
import databinding.ShelfBinding
import errors.ErrorHolder
import kr.co.belrolor.ebook.manager.ScrapSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.belrolor.lib.ui.Alert
import kr.co.belrolor.library.common.R
import shelf.BookItem

/**
 * Shelf loading, run from ShelfFragment's lifecycleScope. The shelf shows the books of the local
 * book database (BookDatabaseHolder) as BookItem rows; a book's goods id at its library is its
 * PurchaseRecord.itemId.
 */

/**
 * Runs with the loading dialog open (start with logon info, a pull-to-refresh, a reload): the
 * shelf records are brought up to date with the logon's loans at its library, then shown. The
 * app link held at start (ErrorHolder) is used once: it first logs in at its library (site_code)
 * with its account as the login dialog does, and the picker opened for want of a logon closes; a
 * failed login shows the login's error.
 */
suspend fun loadShelfBooks(fragment: ShelfFragment) {
    val context = fragment.requireContext().applicationContext
    val link = ErrorHolder.getError()
    if (link != null) {
        ErrorHolder.error = null
        val answer = withContext(Dispatchers.IO) {
            LoginRoutine.login(context, link.getQueryParameter("site_code"), link.getQueryParameter("user_id"),
                link.getQueryParameter("user_pw") ?: "")
        }
        if (answer?.optString("result") == "Y") {
            (fragment.parentFragmentManager.findFragmentByTag("LibraryDialogFragment") as LibraryDialogFragment?)?.dismissDialog()
        } else {
            Alert.OK(fragment.requireContext(), answer?.optString("message")?.ifEmpty { null } ?: fragment.getString(R.string.message_action_error))
        }
    }
    withContext(Dispatchers.IO) { syncWithLibrary(context) }
    syncShelfBooks(fragment)
    fragment.mainActivity.dismissLoadingDialog()
}

/** loadShelfBooks for callers outside a coroutine (ShelfLoadCallback). */
fun launchLoadShelfBooks(fragment: ShelfFragment) {
    fragment.lifecycleScope.launch { loadShelfBooks(fragment) }
}

/** Reads the shelf list again (after a sort change, a search, a reload) and shows it. */
suspend fun syncShelfBooks(fragment: ShelfFragment) {
    if (fragment.view == null) return
    val searchView = (fragment.getBinding() as ShelfBinding).searchView
    val keyword = if (searchView.visibility == View.VISIBLE) searchView.getText() else ""
    val sort = AppPreferences.getInt("KEY_BOOKSELFSORT_2023")
    val books = withContext(Dispatchers.IO) {
        val dao = BookDatabaseHolder.bookInfoDatabase.recordDao()
        // in SortOptions.labels order: lending date, return date, title
        when (sort) {
            0 -> dao.getBookInfoAllELibOrder(keyword)
            1 -> dao.getBookInfoAllELibRentEnd(keyword)
            else -> dao.getBookInfoAllELibTitle(keyword)
        }.map { shelfItem(it) }
    }
    if (fragment.view == null) return
    fragment.bookList = books
    fragment.refreshGridLayout()
}

/** The shelf row of a stored book. */
private fun shelfItem(book: BookInfo): BookItem {
    val record = book.bookInfoRecord
    val purchase = book.purchaseRecord
    val values = HashMap<String, String>()
    fun put(key: String, value: String?) {
        if (value != null) values[key] = value
    }
    put("_internal_id", record.uid)
    put("_uuid", record.uid)
    put("_doc_type", record.contentsType)
    put("_download_date", record.downloadDate)
    put("_file_path", record.savePath)
    put("_title", purchase.title)
    put("_author", purchase.author)
    put("_publisher", purchase.publisher)
    put("_cover", purchase.cover)
    put("_rent_end", purchase.rentEndDate)
    put("_read_percent", book.bookSyncRecord?.lastReadPercent)
    return BookItem(values)
}

/**
 * Asks the logon's library (shelf_sync.aspx) for the loans of the shelf's books and writes them
 * back: a book still lent gets its lending and return dates, a returned one leaves the shelf.
 * Books the library doesn't know are left as they are. Nothing changes without an answer. The
 * annotations of each downloaded book left on the shelf are then synced (ScrapSync).
 */
private suspend fun syncWithLibrary(context: android.content.Context) {
    val logon = p_2.P().y(context) ?: return
    val library = p_2.P().w(context).findLibrary(logon.libId) ?: return
    syncLoans(context, logon, library["lib_url"] as String? ?: return)
    for (book in BookDatabaseHolder.bookInfoDatabase.recordDao().getBookInfoAll()) {
        val record = book.bookInfoRecord
        if (!record.savePath.isNullOrEmpty()) ScrapSync.sync(context, library, logon.userId, record.ebookId, record.contentsType)
    }
}

private suspend fun syncLoans(context: android.content.Context, logon: libraryinfo.Library, url: String) {
    val dao = BookDatabaseHolder.bookInfoDatabase.recordDao()
    val books = dao.getBookInfoAll().filter { it.purchaseRecord != null && it.purchaseRecord.isUserBook == 0 }
    if (books.isEmpty()) return
    val answer = request(
        context, url, "shelf_sync.aspx",
        "lib_id" to logon.libId, "user_id" to logon.userId,
        "goods_ids" to books.joinToString(",") { it.purchaseRecord.itemId },
    ) ?: return
    for (loan in answer.list("book_list").map { it as HashMap<*, *> }) {
        for (book in books.filter { it.purchaseRecord.itemId == loan["goods_id"] }) {
            if (loan["status"] == "lend") {
                val purchase = book.purchaseRecord
                purchase.payDate = loan["date"]?.toString() ?: ""
                purchase.rentStartDate = purchase.payDate
                purchase.rentEndDate = loan["end_date"]?.toString() ?: ""
                dao.updatePurchase(purchase)
            } else {
                dao.deleteBookInfo(book, null)
            }
        }
    }
}
