/*
 * Shows leave balances per leave type in a RecyclerView, with one leave_balance_item row for each
 * LeaveStatusInfo. MyViewHolder looks up the row's eight views once. onBindViewHolder writes the
 * type name, the allocation and the achieve, enjoyed, approved and balance figures into them. Rows
 * alternate style by position: even rows keep the layout's colours, and odd rows get a
 * primary_dark background with white text. A null list counts as empty.
 */
package net.fenvetec.dil.ati_erp.leave.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.hr.model.LeaveStatusInfo

class LeaveBalanceAdapter(
    private val context: Context,
    private val leaveStatusList: List<LeaveStatusInfo>?
) : RecyclerView.Adapter<LeaveBalanceAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         val layoutColor: LinearLayout
         val earnLeave: TextView
         val total: TextView
         val earnLeaveTotal: TextView
         val achieveEarned: TextView
         val enjoyedEarned: TextView
         val approvedEarned: TextView
         val balanceEarned: TextView

        init {
            layoutColor = view.findViewById(R.id.layout_color)
            earnLeave = view.findViewById(R.id.text_earn_leave)
            total = view.findViewById(R.id.total_text)
            earnLeaveTotal = view.findViewById(R.id.earn_leave_total)
            achieveEarned = view.findViewById(R.id.achieve_earned)
            enjoyedEarned = view.findViewById(R.id.enjoyed_earned)
            approvedEarned = view.findViewById(R.id.approved_earned)
            balanceEarned = view.findViewById(R.id.balance_earned)
        }
    }

    /**
     * Each position is its own view type, so holders are pooled per position. The colours and the
     * GONE visibility set during the bind are therefore never carried onto a row of the other
     * parity.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.leave_balance_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            val leave = leaveStatusList!![position]
            // Even positions such as 0 and 2 only set text and keep the layout's colours. Odd
            // positions such as 1 and 3 take the recolouring branch.
            if (position % 2 == 0) {
                holder.earnLeave.text = leave.LTYPE_NAME
                holder.earnLeaveTotal.text = leave.NOF_LALLOC
                holder.achieveEarned.text = "Achieve    : ${leave.NOF_TLACHV}"
                holder.enjoyedEarned.text = "Enjoyed    : ${leave.LAV_ENJOYD}"
                // A null or empty approved count hides the approved line entirely instead of
                // showing an empty label. Nothing in this class sets it back to visible.
                if (leave.LAV_APPRVD != null && !leave.LAV_APPRVD.equals("", ignoreCase = false)) {
                    holder.approvedEarned.text ="Approved : ${leave.LAV_APPRVD}"
                } else {
                    holder.approvedEarned.visibility = View.GONE
                }
                holder.balanceEarned.text = "Balance    : ${leave.CUR_LAVBCE}"
            } else {
                val white = ContextCompat.getColor(context, R.color.white)
                val primaryDark = ContextCompat.getColor(context, R.color.primary_dark)

                // The allocation total is inverted against the row, with primary_dark text on a
                // white background, while the other labels turn white so they can be read on the
                // dark row.
                holder.layoutColor.setBackgroundColor(primaryDark)
                holder.earnLeave.text = leave.LTYPE_NAME
                holder.total.setTextColor(white)
                holder.earnLeave.setTextColor(white)
                holder.earnLeaveTotal.text = leave.NOF_LALLOC
                holder.earnLeaveTotal.setTextColor(primaryDark)
                holder.earnLeaveTotal.setBackgroundColor(white)
                holder.achieveEarned.text = "Achieve    : ${leave.NOF_TLACHV}"
                holder.achieveEarned.setTextColor(white)
                holder.enjoyedEarned.text = "Enjoyed    : ${leave.LAV_ENJOYD}"
                holder.enjoyedEarned.setTextColor(white)
                if (leave.LAV_APPRVD != null && !leave.LAV_APPRVD.equals("", ignoreCase = false)) {
                    holder.approvedEarned.text = "Approved : ${leave.LAV_APPRVD}"
                    holder.approvedEarned.setTextColor(white)
                } else {
                    holder.approvedEarned.visibility = View.GONE
                }
                holder.balanceEarned.text = "Balance    : ${leave.CUR_LAVBCE}"
                holder.balanceEarned.setTextColor(white)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return leaveStatusList?.size ?: 0
    }
}
