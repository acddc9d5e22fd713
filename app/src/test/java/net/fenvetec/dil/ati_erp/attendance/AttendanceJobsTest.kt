package net.fenvetec.dil.ati_erp.attendance

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.KARIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.KARIM_PASSWORD
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM
import net.fenvetec.dil.ati_erp.ErpStandIn.Companion.RAHIM_PASSWORD
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AttendanceJobsTest {
    @get:Rule
    val erp = ErpStandIn()

    /** The server's date: a Wednesday mid this month, so the month has days before and after it. */
    private val serverDay = LocalDate.now().withDayOfMonth(10).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))

    private fun open(button: Int, email: String = RAHIM, password: String = RAHIM_PASSWORD): MainActivity {
        erp.server.state().setNow(serverDay.atTime(12, 0))
        val main: MainActivity = erp.signIn(email, password)
        main.findViewById<View>(button).performClick()
        erp.settle()
        return main
    }

    private fun <T : View> views(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(1600, EXACTLY))
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun monthlyAttendanceShowsTheMonthsDaysAndPoints() {
        val main = open(R.id.attendance)
        val month = views(main.window.decorView, Spinner::class.java).single()
        assertEquals(serverDay.format(java.time.format.DateTimeFormatter.ofPattern("MMM,yy", Locale.US)).uppercase(),
            month.selectedItem.toString())
        assertEquals("2 :Earn Point: -1", main.findViewById<TextView>(R.id.total_earn_point).text.toString())
        val days = rows(main.findViewById(R.id.attendanceRecycler))
        assertEquals(erp.server.state().rows("attendance", "EMPLOYE_ID", "1001").size, days.size)
        assertEquals(listOf("08:55 AM", "09:20 AM", "08:50 AM"), days.map { text(it, R.id.in_time) })
        assertEquals("06:05 PM", text(days[0], R.id.out_time))
        assertEquals(Color.parseColor("#D32F2F"), days[1].findViewById<TextView>(R.id.in_time).currentTextColor)
    }
}
