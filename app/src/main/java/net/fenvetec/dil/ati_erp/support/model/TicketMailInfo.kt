/*
 * Carries only a ticket's CTICKET_ID, the same key name Ticket uses.
 */
package net.fenvetec.dil.ati_erp.support.model

class TicketMailInfo {
    var CTICKET_ID: String? = null
}
