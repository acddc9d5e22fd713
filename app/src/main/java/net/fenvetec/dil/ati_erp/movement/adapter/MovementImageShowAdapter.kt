/*
 * Shows a row of circular employee photos, each with a close icon that a long press shows or
 * hides. Tapping the icon passes the row's position to EmpListener so the caller can act on that
 * entry.
 */
package net.fenvetec.dil.ati_erp.movement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.contact.model.EmployeeContacts

class MovementImageShowAdapter(
    private val context: Context,
    private val imageList: List<EmployeeContacts>,
    private val listener: EmpListener
) : RecyclerView.Adapter<MovementImageShowAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_employee_image_show, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            val photoPath = imageList[position].EMPL_PHOTO
            // A null photo path leaves only the fixed prefix, so Glide still receives a request
            // for that row.
            val url = "http://203.0.113.10/erp/${photoPath ?: ""}"
            Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.imageView)

            // A long press flips the close icon and then rebinds all rows. Binding never resets
            // the icon, so the flipped state stays on the holder, and returning false leaves the
            // event unconsumed.
            holder.itemView.setOnLongClickListener {
                if (holder.close.visibility == View.VISIBLE) {
                    holder.close.visibility = View.GONE
                } else {
                    holder.close.visibility = View.VISIBLE
                }
                notifyDataSetChanged()
                false
            }

            holder.close.setOnClickListener {
                // The position is captured at bind time, and that index is what the listener
                // receives.
                listener.onImgClose(position)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = imageList.size

    /**
     * Giving each position its own view type keeps a holder from being reused at another position,
     * so a shown close icon stays with its photo.
     */
    override fun getItemViewType(position: Int): Int = position

    interface EmpListener {
        fun onImgClose(pos: Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view.findViewById<ImageView>(R.id.image_one)
        val close = view.findViewById<ImageView>(R.id.image_close)
    }
}
