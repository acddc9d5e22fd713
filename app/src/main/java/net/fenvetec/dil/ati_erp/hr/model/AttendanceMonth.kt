/*
 * Data class: success defaults to false and monthList stays null until filled.
 */
package net.fenvetec.dil.ati_erp.hr.model

data class AttendanceMonth(
    var success:Boolean = false,
    var monthList:List<DateAttendance> ?=null
)
