package net.fenvetec.dil.ati_erp.meeting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.meeting.dialog.DialogMeetingAttendee
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.snackbars
import net.fenvetec.dil.ati_erp.text
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest {
    /**
     * JUnit finds rules only through public members, so the annotation targets the property's
     * getter.
     */
    @get:Rule
    val erp = ErpStandIn()

    /** Rahim's meetings screen, opened from the dashboard with the stand-in's clock at today's noon. */
    private fun openMeetings(): MainActivity {
        // Setting noon places the 11:30–12:30 meeting under Ongoing, the 02:00 PM one under
        // Upcoming and the 08:00 AM one under Preceding.
        erp.server.state().setNow(LocalDate.now().atTime(12, 0))
        return erp.openFromDashboard(R.id.btn_meeting)
    }

    /** Each meeting row as "title | date | room | time". */
    private fun meetings(main: Activity) = rows(main.findViewById(R.id.rv_meeting)).map { row ->
        listOf(R.id.tv_meeting_title, R.id.tv_meeting_date, R.id.tv_meeting_location, R.id.tv_meeting_time)
            .joinToString(" | ") { row.text(it) }
    }

    /** The attendees of the meeting in the shown row [title], as "name | designation | e-mail | checked in". */
    private fun attendees(main: Activity, title: String): List<String> {
        // `single` fails unless exactly one shown row has this title. Clicking the row opens the
        // attendee dialog.
        rows(main.findViewById(R.id.rv_meeting)).single { it.text(R.id.tv_meeting_title) == title }.performClick()
        erp.settle()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        return rows(dialog.findViewById(R.id.rv_attendee)).map { row ->
            val mark = shadowOf(row.findViewById<ImageView>(R.id.iv_online).drawable).createdFromResId
            listOf(R.id.tv_attendee_name, R.id.tv_attendee_designation, R.id.tv_attendee_email)
                .joinToString(" | ") { row.text(it) } + " | " + (mark == R.drawable.shape_green_circle)
        }.also { dialog.findViewById<View>(R.id.iv_cancel).performClick(); erp.settle() }
    }

    /** Scans [text] as quickie's scanner hands it back to the screen that launched it. */
    private fun scan(main: MainActivity, text: String) {
        shadowOf(main).clickMenuItem(R.id.menu_scan)
        // The shadow hands back the intent the menu click started for a result; its component must
        // be the scanner library's activity.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals("io.github.g00fy2.quickie.QRScannerActivity", started.intent.component!!.className)
        // Delivers RESULT_OK with the scanned text under the extra key the scanner library uses,
        // as if the user had scanned it.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("quickie-value", text))
        erp.settle()
    }

    @Test
    fun meetingsOfThisMonthInOngoingUpcomingAndPrecedingTabs() {
        val main = openMeetings()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Ongoing", "Upcoming", "Preceding"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US))
        assertEquals(listOf("IT stand-up | $today | Room No: 2B | 11:30 AM - 12:30 PM"), meetings(main))
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("Budget planning | $today | Room No: 5C | 02:00 PM - 03:00 PM"), meetings(main))
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf("Monthly sales review | $today | Room No: 3A | 08:00 AM - 09:00 AM"), meetings(main))
        // Nasima's meeting at one o'clock is not Rahim's, and is not shown.
        assertEquals(listOf("1003"), erp.server.state().rows("meeting_members", "MEETING_ID", "304").map { State.text(it, "MEMBERS_ID") })
    }

    @Test
    fun attendeesOfAMeetingWithThoseCheckedInMarked() {
        val main = openMeetings()
        assertEquals(listOf("Rahim Uddin | Software Engineer | rahim@dil.example | false",
            "Nasima Akter | Accounts Officer | nasima@dil.example | true"), attendees(main, "IT stand-up"))
        // The stored check-in flag of member row 4 is "1", which backs the true mark on the second
        // attendee.
        assertEquals("1", State.text(erp.server.state().row("meeting_members", "MTG_CHD_ID", "4"), "EVFC_ST_FG"))
    }

    @Test
    fun theAttendeesStayShownWhenTheDeviceTurns() {
        val main = openMeetings()
        rows(main.findViewById(R.id.rv_meeting)).single { it.text(R.id.tv_meeting_title) == "IT stand-up" }.performClick()
        erp.settle()
        val turned: MainActivity = erp.rotate()
        // This dialog is found by type, not by tag; after recreation exactly one instance must
        // exist, and it must still list both attendees in order.
        val dialog = turned.supportFragmentManager.fragments.filterIsInstance<DialogMeetingAttendee>().single()
        assertEquals(listOf("Rahim Uddin", "Nasima Akter"),
            rows(dialog.requireView().findViewById(R.id.rv_attendee)).map { it.text(R.id.tv_attendee_name) })
    }

    @Test
    fun scanningTheMeetingQrCodeChecksTheUserIn() {
        val main = openMeetings()
        // Text without the expected id prefix is rejected, and member row 3's flag stays "0".
        scan(main, "Welcome-302")
        assertEquals("Meeting QR Code is Invalid", snackbars(main.window.decorView).lastOrNull())
        assertEquals("0", State.text(erp.server.state().row("meeting_members", "MTG_CHD_ID", "3"), "EVFC_ST_FG"))
        scan(main, "MeetingID-302")
        // Waits for the attendance snackbar instead of asserting at once, since recording finishes
        // only after the server answers.
        erp.await { snackbars(main.window.decorView).lastOrNull() == "Attendance recorded: IT stand-up" }
        assertEquals("1", State.text(erp.server.state().row("meeting_members", "MTG_CHD_ID", "3"), "EVFC_ST_FG"))
        assertEquals("Rahim Uddin | Software Engineer | rahim@dil.example | true", attendees(main, "IT stand-up")[0])
    }

    @Test
    fun scanningAMeetingQrCodeWithoutAnIdIsRefused() {
        val main = openMeetings()
        // The prefix alone, with no meeting id after it, is refused the same way.
        scan(main, "MeetingID")
        assertEquals("Meeting QR Code is Invalid", snackbars(main.window.decorView).lastOrNull())
    }
}
