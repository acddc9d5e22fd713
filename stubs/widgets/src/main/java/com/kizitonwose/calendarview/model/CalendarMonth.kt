/*
 * Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry serves: a month
 * of the calendar, its week rows of cells.
 */
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
