/*
 * Holds one leave entry as thirty-five mutable String properties, each nullable and null until
 * assigned, so a partly filled object is always valid.
 */
package net.fenvetec.dil.atiess.hr.model

class LeaveInfo {
    /**
     * Nothing here parses or checks a value, so anything read back must be null-checked and
     * converted by the caller.
     */
    var aLTWKG_DTS: String? = null
    var aSTATUS_FG: String? = null
    var cBRANCH_ID: String? = null
    var cOBUNIT_ID: String? = null
    var cOMPANY_ID: String? = null
    var cREATED_AT: String? = null
    var cREATED_BY: String? = null
    var dLWYW_STAY: String? = null
    var dUR_DAYHDH: String? = null
    var eMERG_CONS: String? = null
    var eMPLOYE_ID: String? = null
    var eNDTO_TIME: String? = null
    var lAPPTYP_ID: String? = null
    var lAV_REASON: String? = null
    var lAV_REQ_BY: String? = null
    var lAV_REQ_DT: String? = null
    var lEAVETP_ID: String? = null
    var lEAV_CATEG: String? = null
    var lORAS_TYPE: String? = null
    var l_DUR_TYPE: String? = null
    /**
     * nOOF_HOURS and nO_OF_DAYS are Strings too, so any arithmetic needs an explicit conversion,
     * which can fail on blank or null text.
     */
    var nOOF_HOURS: String? = null
    var nO_OF_DAYS: String? = null
    var pTGUNIT_ID: String? = null
    var rLBA_LUNCH: String? = null
    var rLDURATION: String? = null
    var rLENDTO_DT: String? = null
    var rLENDTO_TM: String? = null
    var rLSTART_DT: String? = null
    var rLSTART_TM: String? = null
    var rTNBK4J_AT: String? = null
    var sTART_TIME: String? = null
    var sTATJRN_AT: String? = null
    var uGO_WITHUR: String? = null
    var uPDATED_AT: String? = null
    var uPDATED_BY: String? = null

}
