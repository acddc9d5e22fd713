/*
 * Holds a single success value as a private nullable string that starts null.
 */
package net.fenvetec.dil.ati_erp.support.model

class TicketAttachmentReturn {
    private var success: String? = null
}
