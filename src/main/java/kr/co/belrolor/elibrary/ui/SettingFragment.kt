/*
 * Builds the settings screen: an account item, an e-ink mode switch and a version line.
 * updateLoginButton reads the stored logons to label the account item 로그인 or 로그아웃 and hands the
 * list to a LogonClickListener. confirmLogout, given a Library, looks up its display name and asks
 * for confirmation before MainActivity.logoutLibrary runs. The e-ink switch writes the same
 * Tracker setting that KephActivity reads at startup to choose night mode.
 */
package kr.co.belrolor.elibrary.ui

import android.os.Bundle
import android.support.v4.media.session.p_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import libraryinfo.Library
import app.library.listeners.LogonClickListener
import app.logon.LogonPresenter
import tracking.Tracker
import app.ui.binding.SettingBinding
import app.util.AppPreferences
import androidx.viewbinding.ViewBindings
import kr.co.belrolor.ebook.ui.module.ElibBaseFragment
import kr.co.belrolor.elibrary.MainActivity
import kr.co.belrolor.lib.ui.Alert
import kr.co.belrolor.lib.widget.SettingItem
import kr.co.belrolor.library.common.R

class SettingFragment() : ElibBaseFragment() {
    /**
     * Each step reassigns id before its lookup, so the thrown exception names the first missing
     * view. The scroll view only has to exist and is not kept in the binding.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_setting, container, false)
        var id = R.id.alSetting_Scroll
        if (ViewBindings.findChildViewById<View>(root, id) as ScrollView? != null) {
            id = R.id.setting_account
            val account = ViewBindings.findChildViewById<View>(root, id) as SettingItem?
            if (account != null) {
                id = R.id.setting_einkmode
                val einkMode = ViewBindings.findChildViewById<View>(root, id) as SettingItem?
                if (einkMode != null) {
                    id = R.id.setting_version
                    val version = ViewBindings.findChildViewById<View>(root, id) as SettingItem?
                    if (version != null) {
                        id = R.id.setting_view_setting
                        val viewSetting = ViewBindings.findChildViewById<View>(root, id) as LinearLayout?
                        if (viewSetting != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(root, id) as Toolbar?
                            if (toolbar != null) {
                                return SettingBinding(
                                    root as LinearLayout,
                                    account,
                                    einkMode,
                                    version,
                                    viewSetting,
                                    toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = requireActivity() as MainActivity
        (binding as SettingBinding).toolbar.setNavigationOnClickListener {
            (requireActivity() as MainActivity).popBackStack()
        }

        //로그인 버튼
        updateLoginButton()

        //eink 기기에서는 화면 설정을 숨김
        if (Tracker.isEinkDevice()) {
            (binding as SettingBinding).viewSetting.setVisibility(View.GONE)
        } else {
            // On devices that are not e-ink, the switch starts from the stored mode, and each
            // toggle writes straight back through Tracker.setEinkMode.
            val check = Tracker.isEinkMode()
            (binding as SettingBinding).einkMode.setChecked(check)
            (binding as SettingBinding).einkMode.setCheckListener { isChecked ->
                Tracker.setEinkMode(isChecked)
            }
        }

        //version
        (binding as SettingBinding).version.setSub2Text("v" + AppPreferences.getVersionName(requireContext()))
    }

    /**
     * 로그인 버튼 업데이트
     */
    fun updateLoginButton() {
        // Needs the binding to exist, and it can be called again to relabel the button and replace
        // its listener after a login or logout.
        val lib = p_2.P()

        val logons =
            (lib.u0 as LogonPresenter).loadLogons(requireContext())
        // Any stored logon counts as logged in, so one logon is enough to show 로그아웃.
        val isEmpty = logons.isEmpty()
        val isLogon = !isEmpty
        (binding as SettingBinding).account.setTitleText(if (isEmpty) "로그인" else "로그아웃")

        // click event 등록
        (binding as SettingBinding).account.setOnClickListener(LogonClickListener(isLogon, logons, this))
    }

    /**
     * The library name is looked up by mLib.libId in the library list; a missing library or
     * missing lib_name falls back to an empty string in the message.
     */
    fun confirmLogout(mLib: Library) {
        val list =
            p_2.P().w(requireContext())

        val library = list.findLibrary(mLib.libId)
        val libraryName = library?.get("lib_name") as String? ?: ""
        val message = getString(R.string.message_logout, libraryName)
        // Only the OK button triggers the logout; cancel does nothing.
        Alert.OKCancel(
            requireContext(),
            message
        ) { which: Int ->
            if (which == Alert.OK) {
                (this.requireActivity() as MainActivity).logoutLibrary(mLib)
            }
        }
    }
}
