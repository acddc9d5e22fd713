/*
 * Holds one record as mutable, nullable String properties that all start null; values are kept as
 * text, so callers parse and null-check them.
 */
package net.fenvetec.dil.ati_erp.hr.model

/**
 * The no-argument constructor lets the object be filled by assigning properties one at a time.
 */
class ScheduleInfo() {

    var CB_SCHEDST: String? = null
    var CF_SCHEDST: String? = null
    var CLINT_ABBR: String? = null
    var EMPLOYE_ID: String? = null
    /**
     * EMPSCED_ID, RECSHOWFG and WKSHIFT_ID share names with ScheduleBreakInfo properties, but
     * neither class refers to the other.
     */
    var EMPSCED_ID: String? = null
    var EMPSCED_ST: String? = null
    var END_DT: String? = null
    var EWSCHD_DTM: String? = null
    var EWSCHED_DT: String? = null
    var EWS_ETO_DT: String? = null
    var EWS_ETO_TM: String? = null
    var EWS_SFM_DT: String? = null
    var EWS_SFM_TM: String? = null
    var P_WKGPLNAME: String? = null
    var RECSHOWFG: String? = null
    var SCED_ST_FG: String? = null
    var SHIFT_HOUR: String? = null
    var SHIFT_NAME: String? = null
    var SKD_REMARK: String? = null
    var SSHORT_NOM: String? = null
    var START_DT: String? = null
    var WKGPLTP_ID: String? = null
    var WKSHIFT_ID: String? = null
}
