/*
 * Shows the signed-in employee's absence records for the current calendar year, lets them file a
 * new absence for today from a bottom-sheet form, and lets them turn a listed absence into a leave
 * application. onViewCreated sets the year range, loads the list through AbsentViewModel, and
 * shows the form only when today's activity log is empty. Submitting the form requires a location
 * fix, posts through the view model, then reloads the list. Tapping a list item starts a chain of
 * Retrofit calls: leave balance, then leave preview, then a confirmation dialog, then the leave
 * submit. Those steps pass the balance list, type codes and durations through fields, so they must
 * run in that order.
 */
package net.fenvetec.dil.ati_erp.absent.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.FragmentAbsentRequestBinding
import net.fenvetec.dil.ati_erp.absent.adapter.AbsentAdapter
import net.fenvetec.dil.ati_erp.absent.model.Absent
import net.fenvetec.dil.ati_erp.absent.viewmodel.AbsentViewModel
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityLogParam
import net.fenvetec.dil.ati_erp.hr.model.LeaveApplicationStatusInfo
import net.fenvetec.dil.ati_erp.hr.model.LeaveStatusInfo
import net.fenvetec.dil.ati_erp.location.GPSTracker
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.GeoCoderUtils
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.utils.ValidationUtils
import net.fenvetec.dil.atiess.hr.model.LeaveInformationPreview
import net.fenvetec.dil.atiess.hr.model.LeaveInformationPreviewDetails
import net.fenvetec.dil.atiess.hr.model.LeaveRequestSuccess
import net.fenvetec.dil.atiess.hr.model.LeaveStatus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AbsentFragment : Fragment() {
    private lateinit var viewModel: AbsentViewModel
    private lateinit var binding: FragmentAbsentRequestBinding
    /**
     * Set once in onViewCreated. They are reused for every reload of the list: the first load,
     * after a new absence is sent, and after a leave request is saved.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Nullable because getClient() may return null. The leave calls unwrap it with !!, so they
     * need a non-null client.
     */
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Filled in leaveBalanceList and read in leaveFinalSubmitDialog to build the leave-type radio
     * buttons. It is only replaced on a successful response with a body, so otherwise the list
     * from an earlier call stays in place.
     */
    private var leaveStatusInfoList: List<LeaveStatusInfo>? = null
    /**
     * These fields carry state to submitLeaveRequest. leaveTypeId is set to the previewed
     * application type (H/S/M). leaveTPId is set to the checked radio button's LEAVETP_ID tag.
     * leaveDur is set to the preview's calculated days.
     */
    private var leaveTypeId: String? = ""
    private var leaveTPId: String? = ""
    private var leaveDur: String? = ""
    /**
     * Never reassigned in this class, so RLDURATION is always sent as "0".
     */
    private var applyDur: String? = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Lets onCreateOptionsMenu run for this fragment. The layout is only inflated here, and
        // the binding is created from it in onViewCreated.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_absent_request, container, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Empties whatever the menu already holds, so this screen shows no option items.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity?)?.supportActionBar?.let {
            it.title = "Absent Information"
        }

        binding = FragmentAbsentRequestBinding.bind(view)
        viewModel = ViewModelProvider(this).get(AbsentViewModel::class.java)

        // The Calendar keeps the current year and only moves day and month. For any day in year Y
        // this gives 01-Jan-Y and 31-Dec-Y. Locale.US keeps the month abbreviation in English, as
        // the server dates expect.
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = Calendar.JANUARY
        startDate = dateFormat.format(calendar.time)
        calendar[Calendar.DAY_OF_MONTH] = 31
        calendar[Calendar.MONTH] = Calendar.DECEMBER
        endDate = dateFormat.format(calendar.time)

        // All four calls use binding, so they must follow the bind above. setupBottomSheet
        // registers the arrow listener that the form's success path later triggers with
        // performClick.
        getAbsentList(startDate, endDate)
        getActivityLogData()
        setupBottomSheet()
        leaveApplyFormInit()
    }

    /**
     * Queries today's activity log for the current user and company unit, both taken from
     * preferences. The absence form is shown only when the result is null or empty and is hidden
     * otherwise. A null response changes nothing, so the sheet keeps the visibility set in the
     * layout.
     */
    private fun getActivityLogData() {
        val activityLogParam = ActivityLogParam().apply {
            PCOMPANYID = PrefUtils.getUserCompanyId(context)
            PCBRANCHID = PrefUtils.getUserCompanyBranchId(context)
            PCOBUNITID = PrefUtils.getUserCompanyBranchUnitId(context)
            PPTGUNITID = PrefUtils.getUserParentUnitId(context)
            EMPLOYEID = PrefUtils.getPrefEmpId(context)
            PEMPSTSDT = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Date())
        }

        viewModel.getActivityEventLog(activityLogParam).observe(viewLifecycleOwner) {
            it?.let { response ->
                val result = response.result
                Log.e(TAG, "getActivityLogData: ===========" + result?.size)
                if (result ==null || result.isEmpty()) {
                    binding.form.bottomSheet.visibility = View.VISIBLE
                } else {
                    binding.form.bottomSheet.visibility = View.GONE
                }
            }
        }
    }

    private fun setupBottomSheet() {
        // The arrow icon follows the sheet state: the down arrow only when expanded, and the other
        // icon for every other state, including dragging and settling.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.form.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.d(TAG, "onStateChanged: $newState")
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.form.bottomSheetRightArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ic_down_arrow
                        )
                    )
                } else {
                    binding.form.bottomSheetRightArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.arrow_ups_down
                        )
                    )
                }
            }
        })

        binding.form.bottomSheetRightArrow.setOnClickListener {
            Log.d(TAG, "setupBottomSheet: " + bottomSheetBehavior.state)
            Toast.makeText(
                requireActivity(),
                "setupBottomSheet: " + bottomSheetBehavior.state,
                Toast.LENGTH_LONG
            ).show()
            // Any state other than collapsed, such as expanded or settling, collapses the sheet on
            // tap. A collapsed sheet expands.
            if (bottomSheetBehavior.state === BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun leaveApplyFormInit() {
        // Pre-fills the contact field with the stored mobile number, or an empty string when none
        // is saved.
        val empContactNo = PrefUtils.getUserMob(requireActivity()) ?: ""

        binding.form.apply {
            emergencyContact.setText(empContactNo)
            // Half-day sub-options are shown only while half day is checked. Switching away also
            // clears their check. clearCheck on the absent-type group reports -1 here, which hides
            // them.
            rgAbsentType.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != R.id.rb_half_day) {
                    rgHalfDayType.visibility = View.GONE
                    rgHalfDayType.clearCheck()
                } else {
                    rgHalfDayType.visibility = View.VISIBLE
                }
            }

            // Present and permanent addresses come from the stored PREADDR and PERADDR strings,
            // rendered as HTML, and the field is locked. Any other id, including -1 from
            // clearCheck, unlocks the field and empties it.
            rgAddressType.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_present -> {
                        val prAddr = PrefUtils.init(activity).getStringData("PREADDR")
                        etAddress.setText(
                            HtmlCompat.fromHtml(
                                prAddr ?: "",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                        etAddress.isEnabled = false
                    }

                    R.id.rb_permanent -> {
                        val peAddr = PrefUtils.init(activity).getStringData("PERADDR")
                        etAddress.isEnabled = false
                        etAddress.setText(
                            HtmlCompat.fromHtml(
                                peAddr ?: "",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                    }

                    else -> {
                        etAddress.isEnabled = true
                        etAddress.setText("")
                    }
                }
            }

            fab.setOnClickListener {
                formValidation()
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows one snackbar and stops. Only the absent
     * type must be chosen. The half-day sub-type and the address type are not required; an
     * unchosen address type is sent as "O".
     */
    private fun formValidation() {
        val abReason = binding.form.etAbsentReason.text?.toString() ?: ""
        val empContactNo = binding.form.emergencyContact.text.toString()
        val address = binding.form.etAddress.text.toString()

        val absType = binding.form.rgAbsentType.checkedRadioButtonId
        val addressType = binding.form.rgAddressType.checkedRadioButtonId
        // RadioGroup reports -1 when no button is checked.
        if (absType == -1) {
            MessageUtils.showSnackBar(binding.form.bottomSheet, "Please select absent type")
        } else if (!ValidationUtils.isStringIsValid(abReason, 10)) {
            MessageUtils.showSnackBar(
                binding.form.bottomSheet,
                "Please write absent reason at least 10 characters"
            )
        } else if (!ValidationUtils.isMobIsBDNo(empContactNo)) {
            MessageUtils.showSnackBar(binding.form.bottomSheet, "Please enter valid contact number")
        } else if (!ValidationUtils.isStringIsValid(address, 3)) {
            MessageUtils.showSnackBar(binding.form.bottomSheet, "Please enter address during absent")
        } else {
            // A new tracker is made for each submit. If it cannot get a location, only the
            // settings alert is shown and no request is sent.
            val gpsTracker = GPSTracker(requireContext())
            if (gpsTracker.canGetLocation()) {
                // Maps the chosen address button to the server code: permanent is "P", present is
                // "PR", and anything else, including nothing chosen, is "O".
                val addrType = if (addressType == R.id.rb_permanent) {
                    "P"
                } else if (addressType == R.id.rb_present) {
                    "PR"
                } else {
                    "O"
                }
                // The absence is always for the current day: absentDate and absenceDate both get
                // today's date in dd-MMM-yyyy.
                val absent = Absent().apply {
                    val currentDate = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Date())
                    employeid = PrefUtils.getPrefEmpId(requireActivity())
                    empcatId = ""
                    companyId = PrefUtils.getUserCompanyId(requireActivity())
                    cbranchId = PrefUtils.getUserCompanyBranchId(requireActivity())
                    cobunitId = PrefUtils.getUserCompanyBranchUnitId(requireActivity())
                    ptgunitId = PrefUtils.getUserParentUnitId(requireActivity())
                    absentDate = currentDate
                    absenceDate = currentDate
                    this.address = address
                    this.addressType = addrType
                    beforeOfAfter = "B"
                    absntstus = "1"
                    absreason = abReason
                    // Full day sends "1"; any other checked type, which here means half day, sends
                    // "0.5". This value comes back as abscalda on list items, and previewSubmit
                    // maps it to a leave application type.
                    abscalda = if (absType == R.id.rb_full_day) "1" else "0.5"
                    remarks = ""
                    emergcons = empContactNo
                    atiAppType = "M"
                    performBy = PrefUtils.getSAUserID(activity)

                    lat = gpsTracker.getLatitude()
                    lng = gpsTracker.getLongitude()
                    geoAddress = GeoCoderUtils.getCompleteAddressString(
                        requireActivity(),
                        gpsTracker.getLatitude(),
                        gpsTracker.getLongitude()
                    )
                }

                binding.progress.progress.visibility = View.VISIBLE
                // On success the form is reset and the year's list is reloaded. The contact field
                // is cleared too and is not refilled from preferences. The spinner is hidden on
                // both outcomes.
                viewModel.sendAbsentRequest(absent).observe(viewLifecycleOwner) {
                    if (it != null && it.success) {
                        binding.form.etAbsentReason.text?.clear()
                        binding.form.emergencyContact.text?.clear()
                        binding.form.etAddress.text?.clear()
                        binding.form.rgAbsentType.clearCheck()
                        binding.form.rgAddressType.clearCheck()
                        binding.form.rgHalfDayType.clearCheck()
                        // Goes through the arrow listener set in setupBottomSheet. It collapses
                        // the sheet unless the sheet is already collapsed, in which case it
                        // expands it, and it also shows that listener's toast.
                        binding.form.bottomSheetRightArrow.performClick()

                        getAbsentList(startDate, endDate)
                        Snackbar
                            .make(binding.root, "Successfully send request", Snackbar.LENGTH_SHORT)
                            .show()
                    } else {
                        Snackbar.make(binding.root, "Failed send request", Snackbar.LENGTH_SHORT)
                            .show()
                    }
                    binding.progress.progress.visibility = View.GONE
                }

            } else {
                gpsTracker.showSettingsAlert()
            }
        }
    }

    /**
     * Sends the date range and the user's company unit from preferences. The observer rewrites
     * each returned record's range from abssfmdt/absetodt (yyyy-MM-dd HH:mm:ss) into
     * abssfmDt/absetoDt as dd-MMM-yyyy. Those rewritten fields are what the leave preview and
     * submit later send.
     */
    private fun getAbsentList(startDate: String?, endDate: String?) {
        val absent = Absent().apply {
            employeid = PrefUtils.getPrefEmpId(requireActivity())
            empcatId = ""
            abssfmDt = startDate ?: ""
            absetoDt = endDate ?: ""
            companyId = PrefUtils.getUserCompanyId(requireActivity())
            cbranchId = PrefUtils.getUserCompanyBranchId(requireActivity())
            cobunitId = PrefUtils.getUserCompanyBranchUnitId(requireActivity())
            ptgunitId = PrefUtils.getUserParentUnitId(requireActivity())
        }

        binding.progress.progress.visibility = View.VISIBLE
        viewModel.getAbsentInfo(absent).observe(viewLifecycleOwner) {
            val absentList = it?.result
            val dateWiseAbsentList: MutableList<Absent> = ArrayList()
            // A null or empty result still reaches setRecyclerView with an empty list, so the
            // screen shows no rows rather than old ones.
            if (absentList != null && !absentList.isEmpty()) {
                for (absent in absentList) {
                    absent.abssfmDt = DateTimeUtils.changeDateFormatAsStr(
                        absent.abssfmdt,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd-MMM-yyyy"
                    )
                    absent.absetoDt = DateTimeUtils.changeDateFormatAsStr(
                        absent.absetodt,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd-MMM-yyyy"
                    )
                    dateWiseAbsentList.add(absent)
                }
            }
            setRecyclerView(dateWiseAbsentList)
            binding.progress.progress.visibility = View.GONE
        }
    }

    private fun setRecyclerView(absentList: List<Absent>) {
        // A new adapter is built on each reload. Each item's action calls onApply with that
        // record.
        val adapter = AbsentAdapter { absent -> onApply(absent) }
        adapter.submitList(absentList)
        binding.rvAbsentDetails.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvAbsentDetails.adapter = adapter
    }

    fun onApply(absent: Absent?) {
        leaveBalanceList(absent)
    }

    /**
     * Asks for the leave balances of the stored user ID. It continues to previewSubmit only when
     * the balance list is non-empty; otherwise it shows a toast. The isAdded and view checks stop
     * the late callback from touching binding after the view is gone.
     */
    private fun leaveBalanceList(absent: Absent?) {
        val leaveStatusInfo = LeaveStatusInfo().apply {
            EMPLOYE_ID = PrefUtils.getUserID(activity)
        }
        val call = apiInterface?.getLeaveBalance(leaveStatusInfo)
        binding.progress.progress.visibility = View.VISIBLE

        // it is the host activity, kept for the toasts shown inside the callbacks.
        requireActivity().let {
            call!!.enqueue(object : Callback<LeaveStatus?> {

                override fun onResponse(
                    call: retrofit2.Call<LeaveStatus?>,
                    response: retrofit2.Response<LeaveStatus?>
                ) {
                    if (!isAdded || view == null) return
                    if (response.isSuccessful && response.body() != null) {
                        leaveStatusInfoList = response.body()!!.leaveBalenceList
                    }
                    if (leaveStatusInfoList.isNullOrEmpty()) {
                        MessageUtils.showToast(
                            it,
                            "You have no leave Balance"
                        )
                    } else {
                        previewSubmit(absent)
                    }
                    binding.progress.progress.visibility = View.GONE
                }

                override fun onFailure(call: retrofit2.Call<LeaveStatus?>, t: Throwable) {
                    binding.progress.progress.visibility = View.GONE
                    Toast.makeText(
                        it,
                        "Server connectivity failed, Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }

    private fun previewSubmit(absent: Absent?) {
        // Maps the absent's day count to an application type. Null or empty gives "". "0.5" or
        // ".5" gives "H". "1" gives "S". Anything else gives "M", so a record with "2" is sent as
        // "M". The result is also stored in the leaveTypeId field for submitLeaveRequest.
        val str = absent?.abscalda
        val day = if (TextUtils.isEmpty(str)) {
            ""
        } else if (str.equals("0.5") || str.equals(".5")) {
            "H"
        } else if (str.equals("1")) {
            "S"
        } else {
            "M"
        }
        leaveTypeId = day
        // The preview is day based, so the start and end times are sent empty. The dates are the
        // dd-MMM-yyyy strings set in getAbsentList.
        val leaveInformationPreview = LeaveInformationPreview().apply {
            CREATED_BY = PrefUtils.getUserID(activity)
            RLENDTO_DT = absent?.absetoDt
            RLSTART_DT = absent?.abssfmDt
            LAPPTYP_ID = day
            RLSTART_TM = ""
            RLENDTO_TM = ""
        }
        binding.progress.progress.visibility = View.VISIBLE
        val call = apiInterface?.getLeaveInformationPreview(leaveInformationPreview)
        call!!.enqueue(object : Callback<LeaveInformationPreviewDetails?> {

            override fun onResponse(
                call: Call<LeaveInformationPreviewDetails?>,
                response: Response<LeaveInformationPreviewDetails?>
            ) {
                if (!isAdded || view == null) return
                // Only the HTTP status is checked here. A successful response with no body still
                // opens the dialog, which reads the body with null-safe calls.
                if (response.isSuccessful) {
                    leaveFinalSubmitDialog(response, absent)
                } else {
                    Toast.makeText(requireActivity(), "No Leave Preview Found", Toast.LENGTH_SHORT)
                        .show()
                }
                binding.progress.progress.visibility = View.GONE
            }

            override fun onFailure(call: Call<LeaveInformationPreviewDetails?>, t: Throwable) {
                if (!isAdded || view == null) return
                binding.progress.progress.visibility = View.GONE
                Toast.makeText(activity, "Internal Problem", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds the confirmation dialog from the response body. The requested dates and day count
     * come from the absent. The server's actual dates are reformatted to dd-MMM,yy, and its
     * calculated days are stored in leaveDur. A radio button is added for each entry in
     * leaveStatusInfoList except one named Total.
     */
    private fun leaveFinalSubmitDialog(
        response: Response<LeaveInformationPreviewDetails?>,
        absent: Absent?
    ) {
        val leaveInformationPreviewDetails = response.body()
        val alertDialog = AlertDialog.Builder(requireActivity())
        val layout = layoutInflater.inflate(R.layout.dialog_absent_apply, null, false)
        alertDialog.setView(layout)
        val alert = alertDialog.create()
        val window = alert.window
        // Makes the window background transparent, so only the inflated layout's own background
        // shows.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val title = layout.findViewById<TextView>(R.id.title)
        val applyStartDate = layout.findViewById<TextView>(R.id.apply_start_date)
        val applyEndDate = layout.findViewById<TextView>(R.id.apply_end_date)
        val applicableStartDate = layout.findViewById<TextView>(R.id.applicable_start_date)
        val applicableEndDate = layout.findViewById<TextView>(R.id.applicable_end_date)
        val fromTime = layout.findViewById<TextView>(R.id.apply_from_time)
        val toTime = layout.findViewById<TextView>(R.id.apply_to_time)
        val applicableStartTime = layout.findViewById<TextView>(R.id.applicable_start_time)
        val applicableEndTime = layout.findViewById<TextView>(R.id.applicable_end_time)
        val messageTv = layout.findViewById<TextView>(R.id.message)
        val radioGroup = layout.findViewById<RadioGroup>(R.id.leave_group)
        val submit = layout.findViewById<Button>(R.id.submit)
        val tv_apply_duration = layout.findViewById<TextView>(R.id.tv_apply_duration)
        val tv_applicable_duration = layout.findViewById<TextView>(R.id.tv_applicable_duration)
        title.setText(R.string.confirm_leave_request)
        applyStartDate.text = absent?.abssfmDt
        applyEndDate.text = absent?.absetoDt
        fromTime.text = "__ : __"
        toTime.text = "__ : __"
        tv_apply_duration.text = "Duration " + absent?.abscalda + " Days"
        applicableStartDate.text = DateTimeUtils.changeDateFormatAsStr(
            leaveInformationPreviewDetails?.actualStartDate,
            "yyyy-MM-dd HH:mm:ss",
            "dd-MMM,yy"
        )
        applicableEndDate.text = DateTimeUtils.changeDateFormatAsStr(
            leaveInformationPreviewDetails?.actualEndDate,
            "yyyy-MM-dd HH:mm:ss",
            "dd-MMM,yy"
        )
        applicableStartTime.text = "__ : __"
        applicableEndTime.text = "__ : __"
        leaveDur = leaveInformationPreviewDetails?.leaveCalculatedDays
        tv_applicable_duration.text = "Duration $leaveDur Days"
        messageTv.text = "Message: " + leaveInformationPreviewDetails?.leaveExt
        // This local is separate from the leaveTypeId field. It comes from the absent record and
        // is compared with each balance entry's LEAVETP_ID.
        val leaveTypeId =
            if (TextUtils.isEmpty(absent?.leaveTypeId)) "" else absent?.leaveTypeId!!
        if (!leaveStatusInfoList.isNullOrEmpty()) {
            for (i in leaveStatusInfoList!!.indices) {
                val info = leaveStatusInfoList!![i]
                val rb = RadioButton(activity)
                val curBalance =
                    if (TextUtils.isEmpty(info.CUR_LAVBCE)) 0 else info.CUR_LAVBCE!!.toDouble()
                val leaveType = if (info.LTYPE_NAME == null) "" else info.LTYPE_NAME
                val leaveTP = info.LEAVETP_ID
                val calLeaveDays =
                    if (leaveInformationPreviewDetails == null || TextUtils.isEmpty(leaveInformationPreviewDetails.leaveCalculatedDays)) 0 else leaveInformationPreviewDetails.leaveCalculatedDays!!.toDouble()
                // Entries named "Total", compared case-insensitively, get no button. A null name
                // becomes an empty label.
                if (!leaveType!!.equals("Total", ignoreCase = true)) {
                    rb.text = leaveType
                    // The list index becomes the view id, and submit looks the button up by that
                    // id. Only a button whose LEAVETP_ID equals the absent's leaveTypeId starts
                    // checked and enabled. If none matches, every button is disabled and
                    // unchecked, and submit can only show the snackbar.
                    rb.id = i
                    rb.tag = leaveTP
                    rb.isChecked = leaveTypeId == leaveTP
                    rb.isEnabled = leaveTypeId == leaveTP
                    radioGroup.addView(rb)
                }
            }
        }
        submit.setOnClickListener {
            val radioButtonId = radioGroup.checkedRadioButtonId
            if (radioButtonId == -1) {
                Snackbar.make(layout, "Please select leave type", Snackbar.LENGTH_SHORT).show()
            } else {
                val rb = layout.findViewById<RadioButton>(radioButtonId)
                leaveTPId = rb?.tag.toString()
                // With no preview body, nothing is sent, but the dialog is still dismissed.
                if (leaveInformationPreviewDetails != null) {
                    submitLeaveRequest(leaveInformationPreviewDetails, absent)
                }
                alert.dismiss()
            }
        }
        alert.show()
    }

    /**
     * Builds the leave application from three sources. The preview gives the actual start and end
     * dates. The absent gives the reason, contact, stay address, requested dates, id and address
     * type. Fields set earlier in the chain give leaveTypeId, leaveTPId, leaveDur and applyDur. It
     * must run after leaveFinalSubmitDialog has set leaveDur and leaveTPId.
     */
    private fun submitLeaveRequest(
        leaveInformationPreviewDetails: LeaveInformationPreviewDetails?,
        absent: Absent?
    ) {
        val info = LeaveApplicationStatusInfo().apply {
            LAV_APP_ID = ""
            EMPLOYE_ID = PrefUtils.getUserID(activity)
            LAV_REQ_BY = (PrefUtils.getUserID(activity))
            // The request date uses yyyy-MM-dd, unlike the dd-MMM-yyyy strings sent in ALSTART_DT
            // and ALENDTO_DT.
            LAV_REQ_DT = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            LAV_REASON = absent?.absreason ?: ""
            RLSTART_DT = leaveInformationPreviewDetails?.actualStartDate ?: ""
            RLDURATION = applyDur
            RLDUR_TYPE = "D"
            // leaveDur is sent as-is here and may be null, while NOFLC_DAYS below falls back to
            // "0".
            NOFRL_DAYS = leaveDur
            RLBA_LUNCH = "0"
            RLSTART_TM = ""
            RLENDTO_TM = ""
            NOOF_RLHRS = "0"
            RLENDTO_DT = leaveInformationPreviewDetails?.actualEndDate
            // Takes the H/S/M code stored by previewSubmit, not the dialog's local leaveTypeId.
            LAPPTYP_ID = leaveTypeId
            EMERG_CONS = absent?.emergcons ?: ""
            DLWYW_STAY = absent?.address ?: ""
            ALSTART_DT = absent?.abssfmDt ?: ""
            NOFLC_DAYS = leaveDur ?: "0"
            ALENDTO_DT = absent?.absetoDt ?: ""
            LEAVETP_ID = leaveTPId ?: ""
            CREATED_BY = PrefUtils.getUserID(activity)
            CREATED_AT = ""
            COMPANY_ID = PrefUtils.getUserCompanyId(activity)
            CBRANCH_ID = PrefUtils.getUserCompanyBranchId(activity)
            COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(activity)
            PTGUNIT_ID = PrefUtils.getUserParentUnitId(activity)
            PKPLUS_VAL = ""
            LAVREQ_TYP = ""
            // "A" together with the absent's absenceid tells the server which request type and
            // record this leave comes from.
            P_REQFRMTYP = "A"
            P_REQFRM_ID = absent?.absenceid ?: ""
            P_DLADDRTYP = absent?.addressType ?: ""
        }

        binding.progress.progress.visibility = View.VISIBLE
        val call = apiInterface!!.submitLeaveRequest(info)
        call.enqueue(object : Callback<LeaveRequestSuccess?> {

            override fun onResponse(
                call: Call<LeaveRequestSuccess?>,
                response: Response<LeaveRequestSuccess?>
            ) {
                if (!isAdded || view == null) return
                // Only the HTTP status is checked. On success the year's absent list is reloaded.
                if (response.isSuccessful) {
                    Toast.makeText(activity, "Save Successfully Done.", Toast.LENGTH_SHORT).show()
                    getAbsentList(startDate, endDate)
                } else {
                    Toast.makeText(requireActivity(), "Failed", Toast.LENGTH_SHORT).show()
                }
                binding.progress.progress.visibility = View.GONE
            }

            override fun onFailure(call: Call<LeaveRequestSuccess?>, t: Throwable) {
                if (!isAdded || view == null) return
                binding.progress.progress.visibility = View.GONE
                Toast.makeText(activity, "Internal Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        /**
         * Log tag used by the debug and error log calls above.
         */
        private const val TAG = "AbsentFragment"
    }
}
