/*
 * Holds a ticket title string plus three other nullable strings, all mutable, and shows only the
 * title as its text.
 */
package net.fenvetec.dil.ati_erp.support.model

import java.io.Serializable

class TicketTitle : Serializable {
    var refctkt_id: String? = null
    var CST_TITLES: String? = null
    var CTICKET_ID: String? = null
    var PROJECT_ID: String? = null
    /**
     * Throws NullPointerException if CST_TITLES is null.
     */
    override fun toString(): String {
        return CST_TITLES!!
    }
}
