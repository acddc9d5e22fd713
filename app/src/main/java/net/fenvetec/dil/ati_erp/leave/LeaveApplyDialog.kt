/*
 * Runs a leave-application dialog in which the user ticks one of three leave kinds (single day,
 * multiple days, half day), then picks dates and start and end times. The checkbox listeners keep
 * the kinds mutually exclusive and reset the form. The two spinner listeners keep start and end
 * times paired and shift the from and to dates to match. Date-field clicks open a DatePickerDialog
 * whose callback goes through setDateTime, which calls compareDates to refuse or restrict picking
 * today. Dates are shown via LeaveInfo.getFormattedDate and turned back for arithmetic and picker
 * bounds by LeaveInfo.getFormattedDatePlus and getDate.
 */
package net.fenvetec.dil.ati_erp.leave

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.DialogLeaveApplyBinding
import org.joda.time.format.ISODateTimeFormat

class LeaveApplyDialog : DialogFragment() {
    /**
     * Assigned in onCreateView before any listener is attached; every listener reads it, so none
     * may run earlier.
     */
    private lateinit var binding: DialogLeaveApplyBinding
    /**
     * Captured once when the fragment instance is created; compareDates reads its hour and minute,
     * so the time cutoffs are judged against that moment, not against when a date is picked.
     */
    private val now = Calendar.getInstance()


    /**
     * Day of month (1 to 31) of now, filled by compareDates just before setDateTime compares it
     * with the picked day.
     */
    private var day = 0
    /**
     * Zero-based Calendar month, so setDateTime compares the picked one-based month against month
     * + 1; for example, a zero-based month of 2 matches a picked month text of "03".
     */
    private var month = 0
    /**
     * compareDates only ever sets this to true, when now falls before 08:00; only while it is true
     * may today itself be chosen for single or multiple-day leave.
     */
    private var today = false
    /**
     * True when now is before 13:30; setDateTime then locks a half-day leave for today to the
     * afternoon slot instead of refusing it.
     */
    private var halfday = false
    /**
     * Written only by the multiple-days listener. A date field opens a picker while this, the
     * single-day or the half-day box is checked; otherwise the toast is shown.
     */
    private var isCheck = false

