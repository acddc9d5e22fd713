/*
 * Serializable record of a project's identifiers, name, description and owner.
 */
package net.fenvetec.dil.ati_erp.support.model

import java.io.Serializable

class Projects : Serializable {
    var PROJECT_ID: String? = null
    var CLIENTS_ID: String? = null
    var PROJT_NAME: String? = null
    var PROJT_DESC: String? = null
    var PROJTOWNER: String? = null

    /**
     * Returns only PROJT_NAME, which must be non-null because the !! operator throws on null.
     */
    override fun toString(): String {
        return PROJT_NAME!!
    }
}
