/*
 * Holds one user's account and login record as mutable nullable strings that start as null. There
 * are no methods, so callers read and write the fields directly. Dates, times and counts such as
 * totalLate are kept as text, so no parsing or validation happens here.
 */
package net.fenvetec.dil.ati_erp.model

class UserInfo {

     var ADMINUSRFG: String? =null
     var PTGUNIT_ID: String? =null
     var COBUNIT_ID: String? =null
     var CBRANCH_ID: String? =null
     var COMPANY_ID: String? =null
     var MNLAGRP_ID: String? =null
     var UPDATED_AT: String? =null
     var UPDATED_BY: String? =null
     var CREATED_AT: String? =null
     var CREATED_BY: String? =null
     var ASTATUS_FG: String? =null
     var RECSHOW_FG: String? =null
     var CLIENTS_ID: String? =null
     var USER_EMAIL: String? =null
     var USERMOBILE: String? =null
     var UEXPIRE_DT: String? =null
     var AUSER_NAME: String? =null
     var EMPLOYE_ID: String? =null
     var EFECTIV_DT: String? =null
     var DEPRTMN_ID: String? =null
     var DESGTON_ID: String? =null
     var USRS_FNAME: String? =null
     var SAUSERS_ID: String? =null
     var password: String? =null
     var email: String? =null
     var fcm_reg_id: String? =null
     var todayLoginTime: String? =null
     var totalLate: String? =null

}
