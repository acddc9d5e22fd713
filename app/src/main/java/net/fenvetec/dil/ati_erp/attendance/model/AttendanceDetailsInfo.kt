package net.fenvetec.dil.ati_erp.attendance.model

class AttendanceDetailsInfo {
    var success: Boolean? = null
    var empAttendanceList: List<AttendanceInfo>? = null
}
