/*
 * Holds one blind-copy recipient entry; toString returns OFIE_EMAIL_BCC and throws when it is
 * null.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class EmailBcc {
    var RCPNEMP_ID: String? = null
        private set
    var OFIE_EMAIL: String? = null
        private set
    var OFIE_EMAIL_BCC: String? = null

    override fun toString(): String {
        return OFIE_EMAIL_BCC!!
    }
}
