/*
 * Starts or binds LocationUpdateServiceNew from a given context. launchService starts it, as a
 * foreground service from Android O on. launchBoundService binds through the application context
 * and, once connected, asks the service for location updates. The start intent and the current
 * connection live in the companion and are shared by every instance, while the bound service
 * reference belongs to each instance.
 */
package net.fenvetec.dil.ati_erp.location

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log

class LocProcessStarter() {
    private var mService: LocationUpdateServiceNew? = null
    private var mBound = false


    fun setServiceIntent(context: Context?) {
        // The intent is built once from the first context seen, and later contexts are not used
        // for it.
        if (LocProcessStarter.serviceIntent == null) {
            LocProcessStarter.serviceIntent = Intent(context, LocationUpdateServiceNew::class.java)
        }
    }

    fun launchService(context: Context?) {
        if (context == null) return
        setServiceIntent(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a service started this way must call startForeground soon after
            // starting.
            context.startForegroundService(LocProcessStarter.serviceIntent)
        } else {
            context.startService(LocProcessStarter.serviceIntent)
        }
        Log.d(TAG, "LocProcessStarter: start service go!!!!")
    }


    fun launchBoundService(context: Context?) {
        if (context == null) return
        setServiceIntent(context)

        /** Defines callbacks for service binding, passed to bindService()  */
        val mConnection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // Bound to the service: cast the IBinder and get the LocationUpdateServiceNew instance
                val binder: LocationUpdateServiceNew.LocalBinder = service as LocationUpdateServiceNew.LocalBinder
                mService = binder.getService()
                mBound = true
                Log.d(TAG, "onServiceConnected: **********")
                if (mService != null) {
                    // Updates are requested only when the binder arrives, not when bindService
                    // returns.
                    mService!!.requestLocationUpdates()

                }
            }

            override fun onServiceDisconnected(arg0: ComponentName) {
                mService = null
                mBound = false
                Log.d(TAG, "onServiceDisconnected: *************")
            }
        }

        val appContext = context.applicationContext
        appContext.bindService(
                Intent(
                        appContext,
                        LocationUpdateServiceNew::class.java
                ), mConnection, Context.BIND_AUTO_CREATE
        )
        // The new binding is made before the old one is released, so the service keeps at least
        // one client. The companion then holds only the latest connection.
        boundConnection?.let { appContext.unbindService(it) }
        boundConnection = mConnection
    }

    companion object {


        private val TAG = "LocProcessStarter"
        private var serviceIntent: Intent? = null
        private var boundConnection: ServiceConnection? = null


    }
}
