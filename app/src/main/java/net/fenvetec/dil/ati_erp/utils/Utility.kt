package net.fenvetec.dil.ati_erp.utils

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.TextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Utility {
    /**
     * Rewrites "dd MMM yyyy" with the full month name, e.g. Jan becomes January.
     */
    fun getDateFormat(dateString: String?): String {
        var date: Date? = null
        try {
            date = SimpleDateFormat("dd MMM yyyy", Locale.US).parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return SimpleDateFormat("dd MMMM yyyy", Locale.US).format(date)
    }

    /**
     * Only the date is parsed, so the time in the result is always 00:00:00.
     */
    fun getTimeStampFormat(timeString: String?): String {
        var date: Date? = null
        try {
            date = SimpleDateFormat("dd MMM yyyy", Locale.US).parse(timeString)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US).format(date)
    }

    /**
     * Picks a day from today to the last day of this month, written to textView as dd-MM-yyyy.
     */
    fun getSelectedDate(context: Context?, textView: TextView) {
        // calendar class's instance and get current date , month and year from calender
        val c = Calendar.getInstance()
        var mYear = c[Calendar.YEAR] // current year
        var mMonth = c[Calendar.MONTH] // current month
        var mDay = c[Calendar.DAY_OF_MONTH] // current day

        // date picker dialog
        val dialog = DatePickerDialog(
                context!!,
                { view, yr, monthOfYear, dayOfMonth ->
                    // set day of month , month and year value in the text view
                    val cal = Calendar.getInstance()
                    // Months are zero-based as in Calendar; the current time of day is kept.
                    cal[yr, monthOfYear] = dayOfMonth
                    val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    val dt = cal.time
                    val formattedDate = format.format(dt)

                    textView.text = formattedDate
                }, mYear, mMonth, mDay
        )

        val datePicker: DatePicker = dialog.datePicker


        val today = c[Calendar.DAY_OF_MONTH]
        // On the 20th of a 31-day month this is 11, so the upper bound lands on the 31st.
        val maxDayAllowed = c.getActualMaximum(Calendar.DAY_OF_MONTH) - today

        // Read the lower bound before c.add, which moves c in place.
        datePicker.minDate = c.timeInMillis - 1000
        c.add(Calendar.DAY_OF_MONTH, maxDayAllowed)
        datePicker.maxDate = c.timeInMillis

        dialog.show()
    }
    fun getOrderDeliveryDate(context: Context?, textView: TextView) {
        // calendar class's instance and get current date , month and year from calender
        val c = Calendar.getInstance()
        var mYear = c[Calendar.YEAR] // current year
        var mMonth = c[Calendar.MONTH] // current month
        var mDay = c[Calendar.DAY_OF_MONTH] // current day

        // date picker dialog
        val dialog = DatePickerDialog(
            context!!,
            { view, yr, monthOfYear, dayOfMonth ->
                // set day of month , month and year value in the text view
                val cal = Calendar.getInstance()
                cal[yr, monthOfYear] = dayOfMonth
                val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                val dt = cal.time
                val formattedDate = format.format(dt)

                textView.text = formattedDate
            }, mYear, mMonth, mDay
        )

        val datePicker: DatePicker = dialog.datePicker


        val today = c[Calendar.DAY_OF_MONTH]
        c.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Today plus six more days, seven selectable days in all.
        val maxDayAllowed = 6

        datePicker.minDate = c.timeInMillis - 1000
        c.add(Calendar.DAY_OF_MONTH, maxDayAllowed)
        datePicker.maxDate = c.timeInMillis

        dialog.show()
    }
    fun getVerifiedDate(context: Context?, textView: TextView, dates: String) {
        // dates must be dd-MM-yyyy; fewer than three parts or non-numeric parts throw before any
        // dialog is shown.
        val dateverify = dates.split("-".toRegex()).toTypedArray()
        val c = Calendar.getInstance()
        // Month minus one because Calendar months are zero-based.
        c[Integer.parseInt(dateverify[2]), Integer.parseInt(dateverify[1]) - 1] = Integer.parseInt(dateverify[0])

        var mYear = c[Calendar.YEAR] // year of the given date
        var mMonth = c[Calendar.MONTH] // month of the given date
        var mDay = c[Calendar.DAY_OF_MONTH] // day of the given date

        // date picker dialog
        val dialog = DatePickerDialog(
            context!!,
            { view, yr, monthOfYear, dayOfMonth ->
                // set day of month , month and year value in the text view
                c[yr, monthOfYear] = dayOfMonth
                val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                val dt = c.time
                val formattedDate = format.format(dt)
                textView.text = formattedDate
            }, mYear, mMonth, mDay
        )

        val datePicker: DatePicker = dialog.datePicker

        // Range is the given date through six days after it.
        datePicker.minDate = c.timeInMillis - 1000
        var maxDayAllowed = 6

        c.add(Calendar.DAY_OF_MONTH, maxDayAllowed)
        datePicker.maxDate = c.timeInMillis

        dialog.show()
    }

    fun getReportDate(context: Context?, textView: TextView) {
        // calendar class's instance and get current date , month and year from calender
        val c = Calendar.getInstance()
        var mYear = c[Calendar.YEAR] // current year
        var mMonth = c[Calendar.MONTH] // current month
        var mDay = c[Calendar.DAY_OF_MONTH] // current day

        // date picker dialog
        val dialog = DatePickerDialog(
                context!!,
                { view, yr, monthOfYear, dayOfMonth ->
                    // set day of month , month and year value in the text view
                    val cal = Calendar.getInstance()
                    cal[yr, monthOfYear] = dayOfMonth
                    val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    val dt = cal.time
                    val formattedDate = format.format(dt)

                    textView.text = formattedDate
                }, mYear, mMonth, mDay
        )

        val datePicker: DatePicker = dialog.datePicker

        val today = c.getActualMinimum(Calendar.DAY_OF_MONTH)
        // The minimum is 1, so a 30-day month gives 29, taking the 1st to the 30th.
        val maxDayAllowed = c.getActualMaximum(Calendar.DAY_OF_MONTH) - today

        // Moved to the 1st only after the month length has been read.
        c[Calendar.DATE] = 1
        datePicker.minDate = c.timeInMillis
        c.add(Calendar.DATE, maxDayAllowed)
        datePicker.maxDate = c.timeInMillis
        dialog.show()
    }

    /**
     * Range runs from the 1st of the month numberOfPrvMonth months back up to now; with three, any
     * day in June allows back to 1 March.
     */
    fun showPreviousMonth(context: Context?, textView: TextView, numberOfPrvMonth: Int) {

        // calendar class's instance and get current date , month and year from calender
        val c = Calendar.getInstance()
        var mYear = c[Calendar.YEAR] // current year
        var mMonth = c[Calendar.MONTH] // current month
        var mDay = c[Calendar.DAY_OF_MONTH] // current day

        // date picker dialog
        val dialog = DatePickerDialog(
                context!!,
                { view, yr, monthOfYear, dayOfMonth ->
                    // set day of month , month and year value in the text view
                    val cal = Calendar.getInstance()
                    cal[yr, monthOfYear] = dayOfMonth
                    val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    val dt = cal.time
                    val formattedDate = format.format(dt)
                    textView.text = formattedDate
                }, mYear, mMonth, mDay
        )

        // Upper bound is taken before c is changed below.
        val maxDate = c.timeInMillis
        c[Calendar.DAY_OF_MONTH] = 1
        c.add(Calendar.MONTH, -numberOfPrvMonth)
        val minDate = c.timeInMillis
        val datePicker: DatePicker = dialog.datePicker

        datePicker.maxDate = maxDate
        datePicker.minDate = minDate
        dialog.show()

    }

    /**
     * Next month as MMM yyyy, or an empty string if anything throws.
     */
    fun getNextMonth(): String {
        return try {
            val c = Calendar.getInstance()
            // add clamps the day, e.g. the 31st lands on the last day of a shorter next month, so
            // it stays in next month.
            c.add(Calendar.MONTH, 1)
            c.set(Calendar.DAY_OF_MONTH,  c.getActualMinimum(Calendar.DAY_OF_MONTH));
            SimpleDateFormat("MMM yyyy", Locale.US).format(c.time)
        } catch (e: java.lang.Exception) {
            ""
        }
    }

}
