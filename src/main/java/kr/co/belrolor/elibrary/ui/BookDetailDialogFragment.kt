/*
 * Shows one book's details in a dialog with three switchable description tabs. The library id,
 * user id and goods id come either from the three-argument constructor or from the arguments
 * bundle, which onViewCreated reads back. onViewCreated looks up the library's map through
 * p_2.P().w(...).findLibrary and, when the network is up, shows a loading dialog and launches
 * loadBookDetail on the lifecycle scope. Tab changes on the radio group call setDescription, which
 * renders text only once bookData has been filled.
 */
package kr.co.belrolor.elibrary.ui

import android.os.Bundle
import android.support.v4.media.session.p_2
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.BookDetailBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import kr.co.belrolor.ebook.ui.module.ElibBaseDialogFragment
import kr.co.belrolor.elibrary.MainActivity
import kr.co.belrolor.lib.ui.NetworkUtil
import kr.co.belrolor.lib.widget.ALRadioGroup
import kr.co.belrolor.library.common.R

class BookDetailDialogFragment : ElibBaseDialogFragment {
    lateinit var mainActivity: MainActivity
    /**
     * Set in onViewCreated from findLibrary. A null libId or a library that is not found makes the
     * !! there throw.
     */
    lateinit var bookInfo: HashMap<String, Any>
    /**
     * Stays null until detail data arrives; setDescription shows nothing until then.
     */
    var bookData: HashMap<String, Any>? = null

    var libId: String? = null
    var userId: String? = null
    var bookCode: String? = null

    constructor() : super()

    /**
     * Storing the ids in the arguments as well as the fields lets onViewCreated restore them when
     * the system rebuilds the fragment through the empty constructor.
     */
    constructor(libId: String, userId: String, goodsId: String?) : this() {
        this.libId = libId
        this.userId = userId
        this.bookCode = goodsId
        // kept in the arguments too, so a fragment made again by the system finds them
        arguments = Bundle().apply {
            putString("libId", libId); putString("userId", userId); putString("goodsId", goodsId)
        }
    }

    /**
     * Each step reassigns id before its lookup, so the exception at the end names the first view
     * that is missing. For example, a layout without bookDetail_publisher fails naming that id.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragmentdialog_bookdetail, container, false)
        var id = R.id.bookDetail_ALRadioGroup_Select
        val radioGroup = ViewBindings.findChildViewById<View>(view, id) as ALRadioGroup?
        if (radioGroup != null) {
            id = R.id.bookDetail_auther
            val author = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (author != null) {
                id = R.id.bookDetail_book
                // bookDetail_book only has to exist; it is not passed into the binding.
                if (ViewBindings.findChildViewById<View>(view, id) as FrameLayout? != null) {
                    id = R.id.bookDetail_image_bookCover
                    val cover = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (cover != null) {
                        id = R.id.bookDetail_libname
                        val libName = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (libName != null) {
                            id = R.id.bookDetail_publisher
                            val publisher = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (publisher != null) {
                                id = R.id.bookDetail_size
                                val size = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (size != null) {
                                    id = R.id.bookDetail_textview_selectContent
                                    val selectContent = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                    if (selectContent != null) {
                                        id = R.id.bookDetail_title
                                        val title = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                        if (title != null) {
                                            id = R.id.header
                                            val header = ViewBindings.findChildViewById<View>(view, id)
                                            if (header != null) {
                                                return BookDetailBinding(
                                                    view as LinearLayout,
                                                    radioGroup,
                                                    author,
                                                    cover,
                                                    libName,
                                                    publisher,
                                                    size,
                                                    selectContent,
                                                    title,
                                                    HeaderBinding.bind(header)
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
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity = activity as MainActivity
        // When arguments exist, they overwrite all three fields, including with null for any key
        // that is absent.
        arguments?.let { libId = it.getString("libId"); userId = it.getString("userId"); bookCode = it.getString("goodsId") }

        @Suppress("UNCHECKED_CAST")
        bookInfo = libId?.let { p_2.P().w(mainActivity).findLibrary(it) }!! as HashMap<String, Any>

        // Without a network the dialog pops the back stack. The header and radio setup below still
        // run in both branches.
        if (NetworkUtil.isNetworkAvailableDefaultToast(mainActivity)) {
            showLoadingDialog()
            lifecycleScope.launch {
                loadBookDetail()
            }
        } else {
            mainActivity.popBackStack()
        }
        (binding as BookDetailBinding).header.title.setText(R.string.header_book_detail)
        (binding as BookDetailBinding).header.backButton.setOnClickListener { dismissDialog() }
        (binding as BookDetailBinding).radioGroup.setRadioGroupListener(object : ALRadioGroup.RadioGroupListener {
            // The checked index is read from the group itself rather than from checkedId, and
            // becomes the tab number for setDescription.
            override fun onRadioGroupChanged(group: ALRadioGroup?, checkedId: Int) {
                val i = (binding as BookDetailBinding).radioGroup.getCheckedRadioButtonIndex()
                setDescription(i)
            }
        })
    }

    /**
     * Index 0 selects long_description, 1 author_description and 2 index_info; any other index, or
     * a missing field, gives an empty string.
     */
    fun setDescription(i: Int) {
        if (bookData == null) return

        lateinit var description: String
        when (i) {
            0 -> description = bookData?.get("long_description") as String?
                ?: ""

            1 -> description = bookData?.get("author_description") as String?
                ?: ""

            2 -> description = bookData?.get("index_info") as String?
                ?: ""

            else -> description = ""
        }
        // Order matters: <BR> followed by CRLF is collapsed first so an already tagged break does
        // not become two. Double-escaped &amp;lt; and &amp;gt; become real tag brackets for
        // Html.fromHtml. Example: "A\r\nB / C" becomes "A<BR>B<BR>C".
        description = description.replace("<BR>\r\n", "<BR>")
            .replace("\r\n", "<BR>")
            .replace("<BR>\r", "<BR>")
            .replace("&amp;lt;", "<")
            .replace("&amp;gt;", ">")
            .replace(" / ", "<BR>")
        // Every occurrence of NULL or null is removed wherever it appears, before compact-mode
        // HTML rendering puts the text into selectContent.
        description = description.replace("NULL", "").replace("null", "")
        (binding as BookDetailBinding).selectContent.setText(
            Html.fromHtml(
                description,
                Html.FROM_HTML_MODE_COMPACT
            )
        )
    }
}
