package kr.co.belrolor.ebook.cpviewer

import android.graphics.Bitmap
import app.comiccontrol.BitmapProcessor
import androidx.appcompat.app.AlertDialog
import app.reader.ui.MenuEventListener
import app.viewer.callbacks.PageChoiceDialogListener
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment

/** What the viewer menu asks of the open CPUB book. */
class CpubMenuListener(
    @JvmField val fragment: CremaCPUBMainFragment,
    @JvmField val processor: BitmapProcessor,
    @JvmField val menu: MenuDialogFragment
) : MenuEventListener {
    override fun getPageBitmap(width: Int, height: Int): Bitmap? {
        val page = processor.decodePage(processor.currentPage, true) ?: return null
        return Bitmap.createScaledBitmap(page, width, height, true)
    }

    override fun getCurrentPage(): Int = processor.currentPage + 1

    override fun getBookId(): String = fragment.viewModelState.requireBookInfo().bookInfoRecord.ebookId

    override fun getPageCount(): Int = processor.pageCount

    override fun isPurchased(): Boolean = fragment.viewModelState.requireBookInfo().hasPurchase()

    // Series navigation is not offered for comic books.
    override fun isSeriesLoaded(): Boolean = false

    override fun onDismiss() {
        fragment.menuDialog = null
    }

    override fun onMenuButtonClick(buttonId: Int) {
        when (buttonId) {
            R.id.viewer_pre_btn -> fragment.requireViewerActivity().finish()
            R.id.viewer_bookmark_btn -> fragment.toggleBookmark()
            // The page chosen on the seek bar is moved to once the reader agrees.
            R.id.viewer_seekbar_page -> {
                val page = menu.seekPage()
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(fragment.getString(R.string.viewer_move_page, page + 1))
                    .setPositiveButton(R.string.viewer_move, PageChoiceDialogListener(fragment, page, 2))
                    .setNegativeButton(R.string.close) { _, _ -> menu.refreshProgress() }
                    .show()
            }
        }
    }

    override fun onMenuButtonTap(buttonId: Int) {
        onMenuButtonClick(buttonId)
    }

    override fun openSeriesItem(itemStatus: Int, itemId: String) {
    }

    /** 2 shows two-page spreads, any other mode one page. */
    override fun setPageMode(mode: Int) {
        fragment.settingsState.spread = mode == 2
        fragment.updateLayout()
    }
}
