/*
 * Loads the signed-in user's support tickets, filters them by a status taken from the fragment
 * arguments, and shows them in a searchable list. onViewCreated turns the "frg" argument into a
 * status code and starts getClientWiseTicketList, whose callback stores the matching tickets in
 * mainTickets and passes them to setRecycler. The search view set up in onCreateMenu calls
 * filterList on every text change, which rebuilds cloneTickets from mainTickets and swaps the
 * adapter. Row taps come back from TicketStatusAdapter through onTicketView and onTimelineClick,
 * which open dialogs.
 */
package net.fenvetec.dil.ati_erp.support

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.customview.viewpager.ViewPagerAdapter
import net.fenvetec.dil.ati_erp.customview.viewpager.ViewPagerData
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.support.adapter.TicketStatusAdapter
import net.fenvetec.dil.ati_erp.support.model.Clients
import net.fenvetec.dil.ati_erp.support.model.Ticket
import net.fenvetec.dil.ati_erp.support.model.TicketModel
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tag shared by the Log calls in the request callback and the image listener.
 */
private const val TAG = "TicketStatusListFragmen"

class TicketStatusListFragment : Fragment(), SearchView.OnQueryTextListener,
    TicketStatusAdapter.TicketListener,
    MenuProvider {
    /**
     * View references are set in onViewCreated and read with safe calls from the network callback.
     */
    private var mProgressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var mRecyclerView: RecyclerView? = null
    private var apiInterface: ApiInterface? = null
    /**
     * Tickets kept after a load; filterList searches this list, so a search only finds what a load
     * has already added.
     */
    private val mainTickets: MutableList<Ticket> = ArrayList()
    /**
     * Cleared and refilled on each query, then handed to the adapter as the same list object.
     */
    private val cloneTickets: MutableList<Ticket> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_ticket_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuHost: MenuHost = requireActivity()

        // The menu provider is active only while the view is resumed and is removed with the
        // view's lifecycle.
        menuHost.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // If ApiClient.client is null, apiInterface stays null and the safe calls in
        // getClientWiseTicketList send no request.
        apiInterface = ApiClient.client?.create(ApiInterface::class.java)

        // The argument selects a status code: "status" gives 1 (every ticket not 4 or 9),
        // "resolved" gives 4, "closed" gives 9, and any other value or no argument gives 0.
        var frg = 0
        mProgressBar = view.findViewById(R.id.progress_bar_ticket_status)
        mRecyclerView = view.findViewById(R.id.ticket_status_recycler)
        progressText = view.findViewById(R.id.text_view_ticket_status)
        val fargument = arguments
        if (fargument != null) {
            val str = fargument.getString("frg")
            frg = if (str != null) {
                if (str.equals("status", ignoreCase = true)) {
                    1
                } else if (str.equals("resolved", ignoreCase = true)) {
                    4
                } else if (str.equals("closed", ignoreCase = true)) {
                    9
                } else {
                    0
                }
            } else 0
        }

        // Without a connection only a dialog is shown and the list stays empty.
        if (NetworkUtils.isConnectingToInternet(requireActivity())) {
            getClientWiseTicketList(frg)
        } else {
            DialogUtils.showDialog(
                requireActivity(),
                "No Data Connection",
                "Please check your internet Connection"
            )
        }
    }

    /**
     * Shows the progress views, posts the user's ids, and in the callback keeps tickets whose
     * status matches frg. The progress views are hidden again in both onResponse and onFailure.
     */
    private fun getClientWiseTicketList(frg: Int) {
        mProgressBar?.visibility = View.VISIBLE
        progressText?.visibility = View.VISIBLE
        val prefEmpId = PrefUtils.getPrefEmpId(requireActivity())

        // The stored employee id fills both CLIENTS_ID and EMPLOYE_ID.
        val clients = Clients().apply {
            CLIENTS_ID = prefEmpId
            EMPLOYE_ID = prefEmpId
            SAUSERS_ID = PrefUtils.getSAUserID(requireActivity())
            ACPINFO_ID = PrefUtils.getAcpInfoId(requireActivity())
        }

        val clientWiseTicketList = apiInterface?.getClientWiseTicketList(clients)
        clientWiseTicketList?.enqueue(object : Callback<List<TicketModel>> {
            override fun onResponse(
                call: Call<List<TicketModel>>,
                response: Response<List<TicketModel>>,
            ) {
                try {
                    val ticketModels = response.body()
                    if (response.isSuccessful &&
                        ticketModels != null &&
                        ticketModels.isNotEmpty()
                    ) {
                        // Only the first model in the response is read for its clientInfos.
                        val ticket = ticketModels[0]
                        val tickets = ticket?.clientInfos
                        if (tickets != null && tickets.isNotEmpty()) {
                            val newTicket: MutableList<Ticket> = ArrayList()
                            val closeTicket: MutableList<Ticket> = ArrayList()
                            for (ticket1 in tickets) {
                                // A null or empty status counts as 0. A non-numeric status makes
                                // toLong throw, and the catch below then skips the list update for
                                // the whole response.
                                val tkTstusId1: Long? = if (TextUtils.isEmpty(ticket1.TKTSTUS_ID)) {
                                    0L
                                } else {
                                    ticket1.TKTSTUS_ID?.toLong()
                                }
                                // Example: with frg 1, statuses "2" and "" (read as 0) go to
                                // newTicket and "4" is dropped. With frg 9, only status "9" goes
                                // to closeTicket.
                                if (frg == 1 && (tkTstusId1 == null || tkTstusId1 != 4L) && (tkTstusId1 == null || tkTstusId1 != 9L)) {
                                    newTicket.add(ticket1)
                                } else if (tkTstusId1 != null && tkTstusId1 == frg.toLong()) {
                                    closeTicket.add(ticket1)
                                }
                            }
                            // newTicket can only be filled when frg is 1. If neither list has
                            // tickets, no toast is shown and the list stays as it was.
                            if (newTicket.isNotEmpty()) {
                                mainTickets.addAll(newTicket)
                                setRecycler(newTicket)
                            } else if (closeTicket.isNotEmpty()) {
                                mainTickets.addAll(closeTicket)
                                setRecycler(closeTicket)
                            }
                        } else {
                            Toast.makeText(requireActivity(), "No Tickets Found", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(requireActivity(), "No Tickets Found", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs after the try block, so the progress views are hidden even when
                // parsing throws.
                mProgressBar?.visibility = View.GONE
                progressText?.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<TicketModel>>, t: Throwable) {
                // Cancelled so the failed call is not reused. The list stays as it was and the
                // progress views are hidden.
                call.cancel()
                Log.e(TAG, "onFailure: ", t)
                mProgressBar?.visibility = View.GONE
                progressText?.visibility = View.GONE
                context?.let {
                    Toast.makeText(it, "Unable to load tickets", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Creates a fresh adapter and layout manager on each call, so the scroll position starts again
     * at the top.
     */
    fun setRecycler(ticket: List<Ticket>) {
        val adapter = TicketStatusAdapter(ticket, this)
        mRecyclerView?.setLayoutManager(LinearLayoutManager(mRecyclerView?.context))
        mRecyclerView?.setAdapter(adapter)
    }

    /**
     * Returning false leaves the search view's default handling in place.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        filterList(newText)
        return false
    }

    /**
     * Matches the query case-insensitively as a substring of five text fields, with null fields
     * treated as empty. An empty query matches every ticket, because contains("") is true.
     * Example: "net" matches a project named "Network".
     */
    private fun filterList(searchTxt: String) {
        val searchTxtLower = searchTxt.lowercase(Locale.ROOT)
        cloneTickets.clear()
        for (item in mainTickets) {
            val ticketUDId = (item.TICKETUDID ?: "").lowercase(Locale.ROOT)
            val cstTitle = (item.CST_TITLES ?: "").lowercase(Locale.ROOT)
            val prjName = (item.PROJT_NAME ?: "").lowercase(Locale.ROOT)
            val clintName = (item.CLINT_NAME ?: "").lowercase(Locale.ROOT)
            val desString = (item.TICKETDESC ?: "").lowercase(Locale.ROOT)
            if (ticketUDId.contains(searchTxtLower) || cstTitle.contains(searchTxtLower) || prjName.contains(
                    searchTxtLower
                ) || clintName.contains(searchTxtLower) || desString.contains(searchTxtLower)
            ) {
                cloneTickets.add(item)
            }
        }
        setRecycler(cloneTickets)
    }

    /**
     * The attachments field is split on commas and trimmed. Only names that look like images
     * become pager pages, each pointing at a fixed server folder.
     */
    private fun showTicketDetails(tickets: Ticket) {
        val builder = AlertDialog.Builder(requireActivity())
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.dialog_ticket_details, null, false)
        builder.setView(view)
        val alertDialog = builder.create()
        val viewPager: ViewPager = view.findViewById(R.id.view_pager)
        val des = tickets.TICKETDESC ?: "Description"
        val path = tickets.attachments
        val attachmentArray: List<String>
        // A blank path hides the pager. A path that holds no image names leaves the pager visible
        // with an adapter that has no items.
        if (path != null && !TextUtils.isEmpty(path)) {
            attachmentArray = path.split(",").map { it.trim() }
            if (attachmentArray.isNotEmpty()) {
                val viewPagerItems: MutableList<ViewPagerData> = ArrayList()
                attachmentArray.forEach {
                    // Extensions match only when fully lowercase or fully uppercase. Example:
                    // "a/b.PNG" matches, while "b.Jpg" and "b.pdf" do not.
                    val imgRegex = "(.*/)*.+\\.(png|jpg|gif|bmp|jpeg|PNG|JPG|GIF|BMP|JPEG)$"
                    if (Regex(imgRegex).containsMatchIn(it)) {
                        viewPagerItems.add(ViewPagerData().apply {
                            imgPath = "http://203.0.113.10/ATI-ERP2/UPLOADS/ATTACHMENT/$it"
                            data = tickets
                        })
                    }
                }

                viewPager.adapter =
                    ViewPagerAdapter(viewPagerItems, requireActivity(), object :
                        ViewPagerAdapter.ImageListener {
                        // Image taps are only logged.
                        override fun onImageClick(viewPagerData: ViewPagerData?) {
                            Log.d(TAG, "onImageClick: ${viewPagerData?.imgPath}")
                        }
                    })
            }
        } else {
            viewPager.visibility = View.GONE
        }

        view.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            alertDialog.dismiss()
        }
        // The description is rendered as HTML, and "Description" is used when it is null.
        view.findViewById<TextView>(R.id.tv_issue_des).text =
            HtmlCompat.fromHtml(des, HtmlCompat.FROM_HTML_MODE_LEGACY)

        alertDialog.show()
    }

    /**
     * Shows the dialog_ticket_timeline layout as inflated, without filling it from the ticket.
     */
    private fun showTicketTimeLine(tickets: Ticket) {
        val builder = AlertDialog.Builder(requireActivity()).apply {
            setView(
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.dialog_ticket_timeline, null, false)
            )
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The adapter must pass a non-null ticket, since !! throws on null.
     */
    override fun onTicketView(tickets: Ticket?) {
        showTicketDetails(tickets!!)
    }

    override fun onTimelineClick(tickets: Ticket?) {
        showTicketTimeLine(tickets!!)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        try {
            // Clearing first removes items that other providers put in the menu before menu_main
            // is inflated.
            menu.clear()
            menuInflater.inflate(R.menu.menu_main, menu)
            // Show the search item and filter the ticket list as the query changes
            val searchItem = menu.findItem(R.id.action_search)
            searchItem.isVisible = true
            // If the action view is not a SearchView, the cast throws and the catch below logs the
            // error, so no search listener is set.
            val searchView: SearchView = searchItem.actionView as SearchView
            searchView.setOnQueryTextListener(this)

        } catch (e: Exception) {
            Log.e("TAG", "onCreateOptionsMenu: ", e)
        }
    }

    /**
     * No menu item is handled here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * Filtering already happens as the text changes, so submitting the query does nothing more.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }
}
