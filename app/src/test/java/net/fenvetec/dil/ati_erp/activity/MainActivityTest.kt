/*
 * Exercises the main screen after a signed-in start: the dashboard in R.id.frame, the module
 * buttons, the drawer's expandable menu, the notification bell, the drawer photo and log-out. Each
 * test signs in through the erp rule, clicks views and settles. It tells which screen is open from
 * the fragment in R.id.frame and the back-stack count. Effects on the server, such as a
 * notification marked seen, are checked by reading rows back from the server state.
 */
package net.fenvetec.dil.ati_erp.activity

import android.Manifest
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM_PASSWORD
import net.fenvetec.dil.ati_erp.fragment.ERPDashboard
import net.fenvetec.dil.ati_erp.absent.fragment.AbsentFragment
import net.fenvetec.dil.ati_erp.attendance.fragment.NewFragmentAttendance
import net.fenvetec.dil.ati_erp.client_visit.ClientVisitFragment
import net.fenvetec.dil.ati_erp.contact.fragment.EmployeeContactsFragment
import net.fenvetec.dil.ati_erp.dailyactivity.fragment.DailyActivityFragment
import net.fenvetec.dil.ati_erp.group_facility.GroupFacilityFragment
import net.fenvetec.dil.ati_erp.hr.HrInfo
import net.fenvetec.dil.ati_erp.meal.fragment.MealFragmentNew
import net.fenvetec.dil.ati_erp.meeting.fragment.MeetingFragment
import net.fenvetec.dil.ati_erp.movement.MovementListFragment
import net.fenvetec.dil.ati_erp.schedule.ScheduleFragment
import net.fenvetec.dil.ati_erp.support.TicketFragment
import net.fenvetec.dil.ati_erp.workreport.fragment.DailyWorkReportListFragment
import net.fenvetec.dil.ati_erp.leave.LeaveInfo
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.text
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val erp = ErpStandIn()

    /**
     * Sign-in is not remembered by default. Only the log-out test passes true, so that it can show
     * that a remembered user must sign in again after logging out.
     */
    private fun signIn(remember: Boolean = false): MainActivity = erp.signIn(RAHIM, RAHIM_PASSWORD, remember)

    @Test
    fun showsTheDashboardAndTheUsersName() {
        val main = signIn()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame) is ERPDashboard)
        // The dashboard is the root screen with no back-stack entry; each module opened from it
        // must add exactly one, as the next test checks.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertEquals("Rahim Uddin", main.findViewById<TextView>(R.id.nameOfEmployee).text.toString())
    }

    @Test
    fun withFineLocationTheDashboardAsksForBackgroundLocationAlone() {
        val main = signIn()
        // The last permission request must list background location and nothing else; a request
        // that also named fine location would fail this.
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun eachDashboardButtonOpensItsScreen() {
        val main = signIn()
        val screens = mapOf(
            R.id.attendance to NewFragmentAttendance::class, R.id.work_report to DailyWorkReportListFragment::class,
            R.id.contact to EmployeeContactsFragment::class, R.id.movement to MovementListFragment::class,
            R.id.leave_details to LeaveInfo::class, R.id.schedule to ScheduleFragment::class,
            R.id.overAll to HrInfo::class, R.id.client_support to TicketFragment::class,
            R.id.absent to AbsentFragment::class, R.id.btn_meal_info to MealFragmentNew::class,
            R.id.btn_activity to DailyActivityFragment::class, R.id.btn_meeting to MeetingFragment::class,
            R.id.btn_client_visit to ClientVisitFragment::class, R.id.btn_group_facility to GroupFacilityFragment::class)
        // Each pass opens one module, expects its fragment class and one back-stack entry, then
        // goes back and expects the dashboard again, so every button is tried from the same
        // starting state.
        for ((button, screen) in screens) {
            main.findViewById<View>(button).performClick()
            erp.settle()
            assertEquals(screen.java, main.supportFragmentManager.findFragmentById(R.id.frame)!!.javaClass)
            assertEquals(1, main.supportFragmentManager.backStackEntryCount)
            main.onBackPressedDispatcher.onBackPressed()
            erp.settle()
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame) is ERPDashboard)
        }
    }

    @Test
    fun drawerListsTheUsersModulesAndOpensAChildScreen() {
        val main = signIn()
        val menu = main.findViewById<ExpandableListView>(R.id.ev_menu)
        val adapter = menu.expandableListAdapter
        val groups = (0 until adapter.groupCount).map { group ->
            val row = adapter.getGroupView(group, false, null, menu)
            // Each group row has two header views, and single() demands that exactly one is
            // visible; the last group is read from the same pair.
            listOf(R.id.tv_header, R.id.tv_header_last).map { row.findViewById<TextView>(it) }
                .single { it.visibility == View.VISIBLE }.text.toString()
        }
        assertEquals(listOf("HR", "Movement", "Work Report", "Log Out"), groups)
        // Child 1 of group 0 is the second entry under the first group, "HR", and clicking it must
        // open the leave screen.
        val leave = adapter.getChildView(0, 1, false, null, menu)
        assertEquals("Leave", leave.findViewById<TextView>(R.id.tv_child).text.toString())
        leave.performClick()
        erp.settle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame) is LeaveInfo)
    }

    @Test
    fun bellCountsUnseenNotificationsAndSeenLowersIt() {
        val main = signIn()
        val badge = main.findViewById<TextView>(R.id.cart_badge)
        // The badge must reach 2 before its parent is clicked to open the notification dialog.
        erp.await { badge.text.toString() == "2" }
        (badge.parent as View).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        val body = rows(dialog.findViewById(R.id.rv_notification))[0].findViewById<TextView>(R.id.tv_msg_body)
        val text = body.text as Spanned
        // The first row's body must hold exactly one ClickableSpan. Clicking it must lower the
        // badge to 1 and set IS_SEEN to "1" on the server row with child id 11.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(body)
        erp.await { badge.text.toString() == "1" }
        assertEquals("1", State.text(erp.server.state().row("notifications", "NOTIFICATION_CHD_ID", "11"), "IS_SEEN"))
        // The reloaded list still shows the whole text.
        assertEquals("Please send the monthly movement report before Thursday. see less",
            rows(dialog.findViewById(R.id.rv_notification))[0].text(R.id.tv_msg_body))
    }

    @Test
    fun theBellIsBackAfterSupport() {
        val main = signIn()
        main.findViewById<View>(R.id.client_support).performClick()
        erp.settle()
        main.onBackPressedDispatcher.onBackPressed()
        erp.settle()
        val badge = main.findViewById<TextView>(R.id.cart_badge)
        // Visibility and count are compared as one list, so a failure shows both. After returning
        // from support, the bell's parent must be visible again and still read 2.
        assertEquals(listOf(View.VISIBLE, "2"), listOf((badge.parent as View).visibility, badge.text.toString()))
    }

    @Test
    fun theDrawerShowsTheSignedInEmployeesPhoto() {
        val photo = signIn().findViewById<ImageView>(R.id.imageView)
        // The placeholder shows until the photo comes, and stays if it doesn't.
        erp.await { photo.drawable is BitmapDrawable && shadowOf(photo.drawable).createdFromResId != R.drawable.no_image }
    }

    @Test
    fun logOutReturnsToSignInAndTheNextStartAsksAgain() {
        val main = signIn(remember = true)
        val menu = main.findViewById<ExpandableListView>(R.id.ev_menu)
        val adapter = menu.expandableListAdapter
        // The last group's visible header is the log-out entry. Clicking it must start the sign-in
        // activity and finish the main one.
        adapter.getGroupView(adapter.groupCount - 1, false, null, menu).findViewById<View>(R.id.tv_header_last).performClick()
        assertEquals(LoginActivity::class.java.name, erp.started(main).component!!.className)
        assertTrue(main.isFinishing)
        val login = erp.launch()
        erp.settle()
        // Although the earlier sign-in was remembered, the next launch must start no explicit
        // component, so the user is asked again.
        assertTrue(erp.startedIntents(login).none { it.component != null })
    }
}
