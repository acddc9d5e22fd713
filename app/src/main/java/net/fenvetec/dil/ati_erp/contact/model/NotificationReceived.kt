package net.fenvetec.dil.ati_erp.contact.model

import net.fenvetec.dil.ati_erp.model.TicketMailInfoReturn

/** The same reply as a ticket mail's: `success` as a string. */
typealias NotificationReceived = TicketMailInfoReturn
