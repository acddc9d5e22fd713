/*
 * Describes one child menu entry: link id and name, type, several string flags, route, method and
 * controller fields, and a number, all nullable strings.
 */
package net.fenvetec.dil.ati_erp.model

data class SubMenu (
    var MMNLINK_ID:String? = null,
    var MLINK_NAME:String? = null,
    var MNLNK_TYPE:String? = null,
    var CRUDLAC_FG:String? = null,
    var CRUDLAR_FG:String? = null,
    var CRUDLAU_FG:String? = null,
    var CRUDLAD_FG:String? = null,
    var RPT_PRT_FG:String? = null,
    var ACCESSB_FG:String? = null,
    var BASELNK_ID:String? = null,
    var ROUTE_URLS:String? = null,
    var METHODTYPE:String? = null,
    var CONTROLLER:String? = null,
    var USERDSL_NO:String? = null
)
