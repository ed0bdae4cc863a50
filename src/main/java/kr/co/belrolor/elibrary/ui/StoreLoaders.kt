package kr.co.belrolor.elibrary.ui

import android.content.Context
import android.support.v4.media.session.p_2
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.category.CategoryResult
import app.core.DataHolder
import app.drm.download.LentBookDownload
import app.ui.binding.BookDetailBinding
import app.ui.binding.CategoryBinding
import app.util.AppPreferences
import databinding.StoreBinding
import callbacks.DownloadProgressListener
import databinding.StoreStatusBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.belrolor.lib.ui.ALToast
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import param.ParamGenerator
import shelf.BookItem
import storestatus.StatusTab
import java.util.Properties

/**
 * Server requests of the store screens (store list, book detail, categories, lending status), run
 * from the fragments' lifecycleScope. Each posts a form to the library's server (lib_url of its
 * library entry) through DataHolder and reads the JSON answer. Without an answer the screen keeps
 * what it shows and only the loading dialog goes away.
 */

/** The server of the library with this id, or null when the library is unknown. */
private fun libraryUrl(context: Context, libId: String?): String? =
    libId?.let { p_2.P().w(context).findLibrary(it)?.get("lib_url") as String? }

/** Posts the params (null values left out) to url/endpoint off the main thread; the JSON answer as a map, or null. */
internal suspend fun request(
    context: Context,
    url: String?,
    endpoint: String,
    vararg params: Pair<String, String?>,
): HashMap<String, Any>? = withContext(Dispatchers.IO) {
    if (url == null) return@withContext null
    val properties = Properties()
    for ((key, value) in params) {
        if (value != null) properties.setProperty(key, value)
    }
    val answer = DataHolder.post("$url/$endpoint", ParamGenerator.build(context, properties))
    try {
        answer?.let { toMap(JSONObject(it)) }
    } catch (e: JSONException) {
        null
    }
}

/** JSON objects become HashMap, arrays ArrayList; JSON nulls are left out. */
private fun toValue(value: Any?): Any? = when (value) {
    is JSONObject -> toMap(value)
    is JSONArray -> ArrayList<Any>().also { list ->
        for (i in 0 until value.length()) toValue(value.get(i))?.let { list.add(it) }
    }
    JSONObject.NULL -> null
    else -> value
}

private fun toMap(json: JSONObject): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    for (key in json.keys()) {
        toValue(json.get(key))?.let { map[key] = it }
    }
    return map
}

internal fun HashMap<String, Any>.list(key: String): ArrayList<Any> =
    ArrayList((this[key] as? ArrayList<*>)?.filterNotNull() ?: emptyList())

private fun HashMap<String, Any>.count(key: String): Int = (this[key] as? Number)?.toInt() ?: 0

/**
 * One page (pageIndex) of the store list, for the chosen selection, sort, category and the search
 * text while the search field is open. The books are appended to bookList, and sortIndex gets the
 * total found: the list asks for the next page while it holds fewer.
 */
suspend fun loadStoreBooks(fragment: StoreFragment) {
    val context = fragment.requireContext()
    val searchView = (fragment.getBinding() as StoreBinding).searchView
    fragment.keyword = if (searchView.visibility == View.VISIBLE) searchView.getText() else ""
    val logon = fragment.logonInfo
    val filter = fragment.categoryFilter
    fragment.showLoadingDialog()
    val answer = request(
        context, libraryUrl(context, logon.libId), "store_list.aspx",
        "lib_id" to logon.libId,
        "user_id" to logon.userId,
        "select" to fragment.categoryCodes[AppPreferences.getInt("KEY_STORE_SELECT")],
        "sort" to fragment.sortCodes[AppPreferences.getInt("KEY_STORE_SORT")],
        "main_cate_code" to filter?.info?.get("main_cate_code") as String?,
        "sub_cate_code" to filter?.selected?.get("sub_cate_code") as String?,
        "keyword" to fragment.keyword,
        "page" to fragment.pageIndex.toString(),
    )
    fragment.getMActivity().dismissLoadingDialog()
    if (answer == null) return
    fragment.sortIndex = answer.count("total_count")
    fragment.bookList.addAll(answer.list("book_list"))
    fragment.bookAdapter?.notifyDataSetChanged()
}

/** The book's details: shown at once, with the description of the checked tab. */
suspend fun BookDetailDialogFragment.loadBookDetail() {
    val answer = request(
        mainActivity, bookInfo["lib_url"] as String?, "book_detail.aspx",
        "lib_id" to libId, "user_id" to userId, "goods_id" to bookCode,
    )
    dismissLoadingDialog()
    if (answer == null) return
    bookData = answer
    val detail = binding as BookDetailBinding
    detail.title.text = answer["title"]?.toString()
    detail.author.text = answer["author"]?.toString()
    detail.publisher.text = answer["publisher"]?.toString()
    detail.size.text = answer["file_size"]?.toString()
    detail.libName.text = bookInfo["lib_name"]?.toString()
    (answer["cover_url"] as String?)?.let { mainActivity.loadImage(it, detail.cover) }
    setDescription(detail.radioGroup.getCheckedRadioButtonIndex())
}

