/*
 * Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry serves: makes a
 * container for a month's header and binds the month to it.
 */
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
