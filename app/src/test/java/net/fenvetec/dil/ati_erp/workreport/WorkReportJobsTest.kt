/*
 * Robolectric tests that drive the work report screen of MainActivity against the server state
 * held by the erp rule. Each test signs in and opens the list through openList, then acts on rows,
 * dialogs and menu items, and checks both the screen and the rows the server stored. Tasks are
 * looked up by PDWREPS_ID in the server's workTasks table, and confirmations are answered by yes.
 * The field main is set by openList and replaced after a rotation, so openList must run before any
 * helper that reads views.
 */
package net.fenvetec.dil.ati_erp.workreport

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM_PASSWORD
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.fragment.ERPDashboard
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.snackbars
import net.fenvetec.dil.ati_erp.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDateTime

/**
 * The Robolectric runner runs the Android framework on the JVM, and shadowOf gives the tests the
 * activity's menu, its dialogs and the main looper's clock.
 */
@RunWith(RobolectricTestRunner::class)
class WorkReportJobsTest {
    @get:Rule
    val erp = ErpStandIn()
    /**
     * This is reassigned after erp.rotate(), because rotation recreates the activity and views
     * looked up on the old instance would belong to a destroyed activity.
     */
    private lateinit var main: MainActivity

    /**
     * The defaults sign in with the account that owns the seeded tasks, and the last test passes
     * other credentials.
     */
    private fun openList(email: String = RAHIM, password: String = RAHIM_PASSWORD) {
        main = erp.openFromDashboard(R.id.work_report, email, password)
        // The safe call covers the moment before the list layout is inflated. An adapter being set
        // is the sign that the list screen is up.
        erp.await { main.findViewById<RecyclerView>(R.id.recycler)?.adapter != null }
    }

    /** The list's rows, laid out. */
    private fun rows() = rows(main.findViewById(R.id.recycler), height = 6000)

    /**
     * Titles come back in on-screen order, so order assertions test the adapter's sorting.
     */
    private fun titles() = rows().map { it.text(R.id.text_tittle) }
    /**
     * single throws when no row or more than one row has the title, so a duplicate title fails the
     * test instead of picking a row.
     */
    private fun row(title: String) = rows().single { it.text(R.id.text_tittle) == title }
    /**
     * This gives null once the row is gone, which the delete test relies on. Elsewhere !! marks
     * rows that must exist.
     */
    private fun task(id: String) = erp.server.state().row("workTasks", "PDWREPS_ID", id)

