/*
 * Shows an approval chain as timeline rows. Each MovementApprovalDetails supplies an employee
 * name, a role and a photo path, and its level status picks the marker icon. A null list gives
 * zero rows. Any exception during a bind is printed, and the row keeps whatever was set before it.
 */
package net.fenvetec.dil.ati_erp.movement.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.vipulasri.timelineview.TimelineView

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.movement.model.MovementApprovalDetails

class MovementTimeLineViwAdapter(private val mContext: Context,
                                 private val movementTimeLine: List<MovementApprovalDetails>?) : RecyclerView.Adapter<MovementTimeLineViwAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
        val employeeName: TextView = view.findViewById(R.id.employee_name)
        val departmentName: TextView = view.findViewById(R.id.department_Name)
        val status: TextView = view.findViewById(R.id.status)
        val timelineView: TimelineView = view.findViewById(R.id.time_line_image_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.movement_time_line_item, parent, false)

        return MyViewHolder(itemView)

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // The assertion does not fail here, because getItemCount reports zero rows for a null
            // list, so no bind happens.
            val movementStT = movementTimeLine!![position]

            holder.employeeName.text = movementStT.EFULL_NAME
            holder.departmentName.text = movementStT.ORGNM_ROLE
            holder.status.text = "Example Limited"
            // "P" takes the update icon and "A" the approved icon; any other value, null included,
            // takes the cancel icon.
            if (movementStT.MVTALVL_ST == "P") {
                holder.timelineView.marker = mContext.getDrawable(R.drawable.update_icon)
            } else if (movementStT.MVTALVL_ST == "A") {
                holder.timelineView.marker = mContext.getDrawable(R.drawable.approved_icon)
            } else {
                holder.timelineView.marker = mContext.getDrawable(R.drawable.cancel_icon)
            }
            // A null photo throws here and is caught below. That skips the image load and keeps
            // the text and marker already set.
            val finalIcon =
                    "http://203.0.113.10/ERP/" + movementStT.EMPL_PHOTO!!.trim { it <= ' ' }
            Glide.with(mContext).load(finalIcon)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.imageView)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return movementTimeLine?.size ?: 0
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
