/*
 * Lists the time entries of a task, one line per entry, showing its start and end times. Rows are
 * matched by PDWREPS_ID and redrawn only when the whole entry differs. A row whose entry keeps its
 * ID but changes a time is bound again rather than replaced.
 */
package net.fenvetec.dil.ati_erp.workreport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemTimeHistoryBinding
import net.fenvetec.dil.ati_erp.workreport.model.TaskTimeHistory

class TimeHistoryAdapter : ListAdapter<TaskTimeHistory, TimeHistoryAdapter.TimeViewHolder>(TimeDiffUtils()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time_history, parent, false)
        return TimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val item = getItem(position)
        // A null time prints as empty text, so an entry with no end time shows its start followed
        // by a blank "End At:".
        val text = "Started At: ${item.startTime ?: ""} - End At: ${item.endTime ?: ""}"
        holder.binding.tvStartEndTime.text = text
    }

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val binding = ItemTimeHistoryBinding.bind(itemView)
    }


    /**
     * areItemsTheSame decides which rows correspond across lists. areContentsTheSame then decides
     * whether a matched row needs binding again, using the model's equals.
     */
    class TimeDiffUtils : DiffUtil.ItemCallback<TaskTimeHistory>() {
        override fun areItemsTheSame(oldItem: TaskTimeHistory, newItem: TaskTimeHistory): Boolean {
            return oldItem.PDWREPS_ID == newItem.PDWREPS_ID
        }

        override fun areContentsTheSame(
            oldItem: TaskTimeHistory,
            newItem: TaskTimeHistory
        ): Boolean {
            return oldItem == newItem
        }
    }

}
