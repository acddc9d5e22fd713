/*
 * Runs a form for creating a movement request and sends it with one request per selected employee.
 * When the view is created, a single API call fills the movement title and start point spinners
 * and the client suggestions, and it keeps the project and employee lists. Picking a client
 * narrows the project spinner to that client's projects. A searchable dialog builds
 * employeeContactsList, which the dialog adapter, the horizontal strip adapter and the submit loop
 * all share. The send menu item checks the fields in a fixed order, posts a MovementUIData, and
 * then posts a MovementRequest for each selected employee using the returned id. Each outcome is
 * counted in successCounter and fullExe until the whole batch has answered, and then
 * MovementListFragment replaces the frame.
 */
package net.fenvetec.dil.ati_erp.movement

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.SearchManager
import android.content.Context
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
import android.widget.AdapterView.OnItemClickListener
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.contact.model.EmployeeContacts
import net.fenvetec.dil.ati_erp.dialog.FragmentTimePicker
import net.fenvetec.dil.ati_erp.hr.model.EmployeeInfo
import net.fenvetec.dil.ati_erp.movement.adapter.EmployeeImageListAdapter
import net.fenvetec.dil.ati_erp.movement.adapter.MovementImageShowAdapter
import net.fenvetec.dil.ati_erp.movement.model.EmployeeContactDetails
import net.fenvetec.dil.ati_erp.movement.model.MovementInfo
import net.fenvetec.dil.ati_erp.movement.model.MovementListLoadInfo
import net.fenvetec.dil.ati_erp.movement.model.MovementRequest
import net.fenvetec.dil.ati_erp.movement.model.MovementRequestReturn
import net.fenvetec.dil.ati_erp.movement.model.MovementSaveReturn
import net.fenvetec.dil.ati_erp.movement.model.MovementStartVisit
import net.fenvetec.dil.ati_erp.movement.model.MovementUIData
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.utils.UserInteraction
import net.fenvetec.dil.atiess.hr.model.ClientInfo
import net.fenvetec.dil.atiess.hr.model.ProjectInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as its own click listener for the date, time and employee views. It also receives check
 * changes from the employee dialog adapter and remove clicks from the selected-employee strip
 * adapter.
 */
