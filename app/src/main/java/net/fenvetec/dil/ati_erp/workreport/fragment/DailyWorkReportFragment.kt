/*
 * Shows a full-screen dialog where the user creates a new daily work report task, fills it from
 * server lookup lists, and posts it through Retrofit. Once the view exists, one request fills the
 * project, reporting-person, category, working-place and priority spinners. Picking a project then
 * loads its earlier task titles, and picking working place "2" or "3" loads client workplaces.
 * Spinner listeners keep the chosen IDs in fields that validation() and
 * takeUserDecisionForSubmit() read later. The send icon runs validation, may check for a running
 * task when "start now" is ticked, asks for confirmation, then posts a DailyWorkReport and reports
 * success through SubmitListener before dismissing.
 */
package net.fenvetec.dil.ati_erp.workreport.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.dialog.DatePickerDialogFragment
import net.fenvetec.dil.ati_erp.dialog.FragmentTimePicker
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.utils.UserInteraction
import net.fenvetec.dil.ati_erp.workreport.model.CategoryTitle
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkAssaignEmployee
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReport
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportLookUpInfo
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportProject
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportReturn
import net.fenvetec.dil.ati_erp.workreport.model.EmployeeInfo
import net.fenvetec.dil.ati_erp.workreport.model.PreviousTask
import net.fenvetec.dil.ati_erp.workreport.model.Priority
import net.fenvetec.dil.ati_erp.workreport.model.SisterConcernClientInfo
import net.fenvetec.dil.ati_erp.workreport.model.TaskAction
import net.fenvetec.dil.ati_erp.workreport.model.TaskResponse
import net.fenvetec.dil.ati_erp.workreport.model.TaskTitle
import net.fenvetec.dil.ati_erp.workreport.model.WorkPlaceClint
import net.fenvetec.dil.ati_erp.workreport.model.WorkingPlace
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The fragment is its own click listener for the four date and time TextViews, and onClick picks
 * the picker by view ID. The listener only gets a value when the opener passes one to this
 * constructor.
 */
class DailyWorkReportFragment(private val listener: SubmitListener? = null) : DialogFragment(), View.OnClickListener {

    private var projectsName: Spinner? = null
    private var assignBy: Spinner? = null
    private var fromDate: TextView? = null
    private var toDate: TextView? = null
    private var fromTime: TextView? = null
    private var toTime: TextView? = null
    private var workStation: Spinner? = null
    private var taskTittle: AutoCompleteTextView? = null
    private var taskDescription: EditText? = null
    private var taskStatus: EditText? = null

    /**
     * These selection IDs stay null until the matching spinner fires onItemSelected. validation()
     * rejects a null or empty projectID or employeeID.
     */
    private var projectID: String? = null
    private var employeeID: String? = null
    private var stationID: String? = null
    private var stationName: String? = null
    /**
     * Set only by the client-workplace spinner and reset to null on every working-place change, so
     * a client picked under one station is never sent with another.
     */
    private var clientWorkPlaceId: String? = null

    private var progressBar: ProgressBar? = null
    private var api: ApiInterface? = null

    /**
     * Holds the last submit response and is read only inside sendDailyWorkInfo's callback.
     */
    private var dailyWorkReportReturn: DailyWorkReportReturn? = null
    /**
     * The three duration fields are read under other local names: etDay goes into "hours" and then
     * day, etHour into "minute" and then setHour, and etMinute into "setMinute" and then setMin.
     */
    private var etHour: TextInputEditText? = null
    private var etMinute: TextInputEditText? = null
    private var etDay: TextInputEditText? = null
    private var spTaskCat: SearchableSpinner? = null
    private var layoutWorkPlace: LinearLayout? = null
    private var spClientWorkPlace: SearchableSpinner? = null
    /**
     * When checked, submitting first asks the server whether a task is running, and the report is
     * sent with CURSTAT_FG "1" and the current time as fromTime.
     */
    var cbStartNow: MaterialCheckBox? = null
    private var spTaskPriority: SearchableSpinner? = null
    private var spRequestedBy: SearchableSpinner? = null
    private var ivSend: ImageView? = null
    private var spOldTask: SearchableSpinner? = null
    /**
     * Set from the task-category spinner, which uses a safe cast; validation() stops the submit
     * while this is null or empty.
     */
    private var taskCatId: String? = null
    private var cbPreviousTask: MaterialCheckBox? = null
    private var etRemarks: TextInputEditText? = null
    private var validation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it belongs in onCreate and not in a
        // later callback.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        // Built again by the system (rotation, process restore) without the opener's listener, so
        // it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_daily_work_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides any keyboard already open over the activity when the dialog appears.
        DialogUtils.hideKeyboard(requireActivity())

