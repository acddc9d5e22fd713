/*
 * Lists leave plans in a RecyclerView, binding each LeavePlan to an item_leave_plan row through
 * view binding. For each row, onBindViewHolder shows the date range, plan type and day count. It
 * picks an icon from the type name and, for active plans only, forwards row taps to the
 * PlanListener. Holders are recycled across positions, so every bind sets or clears both the click
 * listener and the icon in its branch.
 */
package net.fenvetec.dil.ati_erp.leave.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemLeavePlanBinding
import net.fenvetec.dil.ati_erp.leave.model.LeavePlan
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils

class LeavePlanAdapter(
    private val planList: List<LeavePlan>, private val listener: PlanListener
) : RecyclerView.Adapter<LeavePlanAdapter.PlanView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanView {
        return PlanView(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_leave_plan, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlanView, position: Int) {
        val item = planList[position]
        val startDate = item.startDate
        val endDate = item.endDate
        // Both dates are converted from yyyy-MM-dd HH:mm:ss to dd-MMM-yyyy and joined as "start to
        // end" for the range text.
        val startDt = DateTimeUtils.changeDateFormatAsStr(startDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy")
        val endDt = DateTimeUtils.changeDateFormatAsStr(endDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy")
        // A missing day count shows "0", and a missing type name shows as blank. A blank type
        // matches none of the names below and gets ic_point.
        val leaveDay = item.totalLeaveDay ?: "0"
        val leaveType = item.planTypeName ?: ""
        val expired = item.expired

        holder.binding.tvLeaveFromToEnd.text = "$startDt to $endDt"
        holder.binding.tvLeaveType.text = leaveType
        holder.binding.tvDaysRequired.text = "$leaveDay"

        var dr:Drawable? = null
        // The first case-insensitive substring match wins, in this order. For example, a type
        // named "Overseas Tour Travel" hits "Travel" before "Overseas Tour" and gets ic_travel.
        // The chosen icon is only displayed when the plan is active.
        if(leaveType.contains("Village Home Tour",true)){
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_village)
        }else if (leaveType.contains("Personal Needs",true)) {
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_casual_leave)
        }else if (leaveType.contains("Health Checkup",true)) {
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_health_check)
        }else if (leaveType.contains("Sabbatical",true)) {
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_sleep)
        }else if (leaveType.contains("Bereavement",true)) {
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_sok)
        }else if (leaveType.contains("Adventure",true)) {
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_adventurer)
        }else if (leaveType.contains("Professional Training",true)) {
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_education)
        }else if (leaveType.contains("Travel",true)) {
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_travel)
        }else if (leaveType.contains("Overseas Tour",true)) {
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_plane)
        }else{
            dr = ContextCompat.getDrawable(holder.binding.ivPointer.context,R.drawable.ic_point)
        }

        // Only expired == 0 counts as active, and it gets the type icon and a click listener. Any
        // other value shows ic_stop, and a listener left from a recycled active row is cleared.
        if (expired == 0) {
            holder.binding.root.setOnClickListener {
                listener.onPlanClick(item)
            }
            holder.binding.ivPointer.setImageDrawable(dr)
        } else {
            holder.binding.root.setOnClickListener(null)
            holder.binding.ivPointer.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.ivPointer.context,
                    R.drawable.ic_stop
                )
            )
        }


    }

    override fun getItemCount(): Int {
        return planList.size
    }

    /**
     * The binding is created once per holder from the inflated row and reused on every rebind.
     */
    inner class PlanView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemLeavePlanBinding.bind(itemView)

    }

    /**
     * Receives the bound LeavePlan when an active row is tapped; expired rows have no click
     * listener, so they never call it.
     */
    interface PlanListener {
        fun onPlanClick(plan: LeavePlan)
    }
}
