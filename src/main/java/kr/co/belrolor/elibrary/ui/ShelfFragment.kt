/*
 * Shows the user's bookshelf as a grid or list of books, with a toolbar, sort selector, search bar
 * and pull-to-refresh. getFragmentBinding inflates the layout and gathers its views into a
 * ShelfBinding. onViewCreated then wires each view to small listener objects that receive this
 * fragment. It sizes the grid and starts loading shelf books in lifecycleScope. refreshGridLayout
 * builds a new adapter from whatever bookList holds when it runs, so changes to bookList appear
 * only after it is called. At the end, onViewCreated may prompt for the notification permission,
 * limited by a stored timestamp.
 */
package kr.co.belrolor.elibrary.ui

import errors.ErrorHolder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import callbacks.DownloadProgressListener
import androidx.viewbinding.ViewBindings
import databinding.ShelfBinding
import app.reader.adapter.DialogActionListener
import app.reader.ui.EditorActionListener
import kotlinx.coroutines.launch
import kr.co.belrolor.ebook.ui.module.ElibBaseFragment
import kr.co.belrolor.elibrary.MainActivity
import kr.co.belrolor.lib.ui.Alert
import kr.co.belrolor.lib.widget.DropSelectview
import kr.co.belrolor.lib.widget.SearchView
import kr.co.belrolor.library.common.R
import app.library.listeners.ItemClickDispatcher
import listeners.ItemLongClickListener
import listeners.NotificationDialogListener
import listeners.ShelfActionListener
import listeners.ShelfBindingListener
import listeners.ShelfBookAdapter
import listeners.ShelfListener
import listeners.ShelfLoadCallback
import options.SortOptions
import app.util.AppPreferences
import app.reader.PageMap
import theme.SwipeColors

class ShelfFragment : ElibBaseFragment() {
    val progressType = "prg"
    val downloadType = "dwn"
    val textType = "txt"
    /**
     * Assigned in onViewCreated; loadBookInfo checks isInitialized so it can create one itself if
     * it runs first.
     */
    lateinit var bookLoader: PageMap
    /**
     * Starts empty; the grid only reflects a new value once refreshGridLayout wraps it in a fresh
     * adapter.
     */
    var bookList: List<Any> = emptyList()
    val loadCallback = ShelfLoadCallback(this@ShelfFragment)

    /**
     * Looks up each required child in a fixed order and reuses `id`, so when a lookup returns null
     * the nested ifs fall through with `id` still naming that view. For example, if
     * shelf_swipeRefresh is absent, the exception message carries its resource name. The `as
     * Type?` casts throw ClassCastException if a view exists with a different type.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_shelf, group, false)
        var id = R.id.app_bar
        val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? 
        if (toolbar != null) {
            id = R.id.shelf_DropSelctview_sort
            val sortSelect = ViewBindings.findChildViewById<View>(view, id) as DropSelectview?
            if (sortSelect != null) {
                id = R.id.shelf_grid_bookslist
                val gridList = ViewBindings.findChildViewById<View>(view, id) as GridView? 
                if (gridList != null) {
                    id = R.id.shelf_ImageButton_search
                    val searchButton = ViewBindings.findChildViewById<View>(view, id) as ImageButton? 
                    if (searchButton != null) {
                        id = R.id.shelf_ImageButton_viewmode
                        val viewModeButton = ViewBindings.findChildViewById<View>(view, id) as ImageButton? 
                        if (viewModeButton != null) {
                            id = R.id.shelf_layout_submenu_main
                            val linearSubmenu = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? 
                            if (linearSubmenu != null) {
                                // The root is cast without a null check, so a layout whose root is
                                // not a LinearLayout fails here with ClassCastException.
                                val linearLayout = view as LinearLayout
                                id = R.id.shelf_SearchView
                                val searchView = ViewBindings.findChildViewById<View>(view, id) as SearchView? 
                                if (searchView != null) {
                                    id = R.id.shelf_swipeRefresh
                                    val swipeRefresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout? 
                                    if (swipeRefresh != null) {
                                        id = R.id.shelf_text_title
                                        val textTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? 
                                        if (textTitle != null) {
                                            return ShelfBinding(
                                                linearLayout,
                                                toolbar,
                                                sortSelect,
                                                gridList,
                                                searchButton,
                                                viewModeButton,
                                                linearSubmenu,
                                                searchView,
                                                swipeRefresh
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
        // Reached only when some lookup returned null, and `id` is still that view's id.
        val resName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    /**
     * Set at the start of onViewCreated; loadBookInfo and the error branch in onViewCreated use
     * it, so they must run after that assignment.
     */
    lateinit var mainActivity: MainActivity

    /**
     * Clears the pull-to-refresh spinner and shows a loading dialog, then starts PageMap.load.
     * PageMap reports back through a ShelfLoadCallback bound to this fragment.
     */
    fun loadBookInfo() {
        (getBinding() as ShelfBinding).swipeRefresh.isRefreshing = false 
        mainActivity.showLoadingDialog("도서정보 로딩")
        if (!::bookLoader.isInitialized) {
            bookLoader = PageMap(getMActivity(), ShelfLoadCallback(this@ShelfFragment))
        }
        bookLoader.load()
    }

    fun fetchShelfBooks() {
        // The coroutine is tied to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { syncShelfBooks(this@ShelfFragment) }
    }

