/*
 * Shows an employee's leave balances and past leave applications, and lets them apply for leave
 * through two dialogs. When the view is created, getLeaveBalanceList loads balances and
 * applications. The floating button, or a plan picked from the menu, opens the apply form. In that
 * form the day-type check boxes, date pickers and time spinners keep the from/to dates and times
 * in step. Submitting builds a LeaveInformationPreview (finalValidation) and asks the server for a
 * calculated preview (previewSubmit). The preview appears in a confirmation dialog with one radio
 * button per leave type, and confirming posts the request (submitLeaveRequest) and then reloads
 * the balances. Form widgets are fragment fields that are rebound each time a form opens, and
 * dates are shown as "dd-MMM, yy" but sent as "yyyy-MM-dd".
 */
package net.fenvetec.dil.ati_erp.leave

import android.app.Activity
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.hr.model.LeaveApplicationStatusInfo
import net.fenvetec.dil.ati_erp.hr.model.LeaveStatusInfo
import net.fenvetec.dil.ati_erp.leave.adapter.LeaveAdapter
import net.fenvetec.dil.ati_erp.leave.adapter.LeaveBalanceAdapter
import net.fenvetec.dil.ati_erp.leave.dialog.DialogLeavePlan
import net.fenvetec.dil.ati_erp.leave.model.LeaveParam
import net.fenvetec.dil.ati_erp.leave.model.LeavePlan
import net.fenvetec.dil.ati_erp.leave.viewmodel.LeaveViewModel
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.utils.ValidationUtils
import net.fenvetec.dil.atiess.hr.model.LeaveInformationPreview
import net.fenvetec.dil.atiess.hr.model.LeaveInformationPreviewDetails
import net.fenvetec.dil.atiess.hr.model.LeaveRequestSuccess
import net.fenvetec.dil.atiess.hr.model.LeaveStatus
import org.joda.time.format.ISODateTimeFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment hosting the balance and application lists. It also hosts the leave apply and confirm
 * dialogs, whose widgets and intermediate results are held in the fields below so that the
 * separate callbacks can share them.
 */
class LeaveInfo : Fragment(), LeaveAdapter.ItemClickListener {

    private var mRecyclerView: RecyclerView? = null
    private var leaveRecycler: RecyclerView? = null
    /**
     * From/To date labels in the apply form. They hold either "dd-MMM, yy" text or the
     * placeholders set by clearText, which getDate and getFormattedDatePlus fail to parse.
     */
    private var fromDate: TextView? = null
    private var toDate: TextView? = null
    private var startTime: Spinner? = null
    private var endTime: Spinner? = null
    private var leaveAdapter: LeaveAdapter? = null
    private var leaveBalanceAdapter: LeaveBalanceAdapter? = null
    private var multiple: CheckBox? = null
    private var single: CheckBox? = null
    private var half: CheckBox? = null
    private var emergencyContact: EditText? = null
    private var addressDuringLeave: EditText? = null
    private var reasonLeave: TextInputEditText? = null
    private var progressBarText: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set to true by compareDates when the captured hour is before 8. Nothing in this class sets
     * it back to false, and while it is true the "today's time expired" checks in setDateTime are
     * skipped.
     */
    private var today = false
    private var validation = false

    private lateinit var api: ApiInterface

    private var leaveInformationPreviewDetails: LeaveInformationPreviewDetails? = null
    private var leaveInformationPreview: LeaveInformationPreview? = null
    private var leaveStatus: LeaveStatus? = null

    private var leaveStatusInfo: LeaveStatusInfo? = null
    private var leaveRequestSuccess: LeaveRequestSuccess? = null
    /**
     * Balance rows from the last successful load. The menu handler reads them for the earned
     * allocation, and the confirm dialog reads them to build its radio buttons.
     */
    private var leaveStatusInfoList: List<LeaveStatusInfo>? = null
    private var leaveList: List<LeaveApplicationStatusInfo>? = null
    /**
     * Set at confirmation to the previewed application type (H, S or M) and sent as LAPPTYP_ID.
     */
    private var leaveTypeId = ""
    /**
     * LEAVETP_ID taken from the tag of the chosen radio button in the confirm dialog.
     */
    private var leaveTPId = ""
    /**
     * Day count calculated by the server, taken from the preview response. It is sent as both
     * NOFRL_DAYS and NOFLC_DAYS.
     */
    private var leaveDur: String? = ""

    /**
     * True while one of the single/multiple/half boxes is ticked. The date fields refuse to open a
     * picker until it is set.
     */
    private var isCheck = false
    /**
     * Captured once when the fragment is constructed, so compareDates reads that moment's date and
     * time, not the time of each pick.
     */
    private val now = Calendar.getInstance()
    private var day = 0
    private var month = 0
    /**
     * Set by compareDates to true when the captured time is before 13:30. In half-day mode it
     * decides whether today can still be booked as an afternoon slot.
     */
    private var halfday = false
    /**
     * Requested duration in days as text, derived in the confirm dialog from the application type.
     * It is sent as RLDURATION.
     */
    private var applyDur = "0"
    private var fabNewAdd: FloatingActionButton? = null

    private lateinit var viewModel: LeaveViewModel
    /**
     * Plans loaded for the options menu. The menu item only appears when this list was filled with
     * at least one plan.
     */
    private val leavePlans = mutableListOf<LeavePlan>()

