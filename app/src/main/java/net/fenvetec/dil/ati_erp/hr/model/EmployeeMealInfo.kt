/*
 * Mutable holder of nullable string fields for one meal record. Every value, even those named as
 * dates, stays a string, so any numeric or date use needs parsing by the caller.
 */
package net.fenvetec.dil.ati_erp.hr.model

import java.io.Serializable

/**
 * Serializable lets an instance travel through Java serialization whole, which needs each field to
 * be serializable too, and String fields are.
 */
class EmployeeMealInfo: Serializable {
    var ANY_REMARK: String? = null
    var AXN_STS_ID: String? = null
    var CHGPOSS_FG: String? = null
    var CREATED_BY: String? = null
    var EARN_POINT: String? = null
    var EMPLOYE_ID: String? = null
    var END_DT: String? = null
    var MEALSNXAMT: String? = null
    var MEALSNXTYP: String? = null
    var MEALSNX_DH: String? = null
    var MEALSNX_DT: String? = null
    var MEALSNX_DY: String? = null
    var MEALSNX_ID: String? = null
    var MEALSNX_MN: String? = null
    var MEALSNX_YY: String? = null
    var MNSREQ_FOR: String? = null
    var MSNXTYP_ID: String? = null
    var PUNALOW_FG: String? = null
    var P_MNSREQFOR: String? = null
    var REQ_STATUS: String? = null
    var REQ_STS_ID: String? = null
    var START_DT: String? = null
    var TKNSTS_DTM: String? = null
    var TKN_PER_BY: String? = null
    var TKN_STATUS: String? = null
    var TKN_STS_ID: String? = null
}
