/*
 * Six nullable String fields, all null by default, so any subset can be set by name.
 */
package net.fenvetec.dil.ati_erp.model

data class AppsUsesTime(
    var P_SAUSERSID: String? = null,
    var P_SESSIONID: String? = null,
    var P_USRACTNDT: String? = null,
    var P_USRACTNTM: String? = null,
    var P_USRACTNTP: String? = null,
    var P_USRATYPFG: String? = null)
