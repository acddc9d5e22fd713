/*
 * Gathers one ticket's data: the chosen lookup objects, free-text strings and several raw ID
 * strings. It is Serializable, so every object it references must also be Serializable for Java
 * serialization to succeed, including Clients, Projects, Attachment and TicketTitle.
 */
package net.fenvetec.dil.ati_erp.support.model

import java.io.Serializable

class TicketInfo : Serializable {
    var ticketId: String? = null
    var clients: Clients? = null
    var projects: Projects? = null
    var ticketType: TicketType? = null
    var ticketPriority: TicketPriority? = null
    var ticketStatus: TicketStatus? = null
    var ticketMode: TicketMode? = null
    var ticketDate: String? = null
    var userCode: String? = null
    var ticketUserId: String? = null
    var attatchments: MutableList<Attachment>? = null
    var ticketTitle: TicketTitle? = null
    var ticketDescString: String? = null
    var ticketTitleString: String? = null
    var ticketPriorityString: String? = null
    var COMPANY_ID: String? = null
    var CBRANCH_ID: String? = null
    var COBUNIT_ID: String? = null
    var PTGUNIT_ID: String? = null
    var TKTSTUS_ID: String? = null
}
