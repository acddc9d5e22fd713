/*
 * Shows a time picker that opens at the current time, in 12- or 24-hour style per the device
 * setting. The chosen time is written as "hh:mm aa" into a text view picked by the "bundle"
 * argument: "start", "end" or "pr". Views are first looked up by id in the host activity. The
 * views given to init are used only where that lookup finds nothing, so init must run before the
 * dialog if the activity lacks those ids.
 */
package net.fenvetec.dil.ati_erp.dialog

import android.app.TimePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.fenvetec.ati_erp.R

class FragmentTimePicker : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    private var value: String? = "start"
    private var fromTime: TextView? = null
    private var toTime: TextView? = null
    private var presenceOn: TextView? = null
    fun init(presenceOn: TextView?, fromTime: TextView?, toTime: TextView?) {
        this.presenceOn = presenceOn
        this.fromTime = fromTime
        this.toTime = toTime
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        // requireArguments throws if the fragment was created without arguments. A missing
        // "bundle" key sets value to null, which matches no branch in onTimeSet.
        val bundle = requireArguments()
        value = bundle.getString("bundle")
        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Do something with the time chosen by the user
        var fromTime: TextView? = null
        var toTime: TextView? = null
        var presenceOn: TextView? = null
        fromTime = requireActivity().findViewById(R.id.fromTime)
        if (activity != null) {
            toTime = requireActivity().findViewById(R.id.toTime)
        }
        if (activity != null) {
            presenceOn = requireActivity().findViewById(R.id.presenceOn)
        }
        // Fall back to the views passed to init() when the activity has none
        if (presenceOn == null) presenceOn = this.presenceOn
        if (fromTime == null) fromTime = this.fromTime
        if (toTime == null) toTime = this.toTime
        val c = Calendar.getInstance()
        // The date fields are placeholders, since only hour and minute reach the output. For
        // example, hour 14 and minute 5 format as "02:05 PM".
        c.set(0, 0, 0, hourOfDay, minute)
        val strTime = SimpleDateFormat("hh:mm aa", Locale.US).format(c.time)

        // Any other value leaves every view unchanged.
        when (value) {
            "start" -> fromTime?.text = strTime
            "end" -> toTime?.text = strTime
            "pr" -> presenceOn?.text = strTime
        }
    }
}
