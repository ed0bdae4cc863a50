/*
 * Shows a library's book store: a paged grid of books narrowed by a top-level selector, a sort
 * order, an optional category and a search keyword. onViewCreated needs a non-null logon value and
 * sets the toolbar title from that library's data. It restores the selector and sort choices from
 * AppPreferences, wires views to listener objects picked by integer codes, and attaches
 * StoreBookAdapter to bookList before calling loadBooks(true). The public mutable fields
 * (pageIndex, keyword, categoryFilter, bookList) are the state shared between these listeners and
 * loadStoreBooks. showCategoryDialog opens a modal category picker over the current category list.
 */
package kr.co.belrolor.elibrary.ui

import android.os.Bundle
import android.support.v4.media.session.p_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import callbacks.DownloadProgressListener
import androidx.viewbinding.ViewBindings
import app.category.CategoryListener
import databinding.StoreBinding
import app.reader.ui.EditorActionListener
import kotlinx.coroutines.launch
import kr.co.belrolor.ebook.ui.module.ElibBaseFragment
import kr.co.belrolor.elibrary.MainActivity
import kr.co.belrolor.lib.ui.NetworkUtil
import kr.co.belrolor.lib.widget.DropSelectview
import kr.co.belrolor.lib.widget.SearchView
import kr.co.belrolor.library.common.R
import app.library.listeners.ItemClickDispatcher
import listeners.StoreActionListener
import listeners.StoreBookAdapter
import listeners.StoreClickListener
import libraryinfo.Library
import app.category.CategoryResult
import app.util.AppPreferences
import app.epub.pagemap.ScrollListenerAdapter

class StoreFragment : ElibBaseFragment() {
    /**
     * Stays null until onViewCreated builds it over bookList.
     */
    var bookAdapter: StoreBookAdapter? = null
    var categories: ArrayList<Any>? = null
    lateinit var logonInfo: Library
    var mainActivity: MainActivity? = null 
    var pageIndex = 0
    var keyword = ""
    var categoryFilter: CategoryResult? = null
    /**
     * These two arrays are parallel: categoryNames[i] pairs with categoryCodes[i], so index 1 goes
     * with "best". The stored KEY_STORE_SELECT value indexes categoryNames.
     */
    val categoryNames = arrayOf<String?>("전체", "베스트", "신작", "추천")
    val categoryCodes = arrayOf<String?>("", "best", "new", "recommend")
    /**
     * These two arrays are parallel: index 0 pairs with "4" and index 2 with "1". The stored
     * KEY_STORE_SORT value indexes sortNames, and a value outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    val sortNames = arrayOf<String?>("신착도서순", "대출가능 도서", "최다 대출 순", "이름순")
    val sortCodes = arrayOf<String?>("4", "5", "1", "3")
    var sortIndex = 0
    /**
     * Because this is a val, the adapter and loadBooks always share the same list instance, and a
     * reset empties it in place.
     */
    val bookList = ArrayList<Any>()

    /**
     * Returns without touching any state when the network check fails. With reset true, it sets
     * pageIndex to 0 and empties bookList before launching the load; with reset false, both are
     * kept as they are.
     */
    fun loadBooks(reset: Boolean) {
        if (!NetworkUtil.isNetworkAvailableDefaultToast(requireContext())) {
            return
        }

        if (reset) {
            pageIndex = 0
            bookList.clear()
        }
        lifecycleScope.launch { loadStoreBooks(this@StoreFragment) }
    }

