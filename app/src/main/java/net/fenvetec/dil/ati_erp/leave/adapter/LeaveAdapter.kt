/*
 * Shows a list of leave applications in a RecyclerView, with one leave_item row for each
 * LeaveApplicationStatusInfo. onCreateViewHolder inflates the row, and MyViewHolder looks up its
 * five views once. onBindViewHolder then fills those views from the entry at that position: it
 * picks a type label and an icon from the leave type id and formats the request, start and end
 * dates. getItemCount and the bind read the same nullable list, and a null list is reported as
 * empty.
 */
package net.fenvetec.dil.ati_erp.leave.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.hr.model.LeaveApplicationStatusInfo
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils

class LeaveAdapter(
    private val mContext: Context,
    private val leaveList: List<LeaveApplicationStatusInfo>?,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<LeaveAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         val employeeImage: ImageView
         val reason: TextView
         val duration: TextView
         val details: TextView
         val timeLine: ImageButton

        init {
            employeeImage = view.findViewById(R.id.employee_image)
            reason = view.findViewById(R.id.text_reason)
            duration = view.findViewById(R.id.text_duration)
            details = view.findViewById(R.id.text_details)
            timeLine = view.findViewById(R.id.time_line)
        }
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView pools holders by
     * type, so a holder is only rebound to the position it was created for, and no row picks up
     * another row's icon or text.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.leave_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // getItemCount returns 0 for a null list, so the !! only runs when the list exists.
            // Any exception during the bind, such as an out-of-range index, is caught below, and
            // the remaining views of the row are left unset.
            val leave = leaveList!![position]

            val drawable: Drawable?
            val reason = if (TextUtils.isEmpty(leave.LAV_REASON)) "No Reason" else leave.LAV_REASON
            val leavetp_ID = leave.LEAVETP_ID
            var evReason = ""
            // Four fixed type ids each set a label and an icon. Any other id leaves the label
            // empty and falls back to ic_earn_leave, which the fourth id also uses.
            drawable = if ("18000000000001" == leavetp_ID) {
                evReason = "Casual"
                ContextCompat.getDrawable(mContext, R.drawable.ic_casual_leave)
            } else if ("18000000000002" == leavetp_ID) {
                evReason = "Sick"
                ContextCompat.getDrawable(mContext, R.drawable.ic_sick)
            } else if ("18000000000003" == leavetp_ID) {
                evReason = "Earn"
                ContextCompat.getDrawable(mContext, R.drawable.ic_earn_leave)
            } else if ("18000000000004" == leavetp_ID) {
                evReason = "Alter"
                ContextCompat.getDrawable(mContext, R.drawable.ic_earn_leave)
            } else {
                ContextCompat.getDrawable(mContext, R.drawable.ic_earn_leave)
            }

            holder.reason.text = evReason
            holder.employeeImage.setImageDrawable(drawable)

            // A null or empty day count shows "Day: N/A". Otherwise the value is appended, so "3"
            // becomes "Days: 3".
            val daysDuration = if (TextUtils.isEmpty(leave.NOFLC_DAYS)) "Day: N/A" else "Days: ${leave.NOFLC_DAYS}"
            holder.duration.text = daysDuration

            val leaveStay = if (TextUtils.isEmpty(leave.DLWYW_STAY)) "Stay: N/A" else leave.DLWYW_STAY

            // Each stored timestamp is rewritten from yyyy-MM-dd HH:mm:ss to dd-MMM-yyyy. The
            // free-text reason, or "No Reason" when it is empty, goes on the last line of the
            // details, not in the reason view, which holds the type label.
            val leaveDetailsStr = "Req Date: ${DateTimeUtils.changeDateFormatAsStr(leave.LAV_REQ_DT, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy")}\n" +
                    "Start: ${DateTimeUtils.changeDateFormatAsStr(leave.RLSTART_DT, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy")}\n" +
                    "End: ${DateTimeUtils.changeDateFormatAsStr(leave.RLENDTO_DT, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy")}\n" +
                    "Reason: $reason"
            holder.details.text = leaveDetailsStr



            holder.timeLine.setOnClickListener {
                Toast.makeText(mContext, "Development Ongoing", Toast.LENGTH_SHORT).show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return leaveList?.size ?: 0
    }

    interface ItemClickListener {
        fun onItemClick(leaveApplicationStatusInfo: LeaveApplicationStatusInfo)
    }
}
