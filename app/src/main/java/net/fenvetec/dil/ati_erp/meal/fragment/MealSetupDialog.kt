/*
 * Full-screen dialog where the employee sets a standing meal preference and books meals on days
 * within the next 30. On creation it limits a multi-select calendar to today through today plus 30
 * days. It also loads the user's setting into the On/Off/NA radios and loads existing meal rows,
 * which are preselected, recorded in events and disabled. Save posts the setting and one MealStore
 * for each newly picked day, all enqueued together. pendingSaves counts the calls in flight, and
 * finishSave hides the progress when the last one answers. A successful setting update closes the
 * dialog and calls listener.onHomeChange.
 */
package net.fenvetec.dil.ati_erp.meal.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo
import net.fenvetec.dil.ati_erp.hr.model.EmployeeUsetingInfo
import net.fenvetec.dil.ati_erp.hr.model.MealDetailInfo
import net.fenvetec.dil.ati_erp.hr.model.MealSetup
import net.fenvetec.dil.ati_erp.hr.model.MealStore
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.utils.UserInteraction
import net.fenvetec.dil.atiess.hr.model.Status

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val NO_INTERNET_CON = "No Internet Connection"
private const val TAG = "MealSetupDialog"

class MealSetupDialog(private val listener: HomeMealChangeListener? = null) : DialogFragment(), RadioGroup.OnCheckedChangeListener {

    private var calendarView: MaterialCalendarView? = null
    private var info: EmployeeMealInfo? = null
    /**
     * uSetId through uSetValFG hold the first setting row loaded by userMealSetup.
     * updateUsermealSetup sends them back unchanged, except uSetVal, which the radios rewrite.
     */
    private var uSetId: String? = null
    private var uPolicyId: String? = null
    private var uSetFG: String? = null
    private var uSetVal: String? = null
    private var uSetValFG: String? = null
    private var storeInfo: MealStore? = null
    /**
     * First and last selectable days, set in configCalender. getMealDetails reads them, so
     * configCalender must run first.
     */
    private var strminDate: Date? = null
    private var strmaxDate: Date? = null

    /**
     * formatter writes outgoing meal dates as dd-MM-yyyy. formatter2 reads server dates in
     * yyyy-MM-dd HH:mm:ss.
     */
    var formatter: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    var formatter2: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    private val calendars: MutableList<Calendar> = ArrayList()
    private val calendarList: MutableList<Long> = ArrayList()
    /**
     * Days that already had a meal row when the dialog opened. Save leaves them out.
     */
    private val events: MutableList<CalendarDay> = ArrayList()
    private var btnClose: android.widget.Button? = null
    private var btnSave: android.widget.Button? = null
    private var radioGroup: RadioGroup? = null
    private var radioGroup2: RadioGroup? = null
    private var onRadio: RadioButton? = null
    private var OffRadio: RadioButton? = null
    private var naRadio: RadioButton? = null
    private var apiInterface: ApiInterface? = null
    private var progressBar: ProgressBar? = null
    private var progressBarText: TextView? = null
    /**
     * Count of save calls enqueued and not yet answered. It goes up just before each enqueue and
     * down in finishSave.
     */
    private var pendingSaves = 0
    /**
     * Activity captured at Save so that finishSave can still clear the interaction flag after
     * dismiss() has detached the dialog and activity has become null.
     */
    private var saveActivity: FragmentActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
        // Built again by the system (rotation, process restore) without the opener's listener, so
        // it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.meal_settings_dialog, container, false)
        val retrofit = ApiClient.getClient()
        // If ApiClient.getClient() returns null, apiInterface stays null. Every request below is
        // then skipped through the ?. chains, and pendingSaves stays at zero.
        apiInterface = retrofit?.create(ApiInterface::class.java)
        // initView must run before configCalender, which needs calendarView. configCalender must
        // run before getMealDetails, which needs the date range.
        initView(root)

        configCalender()

