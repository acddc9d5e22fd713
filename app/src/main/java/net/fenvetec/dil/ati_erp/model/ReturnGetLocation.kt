/*
 * Result holder with a nullable success flag; null means unset, not false.
 */
package net.fenvetec.dil.ati_erp.model

class ReturnGetLocation {
    var success: Boolean? = null
}
