/*
 * Pairs SVIST_NAME with VISTFRM_ID. toString returns SVIST_NAME and throws NullPointerException
 * while it is null.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementStartVisit {
    var SVIST_NAME: String? = null
    var VISTFRM_ID: String? = null

    override fun toString(): String {
        return SVIST_NAME!!
    }
}
