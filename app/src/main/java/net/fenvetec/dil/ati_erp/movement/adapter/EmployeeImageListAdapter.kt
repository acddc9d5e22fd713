/*
 * Shows a searchable, selectable list of employees, where each row is a card holding a name, an
 * optional circular photo and a checkbox. The constructor turns null lists into empty ones. It
 * keeps the full list for filtering and a filtered list that drives display and item count.
 * Binding marks a card light green and checked when the employee is in the previously added list
 * or its selected flag is "yes". Tapping a card toggles that flag, repaints the card in place and
 * reports the new state to the listener, while the filter swaps the displayed list and redraws
 * every row.
 */
package net.fenvetec.dil.ati_erp.movement.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.contact.model.EmployeeContacts

class EmployeeImageListAdapter(
    private val mContext: Context,
    employeeContacts: List<EmployeeContacts>?,
    prevAddedEmpList: List<EmployeeContacts>?,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<EmployeeImageListAdapter.MyViewHolder>(), Filterable {

    private val employeeContacts: List<EmployeeContacts>
    /**
     * Starts as the same list as employeeContacts and is replaced only in publishResults.
     */
    private var contactListFiltered: List<EmployeeContacts>
    private val prevAddedEmpList: List<EmployeeContacts>


    init {
        Log.d("TAG", "onBindViewHolder:  constructor")
        this.employeeContacts = employeeContacts ?: ArrayList()
        this.contactListFiltered = employeeContacts ?: ArrayList()
        this.prevAddedEmpList = prevAddedEmpList ?: ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_employee_selection, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val contacts = contactListFiltered[position]
        // A match here takes precedence over the selected flag, and matching relies on
        // EmployeeContacts equality; indexOf gives -1 when the employee is absent.
        var index = prevAddedEmpList.indexOf(contacts)
        if (index > -1)
        {
            holder.checkBox.isChecked = true
            holder.empLayout.setCardBackgroundColor(Color.parseColor(LIGHT_GREEN))
        } else{
            // Calling equals on a null String? returns false, so a null selected value counts as
            // unselected.
            val selected = contacts?.selected.equals("yes", ignoreCase = true)
            holder.checkBox.isChecked = selected
            if (selected) {
                holder.empLayout.setCardBackgroundColor(Color.parseColor(LIGHT_GREEN))
            } else {
                holder.empLayout.setCardBackgroundColor(Color.WHITE)
            }
        }

        holder.employeeName.text = contacts.EFULL_NAME ?: "No Name Found"

        // Rows are recycled, so visibility is set in both branches to avoid a stale photo slot.
        if (contacts.EMPL_PHOTO == null) {
            holder.employeeImage.visibility = View.GONE
        } else {
            holder.employeeImage.visibility = View.VISIBLE
            // The stored path is trimmed and appended to a fixed base URL, and Glide crops the
            // loaded photo to a circle.
            val photoUrl = "http://203.0.113.10/erp/${contacts.EMPL_PHOTO!!.trim()}"
            Glide.with(mContext).load(photoUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.employeeImage)
        }

        // The handler reads the list at click time through the captured position, and the size
        // check ignores positions that no longer exist after filtering shortened the list.
        holder.empLayout.setOnClickListener {
            if (contactListFiltered.size > position) {
                val contact = contactListFiltered[position]
                // Any value other than "yes", null included, is treated as unselected, so the tap
                // selects the contact.
                if (!contact?.selected.equals("yes", ignoreCase = true)) {
                    contact?.checked = true
                    contact?.selected = "yes"
                    contactListFiltered.toMutableList().removeAt(position)
                    contactListFiltered.toMutableList().add(position, contact)
                    // The card and checkbox are repainted directly instead of notifying the
                    // adapter.
                    clickListener.onCheckItemClick(contact, true)
                    holder.empLayout.setCardBackgroundColor(Color.parseColor(LIGHT_GREEN))
                    holder.checkBox.isChecked = true
                } else {
                    contact?.checked = false
                    contact?.selected = "no"
                    contactListFiltered.toMutableList().removeAt(position)
                    contactListFiltered.toMutableList().add(position, contact)
                    clickListener.onCheckItemClick(contact, false)
                    holder.empLayout.setCardBackgroundColor(Color.WHITE)
                    holder.checkBox.isChecked = false
                }
            }
        }
    }

    override fun getItemCount() = contactListFiltered.size

    override fun getFilter(): Filter = object : Filter() {
        // An empty query restores the full list. Otherwise names are matched case-insensitively as
        // substrings in the default locale, so the query "AN" matches any name containing "an",
        // and rows with a null name never match.
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            val filteredContacts = if (charString.isEmpty()) {
                employeeContacts
            } else {
                val filteredList = mutableListOf<EmployeeContacts>()
                // Filter for the matching name
                for (row in employeeContacts) {
                    if (row?.EFULL_NAME?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault())) == true) {
                        filteredList.add(row)
                    }
                }
                filteredList
            }

            val filterResults = FilterResults()
            filterResults.values = filteredContacts
            return filterResults
        }

        // On an unexpected result type the exception is logged and the displayed list stays
        // unchanged.
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            try {
                contactListFiltered = filterResults.values as List<EmployeeContacts>
                notifyDataSetChanged()
            } catch (e: Exception) {
                Log.e("TAG", "publishResults: ", e)
            }
        }
    }

    /**
     * Each view is looked up once per inflated row rather than on every bind.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val employeeName: TextView = v.findViewById(R.id.employeeName)
        val employeeImage: ImageView = v.findViewById(R.id.employee_image)
        val checkBox: CheckBox = v.findViewById(R.id.check_box)
        val empLayout: CardView = v.findViewById(R.id.emp_layout)
    }

    interface ItemClickListener {
        fun onItemClick(employeeContacts: EmployeeContacts)
        fun onCheckItemClick(employeeContacts: EmployeeContacts, isChecked: Boolean)
    }

    companion object {
        /**
         * Background colour for cards that are shown as selected.
         */
        private const val LIGHT_GREEN = "#E2F1E2"
    }
}
