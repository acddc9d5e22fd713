/*
 * Holds six mutable nullable String properties, each starting as null.
 */
package net.fenvetec.dil.atiess.hr.model

class LeaveInformationPreview {

    var CREATED_BY: String? = null
    var LAPPTYP_ID: String? = null
    var RLENDTO_TM: String? = null
    var RLSTART_TM: String? = null
    var RLSTART_DT: String? = null
    var RLENDTO_DT: String? = null
}
