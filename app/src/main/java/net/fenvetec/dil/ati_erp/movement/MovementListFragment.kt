/*
 * Shows the signed-in user's movement records for one month, sorted into Current, Pending and
 * Approved tabs, and lets the user edit a record or view its approval timeline in full-screen
 * dialogs. onViewCreated requests the month list. Filling the toolbar spinner and selecting an
 * entry runs getMonthDetails, which clears the three lists and requests that month's movements.
 * movementFilterList then sorts the response into the lists, rebuilds the tabs and sets the
 * RecyclerView adapter. Edits go out through sendPendingMovementInfo, which reloads the month on
 * success. The spinner is assigned in onCreateOptionsMenu, so the code needs the options menu
 * inflated before the month-list response arrives.
 */
package net.fenvetec.dil.ati_erp.movement

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.contact.model.EmployeeContacts
import net.fenvetec.dil.ati_erp.dialog.FragmentTimePicker
import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.hr.model.DateAttendance
import net.fenvetec.dil.ati_erp.movement.adapter.EmployeeImageListAdapter
import net.fenvetec.dil.ati_erp.movement.adapter.MovementRecyclerViewAdapter
import net.fenvetec.dil.ati_erp.movement.adapter.MovementTimeLineViwAdapter
import net.fenvetec.dil.ati_erp.movement.model.EmployeeMovementInfo
import net.fenvetec.dil.ati_erp.movement.model.MovementApprovalDetails
import net.fenvetec.dil.ati_erp.movement.model.MovementApprovalReturn
import net.fenvetec.dil.ati_erp.movement.model.MovementMonthWiseList
import net.fenvetec.dil.ati_erp.movement.model.MovementSaveReturn
import net.fenvetec.dil.ati_erp.movement.model.MovementTimeLineView
import net.fenvetec.dil.ati_erp.movement.model.MovementUIData
import net.fenvetec.dil.ati_erp.movement.model.MovementUserInput
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.utils.UserInteraction

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for its own floating action button and receives row callbacks from
 * MovementRecyclerViewAdapter (edit, pending edit, timeline, attendance) and from
 * EmployeeImageListAdapter (item and checkbox clicks).
 */
