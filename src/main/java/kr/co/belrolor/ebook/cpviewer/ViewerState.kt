package kr.co.belrolor.ebook.cpviewer

import android.widget.PopupWindow
import app.viewer.binding.ColorMenuBinding

/**
 * State of the PDF screen's annotation popups: where they show, the colour menu (built once),
 * the other popup still open, and where a new note goes.
 */
class ViewerState {
    @JvmField
    var popupX: Int = 0
    @JvmField
    var popupY: Int = 0
    @JvmField
    var noteX: Float = 0f
    @JvmField
    var noteY: Float = 0f
    @JvmField
    var colorMenuBinding: ColorMenuBinding? = null
    @JvmField
    var colorMenuPopup: PopupWindow? = null
    @JvmField
    var previousPopupWindow: PopupWindow? = null

    /** Closes the annotation popups. */
    fun popupClear() {
        colorMenuPopup?.dismiss()
        previousPopupWindow?.dismiss()
        previousPopupWindow = null
    }
}
