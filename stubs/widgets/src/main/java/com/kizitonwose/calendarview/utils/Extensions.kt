/*
 * Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry serves: the
 * month after and before a month.
 */
package com.kizitonwose.calendarview.utils

import java.time.YearMonth

val YearMonth.next: YearMonth
    get() = this.plusMonths(1)

val YearMonth.previous: YearMonth
    get() = this.minusMonths(1)
