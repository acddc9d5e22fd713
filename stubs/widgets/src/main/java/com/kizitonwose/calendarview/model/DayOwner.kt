/*
 * Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry serves: the
 * month a cell belongs to (its own month, or the one before or after it that fills the rows).
 */
package com.kizitonwose.calendarview.model

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
