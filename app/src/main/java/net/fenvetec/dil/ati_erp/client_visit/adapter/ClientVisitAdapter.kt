/*
 * Shows a list of ClientVisit records in a RecyclerView, inflating item_client_visit rows and
 * binding client details into them. New lists are compared with VisitDiffUtils, so only changed
 * rows are rebound. Tapping a row's face image passes that row's ClientVisit to the callback given
 * at construction.
 */
package net.fenvetec.dil.ati_erp.client_visit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ItemClientVisitBinding
import net.fenvetec.dil.ati_erp.client_visit.model.ClientVisit

class ClientVisitAdapter(
        private val faceListener: (ClientVisit) -> Unit
) : ListAdapter<ClientVisit, ClientVisitAdapter.VisitViewHolder>(VisitDiffUtils()) {

    class VisitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemClientVisitBinding.bind(itemView)
    }

    class VisitDiffUtils : DiffUtil.ItemCallback<ClientVisit>() {
        override fun areItemsTheSame(oldItem: ClientVisit, newItem: ClientVisit): Boolean {
            // Rows count as the same item when their visit-info ids are equal; two items whose ids
            // are both null also match.
            return oldItem.CLNTVSIINFID == newItem.CLNTVSIINFID
        }

        override fun areContentsTheSame(oldItem: ClientVisit, newItem: ClientVisit): Boolean {
            // Data-class equality compares every constructor field, so a change in any field
            // causes a rebind.
            return oldItem == newItem
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_client_visit, parent, false)
        return VisitViewHolder(view)
    }

    override fun onBindViewHolder(holder: VisitViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvClientName.setText(item.CLINTNAME)
            tvClientAddress.setText(item.ADRESINFO)
            tvClientEmail.setText(item.CLINTEMAIL)
            tvClientPhone.setText(item.MOBPHONES)
            tvClientWebAddress.setText(item.WEBADDRESS)

            // Every row shows this same fixed time range, whatever the item holds.
            tvFromTime.setText("09:00 AM")
            tvToTime.setText("11:00 AM")

            // The lambda captures the item from this bind, so after recycling the holder reports
            // the item it was last bound to.
            ivFace.setOnClickListener { faceListener.invoke(item) }
        }
    }
}
