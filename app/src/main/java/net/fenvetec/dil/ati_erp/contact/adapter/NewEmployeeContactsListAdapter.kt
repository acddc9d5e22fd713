/*
 * Binds a list of employee contacts into RecyclerView rows and lets the list be narrowed by a text
 * query. The constructor keeps the full list and starts the shown list as that same list.
 * onBindViewHolder and getItemCount read only the shown list, which the filter replaces in
 * publishResults. Row taps and the share icon pass the bound contact to the ItemClickListener
 * given by the caller. Photos are loaded by Glide from the configured server prefix with a circle
 * crop.
 */
package net.fenvetec.dil.ati_erp.contact.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList
import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.connection.Config
import net.fenvetec.dil.ati_erp.contact.model.EmployeeContacts

class NewEmployeeContactsListAdapter : RecyclerView.Adapter<NewEmployeeContactsListAdapter.MyViewHolder>, Filterable {
    private val mContext: Context
    /**
     * The list currently displayed; every position from RecyclerView indexes into this one, not
     * the full list.
     */
    private var contactListFiltered: List<EmployeeContacts>
    /**
     * Full unfiltered source that every filter pass searches, so earlier queries never shrink
     * later results.
     */
    private val employeeContacts: List<EmployeeContacts>
    private val clickListener: ItemClickListener

    constructor(
        context: Context,
        employeeContacts: List<EmployeeContacts>,
        itemClickListener: ItemClickListener
    ) {
        mContext = context
        this.employeeContacts = employeeContacts
        contactListFiltered = employeeContacts
        clickListener = itemClickListener
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val employeeName: TextView
        val employeeDesignation: TextView
        val empDept: TextView
        val phoneNumber: TextView
        val email: TextView
        val blood: TextView
        val employeeImage: ImageView
        val layoutEmail: LinearLayout
        val ivShare: ImageView

        init {
            employeeName = v.findViewById(R.id.employeeName)
            employeeDesignation = v.findViewById(R.id.employeeDesignation)
            empDept = v.findViewById(R.id.employeeDepartment)
            phoneNumber = v.findViewById(R.id.phoneNumber)
            email = v.findViewById(R.id.email)
            blood = v.findViewById(R.id.blood)
            employeeImage = v.findViewById(R.id.employee_image)
            layoutEmail = v.findViewById(R.id.layout_email)
            ivShare = v.findViewById(R.id.iv_share)
            // Looks up the contact at tap time through absoluteAdapterPosition, so after filtering
            // the click reports the contact shown in that row rather than one from the full list.
            v.setOnClickListener { clickListener.onItemClick(contactListFiltered[absoluteAdapterPosition]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_contact_list_test, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val employeeContacts: EmployeeContacts = contactListFiltered[position]

        holder.employeeName.text = employeeContacts.EFULL_NAME
        // Holders are recycled, so most fields set visibility in both branches; otherwise a row
        // hidden for one contact would stay hidden for the next.
        if(employeeContacts.EFULL_NAME ==null) {
            holder.employeeName.visibility = View.GONE
        }else{
            holder.employeeName.visibility = View.VISIBLE
            holder.employeeName.text = employeeContacts.EFULL_NAME
        }

        // TextUtils.isEmpty hides the department when it is null or an empty string, unlike the
        // plain null checks on the other fields.
        if (TextUtils.isEmpty(employeeContacts?.DEPRT_NAME)) {
            holder.empDept.text = ""
            holder.empDept.visibility = View.GONE
        }else {
            holder.empDept.visibility = View.VISIBLE
            holder.empDept.text = employeeContacts.DEPRT_NAME
        }

        if(employeeContacts.DESIG_NAME ==null){
            holder.employeeDesignation.text = "N/A"
        }else{
            holder.employeeDesignation.visibility = View.VISIBLE
            holder.employeeDesignation.text = employeeContacts.DESIG_NAME
        }
        if(employeeContacts.CMOBILE_NO ==null){
            holder.phoneNumber.visibility = View.GONE
        }else{
            holder.phoneNumber.visibility = View.VISIBLE
            holder.phoneNumber.text = employeeContacts.CMOBILE_NO
        }
        if(employeeContacts.EMPL_PHOTO ==null){
            holder.employeeImage.visibility = View.GONE
        }else{
            holder.employeeImage.visibility = View.VISIBLE
            val empPhoto = employeeContacts.EMPL_PHOTO
            val imgUrl: String = Config.URL +Config.web+  empPhoto?.trim()
            Glide.with(mContext)
                .load(imgUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.employeeImage)

        }

        if(employeeContacts.BLD_GRP_ID ==null){
            holder.blood.visibility = View.GONE
        }else{
            holder.blood.visibility = View.VISIBLE
            holder.blood.text = employeeContacts.BLD_GRP_ID
        }

        if(employeeContacts.OFIE_EMAIL ==null){
            holder.layoutEmail.visibility = View.GONE
        }else{
            holder.layoutEmail.visibility = View.VISIBLE
            holder.email.text = employeeContacts.OFIE_EMAIL
        }

        // Set on every bind so the share icon captures this row's contact; a reused holder would
        // otherwise share the contact it showed before.
        holder.ivShare.setOnClickListener {
            clickListener.onShareClick(employeeContacts)
        }
    }

    override fun getItemCount(): Int {
        return contactListFiltered.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs the query against the full list: an empty query restores every contact,
             * otherwise a case-insensitive substring match on name or blood group keeps a row.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val result = if (charString.isEmpty()) {
                    employeeContacts
                } else {
                    val filteredList = ArrayList<EmployeeContacts>()
                    val lower = charString.lowercase(Locale.ROOT)
                    for (row in employeeContacts) {
                        // Null names or blood groups become empty strings, which match no
                        // non-empty query. Example: query AB lowers to ab and keeps a contact
                        // named Abdul and one with blood group AB+.
                        val nameLower = row.EFULL_NAME?.lowercase(Locale.ROOT) ?: ""
                        val bldLower = row.BLD_GRP_ID?.lowercase(Locale.ROOT) ?: ""
                        if (nameLower.contains(lower) || bldLower.contains(lower)) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                contactListFiltered = filterResults.values as? ArrayList<EmployeeContacts> ?: ArrayList()
                // A full refresh is used because the new list can differ from the old in length
                // and order.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Implemented by the caller; both callbacks receive the contact bound to the tapped row.
     */
    interface ItemClickListener {
        fun onItemClick(employeeContacts: EmployeeContacts?)
        fun onShareClick(employeeContacts: EmployeeContacts?)
    }
}
