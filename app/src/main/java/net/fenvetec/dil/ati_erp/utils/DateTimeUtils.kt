/*
 * Parses, reformats and converts date and time text among the pattern constants below, using
 * SimpleDateFormat with Date and java.time types. Every parse step is wrapped so bad input
 * produces an empty string or null instead of an exception, and most failures are logged under
 * TAG. Callers pass a pattern describing the incoming text and a pattern for the result.
 */
package net.fenvetec.dil.ati_erp.utils

import android.text.TextUtils
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    private const val TAG = "DateTimeUtils"

    /**
     * Pattern strings shared by callers; MMM is a short month name and a is AM/PM, both rendered
     * in the US locale below.
     */
    const val YYYY_MMM_DD_HH_MM_A = "yyyy-MMM-dd hh:mm a"
    const val YYYY_MM_DD_HH_MM_A = "yyyy-MM-dd hh:mm a"
    const val DD_MMM_YY_HM_MM_A = "dd-MMM, yy hh:mm a"
    const val DD_MMM_YYYY_HH_MM_A = "dd-MMM-yyyy hh:mm a"
    const val DD_MM_YYYY = "dd-MM-yyyy"
    const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
    const val YYYY_MM_DD = "yyyy-MM-dd"
    const val DD_MMM_YY = "dd-MMM, yy"
    const val DD_MMM_YYYY = "dd-MMM-yyyy"

    @JvmStatic
    fun changeDateFormatAsStr(strDate: String?, currFormat: String, desireFormat: String): String {
        // Null or empty input short-circuits to an empty string before any formatter is built.
        if (TextUtils.isEmpty(strDate)) {
            return ""
        }
        return try {
            val simpleDateFormat = SimpleDateFormat(currFormat, Locale.US)
            val convertedDate = simpleDateFormat.parse(strDate!!)
            // A value in YYYY_MM_DD converted to DD_MMM_YY comes out as two-digit day, short month
            // name, comma, two-digit year.
            convertedDate?.let { SimpleDateFormat(desireFormat, Locale.US).format(it) } ?: ""
        } catch (e: Exception) {
            Log.e(TAG, "changeDateFormatAsStr: ", e)
            ""
        }
    }

    @JvmStatic
    fun getDateFrmString(strDate: String?, currFormat: String): Date? {
        // Returns null for empty input or text not matching currFormat, so callers must handle a
        // missing Date.
        if (TextUtils.isEmpty(strDate))
            return null
        return try {
            SimpleDateFormat(currFormat, Locale.US).parse(strDate!!)
        } catch (e: Exception) {
            Log.e(TAG, "getDateFrmString: ", e)
            null
        }
    }

    @JvmStatic
    fun stringDTToLocalDT(
        strDate: String?,
        currFormat: String?,
        desireFormat: String?
    ): LocalDate? {
        if (strDate == null) return null
        return try {
            // A null pattern also throws here and ends as null through the catch.
            val oldFormatter = DateTimeFormatter.ofPattern(currFormat)
            val oldDateTime = LocalDate.parse(strDate, oldFormatter)

            val newFormatter = DateTimeFormatter.ofPattern(desireFormat)
            val newDateTimeStr = oldDateTime.format(newFormatter)
            // The text is re-parsed with desireFormat, so that pattern must carry year, month and
            // day, or the parse fails and null is returned.
            LocalDate.parse(newDateTimeStr, newFormatter)
        } catch (e: Exception) {
            Log.e(TAG, "stringDTToLocalDT: ", e)
            null
        }
    }

    @JvmStatic
    fun stringDTTMToLocalDTTM(
        strDate: String?,
        currFormat: String?,
        desireFormat: String?
    ): LocalDateTime? {
        if (strDate == null) return null
        return try {
            val oldFormatter = DateTimeFormatter.ofPattern(currFormat)
            val oldDateTime = LocalDateTime.parse(strDate, oldFormatter)

            val newFormatter = DateTimeFormatter.ofPattern(desireFormat)
            val newDateTimeStr = oldDateTime.format(newFormatter)
            // Same round trip as stringDTToLocalDT, so desireFormat must hold full date and time
            // fields for the parse back to succeed.
            LocalDateTime.parse(newDateTimeStr, newFormatter)
        } catch (e: Exception) {
            Log.e(TAG, "stringDTTMToLocalDTTM: ", e)
            null
        }
    }

    @JvmStatic
    fun convertToLocalDateViaInstant(dateToConvert: Date): LocalDate? {
        // The calendar day is taken in the device's default zone, so one Date can map to different
        // days on differently configured devices.
        return dateToConvert.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }

    @JvmStatic
    fun isWeekend(ld: LocalDate): Boolean {
        // Only Friday counts as a weekend day here; Saturday and Sunday return false.
        val day = DayOfWeek.of(ld[ChronoField.DAY_OF_WEEK])
        return day == DayOfWeek.FRIDAY
    }

    @JvmStatic
    fun convertSecToTime(timeInSec: String?): String {
        return try {
            // Only non-empty, all-digit text is converted; a sign or decimal point yields an empty
            // string.
            if (!TextUtils.isEmpty(timeInSec) && TextUtils.isDigitsOnly(timeInSec)) {
                val times = timeInSec!!.toLong()
                // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds, i.e. 01:02:05.
                val hrs = (times / 3600).toInt()
                val min = (times % 3600 / 60).toInt()
                val sec = (times % 60).toInt()
                val strTime = String.format("%02d:%02d:%02d", hrs, min, sec)
                val sdf24 = SimpleDateFormat("HH:mm:ss", Locale.US)
                val sdf12 = SimpleDateFormat("hh:mm a", Locale.US)
                // The 24-hour string is parsed back so it can be printed as 12-hour time; 01:02:05
                // becomes 01:02 AM, and seconds are dropped.
                val date = sdf24.parse(strTime)
                if (date == null) return ""
                val time = sdf12.format(date)
                time
            } else ""
        } catch (e: Exception) {
            Log.e(TAG, "convertSecToTime: ", e)
            ""
        }
    }

    fun getFormattedDate(date: String?): String? {
        var formattedDate: String? = null
        try {
            // This input pattern has a space and no dash or space after the comma, unlike
            // DD_MMM_YY; on a parse failure the result stays null.
            val inputFormat = SimpleDateFormat("dd MMM,yy", Locale.US)
            val otherFormat = SimpleDateFormat(YYYY_MM_DD, Locale.US)
            formattedDate = otherFormat.format(inputFormat.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formattedDate
    }
}
