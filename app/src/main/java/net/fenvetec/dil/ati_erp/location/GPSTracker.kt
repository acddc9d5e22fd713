package net.fenvetec.dil.ati_erp.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

/**
 * Lint's permission check is silenced here; the getter checks location permission at runtime
 * before each requestLocationUpdates call.
 */
@SuppressLint("MissingPermission")
class GPSTracker : Service, LocationListener {
    private var mContext: Context? = null

    //flag for GPS status
    var isGPSEnabled = false

    //flag for network status
    var isNetworkEnabled = false

    //flag for whether a location can be obtained
    var canGetLocation = false
    var location: Location? = null // location
    var lati = 0.0 // latitude
    var longi = 0.0 // longitude

    var locationManager: LocationManager? = null

    /**
     * Reading this property has side effects: it re-reads both provider flags, registers this as a
     * listener, and overwrites location, lati and longi. Exceptions are swallowed and the
     * previously stored location is returned.
     */
    val freshLocation: Location?
        get() {
            try {
                locationManager =
                    mContext!!.getSystemService(LOCATION_SERVICE) as LocationManager

                // getting GPS status
                isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // getting network status
                isNetworkEnabled =
                    locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)


                // With both providers off, canGetLocation keeps its earlier value and location is
                // not refreshed.
                if (!isGPSEnabled && !isNetworkEnabled) {
                    Log.d(TAG, "getLocation:  no network provider is enabled")
                } else {
                    canGetLocation = true
                    // First get location from Network Provider
                    if (isNetworkEnabled) {
                        if (ActivityCompat.checkSelfPermission(
                                mContext!!,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                mContext!!,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Returns null without clearing location, so later getters still
                            // report an older fix.
                            return null
                        }
                        locationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                            this
                        )
                        Log.d("Network", "Network")
                        if (locationManager != null) {
                            location = locationManager!!
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                            if (location != null) {
                                lati = location!!.latitude
                                longi = location!!.longitude
                            }
                        }
                    }
                    // if GPS Enabled get lat/long using GPS Services
                    if (isGPSEnabled) {
                        // GPS is used when the network provider is off or gave no last-known fix,
                        // so a network result takes priority.
                        if (!isNetworkEnabled || this.location == null) {
                            if (ActivityCompat.checkSelfPermission(
                                    mContext!!,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                    mContext!!,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                return null
                            }
                            if (locationManager != null) {
                                locationManager!!.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    MIN_TIME_BW_UPDATES,
                                    MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                                    this
                                )
                            }
                            Log.d("GPS Enabled", "GPS Enabled")
                            if (locationManager != null) {
                                location = locationManager!!
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                if (location != null) {

                                    lati = location!!.latitude
                                    longi = location!!.longitude
                                }
                            }
                        }
                    }
                }

            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }

            return location
        }

    /**
     * mContext must be set before freshLocation is read, because the getter dereferences it with !!.
     */
    constructor(context: Context) : super() {
        mContext = context
        freshLocation
    }

    /**
     * mContext stays null here, so showSettingsAlert throws and freshLocation returns the stored
     * location without refreshing it.
     */
    constructor() : super()

    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    fun stopUsingGPS() {
        // locationManager stays null until freshLocation has been read, so this call does nothing
        // before then.
        if (locationManager != null) {
            locationManager!!.removeUpdates(this@GPSTracker)
        }
    }

    val latitude: Double @JvmName("latitudeProperty") get() = getLatitude()
    val longitude: Double @JvmName("longitudeProperty") get() = getLongitude()

    /**
     * Function to get latitude
     */
    fun getLatitude(): Double {
        // Falls back to the cached lati, which is 0.0 if no fix was ever stored.
        if (location != null) {
            lati = location!!.latitude
        }

        // return latitude
        return lati
    }

    /**
     * Function to get longitude
     */
    fun getLongitude(): Double {
        if (location != null) {
            longi = location!!.longitude
        }

        // return longitude
        return longi
    }

    /**
     * Returns 0.0 when there is no stored fix.
     */
    val altitude: Double
        get() {
            var alti = 0.0
            if (location != null) {
                if (location != null) {
                    alti = location!!.altitude
                }
            }

            return alti
        }

    /**
     * Location accuracy in meters, widened to Double; 0.0 when there is no stored fix.
     */
    val accuracy: Double
        get() {
            var acc = 0.0
            if (location != null) {
                if (location != null) {
                    acc = location!!.accuracy.toDouble()
                }
            }

            return acc
        }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    fun canGetLocation(): Boolean {
        return canGetLocation
    }

    /**
     * Function to show settings alert dialog
     * On pressing the Settings button it will launch Settings Options
     */
    fun showSettingsAlert() {
        // Needs a non-null mContext that can host a dialog; the AppCompat builder expects an
        // AppCompat-themed activity context.
        val alertDialog = AlertDialog.Builder(mContext!!)

        // Setting Dialog Title
        alertDialog.setTitle("GPS is settings")

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?")

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings") { _, _ ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            mContext!!.startActivity(intent)
        }

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }

        // Showing Alert Message
        alertDialog.show()
    }


    /**
     * Updates are not stored here; location changes only when freshLocation is read again.
     */
    override fun onLocationChanged(location: Location) {
        Log.d(TAG, "onLocationChanged: ")

    }

    override fun onProviderDisabled(provider: String) {
        Log.d(TAG, "onProviderDisabled: ")
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.d(TAG, "onBind: ")
        return null
    }

    override fun onProviderEnabled(provider: String) {
        Log.d(TAG, "onProviderEnabled: ")
    }

    companion object {

        private val TAG = "GPSTracker"

        // The minimum distance to change Updates in meters
        private val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10 // 10 meters

        // The minimum time between updates in milliseconds
        private val MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong() // 1 minute
    }


}
