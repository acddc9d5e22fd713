package net.fenvetec.dil.ati_erp

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The five long forms, opened as a user opens them, on a 360 x 640 dp phone: each scrolls, its fields in order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class FormLayoutsTest {
    @get:Rule
    val erp = ErpStandIn()

    /**
     * Lays [window] out at 360 x 640 dp and checks that the views [ids] under [form] are shown, none
     * of zero size, in that order down one scroll container, nothing shown below the last, and that
     * the container, shown whole, scrolls the form (taller than it if [long]) to the last.
     */
    private fun assertForm(window: Window, form: View, vararg ids: Int, long: Boolean = true) {
        val density = window.context.resources.displayMetrics.density
        // Screen height in pixels: at density 2, 640 dp gives 1280 px, which the scroll's height
        // must not exceed.
        val screen = (640 * density).toInt()
        // The decor view is laid out, not just the form, so the scroll gets the height the window
        // gives it.
        rows(window.decorView as ViewGroup, (360 * density).toInt(), screen)
        val views = ids.map { form.findViewById<View>(it)!! }
        fun name(v: View) = v.resources.getResourceEntryName(v.id)
        for (v in views) assertTrue("${name(v)} shown, ${v.width} x ${v.height}", v.isShown && v.width > 0 && v.height > 0)
        // The nearest ScrollView above the first field; a later field outside its content makes
        // top() climb to a non-View parent and fail.
        val scroll = generateSequence(views[0]) { it.parent as? View }.filterIsInstance<ScrollView>().firstOrNull()
            ?: throw AssertionError("no scroll")
        val content = scroll.getChildAt(0)
        // Sums tops up to the content: a view at 40 in a group at 100 gives 140. Scrolling changes
        // only scrollY, so this value stays the same.
        fun top(v: View): Int = if (v === content) 0 else v.top + top(v.parent as View)
        // Each field must end at or above the next one's top, so overlap or a swapped order fails.
        views.zipWithNext { a, b -> assertTrue("${name(a)} above ${name(b)}", top(a) + a.height <= top(b)) }
        val last = views.last()
        // Shown views of nonzero height that start lower than the last field.
        val below = viewsOf(content, View::class.java).filter { it.isShown && top(it) > top(last) && it.height > 0 }
        // Each of them must be the last field itself or inside it, such as the rows of a list
        // given last.
        assertTrue("shown below ${name(last)}: $below", below.all { generateSequence(it) { it.parent as? View }.any { it === last } })
        assertTrue("the scroll fits the screen", scroll.height in 1..screen)
        // Forms checked with long = false, like the preview, may fit without scrolling.
        assertTrue("taller than the screen, it scrolls", !long || content.height > scroll.height)
        // Asks for more than the scroll range, so ScrollView stops at the bottom.
        scroll.scrollTo(0, content.height)
        // After that, the last field must lie wholly within the visible band from scrollY to
        // scrollY + height.
        assertTrue("${name(last)} shown once scrolled", top(last) >= scroll.scrollY && top(last) + last.height <= scroll.scrollY + scroll.height)
    }

    /**
     * Root view of the fragment in the frame container; fails if none is there.
     */
    private fun fragmentView(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.frame)!!.requireView()

    private fun dialog(): Dialog {
        // Settling first lets the dialog the tap opened be shown before the latest one is taken.
        erp.settle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun newTicket() {
        val main = erp.openFromDashboard(R.id.client_support)
        main.findViewById<View>(R.id.action_new_ticket).performClick()
        erp.settle()
        assertForm(main.window, fragmentView(main), R.id.spinner_client, R.id.spinner_project, R.id.chkIos,
            R.id.edit_text_ticket_title, R.id.input_desc, R.id.spinner_priority, R.id.spinner_type, R.id.textView_request_mode,
            R.id.spinner_mode, R.id.checkAttachment, R.id.imageOne, R.id.imageFour)
    }

    @Test
    fun newMovement() {
        val main = erp.openFromDashboard(R.id.movement)
        fragmentView(main).findViewById<View>(R.id.fab).performClick()
        erp.settle()
        assertForm(main.window, fragmentView(main), R.id.movementType, R.id.movement_Purpose, R.id.movementArea,
            R.id.startVisit, R.id.clientName, R.id.projectName, R.id.fromDate, R.id.toDate, R.id.fromTime, R.id.toTime,
            R.id.presenceOn, R.id.employee_select, R.id.recycler)
    }

    /**
     * Waits until the list has an adapter, so the later taps act on a loaded screen.
     */
    private fun workReports(): MainActivity = erp.openFromDashboard(R.id.work_report).also { main ->
        erp.await { main.findViewById<RecyclerView>(R.id.recycler)?.adapter != null }
    }

    @Test
    fun newTask() {
        // The new-task form opens as a dialog, so its own window and decor view are checked.
        workReports().findViewById<View>(R.id.fab).performClick()
        val form = dialog()
        assertForm(form.window!!, form.window!!.decorView, R.id.text_tittle, R.id.projectName, R.id.sp_task_cat,
            R.id.cb_previous_task, R.id.sp_old_task, R.id.taskTittle, R.id.text_description, R.id.assignBy, R.id.et_day,
            R.id.et_hour, R.id.et_minute, R.id.fromDate, R.id.toDate, R.id.taskStatus, R.id.workStation, R.id.sp_requested_by,
            R.id.sp_task_priority, R.id.cb_start_now, R.id.fromTime, R.id.toTime, R.id.et_remarks, R.id.iv_send)
    }

    @Test
    fun workReportPreview() {
        // Send is a menu item; clicking it shows the report preview as a dialog.
        shadowOf(workReports()).clickMenuItem(R.id.button_send)
        val preview = dialog()
        assertForm(preview.window!!, preview.window!!.decorView, R.id.tv_emp_name, R.id.tv_designation, R.id.tv_unit,
            R.id.tv_report_date, R.id.tv_reporting_person_mail, R.id.rv_task, R.id.rv_cc_person, R.id.btn_send_report, long = false)
    }

    @Test
    fun newMedicineRequisition() {
        val main = erp.openFromDashboard(R.id.btn_group_facility)
        main.findViewById<View>(R.id.btn_medicine_facility).performClick()
        erp.settle()
        // The add item of the menu opens the requisition form as a dialog.
        shadowOf(main).clickMenuItem(R.id.menu_add)
        val form = dialog()
        assertForm(form.window!!, form.window!!.decorView, R.id.iv_close, R.id.sp_medicine, R.id.et_qty, R.id.btn_add_prob,
            R.id.rv_prod, R.id.tv_rx_date, R.id.texImageOne, R.id.btn_rx_capture, R.id.btn_rx_capture_gallery, R.id.iv_rx_view,
            R.id.texImageOne2, R.id.btn_rx_capture2, R.id.btn_rx_capture_gallery2, R.id.iv_rx_view2, R.id.sp_relation_with,
            R.id.et_patient_name, R.id.cb_med_use, R.id.cb_gen_sug, R.id.et_year, R.id.et_month, R.id.et_day, R.id.fab_send)
    }
}