    /**
     * Follows the same nested lookup pattern, leaving `id` at the first missing view. The root
     * cast comes before any lookup, so a root that is not a LinearLayout fails first.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_store, group, false)
        val root = view as LinearLayout
        var id = R.id.store_DropSelctview_select
        val selectDropdown = ViewBindings.findChildViewById<View>(view, id) as DropSelectview? 
        if (selectDropdown != null) {
            id = R.id.store_DropSelctview_sort
            val sortDropdown = ViewBindings.findChildViewById<View>(view, id) as DropSelectview? 
            if (sortDropdown != null) {
                id = R.id.store_DropSelctview_sub
                val subDropdown = ViewBindings.findChildViewById<View>(view, id) as DropSelectview? 
                if (subDropdown != null) {
                    id = R.id.store_grid_bookslist
                    val gridView = ViewBindings.findChildViewById<View>(view, id) as GridView? 
                    if (gridView != null) {
                        id = R.id.store_imageButton_category
                        val categoryButton = ViewBindings.findChildViewById<View>(view, id) as ImageButton? 
                        if (categoryButton != null) {
                            id = R.id.store_imageButton_categoryCancel
                            val categoryCancelButton = ViewBindings.findChildViewById<View>(view, id) as Button? 
                            if (categoryCancelButton != null) {
                                id = R.id.store_imageButton_search
                                val searchButton = ViewBindings.findChildViewById<View>(view, id) as ImageButton? 
                                if (searchButton != null) {
                                    id = R.id.store_SearchView
                                    val searchView = ViewBindings.findChildViewById<View>(view, id) as SearchView? 
                                    if (searchView != null) {
                                        id = R.id.store_submenu_category
                                        val submenuCategory = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? 
                                        if (submenuCategory != null) {
                                            id = R.id.store_submenu_default
                                            val submenuDefault = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? 
                                            if (submenuDefault != null) {
                                                id = R.id.store_text_cateMain
                                                val categoryText = ViewBindings.findChildViewById<View>(view, id) as TextView? 
                                                if (categoryText != null) {
                                                    id = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? 
                                                    if (toolbar != null) {
                                                        return StoreBinding(
                                                            root,
                                                            selectDropdown,
                                                            sortDropdown,
                                                            subDropdown,
                                                            gridView,
                                                            categoryButton,
                                                            categoryCancelButton,
                                                            searchButton,
                                                            searchView,
                                                            submenuCategory,
                                                            submenuDefault,
                                                            categoryText,
                                                            toolbar
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.getResources()
            .getResourceName(id))
    }

    /**
     * Passes an empty list when categories is null.
     */
    fun showCategoryDialog(applyFilter: Boolean) {
        val categoryDialogFragment = CategoryDialogFragment(
            categories ?: ArrayList<Any>(),
            CategoryListener(this@StoreFragment)
        )
        // The dialog starts from the saved categoryFilter only when applyFilter is true and a
        // filter exists; otherwise it keeps its own default.
        if (applyFilter) {
            val filter = categoryFilter
            if (filter != null) {
                categoryDialogFragment.categoryResult = filter
            }
        }
        pushModalFragment(categoryDialogFragment, categoryDialogFragment.getTag().toString())
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        mainActivity = requireActivity() as MainActivity
        val currentLogonInfo = p_2.P().y(requireActivity())
        // When this value is null, the fragment pops back and returns before wiring anything, so
        // logonInfo stays uninitialized.
        if (currentLogonInfo == null) {
            popBackStack()
            return
        }
        logonInfo = currentLogonInfo
        val toolbar = (getBinding() as StoreBinding).toolbar
        // The lookup may yield null. Then the title is set to null and the subscribe item is
        // removed, because null is not equal to "1".
        val libraryMap =
            p_2.P().w(requireActivity()).findLibrary(
                logonInfo.libId
            )
        toolbar.setTitle(libraryMap?.get("lib_name") as String?)
        toolbar.setNavigationOnClickListener(StoreClickListener(this@StoreFragment, 0))
        toolbar.inflateMenu(R.menu.store_menu)
        // The subscribe item is kept only when "lib_IsLinkBookers" is exactly the string "1".
        if (libraryMap?.get("lib_IsLinkBookers") != "1") {
            toolbar.getMenu().removeItem(R.id.action_subscribe)
        }
        toolbar.setOnMenuItemClickListener(
            DownloadProgressListener(
                17,
                libraryMap,
                this@StoreFragment
            )
        )
        val binding = getBinding() as StoreBinding
        requireContext()
        // The stored index must fall within categoryNames (0..3), or the array access throws.
        val storeSelect = AppPreferences.getInt("KEY_STORE_SELECT")
        binding.selectDropdown.setText(categoryNames[storeSelect])
        binding.selectDropdown.setOnClickListener(StoreActionListener(this@StoreFragment, binding, 2))
        requireContext()
        val storeSort = AppPreferences.getInt("KEY_STORE_SORT")
        binding.sortDropdown.setText(sortNames[storeSort])
        binding.sortDropdown.setOnClickListener(StoreActionListener(this@StoreFragment, binding, 3))
        binding.categoryText.text = "카테고리"
        binding.categoryButton.setOnClickListener(StoreClickListener(this@StoreFragment, 2))
        // StoreActionListener has two constructor orders: binding first for codes 0, 1, 4 and 5,
        // and fragment first for codes 2 and 3.
        binding.categoryCancelButton.setOnClickListener(StoreActionListener(binding, this@StoreFragment, 4))
        binding.subDropdown.setOnClickListener(StoreClickListener(this@StoreFragment, 3))
        (getBinding() as StoreBinding).searchView.setOnListener(
            EditorActionListener(
                3,
                this@StoreFragment
            ), StoreActionListener((getBinding() as StoreBinding), this@StoreFragment, 5),
            StoreClickListener(this@StoreFragment, 1),
            StoreActionListener((getBinding() as StoreBinding), this@StoreFragment, 0)
        )
        (getBinding() as StoreBinding).searchButton.setOnClickListener(StoreActionListener(
            (getBinding() as StoreBinding),
            this@StoreFragment,
            1
        ))
        // The adapter gets the bookList instance itself, so the items loadStoreBooks adds to it
        // are the ones the grid displays.
        bookAdapter =
            StoreBookAdapter(
                this@StoreFragment,
                requireContext(),
                R.layout.fragment_list_item,
                bookList
            )
        (getBinding() as StoreBinding).gridView.apply {
            adapter = bookAdapter
            setOnItemClickListener(
                ItemClickDispatcher(this@StoreFragment, 2)
            )
            // The grid's scroll events go to ScrollListenerAdapter with code 1 and this fragment.
            setOnScrollListener(ScrollListenerAdapter(1, this@StoreFragment))
        }
        // The first load always resets, starting from pageIndex 0 with an empty list.
        loadBooks(true)
    }
}