@SuppressLint("NonConstantResourceId")
class NewFragmentMovement : Fragment(), View.OnClickListener, EmployeeImageListAdapter.ItemClickListener, MovementImageShowAdapter.EmpListener {
    /**
     * Holds the body of the last successful employee list response. Its empList is copied into
     * allEmployees.
     */
    private var employeeListReturn: EmployeeContactDetails? = null
    private lateinit var fromDate: TextView
    private lateinit var toDate: TextView
    private lateinit var fromTime: TextView
    private lateinit var toTime: TextView
    /**
     * Set only by the project spinner listener, from the item that is selected. It stays null
     * until a project is selected.
     */
    private var projectID: String? = null
    /**
     * Set only when a client suggestion is tapped, so text typed into the client box does not
     * change it. The send validation rejects a null or empty value.
     */
    private var clientID: String? = null
    /**
     * Set by the movement title spinner listener. It is also set when the position 0 placeholder
     * is selected, so it then holds that placeholder's OMTITLE_ID.
     */
    private var movementID: String? = null
    /**
     * Set by the start point spinner listener. The send validation only checks that it is not
     * null.
     */
    private var stratVisitID: String? = null
    /**
     * A copy of stratVisitID taken when send is pressed. The per-employee requests built later in
     * the save callback read it.
     */
    private var stratVisit: String? = null
    /**
     * This field and the three below hold the date and time texts captured when send is pressed.
     * The save callback reuses them for every per-employee request.
     */
    private var fromdate: String? = null
    private var todate: String? = null
    private var fromTimes: String? = null
    private var toTimes: String? = null
    /**
     * Recreated each time the employee dialog opens. The search box filters through it, and
     * onImgClose refreshes it.
     */
    private var empListAdapter: EmployeeImageListAdapter? = null
    /**
     * Created when the dialog's FAB is pressed with a non-empty selection. It shows
     * employeeContactsList as a horizontal strip in recyclerView.
     */
    private var movementImageAdapter: MovementImageShowAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private var api: ApiInterface? = null
    /**
     * Caches the employees fetched by employeeListGet. When it is not empty, the employee icon
     * opens the dialog without fetching again.
     */
    private val allEmployees: MutableList<EmployeeContacts> = ArrayList()
    /**
     * Holds the selected employees. The dialog checkboxes and the strip's remove button both
     * change it, and the save callback sends one request for each entry.
     */
    private val employeeContactsList: MutableList<EmployeeContacts> = ArrayList()
    /**
     * Counts employee requests that returned a successful response with a non-null body. It is
     * compared with employeeContactsList.size to decide when the batch is done.
     */
    private var successCounter = 0
    /**
     * Counts every employee request that has finished, whatever its result. It is reset
     * together with successCounter once a partial or failed batch is finished.
     */
    private var fullExe = 0
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarText: TextView
    /**
     * Used only as the layout parent when the employee dialog view is inflated. It is not attached
     * to that view.
     */
    private lateinit var rootLayout: LinearLayout
    private var movementSaveReturn: MovementSaveReturn? = null
    /**
     * Assigned from each successful employee request body.
     */
    private lateinit var movementRequestReturn: MovementRequestReturn
    private lateinit var movementListLoadInfo: MovementListLoadInfo
    /**
     * Filled from the load response. Nothing in this fragment reads it after that.
     */
    private var employeeInfos: List<EmployeeInfo>? = null
    /**
     * All projects from the load response. getProjectById filters them by client and needs this
     * list to be loaded first.
     */
    private var allProjectList: List<ProjectInfo>? = null
    private lateinit var movementTitle: Spinner
    private lateinit var movementPurpose: EditText
    private lateinit var movementArea: EditText
    private lateinit var startVisit: Spinner
    private lateinit var presenceOn: TextView
    private lateinit var projectsName: Spinner
    private lateinit var clientNames: AutoCompleteTextView
    /**
     * Turns on the options menu so that the send item from onCreateOptionsMenu is shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.new_create_movement, container, false)
    }

    /**
     * Casts the host to MainActivity to set the action bar title, so this fragment must be hosted
     * by that activity. init must run before any listener is set, because every view field is
     * lateinit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as MainActivity
        val actionBar = activity.supportActionBar
        actionBar?.title = "Create New Movement"
        init(view)
        // The employee icon is looked up here rather than in init, because only onClick needs it.
        val employeeSelect = view.findViewById<ImageView>(R.id.employee_select)
        fromDate.setOnClickListener(this)
        toDate.setOnClickListener(this)
        employeeSelect.setOnClickListener(this)
        fromTime.setOnClickListener(this)
        toTime.setOnClickListener(this)
        // Position 0 holds the "Select Movement Title" placeholder that movementInfoLoad inserts.
        // The send check looks at the position, not at movementID.
        movementTitle.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val movementInfo = parent.getItemAtPosition(position) as MovementInfo
                movementID = movementInfo.OMTITLE_ID
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Position 0 holds the "Select Start Point" placeholder. Selecting it also runs this
        // listener and sets stratVisitID to the placeholder's VISTFRM_ID.
        startVisit.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectItem = parent.getItemAtPosition(position)
                val viewModel = selectItem as MovementStartVisit
                stratVisitID = viewModel.VISTFRM_ID
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The safe cast skips anything that is not a ClientInfo. A valid pick stores the id and
        // rebuilds the project spinner with only that client's projects.
        clientNames.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            val clientInfo = parent.getItemAtPosition(position) as? ClientInfo
            if (clientInfo != null) {
                clientID = clientInfo.CLIENTS_ID
                loadProjectItem(getProjectById(clientID))
            }
        }
        // Each time the project adapter is rebuilt, the spinner selects its first item, which sets
        // projectID to the first project of the chosen client.
        projectsName.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val project = parent.getItemAtPosition(position) as ProjectInfo
                projectID = project.PROJECT_ID
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The presence field opens the time picker with the tag "pr". Only the FragmentTimePicker
        // is shown here, and no code in this fragment writes the presence text.
        presenceOn.setOnClickListener { showTime("pr") }
        //<editor-fold desc="Initial Load Data for This Create New Movement Fragment">
        movementInfoLoad()
        //</editor-fold>
    }

    /**
     * Binds every lateinit view field. Any field read before this runs throws
     * UninitializedPropertyAccessException.
     */
    private fun init(view: View) {
        rootLayout = view.findViewById(R.id.rootLayout)
        movementTitle = view.findViewById(R.id.movementType)
        movementPurpose = view.findViewById(R.id.movement_Purpose)
        movementArea = view.findViewById(R.id.movementArea)
        startVisit = view.findViewById(R.id.startVisit)
        fromDate = view.findViewById(R.id.fromDate)
        toDate = view.findViewById(R.id.toDate)
        fromTime = view.findViewById(R.id.fromTime)
        toTime = view.findViewById(R.id.toTime)
        clientNames = view.findViewById(R.id.clientName)
        projectsName = view.findViewById(R.id.projectName)
        presenceOn = view.findViewById(R.id.presenceOn)
        recyclerView = view.findViewById(R.id.recycler)
        progressBar = view.findViewById(R.id.progressBar)
        progressBarText = view.findViewById(R.id.progressMessage)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu first, so that only work_report_menu's items are shown while this
        // fragment is active.
        menu.clear()
        inflater.inflate(R.menu.work_report_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.button_send) {
            // The Kotlin toString of a null String gives the text "null". The values are read here
            // before validation, and only the fields named on the following lines are kept for
            // later callbacks.
            val movementTypeName = movementID.toString()
            val movementPurposeName = movementPurpose.text.toString()
            val movementAreaName = movementArea.text.toString()
            stratVisit = stratVisitID.toString()
            fromdate = fromDate.text.toString()
            todate = toDate.text.toString()
            fromTimes = fromTime.text.toString()
            toTimes = toTime.text.toString()
            val presence = presenceOn.text.toString()
            val clientId = clientID.toString()
            val projectId = projectID.toString()
            val activity = requireActivity()
            // Position 0 is the placeholder, so this rejects the case where no real movement title
            // is chosen.
            if (movementTitle.selectedItemPosition == 0) {
                MessageUtils.showToast(activity, "Please Select Movement Title")
            } else if (TextUtils.isEmpty(movementPurposeName)) {
                movementPurpose.error = "Please Insert Movement Purpose"
            } else if (TextUtils.isEmpty(movementAreaName)) {
                movementArea.error = "Please Insert Movement Area"
            } else if (stratVisitID == null) {
                MessageUtils.showToast(activity, "Please select visit start point")
            } else if (clientID == null || clientID!!.length == 0) {
                MessageUtils.showToast(activity, "Select Client Name")
            } else if (fromDate.text.toString().equals("From Date", ignoreCase = true)) {
                MessageUtils.showToast(activity, "Please Select From Date")
            } else if (toDate.text.toString().equals("To Date", ignoreCase = true)) {
                MessageUtils.showToast(activity, "Please Select To Date")
            } else if (fromTime.text.toString().equals("Form Time", ignoreCase = true)) {
                MessageUtils.showToast(activity, "Please Select From Time")
            } else if (toTime.text.toString().equals("To Time", ignoreCase = true)) {
                MessageUtils.showToast(activity, "Please Select To Time")
            } else if (presence == "") {
                MessageUtils.showToast(activity, "Please Select Presence ON")
            } else if (!checkTime(fromTime.text.toString(), toTime.text.toString())) {
                MessageUtils.showToast(activity, "End Time Should be getter than Start time")
            } else if (!checkTime(presenceOn.text.toString(), toTime.text.toString()) || checkTime(presenceOn.text.toString(), fromTime.text.toString())) {
                MessageUtils.showToast(activity, "Presence On Should be between Start time and end time")
            } else {
                // Several fields get fixed values here: an empty employee id and movement date, a
                // duration of "0" and a person count of "2". The user, company, branch, unit and
                // role values come from PrefUtils.
                val movementUIData = MovementUIData()
                movementUIData.P_EMPLOYEID = ""
                movementUIData.P_MOVTTTLID = movementTypeName
                movementUIData.P_MOVTDESCR = movementPurposeName
                movementUIData.P_MOVTLADDR = movementAreaName
                movementUIData.P_MOVEMNTDT = ""
                movementUIData.P_ACTONTIME = ""
                movementUIData.P_ADURATION = "0"
                movementUIData.P_PRSENCEON = presence
                movementUIData.P_NOFPERSON = "2"
                movementUIData.P_PROJECTID = projectId
                movementUIData.P_CLIENTSID = clientId
                movementUIData.P_VISTFRMID = stratVisit
                // Turns the shown "dd-MMM, yy" text into yyyy-MM-dd, so "05-Mar, 24" becomes
                // "2024-03-05". Text that does not parse becomes an empty string.
                movementUIData.P_MOVTSF_DT = getFormatted(fromdate)
                movementUIData.P_MOVTSTIME = fromTimes
                movementUIData.P_MOVTET_DT = getFormatted(todate)
                movementUIData.P_MOVTETIME = toTimes
                movementUIData.P_MVTDTYPID = ""
                movementUIData.P_PTGMOVTID = ""
                movementUIData.P_USERDSLNO = ""
                movementUIData.P_PERFORMBY = PrefUtils.getUserID(activity)
                movementUIData.P_MVTREQSBY = PrefUtils.getUserID(activity)
                // The request date is today's date in yyyy-MM-dd, formatted with Locale.US.
                val format = SimpleDateFormat(YYYY_MM_DD, Locale.US)
                val movementReqDt = format.format(Date())
                movementUIData.P_MVTREQSDT = movementReqDt
                movementUIData.P_COMPANYID = PrefUtils.getUserCompanyId(activity)
                movementUIData.P_CBRANCHID = PrefUtils.getUserCompanyBranchId(activity)
                movementUIData.P_COBUNITID = PrefUtils.getUserCompanyBranchUnitId(activity)
                movementUIData.P_PTGUNITID = PrefUtils.getUserParentUnitId(activity)
                movementUIData.P_ORGROLEID = PrefUtils.getPrefRole(activity)
                sendMovementInfo(movementUIData)
            }
        }
        return true
    }