class MovementListFragment : Fragment(), View.OnClickListener, MovementRecyclerViewAdapter.movementClickListener,
    EmployeeImageListAdapter.ItemClickListener {
    /**
     * Holds the last month-list response body; its monthList is copied into dateAttendanceList,
     * which is what the spinner shows.
     */
    private var attendanceMonth: AttendanceMonth? = null
    private lateinit var monthSpinner: Spinner
    /**
     * Holds the months shown in the spinner. getMonthDetails reads the entry at pos with !!, so a
     * selection is only handled after this list has been filled by getMonthInfo.
     */
    private var dateAttendanceList: List<DateAttendance>?=null
    private lateinit var rootLayout: RelativeLayout
    //Movement Relate Variable
    private var movementInfoList: List<EmployeeMovementInfo>?=null
    private var movementMonthWiseList: MovementMonthWiseList? = null
    /**
     * Holds the last save response. sendPendingMovementInfo checks its success field against the
     * string "true".
     */
    private var movementSaveReturn: MovementSaveReturn? = null
    private var movementApprovalReturn : MovementApprovalReturn? =  null
    private var movementApprovalDetailList : List<MovementApprovalDetails>? = null
    /**
     * The three lists are vals, created once in init and reused for the fragment's lifetime.
     * getMonthDetails and onClick clear them, movementFilterList appends to them, and the adapters
     * and tab handlers read them.
     */
    private val currentList:MutableList<EmployeeMovementInfo>
    private val pendingList:MutableList<EmployeeMovementInfo>
    private val approvedList: MutableList<EmployeeMovementInfo>
    /**
     * Holds the index of the selected spinner entry. It is written in onItemSelected and read by
     * getMonthDetails, including the reload after a successful save.
     */
    private var pos = 0
    private lateinit var tabLayout : TabLayout
    private lateinit var fab : FloatingActionButton
    private lateinit var recycler: RecyclerView
    /**
     * This view and bar and barText belong to the timeline dialog and are reassigned each time
     * onTimeLineMovement opens one. The callback in getMovementTimeLineInfo writes into whichever
     * dialog was opened most recently.
     */
    private lateinit var timeLineRecyclerView: RecyclerView
    private lateinit var progressBar : ProgressBar
    private lateinit var progressBarText : TextView
    private lateinit var bar:ProgressBar
    private lateinit var barText:TextView
    private var movementTimeLineViwAdapter : MovementTimeLineViwAdapter? = null
    //API
    private var api: ApiInterface? = null
    /**
     * Keeps the in-flight month request so getMovementList can cancel it before starting a new
     * one. Without this, a slow response for a previously selected month could refill the lists
     * after the newer month's data.
     */
    private var monthWiseCall: Call<MovementMonthWiseList>? = null
    /**
     * The edit dialogs are kept in fields so their close and submit handlers can dismiss them.
     * Each onUpdateClick or onPendingUpdateClick call replaces the reference.
     */
    private var updateDialog: AlertDialog? = null
    private var pendingUpdateDialog: AlertDialog? = null

    //Employee Image
    private val employeeContactsList:MutableList<EmployeeContacts> = ArrayList()
    /**
     * Creates the three empty lists that every later step fills and clears in place.
     */
    init {
        currentList = ArrayList()
        pendingList = ArrayList()
        approvedList = ArrayList()
    }
    /**
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu run, and that is the only place
     * the month spinner is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_movement_list, container, false)
    }

    /**
     * Binds the views, builds the API client and starts the month-list request. This runs each
     * time the view is recreated, for example when returning from NewFragmentMovement through the
     * back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).supportActionBar?.setTitle("Movement Info")
        recycler = view.findViewById(R.id.recycler)
        rootLayout = view.findViewById(R.id.movement_list_root)
        progressBar = view.findViewById(R.id.progressBar)
        progressBarText = view.findViewById(R.id.progressMessage)
        fab = view.findViewById(R.id.fab)
        tabLayout = view.findViewById(R.id.tabs)
        if (fab!=null)
            fab!!.setOnClickListener(this)
        // api stays null when ApiClient.getClient() returns null. Every later call site uses ?.,
        // so no request is enqueued in that case.
        api = ApiClient.getClient()?.create(ApiInterface::class.java)
        getMonthInfo()
    }

    /**
     * Clears any menu items already present before inflating the spinner menu. Every selection,
     * including the programmatic setSelection in getMonthInfo, triggers a fetch of that month's
     * movements.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_attendance_spinner, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // The dateRange menu item must declare a Spinner as its action view, or this cast throws.
        monthSpinner = menu.findItem(R.id.dateRange).actionView as Spinner
        monthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                pos = position
                getMonthDetails()
                UserInteraction.clearFlag(requireActivity())
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                UserInteraction.clearFlag(requireActivity())
            }
        }
    }

    /**
     * Get the selected month's start date and end date
     * and send to Web service for get movement history between start date and end date
     */
    private fun getMonthDetails() {
        // P_REF_MVT411 and P_RECSHOWFG are sent as fixed "1" values, and the employee id comes
        // from stored preferences.
        val userInput = MovementUserInput()
        userInput.P_REF_MVT411 = "1"
        userInput.P_EMPLOYEID = PrefUtils.getUserID(activity)
        // Start and end dates are cut from "yyyy-MM-dd HH:mm:ss" down to "yyyy-MM-dd" by
        // getFormattedDate. Text that does not parse is sent as an empty string.
        userInput.P_MOVTSF_DT = getFormattedDate(dateAttendanceList!![pos].START_DATE)
        userInput.P_MOVTET_DT = getFormattedDate(dateAttendanceList!![pos].ENDTO_DATE)
        userInput.P_RECSHOWFG = "1"
        // The lists are cleared before the request because movementFilterList only appends.
        // Without the clear, switching months would mix the previous month's records into the new
        // ones.
        currentList.clear()
        pendingList.clear()
        approvedList.clear()
        getMovementList(userInput)
    }

    /**
     * Get Movement History between start date to end date
     * @param movementUserInput start date and end date for filter date wise
     */
    private fun getMovementList(movementUserInput: MovementUserInput) {
        // Request order: check connectivity, cancel any earlier month request, show the progress
        // bar, then enqueue. Every exit path hides the progress bar again.
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                //Add Progress Bar
                monthWiseCall?.cancel()
                val call = api?.getMonthWiseList(movementUserInput)
                // Storing the new call here is what lets the next selection cancel it.
                monthWiseCall = call
                progressBar.setVisibility(View.VISIBLE)
                progressBarText.setVisibility(View.VISIBLE)
                call?.enqueue(object : Callback<MovementMonthWiseList?> {
                    override fun onResponse(
                        call: Call<MovementMonthWiseList?>,
                        response: Response<MovementMonthWiseList?>
                    ) {
                        // A successful response with a body is still checked for an empty movement
                        // list. An empty list shows a toast and goes through movementFilterList
                        // with no records, so the tabs and adapter are reset rather than left
                        // showing old rows.
                        if (response.isSuccessful && response.body() != null) {
                            Log.d("TAG", "onResponse: if")
                            movementMonthWiseList = response.body()
                            movementInfoList = if (movementMonthWiseList != null) movementMonthWiseList!!.empMovementList else null
                            if (movementInfoList != null && !movementInfoList!!.isEmpty()) {
                                movementFilterList(movementInfoList!!)
                                Log.d("TAG", "onResponse: mov found")
                            } else {
                                Log.d("TAG", "onResponse: mon not")
                                Toast.makeText(activity, "No movement found.", Toast.LENGTH_SHORT)
                                    .show()
                                movementFilterList(ArrayList())
                            }
                        } else {
                            Log.d("TAG", "onResponse: els")
                            // For a non-success HTTP status or a missing body, the screen is reset
                            // the same way with an empty list, and a different toast is shown.
                            movementFilterList(ArrayList())
                            Toast.makeText(activity, "No movement found. Please Contact Office.", Toast.LENGTH_SHORT).show()
                        }
                        //Gone From Progress Bar
                        progressBar.setVisibility(View.GONE)
                        progressBarText.setVisibility(View.GONE)
                    }

                    override fun onFailure(call: Call<MovementMonthWiseList?>, t: Throwable) {
                        // A cancelled call lands here only because a newer month request replaced
                        // it. It returns early so it does not hide the progress bar or reset the
                        // lists, which now belong to the newer request.
                        if (call.isCanceled) return
                        call.cancel()
                        Log.d("TAG", "onResponse: exception")
                        movementFilterList(ArrayList())
                        progressBar.setVisibility(View.GONE)
                        progressBarText.setVisibility(View.GONE)
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                progressBar.setVisibility(View.GONE)
                progressBarText.setVisibility(View.GONE)
            }
        } else {
            // When offline, the lists have already been cleared by getMonthDetails, but no adapter
            // is rebuilt.
            progressBar.setVisibility(View.GONE)
            progressBarText.setVisibility(View.GONE)
            DialogUtils.showDialog(requireActivity(), "No Internet Connection", "Please Check your Internet Connection")
        }
    }

    /**
     * Each record goes into at most one list, and the first matching rule wins. Records the user
     * created go to Current. Records where the user is NXT_PVF_BY and MOVTREC_ID is "0" go to
     * Pending. Remaining records go to Approved when MOVTREC_ID is not "0" or the status is "OA".
     * Anything else is dropped. Example: the user's own record with MOVTREC_ID "0" goes to Current
     * even if the user is also the next approver.
     */
    private fun movementFilterList(movementInfoList: List<EmployeeMovementInfo>) {
        for (info in movementInfoList) {
            if (PrefUtils.getUserID(activity).equals(info.EMPLOYE_ID)) {
                currentList.add(info)
            } else if (PrefUtils.getUserID(activity).equals(info.NXT_PVF_BY)
                && info.MOVTREC_ID.equals("0")) {
                pendingList.add(info)
            } else if (!info.MOVTREC_ID.equals("0") || info.MOVEMNT_ST.equals("OA"))
                approvedList.add(info)
        }

        // When only Current can have rows, the tab bar is hidden. Otherwise each non-empty list is
        // set in turn and each call replaces the adapter, so the one shown is Current if
        // non-empty, else Pending, else Approved. Example: with 0 current, 2 pending and 3
        // approved rows, the pending rows are shown.
        if (approvedList.isEmpty() && pendingList.isEmpty()) {
            tabLayout.setVisibility(View.GONE)
            addRecycleViewData(currentList, 0)
        } else {
            tabLayout.setVisibility(View.VISIBLE)
            if (!approvedList.isEmpty())
                addRecycleViewData(approvedList, 2)
            if (!pendingList.isEmpty())
                addRecycleViewData(pendingList, 1)
            if (!currentList.isEmpty())
                addRecycleViewData(currentList, 0)
        }
        progressBar.setVisibility(View.GONE)
        progressBarText.setVisibility(View.GONE)
        // Tabs are rebuilt after the lists are filled because tabSetting decides which tab views
        // to hide from the lists' sizes.
        tabSetting()
    }

    /**
     * Old listeners are removed first so repeated loads do not stack handlers. The three tabs are
     * always added at positions 0, 1 and 2, matching the tabFlag values passed to the adapter.
     * Tabs for empty lists are hidden instead of removed so those positions stay fixed. The
     * listener is attached after the tabs are added, so the automatic first-tab selection does not
     * trigger a reload.
     */
    private fun tabSetting() {
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        tabLayout.addTab(tabLayout.newTab().setText("Current"))
        tabLayout.addTab(tabLayout.newTab().setText("Pending"))
        tabLayout.addTab(tabLayout.newTab().setText("Approved"))
        if (currentList.isEmpty()) Objects.requireNonNull(tabLayout.getTabAt(0))!!
            .view.visibility = View.GONE
        if (pendingList.isEmpty()) Objects.requireNonNull(tabLayout.getTabAt(1))!!
            .view.visibility = View.GONE
        if (approvedList.isEmpty()) Objects.requireNonNull(tabLayout.getTabAt(2))!!
            .view.visibility = View.GONE

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected position picks the list to show. The floating button appears only on
            // Current (position 0) and is hidden on the other two tabs.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tabLayout!!.selectedTabPosition == 0) {
                    addRecycleViewData(currentList, 0)
                    fab!!.visibility = View.VISIBLE
                } else if (tabLayout!!.selectedTabPosition == 1) {
                    addRecycleViewData(pendingList, 1)
                    fab!!.visibility = View.GONE
                } else if (tabLayout!!.selectedTabPosition == 2) {
                    addRecycleViewData(approvedList, 2)
                    fab!!.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Builds a new adapter and layout manager on every call, passing the list instance itself
     * together with its tab position. It returns without changes when the fragment is no longer
     * attached, for example if a response arrives after the user has left the screen.
     */
    private fun addRecycleViewData(movementInfoList: List<EmployeeMovementInfo>?, tabFlag: Int) {
        if (movementInfoList != null) {
            val ctx = activity ?: return
            val adapter = MovementRecyclerViewAdapter(
                ctx,
                movementInfoList,  this,tabFlag
            )
            val linearLayoutManager = LinearLayoutManager(activity)
            recycler.layoutManager = linearLayoutManager
            recycler.adapter = adapter
        }
    }

    //Get Month Info For fill spinner
    private fun getMonthInfo() {
        // Without a connection, the spinner stays empty, so no month is ever selected and no
        // movement request starts.
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {

            try {
                progressBar.setVisibility(View.VISIBLE)
                progressBarText.setVisibility(View.VISIBLE)
                val call = api?.getMonthInfo()
                call?.enqueue(object : Callback<AttendanceMonth?> {
                    override fun onResponse(
                        call: Call<AttendanceMonth?>,
                        response: Response<AttendanceMonth?>
                    ) {
                        if (response.isSuccessful) {
                            attendanceMonth = response.body()
                            dateAttendanceList = if (attendanceMonth != null) attendanceMonth!!.monthList else null
                            if ((if (dateAttendanceList != null) dateAttendanceList!!.size else 0) > 0) {
                                // The spinner rows take their text from each DateAttendance
                                // through ArrayAdapter's default binding. If the fragment is
                                // detached, onResponse returns here before touching the views.
                                val monthInfoAdapter: ArrayAdapter<*> = ArrayAdapter(activity ?: return, R.layout.spinner_layout_attendance, dateAttendanceList!!)
                                monthSpinner.adapter = monthInfoAdapter
                                val current = Calendar.getInstance()
                                val month = current[Calendar.MONTH]
                                // The index comes from the zero-based calendar month, so in April
                                // the fourth entry (index 3) is selected. Setting a selection, or
                                // the spinner's first layout with a new adapter, fires
                                // onItemSelected, which starts the movement request.
                                monthSpinner.setSelection(month)
                            } else Toast.makeText(activity, "Movement Not found", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(activity, "Check Your Internet", Toast.LENGTH_SHORT).show()
                        }
                        progressBar.setVisibility(View.GONE)
                        progressBarText.setVisibility(View.GONE)
                    }

                    override fun onFailure(call: Call<AttendanceMonth?>, t: Throwable) {
                        // activity?.let keeps the toast from running when the fragment has already
                        // been detached.
                        activity?.let { Toast.makeText(it, "Something is wrong", Toast.LENGTH_SHORT).show() }
                        Log.e("TAG", "onFailure: " + t.message)
                        call.cancel()
                        progressBar.setVisibility(View.GONE)
                        progressBarText.setVisibility(View.GONE)
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            DialogUtils.showDialog(requireActivity(), "No Internet Connection", "Please Check your Internet Connection")
        }
    }
    /**
     * Opens a full-screen edit dialog for one record. Type, client, project and start-of-visit
     * fields are filled and locked. Purpose, area, dates and times can be edited. The layout is
     * inflated against rootLayout for its layout parameters but is not attached to it.
     */
    override fun onUpdateClick(employeeMovementInfo: EmployeeMovementInfo?) {
        val builder = AlertDialog.Builder(activity, R.style.FullScreenDialog)
        val inflater = requireActivity().layoutInflater
        val dialogLayout = inflater.inflate(R.layout.fragment_dialog_update_movement,rootLayout, false)
        builder.setView(dialogLayout)
        updateDialog = builder.create()
        val movementType = dialogLayout.findViewById<EditText>(R.id.movementType)
        val movementPurpose = dialogLayout.findViewById<EditText>(R.id.movement_Purpose)
        movementPurpose.setSelection(movementPurpose.text.length)
        val movementArea = dialogLayout.findViewById<EditText>(R.id.movementArea)
        val startVisit = dialogLayout.findViewById<TextView>(R.id.startVisit)
        val fromDate = dialogLayout.findViewById<TextView>(R.id.fromDate)
        val toDate = dialogLayout.findViewById<TextView>(R.id.toDate)
        val presenceOn = dialogLayout.findViewById<TextView>(R.id.presenceOn)
        val fromTime = dialogLayout.findViewById<TextView>(R.id.fromTime)
        val toTime = dialogLayout.findViewById<TextView>(R.id.toTime)
        val clientName = dialogLayout.findViewById<EditText>(R.id.client_name)
        val projectName = dialogLayout.findViewById<EditText>(R.id.project_name)
        val employeeImage = dialogLayout.findViewById<ImageView>(R.id.employee_image)
        val closeButton = dialogLayout.findViewById<ImageButton>(R.id.btn_close)
        val fab = dialogLayout.findViewById<FloatingActionButton>(R.id.fab)

        movementType.setText(employeeMovementInfo?.MVTTL_NAME)
        movementType.isEnabled = false
        clientName.setText(employeeMovementInfo?.CLINT_NAME)
        clientName.isEnabled = false
        projectName.setText(employeeMovementInfo?.PROJT_NAME)
        projectName.isEnabled = false
        movementPurpose.setText(employeeMovementInfo?.MOVT_DESCR)
        movementArea.setText(employeeMovementInfo?.MOVT_LADDR)
        startVisit.setText(employeeMovementInfo?.MOVTST_TXT)
        startVisit.isEnabled = false

        //Set User Image
        val emplPhoto =  if(employeeMovementInfo?.EMPL_PHOTO == null) "" else employeeMovementInfo?.EMPL_PHOTO?.trim()
        // The photo is loaded from a fixed server folder plus the trimmed file name, or from the
        // bare folder path when EMPL_PHOTO is null. Glide crops it to a circle.
        val picURL: String = "http://203.0.113.10/ERP2/UPLOADS/ATTACHMENT/EMPLOYEE/" + emplPhoto
        Glide.with(requireActivity()).load(picURL).apply(RequestOptions.circleCropTransform()).into(employeeImage)

        // Server timestamps are shown as "dd-MMM, yy" through getFormatted. A timestamp that
        // cannot be parsed leaves the field blank.
        fromDate.text = getFormatted(employeeMovementInfo?.MOVT_SF_DT)
        toDate.text = getFormatted(employeeMovementInfo?.MOVT_ET_DT)
        // Presence time is prefilled from the record's end time. The !! requires MOVT_ETIME and
        // MOVT_STIME to be non-null, and getFormattedTime requires them to be whole numbers of
        // seconds.
        presenceOn.text = getFormattedTime(employeeMovementInfo?.MOVT_ETIME!!)
        fromTime.text = getFormattedTime(employeeMovementInfo?.MOVT_STIME!!)
        toTime.text = getFormattedTime(employeeMovementInfo?.MOVT_ETIME!!)

        fromDate.setOnClickListener { v: View? -> datePicker(fromDate) }
        toDate.setOnClickListener { v: View? -> datePicker(toDate) }

        // All three time fields go to the picker together with a mode string ("pr", "start" or
        // "end") that tells which one was tapped.
        presenceOn.setOnClickListener { v: View? -> showTime("pr",presenceOn, fromTime, toTime) }
        fromTime.setOnClickListener { v: View? -> showTime("start",presenceOn, fromTime, toTime) }
        toTime.setOnClickListener { v: View? -> showTime("end",presenceOn, fromTime, toTime) }

        closeButton.setOnClickListener { v: View? ->
            if (updateDialog != null) updateDialog!!.dismiss()
        }

        // Keeps the record's ids, type, project, client and request data from the original record.
        // It takes purpose, area, presence time, dates and times from the dialog. Dates are
        // converted from the display text by NewFragmentMovement.getFormatted, and times are sent
        // exactly as displayed.
        fab.setOnClickListener { v: View? ->
            val movementUIData = MovementUIData()
            movementUIData.P_MVTREQSID = employeeMovementInfo?.MVT_REQ_ID
            movementUIData.P_EMPLOYEID = employeeMovementInfo?.EMPLOYE_ID
            movementUIData.P_MOVTTTLID = employeeMovementInfo?.MOVTTTL_ID
            movementUIData.P_MOVTDESCR = movementPurpose.text.toString()
            movementUIData.P_MOVTLADDR = movementArea.text.toString()
            movementUIData.P_MOVEMNTDT = employeeMovementInfo?.MOVEMNT_DT
            movementUIData.P_ACTONTIME = "0"
            movementUIData.P_ADURATION = "0"
            movementUIData.P_PRSENCEON = presenceOn.text.toString()
            movementUIData.P_NOFPERSON = "2"
            movementUIData.P_PROJECTID = employeeMovementInfo?.PROJECT_ID
            movementUIData.P_CLIENTSID = employeeMovementInfo?.CLIENTS_ID
            movementUIData.P_VISTFRMID = employeeMovementInfo?.VISTFRM_ID
            movementUIData.P_MOVTSF_DT = NewFragmentMovement.getFormatted(fromDate.text.toString())
            movementUIData.P_MOVTSTIME = fromTime.text.toString()
            movementUIData.P_MOVTET_DT = NewFragmentMovement.getFormatted(toDate.text.toString())
            movementUIData.P_MOVTETIME = toTime.text.toString()
            movementUIData.P_MVTDTYPID = "0"
            movementUIData.P_PTGMOVTID = "0"
            movementUIData.P_USERDSLNO = "0"
            movementUIData.P_PERFORMBY = PrefUtils.getUserID(activity)
            movementUIData.P_MVTREQSBY = employeeMovementInfo?.MVTREQS_BY
            movementUIData.P_MVTREQSDT = employeeMovementInfo?.MVTREQS_DT
            movementUIData.P_COMPANYID = PrefUtils.getUserCompanyId(activity)
            movementUIData.P_CBRANCHID = PrefUtils.getUserCompanyBranchId(activity)
            movementUIData.P_COBUNITID = PrefUtils.getUserCompanyBranchUnitId(activity)
            movementUIData.P_PTGUNITID = PrefUtils.getUserParentUnitId(activity)
            movementUIData.P_EVFCST_FG = employeeMovementInfo?.MOVEMNT_ST
            movementUIData.P_ORGROLEID = PrefUtils.getPrefRole(activity)
            // The dialog is dismissed right after the request is enqueued. The outcome is reported
            // later by a toast from sendPendingMovementInfo.
            sendPendingMovementInfo(movementUIData)
            if (updateDialog != null) updateDialog!!.dismiss()
        }
        if (updateDialog != null) updateDialog!!.show()
    }

    //Pending Movement List Show and Update Click

    override fun onPendingUpdateClick(employeeMovementInfo: EmployeeMovementInfo?) {
        // Same dialog flow as onUpdateClick, using the pending-update layout. The submitted data
        // differs in a few fixed fields (P_ADURATION "", P_NOFPERSON "0", P_MVTDTYPID ""), and the
        // request date is reformatted before sending.
        val builder = AlertDialog.Builder(activity, R.style.FullScreenDialog)
        val inflater = requireActivity().layoutInflater
        val dialogLayout = inflater.inflate(R.layout.fragment_dialog_pending_update_movement,rootLayout, false)
        builder.setView(dialogLayout)
        pendingUpdateDialog = builder.create()
        val movementType = dialogLayout.findViewById<EditText>(R.id.movementType)
        movementType.isEnabled = false
        val movementPurpose = dialogLayout.findViewById<EditText>(R.id.movement_Purpose)
        movementPurpose.setSelection(movementPurpose.text.length)
        val movementArea = dialogLayout.findViewById<EditText>(R.id.movementArea)
        val startVisit = dialogLayout.findViewById<TextView>(R.id.startVisit)
        startVisit.isEnabled = false
        val fromDate = dialogLayout.findViewById<TextView>(R.id.fromDate)
        val toDate = dialogLayout.findViewById<TextView>(R.id.toDate)
        val presenceOn = dialogLayout.findViewById<TextView>(R.id.presenceOn)
        val fromTime = dialogLayout.findViewById<TextView>(R.id.fromTime)
        val toTime = dialogLayout.findViewById<TextView>(R.id.toTime)
        val clientName = dialogLayout.findViewById<EditText>(R.id.client_name)
        clientName.isEnabled = false
        val projectName = dialogLayout.findViewById<EditText>(R.id.project_name)
        projectName.isEnabled = false
        val employeeImage = dialogLayout.findViewById<ImageView>(R.id.employee_image)
        val closeButton = dialogLayout.findViewById<ImageButton>(R.id.btn_close)
        val fab = dialogLayout.findViewById<FloatingActionButton>(R.id.fab)
        movementType.setText(employeeMovementInfo?.MVTTL_NAME)
        clientName.setText(employeeMovementInfo?.CLINT_NAME)
        projectName.setText(employeeMovementInfo?.PROJT_NAME)
        movementPurpose.setText(employeeMovementInfo?.MOVT_DESCR)
        movementArea.setText(employeeMovementInfo?.MOVT_LADDR)
        startVisit.text = employeeMovementInfo?.MOVTST_TXT

        //Set User Image
        val emplPhoto =  if(employeeMovementInfo?.EMPL_PHOTO == null) "" else employeeMovementInfo?.EMPL_PHOTO?.trim()
        val picURL: String = "http://203.0.113.10/ERP2/UPLOADS/ATTACHMENT/EMPLOYEE/" + emplPhoto
        Glide.with(requireActivity()).load(picURL).apply(RequestOptions.circleCropTransform()).into(employeeImage)
        Glide.with(requireActivity()).load(picURL).apply(RequestOptions.circleCropTransform()).into(employeeImage)

        // If employeeMovementInfo or its MOVT_SF_DT is null, the !! throws here. Once this line
        // passes, the compiler treats employeeMovementInfo as non-null, which is why the following
        // lines use plain dots.
        fromDate.text = getFormatted(employeeMovementInfo?.MOVT_SF_DT!!)
        toDate.text = getFormatted(employeeMovementInfo.MOVT_ET_DT)
        presenceOn.text = getFormattedTime(employeeMovementInfo.MOVT_ETIME!!)
        fromTime.text = getFormattedTime(employeeMovementInfo.MOVT_STIME!!)
        toTime.text = getFormattedTime(employeeMovementInfo.MOVT_ETIME!!)


        fromDate.setOnClickListener { v: View? -> datePicker(fromDate) }
        toDate.setOnClickListener { v: View? -> datePicker(toDate) }

        presenceOn.setOnClickListener { v: View? -> showTime("pr",presenceOn, fromTime, toTime) }
        fromTime.setOnClickListener { v: View? -> showTime("start",presenceOn, fromTime, toTime) }
        toTime.setOnClickListener { v: View? -> showTime("end",presenceOn, fromTime, toTime) }

        closeButton.setOnClickListener { v: View? ->
            if (pendingUpdateDialog != null) pendingUpdateDialog!!.dismiss()
        }

        fab.setOnClickListener { v: View? ->
            val movementUIData = MovementUIData()
            movementUIData.P_MVTREQSID = employeeMovementInfo.MVT_REQ_ID
            movementUIData.P_EMPLOYEID = employeeMovementInfo.EMPLOYE_ID
            movementUIData.P_MOVTTTLID = employeeMovementInfo.MOVTTTL_ID
            movementUIData.P_MOVTDESCR = movementPurpose.text.toString()
            movementUIData.P_MOVTLADDR = movementArea.text.toString()
            movementUIData.P_MOVEMNTDT = employeeMovementInfo.MOVEMNT_DT
            movementUIData.P_ACTONTIME = "0"
            movementUIData.P_ADURATION = ""
            movementUIData.P_PRSENCEON = presenceOn.text.toString()
            movementUIData.P_NOFPERSON = "0"
            movementUIData.P_PROJECTID = employeeMovementInfo.PROJECT_ID
            movementUIData.P_CLIENTSID = employeeMovementInfo.CLIENTS_ID
            movementUIData.P_VISTFRMID = employeeMovementInfo.VISTFRM_ID
            movementUIData.P_MOVTSF_DT = NewFragmentMovement.getFormatted(fromDate.text.toString())
            movementUIData.P_MOVTSTIME = fromTime.text.toString()
            movementUIData.P_MOVTET_DT = NewFragmentMovement.getFormatted(toDate.text.toString())
            movementUIData.P_MOVTETIME = toTime.text.toString()
            movementUIData.P_MVTDTYPID = ""
            movementUIData.P_PTGMOVTID = "0"
            movementUIData.P_USERDSLNO = "0"
            movementUIData.P_PERFORMBY = PrefUtils.getUserID(activity)
            movementUIData.P_MVTREQSBY = employeeMovementInfo.MVTREQS_BY
            // The request date is cut to "yyyy-MM-dd", and it becomes an empty string if it does
            // not match "yyyy-MM-dd HH:mm:ss".
            movementUIData.P_MVTREQSDT = getFormattedDate(employeeMovementInfo.MVTREQS_DT)
            movementUIData.P_COMPANYID = PrefUtils.getUserCompanyId(activity)
            movementUIData.P_CBRANCHID = PrefUtils.getUserCompanyBranchId(activity)
            movementUIData.P_COBUNITID = PrefUtils.getUserCompanyBranchUnitId(activity)
            movementUIData.P_PTGUNITID = PrefUtils.getUserParentUnitId(activity)
            movementUIData.P_EVFCST_FG = employeeMovementInfo.MOVEMNT_ST
            movementUIData.P_ORGROLEID = PrefUtils.getPrefRole(activity)
            sendPendingMovementInfo(movementUIData)
            if (pendingUpdateDialog != null) pendingUpdateDialog!!.dismiss()
        }
        if (pendingUpdateDialog != null) pendingUpdateDialog!!.show()
    }

    /**
     * Send Movement Details
     * @param movementUIData for save movement information
     */
    private fun sendPendingMovementInfo(movementUIData: MovementUIData) {
        // Rebuilds the API client before submitting. The save counts as successful only when the
        // response is successful and its success field equals "true". On success the currently
        // selected month is reloaded. On failure the screen is replaced in R.id.frame by a new
        // MovementListFragment without a back-stack entry, which starts again from the month-list
        // request.
        api = ApiClient.getClient()?.create(ApiInterface::class.java)
        try {
            val call = api?.submitMovementInfo(movementUIData)
            call?.enqueue(object : Callback<MovementSaveReturn?> {
                override fun onResponse(
                    call: Call<MovementSaveReturn?>,
                    response: Response<MovementSaveReturn?>
                ) {
                    movementSaveReturn = if (response.isSuccessful) response.body() else null
                    if (movementSaveReturn != null && movementSaveReturn!!.success.equals("true")) {
                        Toast.makeText(
                            activity,
                            "Data Send Successfully done.",
                            Toast.LENGTH_SHORT
                        ).show()
                        getMonthDetails()
                    } else {
                        Toast.makeText(
                            activity,
                            "Data Send Failed. Please Try Again",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Objects.requireNonNull throws if the fragment has been detached by the
                        // time the response arrives.
                        Objects.requireNonNull(activity)!!.supportFragmentManager .beginTransaction().replace(R.id.frame, MovementListFragment()).commit()
                    }
                }

                override fun onFailure(call: Call<MovementSaveReturn?>, t: Throwable) {
                    call.cancel()
                    Toast.makeText(
                        activity,
                        "Data Send Failed. Please Try Again",
                        Toast.LENGTH_SHORT
                    ).show()
                    Objects.requireNonNull(activity)!!.supportFragmentManager .beginTransaction().replace(R.id.frame, MovementListFragment()).commit()
                }
            })
        } catch (e: Exception) {
            val s = e.message
            Log.d("Get :", s!!)
        }
    }

    /**
     * Opens the approval timeline only when MOVEMNT_ID is null or "0"; for any other value nothing
     * happens. The dialog is shown right away with its progress bar visible, and the request fills
     * its list later. MVT_REQ_ID is sent as P_MOVTRECID.
     */
    override fun onTimeLineMovement(employeeMovementInfo: EmployeeMovementInfo?) {
        if(employeeMovementInfo?.MOVEMNT_ID == null || employeeMovementInfo?.MOVEMNT_ID.equals("0")){
            val builder = AlertDialog.Builder(activity, R.style.FullScreenDialog)
            val inflater = requireActivity().layoutInflater
            val dialogLayout = inflater.inflate(R.layout.activity_time_line_movement,rootLayout, false)
            builder.setView(dialogLayout)
            val dialog: AlertDialog
            dialog = builder.create()
            val closeButton = dialogLayout.findViewById<ImageButton>(R.id.btn_close)
            // These fields are overwritten here so getMovementTimeLineInfo can reach the views of
            // the dialog being opened.
            timeLineRecyclerView = dialogLayout.findViewById(R.id.recyclerView)
            bar = dialogLayout.findViewById(R.id.progressBar)
            barText = dialogLayout.findViewById(R.id.progressMessage)
            val movementTimeLineView =  MovementTimeLineView()
            movementTimeLineView.P_EMPLOYEID = employeeMovementInfo?.EMPLOYE_ID
            movementTimeLineView.P_MOVTRECID = employeeMovementInfo?.MVT_REQ_ID
            movementTimeLineView.P_COMPANYID = employeeMovementInfo?.COMPANY_ID
            movementTimeLineView.P_CBRANCHID = employeeMovementInfo?.CBRANCH_ID
            movementTimeLineView.P_COBUNITID = employeeMovementInfo?.COBUNIT_ID
            movementTimeLineView.P_PTGUNITID = employeeMovementInfo?.PTGUNIT_ID
            movementTimeLineView.P_RECSHOWFG = employeeMovementInfo?.RECSHOW_FG
            getMovementTimeLineInfo(movementTimeLineView)
            closeButton.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Runs without a connectivity check. Every response and failure path hides the dialog's
     * progress bar. An empty approval list also shows a toast.
     */
    private fun getMovementTimeLineInfo(movementTimeLineView: MovementTimeLineView) {
            api = ApiClient.getClient()?.create(ApiInterface::class.java)
            val call = api?.getMovementApprovedDetails(movementTimeLineView)
            call?.enqueue(object : Callback<MovementApprovalReturn?> {
                override fun onResponse(
                    call: Call<MovementApprovalReturn?>,
                    response: Response<MovementApprovalReturn?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        movementApprovalReturn = response.body()
                        movementApprovalDetailList = if(movementApprovalReturn!=null) movementApprovalReturn!!.movementApprovalList else null
                        if (movementApprovalDetailList != null && !movementApprovalDetailList!!.isEmpty()) {
                            // activity!! throws if the fragment was detached before the response.
                            // Existing child views are removed before the new adapter is attached.
                            movementTimeLineViwAdapter = MovementTimeLineViwAdapter(activity!!, movementApprovalDetailList)
                            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
                            timeLineRecyclerView.layoutManager = mLayoutManager
                            timeLineRecyclerView.itemAnimator = DefaultItemAnimator()
                            timeLineRecyclerView.removeAllViews()
                            timeLineRecyclerView.adapter = movementTimeLineViwAdapter
                            bar.setVisibility(View.GONE)
                            barText.setVisibility(View.GONE)
                        } else {
                            Toast.makeText(activity, "Empty Hierarchy. Please Contact office. ", Toast.LENGTH_SHORT).show()
                            bar.setVisibility(View.GONE)
                            barText.setVisibility(View.GONE)
                        }
                    } else {
                        bar.setVisibility(View.GONE)
                        barText.setVisibility(View.GONE)
                    }
                }

                override fun onFailure(call: Call<MovementApprovalReturn?>, t: Throwable) {
                    call.cancel()
                    bar.setVisibility(View.GONE)
                    barText.setVisibility(View.GONE)
                }
            })
    }

    /**
     * Clears the lists and opens NewFragmentMovement with a back-stack entry. Pressing back
     * recreates this fragment's view, so onViewCreated runs again and reloads the months.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fab -> {
                currentList.clear()
                pendingList.clear()
                approvedList.clear()
                requireActivity().supportFragmentManager.beginTransaction().replace(
                    R.id.frame,
                    NewFragmentMovement()
                ).addToBackStack(null).commit()
            }
        }
    }

    /**
     * Shows the tapped contact's full name as a toast.
     */
    override fun onItemClick(employeeContacts: EmployeeContacts) {
        Toast.makeText(activity, employeeContacts?.EFULL_NAME, Toast.LENGTH_SHORT).show()
    }


    /**
     * Parses a server timestamp with a 12-hour hour field and formats it as "dd-MMM, yy".
     * Locale.US keeps the month abbreviation in English; for example, day 5 of March starts with
     * "05-Mar". A ParseException yields an empty string.
     */
    private fun getFormatted(date: String?): String {
        val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
        val targetFormat: DateFormat = SimpleDateFormat("dd-MMM, yy", Locale.US)
        var formattedDate: String? = null
        try {
            formattedDate = targetFormat.format(originalFormat.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (formattedDate != null) formattedDate else ""
    }

    // Converts a count of seconds into a 12-hour "h:mm AM/PM" text
    private fun getFormattedTime(time: String): String? {
        // A non-numeric string makes toInt throw. Example: 49500 seconds gives 13 hours and 45
        // minutes, shown as "1:45 PM".
        val timeInSeconds = time.toInt()
        val hours: Int
        var minutes: Int
        val seconds: Int
        var secondsStr: String
        var minutesStr: String
        var hoursStr: String
        seconds = timeInSeconds % 60
        secondsStr = seconds.toString()
        secondsStr = if (secondsStr.length == 1) "0$secondsStr" else secondsStr
        // The remainder after whole hours, divided by 60, gives the minutes. For 49500, the
        // remainder is 2700, which is 45 minutes.
        minutes = timeInSeconds % 3600
        minutes /= 60
        minutesStr = java.lang.String.format(Locale.US, "%02d", minutes)
        // Counts of 24 hours or more are not wrapped to a day. For example, 90000 seconds gives
        // hour 25, which is shown as "1:00 PM".
        hours = timeInSeconds / 3600
        hoursStr = java.lang.String.format(Locale.US, "%02d", hours)
        var hoursInt = hoursStr.toInt()
        val AM_PM: String
        if (hoursInt < 12) {
            AM_PM = "AM"
        } else {
            AM_PM = "PM"
        }
        // Converts to a 12-hour clock with hour 0 shown as 12. So 0 seconds gives "12:00 AM" and
        // 45000 seconds gives "12:30 PM".
        hoursInt = hoursInt % 12
        if (hoursInt == 0) hoursInt = 12
        hoursStr = hoursInt.toString()
        return "$hoursStr:$minutesStr $AM_PM"
    }

    /**
     * The picker opens on today. Its minimum is set one second before now, so today can be chosen
     * but earlier days cannot. The chosen date is zero-padded into "yyyy-MM-dd" and converted to
     * display text; for example, month index 2 and day 5 become "-03-05" before getFormatted1
     * turns them into "05-Mar, yy". Any error mark on the field is cleared and its text colour is
     * reset to black.
     */
    private fun datePicker(dateField: TextView) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val pickerDialog: DatePickerDialog = DatePickerDialog(requireActivity(), { view, year, month, dayOfMonth ->
            var day = "" + dayOfMonth
            day = if (dayOfMonth < 10) "0$day" else day
            var monthOfYear = "" + (month + 1)
            monthOfYear = if (month + 1 < 10) "0$monthOfYear" else monthOfYear
            val date = String.format(Locale.US, "%d-%s-%s", year, monthOfYear, day)
            dateField.text = getFormatted1(date)
            dateField.error = null
            dateField.setTextColor(Color.BLACK)
        }, year, month, day)
        pickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        pickerDialog.show()
    }

    /**
     * Produces the same "dd-MMM, yy" display format as getFormatted but parses a date without a
     * time, such as the text built in datePicker. A ParseException yields an empty string.
     */
    private fun getFormatted1(date: String): String {
        val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val targetFormat: DateFormat = SimpleDateFormat("dd-MMM, yy", Locale.US)
        var formattedDate: String? = null
        try {
            formattedDate = targetFormat.format(originalFormat.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (formattedDate != null) formattedDate else ""
    }

    /**
     * Keeps employeeContactsList free of duplicates: a checked contact is added only if indexOf
     * finds no equal entry, and an unchecked one is removed only if found. Matching relies on
     * EmployeeContacts' equals.
     */
    override fun onCheckItemClick(employeeContacts: EmployeeContacts, isChecked: Boolean) {

        val index = employeeContactsList.indexOf(employeeContacts)
        if (isChecked) {
            if (index == -1) employeeContactsList.add(employeeContacts)
        } else {
            if (index != -1) employeeContactsList.remove(employeeContacts)
        }
    }

    /**
     * Passes the mode string under the key "bundle" and the three target fields through init, then
     * shows the picker on the activity's fragment manager.
     */
    private fun showTime(string: String,presenceOn: TextView, fromTime: TextView, toTime: TextView) {
        val timePicker = FragmentTimePicker()
        timePicker.init(presenceOn, fromTime, toTime)
        val bundle = Bundle()
        bundle.putString("bundle", string)
        timePicker.arguments = bundle
        timePicker.show(requireActivity().supportFragmentManager, "FragmentTimePicker")
    }
    /**
     * Collects the record's ids, client, address, description, project, coordinates and status
     * into a Bundle under fixed keys. The movement date is cut to "yyyy-MM-dd".
     */
    override fun onAttendance(movementInfo: EmployeeMovementInfo?) {
        val bundle = Bundle()
        bundle.putString("MovementId", movementInfo?.MOVEMNT_ID)
        bundle.putString("MovementRecordId", movementInfo?.MOVTREC_ID)
        bundle.putString("ClientId", movementInfo?.CLIENTS_ID)
        bundle.putString("ClientName", movementInfo?.CLINT_NAME)
        bundle.putString("MovementAddress", movementInfo?.MOVT_LADDR)
        bundle.putString("MovementDescription", movementInfo?.MOVT_DESCR)
        bundle.putString("MovementDate", getFormattedDate(movementInfo?.MOVEMNT_DT))
        bundle.putString("ProjectName", movementInfo?.PROJT_NAME)
        bundle.putString("InLat", movementInfo?.I_LATITUDE)
        bundle.putString("InLong", movementInfo?.I_LONGITDE)
        bundle.putString("OutLat", movementInfo?.O_LATITUDE)
        bundle.putString("OutLong", movementInfo?.O_LONGITDE)
        bundle.putString("MovementStatus", movementInfo?.MOVEMNT_ST)
    }

    /**
     * Placed in the companion object so the date conversion can be called without a fragment
     * instance.
     */
    companion object {

        /**
         * Parses a 24-hour "yyyy-MM-dd HH:mm:ss" timestamp and keeps only "yyyy-MM-dd". Input that
         * does not parse yields an empty string, which callers then send or store unchanged.
         */
        fun getFormattedDate(date: String?): String {
            val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val targetFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            var formattedDate: String? = null
            try {
                formattedDate = targetFormat.format(originalFormat.parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return if (formattedDate != null) formattedDate else ""
        }
    }
}
