/*
 * Shows an editable form for an existing work task, pre-filled from the fragment arguments, and
 * posts the edited task back to the server. onViewCreated reads the arguments, fills the fields
 * and locks some of them when recorded progress is above zero. getFormInformation then loads
 * lookup lists into the spinners and selects the entries whose names match the argument values;
 * picking certain work places makes getWorkPlace load client offices. The send menu item checks
 * the forecast date, reason and percentage, builds a DailyWorkReportUpdate and hands it to
 * sendUpdateWorkReport, which pops the back stack on success. Each onResponse callback returns
 * early once the fragment is no longer added.
 */
package net.fenvetec.dil.ati_erp.workreport.fragment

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
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import java.util.Calendar
import java.util.Date
import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.dialog.DatePickerDialogFragment
import net.fenvetec.dil.ati_erp.dialog.FragmentTimePicker
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.utils.UserInteraction
import net.fenvetec.dil.ati_erp.workreport.adapter.ProblemAdapter
import net.fenvetec.dil.ati_erp.workreport.model.CategoryTitle
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkAssaignEmployee
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportLookUpInfo
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportUpdate
import net.fenvetec.dil.ati_erp.workreport.model.EmployeeInfo
import net.fenvetec.dil.ati_erp.workreport.model.SisterConcernClientInfo
import net.fenvetec.dil.ati_erp.workreport.model.UpdateWorkReportResponse
import net.fenvetec.dil.ati_erp.workreport.model.WorkPlaceClint
import net.fenvetec.dil.ati_erp.workreport.model.WorkingPlace

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements View.OnClickListener so the time and date views can route their clicks to onClick
 * with this fragment as the listener.
 */
class DailyWorkReportUpdateFragment : Fragment(), View.OnClickListener {

    /**
     * Views read only by the fab branch of onClick and routed to the dialog pickers; the send menu
     * item reads tvStartTime, tvEndTime and tvForecastDate instead.
     */
    private var toDate: TextView? = null
    private var fromTime: TextView? = null
    private var toTime: TextView? = null
    /**
     * Start and end time strings from the arguments, shown unchanged in tvStartTime and tvEndTime.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Assign date from the arguments in "yyyy-MM-dd HH:mm:ss"; only a reformatted copy is
     * displayed.
     */
    private var assignDate: String? = null
    /**
     * Original forecast date as "dd-MMM-yyyy", or "" when the arguments had none; datePickerTo
     * compares each pick against it and uses it to decide whether the reason field shows.
     */
    private var endDate: String? = null
    private var taskIds: String? = null
    /**
     * Completion percent from the arguments, 0 when missing or empty. Above 0 it locks several
     * fields, and it is the lowest percent the send checks accept.
     */
    private var percentage = 0
    /**
     * Employee names from the arguments, compared with EFULL_NAME to preselect the assign-by and
     * requested-by spinners.
     */
    private var assignBy: String? = null
    private var reqBy: String? = null
    private var taskPriority: String? = null
    /**
     * Category name compared with taskTitleName to preselect spTaskCat.
     */
    private var taskCategory: String? = null
    /**
     * Work place name compared with workPlaceName to preselect spWorkStation; set to "" when the
     * argument is absent so the comparison never meets null.
     */
    private var station: String? = null
    private var taskTittle: TextInputEditText? = null
    private var taskDescription: TextInputEditText? = null
    private var tvForecastReason: TextInputEditText? = null
    private var spWorkStation: SearchableSpinner? = null
    private var spTaskCat: SearchableSpinner? = null
    private var spClient: SearchableSpinner? = null
    private var spAssignBy: SearchableSpinner? = null
    private var spRequestedBy: SearchableSpinner? = null
    private var tvStartTime: TextView? = null
    private var tvEndTime: TextView? = null
    private var tvForecastDate: TextView? = null
    private var reasonLayout: TextInputLayout? = null
    private var actvProblem: AutoCompleteTextView? = null
    private var btnAddProb: ImageButton? = null
    private var tvAssignDate: TextView? = null
    /**
     * The percent the user edits; its text is parsed at send time.
     */
    private var taskPercentage: EditText? = null
    private var progressBar: ProgressBar? = null
    /**
     * Client office name compared with workPlaceCompanyName when the client spinner is filled.
     */
    private var clientOffice: String? = null

