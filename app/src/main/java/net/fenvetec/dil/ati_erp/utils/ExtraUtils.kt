/*
 * Reads device and app state from Android system services: memory, battery level, power saving,
 * network and VPN state, orientation, notification settings, storage space and per-app foreground
 * time. Each call queries the service again, and no state is shared between calls. Many of these
 * members only write their results to the log. formatSize turns raw byte counts into text for the
 * two internal storage helpers, and converLongToTimeChar turns the millisecond totals from
 * getDaily into text. The constructor is private, so the companion members are the usable entry
 * points.
 */
package net.fenvetec.dil.ati_erp.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.util.Log

import androidx.core.app.NotificationManagerCompat

import java.io.File
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap

/**
 * Because the constructor is private, only code inside this class can create an instance, so the
 * companion functions are what callers reach.
 */
class ExtraUtils private constructor() {

    fun getMemoryInfo(context: Context) {
        // memory variables
        val mi = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getMemoryInfo fills the MemoryInfo object passed to it rather than returning a new one.
        activityManager.getMemoryInfo(mi)
        // get memory info
        val availableMegs = mi.availMem / 1048576L
        val availableMem = mi.availMem
        val totalMem = mi.totalMem
    }

    fun Context.isDarkThemeOn(): Boolean {
        // The infix and binds tighter than ==, so the night bits of uiMode are masked first and
        // then compared with UI_MODE_NIGHT_YES.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    companion object {
        private const val TAG = "ExtraUtils"
        fun getBatteryPercentage(context: Context): Int {
            // On API 21 and up, the capacity percentage is read directly. Older versions work it
            // out from the battery broadcast.
            val batteryPct: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val bm = @SuppressLint("WrongConstant") context.getSystemService("batterymanager") as BatteryManager
                bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } else {
                val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // Passing a null receiver returns the current sticky battery intent without
                // registering anything.
                val batteryStatus = context.registerReceiver(null, iFilter)
                val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                // The percentage is level divided by scale, with any fraction dropped: level 45
                // with scale 50 gives 90.
                val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                (level / scale.toDouble() * 100).toInt()
            }
            return batteryPct
        } // battery stats ** //


        fun isPowerSaveModeEnabled(context: Context): Boolean {
            val powerManager =
                context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // If reading the power save flag throws, the result is false.
            return try {
                powerManager.isPowerSaveMode
            } catch (unused: Exception) {
                return false
            }
        }


        /**
         * Only logs, returning nothing: for each network it writes whether it carries VPN
         * transport and whether it has the NOT_VPN capability.
         */
        fun detectVpn(mContext : Context){
            val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkList = cm.allNetworks
            Log.i(TAG, "detectVpn Network count: " + networkList.size)


            for (i in networkList.indices) {
                val n = networkList[i]

                val nc = cm.getNetworkCapabilities(n)

                Log.i(TAG, "detectVpn Network $i: $n")
                Log.i(TAG, "detectVpn VPN transport is: " + nc!!.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                Log.i(TAG, "detectVpn NOT_VPN capability is: " + nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN))
            }
        }

        // checks whether a network interface name looks like a VPN tunnel
        fun isConnectedWithVpn(): Boolean {
            try {
                val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                // Holds the name of the most recent interface that was up. An interface that is
                // down does not change it, so the earlier name is tested again.
                var interfaceName = ""
                for (intf in networkInterfaces) {
                    if (intf.isUp) {
                        interfaceName = intf.name
                    }
                    Log.d("DEBUG", "IFACE NAME: $interfaceName")
                    // Matching is by substring, so names such as tun0 or ppp0 count as a VPN.
                    if (interfaceName.contains("tun") || interfaceName.contains("ppp") || interfaceName.contains(
                            "pptp"
                        )
                    ) {
                        return true
                    }
                }
            } catch (e: SocketException) {
                // If listing the interfaces fails, the result is false.
                e.printStackTrace()
            }
            return false
        }