    /** Answers Yes to the confirmation of that title, once it shows. */
    private fun yes(title: String) {
        // This matches only a showing AlertDialog whose title equals the given text exactly. A
        // missing title view turns into the string "null" and so never matches a real title.
        fun asking() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
            it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() == title
        }
        // The confirmation can appear only after asynchronous work, so this polls instead of
        // reading the latest dialog at once.
        erp.await { asking() != null }
        // asking() is evaluated again here. The await above has just seen it non-null.
        asking()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // settle lets the work triggered by the click run before the caller asserts anything.
        erp.settle()
    }

    /**
     * Lists shown inside dialogs are laid out 2000 high. The text of the view with this id is read
     * from each row.
     */
    private fun texts(list: RecyclerView, id: Int) = rows(list, height = 2000).map { it.text(id) }

    @Test
    fun listShowsRunningThenUnfinishedThenDoneAndFollowsTheRunningTask() {
        openList()
        // The expected order puts the running task first, unfinished tasks next and the done task
        // last.
        assertEquals(listOf("Leave balance screen", "Attendance report", "Meal calendar", "Server migration", "Login page fixes"), titles())
        // Only the running task's button reads Stop.
        assertEquals("Stop", row("Leave balance screen").text(R.id.btn_start_stop))
        // The search box is the action view of the options menu's search item. Passing false to
        // setQuery filters without submitting.
        val search = shadowOf(main).optionsMenu.findItem(R.id.menu_search).actionView as SearchView
        // Neither matching title contains "payroll", so the filter matches on more than the title.
        search.setQuery("payroll", false)
        assertEquals(listOf("Meal calendar", "Server migration"), titles())
        search.setQuery("", false)
        assertEquals(5, titles().size)

        // This changes which task is running in server state alone, with no action in the app:
        // 7001 stops and 7002 starts.
        task("7001")!!.addProperty("CURSTAT_FG", "0")
        task("7002")!!.addProperty("CURSTAT_FG", "1")
        // Advancing the main looper's clock by 5 seconds lets any refresh scheduled within that
        // span run. The list should then pick up the server change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        erp.await { titles()[0] == "Attendance report" }
        assertEquals("Stop", row("Attendance report").text(R.id.btn_start_stop))
    }

    @Test
    fun startingAnotherTaskStopsTheRunningOneAndTheHistoryListsItsPeriods() {
        openList()
        // Pressing Start while another task runs first asks to confirm the switch.
        row("Attendance report").findViewById<View>(R.id.btn_start_stop).performClick()
        yes("Running Task Alert!!")
        erp.await { titles()[0] == "Attendance report" }
        // After the switch the old task is stopped (0) and the new one is running (1).
        assertEquals(listOf("0", "1"), listOf("7001", "7002").map { task(it)!!.get("CURSTAT_FG").asString })
        row("Attendance report").findViewById<View>(R.id.btn_start_stop).performClick()
        yes("Task Stop Alert !!!")
        erp.await { row("Attendance report").text(R.id.btn_start_stop) == "Start" }
        assertTrue("Successfully change task current status" in snackbars(main.window.decorView))
        // Two periods for 7002 means one was already on record before this start. After Stop, both
        // have an end time.
        val periods = erp.server.state().rows("taskTimes", "PDWREPS_ID", "7002")
        assertEquals(2, periods.size)
        assertTrue(periods.all { !it.get("ENDTO_TIME").isJsonNull })

        row("Attendance report").findViewById<View>(R.id.btn_time_history).performClick()
        erp.settle()
        val history = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_time_history)
        // Each history row shows one period as "Started At: start - End At: end", in the order the
        // server lists them.
        assertEquals(periods.map { "Started At: ${it.get("START_TIME").asString} - End At: ${it.get("ENDTO_TIME").asString}" },
            texts(history, R.id.tv_start_end_time))
    }

    @Test
    fun theHistoryThePreviewAndTheNewTaskFormCloseWhenTheDeviceTurns() {
        openList()
        // These are three ways to open a dialog fragment: the time history of a row, the send
        // menu's preview, and the new task form from the FAB.
        val opens = listOf<() -> Unit>(
            { row("Leave balance screen").findViewById<View>(R.id.btn_time_history).performClick() },
            { shadowOf(main).clickMenuItem(R.id.button_send) },
            { main.findViewById<View>(R.id.fab).performClick() })
        for (open in opens) {
            open()
            erp.settle()
            // Exactly one dialog fragment is open before turning, so the later none() check means
            // something.
            assertEquals(1, main.supportFragmentManager.fragments.count { it is DialogFragment })
            // rotate returns the recreated activity, which replaces main for the next loop round.
            main = erp.rotate()
            erp.await { main.findViewById<RecyclerView>(R.id.recycler)?.adapter != null }
            // After recreation no dialog fragment is restored. Each dialog must be dismissed on
            // the turn, not carried over.
            assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment })
        }
    }

    @Test
    fun untouchedTaskIsDeleted() {
        openList()
        // The task with recorded time has no delete button. The delete button appears only on a
        // task with none, as the test name states.
        assertEquals(View.GONE, row("Attendance report").findViewById<View>(R.id.btn_task_delete).visibility)
        row("Meal calendar").findViewById<View>(R.id.btn_task_delete).performClick()
        yes("Task Remove Alert!!!")
        erp.await { "Meal calendar" !in titles() }
        assertTrue("Successfully task removed" in snackbars(main.window.decorView))
        // The row is gone from the server as well as from the list.
        assertNull(task("7004"))
    }

    @Test
    fun createdTaskIsSavedAndStartedAtOnce() {
        openList()
        main.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        val form = ShadowDialog.getLatestDialog()
        val title = form.findViewById<AutoCompleteTextView>(R.id.taskTittle)
        // Title suggestions arrive asynchronously. Until then the field has no adapter.
        erp.await { title.adapter != null }
        // Three of the five tasks are offered as suggestions.
        assertEquals(listOf("Leave balance screen", "Attendance report", "Login page fixes"),
            (0 until title.adapter.count).map { title.adapter.getItem(it).toString() })
        // Sending an empty form only sets an error on the title field. No dialog or request
        // follows.
        form.findViewById<View>(R.id.iv_send).performClick()
        assertEquals("Please Insert Task Tittle", title.error.toString())

        // Choosing the second workstation loads client work places into sp_work_place, so the test
        // waits for that spinner to fill.
        form.findViewById<Spinner>(R.id.workStation).setSelection(1)
        erp.await { form.findViewById<Spinner>(R.id.sp_work_place).selectedItem?.toString() == "KYAMCH Hospital" }
        title.setText("Daily report mail")
        form.findViewById<EditText>(R.id.text_description).setText("Mail the day's report")
        form.findViewById<Spinner>(R.id.assignBy).setSelection(1)
        form.findViewById<EditText>(R.id.et_hour).setText("2")
        // fromTime opens a TimePickerDialog. Setting 9:30 and confirming writes it in 12-hour form
        // with AM/PM.
        form.findViewById<View>(R.id.fromTime).performClick()
        erp.settle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals("09:30 AM", form.findViewById<TextView>(R.id.fromTime).text.toString())
        form.findViewById<View>(R.id.toDate).performClick()
        erp.pickDate()
        // Start now makes the app stop the running task. This is why the running task alert comes
        // before the create alert.
        form.findViewById<CheckBox>(R.id.cb_start_now).isChecked = true
        form.findViewById<View>(R.id.iv_send).performClick()
        erp.settle()
        yes("Running Task Alert!!")
        yes("Task Create Alert!!")

        erp.await { titles()[0] == "Daily report mail" }
        assertEquals("Work Report Send Successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals("Stop", row("Daily report mail").text(R.id.btn_start_stop))
        // The new task gets id 7006, the next after the seeded ids.
        val saved = task("7006")!!
        // The workstation is stored as 2 and the chosen client work place as 21, with CURSTAT_FG 1
        // because it was started.
        assertEquals(listOf("Daily report mail", "1", "301", "1002", "2", "21"),
            listOf("TASK_TITLE", "CURSTAT_FG", "PROJECT_ID", "ASSIGN_BY", "WORKSTATION_ID", "EMPWPLC_ID").map { saved.get(it).asString })
        // The task that was running before is stopped.
        assertEquals("0", task("7001")!!.get("CURSTAT_FG").asString)
    }

    @Test
    fun newTaskMovedBackToOfficeSavesNoClientWorkPlace() {
        openList()
        main.findViewById<View>(R.id.fab).performClick()
        erp.settle()
        val form = ShadowDialog.getLatestDialog()
        val station = form.findViewById<Spinner>(R.id.workStation)
        station.setSelection(1)
        erp.await { form.findViewById<Spinner>(R.id.sp_work_place).selectedItem?.toString() == "KYAMCH Hospital" }
        // This moves back to the first workstation after a client work place had been filled in.
        station.setSelection(0)
        erp.settle()
        form.findViewById<AutoCompleteTextView>(R.id.taskTittle).setText("Daily report mail")
        form.findViewById<EditText>(R.id.text_description).setText("Mail the day's report")
        form.findViewById<Spinner>(R.id.assignBy).setSelection(1)
        form.findViewById<EditText>(R.id.et_hour).setText("2")
        form.findViewById<View>(R.id.toDate).performClick()
        erp.pickDate()
        form.findViewById<View>(R.id.iv_send).performClick()
        yes("Task Create Alert!!")
        val saved = task("7006")!!
        assertEquals("1", saved.get("WORKSTATION_ID").asString)
        // The earlier client work place is dropped: workstation 1 is saved with a JSON null
        // EMPWPLC_ID.
        assertTrue(saved.get("EMPWPLC_ID").isJsonNull)
    }

    @Test
    fun updateReportsProgressWithALaterForecastAndBackSkipsTheForm() {
        val now = LocalDateTime.now()
        // The forecast may be moved up to the year's end, and no later than 8 PM today counts as over.
        val forecast = if (now.hour < 19) now.toLocalDate() else now.toLocalDate().plusDays(1)
        // assumeTrue skips the test instead of failing it when the forecast falls in the next
        // year. For example, at 19:30 on 31 December the forecast becomes 1 January and the test
        // is skipped.
        assumeTrue(forecast.year == now.year)
        openList()
        // The update form replaces the list inside main rather than opening a dialog, so its views
        // are found on main.
        row("Server migration").findViewById<View>(R.id.btn_update).performClick()
        // The form is ready once the client spinner shows the task's work place.
        erp.await { main.findViewById<Spinner>(R.id.sp_client)?.selectedItem?.toString() == "KYAMCH Hospital" }
        val percent = main.findViewById<EditText>(R.id.taskPercentage)
        // The percentage field is prefilled with the task's stored 50.
        assertEquals("50", percent.text.toString())
        main.findViewById<View>(R.id.toDate).performClick()
        erp.settle()
        erp.pickDate(forecast)
        // The picked date is shown in ISO form, for example 2024-05-06.
        assertEquals(forecast.toString(), main.findViewById<TextView>(R.id.toDate).text.toString())
        main.findViewById<View>(R.id.tv_forecast_date).performClick()
        erp.pickDate(forecast)
        main.findViewById<EditText>(R.id.tv_forecast_reason).setText("The hospital moved the date")
        // Both an empty value and 40, below the stored 50, are refused with the same error.
        for (typed in listOf("", "40")) {
            percent.setText(typed)
            shadowOf(main).clickMenuItem(R.id.button_send)
            assertEquals("Please Change Your Task Status", percent.error.toString())
        }
        percent.setText("80")
        main.findViewById<AutoCompleteTextView>(R.id.actv_problem).setText("There was a problem with my PC")
        // Each press adds the typed problem to the list sent with the update.
        main.findViewById<View>(R.id.btn_add_prob).performClick()
        shadowOf(main).clickMenuItem(R.id.button_send)
        // The recycler check guards the moment before the list replaces the form again.
        erp.await { main.findViewById<RecyclerView>(R.id.recycler) != null && rows().any { it.text(R.id.tv_status) == "80%" } }
        assertEquals("Work Report status update Successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals("80%", row("Server migration").text(R.id.tv_status))
        val saved = task("7005")!!
        // TCOMPL_PCT holds the new 80 and PCOMPL_PCT the previous 50. The forecast is stored at
        // midnight of the picked date.
        assertEquals(listOf("80", "50", "The hospital moved the date", "${forecast} 00:00:00", "2", "21"),
            listOf("TCOMPL_PCT", "PCOMPL_PCT", "FDO_REASON", "WRKFCST_DT", "WORKSTATION_ID", "EMPWPLC_ID").map { saved.get(it).asString })
        assertEquals("There was a problem with my PC", saved.getAsJsonArray("FACING_PROBLEMS")[0].asString)
        // Back from the list returns to the dashboard, not to the update form that was shown
        // before it.
        main.onBackPressedDispatcher.onBackPressed()
        erp.settle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame) is ERPDashboard)
    }

    /** Opens the update form of the task with that title and lets it load. */
    private fun openUpdate(title: String) {
        row(title).findViewById<View>(R.id.btn_update).performClick()
        erp.settle()
    }

    @Test
    fun earlierForecastIsRefusedAndTheUpdateNeedsNoReason() {
        openList()
        openUpdate("Attendance report")
        val forecast = main.findViewById<TextView>(R.id.tv_forecast_date)
        val original = forecast.text.toString()
        forecast.performClick()
        // The default picked date is earlier than the task's From date, so it is refused with a
        // toast and the old forecast stays.
        erp.pickDate()
        assertEquals("Forecast date is less than From date", ShadowToast.getTextOfLatestToast())
        assertEquals(original, forecast.text.toString())
        // With no forecast change the reason section stays hidden, and the update below goes
        // through without a reason.
        assertEquals(View.GONE, main.findViewById<View>(R.id.reason_layout).visibility)
        main.findViewById<EditText>(R.id.taskPercentage).setText("40")
        shadowOf(main).clickMenuItem(R.id.button_send)
        erp.settle()
        assertEquals("Work Report status update Successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals("40", task("7002")!!.get("TCOMPL_PCT").asString)
    }

    @Test
    fun removingAProblemTwiceRemovesItOnce() {
        openList()
        openUpdate("Attendance report")
        for (problem in listOf("The requirements were not clear", "There were no resources")) {
            main.findViewById<AutoCompleteTextView>(R.id.actv_problem).setText(problem)
            main.findViewById<View>(R.id.btn_add_prob).performClick()
        }
        val problems = main.findViewById<RecyclerView>(R.id.rv_problems)
        // The same remove view is kept and clicked twice, as a double tap would do.
        val remove = rows(problems).first().findViewById<View>(R.id.iv_remove)
        repeat(2) { remove.performClick() }
        // Every confirmation that opened is accepted, and settle runs after each one.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }
            .forEach { it.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); erp.settle() }
        // Only the first problem is removed, not the second as well.
        assertEquals(listOf("There were no resources"), texts(problems, R.id.tv_problem))
    }

    @Test
    fun previewMailsTheDaysCompletedTasksToTheSupervisor() {
        openList()
        shadowOf(main).clickMenuItem(R.id.button_send)
        erp.settle()
        val preview = ShadowDialog.getLatestDialog()
        // The recipient is the supervisor's address.
        assertEquals("karim@kyamch.example", preview.findViewById<TextView>(R.id.tv_reporting_person_mail).text.toString())
        // Only the day's completed task is listed, not the other four.
        assertEquals(listOf("Login page fixes"), texts(preview.findViewById(R.id.rv_task), R.id.tv_task_title))
        // CC entries are numbered, starting at "1. ".
        assertEquals(listOf("1. nasima@dil.example"), texts(preview.findViewById(R.id.rv_cc_person), R.id.tv_cc_person))
        preview.findViewById<View>(R.id.btn_send_report).performClick()
        erp.settle()
        // Sending with a task running asks to stop it first. After Yes the preview closes.
        yes("Running Task Alert!!")
        erp.await { !preview.isShowing }

        val mail = erp.server.state().rows("sentReports").single()
        assertEquals("karim@kyamch.example", mail.get("TO").asString)
        assertEquals(listOf("nasima@dil.example"), mail.getAsJsonArray("CC").map { it.asString })
        // The mail carries only the completed task's id, and the running task is stopped as a side
        // effect.
        assertEquals(listOf("7003"), mail.getAsJsonArray("TASKS").map { it.asString })
        assertEquals("0", task("7001")!!.get("CURSTAT_FG").asString)
    }

    @Test
    fun previewWithNoCompletedTaskSendsNothing() {
        // This account has no tasks, so the list shows this toast instead of rows.
        openList(NASIMA, "nasima123")
        assertEquals("You don't have any Work List", ShadowToast.getTextOfLatestToast())
        shadowOf(main).clickMenuItem(R.id.button_send)
        erp.settle()
        val preview = ShadowDialog.getLatestDialog()
        preview.findViewById<View>(R.id.btn_send_report).performClick()
        // The snackbar is shown in the preview dialog's own window, not in the activity's, so it
        // is looked for there.
        erp.await { snackbars(preview.window!!.decorView).isNotEmpty() }
        assertEquals(listOf("No completed task found for send"), snackbars(preview.window!!.decorView))
        // No report is stored when there is nothing to send.
        assertTrue(erp.server.state().rows("sentReports").isEmpty())
    }

    private companion object {
        const val NASIMA = "nasima@dil.example"
    }
}
