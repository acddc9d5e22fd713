/*
 * Shows an employee's meal records for one attendance period and lets the employee switch a meal
 * on or off or mark it as taken. When the view is created, it checks the user's meal setting,
 * opening MealSetupDialog when none is returned, and fetches the list of periods for the spinner
 * in the options menu. Selecting a period builds two request bodies, info and info2, and starts
 * the detail load and the status load side by side; pendingLoads counts them so the shared
 * progress views hide only after the last one ends. When MealAdapter calls onstatusChange, the
 * fragment sends either a meal store request or a taken update, and a successful reply reloads
 * both.
 */
package net.fenvetec.dil.ati_erp.meal.fragment

import android.content.DialogInterface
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
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.hr.model.DateAttendance
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo
import net.fenvetec.dil.ati_erp.hr.model.EmployeeUsetingInfo
import net.fenvetec.dil.ati_erp.hr.model.MealDetailInfo
import net.fenvetec.dil.ati_erp.hr.model.MealSetup
import net.fenvetec.dil.ati_erp.hr.model.MealStatus
import net.fenvetec.dil.ati_erp.hr.model.MealStore
import net.fenvetec.dil.ati_erp.meal.adapter.MealAdapter
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.atiess.hr.model.Status

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the listener for MealAdapter row events and for MealSetupDialog changes. Both listeners
 * lead back to getMealDetails and getUserMealStatus.
 */
