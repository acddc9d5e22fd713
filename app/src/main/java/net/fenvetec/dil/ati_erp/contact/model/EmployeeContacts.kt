/*
 * Holds one employee's contact and work details as nullable strings, plus checked and selected
 * flags; Serializable, with only String and Boolean fields.
 */
package net.fenvetec.dil.ati_erp.contact.model

import java.io.Serializable

class EmployeeContacts:Serializable {
     var EMPLOYE_ID: String? = null
     var EFULL_NAME: String? = null
     var DEPRT_NAME: String? = null
     var DESIG_NAME: String? = null
     var OFIE_EMAIL: String? = null
     var CMOBILE_NO: String? = null
     var EMPHIRE_DT: String? = null
     var BLD_GRP_ID: String? = null
     var FCM_REG_ID: String? = null
     var COMPANY_ID: String? = null
     var WKSHIFT_ID: String? = null
     var CBRANCH_ID: String? = null
     var COBUNIT_ID: String? = null
     var PTGUNITID: String? = null
     var SHIFT_INFO: String? = null
     var EMPL_PHOTO: String? = null
     var USEREMP_ID: String? = null
     var RECSHOWFG: String? = null
     var checked: Boolean? = null

    var selected: String? = null

    /**
     * Returns the full name, throwing NullPointerException when EFULL_NAME is null, so it must be
     * set before any string conversion.
     */
    override fun toString(): String {
        return EFULL_NAME!!
    }
}