    fun refreshGridLayout() {
        val isListType =
            AppPreferences.getBoolean(
                "KEY_BOOKSELFLISTTYPE"
            )
        (getBinding() as ShelfBinding).gridList.numColumns = if (isListType) {
            -1
        } else if (AppPreferences.screenWidth() >= 720) {
            2
        } else {
            1
        }
        // A new adapter is created on every call from the current bookList, and isListType is
        // passed along to it.
        val adapter = ShelfBookAdapter(
            this@ShelfFragment, getMActivity(),
            bookList, isListType
        )
        (getBinding() as ShelfBinding).gridList.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        mainActivity = requireActivity() as MainActivity
        // ShelfListener receives "bookshelf_reload" results posted on the parent FragmentManager.
        // Results are delivered only while the view lifecycle is at least STARTED, and the
        // listener is removed when that lifecycle is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "bookshelf_reload",
            viewLifecycleOwner,
            ShelfListener(this@ShelfFragment)
        )
        (getBinding() as ShelfBinding).toolbar.apply {
            // ShelfActionListener serves several roles, chosen by its integer: 1 here for
            // navigation, 2 for the search button and 0 inside the search view.
            setNavigationOnClickListener(
                ShelfActionListener(this@ShelfFragment, 1)
            )
            inflateMenu(R.menu.main_menu)
            setOnMenuItemClickListener(
                ShelfListener(this@ShelfFragment)
            )
        }
        (getBinding() as ShelfBinding).viewModeButton.apply {
            val listMode =
                AppPreferences.getBoolean("KEY_BOOKSELFLISTTYPE")
            // The icon is picked from the same stored preference that refreshGridLayout reads, so
            // the icon and the column layout agree.
            setImageResource(if (listMode) R.drawable.vic_view_list else R.drawable.vic_view_grid)
            setOnClickListener(
                DialogActionListener(5, this@ShelfFragment, this)
            )
        }
        (getBinding() as ShelfBinding).searchButton.setOnClickListener(
            ShelfActionListener(this@ShelfFragment, 2)
        )
        (getBinding() as ShelfBinding).sortSelect.apply {
            // The stored sort value is used directly as an index into SortOptions.labels; any
            // value outside that array's range throws ArrayIndexOutOfBoundsException.
            setText(SortOptions.labels[AppPreferences.getInt(
                    "KEY_BOOKSELFSORT_2023"
                )])
            setOnClickListener(
                DialogActionListener(6, this@ShelfFragment, this)
            )
        }
        (getBinding() as ShelfBinding).searchView.setOnListener(
            EditorActionListener(
                2,
                this
            ), ShelfBindingListener(getBinding() as ShelfBinding, this@ShelfFragment, 0),
            ShelfActionListener(this@ShelfFragment , 0),
            ShelfBindingListener(getBinding() as ShelfBinding, this@ShelfFragment, 1)
        )
        (getBinding() as ShelfBinding).gridList.apply {
            setOnItemClickListener(
                ItemClickDispatcher(this@ShelfFragment, 1)
            )
            setOnItemLongClickListener(
                ItemLongClickListener(this@ShelfFragment)
            )
        }
        (getBinding() as ShelfBinding).swipeRefresh.apply {
            // The spread operator passes the color array as varargs.
            setColorSchemeColors(*SwipeColors.colors)
            setOnRefreshListener(
                DownloadProgressListener(16, this@ShelfFragment, this)
            )
        }
        // Always creates a new PageMap here, replacing any earlier one.
        bookLoader = PageMap(getMActivity(), ShelfLoadCallback(this@ShelfFragment))
        // The grid is configured before any load starts, so it first shows the current, initially
        // empty, bookList.
        refreshGridLayout()
        // When ErrorHolder holds an error, this shows the loading dialog and runs loadShelfBooks;
        // otherwise fetchShelfBooks runs syncShelfBooks. Both run in lifecycleScope.
        if (ErrorHolder.getError() != null) {
            mainActivity.showLoadingDialog()
            lifecycleScope.launch { loadShelfBooks(this@ShelfFragment) }
        } else {
            fetchShelfBooks()
        }
        // Runs only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission, and
        // only when checkSelfPermission returns -1 (PERMISSION_DENIED).
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.POST_NOTIFICATIONS"
            ) == -1
        ) {
            requireContext()
            val deniedDate = AppPreferences.getString(
                "KEY_NOTI_PERMISSION_DENIED_DATE"
            )
            // Ask again at most once every 30 days after a denial
            if (deniedDate != null && !deniedDate.isEmpty()) {
                // Both timestamps are parsed with the same pattern. The `!!` throws
                // NullPointerException if parseDate returns null, for example when the stored text
                // is in another format.
                val diff =
                    AppPreferences.parseDate(
                        AppPreferences.currentDateTime(),
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )!!
                        .time - AppPreferences.parseDate(deniedDate, "yyyy-MM-dd'T'HH:mm:ss")!!.time
                // 86400000 is the number of milliseconds in a day, and integer division truncates.
                // A stamp 2 days old gives a diff of 172800000, which yields 2 and returns; 29.9
                // days also counts as 29 and returns.
                if (diff / 86400000 < 30) {
                    return
                }
            }
            // If a rationale should be shown, the settings message opens with listener code 1;
            // otherwise the start message opens with code 2. Alert.OK does not stop this method
            // from continuing.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    "android.permission.POST_NOTIFICATIONS"
                )
            ) {
                Alert.OK(
                    requireContext(),
                    R.string.appPush_noti_setting_elib,
                    NotificationDialogListener(this@ShelfFragment, 1)
                )
            } else {
                Alert.OK(
                    requireContext(),
                    R.string.appPush_noti_start_elib,
                    NotificationDialogListener(this@ShelfFragment, 2)
                )
            }
            requireContext()
            // The stamp is written every time a prompt is shown, whatever the user chooses, so the
            // next prompt waits 30 days from this point.
            AppPreferences.putString(
                "KEY_NOTI_PERMISSION_DENIED_DATE",
                AppPreferences.currentDateTime()
            )
        }
    }
}
