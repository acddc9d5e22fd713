/*
 * One entry of MovementApprovalReturn's list, made of twelve nullable String fields that stay null
 * until set. Level and ID values therefore compare as text, not as numbers.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementApprovalDetails {

    var DEPRT_NAME:String? = null
    var DTA_ROWLVL:String? = null
    var EFULL_NAME:String? = null
    var EMPLOYE_ID:String? = null
    var EMPL_PHOTO:String? = null
    var MVTALVL_ST:String? = null
    var ORGDIAG_ID:String? = null
    var ORGNM_CODE:String? = null
    var ORGNM_ROLE:String? = null
    var ORG_LVL_ID:String? = null
    var PTGDIAG_ID:String? = null
    var USERDSL_NO:String? = null
}
