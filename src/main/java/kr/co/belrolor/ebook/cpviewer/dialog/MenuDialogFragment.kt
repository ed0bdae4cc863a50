package kr.co.belrolor.ebook.cpviewer.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.epub.render.PageHistory
import app.reader.ui.MenuClickListener
import app.reader.ui.MenuEventListener
import kr.co.belrolor.ebook.data.remote.model.purchase.PurchaseSeriesInfo
import kr.co.belrolor.ebook.cpviewer.R
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment

/**
 * Menu over the PDF/CPUB viewer's page: title, back, bookmark, the page position, and undo/redo
 * of page jumps. Its buttons go to menuEventListener. Arguments: "title", "pageTotal",
 * "bookmarkStatus".
 */
class MenuDialogFragment : XBaseDialogFragment<ViewBinding>() {
    @JvmField
    var undoManager: PageHistory? = null
    var menuEventListener: MenuEventListener? = null
    @JvmField
    var bookmarkStatus: Boolean = false
    /** The book's series neighbours, set before the menu is shown. */
    @JvmField
    var purchaseSeriesInfo: PurchaseSeriesInfo? = null
    /** Purchase status of the previous / next series item; -100 = not known yet. */
    @JvmField
    var prevItemStatus: Int = -100
    @JvmField
    var nextItemStatus: Int = -100
    private var title: String = ""
    private var pageTotal: Int = 0

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.epub_dialogfragment_viewermenu, container, false)
        return ViewBinding { view }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        arguments?.let {
            title = it.getString("title") ?: ""
            pageTotal = it.getInt("pageTotal")
            bookmarkStatus = it.getBoolean("bookmarkStatus")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page stays in sight between the bars, as in the EPUB reader's menu.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        view.child<TextView>(R.id.viewer_header_title).text = title
        view.child<View>(R.id.menu_backclick).setOnClickListener { close() }
        view.child<View>(R.id.viewer_pre_btn).setOnClickListener {
            close()
            menuEventListener?.onMenuButtonClick(R.id.viewer_pre_btn)
        }
        view.child<View>(R.id.viewer_bookmark_btn).setOnClickListener {
            menuEventListener?.onMenuButtonClick(R.id.viewer_bookmark_btn)
        }
        view.child<View>(R.id.viewer_readernote_btn).setOnClickListener(MenuClickListener(this, 14))
        view.child<View>(R.id.viewer_envsetting_btn).setOnClickListener(MenuClickListener(this, 15))
        // The comic viewer holds no text to search, contents, fonts or reading aloud; volumes only of a loaded series.
        for (id in intArrayOf(R.id.viewer_search_btn, R.id.viewer_toc_btn, R.id.viewer_fontsetting_btn, R.id.viewer_tts_btn)) {
            view.child<View>(id).visibility = View.GONE
        }
        if (menuEventListener?.isSeriesLoaded != true) {
            view.child<View>(R.id.ll_book_control_container).visibility = View.GONE
        }
        view.child<View>(R.id.viewer_button_undo).setOnClickListener {
            undoManager?.goBack()
            refreshUndoRedoState()
        }
        view.child<View>(R.id.viewer_button_redo).setOnClickListener {
            undoManager?.goForward()
            refreshUndoRedoState()
        }
        view.child<SeekBar>(R.id.viewer_seekbar_page).max = maxOf(pageTotal - 1, 0)
        // The page let go on goes to the host as a click of the seek bar.
        view.child<SeekBar>(R.id.viewer_seekbar_page).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                menuEventListener?.onMenuButtonClick(R.id.viewer_seekbar_page)
            }
        })
        refreshProgress()
        refreshBookmark()
        refreshUndoRedoState()
    }

    override fun onDestroy() {
        super.onDestroy()
        menuEventListener?.onDismiss()
    }

    /** Shows the current page as "page / total" and on the seek bar. */
    fun refreshProgress() {
        val view = view ?: return
        val page = menuEventListener?.currentPage ?: return
        view.child<TextView>(R.id.viewermenu_text_pageinfo).text = "$page / $pageTotal"
        view.child<SeekBar>(R.id.viewer_seekbar_page).progress = page - 1
        refreshUndoRedoState()
    }

    /** The page (0-based) the page seek bar is at. */
    fun seekPage(): Int = view?.findViewById<SeekBar>(R.id.viewer_seekbar_page)?.progress ?: 0

    fun refreshPage() {
        refreshProgress()
    }

    fun refreshBookmark() {
        val button = view?.findViewById<ImageView>(R.id.viewer_bookmark_btn) ?: return
        button.isSelected = bookmarkStatus
        button.setImageResource(if (bookmarkStatus) R.drawable.vic_bookmark_fill else R.drawable.vic_bookmark)
    }

    fun refreshUndoRedoState() {
        val view = view ?: return
        val history = undoManager
        view.child<View>(R.id.viewer_button_undo).isEnabled = history != null && history.canGoBack()
        view.child<View>(R.id.viewer_button_redo).isEnabled = history != null && history.canGoForward()
    }

    fun close() {
        dismissDialog()
    }

    /** Shows the continuous button that opens the previous (status 100) or next (200) series item. */
    fun showSeriesBoundary(status: Int) {
        val button = view?.findViewById<TextView>(R.id.menuviewer_continuous_button) ?: return
        button.visibility = View.VISIBLE
        if (status == 100) {
            button.setText(R.string.viewerend_prev_purchase)
            button.setOnClickListener {
                menuEventListener?.openSeriesItem(prevItemStatus, purchaseSeriesInfo?.prevItemId)
                dismissDialog()
            }
        } else if (status == 200) {
            button.setText(R.string.viewerend_next_purchase)
            button.setOnClickListener {
                menuEventListener?.openSeriesItem(nextItemStatus, purchaseSeriesInfo?.nextItemId)
                dismissDialog()
            }
        }
    }

    /** The host has toggled inverted page colours: the inverse button follows. */
    fun refreshInverseState() {
        val button = view?.findViewById<View>(R.id.viewer_inverse_btn) ?: return
        button.isSelected = !button.isSelected
    }

    companion object {
        /** Only null and "0" are no item id. */
        @JvmStatic
        fun isValidItemId(itemId: String?): Boolean = itemId != null && itemId != "0"
    }

    private fun <T : View> View.child(id: Int): T = findViewById<T>(id)!!
}
