/*
 * Shows EmailCc entries in a RecyclerView, one numbered line per CC address. ListAdapter diffs
 * each submitted list with CcDiffUtils so only changed rows rebind.
 */
package net.fenvetec.dil.ati_erp.workreport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemCcPersonBinding
import net.fenvetec.dil.ati_erp.workreport.model.EmailCc

class CCPersonAdapter : ListAdapter<EmailCc, CCPersonAdapter.CCView>(CcDiffUtils()) {
    class CcDiffUtils : DiffUtil.ItemCallback<EmailCc>() {
        override fun areItemsTheSame(oldItem: EmailCc, newItem: EmailCc): Boolean {
            // Rows are matched by CC address, so two entries with the same address count as the
            // same row.
            return oldItem.OFIE_EMAIL_CC == newItem.OFIE_EMAIL_CC
        }

        override fun areContentsTheSame(oldItem: EmailCc, newItem: EmailCc): Boolean {
            return oldItem == newItem
        }
    }


    inner class CCView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCcPersonBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CCView {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_cc_person, parent, false)
        return CCView(view)
    }

    override fun onBindViewHolder(holder: CCView, position: Int) {
        val cc = getItem(position)
        val ccPerson = cc.OFIE_EMAIL_CC ?: ""
        // Numbering is one-based from the holder's position: the third row reads "3. " plus its
        // address, or nothing after the number when the address is null.
        val sl = holder.absoluteAdapterPosition + 1
        val txt = "$sl. $ccPerson"

        with(holder.binding) {
            tvCcPerson.text = txt

        }
    }
}
