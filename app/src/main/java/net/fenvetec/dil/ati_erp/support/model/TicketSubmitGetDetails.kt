/*
 * Holds a submit result. status defaults to false, while success stays null until it is set.
 */
package net.fenvetec.dil.ati_erp.support.model

class TicketSubmitGetDetails {
    var data: String? = null
    var Title: String? = null
    var ticketId: String? = null
    var status = false
    var success: Boolean? = null
}
