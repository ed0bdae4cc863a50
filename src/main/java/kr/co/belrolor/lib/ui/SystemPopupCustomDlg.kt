package kr.co.belrolor.lib.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import dialogbinding.SystemPopupBinding
import java.util.Date
import kr.co.belrolor.ebook.data.remote.model.noti.MaintenanceNotice
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment
import kr.co.belrolor.ebook.ui2.R
import app.util.AppPreferences

/**
 * Shows a maintenance notice with its title, details and time range, plus one confirm button.
 */
class SystemPopupCustomDlg : XBaseDialogFragment<SystemPopupBinding>() {
    private var confirmAction: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()

        // This runs in onStart, when the dialog window exists. The width is fixed to the
        // al_login_w dimension and the height wraps the content. The transparent window background
        // leaves the layout to draw its own background.
        dialog?.window?.apply {
            setLayout(
                this@SystemPopupCustomDlg.resources.getDimensionPixelSize(R.dimen.al_login_w),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): SystemPopupBinding {
        val view = inflater.inflate(R.layout.custom_system_popup_dialog, container, false)
        var id = R.id.confirmButton
        val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (confirmButton != null) {
            id = R.id.icon
            // The icon must be present, but it is not kept in the binding.
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                id = R.id.message
                val message = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (message != null) {
                    id = R.id.time
                    val time = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (time != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (title != null) {
                            return SystemPopupBinding(view as LinearLayoutCompat, confirmButton, message, time, title)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On TIRAMISU and above, the notice is read with the typed getParcelable. Older versions use the
        // deprecated getParcelable with the same key.
        val systemNoticeData: MaintenanceNotice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { bundle ->
                bundle.getParcelable(SYSTEM_NOTICE_DATA, MaintenanceNotice::class.java)
            }
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<MaintenanceNotice>(SYSTEM_NOTICE_DATA)
        }

        // 데이터를 UI에 바인딩
        if (systemNoticeData != null) {
            binding.title.text = systemNoticeData.message
            binding.message.text = systemNoticeData.details

            // 시작 날짜와 종료 날짜를 포맷
            val startDate: Date? = systemNoticeData.maintenance_start?.let { AppPreferences.parseDate(it) }
            val endDate: Date? = systemNoticeData.maintenance_end?.let { AppPreferences.parseDate(it) }
            val formattedStartDate = startDate?.let { AppPreferences.formatDate(it) }
            val formattedEndDate = endDate?.let { AppPreferences.formatDate(it) }
            // This prints the start, then " ~", a line break, and the end. A null date appears as
            // the text "null".
            binding.time.text = "$formattedStartDate ~\n$formattedEndDate"
        }

        // 버튼 클릭 리스너
        binding.confirmButton.setOnClickListener {
            // The action runs before dismiss. A dialog that the system made again has no action (it
            // is not kept), so it hands the confirm to the screen as the fragment result CONFIRM_RESULT.
            confirmAction?.invoke() ?: parentFragmentManager.setFragmentResult(CONFIRM_RESULT, Bundle())
            dismiss()
        }
    }

    companion object {
        private const val SYSTEM_NOTICE_DATA = "system_notice_data"
        /** The fragment result that the confirm button of a dialog made again sets. */
        const val CONFIRM_RESULT = "system_popup_confirm"
        /**
         * 시스템 팝업 다이얼로그의 인스턴스를 생성하여 반환합니다.
         *
         * @param notice  서버로부터 받은 팝업 데이터
         *
         * @return 팝업 다이얼로그 인스턴스
         */
        fun newInstance(
            notice: MaintenanceNotice,
            confirmAction: (() -> Unit)? = null
        ): SystemPopupCustomDlg {
            val args = Bundle()
            args.putParcelable(SYSTEM_NOTICE_DATA, notice)

            val fragment = SystemPopupCustomDlg()
            fragment.arguments = args
            // The notice is stored in arguments, but confirmAction lives only in this field and is
            // not put into the Bundle (see CONFIRM_RESULT).
            fragment.confirmAction = confirmAction
            return fragment
        }
    }
}
