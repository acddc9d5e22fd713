/*
 * Shows a date picker limited to a window from just before now to 1000 days ahead, and writes the
 * chosen date as yyyy-MM-dd into a text view picked by the "bundle" argument. onCreateDialog must
 * store that argument in value first, because onDateSet reads value later to choose its branch. In
 * the default branch it fills the toDate view and measures the day span from the fromDate view
 * with getListOfDaysBetweenTwoDates. Errors in onDateSet are caught and printed, not thrown.
 */
package net.fenvetec.dil.ati_erp.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.fenvetec.ati_erp.R

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    private var value: String? = null
    private var message: String? = ""
    private var textView: TextView? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val day = c[Calendar.DATE]
        val month = c[Calendar.MONTH]
        val year = c[Calendar.YEAR]

        // Use the current date as the default date in the picker
        val args = arguments
        if (args != null) {
            // With no arguments, value stays null; Kotlin's nullable equals then returns false for
            // every mode, so onDateSet takes its final branch.
            value = args.getString("bundle")
            message = args.getString("Message")
        }
        val datePickerDialog = DatePickerDialog(
            requireActivity(), this, year, month,
            day
        )
        val mDatePick = datePickerDialog.datePicker

        // The lower bound sits one second before the current moment, so today is the earliest day
        // the picker allows.
        mDatePick.minDate = c.timeInMillis - 1000
        // This runs after day, month and year were read, so the dialog still opens on today; only
        // maxDate moves to 1000 days ahead.
        c.add(Calendar.DATE, 1000)
        mDatePick.maxDate = c.timeInMillis
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Do something with the date chosen by the user
        try {
            val fromDate: TextView? = requireActivity().findViewById(R.id.fromDate)
            val toDate: TextView = requireActivity().findViewById(R.id.toDate)
            val c = Calendar.getInstance()
            // Month is 0-based here, as the picker supplies it. The time of day stays at the
            // current clock time, but only the date part is formatted.
            c[year, monthOfYear] = dayOfMonth
            val strDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.time)
            // "From Date" mode writes the same date into both views, so the range starts as a
            // single day.
            if (value.equals("From Date", ignoreCase = true)) {
                fromDate?.text = strDate
                toDate.text = strDate
            } else if (value.equals("DialogFromDate", ignoreCase = true)) {
                if (textView != null) textView!!.text = strDate
            } else if (value.equals("alternativeDate", ignoreCase = true)) {
                if (textView != null) textView!!.text = strDate
            } else if (value.equals("toDate", ignoreCase = true)) {
                if (textView != null) textView!!.text = strDate
            } else {
                toDate.text = strDate
                // fromDate is looked up as nullable, so the span is only computed when the
                // activity has that view.
                if (fromDate != null) getListOfDaysBetweenTwoDates(
                    fromDate.text.toString(),
                    toDate.text.toString()
                ).size.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first argument is parsed as the start and the second as the end, both as yyyy-MM-dd. One
     * entry is returned per day, ends included. Equal dates give one entry, dates two days apart
     * give three, and an end before the start gives an empty list.
     */
    fun getListOfDaysBetweenTwoDates(toDate: String?, fromDate: String?): List<String> {
        var start_date: String? = ""
        var formatter: DateFormat
        var startDate: Date? = null
        var endDate: Date? = null
        formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            startDate = formatter.parse(toDate)
            endDate = formatter.parse(fromDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val daysBetween: MutableList<String> = ArrayList()
        val beginCal = Calendar.getInstance()
        beginCal.time = startDate
        val endCal = Calendar.getInstance()
        endCal.time = endDate
        // Moving the end one day later lets the strictly-before loop include the end day itself.
        endCal.add(Calendar.DAY_OF_YEAR, 1)
        while (beginCal.before(endCal)) {
            // Entries use Date.toString() text, not the yyyy-MM-dd input format.
            start_date = beginCal.time.toString()
            daysBetween.add(start_date)
            beginCal.add(Calendar.DAY_OF_YEAR, 1)
        }
        return daysBetween
    }
}
