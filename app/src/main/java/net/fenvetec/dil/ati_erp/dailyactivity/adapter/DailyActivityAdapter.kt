/*
 * Shows a fixed list of ActivityDataLog records in a RecyclerView. Each record gets one inflated
 * item_daily_activity row, and each holder keeps a view binding for that row.
 */
package net.fenvetec.dil.ati_erp.dailyactivity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemDailyActivityBinding
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityDataLog

class DailyActivityAdapter(private val eventAttendanceList: List<ActivityDataLog>) :
    RecyclerView.Adapter<DailyActivityAdapter.ActivityView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityView {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_daily_activity, parent, false)
        return ActivityView(view)
    }

    /**
     * Fills the row from the record: ACTYTMDUR goes to the time field, ACTYPESNM to the title and
     * ACTYDESCR to the description, whatever the local variable names suggest.
     */
    override fun onBindViewHolder(holder: ActivityView, position: Int) {
        val item = eventAttendanceList[position]
        val meetingType = item.ACTYPESNM
        val attendance = item.ACTYDESCR
        val pCount = item.ACTYTMDUR
        val binding = holder.binding
        binding.tvTime.text = pCount
        binding.tvActivityTitle.text = meetingType
        binding.tvActivityDes.text = attendance
    }

    override fun getItemCount(): Int {
        return eventAttendanceList.size
    }

    inner class ActivityView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder, so the views are looked up when the holder is created rather than
         * on every bind.
         */
        val binding: ItemDailyActivityBinding = ItemDailyActivityBinding.bind(itemView)
    }
}
