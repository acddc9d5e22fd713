/*
 * Mutable holder for one client record, with every field a nullable String that defaults to null.
 */
package net.fenvetec.dil.atiess.hr.model

class ClientInfo {

    var SUPORMX_FG: String? = null
    var SAFSDEV_FG: String? = null
    var BSNSDEV_FG: String? = null
    var RECSHOW_FG: String? = null
    var PTGUNIT_ID: String? = null
    var COBUNIT_ID: String? = null
    var CBRANCH_ID: String? = null
    var COMPANY_ID: String? = null
    var MOB_PHONES: String? = null
    var CATEGORYID: String? = null
    var UPDATED_AT: String? = null
    var UPDATED_BY: String? = null
    var CREATED_AT: String? = null
    var CREATED_BY: String? = null
    var ASTATUS_FG: String? = null
    var TEL_PHONES: String? = null
    var ADRES_INFO: String? = null
    var CLINT_ABBR: String? = null
    var CLINT_NAME: String? = null
    var CLIENTS_ID: String? = null

    /**
     * Any list or text that prints this object shows only CLINT_NAME; a null name throws
     * NullPointerException.
     */
    override fun toString(): String {
        return this.CLINT_NAME!!
    }
}