    /**
     * RecyclerView
     */
    private var rvProblems: RecyclerView? = null
    /**
     * Problems the user has added, in order, with duplicates kept; shown through ProblemAdapter
     * and assigned as facing_problem when the report is built.
     */
    private val problemList = mutableListOf<String>()

    /**
     * Created in onViewCreated; every request below goes through a safe call on it, so a null api
     * means no request and no callback.
     */
    private var api: ApiInterface? = null

    /**
     * response
     */
    private var updateWorkReportResponse: UpdateWorkReportResponse? = null
    /**
     * Rebuilt from scratch on every send, so no value from an earlier attempt carries over.
     */
    private var dailyWorkReportUpdate: DailyWorkReportUpdate? = null
    /**
     * Selected item of the workStation spinner as a String; read only by the fab branch of
     * onClick.
     */
    private var stationID: String? = null
    /**
     * Holds the client spinner; shown only for the work places checked in the work place listener.
     */
    var clientLayout: LinearLayout? = null


    /**
     * setHasOptionsMenu makes the host call onCreateOptionsMenu and onOptionsItemSelected on this
     * fragment, which is where the send action lives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.activity_daily_work_report_update, container, false)
    }

    /**
     * initializing views and event handle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Setting ActionBar title
         */
        (requireActivity() as MainActivity).supportActionBar?.apply {
            setTitle("Daily Work Report Update")
        }


        // The api must exist before getFormInformation runs further down, since that call uses it
        // straight away.
        val retrofit = ApiClient.getClient()
        api = retrofit?.create(ApiInterface::class.java)

        progressBar = view.findViewById(R.id.simpleProgressBar)

        /**
         * initializing views
         */
        taskTittle = view.findViewById(R.id.taskTittle)
        taskDescription = view.findViewById(R.id.taskDescription)
        fromTime = view.findViewById(R.id.fromTime)
        toTime = view.findViewById(R.id.toTime)
        toDate = view.findViewById(R.id.toDate)
        tvForecastDate = view.findViewById(R.id.tv_forecast_date)
        spWorkStation = view.findViewById(R.id.sp_work_place)
        tvStartTime = view.findViewById(R.id.tv_start_time)
        tvEndTime = view.findViewById(R.id.tv_end_time)
        reasonLayout = view.findViewById(R.id.reason_layout)
        tvForecastReason = view.findViewById(R.id.tv_forecast_reason)
        actvProblem = view.findViewById(R.id.actv_problem)
        btnAddProb = view.findViewById(R.id.btn_add_prob)
        rvProblems = view.findViewById(R.id.rv_problems)
        spRequestedBy = view.findViewById(R.id.sp_requested_by)
        spAssignBy = view.findViewById(R.id.sp_assign_by)
        spTaskCat = view.findViewById(R.id.sp_task_cat)
        tvAssignDate = view.findViewById(R.id.tv_assign_date)
        val spinner: Spinner = view.findViewById(R.id.workStation)
        taskPercentage = view.findViewById(R.id.taskPercentage)
        clientLayout = view.findViewById(R.id.client_layout)
        spClient = view.findViewById(R.id.sp_client)

