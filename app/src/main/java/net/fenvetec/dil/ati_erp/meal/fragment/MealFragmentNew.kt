/*
 * Shows the signed-in employee's meals for a chosen month and lets them switch one day's meal on
 * or off. Nothing is fetched when the view is created. The options menu loads the month list into
 * a toolbar spinner, and picking a month stores its range in selectedMonth, selectedFirstDate and
 * selectedLastDate, then calls getEmployeeMealInfoList. That method refills mealInfoList; for the
 * current month it fills the yesterday, today, tomorrow and day-after cards plus a horizontal
 * timeline, and for any other month it shows a three-column grid. Tapping an eligible card opens
 * an on/off dialog, asks for confirmation, posts a MealStore and refetches the month.
 */
package net.fenvetec.dil.ati_erp.meal.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.DialogMealOnOffBinding
import net.fenvetec.ati_erp.databinding.FragmentMealNewBinding
import net.fenvetec.dil.ati_erp.hr.model.DateAttendance
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo
import net.fenvetec.dil.ati_erp.hr.model.MealStore
import net.fenvetec.dil.ati_erp.meal.adapter.MealTimelineAdapter
import net.fenvetec.dil.ati_erp.meal.dialog.MealSetupDialogNew
import net.fenvetec.dil.ati_erp.meal.viewmodel.MealViewModel
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

private const val TAG = "MealFragmentNew"

class MealFragmentNew : Fragment() {

    /**
     * Both lateinit fields are assigned in onCreateView, so no method that touches binding or
     * model may run before the view exists.
     */
    private lateinit var binding: FragmentMealNewBinding
    private lateinit var model: MealViewModel

    /**
     * Written only by getEmployeeMealInfoList, which clears it at the start of each response. It
     * is handed to MealSetupDialogNew when the setup menu item is tapped.
     */
    private val mealInfoList = mutableListOf<EmployeeMealInfo>()

    /**
     * Stays null until the spinner first picks a month. getEmployeeMealInfoList treats null the
     * same as the current month.
     */
    var selectedMonth: String? = null
    /**
     * Start as the first and last day of the current month through setDefaultDate, and are later
     * replaced by the picked month's range, always as yyyy-MM-dd.
     */
    var selectedFirstDate: String = ""
    var selectedLastDate: String = ""