        // check phone's orientation ** //
        fun detectOrientationMode(context: Context): String {
            // Any orientation other than portrait, including undefined, is reported as L.
            var orientation = ""
            orientation =
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    "P"
                } else { "L"
                }
            return orientation
        }


        // check app notifications status ** //
        fun areNotificationsEnabled(context: Context): Boolean {
            // On Android O and up, the app must have notifications on and every channel must have
            // an importance above IMPORTANCE_NONE. One blocked channel makes the result false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val m = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (!m.areNotificationsEnabled()) {
                    return false
                }
                val channels: List<NotificationChannel> = m.notificationChannels
                for (channel in channels) {
                    if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        return false
                    }
                }
                true
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }


        // get memory serve ** //
        fun getUsedMemorySize(): Long {
            var freeSize = 0L
            var totalSize = 0L
            // Stays -1 if reading the runtime figures throws.
            var usedSize = -1L
            try {
                val info = Runtime.getRuntime()
                // These figures are this process's JVM heap, not device RAM.
                freeSize = info.freeMemory()
                totalSize = info.totalMemory()
                // Both values are cut to whole megabytes before subtracting: 5.5 MB free and 20.9
                // MB total give 20 - 5 = 15.
                freeSize /= 1024 * 1024
                totalSize /= 1024 * 1024
                usedSize = totalSize - freeSize
                Log.d(
                    TAG,
                    "getUsedMemorySize: " + "freeSize: " + freeSize + "MB" + " totalSize: " + totalSize + "MB" + " usedSize : " + usedSize
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return usedSize
        }


        fun externalMemoryAvailable(): Boolean {
            // A card mounted read-only does not count as available.
            return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        }


        fun getAvailableInternalMemorySize(): String {
            val path = Environment.getDataDirectory()
            // Size in bytes is the block count times the block size on the data partition.
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            return (formatSize(availableBlocks * blockSize))
        }


        fun getTotalInternalMemorySize(): String {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            return formatSize(totalBlocks * blockSize)
        }


        /**
         * Divides by 1024 at most twice, dropping any fraction each time, so MB is the largest
         * unit and values under 1024 get no suffix. For example, 5,368,709,120 bytes becomes 5120
         * and then "5,120MB".
         */
        fun formatSize(size: Long): String {
            var bytes = size
            var suffix: String? = null
            if (bytes >= 1024) {
                bytes /= 1024
                if (bytes >= 1024) {
                    bytes /= 1024
                    suffix = "MB"
                } else {
                    suffix = "KB"
                }
            }
            val resultBuffer = StringBuilder(bytes.toString())
            // Commas go in from the right every three digits. Working leftward keeps the earlier
            // positions valid: "1234567" becomes "1234,567" and then "1,234,567".
            var commaOffset = resultBuffer.length - 3
            while (commaOffset > 0) {
                resultBuffer.insert(commaOffset, ',')
                commaOffset -= 3
            }
            if (suffix != null) resultBuffer.append(suffix)
            return resultBuffer.toString()
        }


        fun getStorageInfo(context : Context){
            val path = context.filesDir
            val internalFreeSpace = path.absoluteFile.toString()
            val externalFreeSpace = context.getExternalFilesDir(null).toString()
            // Free and total space are whole megabytes and are only written to the log.
            val freeBytesInternal = File(internalFreeSpace).freeSpace / (1024 * 1024)
            val totalBytesInternal = File(internalFreeSpace).totalSpace / (1024 * 1024)
            val freeBytesExternal = File(externalFreeSpace).freeSpace / (1024 * 1024)
            Log.d("ExtraUtils", "getStorageInfo: freeBytesInternal: "+freeBytesInternal+" totalBytesInternal :"+totalBytesInternal+" freeBytesExternal: "+freeBytesExternal)
        }


        /**
         * Turns milliseconds into text such as "1h 2m 5s". Hours are not wrapped at 24.
         */
        fun converLongToTimeChar(usedTime: Long): String {
            var timeDayHour = ""
            val allSeconds = usedTime / 1000
            val allMinute = allSeconds / 60
            val hour = (allMinute / 60).toInt()
            if (hour != 0) {
                timeDayHour = timeDayHour + hour + "h" + " "
            }
            val min = (allMinute % 60).toInt()
            if (min != 0) {
                timeDayHour = timeDayHour + min + "m" + " "
            }
            val sec = (allSeconds % 60).toInt()
            // seconds are always shown when there are no hours or minutes
            if (sec != 0 || (hour == 0 && min == 0)) {
                timeDayHour = timeDayHour + sec + "s"
            }
            return timeDayHour
        }


        fun getDaily(activity : Activity,appPackageName : String?,startTime : Long,endTime : Long):String{


            var my_result =""

            val mUsageStatsManager = activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

            // Returns daily buckets, so the same package can appear once for each day in the
            // range. The list is empty without usage access.
            val usageStatsList = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, endTime)

            for(i in 0 until usageStatsList.size){
                val u = usageStatsList[i]
                // Each line reads "index :: package :: time". An empty list gives an empty string.
                my_result = my_result + (i) + " :: "+u.packageName+" :: " + converLongToTimeChar(u.totalTimeInForeground)+"\n"
            }


            return my_result
        }


        fun getUsageList(context: Context, startTime: Long, endTime: Long): List<UsageStats> {
            Log.i(TAG, " EventUtils-getUsageList()   Range start:$startTime")
            Log.i(TAG, " EventUtils-getUsageList()   Range end:$endTime")


            val usageList = arrayListOf<UsageStats>()
            val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            // The result is keyed by package name, with the buckets merged for each package. Only
            // packages with some foreground time are kept.
            val stats = usageStatsManager.queryAndAggregateUsageStats(startTime, endTime)
            for ((_, value) in stats) {
                if (value.totalTimeInForeground > 0) {
                    usageList.add(value)
                    Log.i(TAG, " EventUtils-getUsageList()   stats:" + value.packageName + "   TotalTimeInForeground = " + value.totalTimeInForeground)
                }
            }
            return usageList
        }

        fun logRecentForegroundUsage(activity: Activity,)
        {
            val usageStatsManager =
                activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

            val end: Long = System.currentTimeMillis()
            // Past 10 seconds:
            val start = end - (1000 * 10)

            // Daily buckets that overlap the 10-second window are returned whole, so the totals
            // cover the bucket rather than just the last ten seconds.
            val appList = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, start,end)

            Log.d("TAG", "logRecentForegroundUsage: "+appList.count() )

            val mySortedMap: SortedMap<String, UsageStats> = TreeMap<String,UsageStats>()
            for (usageStats in appList) {
                val time =
                    usageStats.totalTimeInForeground

                val packagename = usageStats.packageName
                var hours = 0
                var minutes = 0
                var seconds = 0
                // The hours are wrapped at 24, so 90,061,000 ms is logged as 1h 1m 1s rather than
                // 25h, unlike converLongToTimeChar.
                hours = (time / 3600000 % 24).toInt() //Hour

                minutes = (time / 60000 % 60).toInt() //Minute

                seconds = ((time / 1000).toInt()) % 60 //Seconds


                Log.d("BAC", "packageName is" + packagename + "Time is: " + hours + "h:" + minutes + "m" + seconds + "s")
            }

        }






    }
}
