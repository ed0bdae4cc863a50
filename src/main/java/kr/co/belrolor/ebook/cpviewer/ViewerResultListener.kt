package kr.co.belrolor.ebook.cpviewer

import android.view.View
import app.viewer.callbacks.ChapterJumpTask
import app.viewer.callbacks.DialogClickListener2
import kr.co.belrolor.lib.ui.Alert

/** Receives the end of the CPUB book load: sets the viewer up, or tells that the book can't be opened. */
class ViewerResultListener(@JvmField val fragment: CremaCPUBMainFragment) {
    fun onLoadFinished(success: Boolean) {
        fragment.dismissLoadingDialog()
        if (success) {
            // The opening page is the first entry of the page history.
            fragment.undoManager.addItem(ChapterJumpTask(fragment, fragment.lastPage))
            fragment.menuDialog?.close()
            fragment.configureViewer(true)
            fragment.binding.layoutLoading.visibility = View.GONE
            fragment.refreshAnnotations()
        } else {
            // The alert's button clears the state and finishes the viewer.
            Alert.OK(fragment.requireAppContext(), R.string.cannot_open_document, DialogClickListener2(0, fragment))
        }
    }
}
