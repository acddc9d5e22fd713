/*
 * Shows absence records in a RecyclerView, one row per Absent, with dates, reason, day count and a
 * status line rendered from HTML. The flag absentFlag decides two things on each bind: which
 * status field is shown and whether the row is tappable. Rows flagged "1" get their own background
 * and hand their record to onApply when tapped; all other rows get a different background and no
 * click action. Submitted lists are diffed with AbsentDiffUtil.
 */
package net.fenvetec.dil.ati_erp.absent.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.AbsentItemBinding
import net.fenvetec.dil.ati_erp.absent.model.Absent

class AbsentAdapter(private val onApply: (data: Absent) -> Unit) :
    ListAdapter<Absent, AbsentAdapter.MyViewHolder>(AbsentDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.absent_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = getItem(position)
        val remark = data.absreason
        val start = data.abssfmDt
        val end = data.absetoDt
        val duration = data.abscalda
        val approve = data.absentFlag
        val sStatus = data.loabsstus
        val loStatus = data.absntstus
        // Status comes from absntstus when approve is "0" and from loabsstus for any other value,
        // including null. The whole string goes through fromHtml, so markup inside the dates or
        // reason is rendered too.
        val detail = "$start - ${end}<br/>$remark<br><font color='red'>" +
                "Status:${if ("0" == approve) loStatus else sStatus}</font>"
        holder.binding.apply {
            tvDuration.text = "Days : ${duration}"
            tvDetails.text = HtmlCompat.fromHtml(detail, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Only the exact string "1" makes a row tappable; null, "0" or anything else falls to
            // the else branch.
            if ("1" == approve) {
                root.setOnClickListener {
                    onApply(data)
                }
                tvDetails.setBackgroundColor(Color.parseColor("#FAF0D3"))
            } else {
                // recycled rows must not keep a previous item's click action
                root.setOnClickListener(null)
                tvDetails.setBackgroundColor(Color.parseColor("#3771cfc8"))
            }
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = AbsentItemBinding.bind(itemView)
    }

    class AbsentDiffUtil : DiffUtil.ItemCallback<Absent>() {
        /**
         * Rows are matched by absenceid, and a matched row is rebound only when equals reports a
         * difference.
         */
        override fun areItemsTheSame(oldItem: Absent, newItem: Absent): Boolean {
            return oldItem.absenceid == newItem.absenceid
        }

        override fun areContentsTheSame(oldItem: Absent, newItem: Absent): Boolean {
            return oldItem == newItem
        }

    }
}
