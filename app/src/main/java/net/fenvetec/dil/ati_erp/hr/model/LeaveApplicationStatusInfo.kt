/*
 * Holds one leave-application status record as mutable string properties that all default to null,
 * with no parsing or checks, so dates, times and day counts stay raw text and callers must handle
 * null and format themselves.
 */
package net.fenvetec.dil.ati_erp.hr.model

/**
 * Every property sits in the primary constructor, so the generated equals, hashCode, toString and
 * copy cover all of them. Because every parameter has a default, a no-argument constructor also
 * exists on the JVM. The componentN functions follow declaration order, so adding or reordering
 * properties shifts destructuring. Because the properties are vars, hashCode changes when one is
 * mutated while the object is used as a map key.
 */
data class LeaveApplicationStatusInfo(
    var LAV_APP_ID : String? = null,
    var LEAVETP_ID : String? = null,
    var LAV_REASON: String? = null,
    var EMPLOYE_ID: String? = null,
    var LAV_REQ_BY: String? = null,
    var LEAV_CATEG: String? = null,
    var LORAS_TYPE: String? = null,
    var LAV_REQ_DT: String? = null,
    var RLSTART_DT: String? = null,
    var RLDURATION: String? = null,
    var RLDUR_TYPE: String? = null,
    var NOFRL_DAYS: String? = null,
    var RLENDTO_DT: String? = null,
    var DUR_DAYHDH: String? = null,
    var RLBA_LUNCH: String? = null,
    var RLSTART_TM: String? = null,
    var NOOF_RLHRS: String? = null,
    var RLENDTO_TM: String? = null,
    var DLWYW_STAY: String? = null,
    var EMERG_CONS: String? = null,
    var STATJRN_AT: String? = null,
    var RTNBK4J_AT: String? = null,
    var UGO_WITHUR: String? = null,
    var COMPANY_ID: String? = null,
    var CBRANCH_ID: String? = null,
    var COBUNIT_ID: String? = null,
    var PTGUNIT_ID: String? = null,
    var ASTATUS_FG: String? = null,
    var CREATED_BY: String? = null,
    var CREATED_AT: String? = null,
    var UPDATED_BY: String? = null,
    var UPDATED_AT: String? = null,
    var LAPPTYP_ID: String? = null,
    var ALTWKG_DTS: String? = null,
    var ALSTART_DT: String? = null,
    var ALENDTO_DT: String? = null,
    var NOFLC_DAYS: String? = null,
    var LEV_APPR_STA: String? = null,
    var LEV_CAN_RMK: String? = null,
    var ENDTO_TIME: String? = null,
    var LATYP_NAME: String? = null,
    var LPHOTO: String? = null,
    var leaveType: String? = null,
    var PKPLUS_VAL: String? = null,
    var LAVREQ_TYP: String? = null,
    var P_REQFRMTYP: String? = null,
    var P_REQFRM_ID: String? = null,
    var P_DLADDRTYP: String? = null
)