/** The main categories of the current logon's library; the store keeps them for the next time. */
suspend fun CategoryDialogFragment.loadCategoryList() {
    val context = requireContext()
    val logon = p_2.P().y(context)
    val answer = request(
        context, libraryUrl(context, logon?.libId), "category_list.aspx",
        "lib_id" to logon?.libId,
    )
    dismissLoadingDialog()
    val list = answer?.list("category_list") ?: return
    categories = list
    listener?.onCategoriesLoaded(list)
    showCategories(list, true)
}

/** The sub categories of the main category in categoryResult. */
suspend fun CategoryDialogFragment.loadCategoryDetail() {
    val result = categoryResult ?: return
    val context = requireContext()
    val logon = p_2.P().y(context)
    val answer = request(
        context, libraryUrl(context, logon?.libId), "category_detail.aspx",
        "lib_id" to logon?.libId, "main_cate_code" to result.info["main_cate_code"] as String?,
    )
    dismissLoadingDialog()
    val list = answer?.list("category_list") ?: return
    result.categories = list
    showCategories(list, false)
}

/** A main category was tapped: its sub categories are loaded and shown in its place. */
fun CategoryDialogFragment.openMainCategory(info: HashMap<*, *>) {
    categoryResult = CategoryResult(info)
    (binding as CategoryBinding).header.title.text = "카테고리 (" + info["main_cate_name"] as String? + ")"
    showLoadingDialog()
    lifecycleScope.launch { loadCategoryDetail() }
}

/**
 * The next page of the tab's list (none once all are loaded; the first page always), run on the
 * IO dispatcher. The list and the count show the tab when it is still the checked one.
 */
suspend fun StoreStatusFragment.getStatusCoroutine(statusTab: StatusTab, index: Int) {
    val answer = if (statusTab.page == 0 || statusTab.items.size < statusTab.total) {
        request(
            requireContext(), libUrl, "lend_status.aspx",
            "lib_id" to logon.libId, "user_id" to logon.userId,
            "status" to statusTab.code, "page" to statusTab.page.toString(),
        )
    } else {
        null
    }
    withContext(Dispatchers.Main) {
        if (answer != null) {
            statusTab.total = answer.count("total_count")
            statusTab.items.addAll(answer.list("book_list"))
            statusTab.page++
        }
        getMActivity().dismissLoadingDialog()
        val status = binding as StoreStatusBinding
        if (status.radioGroup.getCheckedRadioButtonIndex() == index) {
            listAdapter.showTab(statusTab)
            status.statusCount.text = getString(statusTab.titleRes) + " " + maxOf(statusTab.total, 0) + "권"
        }
    }
}

/**
 * Asks the library to change the book's state (return, cancel); the book moves to another tab, so
 * every tab loads again when shown, the checked one at once.
 */
suspend fun StoreStatusFragment.requestGoodsStatusCoroutine(goodsId: String, status: String?) {
    val answer = request(
        requireContext(), libUrl, "goods_status.aspx",
        "lib_id" to logon.libId, "user_id" to logon.userId, "goods_id" to goodsId, "status" to status,
    )
    withContext(Dispatchers.Main) {
        getMActivity().dismissLoadingDialog()
        if (answer == null) return@withContext
        (answer["message"] as String?)?.let { if (it.isNotEmpty()) ALToast.shortMSG(requireContext(), it) }
        statusTabs.forEach { it.page = 0; it.items.clear() }
        loadStatus((binding as StoreStatusBinding).radioGroup.getCheckedRadioButtonIndex(), true)
    }
}

/**
 * Downloads a title of the lent tab onto the shelf (LentBookDownload) behind the loading dialog;
 * a toast tells how it ended.
 */
fun StoreStatusFragment.downloadLentBook(item: HashMap<*, *>) {
    val context = requireContext().applicationContext
    val goodsId = item["goods_id"] as String
    val values = HashMap<String, String>()
    values["_internal_id"] = logon.libId + "_" + goodsId
    values["_uuid"] = goodsId
    values["_userid"] = logon.userId
    for ((key, field) in listOf("_doc_type" to "file_type", "_title" to "title", "_author" to "author",
        "_publisher" to "publisher", "_cover" to "cover_url", "_lend_date" to "lend_date", "_end_date" to "end_date")) {
        (item[field] as String?)?.let { values[key] = it }
    }
    val library = p_2.P().w(context).findLibrary(logon.libId) ?: return
    showLoadingDialog()
    lifecycleScope.launch(Dispatchers.IO) {
        val result = LentBookDownload.run(context, BookItem(values), library, DownloadProgressListener(18, this@downloadLentBook, null))
        withContext(Dispatchers.Main) {
            getMActivity().dismissLoadingDialog()
            ALToast.shortMSG(context, if (result.code == "Y") "다운로드가 완료되었습니다. 내 서재에서 볼 수 있습니다." else result.message)
        }
    }
}
