package net.fenvetec.dil.ati_erp.movement

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.KARIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.KARIM_PASSWORD
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM_PASSWORD
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.hr.model.DateAttendance
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.text
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MovementJobsTest {
    @get:Rule
    val erp = ErpStandIn()

    /**
     * Reading this before `openMovements` assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** Signs in, taps Movement on the dashboard and shows this month. */
    private fun openMovements(email: String, password: String) {
        main = erp.openFromDashboard(R.id.movement, email, password)
        showThisMonth()
    }

    private fun showThisMonth() {
        val months = main.findViewById<Spinner>(R.id.dateRange)
        // The first seven characters of the ISO date are the year and month, which every
        // START_DATE of that month begins with.
        val month = LocalDate.now().toString().substring(0, 7)
        // `first` throws if the spinner has no entry for the current month, and `!!` fails on an
        // entry without a start date.
        val at = (0 until months.count).first { (months.getItemAtPosition(it) as DateAttendance).START_DATE!!.startsWith(month) }
        // Robolectric's spinner reports a selection at once and again at its next layout, so the
        // screen's first load can run twice into the same lists: after a layout, picking the month
        // again loads it once.
        rows(main.window.decorView as ViewGroup)
        erp.settle()
        months.setSelection(at)
        erp.settle()
    }

    /**
     * The `!!` fails if no fragment is in the frame container.
     */
    private fun screen(): View = main.supportFragmentManager.findFragmentById(R.id.frame)!!.requireView()

    /**
     * Lays the list out at a height of 4000, well above the 600 used by the scrolling test.
     */
    private fun rows() = rows(screen().findViewById(R.id.recycler), height = 4000)

    /**
     * Fails unless exactly one shown row has this purpose.
     */
    private fun row(purpose: String) = rows().single { it.text(R.id.movement_description) == purpose }

    /**
     * A hidden tab strip counts as no tabs. Tabs whose own view is hidden are dropped but keep
     * their index, which is why a test can select index 2 while only two tabs are listed.
     */
    private fun tabsShown() = screen().findViewById<TabLayout>(R.id.tabs).let { tabs ->
        if (tabs.visibility != View.VISIBLE) emptyList() else (0 until tabs.tabCount)
            .filter { tabs.getTabAt(it)!!.view.visibility == View.VISIBLE }.map { tabs.getTabAt(it)!!.text.toString() }
    }

    /**
     * One request id can hold a row per employee; a companion gets its own row under the same id.
     */
    private fun movement(id: String, employee: String) =
        erp.server.state().rows("movements", "MVT_REQ_ID", id).single { State.text(it, "EMPLOYE_ID") == employee }

    /** Taps a time field and sets the time picker it opens. */
    private fun pickTime(field: View, hour: Int, minute: Int) {
        field.performClick()
        erp.settle()
        // The cast fails if the click opened some other dialog.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        erp.settle()
    }

    /** Opens the new-movement form and picks its title, visit start, area and client. */
    private fun newMovementForm(): View {
        screen().findViewById<View>(R.id.fab).performClick()
        erp.settle()
        val form = screen()
        form.findViewById<Spinner>(R.id.movementType).setSelection(1)
        form.findViewById<Spinner>(R.id.startVisit).setSelection(1)
        form.findViewById<EditText>(R.id.movementArea).setText("Savar")
        val client = form.findViewById<AutoCompleteTextView>(R.id.clientName)
        client.setText("Green")
        // Suggestions come from the server, so this waits until the adapter holds exactly the one
        // client matching "Green".
        erp.await { client.adapter.count == 1 }
        client.showDropDown()
        val suggestions = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // Clicks the first suggestion using a view built by its adapter, as a tap would.
        suggestions.performItemClick(suggestions.adapter.getView(0, null, suggestions), 0, 0)
        return form
    }

    @Test
    fun approverSeesPendingAndApprovedTabsOfTheMonth() {
        openMovements(KARIM, KARIM_PASSWORD)
        assertEquals(listOf("Pending", "Approved"), tabsShown())
        assertEquals(listOf("Nasima Akter"), rows().map { it.text(R.id.employee_name) })
        // Index 2 is the third tab, even though `tabsShown` listed only two visible ones.
        screen().findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        assertEquals(listOf("Payroll training"), rows().map { it.text(R.id.movement_description) })
        assertEquals("1002", State.text(movement("3", "1003"), "NXT_PVF_BY"))
    }

    @Test
    fun createsAMovementWithACompanion() {
        openMovements(RAHIM, RAHIM_PASSWORD)
        val form = newMovementForm()
        form.findViewById<View>(R.id.fromDate).performClick()
        // Without an argument, `pickDate` sets today, as the stored start date checked below
        // shows.
        erp.pickDate()
        pickTime(form.findViewById(R.id.fromTime), 9, 0)
        // An 8:00 end before the 9:00 start is set on purpose, so the second send fails on the
        // time order after the first fails on the empty purpose.
        pickTime(form.findViewById(R.id.toTime), 8, 0)
        pickTime(form.findViewById(R.id.presenceOn), 10, 0)
        shadowOf(main).clickMenuItem(R.id.button_send)
        assertEquals("Please Insert Movement Purpose", form.findViewById<EditText>(R.id.movement_Purpose).error.toString())
        form.findViewById<EditText>(R.id.movement_Purpose).setText("Payroll go-live")
        shadowOf(main).clickMenuItem(R.id.button_send)
        assertEquals("End Time Should be getter than Start time", ShadowToast.getTextOfLatestToast())
        // Resetting the end to 17:00 clears the time-order error before the companion is added.
        pickTime(form.findViewById(R.id.toTime), 17, 0)

        form.findViewById<View>(R.id.employee_select).performClick()
        erp.settle()
        val picker = ShadowDialog.getLatestDialog() as Dialog
        // Picks the companion in the employee picker; its add button then confirms the choice.
        rows(picker.findViewById(R.id.recycler), height = 4000).single { it.text(R.id.employeeName) == "Nasima Akter" }.performClick()
        picker.findViewById<View>(R.id.fab).performClick()
        shadowOf(main).clickMenuItem(R.id.button_send)
        erp.settle()
        assertEquals("Submit Successfully.", ShadowToast.getTextOfLatestToast())
        // Reloads the month so the new request appears in the list.
        showThisMonth()
        assertEquals("Green Textiles", row("Payroll go-live").text(R.id.clientName))
        val today = LocalDate.now().toString() + " 00:00:00"
        for (employee in listOf("1001", "1003")) {
            val saved = movement("4", employee)
            // Times are stored in seconds from midnight: 9:00 gives 9×3600 = 32400 and 17:00 gives
            // 61200. The applicant's row and the companion's row must hold identical values.
            assertEquals(listOf("1", "42", "1", today, "32400", "61200", "P", "1002"),
                listOf("MOVTTTL_ID", "PROJECT_ID", "VISTFRM_ID", "MOVT_SF_DT", "MOVT_STIME", "MOVT_ETIME", "MOVEMNT_ST", "NXT_PVF_BY")
                    .map { State.text(saved, it) })
        }
    }

    @Test
    fun ownerEditsAReturnedMovement() {
        openMovements(RAHIM, RAHIM_PASSWORD)
        // Kept so the check below proves that editing leaves the start date unchanged.
        val before = State.text(movement("1", "1001"), "MOVT_SF_DT")
        row("Demo of the stock module").findViewById<View>(R.id.edit_icon).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.movement_Purpose).setText("Demo of the stock and sales modules")
        // Sets 14:30, stored as 14×3600 + 30×60 = 52200.
        pickTime(dialog.findViewById(R.id.toTime), 14, 30)
        dialog.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        assertEquals("Data Send Successfully done.", ShadowToast.getTextOfLatestToast())
        // After the edit the request shows Pending again and stores status "P" with 1002 as the
        // next approver.
        assertEquals("Pending", row("Demo of the stock and sales modules").text(R.id.status))
        val saved = movement("1", "1001")
        assertEquals(listOf(before, "52200", "P", "1002"),
            listOf("MOVT_SF_DT", "MOVT_ETIME", "MOVEMNT_ST", "NXT_PVF_BY").map { State.text(saved, it) })
    }

    @Test
    fun approverUpdatesAPendingMovementAndItLeavesPending() {
        openMovements(KARIM, KARIM_PASSWORD)
        // The approver's list holds exactly one pending request here.
        rows().single().findViewById<View>(R.id.update_icon).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.movementArea).setText("Motijheel, Sonali Bank")
        // A day of this month other than the seeded 3rd and not before today, as the picker allows.
        val day = LocalDate.now().let { if (it.dayOfMonth == 3) it.plusDays(1) else it }
        // From and to are both set to the same day.
        for (field in listOf(R.id.fromDate, R.id.toDate)) {
            dialog.findViewById<View>(field).performClick()
            erp.pickDate(day)
        }
        dialog.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        assertEquals("Data Send Successfully done.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Approved"), tabsShown())
        val shown = row("Deposit the salary cheque")
        assertEquals("Approved", shown.text(R.id.status))
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd-MMM, yy", Locale.US)), shown.text(R.id.movement_start_date))
        val saved = movement("3", "1003")
        // The update stores status "A" and leaves the next-approver column empty.
        assertEquals(listOf("Motijheel, Sonali Bank", "$day 00:00:00", "$day 00:00:00", "A", "2", ""),
            listOf("MOVT_LADDR", "MOVT_SF_DT", "MOVT_ET_DT", "MOVEMNT_ST", "MOVTREC_ID", "NXT_PVF_BY").map { State.text(saved, it) })
    }

    @Test
    fun timelineShowsTheApproversAndTheirState() {
        openMovements(RAHIM, RAHIM_PASSWORD)
        // Tapping a row opens its approval timeline, which here lists a single approver.
        row("Payroll training").performClick()
        erp.settle()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        val approver = rows(dialog.findViewById(R.id.recyclerView), height = 4000).single()
        assertEquals("Karim Ahmed / Head of Operations", approver.text(R.id.employee_name) + " / " + approver.text(R.id.department_Name))
        val marker = approver.findViewById<TimelineView>(R.id.time_line_image_status).marker as BitmapDrawable
        assertEquals(R.drawable.approved_icon, shadowOf(marker).createdFromResId)
        assertEquals("1002", State.text(movement("2", "1001"), "PRV_AVF_BY"))
    }

    @Test
    fun onlyTheLastRowEndsTheTimelineAsTheListScrolls() {
        val state = erp.server.state()
        val own = state.rows("movements", "EMPLOYE_ID", "1001")[0]
        // Adds eight copies of the employee's first request, each with a fresh id, so the list is
        // long enough to scroll. `deepCopy` keeps the original seeded row unchanged.
        repeat(8) { state.add("movements", own.deepCopy().apply { addProperty("MVT_REQ_ID", state.nextId("movements", "MVT_REQ_ID")) }) }
        openMovements(RAHIM, RAHIM_PASSWORD)
        val list = screen().findViewById<RecyclerView>(R.id.recycler)
        val last = list.adapter!!.itemCount - 1
        rows(list, height = 600)
        // Scrolls down in 100-pixel steps until the list can go no further, then back up. At each
        // step, a laid-out row may show a zero-length line only when it sits at the last adapter
        // position, so recycled rows must not keep that end state.
        for (way in listOf(1, -1)) while (list.canScrollVertically(way)) {
            list.scrollBy(0, way * 100)
            for (row in rows(list, height = 600))
                assertEquals(list.getChildAdapterPosition(row) == last, row.findViewById<TimelineView>(R.id.line).getLineSize() == 0)
        }
    }

    @Test
    fun aToDateOnTheFromDateIsAccepted() {
        openMovements(RAHIM, RAHIM_PASSWORD)
        screen().findViewById<View>(R.id.fab).performClick()
        erp.settle()
        val form = screen()
        for (field in listOf(R.id.fromDate, R.id.toDate)) {
            form.findViewById<View>(field).performClick()
            erp.pickDate()
        }
        // Setting the to date equal to the from date must not raise the change-your-from-date
        // toast, and the field then shows today.
        assertFalse(ShadowToast.showedToast("Please change first Your From Date."))
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM, yy", Locale.US)), form.text(R.id.toDate))
    }

    @Test
    fun aPresenceBeforeTheStartTimeIsRefused() {
        openMovements(RAHIM, RAHIM_PASSWORD)
        // Counted before the attempt, so the final check proves nothing was stored.
        val saved = erp.server.state().rows("movements").size
        val form = newMovementForm()
        form.findViewById<EditText>(R.id.movement_Purpose).setText("Payroll go-live")
        form.findViewById<View>(R.id.fromDate).performClick()
        erp.pickDate()
        pickTime(form.findViewById(R.id.fromTime), 9, 0)
        pickTime(form.findViewById(R.id.toTime), 17, 0)
        // A presence time of 8:00 falls before the 9:00 start.
        pickTime(form.findViewById(R.id.presenceOn), 8, 0)
        shadowOf(main).clickMenuItem(R.id.button_send)
        erp.settle()
        assertEquals("Presence On Should be between Start time and end time", ShadowToast.getTextOfLatestToast())
        assertEquals(saved, erp.server.state().rows("movements").size)
    }

    @Test
    fun overlappingMonthLoadsShowEachMovementOnce() {
        openMovements(RAHIM, RAHIM_PASSWORD)
        val shown = rows().map { it.text(R.id.movement_description) }
        val months = main.findViewById<Spinner>(R.id.dateRange)
        val at = months.selectedItemPosition
        // Holding the stand-in's state keeps it from answering, so every load stays in flight.
        synchronized(erp.server.state()) {
            // Switches away from the shown month and back, each switch starting a load. The layout
            // and looper idle run the selection callbacks while the server is held, so both loads
            // are in flight together.
            for (to in listOf(if (at == 0) 1 else 0, at)) {
                months.setSelection(to)
                rows(main.window.decorView as ViewGroup)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // Releasing the state lets every pending load answer. The list must then equal the one
        // recorded before, with no row repeated.
        erp.settle()
        assertEquals(shown, rows().map { it.text(R.id.movement_description) })
    }
}
