/*
 * Holds a reply with a nullable list of MonthList entries and a success flag kept as a String.
 */
package net.fenvetec.dil.atiess.hr.model

class DateAttendanceResponse {

    var monthList: List<MonthList>? = null
    var success: String? = null
}
