/*
 * Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry serves: one
 * cell of a month, the date and which month it belongs to.
 */
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner)
