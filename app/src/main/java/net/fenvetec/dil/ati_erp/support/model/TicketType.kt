/*
 * Pairs a request type ID with its label. toString returns the label and throws
 * NullPointerException if the label is null.
 */
package net.fenvetec.dil.ati_erp.support.model

import java.io.Serializable

class TicketType : Serializable {
    var TR_TYPE_ID: String? = null
    var T_REQ_TYPE: String? = null
    override fun toString(): String {
        return T_REQ_TYPE!!
    }
}
