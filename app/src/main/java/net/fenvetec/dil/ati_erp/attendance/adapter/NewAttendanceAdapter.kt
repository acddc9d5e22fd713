/*
 * Shows a nullable list of AttendanceInfo records as timeline rows in a RecyclerView, one row per
 * record inflated from new_attendance_item. For each row, onBindViewHolder reads the record's text
 * fields and fills or hides the matching views held by MyViewHolder. It then picks the row's line
 * styling by comparing the record's ATEDNCE_DT with today's date and with the first and last
 * records' dates. The two companion helpers reparse ATEDNCE_DT from the yyyy-MM-dd HH:mm:ss
 * pattern into shorter strings and return an empty string when parsing fails. Colour strings
 * carried by the record are applied through Color.parseColor.
 */
package net.fenvetec.dil.ati_erp.attendance.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.attendance.model.AttendanceInfo

/**
 * The list is only read here; a null list counts as empty through getItemCount.
 */
class NewAttendanceAdapter(
    private val mContext: Context,
    private val attendanceInfoList: List<AttendanceInfo>?
) :
    RecyclerView.Adapter<NewAttendanceAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_attendance_item, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * An exception thrown while binding, such as a colour string that Color.parseColor rejects, is
     * caught at the end and printed. The remaining steps for that row are then skipped, and its
     * views keep whatever was already set.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // The !! holds because getItemCount returns 0 for a null list, so no position is ever
            // bound then.
            val attendance_info: AttendanceInfo = attendanceInfoList!![position]
            val work_place: String = getFormattedDate(attendance_info.ATEDNCE_DT)
            // A null WKGPL_NAME becomes "", so the TextUtils.isEmpty check below hides the
            // work-place view for both null and empty names.
            val workGpl: String? = if (attendance_info.WKGPL_NAME == null) {
                ""
            } else {
                attendance_info.WKGPL_NAME
            }
            holder.date.text = work_place
            // Today is read afresh on every bind, in the device's default time zone, which the
            // SimpleDateFormat instances here also use.
            val calendar: Calendar = Calendar.getInstance()
            // Uses Locale.US, as getFormattedDate1 does. Both use the
            // yyyy-MM-dd pattern, so the strings are compared digit for digit.
            val currentDtae: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)


            if (!TextUtils.isEmpty(attendance_info.ATEDNCE_DH)) {
                holder.date.text = attendance_info.ATEDNCE_DH.toString()
            } else {
                holder.date.visibility = View.GONE
            }

            if (TextUtils.isEmpty(workGpl)) {
                holder.tvWorkPlace.visibility = View.GONE
            } else {
                holder.tvWorkPlace.visibility = View.VISIBLE
                holder.tvWorkPlace.text = workGpl.toString()
            }


            if (!TextUtils.isEmpty(attendance_info.A_IIN_TIME)) {
                holder.inTime.text = attendance_info.A_IIN_TIME.toString()
            } else {
                // " -- -- " is the placeholder for a missing in-time; out-time and duration use
                // the same text below.
                holder.inTime.text = " -- -- "
            }

            // getFormattedDate1 yields "" for an unparseable date, and "" never equals today's
            // non-empty string, so such rows fall to the else branch. A match shows "Today" in
            // place of the date and whitens the line.
            if (getFormattedDate1(attendanceInfoList[position].ATEDNCE_DT)
                    .equals(currentDtae)
            ) {
                holder.today.visibility = View.VISIBLE
                holder.date.visibility = View.GONE
                holder.today.text = "Today"
                holder.viewLine.setBackgroundColor(Color.WHITE)
            } else {
                // Dates are compared as whole strings, so every row sharing the first row's
                // ATEDNCE_DT takes this branch. With a one-item list the first and last dates
                // match, and this branch wins over the last-row one.
                if (attendanceInfoList[position].ATEDNCE_DT == attendanceInfoList[0].ATEDNCE_DT) {
                    holder.viewLine.setBackgroundColor(Color.WHITE)
                } else if (attendanceInfoList[position].ATEDNCE_DT.toString() ==
                    attendanceInfoList[attendanceInfoList.size - 1].ATEDNCE_DT.toString()
                ) {
                    // Rows matching the last record's date swap the defultColor timeline for the
                    // whiteColorLine one.
                    holder.defultColor.visibility = View.GONE
                    holder.timelineView.visibility = View.VISIBLE
                } else {
                    holder.viewLine.visibility = View.VISIBLE
                }
            }

            if (!TextUtils.isEmpty(attendance_info.ATEDNCE_DY)) {
                holder.day.visibility = View.VISIBLE
                holder.day.text = attendance_info.ATEDNCE_DY.toString()
            } else {
                holder.day.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(attendance_info.ATEDNCE_MN)) {
                holder.month.visibility = View.VISIBLE
                holder.month.text = attendance_info.ATEDNCE_MN.toString()
            } else {
                holder.month.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(attendance_info.ATEDNCE_YY)) {
                holder.year.visibility = View.VISIBLE
                holder.year.text = attendance_info.ATEDNCE_YY.toString()
            } else {
                holder.year.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(attendance_info.A_OUT_TIME)) {
                holder.outTime.text = attendance_info.A_OUT_TIME.toString()
            } else {
                holder.outTime.text = " -- -- "
            }

            if (!TextUtils.isEmpty(attendance_info.OFCSTAYDUR)) {
                holder.duration.text = attendance_info.OFCSTAYDUR.toString()
            } else {
                holder.duration.text = " -- -- "
            }

            // Colours are applied only when a string is present; otherwise the views keep the
            // colour already on them.
            if (!TextUtils.isEmpty(attendance_info.CF_LATEENT)) {
                holder.inTime.setTextColor(Color.parseColor(attendance_info.CF_LATEENT))
                holder.textInTime.setTextColor(
                    Color.parseColor(attendance_info.CF_LATEENT))
            }

            if (!TextUtils.isEmpty(attendance_info.CF_EIPEXIT)) {
                holder.outTime.setTextColor(Color.parseColor(attendance_info.CF_EIPEXIT))
                holder.textOutTime.setTextColor(
                    Color.parseColor(attendance_info.CF_EIPEXIT))
            }

            // The duration colour is only taken when it is not blank; the value itself is used untrimmed
            var str_hrs_color: String? = ""
            // The trim lambda drops every leading and trailing character at or below a space, so a
            // value made only of spaces leaves str_hrs_color as "".
            if (attendance_info.CF_OFIETNF != null &&
                attendance_info.CF_OFIETNF.toString().trim { it <= ' ' }.isNotEmpty()
            ) {
                str_hrs_color = attendance_info.CF_OFIETNF
            }

            // str_hrs_color starts as "" and is only assigned a non-null value, so the !! cannot
            // fail. Both duration views take the colour only when a duration is shown.
            if (!TextUtils.isEmpty(attendance_info.OFCSTAYDUR) && str_hrs_color!!.isNotEmpty()) {
                holder.duration.setTextColor(Color.parseColor(str_hrs_color))
                holder.textDuration.setTextColor(Color.parseColor(str_hrs_color))
            }
            if (!TextUtils.isEmpty(attendance_info.OFCSTAYDUR)) {
                holder.duration.text = attendance_info.OFCSTAYDUR.toString()
            } else {
                holder.duration.text = " -- -- "
            }
        } catch (e: Exception) {
            // The error is only printed; the row stays partly bound.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // A null list gives 0 rows, so onBindViewHolder is never called for it.
        return attendanceInfoList?.size ?: 0
    }

    /**
     * Every child view is looked up once when the holder is made; binding then only sets text,
     * colour and visibility.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var earnPoint: TextView? = null
        val viewLine: View = view.findViewById<View>(R.id.view_line)
        var defultColor: TimelineView = view.findViewById(R.id.defultColor)
        var timelineView: TimelineView = view.findViewById(R.id.whiteColorLine)
        val day: TextView = view.findViewById<TextView>(R.id.text_day)
        val date: TextView = view.findViewById<TextView>(R.id.text_date)
        val inTime: TextView = view.findViewById<TextView>(R.id.in_time)
        val textInTime: TextView = view.findViewById<TextView>(R.id.text_in_time)
        val outTime: TextView = view.findViewById<TextView>(R.id.out_time)
        val textOutTime: TextView = view.findViewById<TextView>(R.id.text_out_time)
        val duration: TextView = view.findViewById<TextView>(R.id.working_duration)
        val textDuration: TextView = view.findViewById<TextView>(R.id.text_working_duration)
        val today: TextView = view.findViewById(R.id.text_today)
        val month: TextView = view.findViewById(R.id.text_purpose)
        val year: TextView = view.findViewById(R.id.text_year)
        var tvWorkPlace: TextView = view.findViewById(R.id.tv_work_place)

    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only rebinds a
     * holder to the position it was made for. Visibility changes made for one row, such as showing
     * today or timelineView, therefore never carry over to another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    companion object {
        /**
         * Parses with yyyy-MM-dd HH:mm:ss and reformats as dd-MMM in Locale.US, so a timestamp on
         * the fifth of March gives "05-Mar". Text that does not match the pattern gives "".
         */
        fun getFormattedDate(date: String?): String {
            val showFormat: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US
            )
            val currentdateFormat: DateFormat = SimpleDateFormat(
                "dd-MMM",
                Locale.US
            )
            var dateString: String = ""
            try {
                dateString = currentdateFormat.format(showFormat.parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return dateString
        }

        /**
         * Does the same parse as getFormattedDate but keeps only the yyyy-MM-dd part, so the
         * result lines up character for character with the today string built in onBindViewHolder.
         * It returns "" when parsing fails.
         */
        fun getFormattedDate1(date: String?): String {
            val showFormatDate: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US
            )
            val currentDateFormat: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            )
            var datString: String = ""
            try {
                datString = currentDateFormat.format(showFormatDate.parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return datString
        }
    }
}
