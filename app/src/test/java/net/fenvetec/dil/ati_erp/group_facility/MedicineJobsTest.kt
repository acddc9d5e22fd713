/*
 * Robolectric tests that drive the medicine facility screen against the in-process ERP server held
 * by the ErpStandIn rule, whose state the tests read and edit directly. The helpers open the
 * screen from the dashboard and open the requisition dialog from the add menu. They then fill the
 * dialog's cart and submit through a confirm dialog, calling erp.settle() after each UI step so
 * queued work and server calls finish before any assertion. Each outcome is checked twice: on
 * screen through history(), which flattens the expandable list into strings, and on the server
 * through requisition(), which looks up the stored row.
 */
package net.fenvetec.dil.ati_erp.group_facility

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.ErpStandIn
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.group_facility.medicine.dialog.DialogMedicineRequisition
import net.fenvetec.dil.ati_erp.group_facility.medicine.fragment.MedicineFragment
import net.fenvetec.dil.ati_erp.rows
import net.fenvetec.dil.ati_erp.snackbars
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

@RunWith(RobolectricTestRunner::class)
class MedicineJobsTest {
    /**
     * JUnit 4 only sees rules on public fields or methods, so the annotation is put on the Kotlin
     * property's getter.
     */
    @get:Rule
    val erp = ErpStandIn()

    /**
     * A getter, not a stored value, so every use asks the rule's current server for its state
     * rather than a snapshot taken at construction.
     */
    private val state get() = erp.server.state()

    /** Rahim opens the dashboard's group facility, then medicine. */
    private fun openMedicine(): MainActivity {
        val main = erp.openFromDashboard(R.id.btn_group_facility)
        main.findViewById<View>(R.id.btn_medicine_facility).performClick()
        // Settling lets the fragment transaction and the screen's first history load finish before
        // the activity is handed back.
        erp.settle()
        return main
    }

    /** The new requisition dialog, from the screen's add menu. */
    private fun openRequisition(main: MainActivity): Dialog {
        shadowOf(main).clickMenuItem(R.id.menu_add)
        erp.settle()
        // getLatestDialog returns the most recent dialog, so this must run right after the menu
        // click and before anything else opens one.
        return ShadowDialog.getLatestDialog()
    }

    /** The history as the user sees it: a request "id | date | Rx date | patient | relation | items", a medicine "name | qty". */
    private fun history(main: Activity) = rows(main.findViewById(R.id.elv_hx_list)).map { row ->
        if (row.findViewById<View>(R.id.tv_req_id) == null) "  " + row.text(R.id.tv_prod_name) + " | " + row.text(R.id.tv_prod_qty)
        else listOf(R.id.tv_req_id, R.id.tv_req_date, R.id.tv_rx_date, R.id.tv_medicine_for, R.id.tv_relation, R.id.tv_total_med)
            .joinToString(" | ") { row.text(it) }
    }

