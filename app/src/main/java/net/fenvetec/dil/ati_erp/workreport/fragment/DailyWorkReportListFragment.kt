/*
 * Loads the signed-in employee's task list from the server, orders it, and shows it in a
 * RecyclerView that a search box filters. The fragment sends start/stop, delete and report-email
 * requests, and opens screens to add a task, update a task, view its time history or preview the
 * report. Any change that succeeds reloads the list through getWorkReportList, which rebuilds
 * taskList, taskListClone, the email recipients and currentRunningTaskID. After each load that has
 * tasks, a main-thread loop asks the server every 5 seconds which task is running and reloads when
 * that differs from currentRunningTaskID. onViewCreated must build the request body and api client
 * before the first load, and onDestroyView stops the loop.
 */
package net.fenvetec.dil.ati_erp.workreport.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.customview.floting.DraggableFloatingActionButton
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.workreport.adapter.DailyWorkReportListAdapter
import net.fenvetec.dil.ati_erp.workreport.dialog.DialogTimeHistory
import net.fenvetec.dil.ati_erp.workreport.dialog.DialogWorkReportPreview
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportList
import net.fenvetec.dil.ati_erp.workreport.model.DailyWorkReportListDetails
import net.fenvetec.dil.ati_erp.workreport.model.EmailBcc
import net.fenvetec.dil.ati_erp.workreport.model.EmailCc
import net.fenvetec.dil.ati_erp.workreport.model.EmailInfo
import net.fenvetec.dil.ati_erp.workreport.model.EmailInfoForDailyTask
import net.fenvetec.dil.ati_erp.workreport.model.EmailTo
import net.fenvetec.dil.ati_erp.workreport.model.TaskAction
import net.fenvetec.dil.ati_erp.workreport.model.TaskResponse
import net.fenvetec.dil.ati_erp.workreport.model.TaskTimeHistory
import net.fenvetec.dil.ati_erp.workreport.model.TodayTaskList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Log tag used by the Log.e calls in this file that reference TAG.
 */
private const val TAG="DailyWorkReportListFrag"

/**
 * Takes the adapter's row callbacks (start/stop, update, time history, delete) and the floating
 * button click.
 */