    companion object {
        // Index 0 is a placeholder. Indexes 1 and 2 are the morning and afternoon starts, and the
        // spinner listeners compare selected items against these exact strings.
        private val startTimeList =
            arrayOf("S.Start Time", "9.00 AM", "1.31 PM")
        // Ends paired with startTimeList by index: index 1 ends the morning half and index 2 ends
        // the day.
        private val endTimeList =
            arrayOf("S.End Time", "1.30 PM", "5.30 PM")

        // Converts "yyyy-MM-dd" to the display form "dd-MMM, yy". It returns an empty string for
        // empty input or when parsing fails.
        fun getFormattedDate(date: String?): String {
            var formated = ""
            if (TextUtils.isEmpty(date)) return ""
            val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val format2 = SimpleDateFormat("dd-MMM, yy", Locale.US)
            try {
                formated = format2.format(format1.parse(date)!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return formated
        }

        // Reverse of getFormattedDate, from display form back to "yyyy-MM-dd". Placeholder text
        // such as "From Date" fails to parse, and the empty string that results is what the
        // callers check for.
        fun getFormattedDatePlus(date: String?): String {
            val format2 = SimpleDateFormat("dd-MMM, yy", Locale.US)
            val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            var formated = ""
            try {
                formated = format1.format(format2.parse(date) as Date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return formated
        }

        // Parses display-form text into a Date and returns null when the text does not parse, for
        // example the placeholders.
        fun getDate(date: String?): Date? {
            val format2 = SimpleDateFormat("dd-MMM, yy", Locale.US)
            return try {
                format2.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enables the options menu so that onCreateOptionsMenu can add the leave-plan item.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_leave_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Assumes the host is MainActivity; any other host makes this cast throw.
        val appCompatActivity: AppCompatActivity = requireActivity() as MainActivity

        val ab = appCompatActivity.supportActionBar
        ab?.title = requireActivity().resources.getString(R.string.leaveDetailsHeading)

        viewModel = ViewModelProvider(this)[LeaveViewModel::class.java]
        mRecyclerView = view.findViewById(R.id.recycler)
        leaveRecycler = view.findViewById(R.id.leave_status_recycler)
        progressBar = view.findViewById(R.id.progressBar)
        progressBarText = view.findViewById(R.id.progressMessage)
        // The API client must be created before getLeaveBalanceList, which uses it immediately.
        api = ApiClient.client!!.create(ApiInterface::class.java)
        leaveStatusInfo = LeaveStatusInfo()
        // The balance request carries only the stored user id. This object is reused for every
        // reload.
        leaveStatusInfo!!.EMPLOYE_ID = PrefUtils.getUserID(activity)

        getLeaveBalanceList()

        fabNewAdd = view.findViewById(R.id.fab_new_add)
        fabNewAdd?.setOnClickListener {
            showLeaveApplyForm()
        }
    }

    /**
     * Builds and shows the apply form. When a plan is passed, its type name, dates and day-type
     * are prefilled and the day-type boxes and date fields are disabled. Otherwise the form starts
     * empty apart from the stored mobile number. The plan is carried through previewSubmit to the
     * confirm dialog.
     */
    private fun showLeaveApplyForm(plan: LeavePlan? = null) {
        val builder = AlertDialog.Builder(requireActivity(), R.style.DialogFitWidth)
        val inflater = LayoutInflater.from(requireActivity())
        val leaveDays: Double
        val view: View = inflater.inflate(R.layout.dialog_leave_apply, null, false)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()

        // Binds the widget fields to this dialog's views. This must come before the spinner setup
        // and every handler below, all of which read those fields.
        initViewLeaveForm(view)
        setStartTimeSpinner()
        setEndTimeSpinner()

        if (plan != null) {
            val reason = plan.planTypeName ?: ""
            val startDate = DateTimeUtils.changeDateFormatAsStr(
                plan.startDate,
                "yyyy-MM-dd HH:mm:ss",
                "dd-MMM, yy"
            )
            val endDate = DateTimeUtils.changeDateFormatAsStr(
                plan.endDate,
                "yyyy-MM-dd HH:mm:ss",
                "dd-MMM, yy"
            )

            // The plan's total days pick the day type: "0.5" ticks half, "1" ticks single, and "3"
            // ticks multiple and shows the address field. An empty value counts as 0, so half is
            // ticked.
            leaveDays = if (TextUtils.isEmpty(plan.totalLeaveDay)) 0.0 else plan.totalLeaveDay!!
                .toDouble()
            if (leaveDays < 1) {
                half?.isChecked = true
            } else if (leaveDays == 1.0) {
                single?.isChecked = true
            } else if (leaveDays > 1) {
                multiple?.isChecked = true
                addressDuringLeave?.visibility = View.VISIBLE
            }

            // The boxes are only ticked programmatically here, so isCheck stays false and the date
            // fields still refuse to open pickers until a box is clicked.
            half?.isEnabled = false
            single?.isEnabled = false
            multiple?.isEnabled = false
            fromDate?.isEnabled = false
            toDate?.isEnabled = false

            fromDate?.text = startDate
            toDate?.text = endDate
            reasonLeave!!.setText(reason)
            // Selects the full-day pair (9.00 AM to 5.30 PM). The spinner listeners attached above
            // react to these selections.
            startTime?.setSelection(1)
            endTime?.setSelection(2)
        }

        val fab: FloatingActionButton = view.findViewById(R.id.fab)
        // Runs after the plan block, so To Date is enabled even for a prefilled plan form.
        toDate?.isEnabled = true

        // Ticking single resets dates, times and contact, unticks the other boxes, and refills the
        // contact with the stored mobile number. Unticking only clears isCheck.
        single?.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                clearText()
                multiple?.isChecked = false
                toDate?.isEnabled = true
                half?.isChecked = false
                addressDuringLeave?.visibility = View.GONE
                isCheck = true
                val phone = PrefUtils.getUserMob(requireActivity())
                emergencyContact!!.setText(if (phone == null) "" else phone)
            } else {
                isCheck = false
            }
        }
        // Multiple defaults to the full-day time pair and shows the address-during-leave field.
        // Unticking hides that field and disables To Date.
        multiple?.setOnClickListener { v ->
            if ((v as CheckBox).isChecked) {
                clearText()
                single?.isChecked = false
                half?.isChecked = false
                addressDuringLeave?.visibility = View.VISIBLE
                toDate?.isEnabled = true
                single?.isChecked = false
                isCheck = true
                startTime?.setSelection(1) // for Display Date and Time
                endTime?.setSelection(2) // for Display Date and Time
                val phone = PrefUtils.getUserMob(requireActivity())
                emergencyContact!!.setText(if (phone == null) "" else phone)
            } else {
                addressDuringLeave?.visibility = View.GONE
                toDate?.isEnabled = false
                isCheck = false
            }
        }
        // Half day leaves To Date enabled as it was; setDateTime writes both dates from a single
        // pick.
        half?.setOnClickListener { v ->
            if ((v as CheckBox).isChecked) {
                clearText()
                addressDuringLeave?.visibility = View.GONE
                single?.isChecked = false
                multiple?.isChecked = false
                val phone = PrefUtils.getUserMob(requireActivity())
                emergencyContact!!.setText(if (phone == null) "" else phone)
                isCheck = true
            } else {
                isCheck = false
            }
        }

        val phone = PrefUtils.getUserMob(requireActivity())
        emergencyContact!!.setText(if (phone == null) "" else phone)

        // Multiple uses the range pickers, which bound each date by the other. Single and half use
        // the plain picker, and setDateTime then sets both dates.
        fromDate?.setOnClickListener {
            if (isCheck) {
                if (multiple != null && multiple!!.isChecked) {
                    datePickerFrom(fromDate, toDate)
                } else {
                    datePicker(fromDate)
                }
            } else {
                Toast.makeText(activity, "Checked Anyone first. ", Toast.LENGTH_SHORT).show()
            }
        }
        toDate?.setOnClickListener {
            if (isCheck) {
                if (multiple != null && multiple!!.isChecked) {
                    datePickerTo(fromDate, toDate)
                } else {
                    datePicker(toDate)
                }
            } else {
                Toast.makeText(activity, "Checked Anyone first. ", Toast.LENGTH_SHORT).show()
            }
        }
        // The reason must pass isStringIsValid with 10, which the message describes as at least 10
        // characters, and the phone must pass isMobIsBDNo. The form is then dismissed at once,
        // before the preview reply, while the widget fields still refer to its views for the later
        // steps.
        fab.setOnClickListener {
            val reason = reasonLeave?.text.toString().trim()
            val phone = emergencyContact?.text.toString()
            val valid = ValidationUtils.isMobIsBDNo(phone)
            if (!ValidationUtils.isStringIsValid(reason, 10)) {
                Snackbar.make(view, "Please write leave reason at least 10 characters", Snackbar.LENGTH_SHORT).show()
            } else if (!valid) {
                Snackbar.make(view, "Please enter valid phone number", Snackbar.LENGTH_SHORT).show()
            } else {
                previewSubmit(plan)
                dialog.dismiss()
            }
        }

        dialog.show()
        val window = dialog.window
        // Clears the window background so the layout's own background shows. The window exists
        // only after show, so this runs after it.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Fills the start spinner and attaches the listener that keeps the end time and dates paired
     * with the chosen start.
     */
    private fun setStartTimeSpinner() {
        val aa = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item, startTimeList
        )
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        startTime?.adapter = aa
        startTime?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // For a single day, a 1.31 PM start moves the end to 1.30 PM and sets To Date to the
            // day after From Date when fromDate already holds a dd-MMM, yy date. A 9.00 AM start
            // makes it a same-day full day. For half day, each start is
            // paired with its own end. Selecting on the other spinner fires that spinner's
            // listener, and the pairs agree, so the back-and-forth ends. The placeholder at index
            // 0 matches no branch, so the first callback after the adapter is set changes nothing.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (single != null && single!!.isChecked) {
                    if (startTime?.selectedItem == startTimeList[2]) {
                        endTime?.setSelection(1)
                        // Converts the From Date to ISO form for Joda. A placeholder gives an
                        // empty string, and then the To Date is left unchanged.
                        val fDate = getFormattedDatePlus(fromDate?.text.toString())
                        val toFramatter = ISODateTimeFormat.date()
                        if (fDate.isNotEmpty()) {
                            val dateTime = toFramatter.parseDateTime(fDate)
                            val dateStringT = toFramatter.print(dateTime.plusDays(1))
                            toDate?.text = getFormattedDate(dateStringT)
                        }
                    } else if (startTime?.selectedItem == startTimeList[1]) {
                        endTime?.setSelection(2)
                        toDate?.text = fromDate?.text.toString()
                    }
                } else if (half != null && half!!.isChecked) {
                    if (startTime?.selectedItem == startTimeList[1]) {
                        endTime?.setSelection(1)
                    } else if (startTime?.selectedItem == startTimeList[2]) {
                        endTime?.setSelection(2)
                    }
                    // After pairing the end with the start, the end's current item is read back
                    // and the start is aligned to it. Both spinners then agree on the same half.
                    if (endTime?.selectedItem == endTimeList[1]) {
                        startTime?.setSelection(1)
                    } else if (endTime?.selectedItem == endTimeList[2]) {
                        startTime?.setSelection(2)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Fills the end spinner and attaches the reverse pairing. Choosing an end sets the matching
     * start and moves the From Date relative to the To Date.
     */
    private fun setEndTimeSpinner() {
        val aa = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item, endTimeList
        )
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        endTime?.adapter = aa
        endTime?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (single != null && single!!.isChecked) {
                    if (endTime?.selectedItem == endTimeList[2]) {
                        startTime?.setSelection(1)
                        // 5.30 PM ends a same-day full day, so From copies To.
                        fromDate?.text = toDate?.text.toString()
                    } else if (endTime?.selectedItem == endTimeList[1]) {
                        startTime?.setSelection(2)
                        // 1.30 PM as the end of a single day means the day began at 1.31 PM on the
                        // previous day. The From Date becomes To minus one day, for example the
                        // 10th becomes the 9th, and it is skipped when To is still a placeholder.
                        val fDate = getFormattedDatePlus(toDate?.text.toString())
                        if (fDate.isNotEmpty()) {
                            val tfDate = ISODateTimeFormat.date().parseDateTime(fDate)
                            val tfFromDate = ISODateTimeFormat.date().print(tfDate.minusDays(1))
                            fromDate?.text = getFormattedDate(tfFromDate)
                        }
                    }
                }
                // Half day always books one date, so From copies To whichever half is chosen.
                if (half != null && half!!.isChecked) {
                    if (endTime?.selectedItem == endTimeList[1]) {
                        startTime?.setSelection(1)
                        fromDate?.text = toDate?.text.toString()
                    } else if (endTime?.selectedItem == endTimeList[2]) {
                        startTime?.setSelection(2)
                        fromDate?.text = toDate?.text.toString()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Looks up the apply form's views. Every form method and handler reads these fields, so this
     * runs first for each new form.
     */
    private fun initViewLeaveForm(view: View) {
        multiple = view.findViewById(R.id.multipleCheckBox)
        single = view.findViewById(R.id.singleCheckBox)
        half = view.findViewById(R.id.halfDayCheckBox)
        fromDate = view.findViewById(R.id.fromDate)
        toDate = view.findViewById(R.id.toDate)
        startTime = view.findViewById(R.id.start_time_spinner)
        endTime = view.findViewById(R.id.end_time_spinner)
        reasonLeave = view.findViewById(R.id.reasonLeave)
        emergencyContact = view.findViewById(R.id.emergencyContact)
        addressDuringLeave = view.findViewById(R.id.addressDuringLeave)
    }

    /**
     * Posts the employee id and fills both lists from the reply. Balances are shown in a
     * horizontal list (orientation 0) and applications in a vertical one. The applications adapter
     * reports clicks back to this fragment. An unsuccessful response or empty body only hides the
     * progress views.
     */
    private fun getLeaveBalanceList() {
        val leaveInfoArrayCall = api.getLeaveBalance(leaveStatusInfo!!)
        progressBar!!.visibility = View.VISIBLE
        progressBarText!!.visibility = View.VISIBLE
        val activityO: Activity = requireActivity()
        // The callback uses the activity captured above rather than requireActivity, so it does
        // not depend on the fragment still being attached when the reply arrives.
        leaveInfoArrayCall!!.enqueue(object : Callback<LeaveStatus?> {
            override fun onResponse(
                call: Call<LeaveStatus?>,
                response: Response<LeaveStatus?>
            ) {
                leaveStatus = response.body()
                if (response.isSuccessful && leaveStatus != null) {
                    leaveStatusInfoList = leaveStatus!!.leaveBalenceList
                    leaveList = leaveStatus!!.leavAppStatus
                    // The stored list is replaced even when empty, so later readers see the latest
                    // reply.
                    if (leaveStatusInfoList != null && leaveStatusInfoList!!.isNotEmpty()) {
                        leaveBalanceAdapter = LeaveBalanceAdapter(activityO, leaveStatusInfoList)
                        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activityO, 0, false)
                        leaveRecycler?.layoutManager = mLayoutManager
                        leaveRecycler?.itemAnimator = DefaultItemAnimator()
                        leaveRecycler?.removeAllViews()
                        leaveRecycler?.adapter = leaveBalanceAdapter
                        leaveBalanceAdapter?.notifyDataSetChanged()
                    } else {
                        MessageUtils.showToast(activityO, "You have no leave Balance")
                    }
                    if (leaveList != null && leaveList!!.isNotEmpty()) {
                        leaveAdapter = LeaveAdapter(activityO, leaveList, this@LeaveInfo)
                        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activityO)
                        mRecyclerView!!.layoutManager = mLayoutManager
                        mRecyclerView!!.itemAnimator = DefaultItemAnimator()
                        mRecyclerView!!.removeAllViews()
                        mRecyclerView!!.adapter = leaveAdapter
                        leaveAdapter!!.notifyDataSetChanged()
                    } else {
                        MessageUtils.showToast(activityO, "You have no Leave List")
                    }
                }
                progressBar!!.visibility = View.GONE
                progressBarText!!.visibility = View.GONE
            }

            override fun onFailure(call: Call<LeaveStatus?>, t: Throwable) {
                progressBar!!.visibility = View.GONE
                progressBarText!!.visibility = View.GONE
                Toast.makeText(
                    activityO,
                    "Server connectivity failed, Please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Builds the final application from the form, the preview request and the server preview, then
     * posts it. It needs leaveInformationPreview and leaveInformationPreviewDetails already set,
     * which previewSubmit and leaveFinalSubmitDialog do.
     */
    private fun submitLeaveRequest() {
        var rlStartTm = startTime?.selectedItem.toString()
        val rlEndToTm = endTime?.selectedItem.toString()
        var lunchFlag = ""
        var rNofrlHrs = "0"
        // The lunch flag follows the start slot: a 1.31 PM start gives "0", a 9.00 AM start gives
        // "1", and the placeholder leaves it empty.
        if (rlStartTm.contains("1.31 PM")) {
            lunchFlag = "0"
        } else if (rlStartTm.contains("9.00 AM")) {
            lunchFlag = "1"
        }
        var rLdDurType = "H"
        // Hours and duration type follow the application type. Half sends "4:30" hours with type
        // "H", single sends "8.30" with type "D", and multiple derives hours from the calculated
        // days.
        when (leaveInformationPreview?.LAPPTYP_ID) {
            "H" -> {
                rNofrlHrs = "4:30"
                rLdDurType = "H"
            }
            "S" -> {
                rNofrlHrs = "8.30"
                rLdDurType = "D"
            }
            "M" -> {
                // Calculated days times 8.3, so "3" gives 24.9, sent as "24.90". A null leaveDur
                // counts as 0.
                val d = (leaveDur?.toInt() ?: 0) * 8.3
                rNofrlHrs = String.format("%.2f", d)
                rLdDurType = "D"
            }
            else -> rLdDurType = "D"
        }
        var lApplicationStatusInfo = LeaveApplicationStatusInfo()
        lApplicationStatusInfo.LAV_APP_ID = ""
        lApplicationStatusInfo.EMPLOYE_ID = PrefUtils.getUserID(activity)
        lApplicationStatusInfo.LAV_REQ_BY = PrefUtils.getUserID(activity)
        lApplicationStatusInfo.LAV_REQ_DT =
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            )
                .format(Date())
        lApplicationStatusInfo.LAV_REASON = reasonLeave!!.text.toString()
        // Actual start and end dates come from the server preview. The applied dates below are the
        // form's display text.
        lApplicationStatusInfo.RLSTART_DT = leaveInformationPreviewDetails!!.actualStartDate
        lApplicationStatusInfo.RLDURATION = applyDur
        lApplicationStatusInfo.RLDUR_TYPE = rLdDurType
        lApplicationStatusInfo.NOFRL_DAYS = leaveDur
        lApplicationStatusInfo.RLBA_LUNCH = lunchFlag
        lApplicationStatusInfo.RLSTART_TM = rlStartTm
        lApplicationStatusInfo.RLENDTO_TM = rlEndToTm
        lApplicationStatusInfo.NOOF_RLHRS = rNofrlHrs
        lApplicationStatusInfo.RLENDTO_DT = leaveInformationPreviewDetails!!.actualEndDate
        lApplicationStatusInfo.LAPPTYP_ID = leaveTypeId
        lApplicationStatusInfo.EMERG_CONS = emergencyContact!!.text.toString()
        lApplicationStatusInfo.DLWYW_STAY = addressDuringLeave!!.text.toString()
        // Sent in the "dd-MMM, yy" display form, unlike RLSTART_DT.
        lApplicationStatusInfo.ALSTART_DT = fromDate?.text.toString()
        lApplicationStatusInfo.NOFLC_DAYS = leaveDur
        lApplicationStatusInfo.ALENDTO_DT = toDate?.text.toString()
        lApplicationStatusInfo.LEAVETP_ID = leaveTPId
        lApplicationStatusInfo.CREATED_BY = PrefUtils.getUserID(activity)
        lApplicationStatusInfo.CREATED_AT = ""
        lApplicationStatusInfo.COMPANY_ID = PrefUtils.getUserCompanyId(activity)
        lApplicationStatusInfo.CBRANCH_ID = PrefUtils.getUserCompanyBranchId(activity)
        lApplicationStatusInfo.COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(activity)
        lApplicationStatusInfo.PTGUNIT_ID = PrefUtils.getUserParentUnitId(activity)
        lApplicationStatusInfo.PKPLUS_VAL = ""
        lApplicationStatusInfo.LAVREQ_TYP = ""
        lApplicationStatusInfo.P_REQFRMTYP = "L"
        lApplicationStatusInfo.P_REQFRM_ID = ""
        lApplicationStatusInfo.P_DLADDRTYP = "PR"

        progressBar!!.visibility = View.VISIBLE
        val call = api.submitLeaveRequest(lApplicationStatusInfo)
        val activityO: Activity = requireActivity()
        call!!.enqueue(object : Callback<LeaveRequestSuccess?> {
            override fun onResponse(
                call: Call<LeaveRequestSuccess?>,
                response: Response<LeaveRequestSuccess?>
            ) {
                // On success the balances are reloaded, but only while the fragment is still
                // added, because getLeaveBalanceList calls requireActivity. Only the progress bar
                // is hidden here, not its text.
                if (response.isSuccessful) {
                    leaveRequestSuccess = response.body()
                    Toast.makeText(activityO, "Save Successfully Done.", Toast.LENGTH_SHORT).show()
                    if (isAdded) getLeaveBalanceList()
                } else {
                    Toast.makeText(activityO, "Failed", Toast.LENGTH_SHORT).show()
                }
                progressBar!!.visibility = View.GONE
            }

            override fun onFailure(call: Call<LeaveRequestSuccess?>, t: Throwable) {
                progressBar!!.visibility = View.GONE
                Toast.makeText(activityO, "Internal Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Date picker for single and half day. It opens on today and lets the user pick from now to
     * the last day of the current year, and the pick goes through setDateTime.
     */
    private fun datePicker(dateFiled: TextView?) {
        val calendar = Calendar.getInstance()
        val cYear = calendar[Calendar.YEAR]
        val cMonth = calendar[Calendar.MONTH]
        val cDay = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                var sDayOfMonth = "" + dayOfMonth
                val sYear = "" + year
                if (dayOfMonth < 10) {
                    sDayOfMonth = "0$sDayOfMonth"
                }
                var sMonth = "" + (monthOfYear + 1)
                if (monthOfYear + 1 < 10) {
                    sMonth = "0$sMonth"
                }
                // Builds "yyyy-MM-dd", which setDateTime turns into display form for the fields.
                val date = String.format(Locale.US, "%d-%s-%s", year, sMonth, sDayOfMonth)
                setDateTime(dateFiled, date, sYear, sMonth, sDayOfMonth)
            },
            cYear,
            cMonth,
            cDay
        )
        datePickerDialog.datePicker.minDate = Date().time
        // Moves the calendar to the last day of its year to set the upper bound.
        calendar[Calendar.DAY_OF_YEAR] = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * From picker for multiple days. It opens on the current From Date when it parses, and cannot
     * go before now. It cannot go after the To Date when one is set; otherwise the limit is the
     * last day of the opening date's year.
     */
    private fun datePickerFrom(fromDate: TextView?, toDate: TextView?) {
        val calendar = Calendar.getInstance()
        val fDate = getDate(fromDate!!.text.toString())
        if (fDate != null) calendar.time = fDate
        val cYear = calendar[Calendar.YEAR]
        val cMonth = calendar[Calendar.MONTH]
        val cDay = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                var sDayOfMonth = "" + dayOfMonth
                val sYear = "" + year
                if (dayOfMonth < 10) {
                    sDayOfMonth = "0$sDayOfMonth"
                }
                var sMonth = "" + (monthOfYear + 1)
                if (monthOfYear + 1 < 10) {
                    sMonth = "0$sMonth"
                }
                val date = String.format(Locale.US, "%d-%s-%s", year, sMonth, sDayOfMonth)
                setDateTime(fromDate, date, sYear, sMonth, sDayOfMonth)
            },
            cYear,
            cMonth,
            cDay
        )
        datePickerDialog.datePicker.minDate = Date().time
        if (toDate!!.text != null && getDate(toDate.text.toString()) != null) datePickerDialog.datePicker.maxDate =
            getDate(
                toDate.text.toString()
            )!!.time else {
            calendar[Calendar.DAY_OF_YEAR] = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }
        datePickerDialog.show()
    }

    /**
     * Clears the menu and requests the employee's leave plans. The menu item is inflated into this
     * same menu later, from the observer, and only when the result holds at least one plan, which
     * is also kept in leavePlans.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        val param = LeaveParam()
        param.employeeId = PrefUtils.getPrefEmpId(requireActivity())
        // Observing with viewLifecycleOwner requires the view to exist when the menu is built.
        viewModel.getLeavePlan(param).observe(viewLifecycleOwner) {
            if (it != null) {
                val planList = it.result
                if (!planList.isNullOrEmpty()) {
                    leavePlans.clear()
                    leavePlans.addAll(planList)
                    inflater.inflate(R.menu.leave_menu, menu)
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Opens the leave-plan dialog with the stored plans and the earned-leave allocation. A chosen
     * plan reopens the apply form prefilled from it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_leave) {
            var leaveDay = 0
            // The last "Earn Leave" entry decides the allocated days
            if (!leaveStatusInfoList.isNullOrEmpty()) for (statusInfo in leaveStatusInfoList!!) {
                val leaveType = statusInfo.LTYPE_NAME ?: ""
                if (leaveType.contains("Earn Leave")) {
                    // An empty allocation counts as 0. Otherwise NOF_LALLOC must hold a whole
                    // number for toInt.
                    leaveDay = if (TextUtils.isEmpty(statusInfo.NOF_LALLOC)) {
                        0
                    } else statusInfo.NOF_LALLOC!!.toInt()
                }
            }
            DialogLeavePlan(leavePlans, leaveDay, object : DialogLeavePlan.PlanListener {
                override fun onPlanSelect(plan: LeavePlan?) {
                    showLeaveApplyForm(plan)
                }
            }).show(parentFragmentManager, "")
            true
        } else false
    }

    /**
     * To picker for multiple days. It opens on the current To Date when it parses. It cannot go
     * before the From Date unless From still shows its placeholder, and the limit is the last day
     * of the opening date's year.
     */
    private fun datePickerTo(fromDate: TextView?, toDate: TextView?) {
        val calendar = Calendar.getInstance()
        val tDate = getDate(toDate!!.text.toString())
        if (tDate != null) calendar.time = tDate
        val cYear = calendar[Calendar.YEAR]
        val cMonth = calendar[Calendar.MONTH]
        val cDay = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                Log.d("TAG", "datePickerTo:*** ")
                val sYear = "" + year
                var sDayOfMonth = "" + dayOfMonth
                if (dayOfMonth < 10) {
                    sDayOfMonth = "0$sDayOfMonth"
                }
                var sMonth = "" + (monthOfYear + 1)
                if (monthOfYear + 1 < 10) {
                    sMonth = "0$sMonth"
                }
                val date = String.format(Locale.US, "%d-%s-%s", year, sMonth, sDayOfMonth)
                Log.d("TAG", "datePickerTo: $date")
                setDateTime(toDate, date, sYear, sMonth, sDayOfMonth)
            },
            cYear,
            cMonth,
            cDay
        )
        // The placeholder check keeps getDate from being applied to "From Date".
        if (fromDate!!.text.toString() != "From Date") {
            datePickerDialog.datePicker.minDate = getDate(fromDate.text.toString())!!.time
        }
        calendar[Calendar.DAY_OF_YEAR] = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Applies a picked "yyyy-MM-dd" date to the form. For multiple it refuses today once the
     * captured time is past 8:00. For single it sets both dates and re-pairs them with the chosen
     * times. For half it checks today against 13:30 and sets both dates. Finally the tapped field
     * gets the formatted date with its error cleared.
     */
    private fun setDateTime(
        dateFiled: TextView?,
        date: String,
        cYear: String,
        cMonth: String,
        cDay: String
    ) {
        // Refreshes day, month, today and halfday from the captured time before the checks below
        // use them.
        compareDates()
        // Only day and month are compared with the captured date. A match counts as today and is
        // refused unless today was set (before 8:00).
        if (multiple!!.isChecked && cDay.toInt() == day && cMonth.toInt() == month + 1 && !today) {
            Toast.makeText(activity, "Today's time expired for Multiple Days Leave.", Toast.LENGTH_LONG).show()
            return
        } else if (single!!.isChecked) {
            if (cDay.toInt() == day && cMonth.toInt() == month + 1 && !today) {
                Toast.makeText(activity, "Today's time expired for Single Day Leave.", Toast.LENGTH_LONG).show()
                return
            }
            // Single day writes the picked date to both fields first. The start and end selections
            // below may then shift one of them by a day.
            toDate!!.text = getFormattedDate(date)
            fromDate!!.text = getFormattedDate(date)
            if (fromDate!!.text != null) {
                if (startTime!!.selectedItem == startTimeList[1]) {
                    toDate!!.text = fromDate!!.text.toString()
                    endTime!!.setSelection(2)
                } else if (startTime!!.selectedItem == startTimeList[2]) {
                    val fDate = getFormattedDatePlus(fromDate!!.text.toString())
                    val toFramatter = ISODateTimeFormat.date()
                    val dateTime = toFramatter.parseDateTime(fDate)
                    val dateStringT = toFramatter.print(dateTime.plusDays(1))
                    toDate!!.text = dateStringT
                    startTime!!.setSelection(1)
                }
            }
            if (toDate!!.text != null) {
                // The end slot takes over. 5.30 PM keeps both dates on the pick with a 9.00 AM
                // start, while 1.30 PM keeps To on the pick, moves From back a day and selects the
                // afternoon start.
                if (endTime!!.selectedItem == endTimeList[2]) {
                    toDate!!.text = getFormattedDate(date)
                    fromDate!!.text = getFormattedDate(date)
                    startTime!!.setSelection(1)
                } else if (endTime!!.selectedItem == endTimeList[1]) {
                    toDate!!.text = getFormattedDate(date)
                    val tDate = getFormattedDatePlus(toDate!!.text.toString())
                    val tfDate = ISODateTimeFormat.date().parseDateTime(tDate)
                    val tfFromDate = ISODateTimeFormat.date().print(tfDate.minusDays(1))
                    fromDate!!.text = getFormattedDate(tfFromDate)
                    startTime!!.setSelection(2)
                } else if (fromDate!!.text.toString() == toDate!!.text.toString()) {
                    startTime!!.setSelection(1)
                    endTime!!.setSelection(2)
                }
            }
        } else if (half!!.isChecked) {
            // Today before 13:30 can still be booked as a half day, but only the afternoon slot.
            // Both spinners are locked to index 2. Today after 13:30 is refused, and any other
            // date unlocks the spinners.
            if (cDay.toInt() == day && halfday && cMonth.toInt() == month + 1 && !today) {
                startTime!!.setSelection(2)
                endTime!!.setSelection(2)
                startTime!!.isEnabled = false
                endTime!!.isEnabled = false
                fromDate!!.text = getFormattedDate(date)
                toDate!!.text = getFormattedDate(date)
            } else if (cDay.toInt() == day && !halfday && cMonth.toInt() == month + 1 && !today) {
                Toast.makeText(activity, "Today's time expired for Half Day Leave.", Toast.LENGTH_SHORT)
                    .show()
                return
            } else {
                startTime!!.isEnabled = true
                endTime!!.isEnabled = true
            }
            toDate!!.text = getFormattedDate(date)
            fromDate!!.text = getFormattedDate(date)
        }
        // Reached for every type except a refused pick. For multiple this is the only write, so
        // only the tapped field changes.
        dateFiled!!.text = getFormattedDate(date)
        dateFiled.error = null
        dateFiled.setTextColor(Color.BLACK)
    }

    /**
     * Requires non-empty reason and contact, then fills leaveInformationPreview from the form,
     * ticked type and spinners and calls onSubmitButton. On empty input it marks the field error
     * and builds nothing.
     */
    private fun validation() {
        if (reasonLeave!!.text.toString() == "") {
            reasonLeave!!.error = "Please Insert reason for Leave"
        } else if (emergencyContact!!.text.toString() == "") {
            emergencyContact!!.error = "Please Insert Emergency Contact Number"
        } else {
            leaveInformationPreview = LeaveInformationPreview()
            leaveInformationPreview!!.CREATED_BY = PrefUtils.getUserID(activity)
            leaveInformationPreview!!.RLENDTO_DT = getFormattedDatePlus(fromDate!!.text.toString())
            leaveInformationPreview!!.RLSTART_DT = getFormattedDatePlus(toDate!!.text.toString())
            if (single!!.isChecked) {
                leaveInformationPreview!!.LAPPTYP_ID = "S"
            } else if (multiple!!.isChecked) {
                leaveInformationPreview!!.LAPPTYP_ID = "M"
            } else if (half!!.isChecked) {
                leaveInformationPreview!!.LAPPTYP_ID = "H"
            } else {
                Toast.makeText(activity, "Please Anyone checked first.", Toast.LENGTH_SHORT)
                    .show()
            }
            if (startTime!!.selectedItem == null) {
                Toast.makeText(activity, "please Select first.", Toast.LENGTH_SHORT).show()
            } else {
                leaveInformationPreview!!.RLSTART_TM = startTime!!.selectedItem.toString()
            }
            if (endTime!!.selectedItem == null) {
                Toast.makeText(activity, "please Select first.", Toast.LENGTH_SHORT).show()
            } else {
                leaveInformationPreview!!.RLENDTO_TM = endTime!!.selectedItem.toString()
            }
            validation = true
            onSubmitButton()
        }
    }

    private fun onSubmitButton() {}

    /**
     * Reads the captured time into day and month. today becomes true when the hour is before 8,
     * and halfday is true before 13:30: 13:29 gives true and 13:30 gives false. today is only ever
     * set to true here.
     */
    private fun compareDates() {
        month = now[Calendar.MONTH]
        day = now[Calendar.DATE]
        val hour = now[Calendar.HOUR_OF_DAY]
        val minute = now[Calendar.MINUTE]
        if (!(hour >= 8)) {
            today = true
        }
        halfday = hour < 13 || hour == 13 && minute < 30
    }

    /**
     * Builds the preview request with finalValidation, posts it, and on success opens the confirm
     * dialog with the reply and the plan. The callbacks return early if the fragment is detached,
     * because they use requireActivity.
     */
    private fun previewSubmit(plan: LeavePlan? = null) {
        progressBar!!.visibility = View.VISIBLE
        // On empty reason or contact this leaves leaveInformationPreview as it was, and the
        // request below sends that object.
        finalValidation()
        validation = true
        val call = api.getLeaveInformationPreview(leaveInformationPreview!!)
        call!!.enqueue(object : Callback<LeaveInformationPreviewDetails?> {
            override fun onResponse(
                call: Call<LeaveInformationPreviewDetails?>,
                response: Response<LeaveInformationPreviewDetails?>
            ) {
                if (!isAdded) return
                if (response.isSuccessful) {
                    leaveFinalSubmitDialog(response, plan)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        "No Leave Preview Found",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                progressBar?.visibility = View.GONE
            }

            override fun onFailure(call: Call<LeaveInformationPreviewDetails?>, t: Throwable) {
                if (!isAdded) return
                progressBar?.visibility = View.GONE
                progressBarText?.visibility = View.GONE
                Toast.makeText(
                    activity,
                    "Internal Problem",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        // Runs right after the request is queued, not after the reply.
        Log.d("Problem + ", "Procedure Problem:")
    }

    /**
     * Confirm dialog. It stores the server preview and shows the requested dates, times and
     * duration next to the server's calculated ones. It then lists one radio button per leave type
     * that the calculated days allow, and on submit records the chosen type and posts the request.
     */
    private fun leaveFinalSubmitDialog(response: Response<LeaveInformationPreviewDetails?>, plan: LeavePlan? = null) {
        leaveInformationPreviewDetails = response.body()
        val builder = AlertDialog.Builder(requireActivity(), R.style.DialogFitWidth)
        val inflater: LayoutInflater = LayoutInflater.from(requireActivity())
        val view: View = inflater.inflate(R.layout.dialog_leave_submit, null, false)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        val window = dialog.window
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val titleTv = view.findViewById<TextView>(R.id.title)
        val applyLeaveStartDateTv = view.findViewById<TextView>(R.id.apply_start_date)
        val applyLeaveEndDateTv = view.findViewById<TextView>(R.id.apply_end_date)
        val calLeaveStartDateTv = view.findViewById<TextView>(R.id.applicable_start_date)
        val calLeaveToTv = view.findViewById<TextView>(R.id.applicable_end_date)
        val applyLeaveStartTimeTv = view.findViewById<TextView>(R.id.apply_from_time)
        val applyLeaveEndTimeTv = view.findViewById<TextView>(R.id.apply_to_time)
        val calLeaveStartTimeTv = view.findViewById<TextView>(R.id.applicable_start_time)
        val calLeaveEndTimeTv = view.findViewById<TextView>(R.id.applicable_end_time)
        val msgTv = view.findViewById<TextView>(R.id.message)
        val radioGroup: RadioGroup = view.findViewById(R.id.leave_group)
        val submitBtn = view.findViewById<Button>(R.id.submit)
        val tvApplyDuration = view.findViewById<TextView>(R.id.tv_apply_duration)
        val tvApplicableDuration = view.findViewById<TextView>(R.id.tv_applicable_duration)

        titleTv.setText(R.string.confirm_leave_request)
        // The request holds "yyyy-MM-dd" dates, shown here as "dd-MMM,yy".
        applyLeaveStartDateTv.text = DateTimeUtils.changeDateFormatAsStr(leaveInformationPreview?.RLSTART_DT, "yyyy-MM-dd", "dd-MMM,yy")
        applyLeaveEndDateTv.text = DateTimeUtils.changeDateFormatAsStr(leaveInformationPreview?.RLENDTO_DT, "yyyy-MM-dd", "dd-MMM,yy")
        applyLeaveStartTimeTv.text = leaveInformationPreview?.RLSTART_TM
        applyLeaveEndTimeTv.text = leaveInformationPreview?.RLENDTO_TM

        // Requested duration: half is "0.5", single is "1", and multiple counts days inclusively,
        // so start and end three days apart give 4. Any other type, or unparsable dates, keeps the
        // previous applyDur.
        when (leaveInformationPreview?.LAPPTYP_ID) {
            "H" -> {
                applyDur = "0.5"
            }
            "S" -> {
                applyDur = "1"
            }
            "M" -> {
                val dStartDate = DateTimeUtils.getDateFrmString(leaveInformationPreview?.RLSTART_DT, "yyyy-MM-dd")
                val dEndDate = DateTimeUtils.getDateFrmString(leaveInformationPreview?.RLENDTO_DT, "yyyy-MM-dd")
                if (dStartDate != null && dEndDate != null) {
                    val dayDiff = dEndDate.time - dStartDate.time
                    applyDur = (TimeUnit.MILLISECONDS.toDays(dayDiff) + 1).toString()
                }
            }
        }

        tvApplyDuration.text = "Duration $applyDur Days"
        calLeaveStartDateTv.text = DateTimeUtils.changeDateFormatAsStr(leaveInformationPreviewDetails?.actualStartDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM,yy")
        calLeaveToTv.text = DateTimeUtils.changeDateFormatAsStr(leaveInformationPreviewDetails?.actualEndDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM,yy")
        // convertSecToTime suggests the server times are seconds.
        calLeaveStartTimeTv.text = DateTimeUtils.convertSecToTime(leaveInformationPreviewDetails?.actualStartTime)
        calLeaveEndTimeTv.text = DateTimeUtils.convertSecToTime(leaveInformationPreviewDetails?.actualEndTime)
        // Stored for submitLeaveRequest, which sends it as the day counts.
        leaveDur = leaveInformationPreviewDetails?.leaveCalculatedDays
        tvApplicableDuration.text = "Duration $leaveDur Days"
        msgTv.text = "Message: ${leaveInformationPreviewDetails?.leaveExt}"
        // One radio button per balance row except the "Total" row. The id is the row index and the
        // tag is LEAVETP_ID. A type is enabled only if its current balance covers the calculated
        // days: balance "2" against "3" days is disabled. For a plan, only types whose name
        // contains "Earn" can be enabled. Empty balance or days count as 0.
        if (!leaveStatusInfoList.isNullOrEmpty()) {
            for ((i, statusInfo) in leaveStatusInfoList!!.withIndex()) {
                val radioButton = RadioButton(activity)
                val balance: Double = if (TextUtils.isEmpty(statusInfo.CUR_LAVBCE)) 0.0 else statusInfo.CUR_LAVBCE!!.toDouble()
                val leaveType = statusInfo.LTYPE_NAME ?: ""
                val leaveTypeId = statusInfo.LEAVETP_ID
                var applyDays = 0.0
                if (leaveInformationPreviewDetails != null) {
                    val leaveCal = leaveInformationPreviewDetails!!.leaveCalculatedDays
                    if (!TextUtils.isEmpty(leaveCal)) {
                        applyDays = leaveCal!!.toDouble()
                    }
                }
                if (!"Total".equals(leaveType, ignoreCase = true)) {
                    radioButton.text = leaveType
                    radioButton.id = i
                    radioButton.tag = leaveTypeId
                    if (plan != null) {
                        radioButton.isEnabled = leaveType.contains("Earn") && balance >= applyDays
                    } else {
                        radioButton.isEnabled = balance >= applyDays
                    }
                    radioGroup.addView(radioButton)
                }
            }
        }
        submitBtn.setOnClickListener {
            val radioButtonId = radioGroup.checkedRadioButtonId
            // -1 means no radio button is checked.
            if (radioButtonId == -1) {
                Snackbar.make(view, "Please select leave type", Snackbar.LENGTH_SHORT).show()
            } else {
                val checkedRadio = view.findViewById<RadioButton>(radioButtonId)
                // The application type is the previewed one (H/S/M); the leave type id travels in
                // the tag.
                leaveTypeId = leaveInformationPreview?.LAPPTYP_ID ?: ""
                leaveTPId = checkedRadio?.tag.toString()
                submitLeaveRequest()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Resets the dates to their placeholders and the spinners to index 0, and empties the contact.
     * The callers refill the contact straight after.
     */
    private fun clearText() {
        // datePickerTo compares against this exact placeholder text.
        fromDate!!.text = "From Date"
        toDate!!.text = "To Date"
        startTime!!.setSelection(0)
        endTime!!.setSelection(0)
        emergencyContact!!.text.clear()
    }

    /**
     * Requires non-empty reason and contact, then builds a fresh leaveInformationPreview. Its
     * dates are converted to "yyyy-MM-dd" from the form, the type is H/S/M from the ticked box,
     * and the chosen times are set. On empty input it only sets the field error and keeps the
     * previous object.
     */
    private fun finalValidation() {
        if (reasonLeave!!.text.toString() == "") {
            reasonLeave!!.error = "Please Insert reason for Leave"
        } else if (emergencyContact!!.text.toString() == "") {
            emergencyContact!!.error = "Please Insert Emergency Contact Number"
        } else {
            leaveInformationPreview = LeaveInformationPreview()
            leaveInformationPreview!!.CREATED_BY = PrefUtils.getUserID(activity)
            leaveInformationPreview!!.RLENDTO_DT = getFormattedDatePlus(toDate!!.text.toString())
            leaveInformationPreview!!.RLSTART_DT = getFormattedDatePlus(fromDate!!.text.toString())
            if (single!!.isChecked) {
                leaveInformationPreview!!.LAPPTYP_ID = "S"
            } else if (multiple!!.isChecked) {
                leaveInformationPreview!!.LAPPTYP_ID = "M"
            } else if (half!!.isChecked) {
                leaveInformationPreview!!.LAPPTYP_ID = "H"
            } else {
                Toast.makeText(activity, "Please Anyone checked first.", Toast.LENGTH_SHORT)
                    .show()
            }
            // A placeholder or missing time leaves that field unset and shows a toast, but the
            // preview request still goes ahead.
            if (startTime!!.selectedItem != null && startTime!!.selectedItem != startTimeList[0]) {
                leaveInformationPreview!!.RLSTART_TM = startTime!!.selectedItem.toString()
            } else {
                Toast.makeText(activity, "Please Select From Time.", Toast.LENGTH_SHORT).show()
            }
            if (endTime!!.selectedItem != null && endTime!!.selectedItem != endTimeList[0]) {
                leaveInformationPreview!!.RLENDTO_TM = endTime!!.selectedItem.toString()
            } else {
                Toast.makeText(activity, "Please Select To Time.", Toast.LENGTH_SHORT).show()
            }
            validation = true
        }
    }

    /**
     * Clicks on application rows do nothing here.
     */
    override fun onItemClick(leaveApplicationStatusInfo: LeaveApplicationStatusInfo) {}
}