    /**
     * Produces a blank JPEG of the given size at quality 90; only its dimensions matter, since the
     * tests later decode the served bytes and compare width and height, e.g. 60x80.
     */
    private fun jpeg(width: Int, height: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** Picks [product] (its position in the medicine list) with [qty] and taps add. */
    private fun add(dialog: Dialog, product: Int, qty: String) {
        // The spinner position is not a product code; in the seeded list position 1 yields P101
        // and position 2 yields P102, as the cart assertion shows.
        dialog.findViewById<Spinner>(R.id.sp_medicine).setSelection(product)
        dialog.findViewById<EditText>(R.id.et_qty).setText(qty)
        dialog.findViewById<View>(R.id.btn_add_prob).performClick()
        erp.settle()
    }

    /** Taps submit and confirms. */
    private fun submit(dialog: Dialog) {
        dialog.findViewById<View>(R.id.fab_send).performClick()
        // After the send tap the newest dialog is the confirmation; the message check ensures the
        // positive button pressed belongs to it and not to the requisition form.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to submit this requisition?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        erp.settle()
    }

    /**
     * Ids are compared as strings; the seeded requisition is "1", so the first one a test stores
     * is "2".
     */
    private fun requisition(id: String): JsonObject = state.row("medicine_requisitions", "REQSMST_ID", id)

    @Test
    fun historyListsEachRequisitionWithItsMedicinesAndItsRxImages() {
        val main = openMedicine()
        assertEquals("Medicine Facility", main.supportActionBar!!.title)
        // Before expansion only the group row is listed; its last field, 2, is the item count.
        assertEquals(listOf("MR-0001 | 12-Nov-2026 | Rx Date : 10-Nov-2026 | Abdul Majid | Father | 2"), history(main))
        val list = main.findViewById<ExpandableListView>(R.id.elv_hx_list)
        // Clicking group position 0 expands it, so its two medicine children follow it in the
        // list.
        list.performItemClick(rows(list)[0], 0, 0)
        assertEquals(listOf("MR-0001 | 12-Nov-2026 | Rx Date : 10-Nov-2026 | Abdul Majid | Father | 2",
            "  Napa 500 | 20", "  Fexo Syrup | 2"), history(main))

        // Tapping the Rx icon opens a dialog with a ViewPager holding one page per prescription
        // image; single() also asserts there is exactly one.
        rows(list)[0].findViewById<View>(R.id.iv_rx_view).performClick()
        erp.settle()
        val pager = ShadowDialog.getLatestDialog().findViewById<ViewPager>(R.id.view_pager)
        val page = rows(pager).single() as android.widget.ImageView
        // The image loads asynchronously, so the test waits until a bitmap has actually been set
        // instead of settling once.
        erp.await { page.drawable is BitmapDrawable }
        val shown = (page.drawable as BitmapDrawable).bitmap
        // The seeded prescription is a 24 x 32 picture, kept by the stand-in and served at its IMGURL_LNK.
        assertEquals(listOf(24, 32), listOf(shown.width, shown.height))
        assertEquals("rx/1.jpg", State.text(requisition("1").getAsJsonArray("rxList")[0].asJsonObject, "IMGURL_LNK"))
    }

    @Test
    fun newRequisitionWithTwoRxImagesIsStoredAndThenListed() {
        val main = openMedicine()
        // With CAMERA already granted, the capture button launches the camera intent directly
        // instead of asking for permission.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val dialog = openRequisition(main)
        val relations = dialog.findViewById<Spinner>(R.id.sp_relation_with)
        assertEquals(listOf("Self", "Father", "Mother", "Spouse", "Child", "Others"),
            (0 until relations.count).map { relations.getItemAtPosition(it).toString() })
        val patient = dialog.findViewById<EditText>(R.id.et_patient_name)
        assertEquals("Rahim Uddin", patient.text.toString())
        assertFalse(patient.isEnabled)

        // Sending with an empty cart must only show a snackbar; nothing is stored, as the later id
        // "2" confirms.
        dialog.findViewById<View>(R.id.fab_send).performClick()
        erp.settle()
        assertEquals("Please add medicine in cart", snackbars(dialog.window!!.decorView).lastOrNull())
        add(dialog, 1, "10")
        // Adding the same position again is rejected and the first quantity stays, so the cart
        // shows 10 and not 15.
        add(dialog, 1, "5")
        assertEquals("You already added this product", snackbars(dialog.window!!.decorView).lastOrNull())
        add(dialog, 2, "1")
        assertEquals(listOf("P101 :: Napa 500 | 10", "P102 :: Seclo 20 | 1"),
            rows(dialog.findViewById(R.id.rv_prod)).map { it.text(R.id.tv_prod_name) + " | " + it.text(R.id.tv_prod_qty) })
        // Toggling the generic-suggestion box is what makes GEN_SUGGEST_FG "1" in the stored row.
        dialog.findViewById<View>(R.id.cb_gen_sug).performClick()

        // The camera writes its photo where the app's capture Uri points; the gallery hands back a picture of its own.
        dialog.findViewById<View>(R.id.btn_rx_capture).performClick()
        // The camera intent carries the Uri where the app expects the photo; the test writes a
        // 60x80 JPEG there and returns an empty result Intent, because the picture travels through
        // that Uri.
        val shot = shadowOf(main).nextStartedActivityForResult
        val uri = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        main.contentResolver.openOutputStream(uri)!!.use { it.write(jpeg(60, 80)) }
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        // The clear button becoming visible marks that the first image slot has loaded.
        erp.await { dialog.findViewById<View>(R.id.btn_clear).visibility == View.VISIBLE }
        dialog.findViewById<View>(R.id.btn_rx_capture_gallery2).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        // Registering the stream makes the content resolver hand back the 90x40 JPEG when the app
        // opens the picked Uri.
        shadowOf(main.contentResolver).registerInputStream(picked, jpeg(90, 40).inputStream())
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        erp.await { dialog.findViewById<View>(R.id.btn_clear2).visibility == View.VISIBLE }

        submit(dialog)
        val stored = requisition("2")
        // Formatted the same way the stored date is, with the device clock, so the check expects
        // the requisition to carry today's date.
        val today = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Date())
        assertEquals(listOf("1001", today, "Rahim Uddin", "Self", "1", "0"),
            listOf("EMPLOYE_ID", "REQSMST_DT", "REQSFOR_NM", "RELWREQ_NM", "GEN_SUGGEST_FG", "REFERENCE_ID").map { State.text(stored, it) })
        assertEquals(listOf("P101 10", "P102 1"), stored.getAsJsonArray("MedList")
            .map { State.text(it.asJsonObject, "UD_PROD_NO") + " " + State.text(it.asJsonObject, "PRODUCT_QT") })
        // Each stored path is fetched back over HTTP from the server and decoded, proving that the
        // bytes were uploaded and not only their paths.
        val sizes = stored.getAsJsonArray("rxList").map { rx ->
            val path = State.text(rx.asJsonObject, "IMGURL_LNK")
            val bytes = java.net.URL("http://203.0.113.10/erp-app/$path").readBytes()
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size).let { "${it.width}x${it.height}" }
        }
        // The order ties the first slot to the camera picture (60x80) and the second to the
        // gallery picture (90x40).
        assertEquals(listOf("60x80", "90x40"), sizes)
        assertFalse(dialog.isShowing)
        // The new requisition is listed first; its Rx date is empty because none was picked, and 2
        // is its item count.
        assertEquals("MR-0002 | $today | Rx Date :  | Rahim Uddin | Self | 2", history(main)[0])
    }

    @Test
    fun theShownFormClosesWhenTheDeviceTurns() {
        openRequisition(openMedicine())
        // Rotation recreates the activity, and the returned instance is the new one, so the
        // lookups below see the rebuilt fragments.
        val turned: MainActivity = erp.rotate()
        val screen = turned.supportFragmentManager.fragments.filterIsInstance<MedicineFragment>().single()
        assertEquals(emptyList<Fragment>(), screen.childFragmentManager.fragments.filterIsInstance<DialogMedicineRequisition>())
    }

    @Test
    fun withoutRelationsOrProductsTheFormAnswersInsteadOfCrashing() {
        val main = openMedicine()
        // With every relation removed the relation spinner is empty, and the stored RELWREQ_NM
        // comes back null instead of the submit failing.
        state.rows("relations").forEach { state.remove("relations", it) }
        var dialog = openRequisition(main)
        dialog.findViewById<EditText>(R.id.et_patient_name).setText("Abdul Majid")
        add(dialog, 3, "2")
        submit(dialog)
        assertEquals(listOf("Abdul Majid", null), listOf("REQSFOR_NM", "RELWREQ_NM").map { State.text(requisition("2"), it) })

        state.rows("products").forEach { state.remove("products", it) }
        dialog = openRequisition(main)
        dialog.findViewById<EditText>(R.id.et_qty).setText("2")
        dialog.findViewById<View>(R.id.btn_add_prob).performClick()
        erp.settle()
        assertEquals("Please select product", snackbars(dialog.window!!.decorView).lastOrNull())
        // The seeded requisition plus the one stored above make 2, so adding without a product
        // stored nothing.
        assertEquals(2, state.rows("medicine_requisitions").size)
    }
}
