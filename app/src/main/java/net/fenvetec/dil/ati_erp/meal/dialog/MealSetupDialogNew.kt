/*
 * Lets the user choose a standing meal setting with two radio options and mark single dates on a
 * calendar, then saves both. Opening loads the stored setting, which checks a radio button, and
 * every radio change fetches the server time and rebuilds the calendar, clearing picked dates. The
 * day binder draws the cells, while DayViewContainer toggles dates in the shared selectedDates set
 * and sets the save button. After confirmation the setting is submitted first, then one request
 * per picked date, whose new status comes from the setting and the date's status in mealInfoList.
 */
package net.fenvetec.dil.ati_erp.meal.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.DialogMealSettingsDialogNewBinding
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo
import net.fenvetec.dil.ati_erp.hr.model.EmployeeUsetingInfo
import net.fenvetec.dil.ati_erp.hr.model.MealStore
import net.fenvetec.dil.ati_erp.meal.viewmodel.MealViewModel
import net.fenvetec.dil.ati_erp.repo.remote.CommonsRepo
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

/**
 * Takes the meal records used to colour days and derive new statuses, and a listener told after a
 * successful save. With no listener the dialog closes itself in onCreate.
 */
class MealSetupDialogNew(private val mealInfoList: List<EmployeeMealInfo> = emptyList(), private val listener: MealSettingsChangeListener? = null): DialogFragment() {

    internal lateinit var binding: DialogMealSettingsDialogNewBinding
    private lateinit var model: MealViewModel
    /**
     * Setting stored on the server. It stays NOT_DEFINE until loaded, or when the stored value is
     * empty, and it decides whether the save button hides.
     */
    internal var prevSettingValue = NOT_DEFINE
    /**
     * First setting record from the server; its ids are copied into the update request, and empty
     * strings are sent while it is null.
     */
    private var settingData : EmployeeUsetingInfo? = null

    /**
     * Radio choice, sent as SETING_VLU on save and used to derive each date's new request status.
     */
    internal var selectedSetting = REGULAR


