/*
 * Shows a possibly null list of ScheduleInfo records as RecyclerView rows inflated from
 * shift_item, one row per record. onCreateViewHolder inflates a row, and MyViewHolder looks up its
 * views and attaches a click handler that passes that row's record to the ItemClickListener.
 * onBindViewHolder fills each view from the record: when a value is empty it shows placeholder
 * text or hides the view, and it colours the short name by its code. getFormattedDate reformats
 * the raw schedule date for display.
 */
package net.fenvetec.dil.ati_erp.schedule.adapter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.hr.model.ScheduleInfo

class ScheduleAdapter(@NonNull private val mContext: Context, private val scheduleInfoList: MutableList<ScheduleInfo>?,
                      private val listener: ItemClickListener, private val tabFlag: Int) : RecyclerView.Adapter<ScheduleAdapter.MyViewHolder>() {
    /**
     * Declared inner so its click handler can read the adapter's listener and scheduleInfoList.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<View>(R.id.name) as TextView
        val scheduleDate: TextView = view.findViewById<View>(R.id.scheduleDate) as TextView
        val shiftLocation: TextView = view.findViewById<View>(R.id.working_location) as TextView
        val viewLine: TextView = view.findViewById<View>(R.id.view_line) as TextView
        val remarks: TextView = view.findViewById<View>(R.id.remarks) as TextView
        val duration: TextView = view.findViewById<View>(R.id.working_duration) as TextView
        val shiftName: TextView = view.findViewById<View>(R.id.shiftName) as TextView

        val shiftTime: TextView = view.findViewById<View>(R.id.shitTime) as TextView
        var rootLayout: LinearLayout = view.findViewById<View>(R.id.root) as LinearLayout

        init {
            // bindingAdapterPosition is read when the click happens, not when the holder is
            // created, so the listener gets the record bound to the row at that moment.
            view.setOnClickListener { listener.onItemClick(scheduleInfoList!![bindingAdapterPosition]) }
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.shift_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(@NonNull holder: MyViewHolder, position: Int) {
        try {
            // Any exception raised while binding, including from the non-null assertion, is caught
            // and printed below, so a bad record leaves the row partly filled instead of stopping
            // the list.
            val shift: ScheduleInfo = scheduleInfoList!![position]

            if (!TextUtils.isEmpty(shift.SHIFT_NAME)) {
                holder.shiftName.text = shift.SHIFT_NAME
            } else {
                // The shift name and the remarks are hidden when empty, while the date, time,
                // location and duration show placeholder text instead.
                holder.shiftName.visibility = View.GONE
            }

            holder.name.text = shift.SSHORT_NOM

            // Only the codes "G", "N", "M" and "A" get their own colour; any other value, null
            // included, falls through to colorAccent.
            if (shift.SSHORT_NOM == "G") {
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.general))
            } else if (shift.SSHORT_NOM == "N") {
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.night))
            } else if (shift.SSHORT_NOM == "M") {
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.morning))
            } else if (shift.SSHORT_NOM == "A") {
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.afternoon))
            } else {
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            }

            if (!TextUtils.isEmpty(shift.EWSCHED_DT)) {
                // The value is known to be non-empty here, but if it does not match the parse
                // pattern, getFormattedDate returns an empty string, so the row shows a blank date
                // rather than "Not Found".
                holder.scheduleDate.text = getFormattedDate(shift.EWSCHED_DT)
            } else {
                holder.scheduleDate.text = "Not Found"
            }

            if (!TextUtils.isEmpty(shift.EWSCHD_DTM)) {
                holder.shiftTime.text = shift.EWSCHD_DTM
            } else {
                holder.shiftTime.text = "Not Found"
            }

            if (!TextUtils.isEmpty(shift.CLINT_ABBR)) {
                holder.shiftLocation.text = shift.CLINT_ABBR
            } else {
                holder.shiftLocation.text = "Not Define"
            }

            if (!TextUtils.isEmpty(shift.SHIFT_HOUR)) {
                holder.duration.text = shift.SHIFT_HOUR
            } else {
                holder.duration.text = "Not Define"
            }

            // The divider line and the remarks are shown or hidden together, so no divider appears
            // without remark text under it.
            if (!TextUtils.isEmpty(shift.SKD_REMARK)) {
                holder.viewLine.visibility = View.VISIBLE
                holder.remarks.visibility = View.VISIBLE
                holder.remarks.text = shift.SKD_REMARK
                // Remarks reuse the same colour as the "G" short-name code.
                holder.remarks.setTextColor(ContextCompat.getColor(mContext, R.color.general))
            } else {
                holder.viewLine.visibility = View.GONE
                holder.remarks.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the binding and click paths that assert non-null are
        // not reached for it.
        return scheduleInfoList?.size ?: 0
    }

    interface ItemClickListener {
        fun onItemClick(scheduleInfo: ScheduleInfo)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position becomes its own view type, so RecyclerView only reuses a holder for rows
        // at the same position.
        return position
    }

    companion object {
        // Converts a "yyyy-MM-dd HH:mm:ss" value into a short display date; empty on parse failure.
        @RequiresApi(24)
        fun getFormattedDate(date: String?): String {
            var strDay = ""
            // The input pattern matches a date followed by a 24-hour time, which are both read and
            // then reduced to the date alone.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val outputFormat: DateFormat

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                TODO("VERSION.SDK_INT < N")
            } else {
                // Output is a two-digit day, a short month name in US English, a comma and a
                // two-digit year.
                outputFormat = SimpleDateFormat("dd MMM, yy", Locale.US)
            }

            try {
                // DateFormat.parse(String) reads from the start of the text and may ignore
                // anything after a match.
                val d = dateFormat.parse(date)
                strDay = outputFormat.format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return strDay
        }
    }

}
