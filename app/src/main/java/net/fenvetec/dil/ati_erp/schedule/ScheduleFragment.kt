/*
 * Shows the signed-in employee's work schedule for a month chosen in a toolbar spinner.
 * onViewCreated builds the API interface and calls getMonthInfo, which fills the spinner and
 * selects an entry; each selection sends a ScheduleInfo request through
 * getEmployeeScheduleDetails. The returned rows are sorted by status into previous, ongoing and
 * upcoming lists, and tabSetting decides whether tabs appear and which list fills the main
 * RecyclerView. Tapping a row builds a dialog and loads that shift's breaks through dialogDetails;
 * the dialog is shown only when breaks come back. All three network calls share one progress bar
 * and its text, and each callback hides them again.
 */
package net.fenvetec.dil.ati_erp.schedule

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.Calendar

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.hr.model.DateAttendance
import net.fenvetec.dil.ati_erp.hr.model.ScheduleBreakInfo
import net.fenvetec.dil.ati_erp.hr.model.ScheduleInfo
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.schedule.adapter.ScheduleAdapter
import net.fenvetec.dil.ati_erp.schedule.adapter.ScheduleBreakAdapter
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.atiess.hr.model.ScheduleBreakDetails
import net.fenvetec.dil.atiess.hr.model.ScheduleInfoDetails

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Rows in the main list call back into onItemClick(ScheduleInfo), and rows in the dialog's break
 * list call onItemClick(ScheduleBreakInfo).
 */
