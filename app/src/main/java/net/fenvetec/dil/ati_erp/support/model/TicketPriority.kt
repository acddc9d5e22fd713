/*
 * Pairs a priority ID with its label. toString returns the label and throws NullPointerException
 * if the label is null.
 */
package net.fenvetec.dil.ati_erp.support.model

import java.io.Serializable

class TicketPriority : Serializable {
    var TKT_PRI_ID: String? = null
    var T_PRIORITY: String? = null
    override fun toString(): String {
        return T_PRIORITY!!
    }
}
