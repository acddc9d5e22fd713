/*
 * Holds one record as mutable String properties, all nullable and null by default, filled field by
 * field after construction.
 */
package net.fenvetec.dil.ati_erp.hr.model

/**
 * Every value stays null until set, so readers must null-check each property.
 */
class MealStore() {

    var ANY_REMARK: String? = null
    var CBRANCH_ID: String? = null
    var COBUNIT_ID: String? = null
    var COMPANY_ID: String? = null
    var CREATED_BY: String? = null
    var CREATED_FM: String? = null
    var EMPLOYE_ID: String? = null
    var MEALSNX_DT: String? = null
    var MEALSNX_ID: String? = null
    var MNSREQ_FOR: String? = null
    var MSNXTYP_ID: String? = null
    var PTGUNITID: String? = null
    var REQ4TYP_ID: String? = null
    var REQSTS_DTM: String? = null
    var REQ_PER_BY: String? = null
    var REQ_STS_ID: String? = null
}
