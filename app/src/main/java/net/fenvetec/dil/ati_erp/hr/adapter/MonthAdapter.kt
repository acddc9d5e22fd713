/*
 * Binds month names into a list with one highlighted entry. The highlight starts at the position
 * passed in and moves to whichever item is tapped.
 */
package net.fenvetec.dil.ati_erp.hr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemMonthBinding

class MonthAdapter(
    private val monthList: List<String>,
    currentMonthPos: Int,
    private val context: Context
) :
    RecyclerView.Adapter<MonthAdapter.MonthView>() {
    /**
     * This is the adapter's only mutable state; a tap changes it, and notifyDataSetChanged rebinds
     * every row so the old highlight is cleared and the new one is drawn.
     */
    private var selectedPos: Int = currentMonthPos
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthView {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_month, parent, false)
        return MonthView(v)
    }

    override fun onBindViewHolder(holder: MonthView, position: Int) {
        val pos = holder.bindingAdapterPosition
        val m = monthList[pos]
        holder.binding.tvMonth.text = m

        holder.binding.root.setOnClickListener {
            // The handler captures pos at bind time, and each rebind installs a fresh handler for
            // the row's current position.
            selectedPos = pos
            notifyDataSetChanged()
        }
        // A selectedPos of -1 or beyond the list matches no row, so every card stays white.
        if (position == selectedPos){
            holder.binding.cardLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.card_item))
        }else{
            holder.binding.cardLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
        }

    }

    override fun getItemCount(): Int {
        return monthList.size
    }

    class MonthView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemMonthBinding =ItemMonthBinding.bind(itemView)
     }

}
