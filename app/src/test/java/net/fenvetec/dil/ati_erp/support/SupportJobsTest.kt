package net.fenvetec.dil.ati_erp.support

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.snackbars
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    @get:Rule
    val erp = ErpStandIn()

    /** Rahim's support screen, opened from the dashboard, on its [tab]. */
    private fun openSupport(tab: Int = R.id.action_ticket_status): MainActivity {
        // Opens the screen first, then taps the given tab; by default that is the ticket status
        // list.
        val main = erp.openFromDashboard(R.id.client_support)
        main.findViewById<View>(tab).performClick()
        erp.settle()
        return main
    }

    private fun tickets(main: Activity): List<View> = rows(main.findViewById(R.id.ticket_status_recycler))

    /** The shown tickets as "id | title | status | client / project". */
    private fun shown(main: Activity) = tickets(main).map { row ->
        "${row.text(R.id.tv_ticket_id)} | ${row.text(R.id.tv_tittle)} | ${row.text(R.id.tv_ticket_status)} | " +
            "${row.text(R.id.tv_client_name)} / ${row.text(R.id.tv_project_name)}"
    }

    /** Picks the item shown as [text] in the spinner, as its list does when the user taps it. */
    private fun pick(main: Activity, id: Int, text: String) {
        val spinner = main.findViewById<Spinner>(id)
        // `first` throws if no item shows exactly this text.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it).toString() == text })
        // Laying out the window makes the spinner report the selection, and the settle lets the
        // loads it starts finish.
        rows(main.window.decorView as ViewGroup)
        erp.settle()
    }

    private fun type(main: Activity, id: Int, text: String) = main.findViewById<EditText>(id).setText(text)

    private fun submit(main: MainActivity) {
        shadowOf(main).clickMenuItem(R.id.button_send)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        erp.settle()
    }

    /**
     * The row is nullable; callers unwrap it with `!!` when the ticket must exist.
     */
    private fun ticket(title: String) = erp.server.state().row("tickets", "CST_TITLES", title)

    @Test
    fun ticketListsByStatusSearchedWithTheDetailsOfARow() {
        val main = openSupport()
        assertEquals("Issue Status", main.supportActionBar!!.title)
        assertEquals(listOf("Ticket ID: TKT-0002 | Receipt printer misaligned | In Progress | Kyamch Hospital / Pharmacy POS",
            "Ticket ID: TKT-0001 | Admission form freezes | Open | Kyamch Hospital / Hospital Management"), shown(main))

        // The search item lives in the appcompat action bar toolbar, so it is found through that
        // toolbar's menu.
        val search = main.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("FREEZES", false)
        assertEquals(listOf("Admission form freezes"), tickets(main).map { it.text(R.id.tv_tittle) })

        tickets(main)[0].performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("The admission form freezes after a ward is chosen.", dialog.findViewById<TextView>(R.id.tv_issue_des).text.toString())
        // A ticket without attachments keeps its image pager hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.view_pager).visibility)
        dialog.findViewById<View>(R.id.btn_close).performClick()

        // This tab lists the Resolved ticket, and the next one lists the Closed ticket.
        main.findViewById<View>(R.id.action_faq).performClick()
        erp.settle()
        assertEquals("Resolved", main.supportActionBar!!.title)
        assertEquals(listOf("Ticket ID: TKT-0003 | Lab report PDF is blank | Resolved | Kyamch Hospital / Hospital Management"), shown(main))
        main.findViewById<View>(R.id.action_solved).performClick()
        erp.settle()
        assertEquals(listOf("Ticket ID: TKT-0004 | Daily sales total wrong | Closed | Kyamch Hospital / Pharmacy POS"), shown(main))
        // Browsing and searching created no tickets.
        assertEquals(4, erp.server.state().rows("tickets").size)
    }

    @Test
    fun newTicketWithAPickedImageIsStoredAndListedAsOpen() {
        val main = openSupport(R.id.action_new_ticket)
        assertEquals("Request Mode : Mobile App", main.findViewById<View>(R.id.rootLayout).text(R.id.textView_request_mode))
        val clients = main.findViewById<Spinner>(R.id.spinner_client)
        // Clients are listed in this order.
        assertEquals(listOf("Kyamch Hospital", "Dhaka Textiles"), (0 until clients.count).map { clients.getItemAtPosition(it).toString() })
        pick(main, R.id.spinner_client, "Kyamch Hospital")
        pick(main, R.id.spinner_project, "Pharmacy POS")
        pick(main, R.id.spinner_priority, "High")
        val why = main.findViewById<EditText>(R.id.edit_text_priority)
        // Choosing High priority shows the reason field with a hint that names the priority.
        assertEquals(View.VISIBLE to "Why this High?", why.visibility to why.hint.toString())
        type(main, R.id.edit_text_priority, "The shop cannot sell")
        type(main, R.id.edit_text_ticket_title, "Barcode scanner not read")
        type(main, R.id.input_desc, "Scanned codes do not reach the cart.")

        // Granting both permissions up front lets the attachment flow go straight to the picker.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.checkAttachment).performClick()
        main.findViewById<View>(R.id.imageOne).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        // The started intent is a chooser, so the gallery request sits inside it under
        // EXTRA_INTENT.
        val gallery = picker.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", gallery.action to gallery.type)
        // The gallery answers with the content address of the photo the user chose.
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        shadowOf(main.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo.toByteArray()))
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        // Once the result is received, the first image slot holds the decoded bitmap.
        assertTrue(main.findViewById<ImageView>(R.id.imageOne).drawable is BitmapDrawable)

        submit(main)
        assertEquals("Successfully generate ticket", snackbars(main.window.decorView).lastOrNull())
        val ticket = ticket("Barcode scanner not read")!!
        assertEquals(listOf("801", "902", "2", "The shop cannot sell", "1", "0", "Scanned codes do not reach the cart."),
            listOf("CLIENTS_ID", "PROJECT_ID", "TKT_PRI_ID", "PRIORITY_WHY", "TKTSTUS_ID", "REFCTKT_ID", "TICKETDESC").map { State.text(ticket, it) })

        main.findViewById<View>(R.id.action_ticket_status).performClick()
        erp.settle()
        val row = tickets(main)[0]
        // The new ticket is TKT-0005 and heads the list. `substringBeforeLast` drops the client
        // and project part.
        assertEquals("Ticket ID: TKT-0005 | Barcode scanner not read | Open", shown(main)[0].substringBeforeLast(" | "))
        row.performClick()
        // Laying out the pager creates its first page.
        val pager = ShadowDialog.getLatestDialog().findViewById<ViewPager>(R.id.view_pager).also { rows(it) }
        assertEquals("1.jpg", State.text(ticket, "TICKET_ATTACHMENT"))
        // The image loads asynchronously, so this waits for the bitmap. Matching 40×30 sizes then
        // show the same picture made the round trip.
        erp.await { (pager.getChildAt(0) as? ImageView)?.drawable is BitmapDrawable }
        val shownImage = ((pager.getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        assertEquals(40 to 30, shownImage.width to shownImage.height)
    }

    @Test
    fun aTicketOnAPreviousIssueLinksItAndAnIncompleteOneIsRefused() {
        val main = openSupport(R.id.action_new_ticket)
        pick(main, R.id.spinner_client, "Dhaka Textiles")
        type(main, R.id.input_desc, "Payroll export fails.")
        submit(main)
        // With no project chosen, the form is refused with a toast.
        assertEquals("Project not Selected!", ShadowToast.getTextOfLatestToast())

        pick(main, R.id.spinner_client, "Kyamch Hospital")
        pick(main, R.id.spinner_project, "Hospital Management")
        type(main, R.id.input_desc, "")
        submit(main)
        // An empty description is refused as well, and the count below proves neither attempt
        // stored a ticket.
        assertEquals("Problem Description not Written Down!", ShadowToast.getTextOfLatestToast())
        assertEquals(4, erp.server.state().rows("tickets").size)

        // This option makes the form take its title from a previous ticket. The stored reference
        // "3" matches the ticket shown earlier as TKT-0003.
        main.findViewById<View>(R.id.chkIos).performClick()
        pick(main, R.id.spinner_ticket_title, "Lab report PDF is blank")
        pick(main, R.id.spinner_priority, "Low")
        type(main, R.id.input_desc, "Blank again since the update.")
        submit(main)
        val linked = erp.server.state().rows("tickets").last()
        assertEquals(listOf("Lab report PDF is blank", "3"), listOf(State.text(linked, "CST_TITLES"), State.text(linked, "REFCTKT_ID")))
    }
}