    companion object{
        /**
         * Index 0 of each list is a placeholder. Indices line up as slots: start[1] with end[1] is
         * the morning half (9.00 to 1.30) and start[2] with end[2] the afternoon half. A single
         * day pairs start[1] with end[2] on one date, or start[2] with end[1] running into the
         * next date.
         */
        private val startTimeList = arrayOf(
                "From Time",
                "9.00 AM",
                "1.31 PM"
        )
        private val endTimeList = arrayOf(
                "To Time",
                "1.30 PM",
                "5.30 PM"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFitWidth)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the decor background is cleared here to let
        // the layout's own background show.
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_leave_apply, container, false)
        binding = DialogLeaveApplyBinding.bind(view)
        // Listeners are attached only after the binding exists; the spinners get their adapters
        // here, before any checkbox listener can call setSelection on them.
        handleCheckListener()
        setStartTimeSpinner()
        setEndTimeSpinner()
        setStartDate()
        setEndDate()
        return view
    }

    private fun handleCheckListener() {
        // A CompoundButton listener runs only when the state really changes, so unticking this box
        // does nothing.
        binding.singleCheckBox.setOnCheckedChangeListener { _, b ->
            if (b){
                clearText()
                // Unticking multiple runs its else branch, which disables toDate and clears
                // isCheck; the following lines then re-enable toDate.
                binding.multipleCheckBox.isChecked = false
                binding.halfDayCheckBox.isChecked = false
                binding.toDate.isEnabled = true
                binding.addressDuringLeave.visibility = View.GONE
            }
        }
        binding.multipleCheckBox.setOnCheckedChangeListener { _, b ->
            if (b){
                clearText()
                binding.singleCheckBox.isChecked = false
                binding.halfDayCheckBox.isChecked = false
                binding.addressDuringLeave.visibility = View.VISIBLE
                binding.toDate.isEnabled = true
                isCheck = true
                // Multiple-day leave always starts at 9.00 AM and ends at 5.30 PM; the date
                // pickers then bound the range.
                binding.startTimeSpinner.setSelection(1)
                binding.endTimeSpinner.setSelection(2)
            }else{
                // Runs both when the user unticks this box and when the single-day or half-day
                // listener unticks it.
                binding.addressDuringLeave.visibility = View.GONE
                binding.toDate.isEnabled = false
                isCheck = false
            }
        }
        binding.halfDayCheckBox.setOnCheckedChangeListener { _, b ->
            if (b){
                clearText()
                binding.addressDuringLeave.visibility = View.GONE
                binding.singleCheckBox.isChecked = false
                // Multiple is unticked last and nothing re-enables toDate afterwards, so toDate
                // ends disabled if multiple was ticked before.
                binding.multipleCheckBox.isChecked = false
            }
        }
    }
    /**
     * Restores the placeholder texts; datePickerTo compares fromDate against "From Date" to decide
     * whether to set a lower bound.
     */
    private fun clearText(){
        binding.fromDate.text = "From Date"
        binding.toDate.text = "To Date"
        binding.startTimeSpinner.setSelection(0)
        binding.endTimeSpinner.setSelection(0)
        binding.emergencyContact.text.clear()
    }

    private fun setStartDate() {
        binding.fromDate.setOnClickListener {
            // For multiple days the from and to fields get separate pickers bounded by each other;
            // for the other kinds one picker per field is used, and setDateTime writes both fields
            // anyway.
            if (isCheck || binding.singleCheckBox.isChecked || binding.halfDayCheckBox.isChecked) {

                if (binding.multipleCheckBox.isChecked){
                    val fromDateView = binding.fromDate
                    val toDateView = binding.toDate
                    datePickerFrom(fromDateView,toDateView)
                } else {
                    datePicker(binding.fromDate)
                }
            } else {
                Toast.makeText(activity, "Checked Anyone first. ", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun setEndDate() {
        binding.toDate.setOnClickListener {
            if (isCheck || binding.singleCheckBox.isChecked || binding.halfDayCheckBox.isChecked) {

                if (binding.multipleCheckBox.isChecked){
                    val fromDateView = binding.fromDate
                    val toDateView = binding.toDate
                    datePickerTo(fromDateView,toDateView)
                } else {
                    datePicker(binding.toDate)
                }
            } else {
                Toast.makeText(activity, "Checked Anyone first. ", Toast.LENGTH_SHORT).show()
            }
        }

    }

    // Start Time Type Spinner - Start
    private fun setStartTimeSpinner() {
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, startTimeList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.startTimeSpinner.adapter = adapter
        // Spinners report position 0 when the adapter is first attached; position 0 matches no
        // branch here, so that call changes nothing.
        binding.startTimeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only single-day and half-day leave react; with multiple days ticked the time
                // choice leaves the dates alone.
                if (binding.singleCheckBox.isChecked){
                    // Starting at 1.31 PM makes a single day run overnight to 1.30 PM the next
                    // day, so toDate becomes fromDate plus one.
                    if (binding.startTimeSpinner.selectedItem == startTimeList[2]){
                        binding.endTimeSpinner.setSelection(1)
                        // getFormattedDatePlus yields yyyy-MM-dd, the form ISODateTimeFormat.date()
                        // parses, or "" while fromDate holds no dd-MMM, yy date; then toDate is left.
                        val datet = LeaveInfo.getFormattedDatePlus(binding.fromDate.text.toString())
                        if (datet.isNotEmpty()) {
                            val parser = ISODateTimeFormat.date()
                            val dateTime = parser.parseDateTime(datet)
                            val tomorrow = parser.print(dateTime.plusDays(1))
                            binding.toDate.text = LeaveInfo.getFormattedDate(tomorrow)
                        }
                    }else{
                        if (binding.startTimeSpinner.selectedItem == startTimeList[1]){
                            binding.endTimeSpinner.setSelection(2)
                            binding.toDate.text = binding.fromDate.text.toString()
                        }
                    }
                } else if (binding.halfDayCheckBox.isChecked){
                    if (binding.startTimeSpinner.selectedItem == startTimeList[1]){
                        binding.endTimeSpinner.setSelection(1)
                    }else {
                        if (binding.startTimeSpinner.selectedItem == startTimeList[2]) {
                            binding.endTimeSpinner.setSelection(2)
                        }
                    }
                    if (binding.endTimeSpinner.selectedItem == endTimeList[1]){
                        binding.startTimeSpinner.setSelection(1)
                    }else {
                        if (binding.endTimeSpinner.selectedItem == endTimeList[2]) {
                            binding.startTimeSpinner.setSelection(2)
                        }
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }
    // Start Time Type Spinner - Finish

    // End Time Type Spinner - Start
    private fun setEndTimeSpinner() {
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, endTimeList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.endTimeSpinner.adapter = adapter
        binding.endTimeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if (binding.singleCheckBox.isChecked){
                    // Ending at 5.30 PM means a same-day full day from 9.00 AM, so fromDate copies
                    // toDate.
                    if (binding.endTimeSpinner.selectedItem == endTimeList[2]){
                        binding.startTimeSpinner.setSelection(1)
                        binding.fromDate.text = binding.toDate.text.toString()
                    }else{
                        // Ending at 1.30 PM means the leave began at 1.31 PM the day before, so
                        // fromDate becomes toDate minus one day.
                        if (binding.endTimeSpinner.selectedItem == endTimeList[1]){
                            binding.startTimeSpinner.setSelection(2)
                            val datet = LeaveInfo.getFormattedDatePlus(binding.toDate.text.toString())
                            if (datet.isNotEmpty()) {
                                val parser = ISODateTimeFormat.date()
                                val dateTime = parser.parseDateTime(datet)
                                val previousDay = parser.print(dateTime.minusDays(1))
                                binding.fromDate.text = LeaveInfo.getFormattedDate(previousDay)
                            }
                        }
                    }
                }
                // Half-day leave stays within one date, so either slot copies toDate into
                // fromDate.
                if (binding.halfDayCheckBox.isChecked){
                    if (binding.endTimeSpinner.selectedItem == endTimeList[1]){
                        binding.startTimeSpinner.setSelection(1)
                        binding.fromDate.text = binding.toDate.text.toString()
                    }else {
                        if (binding.endTimeSpinner.selectedItem == endTimeList[2]) {
                            binding.startTimeSpinner.setSelection(2)
                            binding.fromDate.text = binding.toDate.text.toString()
                        }
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }
    // End Time Type Spinner - Finish

    private fun datePicker(dateFiled: TextView) {
        // Used for single-day and half-day leave; the picker opens on today.
        val calendar: Calendar = Calendar.getInstance()
        val cYear = calendar.get(Calendar.YEAR)
        val cMonth = calendar.get(Calendar.MONTH)
        val cDay = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                val yearText = "" + year
                var dayText = "" + dayOfMonth
                // Zero-pads day and month, e.g. monthOfYear 2 and dayOfMonth 7 give "03" and "07",
                // so date is year-MM-dd.
                dayText = if (dayOfMonth < 10) "0$dayText" else dayText
                var monthText = (monthOfYear + 1).toString() + ""
                monthText = if (monthOfYear + 1 < 10) "0$monthText" else monthText
                val date = String.format(Locale.US, "%d-%s-%s", year, monthText, dayText)
                setDateTime(dateFiled, date, yearText, monthText, dayText)
            }, cYear, cMonth, cDay)
        val now = Date().time
        // Days before today cannot be picked.
        dialog.datePicker.minDate = now
        // Moves to the last day of the current year, keeping the time of day, to set the latest
        // pickable date.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
        dialog.datePicker.maxDate = calendar.timeInMillis
        dialog.show()
    }

    private fun datePickerFrom(dateFiledFrom: TextView,dateFiledTo: TextView) {
        val calendar: Calendar = Calendar.getInstance()
        // Opens on the current from date when it parses, otherwise on today.
        if (LeaveInfo.getDate(dateFiledFrom.text.toString()) != null) {
            calendar.time = LeaveInfo.getDate(dateFiledFrom.text.toString())!!
        }
        val cYear = calendar.get(Calendar.YEAR)
        val cMonth = calendar.get(Calendar.MONTH)
        val cDay = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                val yearText = "" + year
                var dayText = "" + dayOfMonth
                dayText = if (dayOfMonth < 10) "0$dayText" else dayText
                var monthText = (monthOfYear + 1).toString() + ""
                monthText = if (monthOfYear + 1 < 10) "0$monthText" else monthText
                val date = String.format(Locale.US, "%d-%s-%s", year, monthText, dayText)
                setDateTime(dateFiledFrom, date, yearText, monthText, dayText)
            }, cYear, cMonth, cDay)
        val now = Date().time
        dialog.datePicker.minDate = now

        // The latest from date is the chosen to date when that parses; otherwise it is the end of
        // the year the picker opened on.
        if (dateFiledTo.text != null){
            if (LeaveInfo.getDate(dateFiledTo.text.toString()) != null){
                dialog.datePicker.maxDate = LeaveInfo.getDate(dateFiledTo.text.toString())!!.time
            }else{
                calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
                dialog.datePicker.maxDate = calendar.timeInMillis
            }
        }else {
            calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
            dialog.datePicker.maxDate = calendar.timeInMillis
        }



        dialog.show()
    }


    /**
     * Callback target of all three pickers. On rejection it returns before writing dateFiled, so
     * the field keeps its old text.
     */
    private fun setDateTime(dateFiled: TextView, date: String, yearConverted: String, monthConverted: String, dayConverted: String) {
        // Refreshes day, month, today and halfday from now before they are compared.
        compareDates()
        // Only day and month are compared with now, not the year. Example: with now at 09:00,
        // today is false, so picking today's day and month for multiple days shows the toast.
        if (binding.multipleCheckBox.isChecked && dayConverted.toInt() == day
                && monthConverted.toInt() == this.month + 1 && !this.today){
            Toast.makeText(activity,"Today's time expired for Multiple " +
                    "Days Leave.",Toast.LENGTH_LONG).show()
            return
        }

        // Single-day leave writes both fields, then applies the current time slot to move one of
        // the dates.
        if (binding.singleCheckBox.isChecked){
            if (dayConverted.toInt() == day && monthConverted.toInt() == this.month + 1 && !this.today){
                Toast.makeText(activity,"Today's time expired for Single " +
                        "Day Leave.",Toast.LENGTH_LONG).show()
                return
            }
            // The setSelection calls below can trigger the spinner listeners, which adjust the
            // dates again from the texts set here.
            binding.toDate.text = LeaveInfo.getFormattedDate(date)
            binding.fromDate.text = LeaveInfo.getFormattedDate(date)
            if (binding.fromDate.text != null){
                // A 9.00 AM start ends the same day at 5.30 PM.
                if (binding.startTimeSpinner.selectedItem == startTimeList[1]){
                    binding.toDate.text = binding.fromDate.text.toString()
                    binding.endTimeSpinner.setSelection(2)
                }else {
                    // A 1.31 PM start runs into the next day; toDate gets the following date.
                    if (binding.startTimeSpinner.selectedItem == startTimeList[2]) {
                        val datet = LeaveInfo.getFormattedDatePlus(binding.fromDate.text.toString())
                        val parser = ISODateTimeFormat.date()
                        val dateTime = parser.parseDateTime(datet)
                        val tomorrow = parser.print(dateTime.plusDays(1))
                        binding.toDate.text = tomorrow
                        binding.startTimeSpinner.setSelection(1)
                    }
                }

            }
            // The end slot is then applied: 5.30 PM keeps both dates equal, 1.30 PM moves fromDate
            // back one day.
            if (binding.toDate.text != null){
                if (binding.endTimeSpinner.selectedItem == endTimeList[2]){
                    binding.toDate.text = LeaveInfo.getFormattedDate(date)
                    binding.fromDate.text = LeaveInfo.getFormattedDate(date)
                    binding.startTimeSpinner.setSelection(1)
                }else{
                    if (binding.endTimeSpinner.selectedItem == endTimeList[1]){
                        binding.toDate.text = LeaveInfo.getFormattedDate(date)
                        val datet = LeaveInfo.getFormattedDatePlus(binding.toDate.text.toString())
                        val parser = ISODateTimeFormat.date()
                        val dateTime = parser.parseDateTime(datet)
                        val previousDay = parser.print(dateTime.minusDays(1))
                        binding.fromDate.text = LeaveInfo.getFormattedDate(previousDay)
                        binding.startTimeSpinner.setSelection(2)
                    }else {
                        // With no end slot chosen and equal dates, the full-day 9.00 AM to 5.30 PM
                        // pair is selected.
                        if (binding.fromDate.text.toString() == binding.toDate.text.toString()){
                            binding.startTimeSpinner.setSelection(1)
                            binding.endTimeSpinner.setSelection(2)
                        }
                    }
                }
            }
        } else if (binding.halfDayCheckBox.isChecked){
            // Example: with now at 10:15, today is false and halfday is true, so picking today
            // forces the afternoon slot and disables both spinners; at 14:00 the next branch
            // refuses it.
            if (dayConverted.toInt() == day && halfday
                    && monthConverted.toInt() == this.month + 1 && !this.today){
                binding.startTimeSpinner.setSelection(2)
                binding.endTimeSpinner.setSelection(2)
                binding.startTimeSpinner.isEnabled = false
                binding.endTimeSpinner.isEnabled = false
                binding.fromDate.text = LeaveInfo.getFormattedDate(date)
                binding.toDate.text = LeaveInfo.getFormattedDate(date)
            }else {
                if (dayConverted.toInt() == day && !halfday
                        && monthConverted.toInt() == this.month + 1 && !this.today){
                    Toast.makeText(activity,"Today's time expired for Half " +
                            "Day Leave.",Toast.LENGTH_SHORT).show()
                    return
                }
                // Any other date re-enables spinners a previous today pick may have disabled.
                binding.startTimeSpinner.isEnabled = true
                binding.endTimeSpinner.isEnabled = true
            }

            binding.toDate.text = LeaveInfo.getFormattedDate(date)
            binding.fromDate.text = LeaveInfo.getFormattedDate(date)
        }
        // Also clears any error shown on the field and restores black text.
        dateFiled.text = LeaveInfo.getFormattedDate(date)
        dateFiled.error = null
        dateFiled.setTextColor(Color.BLACK)
    }

    /**
     * Opens on the current to date when it parses, otherwise on today.
     */
    private fun datePickerTo(dateFiledFrom: TextView, dateFiledTo: TextView) {
        val calendar: Calendar = Calendar.getInstance()
        if (LeaveInfo.getDate(dateFiledTo.text.toString()) != null) {
            LeaveInfo.getDate(dateFiledTo.text.toString())?.let { calendar.setTime(it) }
        }
        val cYear = calendar.get(Calendar.YEAR)
        val cMonth = calendar.get(Calendar.MONTH)
        val cDay = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                val yearText = "" + year
                var dayText = "" + dayOfMonth
                dayText = if (dayOfMonth < 10) "0$dayText" else dayText
                var monthText = (monthOfYear + 1).toString() + ""
                monthText = if (monthOfYear + 1 < 10) "0$monthText" else monthText
                val date = String.format(Locale.US, "%d-%s-%s", year, monthText, dayText)
                setDateTime(dateFiledTo, date, yearText, monthText, dayText)
            }, cYear, cMonth, cDay)
        // Only a from date other than the placeholder sets the earliest pickable to date.
        if (dateFiledFrom.text.toString() != "From Date"){
            dialog.datePicker.minDate = LeaveInfo.getDate(dateFiledFrom.text.toString())!!.time

        }
        // The latest to date is the end of the year the picker opened on.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
        dialog.datePicker.maxDate = calendar.timeInMillis
        dialog.show()
    }



    /**
     * Reads the fixed now, not the clock, so repeated calls give the same result for one dialog
     * instance.
     */
    private fun compareDates() {
        month = now[Calendar.MONTH]
        day = now[Calendar.DATE]
        val hour = now[Calendar.HOUR_OF_DAY]
        val minute = now[Calendar.MINUTE]
        // Before 08:00 today may still be chosen for any leave kind.
        if (hour < 8) {
            today = true
        }
        // Half day leave is still possible before 13:30
        halfday = !(hour >= 13 && (hour != 13 || minute >= 30))
    }
}
