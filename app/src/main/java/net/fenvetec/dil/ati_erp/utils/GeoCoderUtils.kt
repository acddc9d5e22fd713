/*
 * Location helpers built on Android services: reverse geocoding of coordinates into one text
 * address, checking whether location services are switched on, and checking for a location
 * permission. The object keeps only a log tag, so the three functions are independent and can be
 * called in any order.
 */
package net.fenvetec.dil.ati_erp.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.Locale

object GeoCoderUtils {

    private const val TAG = "GeoCoderUtils"

    fun getCompleteAddressString(context: Context?, lat: Double, lng: Double): String {
        var strAdd = ""
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // At most one result is requested. An empty list makes addressList[0] throw, and the
            // catch below then leaves the result as an empty string.
            val addressList = geocoder.getFromLocation(lat, lng, 1)
            if (addressList != null) {
                val address = addressList[0]
                val stringBuilder = StringBuilder()
                // Every address line from index 0 to maxAddressLineIndex is appended and followed
                // by a newline.
                for (i in 0..address.maxAddressLineIndex) {
                    stringBuilder.append(address.getAddressLine(i)).append("\n")
                }
                strAdd = stringBuilder.toString()
            }
        } catch (e: Exception) {
            Log.e(TAG, "getCompleteAddressString: ${e.message}")
        }
        return strAdd
    }

    fun isGPSEnabled(context: Context) : Boolean {
        // From API 28, LocationManager.isLocationEnabled is used, and an exception there yields
        // false. Older releases read Secure.LOCATION_MODE, treating a missing setting as off.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                locationManager.isLocationEnabled
            } catch (e: Exception) {
                Log.e(TAG, "isLocationEnabledSync: ", e)
                return false
            }
        } else {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    fun isLocationPermissionGranted(context: Context?): Boolean {
        // Either the fine or the coarse location permission is enough. A null context throws
        // because of the non-null assertion.
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
