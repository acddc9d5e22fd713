package net.fenvetec.dil.ati_erp.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.connection.Config
import net.fenvetec.dil.ati_erp.model.GetLocation
import net.fenvetec.dil.ati_erp.model.ReturnGetLocation
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.storage.DbHelper
import net.fenvetec.dil.ati_erp.utils.ExtraUtils
import net.fenvetec.dil.ati_erp.utils.GeoCoderUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Written for the first commit's missing LocationUpdateServiceNew, which LocProcessStarter starts
 * and binds. It listens to the GPS and network providers at the interval (ms) and distance (m)
 * that login stored, and posts each fix to location/send-location as the dashboard's "send
 * location" does. A fix that can't be sent is kept in DbHelper's gps table; after a successful
 * send the kept ones are sent and removed.
 */
class LocationUpdateServiceNew : Service(), LocationListener {
    private val binder = LocalBinder()
    private var locationManager: LocationManager? = null
    private var sendingOffline = false

    inner class LocalBinder : Binder() {
        fun getService(): LocationUpdateServiceNew = this@LocationUpdateServiceNew
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // LocProcessStarter starts it with startForegroundService, which asks for startForeground.
        startForeground(NOTIFICATION_ID, buildNotification())
        requestLocationUpdates()
        return START_STICKY
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(TAG, "requestLocationUpdates: no location permission")
            return
        }
        val manager = locationManager ?: (getSystemService(LOCATION_SERVICE) as LocationManager).also { locationManager = it }
        // A second call (start and bind) replaces the earlier request instead of doubling it.
        manager.removeUpdates(this)
        val interval = PrefUtils.getPrefLocTrackTM(this)?.toLongOrNull() ?: 10000L
        val distance = PrefUtils.getPrefLocTrackDistanceInMeter(this)?.toFloatOrNull() ?: 0f
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (manager.allProviders.contains(provider)) {
                manager.requestLocationUpdates(provider, interval, distance, this, Looper.getMainLooper())
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        sendLocation(buildLocation(location.latitude, location.longitude))
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onDestroy() {
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }

    /** The same record ERPDashboard.sendLocationDataOnline builds. */
    private fun buildLocation(lat: Double, lng: Double): GetLocation {
        val getLocation = GetLocation()
        getLocation.p_SAUSERSID = PrefUtils.getSAUserID(this)
        getLocation.p_EMPLOYEID = PrefUtils.getUserID(this)
        getLocation.p_SESSIONID = "0"
        getLocation.p_MOVEMNTID = PrefUtils.getPrefMovementTrackId(this)
        getLocation.p_GISDTA_DT = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
        getLocation.p_EMGISTIME = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date())
        getLocation.p_MLATITUDE = lat.toString()
        getLocation.p_MLONGITDE = lng.toString()
        getLocation.p_DEVBATPCT = ExtraUtils.getBatteryPercentage(this).toString()
        getLocation.p_GPSLOCION = NetworkUtils.getConnectionType(this).toString()
        getLocation.p_GISDTA_FG = "0"
        getLocation.p_GISDTADTM = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US).format(Date())
        getLocation.p_LOCAREANM = GeoCoderUtils.getCompleteAddressString(this, lat, lng)
        getLocation.p_CLOCTYPID = "3"
        return getLocation
    }

    /**
     * Sends one fix and then the kept ones. A fix read back from the table carries its gpsId: it is
     * removed once sent and stays kept otherwise.
     */
    private fun sendLocation(location: GetLocation, onSent: (() -> Unit)? = null) {
        val apiService = ApiClient.getManTrackClient().create(ApiInterface::class.java)
        apiService.sendLocation(location).enqueue(object : Callback<ReturnGetLocation> {
            override fun onResponse(call: Call<ReturnGetLocation>, response: Response<ReturnGetLocation>) {
                if (response.isSuccessful && response.body()?.success == true) {
                    val gpsId = location.gpsId
                    if (gpsId != null) {
                        DbHelper(this@LocationUpdateServiceNew).deleteGpsDataById(gpsId)
                        onSent?.invoke()
                    } else {
                        sendOfflineLocations()
                    }
                } else {
                    keepOffline(location)
                }
            }

            override fun onFailure(call: Call<ReturnGetLocation>, t: Throwable) {
                Log.e(TAG, "sendLocation: ", t)
                keepOffline(location)
            }
        })
    }

    private fun keepOffline(location: GetLocation) {
        if (location.gpsId == null) {
            DbHelper(this).insertGpsData(location)
        } else {
            sendingOffline = false
        }
    }

    /** Sends the kept fixes one after another; the first that fails stops the round. */
    private fun sendOfflineLocations() {
        if (sendingOffline) return
        val stored = DbHelper(this).getAllOfflineGPSData
        if (stored.isEmpty()) return
        sendingOffline = true
        sendNextOffline(stored, 0)
    }

    private fun sendNextOffline(stored: List<GetLocation>, index: Int) {
        if (index >= stored.size) {
            sendingOffline = false
            return
        }
        sendLocation(stored[index]) { sendNextOffline(stored, index + 1) }
    }

    private fun buildNotification(): android.app.Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                Config.CHANNEL_ID, getString(R.string.location_channel_name), NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(this, Config.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.location_tracking_on))
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val TAG = "LocationUpdateService"
        private const val NOTIFICATION_ID = 54
    }
}