    //<editor-fold desc="Save Movement Request Information: Movement Request Info and Movement Request Employee List">
    private fun sendMovementInfo(movementUI: MovementUIData) {
        // A new ApiInterface is built for each call. If ApiClient.getClient() returns null, the
        // safe calls mean no request is enqueued.
        api = ApiClient.getClient()?.create(ApiInterface::class.java)
        val movementInfo = api?.submitMovementInfo(movementUI)
        // The progress views become visible before the enqueue and are hidden in the error paths.
        progressBar.visibility = View.VISIBLE
        progressBarText.visibility = View.VISIBLE
        movementInfo?.enqueue(object : Callback<MovementSaveReturn> {
            override fun onResponse(call: Call<MovementSaveReturn>, response: Response<MovementSaveReturn>) {
                if (response.isSuccessful) {
                    movementSaveReturn = response.body()
                    if (movementSaveReturn != null) {
                        // The save counts as successful only when success is exactly the string
                        // "true". A null body or any other value falls through to the failure
                        // toast below.
                        if (movementSaveReturn!!.success.equals("true")) {
                            // The server-assigned id of the new movement. Each per-employee
                            // request carries it as P_MVTREQSID so it links to this movement.
                            val createdMovementId = movementSaveReturn!!.movementRequestId.toString()
                            // With no employees selected, the movement alone is the whole request,
                            // so the list screen opens at once.
                            if (employeeContactsList.isNotEmpty()) {
                                // All employee requests are enqueued together and can finish in
                                // any order. sendEmployeeMovementRequest counts their outcomes and
                                // decides when to leave the form.
                                for (employeeContacts in employeeContactsList) {
                                    val movementRequest = MovementRequest()
                                    movementRequest.P_MVTREQSID = createdMovementId
                                    movementRequest.P_EMPLOYEID = employeeContacts.EMPLOYE_ID
                                    movementRequest.P_VISTFRMID = stratVisit
                                    movementRequest.P_MOVTSF_DT = getFormatted(fromdate)
                                    movementRequest.P_MOVTSTIME = fromTimes
                                    // The request date for each employee is the formatted
                                    // from-date. The movement itself uses today's date.
                                    movementRequest.P_MVTREQSDT = getFormatted(fromdate)
                                    movementRequest.P_USERDSLNO = ""
                                    // Inside this callback, activity is the fragment's nullable
                                    // activity, and PrefUtils receives it as it is.
                                    movementRequest.P_PERFORMBY = PrefUtils.getUserID(activity)
                                    movementRequest.P_EVFCST_FG = "1"
                                    movementRequest.P_EVFCORMKS = "0"
                                    movementRequest.P_COMPANYID = PrefUtils.getUserCompanyId(activity)
                                    movementRequest.P_CBRANCHID = PrefUtils.getUserCompanyBranchId(activity)
                                    movementRequest.P_COBUNITID = PrefUtils.getUserCompanyBranchUnitId(activity)
                                    movementRequest.P_PTGUNITID = PrefUtils.getUserParentUnitId(activity)
                                    sendEmployeeMovementRequest(movementRequest)
                                }
                            } else {
                                // The frame is replaced, so the form and its visible progress
                                // views are discarded along with the fragment.
                                activity?.let {
                                    val manager = it.supportFragmentManager
                                    val transaction = manager?.beginTransaction()
                                    val cmt = transaction?.replace(R.id.frame, MovementListFragment())
                                    cmt?.commit()
                                }
                                Toast.makeText(activity, "Movement create Successfully.", Toast.LENGTH_SHORT).show()
                            }
                            // Returning here skips the failure toast and navigation below, which
                            // only run when the body or its success flag does not qualify.
                            return
                        }
                    }
                    // Reached on an HTTP success whose body is null or not marked "true". A
                    // failure toast is shown and the list screen still replaces the form.
                    Toast.makeText(activity, "Data Send Failed. Please Try Again", Toast.LENGTH_SHORT).show()
                    requireActivity().supportFragmentManager.beginTransaction().replace(R.id.frame, MovementListFragment()).commit()
                } else {
                    // On an HTTP error status the form stays open with its input, so the user can
                    // send again.
                    progressBar.visibility = View.GONE
                    progressBarText.visibility = View.GONE
                    Toast.makeText(activity, "Data Send Failed. Please Try Again", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<MovementSaveReturn?>, t: Throwable) {
                // On a transport failure the form also stays, with the progress views hidden.
                call.cancel()
                progressBar.visibility = View.GONE
                progressBarText.visibility = View.GONE
                Toast.makeText(activity, "Data Send Failed. Please Try Again", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The first tap fetches employees, and employeeListGet opens the dialog once they
            // arrive. Later taps reuse allEmployees.
            R.id.employee_select -> if (allEmployees.isNotEmpty()) {
                employeeListDialog()
            } else {
                employeeListGet()
            }
            R.id.fromDate -> datePickerFromDate(fromDate)
            R.id.toDate -> datePicker(toDate)
            R.id.fromTime -> showTime("start")
            R.id.toTime -> showTime("end")
            // presenceOn's click listener is the lambda set in onViewCreated, and it opens the
            // same picker tag.
            R.id.presenceOn -> showTime("pr")
        }
    }

    /**
     * Asks for the employees visible to the current user, scoped by the company, branch and unit
     * values stored in PrefUtils. A successful non-empty list fills the cache and opens the
     * dialog. An error status or a null body ends without any message.
     */
    private fun employeeListGet() {
        val employeeContacts = EmployeeContacts()
        employeeContacts.USEREMP_ID = PrefUtils.getUserID(context)
        employeeContacts.RECSHOWFG = "1"
        employeeContacts.COMPANY_ID = PrefUtils.getUserCompanyId(context)
        employeeContacts.CBRANCH_ID = PrefUtils.getUserCompanyBranchId(context)
        employeeContacts.COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(context)
        employeeContacts.PTGUNITID = PrefUtils.getUserParentUnitId(context)
        api = ApiClient.getClient()?.create(ApiInterface::class.java)
        val employeeManagerInfoCall = api?.getEmployeeDetails(employeeContacts)
        employeeManagerInfoCall?.enqueue(object : Callback<EmployeeContactDetails> {
            override fun onResponse(call: Call<EmployeeContactDetails>, response: Response<EmployeeContactDetails>) {
                if (response.isSuccessful && response.body() != null) {
                    employeeListReturn = response.body()
                    if (employeeListReturn?.empList?.isNotEmpty() == true) {
                        // Clearing first means a repeated fetch replaces the cache rather than
                        // adding entries twice.
                        allEmployees.clear()
                        allEmployees.addAll(employeeListReturn?.empList!!)
                        employeeListDialog()
                    } else {
                        MessageUtils.showToast(activity, "No Employee List")
                    }
                }
            }

            // Only a transport failure shows a message. The user can tap the employee icon again
            // to retry.
            override fun onFailure(call: Call<EmployeeContactDetails?>, t: Throwable) {
                call.cancel()
                activity?.let { Toast.makeText(it, "Please Select Again", Toast.LENGTH_SHORT).show() }
            }
        })
    }

    //</editor-fold>
    private fun employeeListDialog() {
        // Builds a full-screen dialog with a searchable, checkable list of allEmployees. Checking
        // an entry changes employeeContactsList immediately through onCheckItemClick. The close
        // button and the FAB both dismiss the dialog, and only the FAB rebuilds the strip of
        // selected employees on the form.
        val builder = AlertDialog.Builder(activity, R.style.FullScreenDialog)
        val inflater = requireActivity().layoutInflater
        // rootLayout supplies layout parameters only. Passing false keeps the dialog view out of
        // the form's hierarchy.
        val dialogView = inflater.inflate(R.layout.adapter_dialog_employee_list_image, rootLayout,
                false)
        builder.setView(dialogView)
        val dialog = builder.create()
        val recycler = dialogView.findViewById<RecyclerView>(R.id.recycler)
        val btnClose = dialogView.findViewById<ImageButton>(R.id.btn_close)
        val fab = dialogView.findViewById<FloatingActionButton>(R.id.fab)
        //Search Dialog
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = dialogView.findViewById<SearchView>(R.id.search)
        // The search box takes its searchable configuration from the host activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.maxWidth = Int.MAX_VALUE
        // Submit and every text change both pass the query to the adapter's filter. Returning
        // false leaves the SearchView's own handling in place.
        searchView.setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                empListAdapter?.filter?.filter(query)
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                empListAdapter?.filter?.filter(query)
                return false
            }
        })
        // The adapter receives the selection list together with all employees, so entries that
        // were selected earlier can show as checked when the dialog reopens.
        empListAdapter = EmployeeImageListAdapter(requireActivity(), allEmployees, employeeContactsList, this)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        recycler.layoutManager = layoutManager
        recycler.itemAnimator = DefaultItemAnimator()
        recycler.adapter = empListAdapter
        fab.setOnClickListener {
            // An empty selection keeps whatever strip was shown before and only shows a toast.
            if (employeeContactsList.isNotEmpty()) {
                // The strip gets this fragment as its EmpListener, so a remove click reaches
                // onImgClose and removes the employee from the shared selection.
                movementImageAdapter = MovementImageShowAdapter(requireActivity(), employeeContactsList, this)
                val horizontalManager: RecyclerView.LayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.layoutManager = horizontalManager
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.adapter = movementImageAdapter
            } else {
                Toast.makeText(activity, "No Employee Selected", Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Sends one employee's request and tallies the result. fullExe counts every finished request,
     * and successCounter counts successful ones with a body. For three employees with responses
     * ok, ok and error, the third callback sees 2 and 3 and shows "2 Items Submit Successfully."
     * If all three succeed, the first branch runs at 3 and 3.
     */
    private fun sendEmployeeMovementRequest(movementRequest: MovementRequest) {
        api = ApiClient.getClient()?.create(ApiInterface::class.java)
        val movementRequestSend = api?.sendMovementRequest(movementRequest)
        movementRequestSend?.enqueue(object : Callback<MovementRequestReturn> {
            override fun onResponse(call: Call<MovementRequestReturn?>, response: Response<MovementRequestReturn>) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // The body is kept in the lateinit field, and the per-employee result is
                        // only counted.
                        movementRequestReturn = response.body()!!
                        successCounter++
                    }
                }
                // This counter goes up for every response, including error statuses and null
                // bodies, so the batch can finish when some requests fail.
                fullExe++
                if (successCounter == employeeContactsList.size) {
                    // The full-success branch resets successCounter but not fullExe.
                    Toast.makeText(activity, "Submit Successfully.", Toast.LENGTH_SHORT).show()
                    successCounter = 0
                    progressBar.visibility = View.GONE
                    progressBarText.visibility = View.GONE
                    requireActivity().supportFragmentManager.beginTransaction().replace(R.id.frame, MovementListFragment()).commit()
                } else if (successCounter != 0 && fullExe == employeeContactsList.size) {
                    Toast.makeText(activity, "$successCounter Items Submit Successfully.", Toast.LENGTH_SHORT).show()
                    successCounter = 0
                    fullExe = 0
                    progressBar.visibility = View.GONE
                    progressBarText.visibility = View.GONE
                    requireActivity().supportFragmentManager.beginTransaction().replace(R.id.frame, MovementListFragment()).commit()
                } else if (successCounter == 0 && fullExe == employeeContactsList.size) {
                    // This branch is reached only when every request answered and none counted as
                    // a success.
                    Toast.makeText(activity, "  Submit failed.", Toast.LENGTH_SHORT).show()
                    successCounter = 0
                    fullExe = 0
                    progressBar.visibility = View.GONE
                    progressBarText.visibility = View.GONE
                    activity?.let {
                        val manager = it.supportFragmentManager
                        val transaction = manager?.beginTransaction()
                        val cmt = transaction?.replace(R.id.frame, MovementListFragment())
                        cmt?.commit()
                    }
                }
            }

            // A transport failure counts toward the batch. Once every request has finished, the
            // result is shown and the movement list opens.
            override fun onFailure(call: Call<MovementRequestReturn?>, t: Throwable) {
                call.cancel()
                fullExe++
                if (fullExe == employeeContactsList.size) {
                    // For example, with two employees where one succeeded and one failed in
                    // transport, fullExe reaches 2 here and the message reports 1 item.
                    val message = if (successCounter != 0) "$successCounter Items Submit Successfully." else "  Submit failed."
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    successCounter = 0
                    fullExe = 0
                    progressBar.visibility = View.GONE
                    progressBarText.visibility = View.GONE
                    activity?.let {
                        it.supportFragmentManager.beginTransaction().replace(R.id.frame, MovementListFragment()).commit()
                    }
                }
            }
        })
    }

    /**
     * Shows the employee's full name in a toast. The adapter's onItemClick override below is empty
     * and does not call this.
     */
    fun onItemClicked(employeeContacts: EmployeeContacts) {
        Toast.makeText(activity, employeeContacts.EFULL_NAME, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adds the employee when checked and removes it when unchecked. The indexOf test uses equals,
     * so checking the same employee twice adds it once, and unchecking an absent one changes
     * nothing.
     */
    fun onCheckItemClicked(employeeContacts: EmployeeContacts, isChecked: Boolean) {
        val posItem = employeeContactsList.indexOf(employeeContacts)
        if (isChecked) {
            if (posItem == -1) {
                employeeContactsList.add(employeeContacts)
            }
        } else {
            if (posItem != -1) {
                employeeContactsList.remove(employeeContacts)
            }
        }
    }

    /**
     * Opens FragmentTimePicker on the activity's fragment manager and passes the tag ("start",
     * "end" or "pr") under the key "bundle".
     */
    private fun showTime(bundleType: String) {
        val timePicker = FragmentTimePicker()
        val bundle = Bundle()
        bundle.putString("bundle", bundleType)
        timePicker.arguments = bundle
        timePicker.show(requireActivity().supportFragmentManager, "FragmentTimePicker")
    }

    /**
     * The ArrayAdapter shows each ProjectInfo by its toString. With an empty list the spinner
     * shows nothing, and projectID keeps its earlier value.
     */
    private fun loadProjectItem(projectInfo: List<ProjectInfo>) {
        val aa = ArrayAdapter(requireActivity(), R.layout.spinner_layout_white_color, projectInfo)
        projectsName.adapter = aa
    }

    /**
     * Returns the projects whose CLIENTS_ID equals the given id, in their original order.
     * allProjectList must already be loaded, because the !! throws if it is still null.
     */
    private fun getProjectById(id: String?): List<ProjectInfo> {
        val getProjectName: MutableList<ProjectInfo> = ArrayList()
        for (projectInfo in allProjectList!!) {
            if (projectInfo.CLIENTS_ID.equals(id)) {
                getProjectName.add(projectInfo)
            }
        }
        return getProjectName
    }

    /**
     * One call loads clients, projects, employees, start points and titles.
     * UserInteraction.setFlag is set before the request, and both callbacks clear it. The progress
     * views are hidden when any response or failure arrives.
     */
    private fun movementInfoLoad() {
        api = ApiClient.getClient()?.create(ApiInterface::class.java)
        progressBar.visibility = View.VISIBLE
        progressBarText.visibility = View.VISIBLE
        val activity = requireActivity()
        UserInteraction.setFlag(activity)
        val clientRoleCall = api?.getMovementList()
        clientRoleCall?.enqueue(object : Callback<MovementListLoadInfo> {
            override fun onResponse(call: Call<MovementListLoadInfo?>, response: Response<MovementListLoadInfo>) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        movementListLoadInfo = response.body()!!
                        val getClients = movementListLoadInfo.clients
                        if (getClients != null && getClients.size > 0) {
                            try {
                                val aa = ArrayAdapter(requireActivity(), R.layout.spinner_layout_white_color, getClients)
                                // Suggestions appear after one typed character, and only a tapped
                                // suggestion sets clientID.
                                clientNames.threshold = 1
                                clientNames.setAdapter(aa)
                                clientNames.setTextColor(Color.BLACK)
                            } catch (exp: Exception) {
                                Log.e("TAG", "onResponse: ", exp)
                            }
                        } else {
                            Toast.makeText(activity, "Client Data Not Found", Toast.LENGTH_SHORT).show()
                        }
                        // These are kept even when the client list is empty, so getProjectById can
                        // still run later.
                        allProjectList = movementListLoadInfo.projects
                        employeeInfos = movementListLoadInfo.employee
                        val getMovementSV = movementListLoadInfo.movementStartVisit
                        val getMovementTitle = movementListLoadInfo.movementTitle
                        if (getMovementSV != null && getMovementSV.size > 0) {
                            val movementStartVisit = MovementStartVisit()
                            movementStartVisit.SVIST_NAME = "Select Start Point"
                            // The placeholder is inserted into the returned list itself, at index
                            // 0. Position 0 therefore always means no real choice has been made.
                            getMovementSV.add(0, movementStartVisit)
                            val startVisitAdapter = ArrayAdapter(activity, R.layout.spinner_layout_white_color, getMovementSV)
                            startVisit.adapter = startVisitAdapter
                        } else {
                            Toast.makeText(activity, "Movement Start Visit Data Not Found", Toast.LENGTH_SHORT).show()
                        }
                        if (getMovementTitle != null && getMovementTitle.size > 0) {
                            val movementInfo = MovementInfo()
                            movementInfo.OMTTL_NAME = "Select Movement Title"
                            // The title placeholder at index 0 is what the position check in
                            // onOptionsItemSelected relies on.
                            getMovementTitle.add(0, movementInfo)
                            val movementTitleAdapter = ArrayAdapter(activity, R.layout.spinner_layout_white_color, getMovementTitle)
                            movementTitle.adapter = movementTitleAdapter
                        } else {
                            Toast.makeText(activity, "Client Data Not Found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Hidden whatever the response status or body, so a failed load still leaves the
                // form usable.
                progressBar.visibility = View.GONE
                progressBarText.visibility = View.GONE
                UserInteraction.clearFlag(activity)
            }

            override fun onFailure(call: Call<MovementListLoadInfo?>, t: Throwable) {
                UserInteraction.clearFlag(activity)
                call.cancel()
                progressBar.visibility = View.GONE
                progressBarText.visibility = View.GONE
                Toast.makeText(this@NewFragmentMovement.activity, "Movement Info Load Problem. Please refresh this page. ", Toast.LENGTH_SHORT).show()
            }
        })
    }

    // <editor-fold desc="Date Picker">
    private fun datePickerFromDate(e: TextView) {
        // Opens a date picker starting at today. The chosen day is written to the from-date and is
        // also copied to the to-date, so the to-date starts on the same day after every from-date
        // change.
        val c = Calendar.getInstance()
        val thn = c[Calendar.YEAR]
        val bln = c[Calendar.MONTH]
        var tgl = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(requireActivity(), { datePicker, year, month, dayOfMonth ->
            var daysOfMonth = "" + dayOfMonth
            // Pads the day to two digits, so 5 becomes "05".
            if (dayOfMonth < 10) {
                daysOfMonth = "0$daysOfMonth"
            }
            // DatePicker months start at 0. Picking March gives month 2, which becomes "03", and 5
            // March 2024 builds "2024-03-05" and shows as "05-Mar, 24".
            val m = month + 1
            var months = "" + m
            if (m < 10) {
                months = "0$months"
            }
            val pickedDate = String.format(Locale.US, "%d-%s-%s", year, months, daysOfMonth)
            e.text = getFormattedDate(pickedDate)
            e.error = null
            e.setTextColor(Color.BLACK)
            // The to-date text is overwritten without the color and error updates that are applied
            // to the from-date view.
            toDate.text = getFormattedDate(pickedDate)
        }, thn, bln, tgl)
        // Subtracting a second from the current time keeps today selectable while blocking earlier
        // days.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    /**
     * Opens a to-date picker starting at today, and accepts a day only when it is not before the
     * shown from-date.
     */
    private fun datePicker(e: TextView) {
        val c = Calendar.getInstance()
        val thn = c[Calendar.YEAR]
        val bln = c[Calendar.MONTH]
        var tgl = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(requireActivity(), { datePicker, year, month, dayOfMonth ->
            var daysOfMonth = "" + dayOfMonth
            if (dayOfMonth < 10) {
                daysOfMonth = "0$daysOfMonth"
            }
            val m = month + 1
            var months = "" + m
            if (m < 10) {
                months = "0$months"
            }
            val pickedDate = String.format(Locale.US, "%d-%s-%s", year, months, daysOfMonth)
            // The comparison parses both dates with the day-only display format, so only the day
            // counts. For example, from "05-Mar, 24" to "04-Mar, 24" is refused, while the same
            // day or later is accepted.
            val sdf = SimpleDateFormat(DD_MMM_YY, Locale.US)
            // The to date is accepted when it is on or after the from date
            try {
                val frD = sdf.parse(fromDate.text.toString())
                val toD = sdf.parse(getFormattedDate(pickedDate))
                // A to-date on the same day as the from-date or later is accepted. If the
                // from-date still shows its label, parsing throws and the
                // "valid date" toast is shown instead.
                if (frD != null && frD.compareTo(toD) <= 0) {
                    e.text = getFormattedDate(pickedDate)
                    e.error = null
                    e.setTextColor(Color.BLACK)
                } else {
                    Toast.makeText(activity, "Please change first Your From Date.", Toast.LENGTH_SHORT).show()
                }
            } catch (pareExce: ParseException) {
                pareExce.printStackTrace()
                Toast.makeText(activity, " Please Select valid date. ", Toast.LENGTH_SHORT).show()
            }
        }, thn, bln, tgl)
        // Same lower limit as the from-date picker: today and later days only.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }
    // </editor-fold>
    override fun onItemClick(employeeContacts: EmployeeContacts) {}
    /**
     * Routes the adapter's check callback to onCheckItemClicked, which keeps the selection free of
     * duplicates.
     */
    override fun onCheckItemClick(employeeContacts: EmployeeContacts, isChecked: Boolean) = onCheckItemClicked(employeeContacts, isChecked)
    /**
     * Removes the employee at the strip position only when pos is below the list size. Both
     * adapters are then refreshed, because they show the same list.
     */
    override fun onImgClose(pos: Int) {
        if (employeeContactsList.size > pos) {
            employeeContactsList.removeAt(pos)
            movementImageAdapter?.notifyDataSetChanged()
            empListAdapter?.notifyDataSetChanged()
            Toast.makeText(context, "Employee removed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Parses both texts as 12-hour "hh:mm aa" times with Locale.US and returns true only when the
     * first is strictly earlier. For example, "11:30 AM" against "01:00 PM" gives true. Equal
     * times, a null parse result or a ParseException all give false.
     */
    private fun checkTime(currentTime: String, requiredTime: String): Boolean {
        var validTime = false
        try {
            val sdf = SimpleDateFormat("hh:mm aa", Locale.US)
            val cT = sdf.parse(currentTime)
            val rT = sdf.parse(requiredTime)
            if (cT != null && rT != null && cT.before(rT)) {
                validTime = true
            }
        } catch (pareExce: ParseException) {
            pareExce.printStackTrace()
        }
        return validTime
    }

    companion object {
        // Converts a yyyy-MM-dd date to dd-MMM, yy
        fun getFormattedDate(date: String?): String {
            // For example, "2024-03-05" becomes "05-Mar, 24". Input that throws ParseException is
            // logged and yields an empty string.
            val formatter = SimpleDateFormat(YYYY_MM_DD, Locale.US)
            val sdf = SimpleDateFormat(DD_MMM_YY, Locale.US)
            var parsed: Date?
            try {
                parsed = formatter.parse(date)
                if (parsed == null) {
                    return ""
                }
                return sdf.format(parsed)
            } catch (pareExce: ParseException) {
                pareExce.printStackTrace()
            }
            return ""
        }

        // Converts a dd-MMM, yy date to yyyy-MM-dd
        fun getFormatted(date: String?): String {
            // For example, "05-Mar, 24" becomes "2024-03-05". The two-digit year is resolved by
            // SimpleDateFormat relative to the current date. Text that throws ParseException, such
            // as an unpicked label, is logged and yields an empty string.
            val formatter = SimpleDateFormat(DD_MMM_YY, Locale.US)
            val sdf = SimpleDateFormat(YYYY_MM_DD, Locale.US)
            var parsed: Date?
            try {
                parsed = formatter.parse(date)
                if (parsed == null) {
                    return ""
                }
                return sdf.format(parsed)
            } catch (pareExce: ParseException) {
                pareExce.printStackTrace()
            }
            return ""
        }

        /**
         * The wire format used for request dates and for the text passed between the picker and
         * the formatting methods.
         */
        private const val YYYY_MM_DD = "yyyy-MM-dd"
        /**
         * The display format written to the date views. getFormatted expects it, and the to-date
         * check parses with it.
         */
        private const val DD_MMM_YY = "dd-MMM, yy"
    }
}
