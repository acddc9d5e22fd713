/*
 * Holds a status ID and label in private fields. toString returns the label and throws
 * NullPointerException if it is null.
 */
package net.fenvetec.dil.ati_erp.support.model

import java.io.Serializable

class TicketStatus : Serializable {
    private var TKTSTUS_ID: String? = null
    private var TICKSTATUS: String? = null
    override fun toString(): String {
        return TICKSTATUS!!
    }
}
