/*
 * Mutable holder of nine nullable string fields; values come as text, so callers parse them before
 * any arithmetic.
 */
package net.fenvetec.dil.ati_erp.hr.model

class LeaveStatusInfo {
    var CUR_LAVBCE: String? = null
    var EMPLOYE_ID: String? = null
    var LAV_APPRVD: String? = null
    var LAV_ENJOYD: String? = null
    var LEAVETP_ID: String? = null
    var LTYPE_NAME: String? = null
    var NOF_LALLOC: String? = null
    var NOF_TLACHV: String? = null
    var USEREMP_ID: String? = null
}
