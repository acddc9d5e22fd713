/*
 * Fills RecyclerView rows from a list of EmployeeMealInfo records, one row per record.
 * MyViewHolder finds each row's views once and saves the line background, status text and status
 * colours that the layout starts with. onBindViewHolder then fills the row: it labels records
 * dated today or tomorrow, colours the status from the action, taken and request codes, and shows
 * the amount only for some records. A tap on the status passes the bound record to the
 * MealChangeListener given at construction. The companion's helpers reformat "yyyy-MM-dd HH:mm:ss"
 * strings and return an empty string when parsing fails.
 */
package net.fenvetec.dil.ati_erp.meal.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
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
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo

class MealAdapter(
    context: Context,
    employeeMealInfo: List<EmployeeMealInfo>,
    private val listener: MealChangeListener
) : RecyclerView.Adapter<MealAdapter.MyViewHolder>() {
    private val mContext: Context
    private val mealInfoList: List<EmployeeMealInfo>

    init {
        mContext = context
        // The adapter keeps the same List reference it was given, without copying it. Changes the
        // caller makes to that list appear only after the caller notifies the adapter.
        mealInfoList = employeeMealInfo
        Log.d("TAG", "MealAdapter: " + employeeMealInfo.size)
    }

    /**
     * Called when a row's status view is tapped. The adapter always passes the record at that
     * row's position, even though the type allows null.
     */
    interface MealChangeListener {
        fun onstatusChange(mealInfo: EmployeeMealInfo?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params from the XML apply.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.new_meal_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Any exception while binding, such as a bad index, is logged and not
        // rethrown. The row keeps whatever was set before the failure.
        try {
            val mealInfo = mealInfoList[position]

            // Today and tomorrow are worked out again on each bind from the device clock, so rows
            // stay correct after midnight. Adding one DAY_OF_YEAR rolls over month and year ends
            // through Calendar.
            val instance = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val today = simpleDateFormat.format(instance.time)
            instance.add(Calendar.DAY_OF_YEAR, 1)
            val tomorrow = simpleDateFormat.format(instance.time)

            holder.day.setText(mealInfo.MEALSNX_DY)
            holder.month.setText(mealInfo.MEALSNX_MN)
            holder.year.setText(mealInfo.MEALSNX_YY)
            holder.change.setText(if (mealInfo.ANY_REMARK == null) "N/D" else mealInfo.ANY_REMARK)

            // Both sides are "yyyy-MM-dd". getFormattedDate1 drops the time of day, so any time on
            // the current date matches. A value it cannot parse, or a null date, becomes "" and
            // matches neither day, so it falls through to the full-date branch.
            val mealDate = if (mealInfo.MEALSNX_DT == null) "" else getFormattedDate1(mealInfo.MEALSNX_DT)
            if (mealDate == today) {
                // Each branch sets the visibility of both today and date and the look of viewLine,
                // because holders are reused and would otherwise keep the previous record's state.
                holder.today.setVisibility(View.VISIBLE)
                holder.date.visibility = View.GONE
                holder.today.setText("Today")
                holder.viewLine.setBackgroundColor(Color.WHITE)
            } else if (mealDate == tomorrow) {
                holder.today.setVisibility(View.VISIBLE)
                holder.date.visibility = View.GONE
                holder.today.setText("Tomorrow")
                holder.viewLine.setBackgroundColor(Color.WHITE)
            } else {
                // newDrawable makes a separate drawable for each row from the saved ConstantState.
                // This puts back the layout's own line, undoing the white set by the today and
                // tomorrow branches on a reused holder. If the layout had no background, this sets
                // none.
                holder.viewLine.background = holder.lineBackground?.newDrawable()
                holder.today.setVisibility(View.GONE)
                holder.date.visibility = View.VISIBLE
                holder.date.setText(mealInfo.MEALSNX_DH)
            }

            // AXN_STS_ID "1" is always green. For "2" and "0", the colour comes from TKN_STS_ID
            // ("1" green, anything else red). Only "0" switches the text to TKN_STATUS, and only
            // when REQ_STS_ID is not "2". Any other AXN_STS_ID restores the row's original text and colour.
            if (mealInfo.AXN_STS_ID == "1") {
                holder.status.setText(if (mealInfo.REQ_STATUS == null) "N/D" else mealInfo.REQ_STATUS)
                holder.status.setTextColor(Color.parseColor("#4CAF50"))
            } else if (mealInfo.AXN_STS_ID == "2") {
                holder.status.setText(if (mealInfo.REQ_STATUS == null) "N/D" else mealInfo.REQ_STATUS)

                if (mealInfo.TKN_STS_ID == "1") {
                    holder.status.setTextColor(Color.parseColor("#4CAF50"))
                } else {
                    holder.status.setTextColor(Color.parseColor("#FF0000"))
                }
            } else if (mealInfo.AXN_STS_ID == "0") {
                if (mealInfo.REQ_STS_ID == "2") {
                    holder.status.setText(if (mealInfo.REQ_STATUS == null) "N/D" else mealInfo.REQ_STATUS)
                } else {
                    holder.status.setText(if (mealInfo.TKN_STATUS == null) "N/D" else mealInfo.TKN_STATUS)
                }
                if (mealInfo.TKN_STS_ID == "1") {
                    holder.status.setTextColor(Color.parseColor("#4CAF50"))
                } else {
                    holder.status.setTextColor(Color.parseColor("#FF0000"))
                }
            } else {
                holder.status.text = holder.statusText
                holder.status.setTextColor(holder.statusColors)
            }

            if (mealInfo.MEALSNXAMT != null && mealInfo.PUNALOW_FG == "1")
            {
                holder.meal_amnt.visibility = View.VISIBLE
                holder.meal_amnt.setText(if (mealInfo.MEALSNXAMT == null) "" else mealInfo.MEALSNXAMT)
                holder.meal_amnt.setTextColor(Color.parseColor("#FF0000"))
            }
            else
            {
                // Hiding the amount here clears an amount left visible by an earlier record bound
                // to this holder.
                holder.meal_amnt.visibility = View.GONE
            }

            // Each bind installs a new listener, which replaces the one set for the holder's
            // previous record.
            holder.status.setOnClickListener { listener.onstatusChange(mealInfoList[position]) }
        } catch (e: Exception) {
            Log.d("TAG", "Exception: $e")
        }
    }

    override fun getItemCount(): Int {
        return mealInfoList.size
    }

    /**
     * Looks up the row's views once per inflated layout, so binds do not search the view tree
     * again.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var defultColor: TimelineView
        var timelineView: TimelineView

        val day: TextView
        private val textDuration: TextView? = null
        private val textInTime: TextView? = null
        private val textOutTime: TextView? = null
        private val earnPoint: TextView? = null
        val date: TextView
        val today: TextView
        val month: TextView
        val year: TextView
        val change: TextView
        val status: TextView
        val meal_amnt: TextView

        val viewLine : View
        val lineBackground: Drawable.ConstantState?
        val statusText: CharSequence?
        val statusColors: ColorStateList

        init {

            viewLine = itemView.findViewById(R.id.view_line)
            defultColor = itemView.findViewById(R.id.defultColor)
            timelineView = itemView.findViewById(R.id.whiteColorLine)

            day = itemView.findViewById(R.id.text_day)
            date = itemView.findViewById(R.id.text_date)
            today = itemView.findViewById(R.id.text_today)
            month = itemView.findViewById(R.id.text_month)
            year = itemView.findViewById(R.id.text_year)
            change = itemView.findViewById(R.id.chng_meal)
            status = itemView.findViewById(R.id.meal_status)
            meal_amnt = itemView.findViewById(R.id.meal_amnt)
            // These three values are read before any bind changes the views, so they hold the
            // layout's original values. onBindViewHolder restores them for rows that are not today
            // or tomorrow, or whose AXN_STS_ID is not handled.
            lineBackground = viewLine.background?.constantState
            statusText = status.text
            statusColors = status.textColors
        }
    }

    companion object {
        /**
         * Reformats "yyyy-MM-dd HH:mm:ss" as the two-digit day, a dash and the three-letter month,
         * for example "05-Mar". Locale.US keeps the month name in English on any device. On a
         * ParseException it prints the stack trace and returns "".
         */
        fun getFormattedDate(date: String?): String {
            val inputDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val outputDateFormat: DateFormat = SimpleDateFormat("dd-MMM", Locale.US)

            var outputDate = ""
            try {
                // parse reads from the start of the string and ignores any text after the seconds.
                // A string without a time part, such as a bare "yyyy-MM-dd", throws a
                // ParseException and gives "".
                val inputDate = inputDateFormat.parse(date)
                outputDate = outputDateFormat.format(inputDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return outputDate
        }

        /**
         * Keeps only the "yyyy-MM-dd" part of a "yyyy-MM-dd HH:mm:ss" string, in the same form as
         * the day strings built in onBindViewHolder, so the two can be compared directly. On a
         * ParseException it returns "".
         */
        fun getFormattedDate1(date: String?): String {
            val inputDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val outputDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            var outputDate = ""
            try {
                val inputDate = inputDateFormat.parse(date)
                outputDate = outputDateFormat.format(inputDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return outputDate
        }
    }
}
