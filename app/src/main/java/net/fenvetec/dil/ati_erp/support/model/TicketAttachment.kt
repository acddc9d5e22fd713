/*
 * Plain holder for one ticket attachment entry. Every property is nullable and starts null, and it
 * refers to Clients and Projects objects rather than to bare IDs.
 */
package net.fenvetec.dil.ati_erp.support.model

class TicketAttachment {
    var attachmentId: String? = null
    var ticketId: String? = null
    var clients: Clients? = null
    var projects: Projects? = null
    var ticketDate: String? = null
    var userCode: String? = null
    var ticketUserId: String? = null
    var attachment: String? = null
    var createdBy: String? = null
    var createdAt: String? = null
}
