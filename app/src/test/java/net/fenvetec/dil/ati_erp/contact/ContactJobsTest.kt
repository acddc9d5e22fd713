/*
 * Tests the colleague contacts list and an employee's profile: listing, searching, sharing,
 * calling, texting, mailing and sending a notification. contacts() reads each row as one joined
 * string, so a single comparison checks every visible field in order. Actions that leave the app
 * are checked through sentOut, which reverses the rule's started intents to oldest first and drops
 * any with a package set. The notification test then signs in as the receiver and opens her bell,
 * covering both ends through the server's notifications table.
 */
package net.fenvetec.dil.ati_erp.contact

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.contact.fragment.EmployeeProfileViewFragment
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.text
import net.fenvetec.erpserver.State
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactJobsTest {
    @get:Rule
    val erp = ErpStandIn()

    /** The intents the screen has sent to other apps since the last look, oldest first (the system's permission dialog left out). */
    private fun sentOut(main: MainActivity) = erp.startedIntents(main).reversed().filter { it.`package` == null }

    /** Each contact row as "name | designation | department | phone | e-mail | blood group". */
    private fun contacts(main: MainActivity) = rows(main.findViewById(R.id.recycler)).map { row ->
        listOf(R.id.employeeName, R.id.employeeDesignation, R.id.employeeDepartment, R.id.phoneNumber, R.id.email, R.id.blood)
            .joinToString(" | ") { row.text(it) }
    }

    @Test
    fun colleaguesListedSearchedByNameOrBloodGroupAndShared() {
        val main = erp.openFromDashboard(R.id.contact)
        // These are the two expected rows for the signed-in user's company, in list order; each
        // joins six fields with " | ".
        val rahim = "Rahim Uddin | Software Engineer | IT | 01711000001 | rahim@dil.example | B+"
        val nasima = "Nasima Akter | Accounts Officer | Accounts | 01911000003 | nasima@dil.example | O+"
        assertEquals(listOf(rahim, nasima), contacts(main))
        // Each row shows the employee's photo as the stand-in serves it.
        erp.await { rows(main.findViewById(R.id.recycler)).all { it.findViewById<ImageView>(R.id.employee_image).drawable is BitmapDrawable } }
        // Karim works for another company, so he is not among Rahim's colleagues.
        assertEquals("20040000000004", State.text(erp.server.state().row("employees", "EMPLOYE_ID", "1002"), "COMPANY_ID"))

        val search = main.findViewById<Toolbar>(R.id.action_bar).menu.findItem(R.id.action_search)
        search.expandActionView()
        val query = search.actionView as SearchView
        // "o+" matches only the second row's blood group and no name. The next query matches only
        // the first row by name, so both search paths are covered.
        query.setQuery("o+", false)
        erp.await { contacts(main) == listOf(nasima) }
        query.setQuery("rahim", false)
        erp.await { contacts(main) == listOf(rahim) }

        rows(main.findViewById(R.id.recycler))[0].findViewById<View>(R.id.iv_share).performClick()
        // single() fails if the share sent no outside intent or more than one.
        val share = sentOut(main).single()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The shared text lists the row's fields except the blood group, one per line, and ends
        // with a company name line that the row does not show.
        assertEquals("Rahim Uddin\nSoftware Engineer\nIT\n01711000001\nrahim@dil.example\nSample Pharma Co",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun profileCallsTextsMailsAndSendsANotificationTheReceiverSees() {
        val main = erp.openFromDashboard(R.id.contact)
        // Row 1 is the colleague; clicking it opens that colleague's profile fragment.
        rows(main.findViewById(R.id.recycler))[1].performClick()
        erp.settle()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<EmployeeProfileViewFragment>().single().requireView()
        assertEquals(listOf("Nasima Akter", "Accounts Officer", "Accounts"),
            listOf(R.id.nameOfEmployee, R.id.text_designation, R.id.departmentName).map { profile.text(it) })

        // Call asks for the permission first, and calls only once it is granted.
        profile.findViewById<View>(R.id.button_call).performClick()
        // Before the grant, the call button must only request CALL_PHONE and send nothing out.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        assertEquals(emptyList<Intent>(), sentOut(main))
        // The grant is made on the application. The three buttons are then clicked in order, and
        // they must produce exactly these three intents, oldest first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        for (button in listOf(R.id.button_call, R.id.button_sms, R.id.button_email)) profile.findViewById<View>(button).performClick()
        assertEquals(listOf("${Intent.ACTION_CALL} tel:01911000003", "${Intent.ACTION_VIEW} sms:01911000003",
            "${Intent.ACTION_SENDTO} mailto:nasima@dil.example"), sentOut(main).map { "${it.action} ${it.data}" })

        profile.findViewById<View>(R.id.button_notification).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertEquals("Nasima Akter", dialog.findViewById<TextView>(R.id.employeeName).text.toString())
        dialog.findViewById<EditText>(R.id.notificationTitle).setText("Closing")
        dialog.findViewById<EditText>(R.id.notificationDescription).setText("Please share the ledger by noon.")
        dialog.findViewById<View>(R.id.submit).performClick()
        erp.settle()
        assertEquals("Notification send Successfully", ShadowToast.getTextOfLatestToast())
        // The server must hold exactly one notification addressed to user 1003, from user 1001,
        // with IS_SEEN "0".
        val sent = erp.server.state().rows("notifications", "TO_USER_ID", "1003").single()
        assertEquals(listOf("1001", "Rahim Uddin", "Closing", "Please share the ledger by noon.", "0"),
            listOf("FROM_USER_ID", "FROM_USER_NAME", "NOTIFICATION_TITLE", "NOTIFICATION_TEXT", "IS_SEEN").map { State.text(sent, it) })

        // Nasima signs in and her bell shows it.
        val nasima: MainActivity = erp.signIn("nasima@dil.example", "nasima123")
        // The receiver's own sign-in gives a new main activity, whose badge must reach 1 and whose
        // list must show the body just sent.
        val badge = nasima.findViewById<TextView>(R.id.cart_badge)
        erp.await { badge.text.toString() == "1" }
        (badge.parent as View).performClick()
        val list = (ShadowDialog.getLatestDialog() as Dialog).findViewById<RecyclerView>(R.id.rv_notification)
        assertEquals("Please share the ledger by noon.", rows(list).single().text(R.id.tv_msg_body))
    }

    @Test
    fun aDeniedCallPermissionIsReportedAndNothingIsCalled() {
        // With background location allowed the dashboard asks for nothing, so the call's request is the only one open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = erp.openFromDashboard(R.id.contact)
        rows(main.findViewById(R.id.recycler))[1].performClick()
        erp.settle()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<EmployeeProfileViewFragment>().single().requireView()
        profile.findViewById<View>(R.id.button_call).performClick()
        // The call's request is answered directly as denied, with one DENIED result for its
        // permission.
        val asked = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The denial must raise this toast, and no call intent may leave the app.
        assertEquals("Some Permission is Denied", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Intent>(), sentOut(main))
    }
}
