/*
 * Groups the option lists for each ticket lookup, with one nullable mutable list per kind. A null
 * list stays distinct from an empty one.
 */
package net.fenvetec.dil.ati_erp.support.model

class TicketLookupInfo {
    var clientInfos: MutableList<Clients>? = null
    var projectInfos: MutableList<Projects>? = null
    var ticketPriorityInfos: MutableList<TicketPriority>? = null
    var ticketTypeInfos: MutableList<TicketType>? = null
    var ticketModeInfos: MutableList<TicketMode>? = null
    var ticketStatusInfos: MutableList<TicketStatus>? = null
    var ticketTitleInfos: MutableList<TicketTitle>? = null
}
