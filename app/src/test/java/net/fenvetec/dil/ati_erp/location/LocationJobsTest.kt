/*
 * Robolectric tests for location reporting and for the HR overall-status screen. The manual send
 * button is exercised with a GPS fix, without any fix, and with coarse network location only. Sent
 * fixes are checked as rows in the server's "locations" table. The background tracking service is
 * started by hand and run through a server outage, with its fixes buffered by DbHelper until the
 * server returns. Further tests check that the restart broadcast schedules a job while keeping one
 * service binding, and that the overall-status screen shows its PDF, moves the month highlight and
 * sets FLAG_SECURE only while resumed.
 */
package net.fenvetec.dil.ati_erp.location

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM_PASSWORD
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.hr.HrInfo
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.text
import net.fenvetec.dil.ati_erp.storage.DbHelper
import net.fenvetec.erpserver.ErpServer
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    @get:Rule
    val erp = ErpStandIn()

    /**
     * Getters, so each use resolves the application and its LocationManager afresh.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    /**
     * Builds a GPS fix with 5 m accuracy, stamped with the current wall-clock and elapsed-realtime
     * times.
     */
    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /**
     * Goes through erp.server each call, so it reads the new server after a restart.
     */
    private fun sentFixes() = erp.server.state().rows("locations")

    /** The device's geocoder: one address line for any place. */
    @Implements(Geocoder::class)
    class OneAddressGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "Road 2, Dhanmondi, Dhaka") })
    }

    @Test
    @Config(shadows = [OneAddressGeocoder::class])
    fun sendMyLocationNowSendsTheFixWithItsAddress() {
        val main: MainActivity = erp.signIn(RAHIM, RAHIM_PASSWORD)
        shadowOf(locationManager).simulateLocation(fix(23.7461, 90.3742))
        main.findViewById<View>(R.id.btn_send_loc).performClick()
        erp.settle()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // The shown address ends with a newline after the geocoder's line, and the same text is
        // what gets sent.
        assertEquals("Road 2, Dhanmondi, Dhaka\n", dialog.findViewById<TextView>(R.id.tv_address).text.toString())
        val sent = sentFixes().single()
        assertEquals("23.7461", State.text(sent, "p_MLATITUDE"))
        assertEquals("1001", State.text(sent, "p_EMPLOYEID"))
        assertEquals("Road 2, Dhanmondi, Dhaka\n", State.text(sent, "p_LOCAREANM"))
    }

    @Test
    fun sendMyLocationNowWithoutAFixSendsNothing() {
        val main: MainActivity = erp.signIn(RAHIM, RAHIM_PASSWORD)
        main.findViewById<View>(R.id.btn_send_loc).performClick()
        erp.settle()
        assertTrue(ShadowToast.showedToast("Proper location not found, please try again"))
        assertTrue(sentFixes().isEmpty())
        // Without a fix the progress bar is hidden again, besides the toast being shown and
        // nothing being stored.
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun sendMyLocationNowWorksWithApproximateLocationFromTheNetwork() {
        val main: MainActivity = erp.signIn(RAHIM, RAHIM_PASSWORD)
        // Fine location is denied and coarse is granted, so the only usable fix is the network
        // provider's last known location.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            fix(23.7465, 90.376).apply { provider = LocationManager.NETWORK_PROVIDER })
        main.findViewById<View>(R.id.btn_send_loc).performClick()
        erp.settle()
        assertEquals("23.7465", State.text(sentFixes().single(), "p_MLATITUDE"))
    }

    @Test
    fun trackingKeepsWhatFailsAndSendsItOnceTheServerIsBack() {
        val main: MainActivity = erp.signIn("nasima@dil.example", "nasima123")
        // Pops started services until one has an explicit component, skipping implicit starts;
        // first() throws if the queue runs out.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component != null }
        assertEquals(LocationUpdateServiceNew::class.java.name, started.component!!.className)
        // Robolectric does not run a started service on its own, so it is built from the same
        // intent and started by hand.
        Robolectric.buildService(LocationUpdateServiceNew::class.java, started).create().startCommand(0, 1)

        shadowOf(locationManager).simulateLocation(fix(23.80, 90.41))
        erp.settle()
        // The latitude 23.80 is stored as the text "23.8".
        assertEquals(listOf("23.8"), sentFixes().map { State.text(it, "p_MLATITUDE") })

        val port = erp.server.port()
        erp.server.stop()
        // Advances the main looper's clock by two minutes before the next fix, with the server
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        shadowOf(locationManager).simulateLocation(fix(23.81, 90.42))
        // The fix made during the outage is kept in the offline table instead of being lost.
        erp.await { DbHelper(main).getAllOfflineGPSData.size == 1 }

        // Restarted on the same port, so the app's requests reach it again without changing any
        // configured address.
        erp.server = ErpServer.start(port)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        shadowOf(locationManager).simulateLocation(fix(23.82, 90.43))
        erp.await { sentFixes().size == 2 }
        erp.settle()
        // A set because the buffered 23.81 and the live 23.82 may arrive in either order;
        // afterwards the offline table must be empty.
        assertEquals(setOf("23.81", "23.82"), sentFixes().map { State.text(it, "p_MLATITUDE") }.toSet())
        assertTrue(DbHelper(main).getAllOfflineGPSData.isEmpty())
    }

    @Test
    fun restartBroadcastSchedulesTheJobAndKeepsTheServiceBound() {
        val service = Robolectric.buildService(LocationUpdateServiceNew::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationUpdateServiceNew::class.java), service.onBind(Intent()))
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Sent twice, yet exactly one binding and one pending job with id 1 must remain.
        repeat(2) {
            app.sendBroadcast(Intent(LocBroadcast.LOC_BROADCAST_ACTION).setClass(app, LocBroadcast::class.java))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val job = shadowOf(app.getSystemService(android.app.job.JobScheduler::class.java)).getPendingJob(1)!!
        assertEquals(LocJobService::class.java.name, job.service.className)
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty())
    }

    @Test
    fun overAllStatusShowsThePdfAndMovesTheMonthHighlight() {
        val main = erp.openFromDashboard(R.id.overAll)
        val screen = main.supportFragmentManager.findFragmentById(R.id.frame) as HrInfo
        assertTrue(screen.requireView().findViewById<View>(R.id.pdfv).isShown)
        // The bundled asset must begin with the PDF header bytes.
        assertTrue(main.assets.open("1.pdf").use { it.readBytes() }.decodeToString().startsWith("%PDF"))
        val months = screen.requireView().findViewById<RecyclerView>(R.id.rv_month)
        // A month counts as highlighted when its card background has the card_item color.
        fun highlighted(): List<String> = rows(months, width = 4000)
            .filter { (it.findViewById<View>(R.id.card_layout).background as ColorDrawable).color == main.getColor(R.color.card_item) }
            .map { it.text(R.id.tv_month) }
        // The current month as three upper-case letters, e.g. "NOV", matching the month labels.
        val current = java.text.SimpleDateFormat("MMM", Locale.US).format(java.util.Date()).uppercase(Locale.ROOT)
        assertEquals(listOf(current), highlighted())
        // Picks January, or February when the current month is January, so the click always lands
        // on a different month.
        val other = if (current == "JAN") 1 else 0
        months.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        assertEquals(listOf(if (other == 1) "FEB" else "JAN"), highlighted())
    }

    @Test
    fun overAllStatusBlocksScreenshotsOnlyWhileShown() {
        val main = erp.openFromDashboard(R.id.overAll)
        val screen = main.supportFragmentManager.findFragmentById(R.id.frame) as HrInfo
        // The infix and binds tighter than !=, so this tests the masked flag bit.
        fun secure() = main.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        // Dropping to STARTED and back to RESUMED makes the screen pass through resume again
        // before the flag is checked.
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        assertTrue(secure())
        // Pressing back leaves the screen, and the flag must be cleared then.
        main.onBackPressedDispatcher.onBackPressed()
        erp.settle()
        assertFalse(secure())
    }
}
