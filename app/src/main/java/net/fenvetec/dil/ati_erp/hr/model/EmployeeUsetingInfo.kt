/*
 * Mutable holder of twelve nullable string fields, all defaulting to null.
 */
package net.fenvetec.dil.ati_erp.hr.model

/**
 * Unlike EmployeeMealInfo, it does not implement Serializable.
 */
class EmployeeUsetingInfo {
    var APOLICY_ID: String? = null
    var APOLICY_NO: String? = null
    var ATIAPPL_ID: String? = null
    var CREATED_BY: String? = null
    var EMPLOYE_ID: String? = null
    var PASCOPE_NO: String? = null
    var POLICYTEXT: String? = null
    var P_APOLICYNO: String? = null
    var SETINGV_FG: String? = null
    var SETING_VLU: String? = null
    var USETING_ID: String? = null
    var USETVLU_FG: String? = null
}
