/*
 * Robolectric tests for the leave screens: balance cards and past applications, the apply form and
 * its confirm dialog, the leave-plan menu, and the absent list and request sheet. Every test goes
 * through the same steps: open a dashboard item, act on views, call erp.settle(), then assert on
 * flattened view text, toasts or the server's stored rows. pinMidYear() fixes the server clock so
 * that plan and absent dates, which are counted from it, stay predictable. text() turns a view
 * tree into one comparable string, pick() answers the open date picker, radios() reads the
 * leave-type choices of a confirm dialog and application() reads the newest leave application.
 */
package net.fenvetec.dil.ati_erp.leave

import android.app.DatePickerDialog
import android.app.Dialog
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.leave.dialog.DialogLeavePlan
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LeaveJobsTest {
    @get:Rule
    val erp = ErpStandIn()

    private val state get() = erp.server.state()

    /** The stand-in's clock on a Wednesday in June of this year (absents listed are this year's). */
    private fun pinMidYear() = state.setNow(
        LocalDate.now().withMonth(6).withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY)).atTime(10, 0))

    /**
     * Counted from the server's clock, not the device's; day(-1) is the day before the pinned
     * Wednesday once pinMidYear has run.
     */
    private fun day(offset: Long) = state.now().toLocalDate().plusDays(offset)

    /** Every text shown under [view], spaces collapsed. */
    private fun text(view: View): String = when (view) {
        is TextView -> view.text.toString().replace(Regex("\\s+"), " ")
        is ViewGroup -> view.children.map { text(it) }.filter { it.isNotEmpty() }.joinToString("|")
        else -> ""
    }

    /** The user picks [date] in the date picker just opened. */
    private fun pick(date: LocalDate) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0 and LocalDate months at 1, hence the minus one; June is
        // passed as 5.
        shadowOf(picker).onDateSetListenerCallback.onDateSet(picker.datePicker, date.year, date.monthValue - 1, date.dayOfMonth)
        picker.dismiss()
    }

    /**
     * Buttons come in layout order, and that index is what the tests use: 0 gives leave type
     * 18000000000001 and 2 gives Earn Leave, type 18000000000003.
     */
    private fun radios(dialog: Dialog) =
        dialog.findViewById<RadioGroup>(R.id.leave_group).children.map { it as RadioButton }.toList()

    /** The stand-in's latest leave application: those columns and their values. */
    private fun application(vararg columns: String) =
        state.rows("leaveApplications").last().let { row -> columns.map { it to State.text(row, it) } }

    @Test
    fun balancesAndApplicationsShow() {
        val main = erp.openFromDashboard(R.id.leave_details)
        // The five cards are read with a 4000 width; the last one, cards[4], is the Total card.
        val cards = rows(main.findViewById(R.id.leave_status_recycler), 4000).map { text(it) }
        assertEquals(5, cards.size)
        // The balance is achieved minus enjoyed minus approved: 10 - 2 - 0 = 8.
        assertTrue(cards[0], cards[0].startsWith("Casual Leave|10|") && cards[0].endsWith("|Achieve : 10|Enjoyed : 2|Approved : 0|Balance : 8"))
        assertTrue(cards[4], cards[4].startsWith("Total|44|") && cards[4].endsWith("Balance : 29"))
        val applications = rows(main.findViewById(R.id.recycler)).map { text(it) }
        // Compared against the server rows for employee 1001, so the check follows the seed
        // instead of a fixed count.
        assertEquals(state.rows("leaveApplications", "EMPLOYE_ID", "1001").size, applications.size)
        assertTrue(applications[0], applications[0].contains("Casual|Days: 2|") && applications[0].endsWith("Reason: Sister's wedding in Sylhet"))
    }

    @Test
    fun appliedLeaveIsListedAndLowersTheBalance() {
        val main = erp.openFromDashboard(R.id.leave_details)
        main.findViewById<View>(R.id.fab_new_add).performClick()
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<View>(R.id.multipleCheckBox).performClick()
        // next() is strictly after today, so the range never starts on the current day.
        val friday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.FRIDAY))
        form.findViewById<View>(R.id.fromDate).performClick()
        pick(friday)
        form.findViewById<View>(R.id.toDate).performClick()
        pick(friday.plusDays(3))
        form.findViewById<EditText>(R.id.reasonLeave).setText("Family")
        form.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        // "Family" has 6 characters, under the 10-character minimum, so the form shows the error
        // and stays open.
        assertTrue(text(form.window!!.decorView).contains("Please write leave reason at least 10 characters"))
        form.findViewById<EditText>(R.id.reasonLeave).setText("Family visit to Sylhet")
        form.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        val confirm = ShadowDialog.getLatestDialog()
        // Friday is Rahim's day off: the stand-in counts Saturday to Monday.
        assertTrue(text(confirm.window!!.decorView).contains("Duration 4 Days"))
        // Both durations appear: Friday to Monday is 4 calendar days, and dropping the Friday off
        // day leaves the 3 that are counted.
        assertTrue(text(confirm.window!!.decorView).contains("Duration 3 Days"))
        // Three leave types can be chosen here and the fourth is disabled.
        assertEquals(listOf(true, true, true, false), radios(confirm).map { it.isEnabled })
        radios(confirm)[0].performClick()
        confirm.findViewById<View>(R.id.submit).performClick()
        erp.settle()
        assertEquals("Save Successfully Done.", ShadowToast.getTextOfLatestToast())
        // "M" marks a multi-day application, and the start moves to Saturday because the Friday
        // off day is skipped.
        assertEquals(listOf("LAPPTYP_ID" to "M", "LEAVETP_ID" to "18000000000001", "NOFLC_DAYS" to "3",
            "RLSTART_DT" to "${friday.plusDays(1)} 00:00:00"), application("LAPPTYP_ID", "LEAVETP_ID", "NOFLC_DAYS", "RLSTART_DT"))
        assertEquals(2, rows(main.findViewById(R.id.recycler)).size)
        // The casual balance falls from 8 to 5, the 3 counted days.
        assertTrue(text(rows(main.findViewById(R.id.leave_status_recycler), 4000)[0]).endsWith("Balance : 5"))
    }

    @Test
    fun halfDayWithoutTimesAsksForThem() {
        val main = erp.openFromDashboard(R.id.leave_details)
        main.findViewById<View>(R.id.fab_new_add).performClick()
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<View>(R.id.halfDayCheckBox).performClick()
        form.findViewById<View>(R.id.fromDate).performClick()
        pick(LocalDate.now().plusDays(1))
        form.findViewById<EditText>(R.id.reasonLeave).setText("Doctor's appointment")
        form.findViewById<View>(R.id.fab).performClick()
        // The missing-time check runs on the click itself, so the toast is there before settling.
        assertEquals("Please Select To Time.", ShadowToast.getTextOfLatestToast())
        erp.settle()
    }

    @Test
    fun singleDayAfternoonStartBeforeAFromDateLeavesToDate() {
        val main = erp.openFromDashboard(R.id.leave_details)
        main.findViewById<View>(R.id.fab_new_add).performClick()
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<View>(R.id.singleCheckBox).performClick()
        // Robolectric's spinner otherwise calls the listener on every setSelection, even an unchanged one.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            // Picking start position 2 in single-day mode makes the form move the end spinner to 1
            // and reset the to-date back to its label.
            form.findViewById<Spinner>(R.id.start_time_spinner).setSelection(2)
            erp.settle()
        } finally {
            // Cleared in finally so the property does not change spinner behaviour in other tests
            // when an assertion throws.
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        assertEquals(1, form.findViewById<Spinner>(R.id.end_time_spinner).selectedItemPosition)
        assertEquals("To Date", form.findViewById<TextView>(R.id.toDate).text.toString())
    }

    /** Rahim's leave screen at mid-year, with the plans its menu item shows. */
    private fun showPlans(): MainActivity {
        // Pinned before opening, so the screen loads its plans against the mid-year clock.
        pinMidYear()
        val main = erp.openFromDashboard(R.id.leave_details)
        // The menu is rebuilt after the plans have loaded; the plan item is asserted before it is
        // clicked.
        main.invalidateOptionsMenu()
        erp.settle()
        assertNotNull(shadowOf(main).optionsMenu.findItem(R.id.menu_leave))
        shadowOf(main).clickMenuItem(R.id.menu_leave)
        erp.settle()
        return main
    }

    @Test
    fun aPlanOpensTheApplyFormAndPastPlansShowExpired() {
        val main = showPlans()
        val plans = main.supportFragmentManager.fragments.filterIsInstance<DialogLeavePlan>().single().requireView()
        // The total line comes straight from the seeded plan data.
        assertEquals("Total Plan: 4/18", plans.findViewById<TextView>(R.id.total_plan).text.toString())
        // Destructuring also relies on order: the active plan is listed before the expired one.
        val (active, expired) = rows(plans.findViewById(R.id.rv_leave_plan)).also { assertEquals(2, it.size) }
        assertTrue(text(active).startsWith("Village Home Tour|"))
        assertTrue(text(expired).startsWith("Health Checkup|"))
        // An expired plan shows the stop icon and has no click listener, so it cannot open the
        // form.
        assertEquals(R.drawable.ic_stop, shadowOf(expired.findViewById<ImageView>(R.id.iv_pointer).drawable).createdFromResId)
        assertFalse(expired.hasOnClickListeners())
        active.performClick()
        val form = ShadowDialog.getLatestDialog()
        assertTrue(form.findViewById<CompoundButton>(R.id.multipleCheckBox).isChecked)
        // The plan's start, 30 days after the pinned date, is copied into the form in the format
        // LeaveInfo uses.
        assertEquals(LeaveInfo.getFormattedDate(day(30).toString()), form.findViewById<TextView>(R.id.fromDate).text.toString())
        form.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        val confirm = ShadowDialog.getLatestDialog()
        // Only Earn Leave stays enabled for this plan, and it sits at index 2.
        assertEquals(listOf("Earn Leave"), radios(confirm).filter { it.isEnabled }.map { it.text.toString() })
        radios(confirm)[2].performClick()
        confirm.findViewById<View>(R.id.submit).performClick()
        erp.settle()
        // The plan runs Friday to Sunday; Friday is Rahim's day off.
        assertEquals(listOf("LEAVETP_ID" to "18000000000003", "NOFLC_DAYS" to "2", "LAV_REASON" to "Village Home Tour"),
            application("LEAVETP_ID", "NOFLC_DAYS", "LAV_REASON"))
    }

    @Test
    fun theShownPlansCloseWhenTheDeviceTurns() {
        showPlans()
        val turned: MainActivity = erp.rotate()
        // After recreation the plan dialog is gone while the leave screen itself is restored.
        assertTrue(turned.supportFragmentManager.fragments.none { it is DialogLeavePlan })
        assertTrue(turned.supportFragmentManager.fragments.any { it is LeaveInfo })
    }

    @Test
    fun withoutPlansThereIsNoPlanItem() {
        // A second seeded user who has no leave plans, so the menu is built without the plan item.
        val main = erp.openFromDashboard(R.id.leave_details, "nasima@dil.example", "nasima123")
        assertNotNull(shadowOf(main).optionsMenu)
        assertNull(shadowOf(main).optionsMenu.findItem(R.id.menu_leave))
    }

    @Test
    fun anAbsentTurnsIntoLeave() {
        // Pinned so the first listed absent is day(-1), which the stored start date is checked
        // against.
        pinMidYear()
        val main = erp.openFromDashboard(R.id.absent)
        val list = main.findViewById<RecyclerView>(R.id.rv_absent_details)
        val absent = rows(list)[0]
        assertTrue(text(absent), text(absent).endsWith("No attendance record Status:Absent"))
        absent.performClick()
        erp.settle()
        val confirm = ShadowDialog.getLatestDialog()
        // For an absent, Casual Leave is the preselected choice.
        assertEquals(listOf("Casual Leave"), radios(confirm).filter { it.isEnabled && it.isChecked }.map { it.text.toString() })
        confirm.findViewById<View>(R.id.submit).performClick()
        erp.settle()
        assertEquals("Save Successfully Done.", ShadowToast.getTextOfLatestToast())
        // P_REQFRM_ID links the application to absent 1, and "S" marks a single-day application.
        assertEquals(listOf("P_REQFRM_ID" to "1", "LAPPTYP_ID" to "S", "NOFLC_DAYS" to "1", "RLSTART_DT" to "${day(-1)} 00:00:00"),
            application("P_REQFRM_ID", "LAPPTYP_ID", "NOFLC_DAYS", "RLSTART_DT"))
        // Once it becomes leave, the absent's status flag is set to "0" on the server.
        assertEquals("0", State.text(state.row("absents", "ABSENCE_ID", "1"), "ABSNTST_FG"))
        val converted = rows(list)[0]
        assertTrue(text(converted).endsWith("Status:Leave applied"))
        // A converted absent can't be tapped a second time.
        assertFalse(converted.hasOnClickListeners())
    }

    @Test
    fun halfDayAfterFullDayShowsTheHalfDayTypesAgain() {
        val sheet = erp.openFromDashboard(R.id.absent).findViewById<View>(R.id.form)
        sheet.findViewById<View>(R.id.rb_full_day).performClick()
        sheet.findViewById<View>(R.id.rb_half_day).performClick()
        // Switching from full day back to half day shows the half-day type group again.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.rg_half_day_type).visibility)
    }

    @Test
    fun anAbsentRequestIsSentWithTheLocationAndListed() {
        val main = erp.openFromDashboard(R.id.absent)
        val sheet = main.findViewById<View>(R.id.form)
        assertEquals(View.VISIBLE, sheet.visibility)
        val locations = shadowOf(main.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // A last known network location is set before sending, and its coordinates are expected in
        // the stored absent row.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 23.7465; longitude = 90.376 })
        sheet.findViewById<View>(R.id.rb_full_day).performClick()
        sheet.findViewById<EditText>(R.id.et_absent_reason).setText("Fever since last night")
        sheet.findViewById<EditText>(R.id.emergencyContact).setText("12345")
        sheet.findViewById<View>(R.id.rb_present).performClick()
        sheet.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        // "12345" fails the contact check, the sheet stays and nothing is sent; the 11-digit
        // number below passes.
        assertTrue(text(main.window.decorView).contains("Please enter valid contact number"))
        sheet.findViewById<EditText>(R.id.emergencyContact).setText("01711000009")
        sheet.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        val stored = state.rows("absents").last()
        // The stay address isn't typed in this test, yet it is expected in the stored row together
        // with the coordinates.
        assertEquals(listOf("Fever since last night", "01711000009", "House 5, Road 2, Dhanmondi, Dhaka", "23.7465", "90.376"),
            listOf("ABS_REASON", "EMERG_CONS", "DAWYW_STAY", "L_LATITUDE", "L_LONGITDE").map { State.text(stored, it) })
        val listed = text(rows(main.findViewById(R.id.rv_absent_details))[0])
        // The new request is listed first with the status Requested.
        assertTrue(listed, listed.endsWith("Fever since last night Status:Requested"))
    }
}