class ScheduleFragment : Fragment(), ScheduleAdapter.ItemClickListener,
    ScheduleBreakAdapter.ItemClickListener {
    private var apiInterface: ApiInterface? = null
    private var attendanceMonth: AttendanceMonth? = null
    private var dateAttendanceList: List<DateAttendance>? = null
    private var scheduleInfo: ScheduleInfo? = null
    private var details: ScheduleInfoDetails? = null
    /**
     * Holds the rows from the most recent schedule response; it is cleared on every response or
     * failure before being refilled.
     */
    private var scheduleInfoList: MutableList<ScheduleInfo> = ArrayList()
    /**
     * The three buckets are cleared and refilled by scheduleFilterList, then read by tabSetting
     * and the tab listener.
     */
    private val previousList: MutableList<ScheduleInfo> = ArrayList()
    private val todayList: MutableList<ScheduleInfo> = ArrayList()
    private val upcomingList: MutableList<ScheduleInfo> = ArrayList()
    /**
     * A new dialog is built on each row click; dialogDetails shows it only after a non-empty break
     * list arrives.
     */
    private var dialog: Dialog? = null
    /**
     * This is the list inside the break dialog, while mRecyclerView is the fragment's main
     * schedule list.
     */
    private var recyclerView: RecyclerView? = null
    private var scheduleBreakInfo: ScheduleBreakInfo? = null
    private var breakInfoList: List<ScheduleBreakInfo>? = null
    private var breakAdapter: ScheduleBreakAdapter? = null
    private var breakDetails: ScheduleBreakDetails? = null
    private var adapter: ScheduleAdapter? = null
    private var tabLayout: TabLayout? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Stays null until onCreateOptionsMenu runs, and the monthSpinner?. calls in getMonthInfo do
     * nothing while it is null.
     */
    private var monthSpinner: Spinner? = null
    private var progressBar: ProgressBar? = null
    private var progressBarText: TextView? = null
    private var lottieNoData: LottieAnimationView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is never called, so the month spinner would never
        // exist.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        val actionbar = (requireActivity() as MainActivity).supportActionBar
        actionbar?.title = "Schedule Info"
        tabLayout = view.findViewById(R.id.tabs)
        mRecyclerView = view.findViewById(R.id.recycler)
        progressBar = view.findViewById(R.id.progressBar)
        progressBarText = view.findViewById(R.id.progressMessage)
        lottieNoData = view.findViewById(R.id.lottie_no_data)
        val apiClient = ApiClient.client
        // If ApiClient.client is null, apiInterface stays null and every later request is skipped
        // through the ?. calls without any message.
        apiInterface = apiClient?.create(ApiInterface::class.java)
        getMonthInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items that other menu owners added, so only the spinner menu
        // shows.
        menu.clear()
        inflater.inflate(R.menu.menu_attendance_spinner, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.findItem(R.id.dateRange)
        // The action view must be a Spinner, or the cast throws.
        val spinner = item.actionView as Spinner
        monthSpinner = spinner
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // The safe cast gives null when the item is not a DateAttendance, and that null is
                // passed on into the date conversions below.
                val dateAttendance = adapterView?.adapter?.getItem(i) as? DateAttendance
                progressBar?.visibility = View.VISIBLE
                progressBarText?.visibility = View.VISIBLE
                // A fresh request object is built on every selection, so no field from an earlier
                // month carries over.
                scheduleInfo = ScheduleInfo()
                scheduleInfo!!.EMPLOYE_ID = PrefUtils.getUserID(activity)
                // The date conversion drops the time part, turning a "yyyy-MM-dd HH:mm:ss" value
                // into its "yyyy-MM-dd" date.
                scheduleInfo!!.START_DT = DateTimeUtils.changeDateFormatAsStr(
                    dateAttendance?.START_DATE,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )
                scheduleInfo!!.END_DT = DateTimeUtils.changeDateFormatAsStr(
                    dateAttendance?.ENDTO_DATE,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )
                scheduleInfo!!.RECSHOWFG = "1"
                getEmployeeScheduleDetails(scheduleInfo)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    override fun onItemClick(scheduleInfo: ScheduleInfo) {
        progressBar?.visibility = View.VISIBLE
        progressBarText?.visibility = View.VISIBLE
        // The dialog is set up before its break data arrives; the progress bar shown above stays
        // visible until a dialogDetails callback hides it.
        dialog = Dialog(requireActivity())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_shift_details)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These lookups must follow setContentView, or they find no views.
        val shiftName = dialog!!.findViewById<TextView>(R.id.shiftName)
        val date = dialog!!.findViewById<TextView>(R.id.date)
        recyclerView = dialog!!.findViewById(R.id.recycler)
        shiftName.text = scheduleInfo?.SHIFT_NAME
        date.text = scheduleInfo?.EWSCHD_DTM
        scheduleBreakInfo = ScheduleBreakInfo()
        // The break request is keyed by the clicked row's schedule and shift ids.
        scheduleBreakInfo!!.EMPSCEDID = scheduleInfo?.EMPSCED_ID
        scheduleBreakInfo?.WKSHIFTID = scheduleInfo?.WKSHIFT_ID
        scheduleBreakInfo?.RECSHOWFG = "1"
        dialogDetails(scheduleBreakInfo)
    }

    private fun getMonthInfo() {
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                val monthInfo = apiInterface?.getMonthInfo()
                monthInfo?.enqueue(object : Callback<AttendanceMonth?> {
                    override fun onResponse(
                        call: Call<AttendanceMonth?>,
                        response: Response<AttendanceMonth?>
                    ) {
                        // When the fragment is detached, activity is null and the response is
                        // dropped.
                        val ctx = activity ?: return
                        if (response.isSuccessful) {
                            attendanceMonth = response.body()
                            dateAttendanceList = attendanceMonth?.monthList
                            if (!dateAttendanceList.isNullOrEmpty()) {
                                val adapter1 =
                                    ArrayAdapter(
                                        ctx,
                                        R.layout.spinner_layout_attendance,
                                        dateAttendanceList!!
                                    )
                                monthSpinner?.adapter = adapter1
                                val month = Calendar.getInstance()
                                // Calendar.MONTH is zero-based, so in April (3) the fourth spinner
                                // entry is selected. This assumes the list runs in calendar order
                                // from January.
                                val currentMonth = month[Calendar.MONTH]
                                // Changing the selection calls onItemSelected, which starts the
                                // schedule request for that month.
                                monthSpinner?.setSelection(currentMonth)
                            } else {
                                Toast.makeText(
                                    ctx,
                                    "Schedule Not found",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // Any non-success HTTP status ends up here and shows the internet
                            // message, even when the device is online.
                            Toast.makeText(
                                ctx,
                                "Check Your Internet",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<AttendanceMonth?>, t: Throwable) {
                        call.cancel()
                        activity?.let {
                            Toast.makeText(it, "Could not load months", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else DialogUtils.showDialog(
            requireActivity(),
            "No Internet Connection",
            "Please Check your Internet Connection"
        )
    }

    private fun getEmployeeScheduleDetails(scheduleInfo: ScheduleInfo?) {
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                // A null scheduleInfo makes !! throw; the catch below then hides the progress bar.
                val call = apiInterface?.getScheduleInfoDetails(scheduleInfo!!)
                progressBar?.visibility = View.VISIBLE
                progressBarText?.visibility = View.VISIBLE
                call?.enqueue(object : Callback<ScheduleInfoDetails?> {
                    override fun onResponse(
                        call: Call<ScheduleInfoDetails?>,
                        response: Response<ScheduleInfoDetails?>
                    ) {
                        // The list is cleared even for an unsuccessful response, so a failed load
                        // ends in the empty state rather than showing old rows.
                        scheduleInfoList.clear()
                        details = response.body()
                        if (response.isSuccessful && details != null) {
                            // This local name hides the field, which is why the field is reached
                            // through this@ScheduleFragment on the lines below.
                            val scheduleInfoList: List<ScheduleInfo>? = details?.empScheduleList
                            if (!scheduleInfoList.isNullOrEmpty()) {
                                this@ScheduleFragment.scheduleInfoList.addAll(scheduleInfoList)
                            } else {
                                activity?.let { Toast.makeText(it, "No Schedule Created Yet", Toast.LENGTH_SHORT).show() }
                            }
                        }
                        progressBar?.visibility = View.GONE
                        progressBarText?.visibility = View.GONE
                        // This runs on every response so the buckets and tabs are always rebuilt,
                        // including the empty case.
                        scheduleFilterList(this@ScheduleFragment.scheduleInfoList)
                    }

                    override fun onFailure(call: Call<ScheduleInfoDetails?>, t: Throwable) {
                        call.cancel()
                        scheduleInfoList.clear()
                        // A failure rebuilds the view from the now-empty list, which shows the
                        // no-data animation.
                        scheduleFilterList(scheduleInfoList)
                        progressBar?.visibility = View.GONE
                        progressBarText?.visibility = View.GONE
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                progressBar?.visibility = View.GONE
                progressBarText?.visibility = View.GONE
            }
        } else {
            DialogUtils.showDialog(
                requireActivity(),
                "No Internet Connection",
                "Please Check your Internet Connection"
            )
            progressBar?.visibility = View.GONE
            progressBarText?.visibility = View.GONE
        }
    }

    private fun dialogDetails(scheduleBreakInfo: ScheduleBreakInfo?) {
        // Unlike the other requests, this has no connectivity check or try block, so a null
        // scheduleBreakInfo makes the !! throw out of the click handler.
        val call = apiInterface?.getScheduleBreakInfo(scheduleBreakInfo!!)
        call?.enqueue(object : Callback<ScheduleBreakDetails?> {
            override fun onResponse(
                call: Call<ScheduleBreakDetails?>,
                response: Response<ScheduleBreakDetails?>
            ) {
                breakDetails = response.body()
                if (response.isSuccessful && breakDetails != null) {
                    breakInfoList = breakDetails?.breakList
                    if (!breakInfoList.isNullOrEmpty()) {
                        // Returning here for a detached fragment skips the adapter set-up and the
                        // dialog.
                        val ctx = activity ?: return
                        breakAdapter = ScheduleBreakAdapter(
                            breakInfoList,
                            ctx,
                            this@ScheduleFragment
                        )
                        val mLayoutManager = LinearLayoutManager(activity)
                        recyclerView?.layoutManager = mLayoutManager
                        recyclerView?.itemAnimator = DefaultItemAnimator()
                        recyclerView?.removeAllViews()
                        recyclerView?.adapter = breakAdapter
                        breakAdapter?.notifyDataSetChanged()
                        progressBar?.visibility = View.GONE
                        progressBarText?.visibility = View.GONE
                        // This is the only place the dialog is shown. An empty or failed break
                        // load leaves it built but never displayed.
                        dialog!!.show()
                    } else {
                        activity?.let { Toast.makeText(it, "No Schedule Created Yet", Toast.LENGTH_SHORT).show() }
                        progressBar?.visibility = View.GONE
                        progressBarText?.visibility = View.GONE
                    }
                } else {
                    progressBar?.visibility = View.GONE
                    progressBarText?.visibility = View.GONE
                    activity?.let {
                        Toast.makeText(it, "Could not load break details", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<ScheduleBreakDetails?>, t: Throwable) {
                call.cancel()
                progressBar?.visibility = View.GONE
                progressBarText?.visibility = View.GONE
                activity?.let {
                    Toast.makeText(it, "Could not load break details", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * A new adapter is built on every call from a copy of the list, and tabFlag is 0 for previous,
     * 1 for ongoing and 2 for upcoming, as the callers pass it. A null list leaves the current
     * adapter as it is, while an empty list installs an adapter with no rows.
     */
    private fun addRecycleViewData(scheduleInfoList: List<ScheduleInfo>?, tabFlag: Int) {
        scheduleInfoList?.let {
            val ctx = activity ?: return
            adapter = ScheduleAdapter(
                ctx,
                scheduleInfoList.toMutableList(),
                this,
                tabFlag
            )
            mRecyclerView?.layoutManager = LinearLayoutManager(activity)
            mRecyclerView?.adapter = adapter
        }
    }

    override fun onItemClick(scheduleBreakInfo: ScheduleBreakInfo) {
        // Tapping a break row only shows a toast.
        Toast.makeText(activity, "Testing", Toast.LENGTH_SHORT).show()
    }

    /**
     * Statuses other than C, P and U are dropped. For example, rows with statuses C, P, P and X
     * give one ongoing row, two previous rows, and the X row is discarded.
     */
    private fun scheduleFilterList(scheduleInfoList: List<ScheduleInfo>?) {
        Log.d("TAG", "scheduleFilterList: ===============${scheduleInfoList?.size}")
        previousList.clear()
        todayList.clear()
        upcomingList.clear()
        if (!scheduleInfoList.isNullOrEmpty()) {
            // If the list is not empty but every status is unknown, the animation is hidden, all
            // buckets stay empty, and the old adapter remains on screen.
            lottieNoData?.visibility = View.GONE
            // C = ongoing, P = previous, U = upcoming
            for (scheduleInfo in scheduleInfoList) if (scheduleInfo.EMPSCED_ST == "C")
                todayList.add(scheduleInfo)
            else if (scheduleInfo.EMPSCED_ST == "P")
                previousList.add(scheduleInfo)
            else if (scheduleInfo.EMPSCED_ST == "U") upcomingList.add(scheduleInfo)
        } else {
            Log.d("TAG", "scheduleFilterList: else")
            // Called with the empty or null list, so an empty list clears rows left from an
            // earlier month.
            addRecycleViewData(scheduleInfoList, 0)
            lottieNoData?.visibility = View.VISIBLE
        }
        progressBar?.visibility = View.GONE
        progressBarText?.visibility = View.GONE
        tabSetting()
    }

    private fun tabSetting() {
        tabLayout?.removeAllTabs()
        // Counts the non-empty buckets. For example, previous and upcoming non-empty with no
        // ongoing rows gives 2, so the Upcoming and Preceding tabs appear.
        var tab = 0
        if (previousList.isNotEmpty()) tab += 1
        if (todayList.isNotEmpty()) tab += 1
        if (upcomingList.isNotEmpty()) tab += 1
        if (tab > 1) {
            tabLayout?.visibility = View.VISIBLE
            // Tabs are always added in the order Ongoing, Upcoming, Preceding, whatever order the
            // buckets were filled in.
            if (todayList.isNotEmpty()) tabLayout?.let { it.addTab(it.newTab().setText("Ongoing")) }
            if (upcomingList.isNotEmpty()) tabLayout?.let {
                it.addTab(it.newTab().setText("Upcoming"))
            }
            if (previousList.isNotEmpty()) tabLayout?.let {
                it.addTab(it.newTab().setText("Preceding"))
            }
            // Removing old listeners stops a new one from stacking up on every reload.
            tabLayout?.clearOnTabSelectedListeners()
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    gotoRecycler(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                // addTab selects the first tab added to an empty TabLayout before this listener
                // exists. The select() call below therefore arrives as a reselect, and handling it
                // here loads that tab's list.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    gotoRecycler(tab)
                }

                private fun gotoRecycler(tab: TabLayout.Tab) {
                    // Tabs are matched by their label text, so these strings must stay the same as
                    // the ones passed to setText above.
                    if (tab.text == "Preceding") addRecycleViewData(previousList, 0) else if (tab.text == "Ongoing") addRecycleViewData(
                        todayList,
                        1
                    ) else if (tab.text == "Upcoming") addRecycleViewData(upcomingList, 2)
                }
            })
            // Opens the first tab, which loads its list through the reselect path.
            tabLayout?.getTabAt(0)?.select()
        } else {
            tabLayout?.visibility = View.GONE
            // At most one bucket is non-empty here, so at most one of these calls runs. When all
            // three are empty, none runs.
            if (previousList.isNotEmpty()) addRecycleViewData(previousList, 0)
            if (todayList.isNotEmpty()) addRecycleViewData(todayList, 1)
            if (upcomingList.isNotEmpty()) addRecycleViewData(upcomingList, 2)
        }
    }
}
