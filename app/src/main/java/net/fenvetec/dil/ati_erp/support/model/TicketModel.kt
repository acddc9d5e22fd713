/*
 * Response wrapper holding a success flag and a list of Ticket records named clientInfos.
 */
package net.fenvetec.dil.ati_erp.support.model

class TicketModel {
    var success: Boolean? = null
    var clientInfos: List<Ticket>? = null
}
