/*
 * Converts dates between yyyy-MM-dd text and a day, short month name and two-digit year form, in
 * both directions, with US-locale SimpleDateFormat.
 */
package net.fenvetec.dil.ati_erp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateConvertUtils {
    fun getFormattedDate(date: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outputFormat = SimpleDateFormat("dd-MMM, yy", Locale.US)
        return try {
            // Text not matching yyyy-MM-dd raises ParseException, which is printed and turned into
            // an empty string.
            outputFormat.format(inputFormat.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reverse of getFormattedDate; being private, it is reachable only inside this object.
     */
    private fun getFormatted(date: String?): String {
        val inputFormat = SimpleDateFormat("dd-MMM, yy", Locale.US)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return try {
            outputFormat.format(inputFormat.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
}