class DailyWorkReportListFragment : Fragment(),
    DailyWorkReportListAdapter.ItemClickListener, View.OnClickListener {

    /**
     * Last response body from either the list fetch or the email send, since both assign it; the
     * send-report preview dialog receives whatever it holds.
     */
    private var dailyWorkReportListDetails: DailyWorkReportListDetails? = null
    /**
     * Request body for the list fetch, filled once in onViewCreated from saved preferences;
     * getWorkReportList dereferences it with !!, so it must exist before any load.
     */
    var dailyWorkReportList: DailyWorkReportList? = null
    /**
     * email_info part of the most recent successful list response, copied field by field into
     * emailTo, emailCC and emailBCC.
     */
    private var emailInfo: EmailInfo? = null
    private var progressBar: ProgressBar? = null
    private var progressBarText: TextView? = null
    private var lv: RecyclerView? = null
    private var api: ApiInterface? = null
    private var rootLayout: RelativeLayout? = null
    /**
     * Set to the size of completeTask, but only when that list is non-empty, so an empty list
     * leaves the earlier count in place.
     */
    private var workReportStatus = 0
    /**
     * A single object whose address field is overwritten in place on each load that carries
     * email_info.
     */
    private val emailTo = EmailTo()
    private val emailBCC = ArrayList<EmailBcc>()
    private val emailCC = ArrayList<EmailCc>()
    private var emailInfos: EmailInfoForDailyTask? = null
    /**
     * ID of the task whose CURSTAT_FG was "1" in the last load; checkTaskStatus compares it with
     * the server's answer. It is assigned only when such a task is found, so a load with no
     * running task keeps the old value.
     */
    private var currentRunningTaskID: String? = ""
    /**
     * Replaced each time the polling loop starts; the old instance's callbacks are removed first.
     */
    var mainHandler: Handler? = null
    /**
     * Full ordered list from the last load, the source that searches filter.
     */
    private val taskList = mutableListOf<TodayTaskList>()
    /**
     * The list the adapter shows: a copy of taskList after a load, or the matching subset after a
     * search.
     */
    private val taskListClone = mutableListOf<TodayTaskList>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_daily_work_report_list, container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        progressBarText = view.findViewById(R.id.progressMessage)
        lv = view.findViewById<RecyclerView>(R.id.recycler)
        rootLayout = view.findViewById(R.id.rootLayout)
        // Everything that needs a Context runs only while the fragment is attached.
        val activity = activity
        if (activity != null) {
            // The cast assumes MainActivity hosts this fragment; any other host throws
            // ClassCastException here.
            val actionBar = (activity as MainActivity).supportActionBar
            actionBar?.title = "Task List"
            dailyWorkReportList = DailyWorkReportList()
            dailyWorkReportList!!.USEREMP_ID = PrefUtils.getUserID(activity)
            dailyWorkReportList?.COMPANY_ID = PrefUtils.getUserCompanyId(activity)
            dailyWorkReportList?.CBRANCH_ID = PrefUtils.getUserCompanyBranchId(activity)
            dailyWorkReportList?.COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(activity)
        }
        val fab = view.findViewById<DraggableFloatingActionButton>(R.id.fab)
        fab.setOnClickListener(this)
        // If getClient returns null, api stays null and every network method below gets a null
        // call and enqueues nothing.
        api =
            ApiClient.getClient()?.create(ApiInterface::class.java)
        // First load; it is also the point where the polling loop can first start.
        getWorkReportList()
    }

    /**
     * Fetches the list asynchronously. When online and attached it shows the spinner, enqueues the
     * call and returns; the code after the attached check runs only when offline or detached, and
     * shows the no-connection dialog if still attached.
     */
    private fun getWorkReportList() {
        val activity = activity
        if (activity != null) {
            if (NetworkUtils.isConnectingToInternet(activity)) {
                try {
                    // An exception thrown here or while enqueuing, including one from the !! on
                    // the request body, falls into the catch below and gives the same failure
                    // toast as onFailure.
                    val call: Call<DailyWorkReportListDetails>? = if (api != null) api!!.getWorkReportList(dailyWorkReportList!!) else null
                    if (progressBar != null) progressBar!!.visibility = View.VISIBLE
                    if (progressBarText != null) progressBarText!!.visibility = View.VISIBLE
                    call?.enqueue(object : Callback<DailyWorkReportListDetails> {
                        override fun onResponse(call: Call<DailyWorkReportListDetails>,
                                                response: Response<DailyWorkReportListDetails>) {
                            // The lists are cleared before the success check, so an HTTP error
                            // response leaves the view empty, because addRecycleViewData still
                            // runs below.
                            taskList.clear()
                            taskListClone.clear()
                            if (response.isSuccessful) {
                                dailyWorkReportListDetails = response.body()
                                if (response.body() == null) {
                                    Toast.makeText(activity, "No Task work Report Found", Toast.LENGTH_SHORT).show()
                                } else {
                                    val todayTaskList = dailyWorkReportListDetails!!.todayTask
                                    val completeTaskList = dailyWorkReportListDetails!!.completeTask
                                    emailInfo = dailyWorkReportListDetails!!.email_info

                                    val taskStartList = mutableListOf<TodayTaskList>()
                                    val taskRemainingList = mutableListOf<TodayTaskList>()
                                    val taskCompletedList = mutableListOf<TodayTaskList>()

                                    if (todayTaskList != null && todayTaskList.isNotEmpty()) {
                                        for (taskData in todayTaskList) {
                                            // Missing flags count as "0", which means not running
                                            // and not complete.
                                            val curStatusFlag = taskData.CURSTAT_FG ?: "0"
                                            val tCompletePercentage = taskData.TCOMPL_PCT ?: "0"
                                            // Order is running task, then unfinished tasks, then
                                            // tasks at exactly "100" percent. For example A(flag
                                            // "0", "100"), B(flag "1"), C(flag "0", "40") becomes
                                            // B, C, A. Running tasks are inserted at index 0, so
                                            // with several, the last one seen comes first and its
                                            // ID is the one kept.
                                            if ("1" == curStatusFlag) {
                                                currentRunningTaskID = taskData.PDWREPS_ID
                                                taskList.add(0, taskData)
                                            } else if ("100" == tCompletePercentage) {
                                                taskCompletedList.add(taskData)
                                            } else {
                                                taskRemainingList.add(taskData)
                                            }
                                        }

                                        if (taskRemainingList.isNotEmpty()) {
                                            taskList.addAll(taskRemainingList)
                                        }
                                        if (taskCompletedList.isNotEmpty()) {
                                            taskList.addAll(taskCompletedList)
                                        }

                                        // The displayed list starts as a full copy, so an empty
                                        // search shows everything.
                                        if (taskList.isNotEmpty()) {
                                            taskListClone.addAll(taskList)
                                        }

                                        // The loop restarts only when todayTask has entries; an
                                        // empty or missing list leaves any earlier loop running.
                                        setTaskCheckerTimer()
                                    } else {
                                        MessageUtils.showToast(activity, "You don't have any Work List")
                                    }
                                    if (completeTaskList != null && completeTaskList.isNotEmpty()) {
                                        workReportStatus = completeTaskList.size
                                    }
                                    // The recipient lists are cleared before they are refilled, so
                                    // repeated loads do not duplicate addresses.
                                    if (emailInfo != null) {
                                        emailTo.OFIE_EMAIL_TO = emailInfo?.email_to?.OFIE_EMAIL_TO ?: ""
                                        emailCC.clear()
                                        emailBCC.clear()
                                        // A missing cc list becomes an empty one. Each cc value is
                                        // copied as-is, which may be null, while bcc values below
                                        // turn null into "".
                                        val emailCcList = if (emailInfo?.email_cc == null) ArrayList() else emailInfo?.email_cc
                                        if (emailCcList != null) {
                                            for (i in emailCcList.indices) {
                                                val e = EmailCc()
                                                e.OFIE_EMAIL_CC = emailCcList[i].OFIE_EMAIL_CC
                                                emailCC.add(e)
                                            }
                                        }
                                        val emailBCCList = emailInfo?.email_bcc
                                        if (emailBCCList != null) {
                                            for (i in emailBCCList.indices) {
                                                val b = EmailBcc()
                                                // Both the bcc entry itself and its address may be
                                                // null; either gives "".
                                                b.OFIE_EMAIL_BCC = emailBCCList[i]?.OFIE_EMAIL_BCC ?: ""
                                                emailBCC.add(b)
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs for success and for HTTP errors alike, rebuilding the adapter
                            // from whatever taskListClone now holds.
                            addRecycleViewData(taskListClone)
                            if (progressBar != null) progressBar!!.visibility = View.GONE
                            if (progressBarText != null) progressBarText!!.visibility = View.GONE
                        }

                        // Transport failures leave the previous list on screen, because the lists
                        // are cleared only in onResponse.
                        override fun onFailure(call: Call<DailyWorkReportListDetails>, t: Throwable) {
                            call.cancel()
                            if (progressBar != null) progressBar!!.visibility = View.GONE
                            if (progressBarText != null) progressBarText!!.visibility = View.GONE
                            Toast.makeText(activity, "Failed to show work report list. Please try again.", Toast.LENGTH_SHORT).show()
                        }
                    })
                } catch (e: Exception) {
                    if (progressBar != null) progressBar!!.visibility = View.GONE
                    if (progressBarText != null) progressBarText!!.visibility = View.GONE
                    Toast.makeText(activity, "Failed to show work report list. Please try again.", Toast.LENGTH_SHORT).show()
                }
                // Skips the offline handling below once the request has been handed off.
                return
            }
        }
        // Reached only when offline or detached.
        if (progressBar != null) progressBar!!.visibility = View.GONE
        if (progressBarText != null) progressBarText!!.visibility = View.GONE
        if (activity != null) DialogUtils.showDialog(activity, "No Internet Connection", "Please Check your Internet Connection")
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu before inflating this screen's menu, so the items are
        // not added twice.
        menu.clear()
        inflater.inflate(R.menu.work_report_menu, menu)
        val searchItem: MenuItem = menu.findItem(R.id.menu_search)
        val searchView: SearchView? = searchItem.actionView as? SearchView
        if (searchView != null) {
            // Both submitting and each keystroke run the filter, so the list narrows as the user
            // types.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchInList(query)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    searchInList(newText)
                    return true
                }
            })
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The preview gets the last stored response; a send that succeeds triggers a reload. The
        // method returns true for every item, so no selection is passed on.
        if (item.itemId == R.id.button_send) {
            DialogWorkReportPreview(dailyWorkReportListDetails, object : DialogWorkReportPreview.SendListener {
                override fun onSendReport(success: Boolean) {
                    if (success) {
                        getWorkReportList()
                    }
                }
            }).show(parentFragmentManager, "")
        }
        return true
    }

    /**
     * A null query changes nothing. An empty query matches every task, because contains("") is
     * true, which restores the full list. Each task is kept if the lowercased query appears in any
     * of its text fields.
     */
    private fun searchInList(query: String?) {
        query?.let {
            taskListClone.clear()
            // Both sides are lowercased with Locale.US, which makes the match case-insensitive the
            // same way on every device locale.
            val searchQ = it.lowercase(Locale.US)

            for (ele in taskList) {
                val id = ele.PDWREPS_ID?.lowercase(Locale.US)
                val taskTitle = ele.TASK_TITLE?.lowercase(Locale.US)
                val projName = ele.PROJT_NAME?.lowercase(Locale.US)
                val percentage = ele.TCOMPL_PCT?.lowercase(Locale.US)
                val desc = ele.TASK_DESCR?.lowercase(Locale.US)
                val assignEmp = ele.ASSIGN_EMP?.lowercase(Locale.US)
                val workStation = ele.WRKSTATION?.lowercase(Locale.US)
                val task = ele.TSK_TTL_NM?.lowercase(Locale.US)
                val priority = ele.T_PRIORITY?.lowercase(Locale.US)
                // Dates are matched in their "dd-MMM, yy" form, so a query typed in the server's
                // year-first form does not match these two fields.
                val assignDt = DateTimeUtils.changeDateFormatAsStr(
                    ele.WASSIGN_DT,
                    "yyyy-MM-dd HH:mm:ss", "dd-MMM, yy"
                ).lowercase(Locale.US)
                val forecastDt =
                    DateTimeUtils.changeDateFormatAsStr(
                        ele.WRKFCST_DT,
                        "yyyy-MM-dd HH:mm:ss", "dd-MMM, yy"
                    ).lowercase(Locale.US)

                // A null field never matches, because of == true; the two date strings are called
                // directly, with no null-safe calls.
                if (id?.contains(searchQ) == true || taskTitle?.contains(searchQ) == true || projName?.contains(searchQ) == true
                    || percentage?.contains(searchQ) == true || desc?.contains(searchQ) == true || assignEmp?.contains(searchQ) == true
                    || workStation?.contains(searchQ) == true || task?.contains(searchQ) == true || priority?.contains(searchQ) == true
                    || assignDt.contains(searchQ) || forecastDt.contains(searchQ)
                ) {
                    // Matches keep taskList's order: running, then remaining, then complete.
                    taskListClone.add(ele)
                }
            }

            addRecycleViewData(taskListClone)
        }
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the existing
     * adapter. Does nothing while detached.
     */
    private fun addRecycleViewData(workReportList: List<TodayTaskList>) {
        val activity = activity
        if (activity != null) {
            val adapter = DailyWorkReportListAdapter(activity, workReportList, this)
            if (lv != null) lv!!.layoutManager = LinearLayoutManager(activity)
            if (lv != null) lv!!.adapter = adapter
        }
    }

    /**
     * Posts the email payload and shows a toast only when the body's success flag is true. The
     * response overwrites dailyWorkReportListDetails, which the preview dialog reads later.
     * requireActivity throws if this runs while detached.
     */
    private fun sendEmailDailyWorkInfo(workReportListInfo: EmailInfoForDailyTask) {
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            if (progressBar != null) progressBar!!.visibility = View.VISIBLE
            if (progressBarText != null) progressBarText!!.visibility = View.VISIBLE
            val call = if (api != null) api!!.sendEmailDailyWorkInfo(workReportListInfo) else null
            call?.enqueue(object : Callback<DailyWorkReportListDetails> {
                override fun onResponse(call: Call<DailyWorkReportListDetails>,
                                        response: Response<DailyWorkReportListDetails>) {
                    if (response.isSuccessful) {
                        dailyWorkReportListDetails = response.body()
                        if (dailyWorkReportListDetails?.success!!) {
                            Toast.makeText(activity, "Send Work Report successfully. ",
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                    if (progressBar != null) progressBar!!.visibility = View.GONE
                    if (progressBarText != null) progressBarText!!.visibility = View.GONE
                }

                override fun onFailure(call: Call<DailyWorkReportListDetails>, t: Throwable) {
                    call.cancel()
                    if (progressBar != null) progressBar!!.visibility = View.GONE
                    if (progressBarText != null) progressBarText!!.visibility = View.GONE
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            })
        } else DialogUtils.showDialog(requireActivity(), "No Internet Connection", "Please Check your Internet Connection")
    }

    /**
     * Opens the add-task dialog; only a submit that succeeds reloads the list.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.fab)
            DailyWorkReportFragment(object : DailyWorkReportFragment.SubmitListener {
                override fun onSuccessSubmit(success: Boolean) {
                    if (success) {
                        getWorkReportList()
                    }
                }
            }).show(parentFragmentManager, "")
    }

    /**
     * Sends the employee ID, the task's ID and its present status flag (null becomes "0") as the
     * start/stop request.
     */
    override fun onTaskStartStopClick(task: TodayTaskList, curStatusPos: Int) {
        activity?.let {
            val commonTaskOperation = TaskAction()

            val task_status = task.CURSTAT_FG ?: "0"

            commonTaskOperation.employeeId = PrefUtils.getPrefEmpId(it)
            commonTaskOperation.dailyWorkReportId = task.PDWREPS_ID
            commonTaskOperation.status = task_status

            changeCurrentStatus(commonTaskOperation)
        }
    }

    /**
     * Posts the start/stop request. On success it reloads, which also refreshes
     * currentRunningTaskID, so the next poll compares against the new state. A failed or
     * unsuccessful body shows a red snackbar.
     */
    private fun changeCurrentStatus(commonTaskOperation: TaskAction) {
        val activity = activity
        if (activity != null) {
            if (NetworkUtils.isConnectingToInternet(activity)) {
                progressBar?.visibility = View.VISIBLE
                progressBarText?.visibility = View.VISIBLE

                val call = if (api != null) api?.empWorkReportStartStop(commonTaskOperation) else null
                call?.enqueue(object : Callback<TaskResponse?> {
                    override fun onResponse(call: Call<TaskResponse?>, response: Response<TaskResponse?>) {
                        val taskResponse = response.body()
                        if (response.isSuccessful && taskResponse != null && taskResponse.success) {
                            if (rootLayout != null) {
                                Snackbar.make(rootLayout!!, "Successfully change task current status", Snackbar.LENGTH_SHORT).show()
                            }
                            getWorkReportList()
                        } else {
                            if (rootLayout != null) {
                                val snackbar = Snackbar.make(rootLayout!!, "Failed to change task current status", Snackbar.LENGTH_SHORT)
                                snackbar.view.setBackgroundColor(Color.RED)
                                snackbar.show()
                            }
                        }
                        progressBar?.visibility = View.GONE
                        progressBarText?.visibility = View.GONE
                    }

                    override fun onFailure(call: Call<TaskResponse?>, t: Throwable) {
                        call.cancel()
                        progressBar?.visibility = View.GONE
                        progressBarText?.visibility = View.GONE
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                })
            } else {
                DialogUtils.showDialog(activity, "No Internet Connection", "Please Check your Internet Connection")
            }
        }
    }

    /**
     * Before opening the update screen, this reduces the time history to one range: the first
     * entry's start and the last non-empty end. For example, entries (s1, e1), (s2, e2), (s3, "")
     * give start s1 and end e2. An empty history sends two empty strings.
     */
    override fun onUpdateStatus(task: TodayTaskList) {
        val taskTimeHistories: List<TaskTimeHistory>? = task.TIME
        var startTime = ""
        var endTime = ""
        if (taskTimeHistories != null && taskTimeHistories.isNotEmpty()) {
            Log.e("TAG", "onUpdateStatus:========================= ")
            for (i in taskTimeHistories.indices) {
                if (i == 0) {
                    startTime = taskTimeHistories[i].startTime ?: ""
                }
                if (!TextUtils.isEmpty(taskTimeHistories[i].endTime)) {
                    endTime = taskTimeHistories[i].endTime ?: ""
                }
            }
        }
        Log.e("TAG", "onUpdateStatus: startTime: $startTime , $endTime")
        val dailyWorkUpdate = DailyWorkReportUpdateFragment()
        val bundle = Bundle()
        // The update screen receives these values only under these exact keys.
        bundle.putString("TASKID", task.PDWREPS_ID)
        bundle.putString("TASKTITLE", task.TASK_TITLE)
        bundle.putString("TASKTDESCRIPTION", task.TASK_DESCR)
        bundle.putString("STARTTIME", startTime)
        bundle.putString("ENDTIME", endTime)
        bundle.putString("TASKSTATUS", task.TASK_STAUS)
        bundle.putString("PERCENTAGE", task.TCOMPL_PCT)
        bundle.putString("FORECASTDATE", task.WRKFCST_DT)
        bundle.putString("WORKSTATION", task.WRKSTATION)
        bundle.putString("ASSIGNBY", task.ASSIGN_EMP)
        bundle.putString("REQBY", task.REQUEST_BY)
        bundle.putString("ASSIGNDT", task.WASSIGN_DT)
        bundle.putString("PRIORITY", task.T_PRIORITY)
        bundle.putString("TASKCAT", task.TSK_TTL_NM)
        bundle.putString("CLIENTOFFICE", task.WKGPL_NAME)
        dailyWorkUpdate.setArguments(bundle)
        val fragmentManager = parentFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Replaces the fragment in R.id.frame and adds the change to the back stack, so Back
        // returns to this list.
        transaction.replace(R.id.frame, dailyWorkUpdate).addToBackStack(null).commit()
        lv?.visibility = View.GONE
    }

    /**
     * Shows the selected task's time history in a dialog.
     */
    override fun onTimeHistoryClick(task: TodayTaskList) {
        val timeHistory = DialogTimeHistory(task)
        timeHistory.show(parentFragmentManager, "")
    }

    /**
     * Asks for confirmation; only a yes answer sends the delete.
     */
    override fun onTaskDeleteClick(task: TodayTaskList) {
        DialogUtils.takeUserDecision(activity, "Task Remove Alert!!!", "Do you want to remove this task?", object : DialogUtils.DecisionListener {
            override fun userDecision(yes: Boolean) {
                if (yes) {
                    deleteTask(task)
                }
            }
        })
    }

    /**
     * Sends a two-key map of employee ID and task ID, with "" for either value when it is null.
     * Success shows a snackbar and reloads the list.
     */
    private fun deleteTask(taskData: TodayTaskList) {
        val deleteTaskData = LinkedHashMap<String, String>()
        val employeeId = PrefUtils.getPrefEmpId(activity) ?: ""
        deleteTaskData["EMPLOYE_ID"] = employeeId
        deleteTaskData["taskID"] = taskData.PDWREPS_ID ?: ""

        progressBar?.visibility = View.VISIBLE
        progressBarText?.visibility = View.VISIBLE

        val call = if (api != null) api?.deleteTask(deleteTaskData) else null
        call?.enqueue(object : Callback<TaskResponse?> {
            override fun onResponse(call: Call<TaskResponse?>, response: Response<TaskResponse?>) {
                progressBar?.visibility = View.GONE
                progressBarText?.visibility = View.GONE
                val taskResponse = response.body()
                // A non-2xx response or a null body hides the spinner and shows no message.
                if (response.isSuccessful && taskResponse != null) {
                    if (taskResponse.success) {
                        if (rootLayout != null) {
                            Snackbar.make(rootLayout!!, "Successfully task removed", Snackbar.LENGTH_SHORT).show()
                        }
                        getWorkReportList()
                    } else {
                        if (rootLayout != null) {
                            val snackbar = Snackbar.make(rootLayout!!, "Failed to delete task", Snackbar.LENGTH_SHORT)
                            snackbar.view.setBackgroundColor(Color.RED)
                            snackbar.show()
                        }
                    }
                }
            }

            // Transport failures are logged and shown as the same red snackbar as a refused
            // delete.
            override fun onFailure(call: Call<TaskResponse?>, t: Throwable) {
                call.cancel()
                Log.e("TAG", "onFailure: ", t)
                progressBar?.visibility = View.GONE
                progressBarText?.visibility = View.GONE
                if (rootLayout != null) {
                    val snackbar = Snackbar.make(rootLayout!!, "Failed to delete task", Snackbar.LENGTH_SHORT)
                    snackbar.view.setBackgroundColor(Color.RED)
                    snackbar.show()
                }
            }
        })
    }

    /**
     * Starts the loop that checks once right away and then every 5000 ms. The view check stops a
     * load response that arrives after the view is gone from starting a new loop.
     */
    private fun setTaskCheckerTimer() {
        if (view == null) return
        try {
            // Stop the previous polling loop so refreshes don't stack extra timers
            mainHandler?.removeCallbacksAndMessages(null)
            mainHandler = Handler(Looper.getMainLooper())
            mainHandler?.post(object : Runnable {
                override fun run() {
                    checkTaskStatus()
                    // The runnable posts itself again whatever the request's outcome, so only
                    // removing callbacks ends the loop.
                    mainHandler?.postDelayed(this, 5000)
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "setTaskCheckerTimer: ", e)
        }
    }

    /**
     * Ends polling with the view, so checkTaskStatus does not keep firing while no list is shown.
     */
    override fun onDestroyView() {
        Log.e(TAG, "pera onDestroyView: ")
        mainHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Asks the server which task is running for this employee and reloads when that disagrees with
     * currentRunningTaskID. Request failures are only logged, and the next poll tries again.
     */
    private fun checkTaskStatus() {
        try {
            val reqBody = TaskAction()
            reqBody.employeeId = PrefUtils.getPrefEmpId(activity) ?: ""
            val call = if (api != null) api?.getTaskStartStopStatus(reqBody) else null
            call?.enqueue(object : Callback<TaskResponse?> {
                override fun onResponse(call: Call<TaskResponse?>, response: Response<TaskResponse?>) {
                    try {
                        val taskResponse = response.body()
                        if (response.isSuccessful && taskResponse != null) {
                            val taskStatus = taskResponse.taskStatus ?: ""
                            val taskID = taskResponse.taskId ?: ""
                            // The reload fires in three cases. First, nothing is known locally and
                            // the server reports status "1". Second, the server has no task ID but
                            // a local one exists, as with local "12" and server "". Third, both
                            // IDs exist and differ, as with local "12" and server "15".
                            if (TextUtils.isEmpty(currentRunningTaskID) && taskStatus == "1"
                                || TextUtils.isEmpty(taskID) && !TextUtils.isEmpty(currentRunningTaskID)
                                || currentRunningTaskID != null && !TextUtils.isEmpty(taskID) && currentRunningTaskID != taskID
                            ) {
                                getWorkReportList()
                                // The reload is asynchronous, so this null is set before the
                                // reload's response can store the new running ID. If none is found
                                // it stays null, and a server answer of "" with a status other
                                // than "1" matches no case, so reloads do not repeat.
                                currentRunningTaskID = null
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "onResponse: ", e)
                    }
                }

                override fun onFailure(call: Call<TaskResponse?>, t: Throwable) {
                    call.cancel()
                    Log.e("TAG", "onFailure: ", t)
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "checkTaskStatus: ", e)
        }
    }
}
