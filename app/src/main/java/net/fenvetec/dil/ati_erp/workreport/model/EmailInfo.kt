/*
 * Groups a message's recipients into a blind-copy list, a copy list and one main recipient, each
 * read-only from outside the class.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import java.util.ArrayList

class EmailInfo {
    var email_bcc: ArrayList<EmailBcc>? = null
        private set
    var email_cc: ArrayList<EmailCc>? = null
        private set
    var email_to: EmailTo? = null
        private set

}
