/*
 * Receives the custom location action and answers it by scheduling LocJobService and binding the
 * location update service. LocJobService sends this same action when it stops, so the two restart
 * each other.
 */
package net.fenvetec.dil.ati_erp.location

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

class LocBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            intent.data
            Log.d(TAG, "onReceive:action  " + intent.action)
            // Any other action is only logged.
            if (LOC_BROADCAST_ACTION == intent.action) {
                scheduleJob(context)
                LocProcessStarter().launchBoundService(context.applicationContext)
                Toast.makeText(context, "Custom Broadcast Receive Data", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Log.e(TAG, "onReceive: ", e)
        }

    }


    companion object {
        private const val TAG = "LocaBrodcast" //LocaBrodcast

        const val LOC_BROADCAST_ACTION = "net.fenvetec.ati_erp.LOCBROADCAST"


        private var jobScheduler: JobScheduler? = null

        fun scheduleJob(context: Context) {
            try {
                // The scheduler is cached in the companion from the first context passed in.
                if (jobScheduler == null) {
                    jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                }

                val componentName = ComponentName(context, LocJobService::class.java)

                // Job id 1 is fixed, so each schedule call replaces a pending job with that id. A
                // zero deadline lets it run at once, and setPersisted asks for it to outlive a
                // reboot.
                val jobInfo = JobInfo.Builder(1, componentName)
                        .setOverrideDeadline(0).setPersisted(true).build()

                jobScheduler!!.schedule(jobInfo)
            } catch (e: Exception) {
                Log.e(TAG, "scheduleJob: ", e)
            }

        }
    }


}
