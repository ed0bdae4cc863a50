/*
 * Answers the viewer menu for an open CPUB book, taking page numbers and page images from the
 * BitmapProcessor and book facts from the fragment's view-model state. Menu buttons arrive through
 * onMenuButtonClick, which closes the viewer, toggles a bookmark, confirms a seek-bar page move,
 * opens the note list or pushes the settings dialog. The note list is filled through the
 * activity's NoteViewModel, and its deletions go to the fragment's database helper.
 */
package kr.co.belrolor.ebook.cpviewer

import android.graphics.Bitmap
import app.comiccontrol.BitmapProcessor
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.reader.ui.MenuEventListener
import app.reader.ui.ReaderNoteView
import app.viewer.callbacks.PageChoiceDialogListener
import com.keph.crema.module.db.`object`.BookAnnotation
import hangul.JamoUtils
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment
import kr.co.belrolor.ebook.cpviewer.dialog.ReaderNoteFragment
import kr.co.belrolor.ebook.cpviewer.dialog.SettingDialogFragment
import notes.NoteViewModel

/** What the viewer menu asks of the open CPUB book. */
class CpubMenuListener(
    @JvmField val fragment: CremaCPUBMainFragment,
    @JvmField val processor: BitmapProcessor,
    @JvmField val menu: MenuDialogFragment
) : MenuEventListener {
    override fun getPageBitmap(width: Int, height: Int): Bitmap? {
        // Returns null when the current page can't be decoded; otherwise the page is scaled to
        // exactly width by height, without keeping its aspect ratio.
        val page = processor.decodePage(processor.currentPage, true) ?: return null
        return Bitmap.createScaledBitmap(page, width, height, true)
    }

    /**
     * The processor counts from 0 and the menu from 1, so processor page 0 is shown as page 1.
     */
    override fun getCurrentPage(): Int = processor.currentPage + 1

    override fun getBookId(): String = fragment.viewModelState.requireBookInfo().bookInfoRecord.ebookId

    override fun getPageCount(): Int = processor.pageCount

    override fun isPurchased(): Boolean = fragment.viewModelState.requireBookInfo().hasPurchase()

    // Series navigation is not offered for comic books.
    override fun isSeriesLoaded(): Boolean = false

    override fun onDismiss() {
        // Clears the fragment's handle so it no longer refers to the dismissed menu.
        fragment.menuDialog = null
    }

    override fun onMenuButtonClick(buttonId: Int) {
        when (buttonId) {
            R.id.viewer_pre_btn -> fragment.requireViewerActivity().finish()
            R.id.viewer_bookmark_btn -> fragment.toggleBookmark()
            // The page chosen on the seek bar is moved to once the reader agrees.
            R.id.viewer_seekbar_page -> {
                // seekPage is 0-based, so the message adds 1; Close puts the seek bar back on the
                // current page.
                val page = menu.seekPage()
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(fragment.getString(R.string.viewer_move_page, page + 1))
                    .setPositiveButton(R.string.viewer_move, PageChoiceDialogListener(fragment, page, 2))
                    .setNegativeButton(R.string.close) { _, _ -> menu.refreshProgress() }
                    .show()
            }
            R.id.viewer_readernote_btn -> openNotes()
            R.id.viewer_setting_btn -> fragment.pushDialogFragment(
                SettingDialogFragment().also { it.menuEventListener = this }, SettingDialogFragment::class.java.name)
        }
    }

    /** The note list on the book's bookmarks (after its title row); a bookmark chosen is shown. */
    private fun openNotes() {
        val notes = ViewModelProvider(fragment.requireActivity())[NoteViewModel::class.java]
        // A blank BookAnnotation fills the title row, so 3 bookmarks give 4 rows.
        notes.annotations.value = ArrayList(listOf(BookAnnotation()) + fragment.annotations)
        // lateinit lets the view's dismiss refer to the fragment that is still being built.
        lateinit var dialog: ReaderNoteFragment
        dialog = ReaderNoteFragment(object : ReaderNoteView {
            override fun editAnnotation(bookAnnotation: BookAnnotation) {}

            override fun deleteAnnotation(bookAnnotation: BookAnnotation) {
                fragment.getDbHelper().deleteBookAnnotation(getBookId(), bookAnnotation.annotationId)
                // Reloads fragment.annotations after each database delete.
                fragment.refreshAnnotations()
            }

            // All but the title row, deleted together.
            override fun setAnnotations(arrayList: ArrayList<*>) {
                // drop(1) skips the title row; each bookmark goes through deleteAnnotation, so the
                // list reloads once per item.
                arrayList.drop(1).forEach { deleteAnnotation(it as BookAnnotation) }
            }

            override fun removeAt(i: Int) {}

            // Counts bookmarks only, without the title row.
            override fun getCount(): Int = fragment.annotations.size

            override fun dismiss() = dialog.dismiss()

            override fun moveTo(bookAnnotation: BookAnnotation) {
                // Runs the page-move listener directly with no dialog, in the same mode 2 the seek
                // bar uses.
                PageChoiceDialogListener(fragment, JamoUtils.getPageIndex(bookAnnotation), 2).onClick(null, 0)
                dismiss()
            }
        }, fragment.viewModelState.requireBookInfo(), null)
        fragment.pushDialogFragment(dialog, ReaderNoteFragment::class.java.name)
    }

    override fun onMenuButtonTap(buttonId: Int) {
        // A tap does the same as a click.
        onMenuButtonClick(buttonId)
    }

    override fun openSeriesItem(itemStatus: Int, itemId: String) {
    }

    /** 2 shows two-page spreads, any other mode one page; the viewer is set up again in the modes stored. */
    override fun setPageMode(mode: Int) {
        // Only mode 2 turns spreads on; for example, 1 or 3 both give single pages.
        fragment.settingsState.spread = mode == 2
        fragment.configureViewer(false)
    }
}