        /**
         * getting data from bundle
         */
        val bundle = requireArguments()
        // getString returns null for absent keys; the code below turns some of those nulls into
        // empty strings and leaves the others null.
        taskIds = bundle.getString("TASKID")
        val taskTittle = bundle.getString("TASKTITLE")
        // A missing description becomes "" so the HTML conversion below always gets text.
        val taskDescription: String? = if (bundle.getString("TASKTDESCRIPTION") == null) {
            ""
        } else {
            bundle.getString("TASKTDESCRIPTION")
        }
        startTime = bundle.getString("STARTTIME")
        endTime = bundle.getString("ENDTIME")
        assignBy = bundle.getString("ASSIGNBY")
        reqBy = bundle.getString("REQBY")
        assignDate = bundle.getString("ASSIGNDT")
        taskPriority = bundle.getString("PRIORITY")
        taskCategory = bundle.getString("TASKCAT")
        clientOffice = bundle.getString("CLIENTOFFICE")
        val tcomplPct = bundle.getString("PERCENTAGE")
        val forecastDate = bundle.getString("FORECASTDATE")
        station = bundle.getString("WORKSTATION")
        if (station == null) {
            station = ""
        }
        // HtmlCompat turns any markup in the title and description into styled text;
        // text.toString() at send time then yields the rendered text without tags.
        this.taskTittle?.setText(HtmlCompat.fromHtml(taskTittle ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
        this.taskDescription?.setText(HtmlCompat.fromHtml(taskDescription ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))

        // An empty or absent percent gives 0; otherwise the argument string is parsed, for example
        // "45" gives 45.
        percentage = if (TextUtils.isEmpty(tcomplPct)) 0 else Integer.parseInt(tcomplPct!!)
        // Once any progress is recorded, work station, category, title and client are locked, and
        // only the remaining fields stay editable.
        if (percentage > 0) {
            spWorkStation?.isEnabled = false
            spTaskCat?.isEnabled = false
            this.taskTittle?.isEnabled = false
            spClient?.isEnabled = false
        } else {
            spWorkStation?.isEnabled = true
            spTaskCat?.isEnabled = true
            this.taskTittle?.isEnabled = true
            spClient?.isEnabled = true
        }

        // Both people spinners are always read-only; they only show the preselected names.
        spAssignBy?.isEnabled = false
        spRequestedBy?.isEnabled = false
        tvStartTime?.text = startTime
        tvEndTime?.text = endTime
        // The forecast date is converted from "yyyy-MM-dd HH:mm:ss" to "dd-MMM-yyyy", the same
        // pattern datePickerTo later parses endDate with.
        endDate = if (!TextUtils.isEmpty(forecastDate)) {
            DateTimeUtils.changeDateFormatAsStr(
                forecastDate,
                "yyyy-MM-dd HH:mm:ss",
                "dd-MMM-yyyy"
            )
        } else {
            ""
        }
        if (!TextUtils.isEmpty(assignDate)) {
            val assignDateTxt = DateTimeUtils.changeDateFormatAsStr(
                assignDate,
                "yyyy-MM-dd HH:mm:ss",
                "dd-MMM-yyyy"
            )
            tvAssignDate?.text = assignDateTxt
        }

        // The field starts at the original forecast date, so the reason field stays hidden until a
        // different date is picked.
        tvForecastDate?.text = endDate
        tvForecastDate?.setOnClickListener { v: View? -> datePickerTo() }
        // Shows the raw argument string, not the parsed percentage, so an absent value leaves the
        // field empty.
        taskPercentage?.setText(tcomplPct)
        /**
         * On time and date click listeners
         */
        fromTime?.setOnClickListener(this)
        toTime?.setOnClickListener(this)
        toDate?.setOnClickListener(this)
        // The lookup request is asynchronous; spinner adapters and preselections appear only when
        // its response arrives.
        getFormInformation()
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                stationID = parent.getItemAtPosition(position) as String?
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        /**
         * Adding some problem into Autocomplete textView
         */
        addProblemSuggestions()

        /**
         * Add the typed problem to the problem list
         */
        btnAddProb?.setOnClickListener {
            val probMsg = actvProblem?.text
            if (TextUtils.isEmpty(probMsg)) {
                Toast.makeText(
                    requireActivity(),
                    "Please add problem first",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                problemList.add(probMsg.toString())
                setProblemRecycler()
                actvProblem?.text?.clear()
            }
        }

    }


    /**
     * Posts the chosen work place id under EMPWPLC_ID and fills spClient with the returned client
     * offices. An unsuccessful response or a failure fills it with an empty list, so offices from
     * an earlier work place do not linger.
     */
    fun getWorkPlace(workStationId: String?) {
        val hostActivity = requireActivity()
        UserInteraction.setFlag(hostActivity)
        progressBar?.visibility = View.VISIBLE

        // LinkedHashMap keeps the keys in insertion order when the map is sent.
        val param: MutableMap<String, String?> = LinkedHashMap()
        param["EMPWPLC_ID"] = workStationId
        val call = api?.sisterConcernClientInfo(param)
        call?.enqueue(object : Callback<WorkPlaceClint?> {
            override fun onResponse(
                call: Call<WorkPlaceClint?>,
                response: Response<WorkPlaceClint?>
            ) {
                // The flag is cleared before the isAdded check, so it is released even when the
                // view is gone.
                UserInteraction.clearFlag(hostActivity)
                if (!isAdded) return
                val workPlace = response.body()
                if (response.isSuccessful && workPlace != null) {
                    setClientWorkingPlace(workPlace.sisterConcernClientInfo)
                } else {
                    setClientWorkingPlace(ArrayList())
                }
                progressBar?.visibility = View.GONE
            }

            // The empty list is applied only while the fragment is added, since
            // setClientWorkingPlace calls requireActivity.
            override fun onFailure(call: Call<WorkPlaceClint?>, t: Throwable) {
                if (isAdded) setClientWorkingPlace(ArrayList())
                call.cancel()
                UserInteraction.clearFlag(hostActivity)
                progressBar?.visibility = View.GONE
                Log.e("TAG", "getWorkPlace onFailure: ", t)
            }
        })
    }

    /**
     * ArrayAdapter shows each item through its toString. The loop selects each office whose name
     * equals clientOffice, so with duplicate names the last one wins; with no match or an empty
     * list the first entry, if any, stays selected.
     */
    private fun setClientWorkingPlace(clientPlaceList: List<SisterConcernClientInfo>) {
        val workPlaceDataAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            clientPlaceList
        )
        spClient?.adapter = workPlaceDataAdapter
        for ((i, item) in clientPlaceList.withIndex()) {
            val workPlaceName = item.workPlaceCompanyName ?: ""
            if (workPlaceName == clientOffice) {
                spClient?.setSelection(i)
            }
        }
    }

    /**
     * Get reporting persons, working place and task category list from the server
     */
    private fun getFormInformation() {
        // Loads reporting persons, task categories and working places for the current user and
        // fills the three lookup spinners, each preselected from the argument values. A list that
        // is null or empty leaves its spinner without an adapter.
        val hostActivity = requireActivity()
        UserInteraction.setFlag(hostActivity)
        progressBar?.visibility = View.VISIBLE
        val user = EmployeeInfo()
        // The request carries only the user id stored in preferences.
        user.EMPLOYE_ID = PrefUtils.getUserID(activity)
        val call = api?.workReportLookUpInfo(user)
        call?.enqueue(object : Callback<DailyWorkReportLookUpInfo?> {
            override fun onResponse(
                call: Call<DailyWorkReportLookUpInfo?>,
                response: Response<DailyWorkReportLookUpInfo?>
            ) {
                UserInteraction.clearFlag(hostActivity)
                if (!isAdded) return
                val wrl = response.body()
                if (wrl != null) {
                    wrl.professional_projects
                    val reportingPerson = wrl.reporting_person
                    val taskCategoryTitleList = wrl.categoryTitle
                    val workingPlaceList = wrl.workingPlace
                    wrl.taskPriorityList
                    // A placeholder is inserted at index 0 of the response list itself, so the
                    // matched indexes count it; when no name matches, both spinners stay on the
                    // placeholder. The two spinners share one adapter.
                    if (reportingPerson != null && !reportingPerson.isEmpty()) {
                        val employee = DailyWorkAssaignEmployee()
                        employee.EFULL_NAME = "Select Employee"
                        reportingPerson.add(0, employee)
                        val empDataAdapter1 = ArrayAdapter(
                            requireActivity(),
                            R.layout.spinner_layout_white_color,
                            reportingPerson
                        )
                        spAssignBy?.adapter = empDataAdapter1
                        spRequestedBy?.adapter = empDataAdapter1
                        for ((i, item) in reportingPerson.withIndex()) {
                            val empName = item.EFULL_NAME ?: ""
                            if (empName == assignBy) {
                                spAssignBy?.setSelection(i)
                            }
                            if (empName == reqBy) {
                                spRequestedBy?.setSelection(i)
                            }
                        }
                    }
                    // The same placeholder scheme as for people: index 0 is "Select Task
                    // Category", and an unmatched category leaves it selected and sent as the
                    // category.
                    if (taskCategoryTitleList != null && !taskCategoryTitleList.isEmpty()) {
                        /**
                         * setting Task Category to the spinner view
                         */
                        val title = CategoryTitle()
                        title.taskTitleName = "Select Task Category"
                        taskCategoryTitleList.add(0, title)
                        val taskDataAdapter = ArrayAdapter(
                            requireActivity(),
                            android.R.layout.simple_spinner_dropdown_item,
                            taskCategoryTitleList
                        )
                        spTaskCat?.adapter = taskDataAdapter
                        for ((i, item) in taskCategoryTitleList.withIndex()) {
                            val taskTitleName = item.taskTitleName ?: ""
                            if (taskTitleName == taskCategory) {
                                spTaskCat?.setSelection(i)
                            }
                        }
                    }
                    // Working places get no placeholder, so the first real place is selected by
                    // default. The listener is attached before the preselection loop, so the place
                    // chosen from the arguments also runs the client-office logic.
                    if (workingPlaceList != null && !workingPlaceList.isEmpty()) {
                        val workPlaceDataAdapter = ArrayAdapter(
                            requireActivity(),
                            android.R.layout.simple_spinner_dropdown_item,
                            workingPlaceList
                        )
                        spWorkStation?.adapter = workPlaceDataAdapter
                        spWorkStation?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The safe cast yields null for an item of another type; a null id
                                // falls to the branch that hides the client layout.
                                val workPlace = parent?.getItemAtPosition(position) as? WorkingPlace
                                val id = workPlace?.workPlaceId
                                Log.d("TAG", "onItemSelected: $id")
                                // client offices are only shown for work places "2" and "3"
                                if ("2" == id || "3" == id) {
                                    clientLayout?.visibility = View.VISIBLE
                                    getWorkPlace(id)
                                } else {
                                    clientLayout?.visibility = View.GONE
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                        // As with clients, the last entry whose name equals station is the one
                        // left selected.
                        for ((i, item) in workingPlaceList.withIndex()) {
                            val workPlaceName = item.workPlaceName ?: ""
                            if (workPlaceName == station) {
                                spWorkStation?.setSelection(i)
                            }
                        }
                    }
                }
                // The progress bar is hidden even when the body was null and nothing was filled.
                progressBar?.visibility = View.GONE
            }

            // On failure the spinners keep whatever they held before, which on first load means no
            // adapters.
            override fun onFailure(call: Call<DailyWorkReportLookUpInfo?>, t: Throwable) {
                call.cancel()
                Log.e("Error ", "error: " + t.message)
                progressBar?.visibility = View.GONE
                UserInteraction.clearFlag(hostActivity)
            }
        })
    }

    /**
     * Show list of problems in recyclerView
     */
    private fun setProblemRecycler() {
        // A new adapter and layout manager are built on every call, so the whole list is redrawn
        // after each add or remove. The click callback passes the row position to removeProblem.
        val problemAdapter = ProblemAdapter(requireActivity()) { position: Int ->
            removeProblem(
                position
            )
        }
        problemAdapter.submitList(problemList)
        if (rvProblems != null) {
            rvProblems!!.layoutManager = LinearLayoutManager(requireActivity())
            rvProblems!!.adapter = problemAdapter
        }
    }

    /**
     * Remove selected item from list
     *
     * @param pos Position of the selected item
     */
    fun removeProblem(pos: Int) {
        // Positions at or beyond the current size are ignored, which covers a row tapped after the
        // list has already shrunk.
        if (problemList.size > pos) {
            problemList.removeAt(pos)
            setProblemRecycler()
        }
    }

    /**
     * Adding some problem into Autocomplete textView
     */
    private fun addProblemSuggestions() {
        // A fixed set of suggestions; the user may still add free text that is not in this list.
        val problems: MutableList<String> = ArrayList()
        problems.add("An error occurred on the database server")
        problems.add("The requirements were not clear")
        problems.add("Respective person did not provide API timely")
        problems.add("Respective person did not provide query/procedure timely")
        problems.add("Respective person did not provide full requirements timely")
        problems.add("There was a problem with my PC")
        problems.add("There were no resources")
        problems.add("The client gave incorrect information")
        val problemAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            problems
        )
        actvProblem?.setAdapter(problemAdapter)
        actvProblem?.threshold = 0
    }

    /**
     * showing simple date picker
     */
    private fun datePickerTo() {
        // Opens the platform date picker on today's date and limits picks to the span from now to
        // the last day of the current year.
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { view: DatePicker?, yearPick: Int, monthOfYear: Int, dayOfMonth: Int ->
                /**
                 * set the value of the text view
                 */
                var d = "" + dayOfMonth
                if (dayOfMonth < 10) d = "0$d"
                var m = "" + (monthOfYear + 1)
                if ((monthOfYear + 1) < 10) m = "0$m"
                val dt = String.format(Locale.US, "%s-%s-%d", d, m, yearPick)
                // The display text uses "dd-MMM-yyyy", the same pattern as endDate, so the two
                // strings can be compared directly below.
                val forecastDt = DateTimeUtils.changeDateFormatAsStr(
                    dt,
                    "dd-MM-yyyy",
                    "dd-MMM-yyyy"
                )
                // With an original forecast date, a pick is accepted only if it is the same day or
                // later; an earlier pick shows a toast and the field keeps its previous text.
                if (!TextUtils.isEmpty(endDate)) {
                    val endDateConv = DateTimeUtils.getDateFrmString(
                        endDate,
                        "dd-MMM-yyyy"
                    )
                    val forCastDate = DateTimeUtils.getDateFrmString(
                        dt,
                        "dd-MM-yyyy"
                    )
                    if (endDateConv == forCastDate || endDateConv != null && endDateConv.before(
                            forCastDate
                        )
                    ) {
                        tvForecastDate?.text = forecastDt
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "Forecast date is less than From date",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    tvForecastDate?.text = forecastDt
                }
                // The reason field is shown whenever the shown date differs from the original
                // forecast date. With no original date it is always hidden.
                if (TextUtils.isEmpty(endDate) || tvForecastDate?.text.toString() == endDate) {
                    reasonLayout?.visibility = View.GONE
                } else {
                    reasonLayout?.visibility = View.VISIBLE
                }
            },
            year,
            month,
            day
        )
        // Days before today are disabled.
        datePickerDialog.datePicker.minDate = Date().time
        // Moves the calendar to the last day of its year, day 365 or 366 in a leap year, to form
        // the upper limit.
        c[Calendar.DAY_OF_YEAR] = c.getActualMaximum(Calendar.DAY_OF_YEAR)
        val lastDayOfYear = c.timeInMillis
        datePickerDialog.datePicker.maxDate = lastDayOfYear
        datePickerDialog.show()
    }

    /**
     * Clears the menu first so items already added by the host are not shown twice alongside this
     * fragment's menu.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        /**
         * to avoid repeatition of menu item
         */
        menu.clear()
        inflater.inflate(R.menu.work_report_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Handle the menu item selection
     */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.button_send) {
            // An empty or non-numeric percentage counts as -1, below any loaded value, so the
            // progress check below refuses it.
            val percent = taskPercentage?.text.toString().toIntOrNull() ?: -1
            val fromTimeTxt = tvStartTime?.text.toString()
            val toTimeTxt = tvEndTime?.text.toString()
            val foreCastDateTxt = tvForecastDate?.text.toString()
            val fcReason = tvForecastReason?.text.toString()
            // The forecast date is parsed with a fixed time of 08:00 PM, so a forecast day counts
            // as over from that evening on. Text that does not parse gives null and is treated as
            // over as well.
            val foreCastDate = DateTimeUtils.getDateFrmString(
                "$foreCastDateTxt 08:00 PM",
                "dd-MMM-yyyy hh:mm a"
            )
            val curDate = Date()
            Log.d("TAG", "onOptionsItemSelected:fromTimeTxt $fromTimeTxt toTimeTxt $toTimeTxt")
            Log.e("TAG", "onOptionsItemSelected: $foreCastDateTxt")
            Log.e("TAG", "onOptionsItemSelected: foreCastDate $foreCastDate curDate: $curDate")
            // The checks run in order: forecast date, then the change reason, then the percent;
            // the first one that fails shows its error and nothing is sent.
            if (foreCastDate == null || foreCastDate.before(curDate)) {
                val snackbar =
                    Snackbar.make(
                        tvForecastDate!!,
                        "Forecast date is over, Please increase date with reason",
                        Snackbar.LENGTH_SHORT
                    )
                val snackbarView = snackbar.view
                snackbarView.setBackgroundColor(Color.RED)
                snackbar.show()
                reasonLayout?.error =
                    "Forecast date is over, Please increase date with reason"
                reasonLayout?.isErrorEnabled = true
                tvForecastReason?.requestFocus()
            } else {
                // A reason is required only while the reason field is visible, that is, while the
                // shown date differs from the original.
                if (reasonLayout?.visibility == View.VISIBLE && TextUtils.isEmpty(fcReason)) {
                    val snackbar =
                        Snackbar.make(
                            tvForecastDate!!,
                            "Please enter forecast date change reason",
                            Snackbar.LENGTH_SHORT
                        )
                    val snackbarView = snackbar.view
                    snackbarView.setBackgroundColor(Color.RED)
                    snackbar.show()
                } else {
                    // The percent must lie between the loaded percentage and 100 inclusive. With
                    // 40 loaded, 30 and 101 are refused and 40 to 100 pass; an empty field gives
                    // -1 and is refused.
                    if (percentage > percent || percent > 100) {
                        taskPercentage?.error = "Please Change Your Task Status"
                    } else {
                        // Safe casts give null when a spinner has no adapter or holds another
                        // type, and the matching fields below are then sent as null.
                        val workingPlace = spWorkStation?.selectedItem as? WorkingPlace
                        val category = spTaskCat?.selectedItem as? CategoryTitle
                        val clientPlace = spClient?.selectedItem as? SisterConcernClientInfo
                        progressBar?.visibility = View.VISIBLE
                        dailyWorkReportUpdate = DailyWorkReportUpdate().apply {
                            task_id = taskIds
                        }
                        dailyWorkReportUpdate?.apply {
                            TASK_TITLE = taskTittle?.text.toString()
                            TASK_DESCR = taskDescription?.text.toString()
                            WRKFCST_DT = foreCastDateTxt
                            START_TIME = fromTimeTxt
                            ENDTO_TIME = toTimeTxt
                            TCOMPL_PCT = percent.toString()
                            WRKSTATION = workingPlace?.workPlaceId
                            // The client office id is set only for a known work place whose id is
                            // not "1"; otherwise it stays unset on the fresh object.
                            if (workingPlace?.workPlaceId != null && workingPlace.workPlaceId != "1") {
                                EMPWPLC_ID = clientPlace?.workPlaceCompanyId
                            }
                            createdby = PrefUtils.getUserID(activity)
                            facing_problem = problemList
                            TSK_TTL_ID = category?.taskTitleId
                            FDO_REASON = fcReason
                        }

                        // The progress bar shown above is hidden inside sendUpdateWorkReport once
                        // the request completes.
                        sendUpdateWorkReport(dailyWorkReportUpdate!!)
                    }
                }
            }
            return true
        }
        return true
    }

