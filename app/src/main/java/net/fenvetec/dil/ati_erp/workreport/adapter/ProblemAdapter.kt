/*
 * Shows a list of problem texts, each with a remove icon that asks the user to confirm before
 * anything happens. The adapter never changes its own list: on a "yes" it passes the row's current
 * position to onRemove, and the owner must drop that entry and submit a new list. Rows are
 * compared by their text alone.
 */
package net.fenvetec.dil.ati_erp.workreport.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemTaskProblemBinding
import net.fenvetec.dil.ati_erp.utils.DialogUtils

class ProblemAdapter(
    private val activity: Activity,
    private val onRemove: (position: Int) -> Unit
) : ListAdapter<String, ProblemAdapter.ProblemView>(ProbDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemView{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_problem, parent, false)
        return ProblemView(view)
    }

    override fun onBindViewHolder(holder: ProblemView, position: Int) {
        val item = getItem(position)
        holder.binding.tvProblem.text = item
        holder.binding.ivRemove.setOnClickListener {
            DialogUtils.takeUserDecision(activity, "Remove Alert!!", "Do you want to remove this item?", object : DialogUtils.DecisionListener{
                override fun userDecision(isYesClick: Boolean) {
                    if (isYesClick){
                        val pos = holder.absoluteAdapterPosition
                        // The position is read again after the dialog closes, because the list may
                        // have changed while it was open. The call is skipped if the row is gone,
                        // out of range or now holds different text.
                        if (pos != RecyclerView.NO_POSITION && pos < itemCount && getItem(pos) == item) {
                            onRemove(pos)
                        }
                    }
                }
            })
        }
    }

    inner class ProblemView(itemView: View) : RecyclerView.ViewHolder(itemView){
        val binding = ItemTaskProblemBinding.bind(itemView)
    }

    /**
     * Identity and contents both use string equality. An edited text therefore diffs as one row
     * removed and another inserted, not as a changed row.
     */
    class ProbDiffUtils : DiffUtil.ItemCallback<String>(){
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }
}
