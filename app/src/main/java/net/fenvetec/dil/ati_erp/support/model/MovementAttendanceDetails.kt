/*
 * Mutable holder for one movement attendance record, with every field a nullable string. Start and
 * end times and dates are stored in separate fields. Longitude and latitude each come in an IN and
 * an OUT variant, and audit fields record who created or updated the record and when. Unlike the
 * other models, this class is not Serializable.
 */
package net.fenvetec.dil.ati_erp.support.model

class MovementAttendanceDetails {
    var MOVTREC_ID: String? = null
    var COMPANY_ID: String? = null
    var CBRANCH_ID: String? = null
    var PROJECT_ID: String? = null
    var PTGUNIT_ID: String? = null
    var COBUNIT_ID: String? = null
    var USERDSL_NO: String? = null
    var EMPLOYE_ID: String? = null
    var MOVT_STIME: String? = null
    var MOVT_ETIME: String? = null
    var MOVT_SF_DT: String? = null
    var MOVT_ET_DT: String? = null
    var M_LONGITDE_IN: String? = null
    var M_LONGITDE_OUT: String? = null
    var M_LATITUDE_IN: String? = null
    var M_LATITUDE_OUT: String? = null
    var MOVEMNT_DT: String? = null
    var EMOVT_DESC: String? = null
    var MOVEMNT_ID: String? = null
    var ASTATUS_FG: String? = null
    var RECSHOW_FG: String? = null
    var CREATED_BY: String? = null
    var CREATED_AT: String? = null
    var UPDATED_BY: String? = null
    var UPDATED_AT: String? = null
}
