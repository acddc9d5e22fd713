/*
 * Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry serves: a
 * horizontal, paging list of months. Each month shows its header (layout from the XML attribute
 * cv_monthHeaderResource, bound by monthHeaderBinder) and its weeks of day cells (layout from
 * cv_dayViewResource, bound by dayBinder). Only what the app calls.
 */
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Turns setup's month range into CalendarMonth objects made of week rows, which MonthAdapter shows
 * as one page per month. Each holder inflates the header and six rows of seven cells once for each
 * pair of binders, then rebinds those views for each month it shows. Both a scroll coming to rest
 * and each layout call reportMonth, so monthScrollListener hears of each newly first-visible month
 * once. setup clears the remembered month, so the first month is reported again.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var dayViewResource = 0
    private var monthHeaderResource = 0
    private var months: List<CalendarMonth> = emptyList()
    private var reportedMonth: CalendarMonth? = null

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    /** Told of the month that shows once scrolling stops on a new one. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    init {
        // The layouts are read by name, as the app declares the attributes (res/values/attrs_hr.xml).
        if (attrs != null) for (i in 0 until attrs.attributeCount) {
            // Only these two attributes are read. The library's others, such as cv_orientation and
            // cv_scrollMode, are ignored here, so the list is always horizontal and pages one
            // month at a time.
            when (attrs.getAttributeName(i)) {
                "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
            }
        }
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        itemAnimator = null
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = ArrayList<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            list.add(monthOf(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        reportedMonth = null
        adapter?.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index >= 0) scrollToPosition(index)
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index >= 0) smoothScrollToPosition(index)
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

    fun notifyDateChanged(date: LocalDate) = notifyDayChanged(CalendarDay(date, DayOwner.THIS_MONTH))

    /** Rebinds the month that shows this cell. */
    fun notifyDayChanged(day: CalendarDay) {
        val month = YearMonth.from(day.date)
        val shownIn = when (day.owner) {
            DayOwner.PREVIOUS_MONTH -> month.plusMonths(1)
            DayOwner.NEXT_MONTH -> month.minusMonths(1)
            DayOwner.THIS_MONTH -> month
        }
        val index = indexOf(shownIn)
        // This rebinds the header and every cell of that month, where the library rebinds just the
        // one day.
        if (index >= 0) adapter?.notifyItemChanged(index)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        post { reportMonth() }
    }

    private fun indexOf(month: YearMonth) = months.indexOfFirst { it.yearMonth == month }

    private fun reportMonth() {
        val month = findFirstVisibleMonth() ?: return
        if (month != reportedMonth) {
            reportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    /** The weeks that hold the month, filled out with the days of the months around it. */
    private fun monthOf(month: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = month.atDay(1)
        val last = month.atEndOfMonth()
        var date = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        while (!date.isAfter(last)) {
            weeks.add((0L until 7L).map { i ->
                val day = date.plusDays(i)
                val owner = when {
                    day.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    day.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(day, owner)
            })
            date = date.plusDays(7)
        }
        return CalendarMonth(month, weeks)
    }

    private class MonthHolder(val root: LinearLayout) : ViewHolder(root) {
        var builtWith: Pair<Any?, Any?>? = null
        var header: ViewContainer? = null
        val rows = ArrayList<LinearLayout>()
        val cells = ArrayList<ViewContainer>()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return MonthHolder(root)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            if (holder.builtWith != Pair(dayBinder, monthHeaderBinder)) build(holder)
            (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.let { binder ->
                holder.header?.let { binder.bind(it, month) }
            }
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            for ((row, rowView) in holder.rows.withIndex()) {
                val week = month.weekDays.getOrNull(row)
                rowView.visibility = if (week == null) GONE else VISIBLE
                week?.forEachIndexed { i, day -> binder.bind(holder.cells[row * 7 + i], day) }
            }
        }

        /** Makes the header and six weeks of cells with the binders set now. */
        private fun build(holder: MonthHolder) {
            val inflater = LayoutInflater.from(context)
            holder.root.removeAllViews()
            holder.rows.clear()
            holder.cells.clear()
            holder.header = null
            holder.builtWith = Pair(dayBinder, monthHeaderBinder)
            val headerBinder = monthHeaderBinder
            if (headerBinder != null && monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, holder.root, false)
                holder.root.addView(view)
                holder.header = headerBinder.create(view)
            }
            val binder = dayBinder ?: return
            if (dayViewResource == 0) return
            repeat(6) {
                val row = LinearLayout(context)
                row.orientation = LinearLayout.HORIZONTAL
                repeat(7) {
                    val cell = inflater.inflate(dayViewResource, row, false)
                    cell.layoutParams = LinearLayout.LayoutParams(0, cell.layoutParams.height, 1f)
                    row.addView(cell)
                    holder.cells.add(binder.create(cell))
                }
                holder.root.addView(row)
                holder.rows.add(row)
            }
        }
    }
}