    /**
     * Computed once when the fragment is constructed, using US month abbreviations. It is compared
     * case-insensitively with selectedMonth to choose the layout, and the menu compares its
     * upper-cased form with MONTH_YEAR.
     */
    val currentMonth = SimpleDateFormat("MMM,yy", Locale.US).format(Date())

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_meal_new, container, false)
        // Required for onCreateOptionsMenu to be called, and that is where the months load and the
        // first meal fetch is triggered.
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).supportActionBar!!.title = "Meal Info"

        binding = FragmentMealNewBinding.bind(view)
        model = ViewModelProvider(this)[MealViewModel::class.java]
        binding.tvTimeLineMsg.isSelected = true

        // Gives the fetch range a value before any month has been picked.
        setDefaultDate()

        // The progress stays visible until a meal response is handled or the month lookup fails.
        binding.progressBar.progress.visibility = View.VISIBLE

        return view
    }

    /**
     * Sets the range to the current month on the device clock. getActualMinimum and
     * getActualMaximum follow the month's real length, so a 30-day month gives day 01 and day 30,
     * and a leap-year February ends on day 29.
     */
    private fun setDefaultDate() {
        val calendar = Calendar.getInstance()
        //Set The Date Range
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        // Formatted before the day field changes again, because the same Calendar is reused for
        // the last day.
        val minDt = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
        selectedFirstDate = minDt

        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val maxDt = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
        selectedLastDate = maxDt
    }

    /**
     * Requests the employee's meal rows from selectedFirstDate to selectedLastDate and rebuilds
     * the screen when the returned LiveData emits. It is called by the month spinner, after a meal
     * setup change and after a successful on/off update. Each call observes the LiveData the model
     * returns, bound to viewLifecycleOwner.
     */
    fun getEmployeeMealInfoList() {
        Log.d(TAG, "getEmployeeMealInfoList: selectedMonth $selectedMonth cure $currentMonth")
        binding.progressBar.progress.visibility = View.VISIBLE
        val emp = EmployeeMealInfo()
        emp.EMPLOYE_ID = PrefUtils.getUserID(activity)
        emp.START_DT = selectedFirstDate
        emp.END_DT = selectedLastDate
        model.getEmployeeMealInfo(emp).observe(viewLifecycleOwner) { mealDetail ->
            mealInfoList.clear()
            // The list is cleared first so that a refetch replaces rows rather than appending
            // them. A null response and an empty row list both show the sad animation, the status
            // text and a snackbar.
            if (mealDetail != null) {
                val dataList = mealDetail.employeeMealInfo
                if (!dataList.isNullOrEmpty()) {
                    binding.lottieSad.visibility = View.GONE
                    for (mealData in dataList) {
                        // Rewrites the server's yyyy-MM-dd HH:mm:ss date as dd-MMM-yyyy before
                        // storing the row, because setBoardData compares dates in that text form.
                        mealData.MEALSNX_DT =
                            DateTimeUtils.changeDateFormatAsStr(
                                mealData.MEALSNX_DT,
                                "yyyy-MM-dd HH:mm:ss",
                                "dd-MMM-yyyy"
                            )
                        mealInfoList.add(mealData)
                    }
                } else {
                    binding.lottieSad.visibility = View.VISIBLE
                    val msg = "No Meal Information Found"
                    binding.tvStatusMsg.text = msg
                    Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
                }
            } else {
                binding.lottieSad.visibility = View.VISIBLE
                val msg = "No Meal Information Found"
                binding.tvStatusMsg.text = msg
                Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
            }
            //This function returns a list containing all elements of this collection sorted according to natural sort order of the value returned by specified selector function.
            val sortedList = mealInfoList.sortedBy { it.MEALSNX_DT }.toMutableList()

            Log.d(
                TAG,
                "getEmployeeMealInfoList: selectedMonth $selectedMonth  currentMonth $currentMonth"
            )
            // A null selectedMonth or one equal to currentMonth (ignoring case) shows the day
            // cards and the horizontal timeline. Any other month hides the cards, shows its date
            // range as text and lays the rows out in a grid.
            if (selectedMonth == null || currentMonth.equals(selectedMonth, true)) {
                binding.cardToday.visibility = View.VISIBLE
                binding.cardOthers.visibility = View.VISIBLE
                binding.tvTimeLineMsg.visibility = View.VISIBLE
                setBoardData(sortedList)
                setRecycleView(sortedList)
            } else {
                binding.cardToday.visibility = View.GONE
                binding.cardOthers.visibility = View.GONE
                binding.tvTimeLineMsg.visibility = View.GONE
                val msg = "Showing result from $selectedFirstDate to $selectedLastDate"
                binding.tvStatusMsg.text = msg
                setRecycleViewVertical(sortedList)
            }

            // Hidden only after a response has been handled, so the progress stays up if the
            // LiveData never emits.
            binding.progressBar.progress.visibility = View.GONE
        }
    }

    //Inflate the Menu Items Here
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so that rebuilding the menu does not stack duplicate items.
        menu.clear()
        inflater.inflate(R.menu.meal_menu, menu)

        //get spinner
        val mSpinner = menu.findItem(R.id.dateRange).actionView as Spinner

        // Months are requested each time the menu is built. A null, unsuccessful or empty result
        // hides the progress, shows the empty state and sets up no spinner. In that case no meal
        // fetch is ever triggered.
        model.getMonths().observe(viewLifecycleOwner) { data ->
            if (data == null || !data.success || data.monthList.isNullOrEmpty()) {
                binding.progressBar.progress.visibility = View.GONE
                binding.lottieSad.visibility = View.VISIBLE
                binding.tvStatusMsg.text = "No Meal Information Found"
            }
            if (data != null && data.success) {
                val monthList = data.monthList
                if (!monthList.isNullOrEmpty()) {
                    // ArrayAdapter renders each DateAttendance through its toString() in the given
                    // row layout.
                    val mAdapter =
                        ArrayAdapter(
                            requireActivity(),
                            R.layout.spinner_layout_attendance,
                            monthList
                        )
                    mSpinner.adapter = mAdapter

                    //On Click Month Spinner
                    mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapterView: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The cast holds because the adapter was built from monthList, whose
                            // items are DateAttendance.
                            val dateAttendance =
                                adapterView?.adapter?.getItem(position) as DateAttendance
                            selectedMonth = dateAttendance.MONTH_YEAR
                            // Both range ends drop their time part: a yyyy-MM-dd HH:mm:ss value
                            // becomes yyyy-MM-dd, which is the form getEmployeeMealInfoList sends.
                            selectedFirstDate =
                                DateTimeUtils.changeDateFormatAsStr(
                                    dateAttendance.START_DATE,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd"
                                )
                            selectedLastDate =
                                DateTimeUtils.changeDateFormatAsStr(
                                    dateAttendance.ENDTO_DATE,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd"
                                )
                            Log.d(
                                TAG,
                                "onItemSelected: selectedMonth $selectedMonth cure $currentMonth"
                            )
                            // Every selection, including the preselection below, starts a new
                            // fetch for the picked range.
                            getEmployeeMealInfoList()
                        }

                        override fun onNothingSelected(arg0: AdapterView<*>?) {}
                    }

                    // Preselects the entry whose MONTH_YEAR equals the device's current month in
                    // MMM,yy, upper-cased. If several entries match, the last one wins; if none
                    // matches, the spinner keeps its default position.
                    val date = Date()
                    val dateFormat = SimpleDateFormat("MMM,yy", Locale.US)
                    val modifiedDate = dateFormat.format(date)
                    for (i in monthList.indices) {
                        val dateAttendance = monthList[i]
                        if (modifiedDate.uppercase(Locale.US) == dateAttendance.MONTH_YEAR) {
                            mSpinner.setSelection(i)
                        }
                    }
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @SuppressLint("NonConstantResourceId")
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the meal setup item is handled here. Returning false leaves other items to be
        // handled elsewhere.
        return when (item.itemId) {
            R.id.mealSetup -> {
                // The dialog gets the current rows. When it reports a change, a snackbar confirms
                // it and the month is fetched again so the board and timeline show the new
                // settings.
                val meal = MealSetupDialogNew(mealInfoList,
                    object : MealSetupDialogNew.MealSettingsChangeListener {
                        override fun onSettingChange() {
                            val msg = "Successfully update your meal settings"
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
                            getEmployeeMealInfoList()
                        }

                    })
                meal.show(parentFragmentManager, "MealSetupDialog")
                true
            }
            else -> false
        }
    }


    /**
     * Fills the four day cards by comparing each row's dd-MMM-yyyy date with yesterday, today,
     * tomorrow and the day after. These days are counted from the server date kept in preferences,
     * or from the device date if that value is missing or can't be parsed.
     */
    @SuppressLint("SetTextI18n")
    private fun setBoardData(sortedList: List<EmployeeMealInfo>) {
        val curDate = PrefUtils.getServerCurrentDate(requireActivity())
        val calendar = Calendar.getInstance()
        calendar.time = DateTimeUtils.getDateFrmString(curDate, "yyyy-MM-dd") ?: Date()

        val todayDateStr: String = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.time)
        // Example: from the 31st of a 31-day month, -1 gives the 30th, then +2 gives the 1st of
        // the next month and +1 gives the 2nd, because Calendar.add rolls over into the next month
        // and year.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val prevDateStr: String = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, 2)
        val nextDateStr: String = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val nextAfterDateStr: String =
            SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.time)

        // Rows outside these four days don't touch the cards and appear only in the timeline.
        if (sortedList.isNotEmpty()) {
            for (meal in sortedList) {
                val dateStr = meal.MEALSNX_DT
                val dateType = "Type: ${meal.MEALSNXTYP} "
                // A missing REQ_STATUS is shown as N/D.
                val dateStatus = "Status: ${meal.REQ_STATUS ?: "N/D"}"
                val dateMsg = meal.ANY_REMARK
                if (dateStr == todayDateStr) {
                    binding.tvMealDateToday.text = "$dateStr (Today)"
                    binding.tvMealTypeToday.text = dateType
                    binding.tvMealStatusToday.text = dateStatus
                    binding.tvMealMsgToday.text = dateMsg

                    //Today Day Meal Off Click on
                    binding.todayLayout.setOnClickListener {
                        val mealStatus = meal.AXN_STS_ID
                        val chgPossFg = meal.CHGPOSS_FG
                        // A tap opens the on/off dialog only when both AXN_STS_ID and CHGPOSS_FG
                        // are "1". Day code 1 makes the dialog say Today.
                        if ("1" == mealStatus && "1" == chgPossFg) {
                            mealOffOnDialog(meal, 1)
                        } else {
                            val msg = "Operation Not Allowed"
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                } else if (dateStr == prevDateStr) {
                    // Yesterday gets no click listener, so that meal can't be changed from the
                    // board.
                    binding.tvMealDtYesterday.text = "$dateStr (Yesterday)"
                    binding.tvMealTypeYes.text = dateType
                    binding.tvMealStatusYes.text = dateStatus
                    binding.tvMealMsgYes.text = dateMsg
                } else if (dateStr == nextDateStr) {
                    binding.tvMealDtNextDay.text = "$dateStr (Tomorrow)"
                    binding.tvMealTypeNext.text = dateType
                    binding.tvMealStatusNext.text = dateStatus
                    binding.tvMealMsgNext.text = dateMsg

                    //Next Day Meal Off Click
                    binding.nextLayout.setOnClickListener {
                        val mealStatus = meal.AXN_STS_ID
                        val chgPossFg = meal.CHGPOSS_FG
                        if ("1" == mealStatus && "1" == chgPossFg) {
                            // Day code 2 makes the dialog say Tomorrow.
                            mealOffOnDialog(meal, 2)
                        } else {
                            val msg = "Operation Not Allowed"
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                } else if (dateStr == nextAfterDateStr) {
                    // The day after tomorrow shows its bare date. Day code 3 makes the dialog name
                    // that date instead of a word.
                    binding.tvMealDtNext2nd.text = dateStr
                    binding.tvMealTypeNext2nd.text = dateType
                    binding.tvMealStatusNext2nd.text = dateStatus
                    binding.tvMealMsgNext2nd.text = dateMsg

                    //Next Second Day Meal Off Click on
                    binding.afterNextLayout.setOnClickListener {
                        val mealStatus = meal.AXN_STS_ID
                        val chgPossFg = meal.CHGPOSS_FG
                        if ("1" == mealStatus && "1" == chgPossFg) {
                            mealOffOnDialog(meal, 3)
                        } else {
                            val msg = "Operation Not Allowed"
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    //Used when a month other than the current one is selected
    private fun setRecycleViewVertical(mealInfoList: List<EmployeeMealInfo>) {
        // A new adapter replaces the previous one on every refresh.
        val adapter = MealTimelineAdapter(mealInfoList)
        binding.rvMealTimeLine.layoutManager = GridLayoutManager(requireActivity(), 3)//many field in vertical view
        binding.rvMealTimeLine.adapter = adapter
    }

    private fun setRecycleView(mealInfoList: List<EmployeeMealInfo>) {
        val adapter = MealTimelineAdapter(mealInfoList)
        // Horizontal strip. Scrolling to the last index brings the final row of the sorted list
        // into view.
        binding.rvMealTimeLine.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // Skipped for an empty list, where size - 1 would be -1.
        if(mealInfoList.isNotEmpty()){
            binding.rvMealTimeLine.scrollToPosition(mealInfoList.size-1)
        }
        binding.rvMealTimeLine.adapter = adapter
    }

    /**
     * Builds the on/off sheet for one meal row. The day argument only picks the wording: 1 gives
     * Today, 2 gives Tomorrow, 3 gives the row's date, and any other number gives an empty label.
     */
    private fun mealOffOnDialog(meal: EmployeeMealInfo, day: Int) {
        val alert = AlertDialog.Builder(requireActivity())
        val inflater = LayoutInflater.from(requireActivity())

        val view = inflater.inflate(R.layout.dialog_meal_on_off, binding.root, false)
        alert.setView(view)
        val dialog = alert.create()
        val dialogBind = DialogMealOnOffBinding.bind(view)

        val userName = PrefUtils.getUserFullName(requireActivity())
        val reqStsId = meal.REQ_STS_ID ?: ""

        // REQ_STS_ID "1" is the flag sent for ON, so the prompt offers OFF and the On button is
        // disabled. "2" offers ON with Off disabled. Any other value, null included, offers ON
        // with both buttons enabled.
        val status = if ("1" == reqStsId) "OFF" else "ON"
        val day1 = if (day == 1) "Today" else if (day == 2) "Tomorrow" else if (day == 3) meal.MEALSNX_DT ?: "" else ""
        val msg = "Hello $userName, Do you want to $status your meal for $day1 ?"

        dialogBind.tvMsg.text = msg
        dialogBind.tvStatus.text = meal.REQ_STATUS ?: "N/D"

        if ("1" == reqStsId) {
            dialogBind.btnOn.isEnabled = false
            dialogBind.btnOn.setColorFilter(Color.DKGRAY)
        } else {
            if ("2" == reqStsId) {
                dialogBind.btnOff.isEnabled = false
                dialogBind.btnOff.setColorFilter(Color.DKGRAY)
            }
        }

        // Each button passes its own flag to the confirmation step: On sends "1" and Off sends
        // "2".
        dialogBind.btnOn.setOnClickListener { takeStatusChangeDecision(meal, "1", dialog, dialogBind, day1) }
        dialogBind.btnOff.setOnClickListener { takeStatusChangeDecision(meal, "2", dialog, dialogBind, day1) }

        dialog.show()
        // The window's background is cleared after show(), once the dialog window exists, so only
        // the inflated layout is drawn.
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * Asks a second yes/no question through DialogUtils. Only yes continues to bindMealStoreData;
     * no leaves the on/off sheet open.
     */
    private fun takeStatusChangeDecision(
        meal: EmployeeMealInfo,
        statusFg: String,
        dialog: AlertDialog,
        dialogBind: DialogMealOnOffBinding,
        day1: String
    ) {
        val status = if ("1" == statusFg) "ON" else "OFF"
        val title = "Meal $status Alert"
        val message = "Do you want to $status your meal for $day1?"

        DialogUtils.takeUserDecision(activity, title, message, object : DialogUtils.DecisionListener {
                override fun userDecision(isYesClick: Boolean) {
                    if (isYesClick) {
                        bindMealStoreData(meal, statusFg, dialog, dialogBind)
                    }
                }

            })
    }

    /**
     * Builds the MealStore for the tapped row with the chosen flag, the user, company, branch and
     * unit ids from preferences, and today's date as dd-MM-yyyy. It then posts the MealStore
     * through the view model.
     */
    private fun bindMealStoreData(meal: EmployeeMealInfo, statusFg: String, dialog: AlertDialog, dialogBind: DialogMealOnOffBinding) {
        val mealStore = MealStore()
        mealStore.MEALSNX_ID = meal.MEALSNX_ID
        mealStore.MNSREQ_FOR = PrefUtils.getUserID(activity)
        // REQ4TYP_ID "1", MSNXTYP_ID "2" and CREATED_FM "1" match the codes MealSetupDialog uses
        // when it books new days.
        mealStore.REQ4TYP_ID = "1"
        mealStore.MEALSNX_DT = meal.MEALSNX_DT
        mealStore.REQ_STS_ID = statusFg
        mealStore.MSNXTYP_ID = "2"
        mealStore.REQ_PER_BY = PrefUtils.getUserID(activity)
        mealStore.REQSTS_DTM = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        mealStore.CREATED_BY = PrefUtils.getUserID(activity)
        mealStore.CREATED_FM = "1"
        mealStore.COMPANY_ID = PrefUtils.getUserCompanyId(activity)
        mealStore.CBRANCH_ID = PrefUtils.getUserCompanyBranchId(activity)
        mealStore.COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(activity)
        mealStore.PTGUNITID = PrefUtils.getUserParentUnitId(activity)
        mealStore.ANY_REMARK = ""

        // When offline nothing is sent, and the message is anchored to the sheet, which stays
        // open.
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            model.updateMealStatus(mealStore).observe(viewLifecycleOwner) { status ->
                val success = status?.success
                val mealStatus = if ("1" == statusFg) "ON" else "OFF"
                // A null status or a null success counts as failure: the sheet stays open and the
                // snackbar appears on it. On success the sheet closes and the month is refetched
                // so the cards show the new status.
                if (success != null && success) {
                    dialog.dismiss()
                    val msg = "Successfully $mealStatus Your Meal"
                    Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
                    getEmployeeMealInfoList() //refresh meal info
                } else {
                    val msg = "Failed To $mealStatus Your Meal"
                    Snackbar.make(dialogBind.root, msg, Snackbar.LENGTH_SHORT).show()
                }
            }
        } else {
            Snackbar.make(dialogBind.root, "No Internet Connection", Snackbar.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Inside the class this companion constant is resolved ahead of the top-level TAG. Both
         * hold the same text.
         */
        private const val TAG = "MealFragmentNew"
    }
}
