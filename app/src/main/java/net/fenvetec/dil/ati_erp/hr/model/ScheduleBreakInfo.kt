/*
 * Holds one record as nullable String properties, all null until assigned after the empty
 * constructor.
 */
package net.fenvetec.dil.ati_erp.hr.model

class ScheduleBreakInfo() {
    /**
     * EMPSCEDID and EMPSCED_ID, like WKSHIFTID and WKSHIFT_ID, are independent properties: setting
     * one leaves the other unchanged.
     */
    var EMPSCEDID: String? = null
    var EMPSCED_ID: String? = null
    var RECSHOWFG: String? = null
    var SBL_ETO_DT: String? = null
    var SBL_ETO_TM: String? = null
    var SBL_SFM_DT: String? = null
    var SBL_SFM_TM: String? = null
    var SBL_TYP_ID: String? = null
    var SBL_TYP_NM: String? = null
    var SKDBLTM_ID: String? = null
    var SKDBL_DTM: String? = null
    var SKDBL_HOUR: String? = null
    var WKSHIFTID: String? = null
    var WKSHIFT_ID: String? = null
}
