/*
 * Shows toasts from a string or resource id with a short or long duration, while makeText only
 * builds one without showing it. staticShortMSG keeps its last toast in a shared field and cancels
 * it first, so only the newest of a burst stays.
 */
package kr.co.belrolor.lib.ui

import android.content.Context
import android.widget.Toast

/**
 * Toast shortcuts. staticShortMSG keeps one toast and replaces it, so quick repeats don't queue up.
 */
object ALToast {
    private var staticToast: Toast? = null

    @JvmStatic
    fun makeText(context: Context, text: CharSequence?, duration: Int): Toast {
        return Toast.makeText(context, text, duration)
    }

    @JvmStatic
    fun shortMSG(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun shortMSG(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun longMSG(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun staticShortMSG(context: Context, resId: Int) {
        // On the first call the field is null, so nothing is cancelled.
        staticToast?.cancel()
        staticToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT).apply { show() }
    }
}
