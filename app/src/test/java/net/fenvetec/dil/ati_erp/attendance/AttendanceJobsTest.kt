/*
 * Covers the attendance modules: the monthly attendance list, the schedule tabs with the shift
 * dialog, daily activity photos and client visit photos. open() pins the server clock to noon on
 * serverDay before signing in, so the month label and the past-day counts depend only on that day.
 * For photos, takePhoto plays the camera app: it writes a small JPEG to the URI the screen passed
 * and returns RESULT_OK. locate turns GPS on and can simulate a fix. Results are checked on
 * screen, through snackbars and dialogs, and in the attendance_events rows on the server.
 */
package net.fenvetec.dil.ati_erp.attendance

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.KARIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.KARIM_PASSWORD
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM_PASSWORD
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.snackbars
import net.fenvetec.dil.ati_erp.text
import net.fenvetec.dil.ati_erp.viewsOf
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AttendanceJobsTest {
    @get:Rule
    val erp = ErpStandIn()

    /** The server's date: a Wednesday mid this month, so the month has days before and after it. */
    private val serverDay = LocalDate.now().withDayOfMonth(10).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))

    private fun open(button: Int, email: String = RAHIM, password: String = RAHIM_PASSWORD): MainActivity {
        // The clock is set before sign-in, so the screen's first requests already see serverDay.
        // For example, if the 10th is a Friday, nextOrSame moves serverDay to Wednesday the 15th.
        erp.server.state().setNow(serverDay.atTime(12, 0))
        return erp.openFromDashboard(button, email, password)
    }

    /**
     * Returns every attendance_events row for one employee id. The daily activity test reads id
     * 1002 after signing in as the second user; the client visit test reads 1001.
     */
    private fun events(employee: String) = erp.server.state().rows("attendance_events", "EMPLOYE_ID", employee)

    /** The camera, as a device's: [press] opens it, it writes a JPEG through the FileProvider and returns. */
    private fun takePhoto(main: MainActivity, press: () -> Unit) {
        press()
        // The press must have started an activity for result. Its EXTRA_OUTPUT URI is written with
        // a 64×48 JPEG, and then RESULT_OK is delivered with an empty intent.
        val shot = shadowOf(main).nextStartedActivityForResult
        val uri = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        main.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
    }

    /** The decision dialog a photo brings up. */
    private fun decision(main: MainActivity, press: () -> Unit): Dialog {
        // The previous dialog is noted first, because the latest one may still be an earlier
        // decision dialog; the wait compares against it to see a new one.
        val before = ShadowDialog.getLatestDialog()
        takePhoto(main, press)
        erp.await { ShadowDialog.getLatestDialog() != before }
        return ShadowDialog.getLatestDialog()
    }

    private fun locate(main: Activity, latitude: Double) {
        val gps = shadowOf(main.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A latitude of 0.0 means no fix: the provider is enabled but no location is simulated.
        // The longitude and the 8 m accuracy are the same for every fix.
        if (latitude != 0.0) gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = 90.4125
            accuracy = 8f
            time = System.currentTimeMillis()
        })
    }

    @Test
    fun monthlyAttendanceShowsTheMonthsDaysAndPoints() {
        val main = open(R.id.attendance)
        val month = viewsOf(main.window.decorView, Spinner::class.java).single()
        // The spinner label is serverDay in the "MMM,yy" pattern with US month names, uppercased:
        // a month abbreviation, a comma and a two-digit year.
        assertEquals(serverDay.format(DateTimeFormatter.ofPattern("MMM,yy", Locale.US)).uppercase(),
            month.selectedItem.toString())
        // The whole string is compared, label and sign included, so any change in how the points
        // are shown fails here.
        assertEquals("2 :Earn Point: -1", main.findViewById<TextView>(R.id.total_earn_point).text.toString())
        val days = rows(main.findViewById(R.id.attendanceRecycler))
        // There must be one row per attendance row the server holds for employee 1001, no more and
        // no fewer.
        assertEquals(erp.server.state().rows("attendance", "EMPLOYE_ID", "1001").size, days.size)
        assertEquals(listOf("08:55 AM", "09:20 AM", "08:50 AM"), days.map { it.text(R.id.in_time) })
        assertEquals("06:05 PM", days[0].text(R.id.out_time))
        // Only the second day's in-time colour is checked; its 09:20 AM is the latest of the three
        // check-ins.
        assertEquals(Color.parseColor("#D32F2F"), days[1].findViewById<TextView>(R.id.in_time).currentTextColor)
    }

    @Test
    fun scheduleByMonthSplitsTheMonthAndShowsAShiftsBreaks() {
        val main = open(R.id.schedule)
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Ongoing", "Upcoming", "Preceding"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The Ongoing tab must hold exactly one row, and that row shows the day's shift.
        val today = rows(main.findViewById(R.id.recycler)).single()
        assertEquals("09:00 AM - 06:00 PM", today.text(R.id.shitTime))
        tabs.getTabAt(2)!!.select()
        // Preceding days are the days before serverDay that are not Fridays. With serverDay on
        // Wednesday the 15th, days 1 to 14 include Fridays on the 3rd and 10th, giving 12.
        val past = (1 until serverDay.dayOfMonth).count { serverDay.withDayOfMonth(it).dayOfWeek != DayOfWeek.FRIDAY }
        assertEquals(past, main.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        tabs.getTabAt(0)!!.select()
        // Back on Ongoing, the single row opens the shift dialog, whose breaks must match the
        // server's rows for shift 1.
        rows(main.findViewById(R.id.recycler)).single().performClick()
        erp.settle()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        assertEquals("General", dialog.findViewById<TextView>(R.id.shiftName).text.toString())
        val breaks = rows(dialog.findViewById(R.id.recycler))
        assertEquals(erp.server.state().rows("shift_breaks", "WKSHIFT_ID", "1").size, breaks.size)
        // Name and time are joined with a space, so one comparison covers both views of the first
        // break.
        assertEquals("Lunch 01:00 PM - 02:00 PM", breaks[0].text(R.id.breakName) + " " + breaks[0].text(R.id.breakTime))
    }

    @Test
    fun leavingTheScheduleBeforeItsMonthsArriveDoesNotCrash() {
        erp.server.state().setNow(serverDay.atTime(12, 0))
        val main: MainActivity = erp.signIn(RAHIM, RAHIM_PASSWORD)
        main.findViewById<View>(R.id.schedule).performClick()
        // Running the pending transaction makes the schedule fragment really added before it is
        // popped, while its month data is still outstanding.
        main.supportFragmentManager.executePendingTransactions()
        main.supportFragmentManager.popBackStackImmediate()
        erp.settle()
        // Settling lets the outstanding responses arrive after the pop; the dashboard's schedule
        // button must still be found afterwards.
        assertNotNull(main.findViewById<View>(R.id.schedule))
    }

    @Test
    fun dailyActivityPhotoSendsTheNextEventOnlyWithALocation() {
        val main = open(R.id.btn_activity, KARIM, KARIM_PASSWORD)
        // The label uses the device date, not serverDay. On a Friday the second user has no shift
        // and it is empty; otherwise it is one line with time and place.
        val shift = if (LocalDate.now().dayOfWeek == DayOfWeek.FRIDAY) "" else "08:00 AM to 05:00 PM -> Hospital\n"
        assertEquals(shift, main.window.decorView.text(R.id.tv_schedule_time))
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val area = main.findViewById<View>(R.id.fingerprint_layout)
        assertEquals(View.VISIBLE, area.visibility)
        // A press is a down and an up touch at (0,0), dispatched to the fingerprint area rather
        // than sent through performClick.
        val press = {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        }
        // The first photo is taken without a fix. The office-in dialog hides its first button, and
        // confirming with the second must show the location error and record no event.
        locate(main, 0.0)
        var decision = decision(main, press)
        assertEquals("Office In Alert", decision.window!!.decorView.text(R.id.tv_title))
        assertEquals(View.GONE, decision.findViewById<View>(R.id.btn_one).visibility)
        decision.findViewById<View>(R.id.btn_two).performClick()
        erp.await { "Proper location not found, Please try again" in snackbars(main.window.decorView) }
        erp.settle()
        assertTrue(events("1002").isEmpty())

        // With a fix, the same press and confirmation must record one event of AREC_TYPE "1", with
        // the latitude within 1e-4 and an image field set.
        locate(main, 23.8103)
        decision(main, press).findViewById<View>(R.id.btn_two).performClick()
        erp.settle()
        erp.await { "Successfully send" in snackbars(main.window.decorView) }
        val event = events("1002").single()
        assertEquals("1", State.text(event, "AREC_TYPE"))
        assertEquals(23.8103, event.get("DLATITUDE").asDouble, 1e-4)
        assertNotNull(State.text(event, "AREC_LIMG"))
        erp.settle()
        // Once that event exists, the next photo's dialog must offer break start or office out.
        decision = decision(main, press)
        assertEquals("Break Start Or Office Out Alert", decision.window!!.decorView.text(R.id.tv_title))
        // The pictures directory must be empty after the sends, so no photo file is left behind on
        // the device.
        assertEquals(0, main.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.list()!!.size)
    }

    @Test
    fun clientVisitListsTodaysVisitsAndSendsAVisitPhoto() {
        val main = open(R.id.btn_client_visit)
        val visits = rows(main.findViewById(R.id.rv_shedule_visit))
        // Exactly two visits are listed, in this order, each with its own address line.
        assertEquals(listOf("Green Pharma Ltd", "Delta Textiles"), visits.map { it.text(R.id.tv_client_name) })
        assertEquals("12 Kawran Bazar, Dhaka", visits[0].text(R.id.tv_client_address))
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        locate(main, 23.7461)
        // This photo is started from the first visit's face image and sent without a decision
        // dialog. It must record one event of AREC_TYPE "0" for employee 1001.
        takePhoto(main) { visits[0].findViewById<View>(R.id.iv_face).performClick() }
        erp.await { "Successfully send" in snackbars(main.window.decorView) }
        val visit = events("1001").single()
        assertEquals("0", State.text(visit, "AREC_TYPE"))
        assertNotNull(State.text(visit, "AREC_LIMG"))
    }
}
