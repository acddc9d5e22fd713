/*
 * Shows one employee's attendance rows for a chosen month period and sums their earned and lost
 * points. On view creation it fetches the list of month periods. When that arrives, the list fills
 * a spinner that lives in the options menu, and the entry at the current month's index is
 * selected. Each selection builds an AttendanceInfo request from the stored user ID and that
 * period's dates cut to day precision, then getAttendanceDetails fills the RecyclerView and the
 * totals line. The spinner is filled only if the menu already exists when the month response
 * arrives, since both steps share monthSpinner.
 */
package net.fenvetec.dil.ati_erp.attendance.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.attendance.adapter.NewAttendanceAdapter
import net.fenvetec.dil.ati_erp.attendance.model.AttendanceDetailsInfo
import net.fenvetec.dil.ati_erp.attendance.model.AttendanceInfo
import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.hr.model.DateAttendance
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewFragmentAttendance : Fragment(){

    private lateinit var mRecyclerView: RecyclerView
    private var adapter: NewAttendanceAdapter? =null
    private var apiInterface: ApiInterface?=null
    /**
     * Request body for getAttendanceDetails, rebuilt on every spinner selection; being lateinit,
     * it must be assigned by the listener before any details request reads it.
     */
    private lateinit var attendanceInfos: AttendanceInfo
    private var attendanceMonth: AttendanceMonth? = null
    /**
     * Month periods from the server; spinner positions index straight into this list because the
     * spinner's adapter is built from it in the same order.
     */
    private var dateAttendanceList: List<DateAttendance>? = null
    /**
     * Rows currently shown; after any successful details response it holds a list, empty when the
     * server sent none.
     */
    private var attendanceInfoList: List<AttendanceInfo>? = ArrayList()
    private lateinit var attendanceDetailsInfo: AttendanceDetailsInfo
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarText: TextView
    private lateinit var tvTotalEarnPoint: TextView
    /**
     * Comes from the options menu rather than the layout, so it stays null until
     * onCreateOptionsMenu runs.
     */
    private var monthSpinner: Spinner? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the month spinner is never
        // created.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attendance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setTitle("Attendance ")

        mRecyclerView = view.findViewById(R.id.attendanceRecycler)
        progressBar = view.findViewById(R.id.progressBar)
        progressBarText = view.findViewById(R.id.progressMessage)
        tvTotalEarnPoint = view.findViewById(R.id.total_earn_point)

        // Must be set before getMonthInfo, which dereferences apiInterface with !!.
        apiInterface = ApiClient.client!!.create(ApiInterface::class.java)

        // Month periods load once per view creation; attendance details load only after a spinner
        // selection.
        getMonthInfo()

    }

    /*You Can Use Old Menu System*/
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops items already in the menu so that only this fragment's menu, with its spinner, is
        // shown.
        menu.clear() // Clear previous menu items
        inflater.inflate(R.menu.menu_attendance_spinner, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // Get the spinner view
        monthSpinner = menu.findItem(R.id.dateRange).actionView as Spinner?

        // Set listener
        monthSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Resets the totals to 0 and 0 while the new period loads, so the previous
                // period's totals do not stay visible.
                tvTotalEarnPoint.text = HtmlCompat.fromHtml(
                    "<font color='green'>" + 0 + "</font>" +
                            " :Earn Point: " +
                            "<font color='red'>" + 0 + "</font>",
                    0
                )

                attendanceInfos = AttendanceInfo()
                attendanceInfos.EMPLOYE_ID = PrefUtils.getUserID(activity)
                // Server dates in "yyyy-MM-dd HH:mm:ss" form are reduced to "yyyy-MM-dd"; an
                // unparsable value becomes an empty string and is still sent.
                attendanceInfos.START_DT = getFormattedDate(dateAttendanceList!![position].START_DATE)
                attendanceInfos.END_DT = getFormattedDate(dateAttendanceList!![position].ENDTO_DATE)
                progressBar.visibility = View.VISIBLE
                progressBarText.visibility = View.VISIBLE
                getAttendanceDetails()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun getMonthInfo() {
        if(NetworkUtils.isConnectingToInternet(requireActivity())){
            try {
                val monthInfo: Call<AttendanceMonth> = apiInterface!!.getMonthInfo()
                monthInfo.enqueue(object : Callback<AttendanceMonth?> {
                    override fun onResponse(call: Call<AttendanceMonth?>, response: Response<AttendanceMonth?>) {
                        // The fragment may be detached before the callback runs; returning early
                        // avoids requireActivity and view access without a host.
                        if (activity == null) return
                        if (response.isSuccessful) {
                            attendanceMonth = response.body()
                            dateAttendanceList = attendanceMonth?.monthList
                            if (dateAttendanceList != null && dateAttendanceList!!.isNotEmpty()) {
                                val adapter = ArrayAdapter(
                                    requireActivity(),
                                    R.layout.spinner_layout_attendance,
                                    dateAttendanceList!!
                                )
                                monthSpinner?.adapter = adapter
                                // Calendar.MONTH is zero-based, so in June index 5 is chosen;
                                // selecting it fires onItemSelected and loads that period's
                                // details.
                                val currentMonth = Calendar.getInstance()[Calendar.MONTH]
                                monthSpinner?.setSelection(currentMonth)
                            } else {
                                // An empty or missing period list leaves the spinner without an
                                // adapter, so no details request is ever made.
                                Toast.makeText(activity, "Attendance Not found", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // A non-2xx reply shows the same message as a network failure.
                            Toast.makeText(activity, "Check Your Internet", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<AttendanceMonth?>, t: Throwable) {
                        call.cancel()
                        activity?.let { Toast.makeText(it, "Check Your Internet", Toast.LENGTH_SHORT).show() }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            // Without connectivity no request is made and the spinner stays empty.
            DialogUtils.showDialog(requireActivity(),"No Internet Connection","Please Check your Internet Connection")
        }
    }

    private fun getAttendanceDetails() {
        if(NetworkUtils.isConnectingToInternet(requireActivity())){
            try {
                // Sends the request body built by the spinner listener for the selected period.
                val attendanceDetails: Call<AttendanceDetailsInfo> = apiInterface!!.getAttendanceDetails(attendanceInfos)
                progressBar.visibility = View.VISIBLE
                progressBarText.visibility = View.VISIBLE
                attendanceDetails.enqueue(object : Callback<AttendanceDetailsInfo?> {
                    override fun onResponse(call: Call<AttendanceDetailsInfo?>, response: Response<AttendanceDetailsInfo?>) {
                        if (activity == null) return
                        // A successful reply with no body is handled like an HTTP error.
                        if (response.isSuccessful && response.body() != null) {
                            attendanceDetailsInfo = response.body()!!
                            if (attendanceDetailsInfo.empAttendanceList != null) {
                                // When the response has no list, attendanceInfoList is reset to
                                // an empty list.
                                attendanceInfoList = attendanceDetailsInfo.empAttendanceList
                            } else {
                                attendanceInfoList = ArrayList()
                            }
                            // Positive points add to the earn total; zero and negative points add
                            // to the loss total, so the loss total is zero or below and shows with
                            // its minus sign. Example: points "3", "", "-2" give earn 3 and loss
                            // -2.
                            var totalEarnPoint = 0
                            var totalLossPoint = 0
                            for (info in attendanceInfoList!!) {
                                // An empty EARN_POINT counts as 0; a non-empty one must be a
                                // whole-number string for toInt.
                                val point: Int =
                                    if (!TextUtils.isEmpty(info.EARN_POINT)) info.EARN_POINT!!.toInt() else 0
                                if (point > 0) {
                                    totalEarnPoint += point
                                } else {
                                    totalLossPoint += point
                                }
                            }

                            // Rendered as HTML so the earn total is green and the loss total red,
                            // e.g. "3 :Earn Point: -2".
                            tvTotalEarnPoint.text = HtmlCompat.fromHtml(
                                "<font color='green'>" + totalEarnPoint + "</font>" +
                                        " :Earn Point: " +
                                        "<font color='red'>" + totalLossPoint + "</font>",
                                 0
                            )

                            if (attendanceInfoList!!.isNotEmpty()) {
                                // A new adapter is built on every response rather than updating
                                // the old one, so rows from the previous period are fully
                                // replaced.
                                adapter = NewAttendanceAdapter(activity!!, attendanceInfoList)
                                val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
                                mRecyclerView.layoutManager = mLayoutManager
                                mRecyclerView.itemAnimator = DefaultItemAnimator()
                                mRecyclerView.removeAllViews()
                                mRecyclerView.adapter = adapter
                                adapter!!.notifyDataSetChanged()
                                progressBar.visibility = View.GONE
                                progressBarText.visibility = View.GONE
                                for (item in attendanceInfoList!!) {
                                    val lateTime = item.CF_LATEENT
                                    val exitTime = item.CF_EIPEXIT
                                    val ofiNtf = item.CF_OFIETNF
                                }
                            } else {
                                // An empty list still gets a fresh adapter so the previous
                                // period's rows disappear before the message is shown.
                                adapter = NewAttendanceAdapter(activity!!, attendanceInfoList)
                                val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
                                mRecyclerView.setLayoutManager(mLayoutManager)
                                mRecyclerView.setItemAnimator(DefaultItemAnimator())
                                mRecyclerView.removeAllViews()
                                mRecyclerView.setAdapter(adapter)
                                adapter!!.notifyDataSetChanged()
                                progressBar.visibility = View.GONE
                                progressBarText.visibility = View.GONE
                                MessageUtils.showToast(Objects.requireNonNull(activity), "You have no Attendance List")
                            }
                        } else {
                            // The list from the previous period is left as it was; only the
                            // progress indicators are hidden.
                            progressBar.visibility = View.GONE
                            progressBarText.visibility = View.GONE
                            Toast.makeText(activity, "Attendance Not found", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Network failure hides the progress indicators with no message to the user.
                    override fun onFailure(call: Call<AttendanceDetailsInfo?>, t: Throwable) {
                        call.cancel()
                        progressBar.visibility = View.GONE
                        progressBarText.visibility = View.GONE
                    }
                })
            } catch (e: Exception) {
                // Only covers building and enqueuing the call; exceptions raised later inside the
                // callbacks are not caught here.
                e.printStackTrace()
                progressBar.visibility = View.GONE
                progressBarText.visibility = View.GONE
            }
        }else{
            // Progress indicators were shown by the spinner listener, so they are hidden here even
            // though no request was sent.
            progressBar.visibility = View.GONE
            progressBarText.visibility = View.GONE
            DialogUtils.showDialog(requireActivity(),"No Internet Connection","Please Check your Internet Connection")
        }
    }

    companion object {
        /**
         * Parses a full date-time string and returns only its date part; a string without the time
         * part, or any other ParseException, returns an empty string.
         */
        fun getFormattedDate(date: String?): String {
            var formattedDate = ""
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                formattedDate = simpleDateFormat2.format(simpleDateFormat.parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return formattedDate
        }
    }
}
