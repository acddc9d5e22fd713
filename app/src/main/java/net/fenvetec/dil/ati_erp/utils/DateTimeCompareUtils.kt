/*
 * Compares two 12-hour clock strings such as 09:30 AM.
 */
package net.fenvetec.dil.ati_erp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeCompareUtils {

    fun isTimeBefore(toTimeText: String?,formTimeText:String?):Boolean{
        try {
            var formatter = SimpleDateFormat("hh:mm a",Locale.US)
            // True only when the first argument is strictly earlier, so 09:30 AM against 01:15 PM
            // gives true; equal times or a parse failure give false.
            return formatter.parse(toTimeText).before(formatter.parse(formTimeText))
        }catch (e: ParseException){
            e.printStackTrace()
        }
        return false
    }

}
