/*
 * Answers connectivity questions from the capabilities of ConnectivityManager's active network.
 * isNetworkAvailable is the core check. The toast variants call it, show a short ALToast only when
 * it returns false, and then pass its result through. checkCurrentNetworkType maps the active
 * network to one of the private type codes, and checkCurrentNetworkType3GLTE compares that code
 * with the Wi-Fi code.
 */
package kr.co.belrolor.lib.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import kr.co.belrolor.ebook.ui2.R

object NetworkUtil {
    private const val NETWORK_TYPE_NONE = -1
    private const val NETWORK_TYPE_WIFI = 0
    private const val NETWORK_TYPE_3G = 1
    private const val NETWORK_TYPE_4G = 2
    private const val NETWORK_TYPE_WIBRO = 3
    private const val NETWORK_TYPE_MOBILE = 10

    /**
     * Resolves the string resource, then delegates to the String overload.
     */
    @JvmStatic
    fun isNetworkAvailableToast(context: Context, toastResId: Int): Boolean {
        return isNetworkAvailableToast(context, context.getString(toastResId))
    }

    /**
     * 네트워크 연결여부를 조사하고 토스트 메세지를 보여줌
     * @param context
     * @return True : 연결 / False : 연결 안됨
     */
    @JvmStatic
    fun isNetworkAvailableToast(context: Context, toastMessage: String?): Boolean {
        val networkAvailable = isNetworkAvailable(context)
        if (!networkAvailable) {
            ALToast.shortMSG(context, toastMessage)
        }
        return networkAvailable
    }

    @JvmStatic
    fun checkCurrentNetworkType(context: Context): Int {
        // Stays -1 when there is no active network, no capabilities, or a transport other than
        // Wi-Fi or cellular.
        var returnValue = NETWORK_TYPE_NONE
        val networkInfo = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val network = networkInfo.activeNetwork
        if (network != null) {
            val nc = networkInfo.getNetworkCapabilities(network)
            // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
            // gives 0.
            if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                returnValue = NETWORK_TYPE_WIFI
            } else if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                returnValue = NETWORK_TYPE_MOBILE
            }
        }
        return returnValue
    }

    @JvmStatic
    fun checkCurrentNetworkType3GLTE(context: Context): Boolean {
        // Of the codes checkCurrentNetworkType returns, only 10 (cellular) is above 0. Wi-Fi (0)
        // and none (-1) give false.
        return (checkCurrentNetworkType(context) > NETWORK_TYPE_WIFI)
    }

    /**
     * 네트워크 연결 상태 질의
     *
     * @param context
     * @return true 연결됨
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val networkInfo = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        // No active network, or no capabilities for it, means not connected.
        val network = networkInfo.activeNetwork ?: return false

        val nc = networkInfo.getNetworkCapabilities(network) ?: return false

        // Only these four transports count. A network that has capabilities but none of these
        // transports returns false.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||  // wifi
            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||  // 3G/4G
            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||  // Ethernet
            nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        ) { // Bluetooth
            return true
        }

        return false
    }

    /**
     * 네트워크 연결여부를 조사하고 토스트 메세지를 보여줌
     * @param context
     * @return True : 연결 / False : 연결 안됨
     */
    @JvmStatic
    fun isNetworkAvailableDefaultToast(context: Context): Boolean {
        // Same as isNetworkAvailableToast, but with the need_check_network string as the message.
        val networkAvailable = isNetworkAvailable(context)
        if (!networkAvailable) {
            ALToast.shortMSG(context, R.string.need_check_network)
        }
        return networkAvailable
    }
}
