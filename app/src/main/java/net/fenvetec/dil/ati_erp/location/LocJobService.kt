/*
 * Runs as the scheduled job that binds the location update service and keeps a LocBroadcast
 * registered for the restart action. On stop it broadcasts that action, which makes LocBroadcast
 * schedule this job again. The receiver, the last instance and the parameters sit in the
 * companion, so they carry over between runs.
 */
package net.fenvetec.dil.ati_erp.location

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.util.Log

class LocJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        LocProcessStarter().launchBoundService(applicationContext)
        registerRestarterReceiver()
        instance = this
        jobParameters = params
        // Returning false reports the work as already finished, so the scheduler releases the job
        // once this returns.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        Log.i(TAG, "Stopping job")
        val broadcastIntent = Intent(LocBroadcast.LOC_BROADCAST_ACTION)
        // setClass makes the intent explicit and addresses it to LocBroadcast rather than to
        // registered filters.
        broadcastIntent.setClass(this, LocBroadcast::class.java)
        sendBroadcast(broadcastIntent)
        Handler().postDelayed({ unregisterReceiver(restartSensorServiceReceiver) }, 1000)

        return false
    }

    private fun registerRestarterReceiver() {
        if (restartSensorServiceReceiver == null) {
            restartSensorServiceReceiver = LocBroadcast()

        } else {
            // On later runs the earlier registration is removed first. This is tried through the
            // previous job instance, then through the application context, and failures are
            // ignored.
            try {
                (instance ?: this).unregisterReceiver(restartSensorServiceReceiver)
            } catch (ex: Exception) {
                try {
                    applicationContext.unregisterReceiver(restartSensorServiceReceiver)
                } catch (e: Exception) {
                }
            }

        }

        // Registration waits 1000 ms on this thread's handler. It falls back to the application
        // context if this service rejects it.
        Handler().postDelayed({
            Log.d(TAG, "run: *****************************")

            val filter = IntentFilter()
            filter.addAction(LocBroadcast.LOC_BROADCAST_ACTION)
            try {
                registerReceiver(
                        restartSensorServiceReceiver,
                        filter
                )
            } catch (ex: Exception) {
                try {
                    applicationContext.registerReceiver(
                            restartSensorServiceReceiver,
                            filter
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "run: ", e)
                }

            }

        }, 1000)
    }

    companion object {
        private val TAG = "LocJobService"

        private var restartSensorServiceReceiver: LocBroadcast? = null
        private var instance: LocJobService? = null
        private var jobParameters: JobParameters? = null


    }

}
