/*
 * Result holder whose success field is a nullable string, not a Boolean.
 */
package net.fenvetec.dil.ati_erp.model

class TicketMailInfoReturn {
    var success: String? = null
}
