/*
 * Serializable record of a client's identifiers, name and contact fields, all nullable strings.
 */
package net.fenvetec.dil.ati_erp.support.model

import java.io.Serializable

class Clients : Serializable {
    var CLIENTS_ID: String? = null
    var CLINT_NAME: String? = null
    var COMPANY_ID: String? = null
    var CLINT_ABBR: String? = null
    var CLT_SLOGAN: String? = null
    var EMPLOYE_ID: String? = null
    var SAUSERS_ID: String? = null
    var ACPINFO_ID: String? = null
    var ADRES_INFO: String? = null
    var TEL_PHONES: String? = null
    var MOB_PHONES: String? = null
    var CLINTEMAIL: String? = null
    var WEBADDRESS: String? = null

    /**
     * Returns only the client name, so any code that renders the object as text shows that name.
     * CLINT_NAME must be set first, because the !! operator throws on null.
     */
    override fun toString(): String {
        return CLINT_NAME!!
    }
}
