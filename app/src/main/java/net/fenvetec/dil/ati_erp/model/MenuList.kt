/*
 * Describes one top-level menu entry: ids, name, icon and its nested SubMenu list, all nullable.
 */
package net.fenvetec.dil.ati_erp.model

data class MenuList (
    var EMPLOYE_ID:String? = null,
    var CLIENTS_ID:String? = null,
    var MMNLINK_ID:String? = null,
    var MLINK_NAME:String? = null,
    var MENUB_ICON:String? = null,
    var SUB_MODULE_LIST:MutableList<SubMenu>? = null
)
