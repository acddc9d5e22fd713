/*
 * Pairs a mode ID with its label. toString returns the label and throws NullPointerException if
 * the label is null.
 */
package net.fenvetec.dil.ati_erp.support.model

import java.io.Serializable

class TicketMode : Serializable {
    var TR_MODE_ID: String? = null
    var T_REQ_MODE: String? = null
    override fun toString(): String {
        return T_REQ_MODE!!
    }
}
