/*
 * Mutable holder of nullable string fields for one employee, plus an isSelected flag, and it
 * prints as its full name.
 */
package net.fenvetec.dil.ati_erp.hr.model

class EmployeeInfo {
    var ASTATUS_FG: String? = null
    var BLD_GRP_ID: String? = null
    var CBRANCH_ID: String? = null
    var COBUNIT_ID: String? = null
    var COMPANY_ID: String? = null
    var DEPRTMN_ID: String? = null
    var DTOF_BIRTH: String? = null
    var EFULL_NAME: String? = null
    var EMPHIRE_DT: String? = null
    var EMPLOYE_ID: String? = null
    var EMPSHOW_FG: String? = null
    var EMPSTRT_DT: String? = null
    var MSTATUS_ID: String? = null
    var NATIONALID: String? = null
    var OFIE_EMAIL: String? = null
    var PMOBILE_NO: String? = null
    var PTGUNIT_ID: String? = null
    var RECSHOW_FG: String? = null
    var RELGION_ID: String? = null
    var SORGNDR_ID: String? = null
    /**
     * Starts false, so a new instance is unselected until set.
     */
    var isSelected:Boolean=false

    override fun toString(): String {
        // Throws NullPointerException when EFULL_NAME is null, so set it before the object is
        // turned into text.
        return EFULL_NAME!!
    }

}
