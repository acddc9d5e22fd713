/*
 * Lists meetings in a RecyclerView and passes the tapped meeting to onDetailsClick. Each row shows
 * title, date, room and a start-to-end time range, and null values appear as empty text. Rows are
 * matched by MEETINGID when a new list is submitted, and redrawn when the items aren't equal.
 */
package net.fenvetec.dil.ati_erp.meeting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemMeetingBinding
import net.fenvetec.dil.ati_erp.meeting.model.MeetingInfo

class MeetingAdapter(private val onDetailsClick: (meeting: MeetingInfo) -> Unit) :
    ListAdapter<MeetingInfo, MeetingAdapter.MeetingView>(MeetingDiffUtils()) {

    inner class MeetingView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemMeetingBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingView {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_meeting, parent, false)
        return MeetingView(view)
    }

    override fun onBindViewHolder(holder: MeetingView, position: Int) {
        val item = getItem(position)

        val title: String = item.MEETINGNM ?: ""
        val date: String = item.MEETINGDT ?: ""
        val location: String = ("Room No: " + (item.MTGROOMNO ?: ""))
        val endTime: String = item.ENDTOTIME ?: ""
        // Example: STARTTIME "10:00" with a null ENDTOTIME shows "10:00 - ", and a null MTGROOMNO
        // shows "Room No: ".
        val time: String = (item.STARTTIME ?: "") + " - " + endTime

        holder.binding.apply {
            tvMeetingTitle.text = title
            tvMeetingDate.text = date
            tvMeetingLocation.text = location
            tvMeetingTime.text = time

            // The click listener captures the item bound at this position, and rebinding the
            // holder replaces it.
            root.setOnClickListener {
                onDetailsClick(item)
            }
        }

    }

    class MeetingDiffUtils : DiffUtil.ItemCallback<MeetingInfo>() {
        override fun areItemsTheSame(oldItem: MeetingInfo, newItem: MeetingInfo): Boolean =
            oldItem.MEETINGID == newItem.MEETINGID

        override fun areContentsTheSame(oldItem: MeetingInfo, newItem: MeetingInfo): Boolean =
            oldItem == newItem
    }
}
