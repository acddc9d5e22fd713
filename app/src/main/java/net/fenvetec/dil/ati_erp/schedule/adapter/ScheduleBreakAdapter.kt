/*
 * Shows a possibly null list of ScheduleBreakInfo records as rows inflated from
 * schedule_dialog_recycler, each with a break time and a break name. The constructor copies its
 * arguments into private fields, onCreateViewHolder builds a MyViewHolder that looks up both text
 * views, and onBindViewHolder fills them from the record at the given position.
 */
package net.fenvetec.dil.ati_erp.schedule.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.hr.model.ScheduleBreakInfo

class ScheduleBreakAdapter(breakInfos: List<ScheduleBreakInfo>?, context: Context, listener: ItemClickListener) : RecyclerView.Adapter<ScheduleBreakAdapter.MyViewHolder>() {
    private val breakInfoList: List<ScheduleBreakInfo>? = breakInfos
    private val mContext: Context = context
    private val clickListener: ItemClickListener = listener

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val breakTime = view.findViewById<View>(R.id.breakTime) as TextView
        val breakName = view.findViewById<View>(R.id.breakName) as TextView
    }

    override fun onCreateViewHolder(parent:ViewGroup,  viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.schedule_dialog_recycler, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // Any exception while binding is caught and printed below, leaving the row as far as
            // it got.
            val shift = breakInfoList!![position]

            // An empty break time shows "Not Found", while an empty break name hides its view.
            if (!TextUtils.isEmpty(shift.SKDBL_DTM)) {
                holder.breakTime.text = shift.SKDBL_DTM
            } else {
                holder.breakTime.text = "Not Found"
            }

            if (!TextUtils.isEmpty(shift.SBL_TYP_NM)) {
                holder.breakName.text = shift.SBL_TYP_NM
            } else {
                holder.breakName.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is not called for it.
        return breakInfoList?.size ?: 0
    }

    interface ItemClickListener {
        fun onItemClick(scheduleBreakInfo: ScheduleBreakInfo)
    }

    override fun getItemViewType(position: Int): Int {
        // Giving each position its own view type means a holder is only reused for the same
        // position.
        return position
    }

}
