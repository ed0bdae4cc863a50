/*
 * A dialog where the reader picks a touch mode for the setting named by touchAreaMode. The chosen
 * radio index is stored through ViewerSettings, and touchAreaHandler is then told. onCreate either
 * sets the style or closes the dialog at once when no mode was given. onCreateView then checks the
 * stored index and listens for changes.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kr.co.belrolor.ebook.ui.module.BaseDialogFragment
import kr.co.belrolor.epubreader.R
import kr.co.belrolor.lib.widget.ButtonHeader
import kr.co.belrolor.lib.widget.RadioGridGroup
import app.util.AppPreferences
import touch.TouchAreaHandler
import app.audio2.ViewerSettings

class TouchAreaSettingFragment(val touchAreaMode: String?, val alwaysShow: Boolean):
    BaseDialogFragment() {
    lateinit var touchAreaView: View
    lateinit var mTouchMoveRadioGroup: RadioGridGroup
    lateinit var mBackBtn: ButtonHeader
    /**
     * Null unless the caller sets it. In that case changes are still saved, but nothing is
     * notified.
     */
    var touchAreaHandler: TouchAreaHandler? = null

    /** Made again by the system: the settings dialog that opened it is gone, so it closes at once. */
    constructor() : this(null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null mode comes from the no-argument constructor. Dismissing with state loss allowed
        // does not throw if state is already saved.
        if (touchAreaMode == null) {
            dismissAllowingStateLoss()
            return
        }
        // On a wide screen, unless alwaysShow is set, the full-screen style is skipped and the
        // dialog keeps its default style.
        if (AppPreferences.isWideScreen() && !alwaysShow) {
            return
        }
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null root, layout params set on the layout's root view are not applied.
        val view = inflater.inflate(R.layout.inpage_touch_area_selection_view, null)
        view.findViewById<TextView>(R.id.text_title)!!.setText(R.string.al_envsetting_touchmode)
        mBackBtn = view.findViewById<View>(R.id.button_back) as ButtonHeader
        mBackBtn.visibility = View.VISIBLE
        mBackBtn.setOnClickListener { dismiss() }
        touchAreaView = view.findViewById<View>(R.id.list_touch_area_selection_view)!!
        mTouchMoveRadioGroup = touchAreaView.findViewById<View>(R.id.touch_area_radio_group) as RadioGridGroup
        val index = ViewerSettings.getViewerTouchMode(touchAreaMode)
        mTouchMoveRadioGroup.checkPosition(index)
        // Saves first, then notifies, so a handler that reads ViewerSettings sees the new index.
        mTouchMoveRadioGroup.setOnCheckedIndexListener { newIndex: Int ->
            ViewerSettings.setViewerTouchMode(newIndex, touchAreaMode)
            touchAreaHandler?.onSelectedTouchMode(touchAreaMode)
        }
        return view
    }

    /**
     * The key navigation hooks from BaseDialogFragment do nothing here.
     */
    override fun setKeyDown() {
    }

    override fun setKeyDownBottom() {
    }

    override fun setKeyUp() {
    }

    override fun setKeyUpTop() {
    }
}