        btnClose!!.setOnClickListener { view: View? -> dismiss() }
        btnSave!!.setOnClickListener(View.OnClickListener { view: View? ->
            UserInteraction.setFlag(requireActivity())
            // Read before any request goes out, so it reflects the selection on screen at the
            // moment of the tap.
            val calendarDays = calendarView!!.selectedDates
            run {
                progressBar?.visibility = View.VISIBLE
                progressBarText?.visibility = View.VISIBLE
            }
            UserInteraction.setFlag(requireActivity())
            saveActivity = requireActivity()
            // The setting request is enqueued before the day requests. Retrofit delivers callbacks
            // on the main thread, which is busy running this listener, so no callback can lower
            // pendingSaves until the loop has counted every call.
            updateUsermealSetup()
            // selectedDates also holds the days that decorateCalender marked from existing
            // entries; those days are skipped so only the newly picked ones are sent.
            for (calendarDay in calendarDays) if (!events.contains(calendarDay)) sendMealData(calendarDay)
            // Both requests are only enqueued, so the progress views stay until every response
            // has arrived; they are hidden here only when nothing was enqueued.
            if (pendingSaves == 0) {
                UserInteraction.clearFlag(requireActivity())
                progressBar?.visibility = View.GONE
                progressBarText?.visibility = View.GONE
            }
        })
        // Both lookups start as soon as the view is built. They run independently, and either may
        // answer first.
        userMealSetup()
        getMealDetails()

