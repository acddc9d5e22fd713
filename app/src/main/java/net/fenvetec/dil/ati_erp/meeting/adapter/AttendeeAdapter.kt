/*
 * Shows meeting attendees in a RecyclerView, one row for each MeetingAttendee submitted to the
 * ListAdapter. Each row shows name, designation and email, using placeholder text in braces when a
 * value is null, plus a green or gray dot for online status. DiffUtil matches rows by MEMBERSID
 * and redraws a row when its old and new items aren't equal.
 */
package net.fenvetec.dil.ati_erp.meeting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemAttendeeBinding
import net.fenvetec.dil.ati_erp.meeting.model.MeetingAttendee

class AttendeeAdapter : ListAdapter<MeetingAttendee, AttendeeAdapter.AttendeeVH>(AttendeeDiff()) {

    inner class AttendeeVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = ItemAttendeeBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_attendee, parent, false)
        return AttendeeVH(view)
    }

    override fun onBindViewHolder(holder: AttendeeVH, position: Int) {
        val item = getItem(position)

        val name: String = item.MEMBERSNM ?: "{Attendee Name}"
        val designation: String = item.DESIG_NAME ?: "{Designation}"
        val email: String = item.MBRHEMAIL ?: "{Email}"
        // A null EVFCSTFG is treated as "0", so only the exact string "1" shows the green dot.
        val online: String = item.EVFCSTFG ?: "0"

        holder.binding.apply {

            tvAttendeeName.text = name
            tvAttendeeDesignation.text = designation
            tvAttendeeEmail.text = email
            if ("1" == (online)) {
                ivOnline.setImageDrawable(
                    ContextCompat.getDrawable(ivOnline.context, R.drawable.shape_green_circle)
                )
            } else {
                ivOnline.setImageDrawable(
                    ContextCompat.getDrawable(ivOnline.context, R.drawable.shape_gray_circle)
                )
            }
        }
    }

    class AttendeeDiff : DiffUtil.ItemCallback<MeetingAttendee>() {
        override fun areItemsTheSame(oldItem: MeetingAttendee, newItem: MeetingAttendee): Boolean =
            oldItem.MEMBERSID == newItem.MEMBERSID

        override fun areContentsTheSame(oldItem: MeetingAttendee, newItem: MeetingAttendee): Boolean =
            oldItem == newItem
    }
}
