package kr.co.belrolor.ebook.cpviewer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.epub.render.PageHistory
import app.reader.ui.MenuEventListener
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
        view.child<TextView>(R.id.viewer_header_title).text = title
        view.child<View>(R.id.menu_backclick).setOnClickListener { close() }
        view.child<View>(R.id.viewer_pre_btn).setOnClickListener {
            close()
            menuEventListener?.onMenuButtonClick(R.id.viewer_pre_btn)
        }
        view.child<View>(R.id.viewer_bookmark_btn).setOnClickListener {
            menuEventListener?.onMenuButtonClick(R.id.viewer_bookmark_btn)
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

    fun refreshPage() {
        refreshProgress()
    }

    fun refreshBookmark() {
        view?.child<View>(R.id.viewer_bookmark_btn)?.isSelected = bookmarkStatus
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

    private fun <T : View> View.child(id: Int): T = findViewById<T>(id)!!
}
