package net.fenvetec.dil.ati_erp.attendance.model

/**
 * Sent as the request of api/employee-attendance (EMPLOYE_ID, START_DT, END_DT) and received as
 * one day's attendance row.
 */
class AttendanceInfo {
    var EMPLOYE_ID: String? = null
    var START_DT: String? = null
    var END_DT: String? = null
    var ATEDNCE_DT: String? = null
    var ATEDNCE_DH: String? = null
    var ATEDNCE_DY: String? = null
    var ATEDNCE_MN: String? = null
    var ATEDNCE_YY: String? = null
    var WKGPL_NAME: String? = null
    var A_IIN_TIME: String? = null
    var A_OUT_TIME: String? = null
    var OFCSTAYDUR: String? = null
    var EARN_POINT: String? = null
    var CF_LATEENT: String? = null
    var CF_EIPEXIT: String? = null
    var CF_OFIETNF: String? = null
}