    /**
     * Routes clicks by view id: the fab sends a shorter report, and the date and time views open
     * their dialogs.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fab -> {
                // This branch applies the same percent range as the menu send but fills fewer
                // fields, taking the date and times from toDate, fromTime and toTime and the
                // station from stationID.
                val percent = Integer.parseInt(taskPercentage?.text.toString())
                if (percentage > percent || percent > 100) {
                    taskPercentage?.error = "Please Change Your Task Status"
                } else {
                    progressBar?.visibility = View.VISIBLE
                    dailyWorkReportUpdate = DailyWorkReportUpdate().apply {
                        task_id = taskIds
                    }
                    dailyWorkReportUpdate?.apply {
                        TASK_TITLE = taskTittle?.text.toString()
                        TASK_DESCR = taskDescription?.text.toString()
                        WRKFCST_DT = toDate?.text.toString()
                        START_TIME = fromTime?.text.toString()
                        ENDTO_TIME = toTime?.text.toString()
                        TCOMPL_PCT = percent.toString()
                        WRKSTATION = stationID
                        createdby = PrefUtils.getUserID(activity)
                    }

                    sendUpdateWorkReport(dailyWorkReportUpdate!!)
                }
            }

            R.id.toDate -> showDate()
            R.id.fromTime -> showTime("start")
            R.id.toTime -> showTime("end")
        }
    }

    /**
     * call work report update api
     */
    private fun sendUpdateWorkReport(dailyWorkReportUpdate: DailyWorkReportUpdate) {
        val call = api?.submitUpdateWorkReport(dailyWorkReportUpdate)
        call?.enqueue(object : Callback<UpdateWorkReportResponse?> {
            override fun onResponse(
                call: Call<UpdateWorkReportResponse?>,
                response: Response<UpdateWorkReportResponse?>
            ) {
                // Returning early skips the toasts and the back stack pop once the fragment has
                // been removed.
                if (!isAdded) return
                if (response.isSuccessful && response.body() != null) {
                    updateWorkReportResponse = response.body()
                    if (updateWorkReportResponse != null) {
                        val success = updateWorkReportResponse!!.success!!
                        if (success) {
                            Toast.makeText(
                                activity,
                                "Work Report status update Successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                            // On success Back is taken for the user: the list this screen
                            // replaced comes back and loads again.
                            parentFragmentManager.popBackStack()
                        } else {
                            Toast.makeText(
                                activity,
                                "Data Send Failed. Please Try Again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            "Data Send Failed. Please Try Again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        "Data Send Failed. Please Try Again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Reached on every non-early path, so the bar is hidden whatever the outcome.
                progressBar?.visibility = View.GONE
            }

            // On failure the bar is hidden and a toast shown only while the fragment is still
            // added.
            override fun onFailure(call: Call<UpdateWorkReportResponse?>, t: Throwable) {
                call.cancel()
                if (!isAdded) return
                progressBar?.visibility = View.GONE
                Toast.makeText(
                    activity,
                    "Work report send failed. Please contact office.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Show simple date picker dialog
     */
    private fun showDate() {

        // Opens the shared date dialog with an empty value under "bundle"; what it does with the
        // picked date is up to that dialog.
        val date = DatePickerDialogFragment()
        val bundle = Bundle()
        bundle.putString("bundle", "")
        date.arguments = bundle
        date.show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Show simple time picker dialog
     *
     * @param status Which time is picked, "start" or "end"
     */
    private fun showTime(status: String) {
        // The status string is handed to the time dialog under "bundle" so it can tell a start
        // time from an end time.
        val dialog = FragmentTimePicker()
        val bundle = Bundle()
        bundle.putString("bundle", status)
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "FragmentTimePicker")
    }
}
