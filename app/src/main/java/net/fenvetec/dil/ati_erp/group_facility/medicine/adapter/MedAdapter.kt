/*
 * Shows medicine requisition rows in a RecyclerView from a submitted list, diffing by udProdNo so
 * list changes update individual rows. Each row shows the product number and name, the quantity,
 * and a remove icon that reports the row position to onItemRemove, leaving list changes to the
 * owner.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemMedicineBinding
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedRequisitionItem

class MedAdapter (private val onItemRemove: (Int) -> Unit ) :
    ListAdapter<MedRequisitionItem, MedAdapter.MedViewHolder>(MedDiffUtils()) {

    inner class MedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemMedicineBinding = ItemMedicineBinding.bind(itemView)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MedViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_medicine, parent, false)
        return MedViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MedViewHolder, position: Int) {
        val prodItem = getItem(position)
        val udProdNo = prodItem.udProdNo
        val productName = prodItem.productName
        val productQt = prodItem.productQt

        holder.binding.apply {
            // Only the first row shows the header, and GONE must be set elsewhere because a
            // recycled view could still carry a visible header.
            layoutHeader.visibility = if(position==0) View.VISIBLE else View.GONE
            tvProdName.text = "$udProdNo :: $productName"
            tvProdQty.text = "$productQt"

            ivRemove.setOnClickListener {
                // Passes the position bound here, and the adapter itself never removes anything.
                onItemRemove.invoke(position)
            }
        }
    }

    class MedDiffUtils : DiffUtil.ItemCallback<MedRequisitionItem>() {
        override fun areItemsTheSame(
            oldItem: MedRequisitionItem,
            newItem: MedRequisitionItem
        ): Boolean = oldItem.udProdNo == newItem.udProdNo

        override fun areContentsTheSame(
            oldItem: MedRequisitionItem,
            newItem: MedRequisitionItem
        ): Boolean = oldItem == newItem
        }

}
