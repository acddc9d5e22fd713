/*
 * Shows a list of Ticket objects as RecyclerView rows. Each row's text views are filled from
 * ticket fields, with a placeholder label where a field is blank, and taps on the row or its
 * timeline icon go to a TicketListener supplied by the caller. The RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its views, then onBindViewHolder for each
 * position. getItemCount limits those positions to the list size.
 */
package net.fenvetec.dil.ati_erp.support.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.support.model.Ticket

class TicketStatusAdapter(private val ticketList: List<Ticket>, private val listener: TicketListener) :
    RecyclerView.Adapter<TicketStatusAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_ticket_status_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // An exception thrown while binding is printed and not rethrown, so the row keeps whatever
        // values were set before the failure.
        try {


            val ticket = ticketList[position]
            // TextUtils.isEmpty is true for both null and "", so a TICKET_GDT of "" shows "Date".
            val ticketGDt = if (TextUtils.isEmpty(ticket.TICKET_GDT)) "Date" else ticket.TICKET_GDT
            val ticketStatus = if (TextUtils.isEmpty(ticket.TICKSTATUS)) "Status" else ticket.TICKSTATUS
            val priority = if (TextUtils.isEmpty(ticket.T_PRIORITY)) "Priority" else ticket.T_PRIORITY
            // Only null is replaced here, so an empty id stays empty and the row reads just
            // "Ticket ID: ".
            val id = if (ticket.TICKETUDID == null) "" else ticket.TICKETUDID
            // The elvis operator replaces only null, so an empty title is shown as empty rather
            // than as "Ticket Title".
            val titles = ticket.CST_TITLES ?: "Ticket Title"
            val projectName = if (TextUtils.isEmpty(ticket.PROJT_NAME)) "Project Name" else ticket.PROJT_NAME
            val clientName = if (TextUtils.isEmpty(ticket.CLINT_NAME)) "Client Name" else ticket.CLINT_NAME
            val description = if (TextUtils.isEmpty(ticket.TICKETDESC)) "Description" else ticket.TICKETDESC
            holder.tvTicketOpenDate.text = ticketGDt
            holder.tvTicketStatus.text = ticketStatus
            holder.tvPriority.text = priority
            // The label is bolded through HTML, and the id text is parsed as HTML along with it.
            holder.tvTicketID.text = HtmlCompat.fromHtml("<b>Ticket ID: </b>" + id, HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.tvTittle.text = HtmlCompat.fromHtml(titles, HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.tvProjectName.text = projectName
            holder.tvClientName.text = clientName
            // The fallback on the description line above means description is never null here.
            holder.tvDescription.text = HtmlCompat.fromHtml(description!!, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Listeners are set again on every bind, replacing the ones from the ticket this
            // recycled holder showed before, so taps always report the ticket currently bound.
            holder.itemView.setOnClickListener {
                listener.onTicketView(ticket)
            }
            holder.btnTimeLine.setOnClickListener {
                listener.onTimelineClick(ticket)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return ticketList.size
    }

    /**
     * Each view is looked up once when the holder is created, so binding never repeats
     * findViewById.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTicketOpenDate: TextView
        var tvTicketStatus: TextView
        var tvPriority: TextView
        var tvTicketID: TextView
        var tvTittle: TextView
        var tvProjectName: TextView
        var tvClientName: TextView
        var tvDescription: TextView
        var btnTimeLine: ImageView

        init {
            tvTicketOpenDate = view.findViewById(R.id.tv_ticket_open_date)
            tvTicketStatus = view.findViewById(R.id.tv_ticket_status)
            tvPriority = view.findViewById(R.id.tv_priroty)
            tvTittle = view.findViewById(R.id.tv_tittle)
            tvTicketID = view.findViewById(R.id.tv_ticket_id)
            tvProjectName = view.findViewById(R.id.tv_project_name)
            tvClientName = view.findViewById(R.id.tv_client_name)
            tvDescription = view.findViewById(R.id.tv_description)
            btnTimeLine = view.findViewById(R.id.btn_time_line)
        }
    }

    /**
     * The parameters are declared nullable, but this adapter always passes the non-null ticket
     * bound to the tapped row.
     */
    interface TicketListener {
        fun onTicketView(ticket: Ticket?)
        fun onTimelineClick(ticket: Ticket?)
    }


}