class MealFragment : Fragment(), MealAdapter.MealChangeListener,
    MealSetupDialog.HomeMealChangeListener {


    /**
     * Replaced by a new MealAdapter on each detail response that carries a non-empty list. An
     * empty reply keeps the previous adapter in place.
     */
    private var adapter: MealAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private var apiInterface: ApiInterface? = null
    /**
     * Holds the periods from the month response. It is the same list given to the spinner's
     * ArrayAdapter, so a spinner position indexes straight into it.
     */
    private var dateAttendanceList: List<DateAttendance>? = null
    private var attendanceMonth: AttendanceMonth? = null
    private var progressBar: ProgressBar? = null
    private var progressBarText: TextView? = null
    private var monthSpinner: Spinner? = null
    /**
     * Declared here but never read or filled by any method in this class.
     */
    private val calendarList: MutableList<Calendar> = ArrayList()
    private var totalMeal: TextView? = null
    /**
     * Request body for getMealData. It carries EMPLOYE_ID and the selected period, and it stays
     * null until a spinner selection builds it.
     */
    private var  info: EmployeeMealInfo? = null
    /**
     * Request body for getUserMealStatus. It holds the same dates as info, but the user id goes in
     * P_MNSREQFOR. It is also null until the first selection.
     */
    private var  info2: EmployeeMealInfo? = null
    /**
     * Number of detail and status requests still running. Each load raises it on entry and lowers
     * it through loadFinished on every exit path, so the progress views stay up until the count is
     * back at zero.
     */
    private var pendingLoads = 0
    /**
     * Day-month-year in Locale.US. It stamps REQSTS_DTM on meal status requests.
     */
    var formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    companion object {

        // Keeps only the date part of a "yyyy-MM-dd HH:mm:ss" timestamp and returns it as
        // "yyyy-MM-dd". A null or empty input returns "". Text that does not parse with the full
        // pattern, such as a value without its time part, throws ParseException; the exception is
        // printed and "" is returned.
        fun getFormattedDate(date: String?): String {
            var formattedDate = ""
            val currentFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val newFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                if (TextUtils.isEmpty(date)) return ""
                formattedDate = newFormat.format(currentFormat.parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return formattedDate
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The client is created first because UserMealSetup and getMonthInfo, called below, both
        // need it. If getClient gives null, apiInterface stays null, and every request method then
        // skips its call.
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)

        // Needed so that onCreateOptionsMenu runs. That method creates the month spinner which
        // getMonthInfo later fills.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_meal, container, false)

        mRecyclerView = view.findViewById(R.id.mealRecycler)
        // The progress views must be bound before UserMealSetup runs, because it dereferences them
        // with !!.
        progressBar = view.findViewById(R.id.progressBar)
        progressBarText = view.findViewById(R.id.progressMessage)

        totalMeal = view.findViewById(R.id.total_meal)

        (requireActivity() as AppCompatActivity).supportActionBar!!.title = "Meal Info"

        // Both requests are sent before the view is returned, and their replies arrive later on
        // callbacks.
        UserMealSetup()

        getMonthInfo()
        return view


    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so that only meal_menu's items remain.
        menu.clear()
        inflater.inflate(R.menu.meal_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        val item: MenuItem = menu.findItem(R.id.dateRange)
        // The dateRange item's action view is a Spinner. Its listener is the only place that
        // builds info and info2 and starts the period loads.
        monthSpinner = item.actionView as Spinner
        monthSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {

                 // New bodies are made on each selection, so no field carries over from the
                 // previous period.
                 info =EmployeeMealInfo()
                 info2 =EmployeeMealInfo()
                info?.EMPLOYE_ID  = PrefUtils.getUserID(activity)
                info2?.P_MNSREQFOR  = PrefUtils.getUserID(activity)

                // The spinner position i indexes dateAttendanceList, and START_DATE and ENDTO_DATE
                // are cut to their date part by getFormattedDate. If the text does not parse, the
                // body gets "" for that date.
                info?.START_DT  = getFormattedDate(dateAttendanceList!![i].START_DATE)
                info2?.START_DT  = getFormattedDate(dateAttendanceList!![i].START_DATE)
                info?.END_DT  = getFormattedDate(dateAttendanceList!![i].ENDTO_DATE)
                info2?.END_DT  = getFormattedDate(dateAttendanceList!![i].ENDTO_DATE)

                progressBar!!.visibility = View.VISIBLE
                progressBarText!!.visibility = View.VISIBLE

                // Both requests run in parallel. The shared progress views hide when the last of
                // them finishes.
                getMealDetails()
                getUserMealStatus()

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the mealSetup item is handled here. Any other item returns false and is left to
        // other handlers.
        if (item.itemId == R.id.mealSetup){
            val setupDialog = MealSetupDialog(this)
            setupDialog.show(parentFragmentManager, "MealSetupDialog")
            return true
        }
        return false
    }

    /**
     * Fetches the attendance periods and hands them to the month spinner. Without a connection, a
     * dialog is shown and nothing is requested.
     */
    private fun getMonthInfo() {
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                var call: Call<AttendanceMonth>? = null
                if (apiInterface != null) {
                    call = apiInterface!!.getMonthInfo()
                }
                if (call != null) {
                    call.enqueue(object : Callback<AttendanceMonth> {
                        override fun onResponse(
                            call: Call<AttendanceMonth>,
                            response: Response<AttendanceMonth>
                        ) {
                            // A reply that arrives after the fragment has left its activity is
                            // ignored.
                            if (activity == null) return
                            if (response.isSuccessful) {
                                attendanceMonth = response.body()
                                dateAttendanceList = attendanceMonth?.monthList
                                // A null body or a null monthList counts as size 0, which leads to
                                // the "Attendance Not found" toast.
                                val size = dateAttendanceList?.size ?: 0
                                if (size > 0) {
                                    val arrayAdapter = ArrayAdapter(
                                        Objects.requireNonNull(activity)!!,
                                        R.layout.spinner_layout_attendance,
                                        dateAttendanceList!!
                                    )
                                    monthSpinner!!.adapter = arrayAdapter
                                    // Calendar.MONTH starts at 0, so the entry at index 0 is
                                    // selected in January and index 11 in December. Selecting an
                                    // entry runs the spinner listener, which starts the detail and
                                    // status loads.
                                    val currentMonth = Calendar.getInstance()[Calendar.MONTH]
                                    monthSpinner!!.setSelection(currentMonth)
                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Attendance Not found",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    "Check Your Internet",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // On failure a message is shown, and the spinner keeps no months.
                        override fun onFailure(call: Call<AttendanceMonth>, t: Throwable) {
                            // Cancelling here only marks the finished call as cancelled, and no
                            // retry follows.
                            call.cancel()
                            activity?.let {
                                Toast.makeText(it, "Check Your Internet", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            DialogUtils.showDialog(
                requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
        }
    }

    /**
     * Asks for the user's meal setting, using a fixed policy number and application id. When the
     * reply holds an empty setting list, MealSetupDialog is opened, and its changes come back
     * through onHomeChange.
     */
    private fun UserMealSetup() {
        val info = EmployeeUsetingInfo()
        info.EMPLOYE_ID = PrefUtils.getUserID(activity)
        info.P_APOLICYNO = "ATI-002";
        info.ATIAPPL_ID = "3";

        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                var call: Call<MealSetup>? = null
                if (apiInterface != null) {
                    call = apiInterface!!.getUserSetting(info)
                }
                progressBar!!.visibility = View.VISIBLE
                progressBarText!!.visibility = View.VISIBLE

                if (call != null) {
                    call.enqueue(object : Callback<MealSetup> {



                        override fun onResponse(
                            call: Call<MealSetup>,
                            response: Response<MealSetup>
                        ) {
                            if (response.isSuccessful && response.body() != null) {
                                val mealSetup = response.body()

                               val userSetting =  mealSetup!!.employeeUsetingInfo
                               // A null employeeUsetingInfo throws here, inside the callback,
                               // outside the surrounding try.
                               if (userSetting!!.isEmpty()){
                                   val setupDialog = MealSetupDialog(this@MealFragment)
                                   setupDialog.show(parentFragmentManager, "MealSetupDialog")
                               }

                            }
                        }

                        override fun onFailure(call: Call<MealSetup>, t: Throwable) {
                            call.cancel()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            DialogUtils.showDialog(requireActivity(), "No Internet Connection", "Please Check your Internet Connection")
        }
        progressBar!!.visibility = View.GONE
        progressBarText!!.visibility = View.GONE
    }

    /**
     * Lowers the pending count and hides the shared progress views at zero. For example, two loads
     * started by a selection make the count 2; the first to end leaves 1 and the views stay
     * visible, and the second brings it to 0 and hides them. The maxOf stops the count from going
     * below 0 if it is called without a matching start.
     */
    private fun loadFinished() {
        pendingLoads = maxOf(pendingLoads - 1, 0)
        if (pendingLoads == 0) {
            progressBar!!.visibility = View.GONE
            progressBarText!!.visibility = View.GONE
        }
    }

    /**
     * Loads the meal rows for the period in info and shows them in the RecyclerView. The count is
     * raised before anything else, so the network, exception and callback paths below each balance
     * it with exactly one loadFinished.
     */
    private fun getMealDetails() {
        pendingLoads++

        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                var call: Call<MealDetailInfo>? = null
                if (apiInterface != null) {
                    // When info is still null, because no period has been selected yet, that null
                    // is passed on as the request body.
                    call = apiInterface!!.getMealData(info)
                }
                progressBar!!.visibility = View.VISIBLE
                progressBarText!!.visibility = View.VISIBLE
                if (call != null) {
                    call.enqueue(object : Callback<MealDetailInfo> {
                        override fun onResponse(
                            call: Call<MealDetailInfo>,
                            response: Response<MealDetailInfo>
                        ) {
                            if (activity != null && response.isSuccessful && response.body() != null) {
                                val mealDetailInfo = response.body()
                                // When the reply's list is null, this expression throws inside the
                                // callback.
                                if (!mealDetailInfo?.employeeMealInfo?.isEmpty()!!) {
                                    adapter =
                                        MealAdapter(
                                            activity!!,
                                            mealDetailInfo!!.employeeMealInfo!!,
                                            this@MealFragment
                                        )

                                    mRecyclerView!!.layoutManager = LinearLayoutManager(activity)
                                    mRecyclerView!!.itemAnimator = DefaultItemAnimator()
                                    mRecyclerView!!.adapter = adapter
                                } else {
                                    MessageUtils.showToast(
                                        Objects.requireNonNull(
                                            activity
                                        ), "You have no Meal Info"
                                    )
                                }
                            }
                            // Finished on every response, successful or not. Only a successful
                            // body with a non-empty list replaces the adapter.
                            loadFinished()
                        }

                        override fun onFailure(call: Call<MealDetailInfo>, t: Throwable) {
                            call.cancel()
                            loadFinished()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception while building or enqueuing the call must still lower the count, or
                // the progress views would stay up.
                loadFinished()
            }
        } else {
            // With no connection, the count is lowered right away, since no callback will ever
            // come.
            loadFinished()
            DialogUtils.showDialog(
                requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
        }
    }

    /**
     * Loads the meal totals for the period in info2 and follows the same counting pattern as
     * getMealDetails. If info2 is null, the !! below throws inside the try, the catch runs, and
     * the count is still lowered.
     */
    private fun getUserMealStatus() {
        pendingLoads++

        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                var call: Call<MealStatus>? = null
                if (apiInterface != null) {
                    call = apiInterface!!.getUserMealStatus(info2!!)
                }
                progressBar!!.visibility = View.VISIBLE
                progressBarText!!.visibility = View.VISIBLE
                if (call != null) {
                    call.enqueue(object : Callback<MealStatus> {
                        override fun onResponse(call: Call<MealStatus>, response: Response<MealStatus>) {
                            if (activity != null && response.isSuccessful && response.body() != null) {
                                val mealStatus = response.body()
                                if (!mealStatus?.total_meal?.isEmpty()!!) {
                                    // Only the first entry of total_meal is read. The four values
                                    // are kept in locals and nothing else in this method uses
                                    // them.
                                    val title = mealStatus!!.total_meal!![0].TITLE_NAME
                                    val frequency = mealStatus.total_meal!![0].NOFREQMSNX
                                    val coupon = mealStatus.total_meal!![0].NOFTKNMSNX
                                    val onSite = mealStatus.total_meal!![0].NOFFLRMSNX
                                } else {
                                    MessageUtils.showToast(
                                        Objects.requireNonNull(
                                            activity
                                        ), "You have no Meal Info"
                                    )
                                }
                            }
                            loadFinished()
                        }

                        override fun onFailure(call: Call<MealStatus>, t: Throwable) {
                            call.cancel()
                            loadFinished()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loadFinished()
            }
        } else {
            loadFinished()
            DialogUtils.showDialog(requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
        }
    }

    /**
     * Picks the action from the row's status codes. When AXN_STS_ID is "1" and CHGPOSS_FG is "1",
     * REQ_STS_ID "1" asks to turn the meal off and "2" asks to turn it on; any other combination
     * under "1" does nothing. When AXN_STS_ID is "2", TakenDialog opens instead.
     */
    override fun onstatusChange(info: EmployeeMealInfo?) {
        if (info?.AXN_STS_ID == "1"){

            if (info?.CHGPOSS_FG == "1"){

                if (info?.REQ_STS_ID == "1"){
                    showDialog("Off", info)
                }
                else if (info?.REQ_STS_ID == "2"){
                    showDialog("On", info)

                }
            }
        }

        else if (info?.AXN_STS_ID == "2"){

            val dialog = TakenDialog()

            val bundle = Bundle()
            // EmployeeMealInfo is Serializable, so info is stored as it is. A null info passes
            // through as null.
            bundle.putSerializable("info", info)
            dialog.arguments = bundle

            // The dialog's yes or no answer becomes taken status "1" or "2". The dialog itself is
            // passed on so that sendTakenData can close it after a successful reply.
            dialog.init(requireContext(), object : TakenDialog.ButtonClick{
                override fun onClickResponse(isSuccess: Boolean, remark: String) {
                    if (isSuccess){
                        sendTakenData(info, remark!!, "1", dialog)
                    }
                    else{
                        sendTakenData(info, remark!!, "2", dialog)
                    }

                }
            })
            dialog.show(parentFragmentManager, "SubmissionDialog")
        }


    }

    /**
     * Asks the user to confirm the switch. Only the positive button sends the request through
     * updateMealStatus, and the message text is only for display.
     */
    fun showDialog(message: String, info: EmployeeMealInfo?) {

        val adb: AlertDialog.Builder =
            AlertDialog.Builder(requireContext())
        adb.setTitle("Meal On/Off")
        adb.setMessage("Your meal will be $message")
        val ok: String = getString(R.string.ok)
        val cancel: String = getString(R.string.cancel)
        adb.setPositiveButton(ok,
            DialogInterface.OnClickListener { dialog, which -> updateMealStatus(info) })
        adb.setNegativeButton(cancel,
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        adb.create().show()
    }

    /**
     * Sends a meal on/off request for the given row. REQ_STS_ID is flipped: a row at "1" is sent
     * as "2" and a row at "2" as "1". Any other value leaves the field unset in the request. A
     * successful reply reloads both lists and shows a toast.
     */
    private fun updateMealStatus(info: EmployeeMealInfo?) {

        val calendar = Calendar.getInstance().time
        // Today's date in dd-MM-yyyy form, from the shared formatter, which becomes REQSTS_DTM.
        val date = formatter.format(calendar)
        val store = MealStore()
        var call: Call<Status>? = null

        store.MEALSNX_ID = info?.MEALSNX_ID
        store.MNSREQ_FOR = PrefUtils.getUserID(activity)
        store.REQ4TYP_ID = "1"
        store.MEALSNX_DT = info?.MEALSNX_DT
        if (info?.REQ_STS_ID == "1") {
            store.REQ_STS_ID = "2"
        } else if (info?.REQ_STS_ID == "2") {
            store.REQ_STS_ID = "1"
        }
        store.MSNXTYP_ID = "2"
        store.REQ_PER_BY = PrefUtils.getUserID(activity)
        store.REQSTS_DTM = date
        store.CREATED_BY = PrefUtils.getUserID(activity)
        store.CREATED_FM = "1"
        store.COMPANY_ID = PrefUtils.getUserCompanyId(activity)
        store.CBRANCH_ID = PrefUtils.getUserCompanyBranchId(activity)
        store.COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(activity)
        store.PTGUNITID = PrefUtils.getUserParentUnitId(activity)
        store.ANY_REMARK = ""

        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                if (apiInterface != null) {
                    call = apiInterface!!.sendMealStoreData(store)
                }
                progressBar!!.visibility = View.VISIBLE
                progressBarText!!.visibility = View.VISIBLE
                if (call != null) {
                    call.enqueue(object : Callback<Status> {
                        override fun onResponse(call: Call<Status>, response: Response<Status>) {
                            Log.d("TAG", "onResponse: out ")

                            if (activity != null && response.isSuccessful) {
                                Log.d("TAG", "onResponse: in ")

                                // These reloads reuse info and info2 from the last spinner
                                // selection, and they go through the pending count like any other
                                // load.
                                getMealDetails()
                                getUserMealStatus()
                                MessageUtils.showToast(
                                    Objects.requireNonNull(
                                        activity
                                    ), "Successfully updated"
                                )
                            }
                        }

                        // A failed request only logs the error; the user sees no message and no
                        // reload happens.
                        override fun onFailure(call: Call<Status>, t: Throwable) {
                            Log.e("TAG", "onFailure: ", t )
                            call.cancel()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            DialogUtils.showDialog(
                requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
        }
        progressBar!!.visibility = View.GONE
        progressBarText!!.visibility = View.GONE
    }

    /**
     * Sends the taken or not-taken mark for one meal, with the remark typed in TakenDialog. The
     * body is a new EmployeeMealInfo holding only the fields set below, so nothing else from the
     * row is sent. On failure, a toast appears and the dialog stays open.
     */
    private fun sendTakenData(mealInfo: EmployeeMealInfo?, remark: String, tknStsId: String, dialog: TakenDialog) {

        val info = EmployeeMealInfo()
        var call: Call<Status>? = null
        info.MEALSNX_ID = mealInfo?.MEALSNX_ID
        info.MNSREQ_FOR = PrefUtils.getUserID(activity)
        // "1" when the dialog answered yes and "2" when it answered no, as chosen in
        // onstatusChange.
        info.TKN_STS_ID = tknStsId
        info.TKN_PER_BY = PrefUtils.getUserID(activity)
        info.TKNSTS_DTM = ""
        info.ANY_REMARK = remark
        info.CREATED_BY = ""

        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                if (apiInterface != null) {
                    call = apiInterface!!.sendMealUpdateData(info)
                }
                progressBar!!.visibility = View.VISIBLE
                progressBarText!!.visibility = View.VISIBLE
                if (call != null) {
                    call.enqueue(object : Callback<Status> {
                        override fun onResponse(call: Call<Status>, response: Response<Status>) {
                            if (activity != null && response.isSuccessful) {
                                MessageUtils.showToast(
                                    Objects.requireNonNull(
                                        activity
                                    ), "Success"
                                )
                                // The lists reload and the dialog closes only once the update
                                // succeeds.
                                getMealDetails()
                                getUserMealStatus()
                                dialog.dismiss()
                            }
                        }

                        override fun onFailure(call: Call<Status>, t: Throwable) {
                            call.cancel()
                            activity?.let {
                                Toast.makeText(it, "Check Your Internet", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            DialogUtils.showDialog(
                requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
        }
        progressBar!!.visibility = View.GONE
        progressBarText!!.visibility = View.GONE


    }

    /**
     * Called from MealSetupDialog after a setting change. It reloads only once a spinner selection
     * has built both request bodies, because the loads would otherwise send a null info or throw
     * on info2.
     */
    override fun onHomeChange() {
        if (activity == null || info == null || info2 == null) return
        getMealDetails()
        getUserMealStatus()
    }

}

/**
 * Same text as the title literal passed to DialogUtils.showDialog in this class, which uses the
 * literal rather than this constant.
 */
public const val NO_INTERNET = "No Internet Connection"
/**
 * Same text as the message literal that this class passes to DialogUtils.showDialog.
 */
public const val CONNECTION_MSG = "Please Check your Internet Connection"
