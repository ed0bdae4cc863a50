package kr.co.belrolor.ebook.cpviewer

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.AppPreferences
import app.viewer.callbacks.ContentTypeHandler
import app.viewer.callbacks.DialogClickListener
import app.viewer.callbacks.ReaderViewModel
import kotlinx.coroutines.launch
import kr.co.belrolor.ebook.ui.module.ALBaseActivity
import kr.co.belrolor.lib.ui.ALToast
import kr.co.belrolor.ebook.ui.module.BaseFragment
import viewerbinding.ViewerActivityBinding

/**
 * Viewer of PDF and comic (CPUB, zip, comic EPUB) books. It loads the book of the intent's
 * "content_uuid" and opens the fragment for its content type (ContentTypeHandler).
 */
class ViewerActivity : ALBaseActivity() {
    companion object {
        const val DEFAULT_INT: Int = 0
    }

    val viewerViewModel: ReaderViewModel by viewModels()
    lateinit var binding: ViewerActivityBinding
    @JvmField
    var currentFragment: BaseFragment? = null
    /** Set while the book's screen is paused. */
    @JvmField
    var viewerPaused: Boolean = false
    /** The alert dialog the viewer shows, if any (dismissed by DismissDialogSuspend). */
    @JvmField
    var alertDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewerActivityBinding.create(this)
        setContentView(binding.root)
        viewerViewModel.contentUuid = intent.getStringExtra("content_uuid")
        lifecycleScope.launch {
            viewerViewModel.uiState.collect(ContentTypeHandler(this@ViewerActivity, 0))
        }
        lifecycleScope.launch {
            viewerViewModel.settingKey.collect(ContentTypeHandler(this@ViewerActivity, 1))
        }
        onBackPressedDispatcher.addCallback(this) {
            if (currentFragment?.canHandleBack() != false) {
                closeViewer()
            }
        }
        viewerViewModel.loadBookData()
    }

    /**
     * Back pressed at page (1-based) of pageCount: the place is saved, and the book counts as read
     * at its last page: at once when the reader chose that before, else when the reader agrees in
     * the finished-reading dialog (true: the dialog takes the back press). False leaves the back
     * press to the fragment's usual handling.
     */
    fun onBackAtPage(pageCount: Int, page: Int): Boolean {
        val atEnd = page >= pageCount
        val bookInfo = viewerViewModel.bookInfoState.value
        if (atEnd && bookInfo != null && bookInfo.bookSyncRecord.isCompleteReading != "1"
            && !AppPreferences.getBoolean("KEY_AUTO_READCOMPLETE")) {
            viewerViewModel.saveReadingProgress(page - 1, pageCount, 0, false)
            val check = CheckBox(this)
            check.setText(R.string.viewer_finished_auto)
            alertDialog = AlertDialog.Builder(this)
                .setMessage(R.string.viewer_finished_message)
                .setView(check)
                .setPositiveButton(R.string.viewer_finished_ok, DialogClickListener(check, this, bookInfo, 0))
                .setNegativeButton(R.string.close) { _, _ -> closeViewer() }
                .show()
            return true
        }
        viewerViewModel.saveReadingProgress(page - 1, pageCount, 0, atEnd)
        return false
    }

    fun setPaused(paused: Boolean) {
        viewerPaused = paused
    }

    /** The reader went on past the last page. */
    fun onLastPageReached() {
        ALToast.shortMSG(this, "마지막 페이지입니다.")
    }

    fun closeViewer() {
        finish()
    }

    /** Opens the book again, after its file changed. */
    fun reloadBook(bookId: String?) {
        viewerViewModel.contentUuid = bookId
        viewerViewModel.loadBookData()
    }

    /** 0 lets the screen turn with the device again; any other mode holds the current orientation. */
    fun applyOrientation(mode: Int) {
        requestedOrientation = if (mode == 0) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    /** Asks for a page number and moves the PDF screen to it. */
    fun showPageDialog() {
        val fragment = currentFragment as? CremaPDFMainFragment ?: return
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        alertDialog = AlertDialog.Builder(this)
            .setMessage(R.string.pdf_page_number)
            .setView(input)
            .setPositiveButton("확인") { _, _ -> fragment.moveToPage(input.text.toString()) }
            .setNegativeButton("취소", null)
            .show()
    }

    /** Screen brightness 0..255. */
    fun setScreenBrightness(brightness: Int) {
        val attributes = window.attributes
        attributes.screenBrightness = brightness / 255f
        window.attributes = attributes
    }
}
