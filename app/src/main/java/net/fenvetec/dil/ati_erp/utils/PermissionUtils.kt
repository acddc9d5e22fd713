/*
 * Reports the app's location-permission state to the log and changes nothing. It reads the fine
 * and coarse grants once, then takes one of three branches by API level. API 31 and up logs two
 * lines, whether precise location is on and which access level applies. API 29 and 30 log only the
 * access level. Lower levels log a single granted or not-granted line. Background access counts
 * only when coarse location is granted as well. All output goes to Log.e under the tag
 * "PERMISSION", and the method returns nothing.
 */
package net.fenvetec.dil.ati_erp.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * Lets Java callers call PermissionUtils.checkLocationPermissionState(context) directly,
     * without going through INSTANCE.
     */
    @JvmStatic
    fun checkLocationPermissionState(context: Context) {
        val fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        val coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Example on API 31 with coarse granted and fine and background denied: this logs "Precise
        // location is disabled" and then "allowed while using the app".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Background access counts only when coarse is granted too, so a background grant
            // alone falls through to the coarse checks below.
            val backgroundLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED
            val isFineLocation = fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED
            if (isFineLocation) {
                Log.e("PERMISSION", "Precise location is enabled in Android 12");
            } else {
                Log.e("PERMISSION", "Precise location is disabled in Android 12");
            }

            if (backgroundLocation) {
                Log.e("PERMISSION", "Location is allowed all the time");
            } else {
                // Reached only without background access, which leaves two outcomes: coarse alone
                // means foreground use, and no coarse means no access.
                if (coarseLocation == PackageManager.PERMISSION_GRANTED) {
                    Log.e("PERMISSION", "Location is allowed while using the app");
                } else {
                    Log.e("PERMISSION", "Location is not allowed.");
                }
            }

        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // for API 29 or later
            val backgroundLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED
            if (backgroundLocation) {
                Log.e("PERMISSION", "Location is allowed all the time");
            } else if (coarseLocation == PackageManager.PERMISSION_GRANTED) {
                Log.e("PERMISSION", "Location is allowed while using the app");
            } else {
                Log.e("PERMISSION", "Location is not allowed.");
            }
        } else {
            // for lower than API 29
            val isLocationPermissionGranted = fineLocation == PackageManager.PERMISSION_GRANTED &&
                    coarseLocation == PackageManager.PERMISSION_GRANTED;

            if (isLocationPermissionGranted) {
                Log.e("PERMISSION", "Location permission is granted");
            } else {
                Log.e("PERMISSION", "Location permission is not granted");
            }
        }

    }
}
