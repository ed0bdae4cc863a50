package kr.co.belrolor.lib.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * Message dialogs with a confirm button (OK) or confirm and cancel buttons (OKCancel, alert).
 * A button without a listener just closes the dialog.
 */
object Alert {
    /** The `which` a ResultListener gets for the confirm button (DialogInterface.BUTTON_POSITIVE). */
    const val OK = DialogInterface.BUTTON_POSITIVE

    /** Gets the button that closed an OKCancel dialog: OK for confirm, BUTTON_NEGATIVE for cancel. */
    fun interface ResultListener {
        fun onResult(which: Int)
    }

    /** Default button action: closes the dialog. */
    @JvmStatic
    fun onButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    @JvmStatic
    fun OK(context: Context, messageId: Int) {
        OK(context, context.getString(messageId), null)
    }

    @JvmStatic
    fun OK(context: Context, message: String?) {
        OK(context, message, null)
    }

    @JvmStatic
    fun OK(context: Context, messageId: Int, listener: DialogInterface.OnClickListener?) {
        OK(context, context.getString(messageId), listener)
    }

    @JvmStatic
    fun OK(context: Context, message: String?, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("확인", listener ?: DialogInterface.OnClickListener(::onButtonClick))
            .show()
    }

    @JvmStatic
    fun OKCancel(
        context: Context,
        messageId: Int,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?,
    ) {
        alert(context, "", context.getString(messageId), okListener, cancelListener)
    }

    @JvmStatic
    fun OKCancel(context: Context, message: String?, listener: ResultListener) {
        val relay = DialogInterface.OnClickListener { _, which -> listener.onResult(which) }
        alert(context, "", message, relay, relay)
    }

    /**
     * Confirm/cancel dialog around a custom view, e.g. an input field. A titleId of -1 means no
     * title.
     */
    @JvmStatic
    fun OKCancel(
        context: Context,
        titleId: Int,
        messageId: Int,
        view: View?,
        okListener: DialogInterface.OnClickListener?,
    ) {
        val builder = AlertDialog.Builder(context)
        if (titleId != -1) {
            builder.setTitle(titleId)
        }
        builder.setMessage(messageId)
            .setView(view)
            .setPositiveButton("확인", okListener ?: DialogInterface.OnClickListener(::onButtonClick))
            .setNegativeButton("취소", DialogInterface.OnClickListener(::onButtonClick))
            .show()
    }

    /** An empty title shows only the message. */
    @JvmStatic
    fun alert(
        context: Context,
        title: String?,
        message: String?,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("확인", okListener ?: DialogInterface.OnClickListener(::onButtonClick))
            .setNegativeButton("취소", cancelListener ?: DialogInterface.OnClickListener(::onButtonClick))
            .show()
    }
}
