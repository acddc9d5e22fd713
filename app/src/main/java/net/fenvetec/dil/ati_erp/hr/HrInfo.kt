/*
 * Shows an HR status screen with a PDF from the app's assets and a horizontal month strip that
 * opens scrolled to, and highlighting, the current month. The window's secure flag blocks screen
 * capture while the fragment is resumed and is cleared on pause. The strip's start position comes
 * from formatting today as a three-letter US month and looking it up, uppercased, in a fixed month
 * list.
 */
package net.fenvetec.dil.ati_erp.hr

import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.barteksc.pdfviewer.PDFView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.hr.adapter.MonthAdapter
import net.fenvetec.dil.ati_erp.model.AppsUsesTime
import net.fenvetec.dil.ati_erp.model.DocumentRequest
import net.fenvetec.dil.ati_erp.model.DocumentRequestReturn
import net.fenvetec.dil.ati_erp.model.login_model.ClientInfo
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface

class HrInfo : Fragment() {
    private val count = 1
    private lateinit var api: ApiInterface
    private lateinit var cm: ConnectivityManager
    private val todayDate = ""
    private lateinit var clientInfo: ClientInfo
    private var fileAccess = false
    private var values = 0
    private lateinit var fileAccessButton: Button
    private lateinit var documentRequest: DocumentRequest
    private lateinit var documentRequestReturn: DocumentRequestReturn
    private lateinit var appsUsesTime:  AppsUsesTime
    private lateinit var webview: WebView
    var pdfView: PDFView? =null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opting into the options menu lets onCreateOptionsMenu clear the host activity's items
        // while this screen shows.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_hr_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be MainActivity, and a missing support action bar makes
        // requireNonNull throw here.
        Objects.requireNonNull((requireActivity() as MainActivity).supportActionBar)!!.title = "Over All Status"
        api = ApiClient.getClient()!!.create(
            ApiInterface::class.java
        )

        // pdfView must be assigned before ReadPDF runs, because ReadPDF dereferences it with !!.
        pdfView= view.findViewById(R.id.pdfv) as PDFView
        ReadPDF()

        val monthList=ArrayList<String>()
        monthList.add("JAN")
        monthList.add("FEB")
        monthList.add("MAR")
        monthList.add("APR")
        monthList.add("MAY")
        monthList.add("JUN")
        monthList.add("JUL")
        monthList.add("AUG")
        monthList.add("SEP")
        monthList.add("OCT")
        monthList.add("NOV")
        monthList.add("DEC")

        val rv_month=view.findViewById<RecyclerView>(R.id.rv_month)

       val m= SimpleDateFormat("MMM", Locale.US).format(Date())
        // Example: in March the format gives "Mar", which uppercases to "MAR" at index 2; a text
        // not found in the list would yield -1, which then reaches the adapter and the scroll
        // call.
        val po = monthList.indexOf(m.uppercase(Locale.ROOT))
        Log.d("TAG", "onViewCreated: m :$m po : $po")
        val adapter=MonthAdapter(monthList,po,requireActivity())
        val lm=LinearLayoutManager(requireActivity(),RecyclerView.HORIZONTAL ,false)
        rv_month.layoutManager=lm
        rv_month.adapter=adapter
        // Scrolling to po brings the highlighted current month into view on first layout.
        lm.scrollToPosition(po)

    }

    private fun ReadPDF() {
        // Loads the asset named 1.pdf from the app's assets folder into the viewer.
        pdfView!!.fromAsset( "1.pdf").load()
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE keeps this screen out of screenshots and screen recordings and shows it
        // blank in the recent-apps preview.
        disableScreenCapture()

    }

    override fun onPause() {
        // Clearing the flag before super.onPause allows screen capture again for whatever the
        // activity shows next.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu removes every item the activity added, so this screen shows no options
        // menu.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun disableScreenCapture() {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    companion object {
        var active = false
    }
}
