/*
 * Holds one employee movement record as a flat set of nullable String fields, all starting as
 * null. Every value is kept as text, including dates, times and coordinates, and nothing here
 * checks or converts it.
 */
package net.fenvetec.dil.ati_erp.movement.model

class EmployeeMovementInfo {

     var ASTATUS_FG:String? = null
     var CBRANCH_ID:String? = null
     var CLIENTS_ID:String? = null
     var CLINT_NAME:String? = null
     var COBUNIT_ID:String? = null
     var COMPANY_ID:String? = null
     var EFULL_NAME:String? = null
     var EMPLOYE_ID:String? = null
     var EMPL_PHOTO:String? = null
     var EVFCO_RMKS:String? = null
     /**
      * The I_ latitude and longitude arrive as text, so callers must parse them and handle null or
      * non-numeric values before any numeric use.
      */
     var I_LATITUDE:String? = null
     var I_LONGITDE:String? = null
     var MOVEMNT_DT:String? = null
     var MOVEMNT_ID:String? = null
     var MOVEMNT_ST:String? = null
     var MOVTREC_ID:String? = null
     var MOVTST_TXT:String? = null
     var MOVTTTL_ID:String? = null
     var MOVT_DESCR:String? = null
     var MOVT_ETIME:String? = null
     var MOVT_ET_DT:String? = null
     var MOVT_LADDR:String? = null
     var MOVT_SF_DT:String? = null
     var MOVT_STIME:String? = null
     var MVTD_ETIME:String? = null
     var MVTD_STIME:String? = null
     var MVTREQS_BY:String? = null
     var MVTREQS_DT:String? = null
     var MVTTL_NAME:String? = null
     var MVT_REQ_ID:String? = null
     var MV_IINTIME:String? = null
     var MV_OUTTIME:String? = null
     var NXT_PVF_BY:String? = null
     /**
      * The O_ coordinate pair is kept as text, like the I_ pair above.
      */
     var O_LATITUDE:String? = null
     var O_LONGITDE:String? = null
     var PROJECT_ID:String? = null
     var PROJT_NAME:String? = null
     var PRV_AVF_BY:String? = null
     var PTGUNIT_ID:String? = null
     var RECSHOW_FG:String? = null
     var USERDSL_NO:String? = null
     var VISTFRM_ID:String? = null

}
