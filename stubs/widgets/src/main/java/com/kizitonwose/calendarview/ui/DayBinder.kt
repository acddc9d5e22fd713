/*
 * Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry serves: makes a
 * container for each day cell and binds a day to it.
 */
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