    /**
     * Dates the user tapped. DayViewContainer edits this set directly through getSelectedDates,
     * and each calendar rebuild clears it.
     */
    private val selectedDates = mutableSetOf<LocalDate>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        // Built again by the system (rotation, process restore) without the opener's meals and
        // listener, so it closes.
        if (listener == null) dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_meal_settings_dialog_new, container, false)

        binding = DialogMealSettingsDialogNewBinding.bind(view)

        // Scoped to this fragment, so the view model lives as long as the dialog.
        model =
            ViewModelProvider(this).get(MealViewModel::class.java)

        // The stored setting is requested before the radio listener is attached. Its reply is
        // observed through viewLifecycleOwner, so it is handled after this method returns, and
        // checking a button there fires that listener.
        getUserMealSettings()
        setSettingOptRadio()


        binding.saveButton.setOnClickListener {

            // Nothing is saved unless the user confirms; a No answer leaves the dialog and its
            // picks as they are.
            DialogUtils.takeUserDecision(requireActivity(),"Meal status change alert!!","Do you want to change your meal settings?",object :
                DialogUtils.DecisionListener{
                override fun userDecision(isYesClick: Boolean) {
                    if (isYesClick){
                        // The setting is submitted first; once it succeeds, one request is sent
                        // per picked date, and the dialog closes when all of them succeed.
                        updateMealStatusFlag()
                    }

                    }


            })


        }


        binding.ivClose.setOnClickListener {
            dismiss()
        }

        return view
    }



    /**
     * Shows the progress bar while the server clock is fetched, then builds the calendar from it.
     * Any non-200 reply builds it from the device date instead.
     */
    private fun getServerTime(status: Int){
        binding.progressBar.progress.isVisible = true
        CommonsRepo().getServerCurrentTime(object: CommonsRepo.TimeListener{
            override fun onFetchServerTime(statusCode: Int, dateTime: String) {

                if (statusCode == 200){
                    configureCustomCalender(dateTime,status)
                }
                else configureCustomCalender(status = status)

                binding.progressBar.progress.isVisible = false
            }

        })
    }


    /**
     * Returns the live set itself, so a caller's adds and removes change the dialog's selection.
     */
    fun getSelectedDates(): MutableSet<LocalDate> = selectedDates

    /**
     * Rebuilds the calendar around today's date. Picked dates are cleared, the editable days are
     * fixed by the server time and the meal deadline, and tap and navigation handlers are
     * attached.
     */
    private fun configureCustomCalender(serverDate: String? = null, status: Int){


        val formatter = DateTimeFormatter.ofPattern("MMMM")
        var selectedDate : LocalDate? = null
        selectedDates.clear()

        // Falls back to the device date when the conversion yields null.
        val todaysDate = DateTimeUtils.stringDTToLocalDT(serverDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd") ?: LocalDate.now()

        // Server time is shifted 8 minutes forward, so against the 07:31 deadline below, any
        // server time before 07:23 still counts as before it.
        val serverDT = DateTimeUtils.stringDTTMToLocalDTTM(serverDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm:ss")?.plusMinutes(8)


        val deadLine = LocalTime.of(7,31,0) // Meal deadline

        val rangeEnd = todaysDate.plusDays(31) // 31 days valid date range

        // startDay is the last day that cannot be picked. Example: with today the 10th, a server
        // time of 07:00 (07:08 once shifted) is before the deadline, so startDay is the 9th and
        // the 10th stays editable; at 09:00 startDay is the 10th. Without a server time, today is
        // never editable.
        val startDay = if (serverDT != null){
            if(serverDT.toLocalTime().isBefore(deadLine)) todaysDate.minusDays(1)
            else todaysDate
        } else todaysDate


        val daysOfWeek = daysOfWeekFromLocale()


        // The scroll range of ten months either side uses the device month, not the server date.
        val currentMonth = YearMonth.now()
        binding.calenderMealDay.setup(currentMonth.minusMonths(10),currentMonth.plusMonths(10),daysOfWeek.first())
        binding.calenderMealDay.scrollToMonth(currentMonth)

        // Draws each day. Days of the shown month inside the editable range get one style, picked
        // by the when below; other days get grey or white text.
        binding.calenderMealDay.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@MealSetupDialogNew,view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                container.bindingDay.exFiveDayText.text = day.date.dayOfMonth.toString()
                // Cells are reused for other days as months scroll: nothing of the last day stays.
                container.bindingDay.exFiveDayImg.isVisible = false
                container.bindingDay.tvDayLvlTxt.isVisible = false
                container.bindingDay.calDayLayout.background = null

                // Excludes both ends. With startDay equal to today, the editable days run from
                // tomorrow through today plus 30 days, since rangeEnd is today plus 31.
                val dayEditable = startDay.isBefore(day.date) && rangeEnd.isAfter(day.date)

                Log.d("TAG", "bind: ${day.date} rangeEnd $rangeEnd test : $dayEditable")

                if (day.owner == DayOwner.THIS_MONTH){
                    if (dayEditable){
                        var reqStatus = 0

                        // Takes REQ_STS_ID from the first meal record whose date matches this day.
                        // Days without a record keep 0, and a null id also gives 0.
                        run breaking@{
                            mealInfoList.forEach { mealInfo ->
                                if (day.date == DateTimeUtils.stringDTToLocalDT(mealInfo.MEALSNX_DT,"dd-MMM-yyyy","yyyy-MM-dd")){
                                    reqStatus = mealInfo.REQ_STS_ID?.toInt() ?: 0 
                                    return@breaking
                                }
                            }
                        }

                        when{

                            // Branches are tried in order, so a picked date shows as picked even
                            // if it has a status or is today. A weekend shows red text with no
                            // status icon.
                            getSelectedDates().contains(day.date) ->{
                                container.bindingDay.exFiveDayText.setTextColor(Color.BLACK)
                                container.bindingDay.calDayLayout.setBackgroundResource(R.drawable.selected_day)
                            }

                            DateTimeUtils.isWeekend(day.date) -> {
                                container.bindingDay.exFiveDayText.setTextColor(Color.RED)
                                container.bindingDay.calDayLayout.background = null
                            }

                            reqStatus == 1 -> {   // on
                                container.bindingDay.exFiveDayImg.apply {
                                    setImageDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.ic_on))
                                    isVisible = true
                                }
                                container.bindingDay.calDayLayout.background = null
                            }

                            reqStatus == 2 -> {  // off
                                container.bindingDay.exFiveDayImg.apply {
                                    setImageDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.ic_off))
                                    isVisible = true
                                }
                                container.bindingDay.calDayLayout.background = null
                            }

                            // Today only reaches this branch when it is editable, which needs the
                            // server time to be before the shifted deadline.
                            todaysDate == day.date -> {
                                container.bindingDay.exFiveDayText.setTextColor(Color.BLACK)
                                container.bindingDay.tvDayLvlTxt.apply {
                                    text = "Today"
                                    isVisible = true
                                }
                                container.bindingDay.calDayLayout.setBackgroundResource(R.drawable.selected_today)
                            }

                            else -> {
                                container.bindingDay.exFiveDayText.setTextColor(Color.BLACK)
                                container.bindingDay.calDayLayout.background = null }
                        }
                    }else container.bindingDay.exFiveDayText.setTextColor(Color.LTGRAY)
                }else {
                    // Days from adjacent months that fill the grid get white text and no
                    // background.
                    container.bindingDay.exFiveDayText.setTextColor(Color.WHITE)
                    container.bindingDay.calDayLayout.background = null }
            }
        }



        // The tag marks a legend that is already filled, so each header container sets its weekday
        // labels once, in the same order as the calendar's first day of week.
        binding.calenderMealDay.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, monthObj: CalendarMonth) {
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = monthObj.yearMonth
                    container.legendLayout.children.map { it as TextView }.forEachIndexed { index, tv ->
                        tv.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(
                            Locale.US)
                        tv.setTextColor(Color.WHITE)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        val month = monthObj.yearMonth
                    }
                }
            }
        }


        // On each month scroll, the title shows the full month name and the year; selectedDate,
        // when set, is cleared and its cell redrawn.
        binding.calenderMealDay.monthScrollListener = {

            val title = "${formatter.format(it.yearMonth)} ${it.yearMonth.year}"
            binding.exFiveMonthYearText.text = title

            selectedDate?.let {

                selectedDate = null
                binding.calenderMealDay.notifyDateChanged(it)

            }
        }

        // Both arrows scroll one month from the first visible month; nothing happens when no month
        // is visible.
        binding.exFiveNextMonthImage.setOnClickListener {
            binding.calenderMealDay.findFirstVisibleMonth()?.let {
                binding.calenderMealDay.smoothScrollToMonth(it.yearMonth.next)
            }
        }

        binding.exFivePreviousMonthImage.setOnClickListener {
            binding.calenderMealDay.findFirstVisibleMonth()?.let {
                binding.calenderMealDay.smoothScrollToMonth(it.yearMonth.previous)
            }
        }
    }


    /**
     * Orders the seven days to start at the default locale's first day of week. Example: with
     * Sunday first, ordinal 6 gives rhs [SUNDAY] and lhs [MONDAY..SATURDAY], so the result starts
     * SUNDAY, MONDAY.
     */
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = rhs + lhs
        }
        return daysOfWeek
    }

    /**
     * Sends one request per picked date. The dialog dismisses only when every request succeeds.
     * The progress bar hides once every response, success or not, is counted. Example: with 3
     * dates and one failure, successCall stops at 2 and the dialog stays open with a message.
     */
    internal fun submitSelectedDate(){

        if (selectedDates.isNotEmpty()){
            var successCall = 0
            var totalCall = 0

            // REQSTS_DTM uses the device time in day-month-year form, while MEALSNX_DT below is
            // the date's ISO year-month-day text.
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)

            binding.progressBar.progress.isVisible = true

            selectedDates.forEach { mealDate->

                val dt = mealDate.toString()
                var status = 0

                // Same lookup as the day binder: status is the date's REQ_STS_ID from its first
                // matching record, else 0.
                run breaking@{
                    mealInfoList.forEach { mealInfo ->
                        if (mealDate == DateTimeUtils.stringDTToLocalDT(mealInfo.MEALSNX_DT,"dd-MMM-yyyy","yyyy-MM-dd")){
                            status = mealInfo.REQ_STS_ID?.toInt() ?: 0
                            return@breaking
                        }
                    }
                }

                // Derive the new request status from the selected setting and the date's current status
                var requestStatus = "0"
                // Example: under REGULAR, a date with status 0 or 1 is sent as 2 and one with 2 is
                // sent as 1. Under TOTALLY_OFF, 0 gives 1, 1 gives 2 and 2 gives 1. Any other
                // status, and any other setting, sends 0.
                if (selectedSetting == REGULAR){

                    if ( status ==  0 || status == 1) requestStatus = "2"

                    else if (status == 2) requestStatus = "1"

                }else if(selectedSetting == TOTALLY_OFF){

                    if (status == 0) requestStatus = "1"

                    else if (status == 1) requestStatus = "2"
                    else if (status == 2) requestStatus =  "1"

                }



                // Several ids come from the stored user preferences; the fixed codes are sent as
                // they stand.
                val mealStore = MealStore().apply {
                    MEALSNX_ID = ""
                    MNSREQ_FOR = PrefUtils.getUserID(activity)
                    REQ4TYP_ID = "1"
                    REQ_PER_BY = PrefUtils.getUserID(activity)
                    MEALSNX_DT = dt
                    REQ_STS_ID = requestStatus
                    MSNXTYP_ID = "2"
                    REQSTS_DTM = format.format(Calendar.getInstance().time)
                    CREATED_BY = PrefUtils.getUserID(activity)
                    CREATED_FM = "1"
                    COMPANY_ID = PrefUtils.getUserCompanyId(activity)
                    CBRANCH_ID = PrefUtils.getUserCompanyBranchId(activity)
                    COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(activity)
                    PTGUNITID = PrefUtils.getUserParentUnitId(activity)
                    ANY_REMARK = ""
                }

                // Every request gets its own observer tied to the view lifecycle, so responses
                // that arrive after the view is destroyed are dropped.
                model.sendMealStoreData(mealStore).observe(viewLifecycleOwner){
                    if (it?.success == true){
                        successCall += 1
                        if (selectedDates.size == successCall){
                            Log.d("TAG", "getSelectedDate: success")
                            listener?.onSettingChange()
                            dismiss()
                        }
                    }

                    totalCall += 1
                    if (selectedDates.size == totalCall) {
                        binding.progressBar.progress.isVisible = false
                        if (successCall < totalCall) Snackbar.make(binding.root,"Some dates could not be updated",Snackbar.LENGTH_SHORT).show()
                    }
                }

            }
        }else Snackbar.make(binding.root,"No Selected Date found for submit",Snackbar.LENGTH_SHORT).show()
    }




    /**
     * Each radio change records the choice and shows a tip. It hides the save button when the
     * choice equals the stored setting and shows it otherwise, then rebuilds the calendar from a
     * fresh server time, which clears picked dates.
     */
    private fun setSettingOptRadio(){
        binding.rgMealOpt.setOnCheckedChangeListener { _, id ->
            when(id){

                R.id.rb_regular ->{

                    selectedSetting = REGULAR

                    var msg = "Click on save to start your meal regularly"
                    if (prevSettingValue == REGULAR){
                        binding.saveButton.isVisible = false
                        msg = "You already started your meal regularly. But if you want to STOP your meal for some specific day then select your desired date and click on save. You can also START your meal which you STOP previously"
                    }
                    else binding.saveButton.isVisible = true

                    binding.tvTips.text = msg

                    getServerTime(REGULAR)

                }

                R.id.rb_off ->{
                    selectedSetting = TOTALLY_OFF

                    var msg = "Click on save to stop your meal until to start again"

                    if (prevSettingValue == TOTALLY_OFF) {
                        binding.saveButton.isVisible = false
                        msg ="You already stopped your meal regularly. But if you want to START your meal for some specific day then select your desired date and click on save. You can also STOP your meal which you START previously"
                    }else binding.saveButton.isVisible = true

                    binding.tvTips.text = msg

                    getServerTime(TOTALLY_OFF)

                }
            }
        }
    }


    /**
     * Loads the stored setting when online. An empty SETING_VLU gives NOT_DEFINE, and a stored 1
     * or 2 checks the matching radio button. A failed or empty reply only shows a message.
     */
    private fun getUserMealSettings(){

        val reqData = EmployeeUsetingInfo().apply {
            EMPLOYE_ID = PrefUtils.getUserID(activity)
           P_APOLICYNO = "ATI-002"
            ATIAPPL_ID = "3"
        }


        val isInternetAvailable = NetworkUtils.isConnectingToInternet(requireActivity())
        if (isInternetAvailable){
            binding.progressBar.progress.isVisible = true
            model.getUserMealSetting(reqData).observe(viewLifecycleOwner){
                if (it?.success == true && !it.employeeUsetingInfo.isNullOrEmpty()){
                    settingData = it.employeeUsetingInfo!![0]

                    // Assigned before a radio button is checked, because checking fires the radio
                    // listener, which compares the choice with this value to hide the save button
                    // and pick the tip.
                    prevSettingValue = if (TextUtils.isEmpty(settingData?.SETING_VLU)) NOT_DEFINE else settingData?.SETING_VLU!!.toInt()

                    when(prevSettingValue){
                        REGULAR ->{
                            binding.rbRegular.isChecked = true

                            getServerTime(REGULAR)
                        }

                        TOTALLY_OFF ->{
                            binding.rbOff.isChecked = true

                            getServerTime(TOTALLY_OFF)
                        }
                        else ->{

                            // Any other stored value checks no radio button and just builds the
                            // calendar.
                            getServerTime(NOT_DEFINE)
                        }
                    }
                }else
                    Snackbar.make(binding.root,"No Setting Info Found",Snackbar.LENGTH_SHORT).show()
                binding.progressBar.progress.isVisible = false
            }
        }else Snackbar.make(binding.root,"Please check your internet connectivity",Snackbar.LENGTH_SHORT).show()

    }


    /**
     * Sends the chosen setting with the loaded record's ids, or empty strings when none was
     * loaded. Nothing is sent offline, where a message is shown instead.
     */
    internal fun updateMealStatusFlag(){

        val mealStatusUpdateReq = EmployeeUsetingInfo().apply {
            EMPLOYE_ID = PrefUtils.getUserID(activity)
            APOLICY_ID = settingData?.APOLICY_ID ?: ""
            USETVLU_FG = settingData?.USETVLU_FG ?: ""
            SETING_VLU = selectedSetting.toString()
            SETINGV_FG = settingData?.SETINGV_FG ?: ""
            USETING_ID = settingData?.USETING_ID ?: ""
            ATIAPPL_ID = "3"
            CREATED_BY = ""
        }


        val isInternetAvailable = NetworkUtils.isConnectingToInternet(requireActivity())
        if (isInternetAvailable){
            binding.progressBar.progress.isVisible = true

            model.submitUserSetting(mealStatusUpdateReq).observe(viewLifecycleOwner){
                // On success for options 1 and 2, the picked dates are sent next, or the dialog
                // closes when there are none.
                if (it?.success == true && (selectedSetting == REGULAR || selectedSetting == TOTALLY_OFF)){
                    if (getSelectedDates().isNotEmpty()){
                        submitSelectedDate()
                    } else {
                        // With no per-date requests left to hide the progress bar, it is hidden
                        // here before closing.
                        binding.progressBar.progress.isVisible = false
                        listener?.onSettingChange()
                        dismiss()
                    }
                } else {
                    // Reached on a failed reply, and also on success when the choice is neither
                    // REGULAR nor TOTALLY_OFF.
                    binding.progressBar.progress.isVisible = false
                    Snackbar.make(binding.root,"Meal setting could not be saved",Snackbar.LENGTH_SHORT).show()
                }

            }

        }else Snackbar.make(binding.root,"Please check your internet connectivity",Snackbar.LENGTH_SHORT).show()
    }




    /**
     * Implemented by the opener. It is called after the setting, and any picked dates, are saved,
     * just before the dialog dismisses.
     */
    interface MealSettingsChangeListener{
        fun onSettingChange()
    }

    /**
     * The values match SETING_VLU on the server: the stored one is parsed into prevSettingValue,
     * and selectedSetting is sent back as its text.
     */
    companion object {
        private const val NOT_DEFINE = 0
        private const val REGULAR = 1
        private const val TOTALLY_OFF = 2
        private const val REGULAR_SPECIFIC = 3
        private const val IRREGULAR_SPECIFIC = 4


    }
}
