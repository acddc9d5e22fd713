/*
 * Holds a user's record from the login response, nested in ClientInfo, with every value kept as a
 * nullable string.
 */
package net.fenvetec.dil.ati_erp.model.login_model

/**
 * Property names match the upper-case JSON keys as written, so no SerializedName is needed; even
 * values named as ids stay strings, and callers must parse or compare them as text.
 */
data class UserDetails (
    var DESIG_NAME:String? = null, // Designation
    var DEPRT_NAME:String? = null, // Department
    var AGRP_ENAME:String? = null,
    var CLIENTS_ID:String? = null,
    var AGRP_N_KEY:String? = null,
    var CONTROLLER:String? = null,
    var ROUTE_URLS:String? = null,
    var ATI_AFW_ID:String? = null,
    var RECSHOW_FG:String? = null,
    var DATE_FTYPE:String? = null,
    var TIME_FTYPE:String? = null,
    var DTTI_FTYPE:String? = null,
    var OGCBU_NAME:String? = null,
    var OGCBU_DIMG:String? = null,
    var PK_PLUSVAL:String? = null,
    var COMPANY_NO:String? = null,
    var ORGROLE_ID:String? = null,
    var LOC_TRK_FG:String? = null,
    var LOC_TRK_TM:String? = null,
    var P_MAVERCODE:String? = null
)
