/*
 * Holds the main recipient; toString returns OFIE_EMAIL_TO and throws when it is null.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class EmailTo {
    var RPERSON_ID: String? = null
        private set
    var OFIE_EMAIL_TO: String? = null

    override fun toString(): String {
        return OFIE_EMAIL_TO!!
    }
}