        return root
    }

    /**
     * Sends the stored setting row back with the radio's current uSetVal. Null values are sent as
     * empty strings, and ATIAPPL_ID is fixed at "3".
     */
    private fun updateUsermealSetup() {
        val userSetting = EmployeeUsetingInfo()
        userSetting.EMPLOYE_ID = PrefUtils.getUserID(activity)
        userSetting.APOLICY_ID = uPolicyId ?: ""
        userSetting.USETVLU_FG = uSetValFG ?: ""
        userSetting.SETING_VLU = uSetVal ?: ""
        userSetting.SETINGV_FG = uSetFG ?: ""
        userSetting.USETING_ID = uSetId ?: ""
        userSetting.ATIAPPL_ID = "3"
        userSetting.CREATED_BY = ""

        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                val call = apiInterface?.sendUserSetting(userSetting)
                run {
                    // Counted only when a call object exists, so finishSave runs once for each
                    // counted call.
                    if (call != null) pendingSaves++
                    call?.enqueue(object : Callback<Status> {
                        override fun onResponse(call: Call<Status>, response: Response<Status>) {
                            // Only a successful response with a body shows the toast, closes the
                            // dialog and notifies the listener. A failure cancels the call and shows a message.
                            if (response.isSuccessful && response.body() != null) {
                                val act = activity
                                if (act != null) {
                                    MessageUtils.showToast(act, "Successfully Updated")
                                    dismiss()
                                }
                                // The listener is notified even when the dialog is already
                                // detached and no toast was shown.
                                listener?.onHomeChange()
                            }
                            // Reached for every response, including error statuses, so each
                            // answered call lowers the count.
                            finishSave()
                        }

                        override fun onFailure(call: Call<Status>, t: Throwable) {
                            call.cancel()
                            activity?.let { MessageUtils.showToast(it, "Update failed") }
                            finishSave()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else DialogUtils.showDialog(requireActivity(), "No Internet Connection", "Please Check your Internet Connection")
    }

    /**
     * Example: the setting plus two new days make pendingSaves 3. The first two callbacks return
     * early at 2 and 1, and the third reaches 0, clears the flag and hides the progress. The reset
     * to 0 keeps the count from going below zero.
     */
    private fun finishSave() {
        if (--pendingSaves > 0) return
        pendingSaves = 0
        saveActivity?.let { UserInteraction.clearFlag(it) }
        saveActivity = null
        progressBar?.visibility = View.GONE
        progressBarText?.visibility = View.GONE
    }

    /**
     * Requests the user's setting rows and copies the first row into the uSet* fields, then
     * mirrors uSetVal in the radios.
     */
    private fun userMealSetup() {
        val userSetting = EmployeeUsetingInfo()
        userSetting.EMPLOYE_ID = PrefUtils.getUserID(activity)
        userSetting.P_APOLICYNO = "ATI-002"
        userSetting.ATIAPPL_ID = "3"
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            UserInteraction.setFlag(requireActivity())
            try {
                val call = apiInterface?.getUserSetting(userSetting)
                run {
                    progressBar?.visibility = View.VISIBLE
                    progressBarText?.visibility = View.VISIBLE
                    call?.enqueue(object : Callback<MealSetup> {
                        override fun onResponse(call: Call<MealSetup>, response: Response<MealSetup>) {
                            if (response.isSuccessful && response.body() != null) {
                                val usetingInfo = response.body()
                                val usetingInfo1 =
                                    usetingInfo!!.employeeUsetingInfo
                                if (usetingInfo1 != null && !usetingInfo1.isEmpty()) {
                                    uSetId = usetingInfo1[0].USETING_ID ?: ""
                                    uPolicyId = usetingInfo1[0].APOLICY_ID ?: ""
                                    uSetVal = usetingInfo1[0].SETING_VLU ?: ""
                                    uSetFG = usetingInfo1[0].SETINGV_FG ?: ""
                                    uSetValFG = usetingInfo1[0].USETVLU_FG ?: ""
                                    // uSetVal "1" checks On and "2" checks Off, and both hide NA.
                                    // "0" checks NA. Any other value checks nothing and leaves NA
                                    // visible. Checking a radio also runs onCheckedChanged, which
                                    // writes the same code back into uSetVal.
                                    if (uSetVal != null && !uSetVal.equals("0", ignoreCase = true)) {
                                        if (uSetVal.equals("1", ignoreCase = true)) {
                                            onRadio?.isChecked = true
                                            naRadio?.visibility = View.GONE
                                        } else if (uSetVal.equals("2", ignoreCase = true)) {
                                            OffRadio?.isChecked = true
                                            naRadio?.visibility = View.GONE
                                        }
                                    } else {
                                        naRadio?.isChecked = (true)
                                    }
                                } else {
                                    // An empty or missing row list asks the user to retry, but
                                    // only while the dialog is attached, because showDialog needs
                                    // a context.
                                    if (isAdded) showDialog()
                                }
                            }
                        }

                        // A network failure is dropped without a message, and the radios stay
                        // unchecked.
                        override fun onFailure(call: Call<MealSetup>, t: Throwable) {
                            call.cancel()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            UserInteraction.clearFlag(requireActivity())
            progressBar?.visibility = View.GONE
            progressBarText?.visibility = View.GONE
        } else {
            DialogUtils.showDialog(requireActivity(), "No Internet Connection", "Please Check your Internet Connection")
        }
    }

    /**
     * OK reruns both lookups, so the calendar rows are requested again along with the setting.
     * Cancel only closes the alert.
     */
    fun showDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle("Settings Not Found!!!")
        dialogBuilder.setMessage("Please Try Again ")
        val okButtonText = getString(R.string.ok)
        val cancelButtonText = getString(R.string.cancel)
        dialogBuilder.setPositiveButton(okButtonText) { dialog, which ->
            userMealSetup()
            getMealDetails()
        }
        dialogBuilder.setNegativeButton(cancelButtonText) { dialog, i -> dialog.dismiss() }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Fetches the meal rows between strminDate and strmaxDate, each turned into yyyy-MM-dd by
     * getFormattedDate, and passes them to decorateCalender.
     */
    private fun getMealDetails() {
        info = EmployeeMealInfo()
        info!!.EMPLOYE_ID = PrefUtils.getUserID(activity)
        // Date.toString() produces the pattern that getFormattedDate parses. A null date becomes
        // "null", which fails to parse and is sent as an empty string.
        info!!.START_DT = getFormattedDate(strminDate.toString())
        info!!.END_DT = getFormattedDate(strmaxDate.toString())
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                val call = apiInterface?.getMealData(info)
                run {
                    progressBar?.visibility = View.VISIBLE
                    progressBarText?.visibility = View.VISIBLE
                    call?.enqueue(object : Callback<MealDetailInfo> {
                        override fun onResponse(call: Call<MealDetailInfo>, response: Response<MealDetailInfo>) {
                            val detailInfo = response.body()
                            // An unsuccessful response or an empty body marks nothing on the
                            // calendar.
                            if (response.isSuccessful && detailInfo != null) {
                                val info = detailInfo.employeeMealInfo
                                if (info != null) decorateCalender(info)
                            }
                        }

                        override fun onFailure(call: Call<MealDetailInfo>, t: Throwable) {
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
        progressBar?.visibility = View.GONE
        progressBarText?.visibility = View.GONE
    }

    /**
     * Example: opened on the 10th of a 30-day month, the range runs to the 10th of the next month,
     * and days outside it can't be picked.
     */
    private fun configCalender() {
        calendarView?.selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
        calendarView?.setTileSizeDp(38)
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, 0)
        val ce = Calendar.getInstance()
        ce.add(Calendar.DATE, 30)
        strminDate = c.time
        strmaxDate = ce.time
        calendarView?.state()
            ?.edit()
            ?.setMinimumDate(c.time)
            ?.setMaximumDate(ce.time)
            ?.commit()
    }

    /**
     * Each row with a date becomes a preselected calendar day and is added to events, so Save
     * skips it. DayEnableDecorator then disables it so it can't be toggled. After the loop, three
     * dated rows leave the colour BLACK and four leave it BLUE.
     */
    private fun decorateCalender(info: List<EmployeeMealInfo>) {
        val events: MutableList<CalendarDay> = ArrayList()
        for (item in info) {
            val date = item.MEALSNX_DT
            if (date != null) {
                val calendarDay = CalendarDay.from(parseDate(date))
                events.add(calendarDay)
                calendarView?.setDateSelected(calendarDay, true)
                // Selection colour alternates with the number of booked days
                if (events.size % 2 == 0) {
                    calendarView?.selectionColor = Color.BLUE
                } else {
                    calendarView?.selectionColor = Color.BLACK
                }
            }
        }
        // Copied into the field after the loop. The same local list also feeds the decorator.
        this.events.addAll(events)
        calendarView?.addDecorator(DayEnableDecorator(events))
    }

    /**
     * Returns null for any string that doesn't match formatter2's pattern.
     */
    private fun parseDate(strDate: String): Date? {
        return try {
            formatter2.parse(strDate)
        } catch (e: Exception) {
            Log.e("MealSetupDialog", "parseDate: ")
            null
        }
    }

    /**
     * Posts a new meal request for one picked day. It has an empty MEALSNX_ID and REQ_STS_ID "1",
     * the flag MealFragmentNew labels ON, and both the day and today are written as dd-MM-yyyy.
     */
    private fun sendMealData(c: CalendarDay) {
        val dateString2 = formatter.format(c.calendar.time)
        val currentDate = Calendar.getInstance().time
        val dateString3 = formatter.format(currentDate)
        Log.d("TAG", "sendMealData: $dateString2")

        // storeInfo is reassigned, not mutated, on each call, so every enqueued call keeps the
        // object it was built with.
        storeInfo = MealStore()
        storeInfo!!.MEALSNX_ID = ("")
        storeInfo!!.MNSREQ_FOR = (PrefUtils.getUserID(activity))
        storeInfo!!.REQ4TYP_ID = ("1")
        storeInfo!!.REQ_PER_BY = (PrefUtils.getUserID(activity))
        storeInfo!!.MEALSNX_DT = (dateString2)
        storeInfo!!.REQ_STS_ID = ("1")
        storeInfo!!.MSNXTYP_ID = ("2")
        storeInfo!!.REQSTS_DTM = (dateString3)
        storeInfo!!.CREATED_BY = (PrefUtils.getUserID(activity))
        storeInfo!!.CREATED_FM = ("1")
        storeInfo!!.COMPANY_ID = (PrefUtils.getUserCompanyId(activity))
        storeInfo!!.CBRANCH_ID = (PrefUtils.getUserCompanyBranchId(activity))
        storeInfo!!.COBUNIT_ID = (PrefUtils.getUserCompanyBranchUnitId(activity))
        storeInfo!!.PTGUNITID = (PrefUtils.getUserParentUnitId(activity))
        storeInfo!!.ANY_REMARK = ("")
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            try {
                val call = apiInterface?.sendMealStoreData(storeInfo!!)
                run {
                    if (call != null) pendingSaves++
                    call?.enqueue(object : Callback<Status> {
                        override fun onResponse(call: Call<Status>, response: Response<Status>) {
                            if (response.isSuccessful && response.body() != null) {
                                if (activity != null) MessageUtils.showToast(requireActivity(), "Success")
                            }
                            // Runs for every response. A non-successful response shows no toast
                            // but still lowers pendingSaves.
                            finishSave()
                        }

                        override fun onFailure(call: Call<Status>, t: Throwable) {
                            call.cancel()
                            activity?.let { MessageUtils.showToast(it, "Meal request failed") }
                            finishSave()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // When offline, each picked day shows its own alert and pendingSaves doesn't change.
            DialogUtils.showDialog(requireActivity(), "No Internet Connection", "Please Check your Internet Connection")
        }
    }

    /**
     * Finds the views by id. Radio changes are heard through the radioGp1 group.
     */
    private fun initView(root: View?) {
        progressBar = root?.findViewById(R.id.progressBar)
        progressBarText = root?.findViewById(R.id.progressMessage)
        btnClose = root?.findViewById(R.id.closeButton)
        btnSave = root?.findViewById(R.id.saveButton)
        radioGroup2 = root?.findViewById(R.id.radioGp1)
        onRadio = root?.findViewById(R.id.radioOn)
        OffRadio = root?.findViewById(R.id.radiooff)
        naRadio = root?.findViewById(R.id.radiona)
        calendarView = root?.findViewById(R.id.materialCalendar)
        radioGroup?.setOnCheckedChangeListener(this@MealSetupDialog)
        radioGroup2?.setOnCheckedChangeListener(this@MealSetupDialog)
    }

    /**
     * Maps the checked radio to the code updateUsermealSetup sends: On is "1", NA is "0" and Off
     * is "2". Other ids leave uSetVal as it was.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radioOn -> uSetVal = "1"
            R.id.radiona -> uSetVal = "0"
            R.id.radiooff -> uSetVal = "2"
        }
    }

    // Disables the days that already have a meal entry
    class DayEnableDecorator(val dates: Collection<CalendarDay>) : DayViewDecorator {
        /**
         * Matches by CalendarDay equality against the days that already had meal rows.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
        }
    }

    /**
     * Called after the setting update succeeds. The opener supplies it through the constructor.
     */
    interface HomeMealChangeListener {
        fun onHomeChange()
    }

    companion object {
        /**
         * Turns Date.toString() output (EEE MMM dd HH:mm:ss zzz yyyy, US names) into yyyy-MM-dd.
         * Text that fails to parse gives an empty string.
         */
        fun getFormattedDate(date: String?): String {
            val inputFormat: DateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
            val outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            var inputDateStr: String
            try {
                inputDateStr = outputFormat.format(inputFormat.parse(date))
            } catch (e: ParseException) {
                inputDateStr = ""
                e.printStackTrace()
            }
            return inputDateStr
        }
    }
}
