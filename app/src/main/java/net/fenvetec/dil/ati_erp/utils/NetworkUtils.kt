/*
 * Reports whether the device has a connected active network and of what kind, using the deprecated
 * NetworkInfo API, and warns the user with a snackbar when it is offline.
 */
package net.fenvetec.dil.ati_erp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.google.android.material.snackbar.Snackbar
import net.fenvetec.ati_erp.R

object NetworkUtils {
    const val TYPE_NONE = 0
    const val TYPE_WIFI = 1
    const val TYPE_MOBILE = 2

    @Suppress("DEPRECATION")
    fun isConnectingToInternet(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A null context, a missing service or no active network all give false.
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /** [TYPE_NONE], [TYPE_WIFI] or [TYPE_MOBILE]. */
    @Suppress("DEPRECATION")
    fun getConnectionType(context: Context?): Int {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        return when {
            info == null || !info.isConnected -> TYPE_NONE
            // Every connected type other than Wi-Fi counts as TYPE_MOBILE.
            info.type == ConnectivityManager.TYPE_WIFI -> TYPE_WIFI
            else -> TYPE_MOBILE
        }
    }

    /** Tells the user on [view] that the device is offline; says nothing while it is online. */
    fun showConnectivityMsg(context: Context, view: View) {
        // Uses the same check as isConnectingToInternet, so a missing network info also counts as
        // offline.
        if (!isConnectingToInternet(context)) {
            Snackbar.make(view, context.getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()
        }
    }
}