        viewInit(view)
        // Pre-fills the start date with today in the same dd-MM-yyyy pattern that
        // datePickerFromResult writes and DateTimeUtils parses, so the "From Date" check in
        // validation() passes unless the user changes it.
        fromDate?.text = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())

        fromDate?.setOnClickListener(this)
        toDate?.setOnClickListener(this)

        fromTime?.setOnClickListener(this)
        toTime?.setOnClickListener(this)

        // ApiClient.client is nullable, and every request below goes through api?., so nothing is
        // sent while api is null.
        var retrofit: Retrofit? = ApiClient.client
        api = retrofit?.create(ApiInterface::class.java)

        // getFormInformation only queues its request, so the listeners attached next are in place
        // before the adapters are set in its callback and the spinners report their first
        // selection.
        getFormInformation()
        spinnerSelectionListener()

        ivSend?.setOnClickListener { preparedDataForSend() }

        // Only one title input is visible at a time. validation() and the submit step read the
        // spinner or the text field according to this same checkbox state.
        cbPreviousTask?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                spOldTask?.visibility = View.VISIBLE
                taskTittle?.visibility = View.GONE
            } else {
                spOldTask?.visibility = View.GONE
                taskTittle?.visibility = View.VISIBLE
            }
        }
    }

    private fun spinnerSelectionListener() {
        // Each project change records PROJECT_ID and reloads that project's earlier titles, which
        // replaces the old suggestion list. The hard cast relies on the adapter being built only
        // from professional_projects.
        projectsName?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedProject = adapterView.getItemAtPosition(position) as DailyWorkReportProject
                projectID = selectedProject.PROJECT_ID
                getProjectsPreviousTitle()
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
        // Row 0 is the "Select Employee" placeholder added in getFormInformation, a fresh
        // DailyWorkAssaignEmployee with only EFULL_NAME set. Selecting it stores that object's
        // default EMPLOYE_ID.
        assignBy?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedEmployee = adapterView.getItemAtPosition(position) as DailyWorkAssaignEmployee
                employeeID = selectedEmployee.EMPLOYE_ID
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        workStation?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedEmployee = adapterView.getItemAtPosition(position) as WorkingPlace
                stationID = selectedEmployee.workPlaceId
                stationName = selectedEmployee.workPlaceName
                Log.d("TAG", "onItemSelected: $stationID")
                // Cleared before branching, so moving to a station without client places leaves no
                // stale client ID for the report.
                clientWorkPlaceId = null
                // Only these two station IDs show the client-workplace row and fetch its list. Any
                // other ID hides the row and leaves clientWorkPlaceId null.
                if (stationID == "2"
                    || stationID == "3"
                ) {
                    layoutWorkPlace?.visibility = View.VISIBLE
                    getWorkPlace()
                } else {
                    layoutWorkPlace?.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        spTaskCat?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The safe cast means an item of another type leaves taskCatId null instead of
                // throwing.
                val selectedItem = parent?.getItemAtPosition(position) as? CategoryTitle
                taskCatId = selectedItem?.taskTitleId
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    /**
     * Sends the logged-in employee ID and the selected project ID, and feeds the returned titles
     * to both title inputs.
     */
    private fun getProjectsPreviousTitle() {
        //flag for disabling user's interaction
        UserInteraction.setFlag(requireActivity())

        progressBar?.visibility = View.VISIBLE

        val jsonObject = mutableMapOf<String, String?>()
        jsonObject["EMPLOYE_ID"] = PrefUtils.getPrefEmpId(requireActivity())
        jsonObject["PROJECT_ID"] = projectID

        val call = api?.getProjectsPreviousTitle(jsonObject)
        // The activity is captured before queuing because requireActivity() throws once the
        // fragment is detached. The early-return paths use this copy to lift the interaction
        // block.
        val fragmentActivity = requireActivity()

        call?.enqueue(object : Callback<PreviousTask> {
            override fun onResponse(
                call: Call<PreviousTask>,
                response: Response<PreviousTask>
            ) {
                // The response can arrive after the dialog has closed. Only the interaction flag
                // is cleared then, and no views are touched.
                if (!isAdded) {
                    UserInteraction.clearFlag(fragmentActivity)
                    return
                }
                val result = response.body()
                // A failed or empty response still installs an empty list, so titles from the
                // previously selected project don't linger.
                if (response.isSuccessful && result != null) {
                    val previousTitle = result.taskTitle
                    setPreviousTitles(previousTitle)
                } else setPreviousTitles(ArrayList())
                //clear the flag after receiving the data for enabling user interaction
                UserInteraction.clearFlag(requireActivity())
                progressBar?.visibility = View.GONE
            }

            override fun onFailure(call: Call<PreviousTask>, t: Throwable) {
                if (!isAdded) {
                    UserInteraction.clearFlag(fragmentActivity)
                    return
                }
                setPreviousTitles(ArrayList())
                call.cancel()
                //clear the flag after failure for enabling user interaction
                UserInteraction.clearFlag(requireActivity())
                progressBar?.visibility = View.GONE
                Log.e("TAG", "getProjectsPreviousTitle onFailure: ", t)
            }
        })
    }

    /**
     * One adapter backs both the autocomplete field and the previous-task spinner, so they always
     * offer the same titles. ArrayAdapter shows each TaskTitle through its toString().
     */
    private fun setPreviousTitles(tittleList: List<TaskTitle>) {
        val previousAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item, tittleList
        )
        // A threshold of 1 opens suggestions after the first typed character.
        taskTittle?.threshold = 1
        taskTittle?.setAdapter(previousAdapter)
        spOldTask?.adapter = previousAdapter
    }

    /**
     * Sends the selected station ID as EMPWPLC_ID and fills the client-workplace spinner. It
     * follows the same flag, progress and detached-fragment handling as getProjectsPreviousTitle.
     */
    private fun getWorkPlace() {
        //flag for disabling user's interaction
        UserInteraction.setFlag(requireActivity())

        progressBar?.visibility = View.VISIBLE

        val jsonObject = mutableMapOf<String, String?>()
        jsonObject["EMPWPLC_ID"] = stationID

        val call = api?.sisterConcernClientInfo(jsonObject)
        val fragmentActivity = requireActivity()

        call?.enqueue(object : Callback<WorkPlaceClint> {
            override fun onResponse(
                call: Call<WorkPlaceClint>,
                response: Response<WorkPlaceClint>
            ) {
                if (!isAdded) {
                    UserInteraction.clearFlag(fragmentActivity)
                    return
                }
                val result = response.body()
                if (response.isSuccessful && result != null) {
                    val clientPlaceList = result.sisterConcernClientInfo
                    setClientWorkingPlace(clientPlaceList)
                } else setClientWorkingPlace(ArrayList())
                //clear the flag after receiving the data for enabling user interaction
                UserInteraction.clearFlag(requireActivity())
                progressBar?.visibility = View.GONE
            }

            override fun onFailure(call: Call<WorkPlaceClint>, t: Throwable) {
                if (!isAdded) {
                    UserInteraction.clearFlag(fragmentActivity)
                    return
                }
                // The list is emptied on failure so no client from an earlier station stays
                // selectable.
                setClientWorkingPlace(ArrayList())
                call.cancel()
                //clear the flag after failure for enabling user interaction
                UserInteraction.clearFlag(requireActivity())
                progressBar?.visibility = View.GONE
                Log.e("TAG", "getWorkPlace onFailure: ", t)
            }
        })
    }

    /**
     * A new listener is attached on each load. If the list is empty no selection fires, and
     * clientWorkPlaceId stays at the null set when the station changed.
     */
    private fun setClientWorkingPlace(clientPlaceList: List<SisterConcernClientInfo>) {
        val adapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item, clientPlaceList
        )
        spClientWorkPlace?.adapter = adapter
        spClientWorkPlace?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = parent?.getItemAtPosition(position) as? SisterConcernClientInfo
                clientWorkPlaceId = selectedItem?.workPlaceCompanyId
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    /**
     * Must run before any listener is attached or request made, since those use these fields. The
     * explicit "as" casts throw if a view is missing or of another type.
     */
    private fun viewInit(view: View) {
        projectsName = view.findViewById<View>(R.id.projectName) as Spinner
        taskTittle = view.findViewById<View>(R.id.taskTittle) as AutoCompleteTextView
        taskDescription = view.findViewById<View>(R.id.text_description) as EditText
        assignBy = view.findViewById<View>(R.id.assignBy) as Spinner
        fromDate = view.findViewById<View>(R.id.fromDate) as TextView
        toDate = view.findViewById<View>(R.id.toDate) as TextView
        fromTime = view.findViewById<View>(R.id.fromTime) as TextView
        toTime = view.findViewById<View>(R.id.toTime) as TextView
        taskStatus = view.findViewById<View>(R.id.taskStatus) as EditText

        workStation = view.findViewById<View>(R.id.workStation) as Spinner

        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar

        spTaskCat = view.findViewById(R.id.sp_task_cat)
        layoutWorkPlace = view.findViewById(R.id.layout_work_place)
        spClientWorkPlace = view.findViewById(R.id.sp_work_place)
        cbStartNow = view.findViewById(R.id.cb_start_now)
        spTaskPriority = view.findViewById(R.id.sp_task_priority)
        spRequestedBy = view.findViewById(R.id.sp_requested_by)
        ivSend = view.findViewById(R.id.iv_send)
        spOldTask = view.findViewById(R.id.sp_old_task)
        cbPreviousTask = view.findViewById(R.id.cb_previous_task)
        etRemarks = view.findViewById(R.id.et_remarks)

        etMinute = view.findViewById(R.id.et_minute)
        etHour = view.findViewById(R.id.et_hour)
        etDay = view.findViewById(R.id.et_day)
    }

    /**
     * Loads every lookup list the form needs in one request, keyed by PrefUtils.getUserID rather
     * than getPrefEmpId, which the other requests use.
     */
    private fun getFormInformation() {
        //flag for disabling user's interaction
        UserInteraction.setFlag(requireActivity())

        // The !! assumes viewInit found the progress bar, since this runs right after it.
        progressBar!!.visibility = View.VISIBLE

        val jsonObject = EmployeeInfo()
        jsonObject.EMPLOYE_ID = PrefUtils.getUserID(activity)

        val call = api?.workReportLookUpInfo(jsonObject)
        val fragmentActivity = requireActivity()

        call?.enqueue(object : Callback<DailyWorkReportLookUpInfo?> {
            override fun onResponse(
                call: Call<DailyWorkReportLookUpInfo?>,
                response: Response<DailyWorkReportLookUpInfo?>
            ) {
                if (!isAdded) {
                    UserInteraction.clearFlag(fragmentActivity)
                    return
                }

                val dailyWorkReportLookUpInfo = response.body()
                // The body is checked for null but not isSuccessful, and Retrofit gives a null
                // body for non-2xx replies, so those land in the "Data Not Available" branch.
                if (dailyWorkReportLookUpInfo != null) {
                    val workProjects = dailyWorkReportLookUpInfo.professional_projects
                    val reportingPerson = dailyWorkReportLookUpInfo.reporting_person
                    val taskCat = dailyWorkReportLookUpInfo.categoryTitle
                    val workPlace = dailyWorkReportLookUpInfo.workingPlace
                    val priorityList = dailyWorkReportLookUpInfo.taskPriorityList

                    // With no projects no adapter is set, projectID stays null, and validation()
                    // later stops the submit with "No project Found".
                    if (!workProjects.isNullOrEmpty()) {
                        val projectAdapter = ArrayAdapter(
                            requireActivity(),
                            R.layout.spinner_layout_white_color, workProjects
                        )
                        projectsName!!.adapter = projectAdapter
                    } else {
                        Toast.makeText(
                            activity,
                            "No project is available ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (!reportingPerson.isNullOrEmpty()) {
                        val dailyWorkAssaignEmployee = DailyWorkAssaignEmployee()
                        dailyWorkAssaignEmployee.EFULL_NAME = "Select Employee"
                        // The placeholder is inserted into the response's own list, and that
                        // single adapter is shared by the assigned-by and requested-by spinners.
                        // Both therefore start on the placeholder.
                        reportingPerson.add(0, dailyWorkAssaignEmployee)
                        val assignEmployeeAdapter = ArrayAdapter(
                            requireActivity(),
                            R.layout.spinner_layout_white_color, reportingPerson
                        )
                        assignBy?.adapter = assignEmployeeAdapter
                        spRequestedBy?.adapter = assignEmployeeAdapter
                    } else {
                        Toast.makeText(
                            activity,
                            "Reported person not assigned ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Empty category, working-place or priority lists leave those spinners without
                    // an adapter and show no message. A missing category later blocks the submit
                    // in validation().
                    if (!taskCat.isNullOrEmpty()) {
                        val adapter = ArrayAdapter(
                            requireActivity(),
                            android.R.layout.simple_spinner_dropdown_item, taskCat
                        )
                        spTaskCat?.adapter = adapter
                    }

                    if (!workPlace.isNullOrEmpty()) {
                        val adapter = ArrayAdapter(
                            requireActivity(),
                            android.R.layout.simple_spinner_dropdown_item, workPlace
                        )
                        workStation?.adapter = adapter
                    }

                    if (!priorityList.isNullOrEmpty()) {
                        val adapter = ArrayAdapter(
                            requireActivity(),
                            android.R.layout.simple_spinner_dropdown_item, priorityList
                        )
                        spTaskPriority?.adapter = adapter
                    }

                }else {
                    Toast.makeText(
                        activity,
                        "Data Not Available",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                //clear the flag after receiving the data for enabling user interaction
                UserInteraction.clearFlag(requireActivity())
                progressBar!!.visibility = View.GONE
            }

            override fun onFailure(
                call: Call<DailyWorkReportLookUpInfo?>,
                t: Throwable
            ) {
                if (!isAdded) {
                    UserInteraction.clearFlag(fragmentActivity)
                    return
                }
                call.cancel()
                Log.e("Error ", "error: " + t.message)
                progressBar!!.visibility = View.GONE
                //clear the flag after failure for enabling user interaction
                UserInteraction.clearFlag(requireActivity())
            }
        })
    }

    /**
     * Entry point of the send icon. It validates, then, only when "start now" is ticked, checks
     * for a running task before reaching the confirmation dialog. Otherwise it goes straight to
     * the confirmation.
     */
    private fun preparedDataForSend() {
        //validate data
        val validated = validation()

        if (validated) {

            if (cbStartNow?.isChecked == true) {

                // api is rebuilt from ApiClient before the status request, just as
                // sendDailyWorkInfo does before submitting.
                val retrofit: Retrofit? = ApiClient.client
                api = retrofit?.create(ApiInterface::class.java)

                val taskAction = TaskAction()
                taskAction.employeeId = PrefUtils.getPrefEmpId(requireActivity())

                val locationRequestCall: Call<TaskResponse>? = api?.getTaskStartStopStatus(taskAction)

                val fragmentActivity = requireActivity()

                progressBar?.visibility = View.VISIBLE

                locationRequestCall?.enqueue(object : Callback<TaskResponse?> {

                    override fun onResponse(
                        call: Call<TaskResponse?>,
                        response: Response<TaskResponse?>
                    ) {
                        // This callback doesn't touch the interaction flag, because this path
                        // never set it.
                        if (!isAdded) return
                        val taskResponse = response.body()
                        if (response.isSuccessful && taskResponse != null) {
                            // A missing status becomes "", which counts as not running and leads
                            // straight to the submit confirmation.
                            val taskStatus = taskResponse.taskStatus ?: ""

                            // 1 for running
                            if (taskStatus == "1") {
                                DialogUtils.takeUserDecision(
                                    requireActivity(),
                                    "Running Task Alert!!",
                                    "One Task running in background." +
                                            "If you to start this task now then you need stop background running task first." +
                                            "\nDo you want to stop background running task?",
                                    object : DialogUtils.DecisionListener {
                                        override fun userDecision(isYesClick: Boolean) {
                                            // Yes sends status "1" with the running task's ID.
                                            // changeCurrentStatus shows the submit confirmation
                                            // only after the server confirms the stop.
                                            if (isYesClick) {
                                                val taskAction = TaskAction()
                                                taskAction.employeeId = PrefUtils.getPrefEmpId(requireActivity())
                                                taskAction.dailyWorkReportId = taskResponse.taskId
                                                taskAction.status = "1"

                                                changeCurrentStatus(taskAction)
                                            } else {
                                                // No unticks "start now" before confirming, so the
                                                // new task is saved without being started and
                                                // CURSTAT_FG goes out as "0".
                                                cbStartNow?.isChecked = false
                                                takeUserDecisionForSubmit()
                                            }
                                        }

                                    })
                            }else takeUserDecisionForSubmit()

                        }else takeUserDecisionForSubmit()
                        // Runs right after the dialog is shown, so the spinner is hidden while the
                        // user decides.
                        progressBar?.visibility = View.GONE
                    }

                    // On failure the submit flow stops here with a toast. The user has to press
                    // send again.
                    override fun onFailure(
                        call: Call<TaskResponse?>,
                        t: Throwable
                    ) {
                        call.cancel()
                        progressBar?.visibility = View.GONE
                        Toast.makeText(
                            fragmentActivity,
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })

            } else takeUserDecisionForSubmit()
        }
    }

    /**
     * Asks the server to change a task's running state and, on a reply whose success flag is true,
     * moves on to the submit confirmation. Connectivity is checked first, and if there is none
     * only a dialog is shown.
     */
    internal fun changeCurrentStatus(taskAction: TaskAction) {
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {

            progressBar?.visibility = View.VISIBLE
            val call = api?.empWorkReportStartStop(taskAction)
            call?.enqueue(object : Callback<TaskResponse?> {
                override fun onResponse(
                    call: Call<TaskResponse?>,
                    response: Response<TaskResponse?>
                ) {
                    if (!isAdded) return
                    val leaveListReturn = response.body()
                    if (response.isSuccessful && leaveListReturn != null && leaveListReturn.success) {
                        Toast.makeText(
                            requireActivity(),
                            "Successfully stop",
                            Toast.LENGTH_SHORT
                        ).show()
                        takeUserDecisionForSubmit()
                    } else {
                        // Any failure to stop the running task ends the flow. Sending again with
                        // "start now" unticked skips the status check altogether.
                        Toast.makeText(
                            requireActivity(),
                            "Please uncheck start now, then try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    progressBar?.visibility = View.GONE
                }

                override fun onFailure(
                    call: Call<TaskResponse?>,
                    t: Throwable
                ) {
                    call.cancel()
                    if (!isAdded) return
                    progressBar?.visibility = View.GONE
                    Toast.makeText(
                        requireActivity(),
                        "Please uncheck start now, then try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } else {
            DialogUtils.showDialog(
                requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
        }
    }

    /**
     * The report is built and sent only when the user answers yes. Answering no leaves the form
     * open and unchanged.
     */
    internal fun takeUserDecisionForSubmit() {
        DialogUtils.takeUserDecision(
            requireActivity(),
            "Task Create Alert!!",
            "Do you want to create new task?",
            object : DialogUtils.DecisionListener {
                override fun userDecision(isYesClick: Boolean) {
                    if (isYesClick) {

                        // A string template turns a null projectID into "null", but validation()
                        // has already ensured projectID is set before this runs.
                        val prjectName: String? = "$projectID"
                        var taskTittleString: String? = ""
                        val taskDetails: String? = "${taskDescription?.text}"
                        val stringFromDate: String? = "${fromDate?.text}"
                        val stringToDate: String? = "${toDate?.text}"

                        // "${view?.text}" gives "null" when the view is missing, hence the "null"
                        // checks. For example, etDay "1", etHour "" and etMinute "30" give day 1,
                        // setHour 0 and setMin 30, which are sent as "1", "0" and "30".
                        val hours = "${etDay?.text}"
                        val minute = "${etHour?.text}"
                        val setMinute = "${etMinute?.text}"

                        var day = if (!TextUtils.isEmpty(hours) && "null" != hours) hours.toInt() else 0
                        var setHour = if (!TextUtils.isEmpty(minute) && "null" != minute) minute.toInt() else 0
                        var setMin = if (!TextUtils.isEmpty(setMinute) && "null" != setMinute) setMinute.toInt() else 0

                        var prevTaskTitleId: String? = null
                        // A previous task supplies both the title and its PDWREPSID, which is sent
                        // as ref_task_title. A typed title leaves ref_task_title null.
                        if (cbPreviousTask?.isChecked == true) {
                            val selectedTask = spOldTask?.selectedItem as? TaskTitle
                            taskTittleString = selectedTask?.TASKTITLE
                            prevTaskTitleId = selectedTask?.PDWREPSID
                        } else taskTittleString = "${taskTittle?.text}"


                        val dailyWorkReport = DailyWorkReport()
                        dailyWorkReport.prjectName = prjectName
                        dailyWorkReport.taskTittle = taskTittleString
                        dailyWorkReport.taskDetails = taskDetails
                        dailyWorkReport.assignBy = employeeID
                        dailyWorkReport.fromDate = stringFromDate
                        dailyWorkReport.toDate = stringToDate
                        // Every new report goes out with status "0", whatever its other fields.
                        dailyWorkReport.taskStatus = "0"
                        dailyWorkReport.workStation = stationID
                        // createdby is filled from getUserID and employeeId from getPrefEmpId, the
                        // same two keys used by the lookup and title requests.
                        dailyWorkReport.createdby = PrefUtils.getUserID(activity)
                        dailyWorkReport.employeeId = PrefUtils.getPrefEmpId(activity)
                        dailyWorkReport.companyId = PrefUtils.getUserCompanyId(activity)
                        dailyWorkReport.companyBranchId = PrefUtils.getUserCompanyBranchId(activity)
                        dailyWorkReport.companyBranchUnitId = PrefUtils.getUserCompanyBranchUnitId(activity)
                        dailyWorkReport.parentUnitId = PrefUtils.getUserParentUnitId(activity)

                        dailyWorkReport.taskCategoryId = taskCatId
                        dailyWorkReport.workingPlaceId = clientWorkPlaceId

                        // Safe casts mean the requested-by placeholder row or an empty priority
                        // spinner send whatever ID the object holds, or null.
                        val selectedRequestedBy = spRequestedBy?.selectedItem as? DailyWorkAssaignEmployee
                        dailyWorkReport.reqBy = selectedRequestedBy?.EMPLOYE_ID

                        val selectedPriority = spTaskPriority?.selectedItem as? Priority
                        dailyWorkReport.taskPriorityId = selectedPriority?.TSK_PRI_ID

                        val isStartNow = cbStartNow?.isChecked == true
                        dailyWorkReport.CURSTAT_FG = if (isStartNow) "1" else "0"
                        // Only a started task gets a fromTime, the current time in 12-hour form
                        // such as "02:05 PM". toTime is always empty, so times chosen in the time
                        // pickers are not sent.
                        dailyWorkReport.fromTime = if (isStartNow) SimpleDateFormat("hh:mm a", Locale.US).format(Date()) else ""
                        dailyWorkReport.toTime = ""

                        dailyWorkReport.TSK_REMKS = "${etRemarks?.text}"

                        dailyWorkReport.TSK_DUR_DAY = day.toString()
                        dailyWorkReport.DURATION_HOUR = setHour.toString()
                        dailyWorkReport.DURATION_MIN = setMin.toString()
                        dailyWorkReport.ref_task_title = prevTaskTitleId
                        sendDailyWorkInfo(dailyWorkReport)
                    }
                }
            })
    }

    /**
     * The IDs match the four views that onViewCreated registers with this listener. "start" and
     * "end" tell the time picker which field the user tapped.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fromDate -> datePickerFrom()
            R.id.toDate -> datePickerTo()
            R.id.fromTime -> showTime("start")
            R.id.toTime -> showTime("end")
            else -> {}
        }
    }

    /**
     * Success needs a 2xx reply, a body and success == true. Only then is the listener told and
     * the dialog dismissed, and every other outcome leaves the form open for another try.
     */
    private fun sendDailyWorkInfo(dailyWorkReport: DailyWorkReport) {

        val retrofit: Retrofit? = ApiClient.client
        api = retrofit?.create(ApiInterface::class.java)

        var call: Call<DailyWorkReportReturn>? = null
        call = api?.submitSaveDailyWorkReport(dailyWorkReport)

        // Toasts use this captured activity because the callback doesn't check isAdded.
        val fragmentActivity = requireActivity()

        progressBar?.visibility = View.VISIBLE
        call?.enqueue(object : Callback<DailyWorkReportReturn?> {
            override fun onResponse(
                call: Call<DailyWorkReportReturn?>,
                response: Response<DailyWorkReportReturn?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    dailyWorkReportReturn = response.body()
                    if (dailyWorkReportReturn != null && dailyWorkReportReturn?.success == true) {
                        Toast.makeText(
                            fragmentActivity,
                            "Work Report Send Successfully.",
                            Toast.LENGTH_SHORT
                        ).show()
                        listener?.onSuccessSubmit(true)
                        dismiss()
                    } else {
                        Toast.makeText(
                            fragmentActivity,
                            "Data Send Failed. Please Try Again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        fragmentActivity,
                        "Data Send Failed. Please Try Again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                progressBar?.visibility = View.GONE
            }

            override fun onFailure(
                call: Call<DailyWorkReportReturn?>,
                t: Throwable
            ) {
                call.cancel()
                progressBar?.visibility = View.GONE
                Toast.makeText(
                    fragmentActivity,
                    "Work report send failed. Please contact office.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    private fun showDate(msg: String) {
        val newFragment = DatePickerDialogFragment()
        val bundle = Bundle()
        bundle.putString("bundle", msg)
        newFragment.arguments = bundle
        newFragment.show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Offers dates from two days before today up to the last day of the current year, opening on
     * today.
     */
    private fun datePickerFrom() {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                datePickerFromResult(
                    view,
                    year,
                    monthOfYear,
                    dayOfMonth
                )
            },
            year,
            month,
            day
        )

        val min = Calendar.getInstance()
        // Computed from a fresh Calendar so that moving c to the year end below doesn't shift the
        // lower bound.
        min.add(Calendar.DAY_OF_YEAR, -2)
        datePickerDialog.datePicker.minDate = min.timeInMillis


        // Moves c to the last day of its year while keeping the time of day, and that becomes the
        // upper bound.
        c[Calendar.DAY_OF_YEAR] = c.getActualMaximum(Calendar.DAY_OF_YEAR)
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Builds a dd-MM-yyyy string and accepts it as the start date only if it is not after the
     * forecast date. For example, dayOfMonth 7 and monthOfYear 0 (months are zero-based) give
     * "07-01-" followed by the year.
     */
    private fun datePickerFromResult(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        var stmm = "$dayOfMonth"
        if (dayOfMonth < 10) {
            stmm = "0$stmm"
        }
        val month = monthOfYear + 1
        var stm = "$month"
        if (month < 10) {
            stm = "0$stm"
        }

        stm = String.format(Locale.US,"%s-%s-%d", stmm, stm, year)

        val forecastDate: String? = toDate?.text?.toString()
        // While the forecast field still shows its placeholder resource text, there is nothing to
        // compare, so the pick is accepted as is.
        if(forecastDate == null || "null" == forecastDate || forecastDate == getString(R.string.forecast_date)) {
            fromDate?.text = stm
        } else {
            val fDate = DateTimeUtils.getDateFrmString(stm, "dd-MM-yyyy")
            val tDate = DateTimeUtils.getDateFrmString(forecastDate, "dd-MM-yyyy")

            Log.e("TAG", "datePickerFrom: fdt : $fDate tdt: $tDate")
            // Equal dates are accepted too. A null parse of the start date fails the before() test
            // and shows the toast instead.
            if (fDate == tDate || (fDate != null && fDate.before(tDate))) fromDate?.text = stm
            else Toast.makeText(requireActivity(), "Forecast date is less than From date", Toast.LENGTH_SHORT).show()
        }

        // The forecast field is enabled after any pick, even one that was rejected.
        toDate?.isEnabled = true
    }

    /**
     * Offers dates from the current moment to the last day of the current year, so a forecast date
     * can't be in the past.
     */
    private fun datePickerTo() {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                datePickerToResult(
                    view,
                    year,
                    monthOfYear,
                    dayOfMonth
                )
            },
            year,
            month,
            day
        )

        val min = Date()

        datePickerDialog.datePicker.minDate = min.time
        c[Calendar.DAY_OF_YEAR] = c.getActualMaximum(Calendar.DAY_OF_YEAR)
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Uses the same dd-MM-yyyy formatting as datePickerFromResult and accepts the pick only if the
     * start date is on or before it.
     */
    private fun datePickerToResult(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        var stmm = "$dayOfMonth"
        if (dayOfMonth < 10) {
            stmm = "0$stmm"
        }
        val month = monthOfYear + 1
        var stm = "$month"
        if (month < 10) {
            stm = "0$stm"
        }

        stm = String.format(Locale.US,"%s-%s-%d", stmm, stm, year)

        val startDate: String? = fromDate?.text?.toString()
        // If the start field still shows its placeholder resource, the forecast date is accepted
        // without comparison.
        if(startDate == null || "null" == startDate || startDate == getString(R.string.fromDate)) {
            toDate?.text = stm
        } else {
            val sDate = DateTimeUtils.getDateFrmString(startDate, "dd-MM-yyyy")
            val fDate = DateTimeUtils.getDateFrmString(stm, "dd-MM-yyyy")

            if (sDate == fDate || (sDate != null && sDate.before(fDate))) toDate?.text = stm
            else Toast.makeText(requireActivity(), "Forecast date is less than From date", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passes the mode string under the "bundle" key and hands both time views to
     * FragmentTimePicker.init, which is shown on the activity's fragment manager.
     */
    private fun showTime(msg: String) {
        val newFragment = FragmentTimePicker()
        val bundle = Bundle()
        bundle.putString("bundle", msg)
        newFragment.arguments = bundle
        newFragment.init(null, fromTime, toTime)
        newFragment.show(requireActivity().supportFragmentManager, "FragmentTimePicker")
    }

    /**
     * Checks run in a fixed order and the first failure wins, with a single message. For example,
     * a project with no category reports "Select Task Category" even when the title is also empty.
     */
    private fun validation(): Boolean {

        var taskTittleString: String? = ""
        // The title is taken from the same source takeUserDecisionForSubmit will use, so what is
        // validated is what gets sent.
        if (cbPreviousTask?.isChecked == true) {
            val selectedTask = spOldTask?.selectedItem as? TaskTitle
            taskTittleString = selectedTask?.TASKTITLE
        } else taskTittleString = "${taskTittle?.text}"

        val hours = "${etDay?.text}"
        val minute = "${etHour?.text}"
        val setMinute = "${etMinute?.text}"

        // The duration parsing mirrors takeUserDecisionForSubmit, so both see the same day, hour
        // and minute values.
        var day = if (!TextUtils.isEmpty(hours) && "null" != hours) hours.toInt() else 0
        var setHour = if (!TextUtils.isEmpty(minute) && "null" != minute) minute.toInt() else 0
        var setMin = if (!TextUtils.isEmpty(setMinute) && "null" != setMinute) setMinute.toInt() else 0

        return if (projectID == null || projectID.isNullOrEmpty()) {
            MessageUtils.showToast(requireActivity(), "No project Found")
            false
        } else if (TextUtils.isEmpty(taskCatId)) {
            MessageUtils.showToast(requireActivity(), "Select Task Category")
            false
        } else if (TextUtils.isEmpty(taskTittleString)) {
            taskTittle?.error = "Please Insert Task Tittle"
            false
        } else if (TextUtils.isEmpty(taskDescription!!.text.toString())) {
            taskDescription!!.error = "Please Insert Task Details"
            false
        } else if (TextUtils.isEmpty(employeeID)) {
            MessageUtils.showToast(requireActivity(), "Please select who assigned this task")
            false
        } else if (day == 0 && setHour == 0 && setMin == 0) {
            MessageUtils.showToast(requireActivity(), "Please enter working hour or min")
            false
        } else if ("${fromDate?.text}".equals("From Date", ignoreCase = true)) {
            MessageUtils.showToast(requireActivity(), "Please Select From Date")
            false
        } else if ("${toDate?.text}".equals("Forecast Date", ignoreCase = true)) {
            MessageUtils.showToast(requireActivity(), "Please Select Forecast Date")
            false
        } else true
    }

    /**
     * Callback used to return the response of DailyWorkReport Submit request network call
     */
    interface SubmitListener {
        /**
         * Called only from sendDailyWorkInfo, always with true, just before the dialog dismisses
         * itself.
         */
        fun onSuccessSubmit(success: Boolean)
    }
}
